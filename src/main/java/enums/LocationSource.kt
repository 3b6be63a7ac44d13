package enums

/** Where a point came from. */
enum class LocationSource { GPS, NETWORK }
