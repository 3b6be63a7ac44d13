package ktx

/** A screen's way to open the city picker ([starter]) and to let go of it ([unregister]). */
class CityPickerLauncher(val starter: () -> Unit, val unregister: () -> Unit)
