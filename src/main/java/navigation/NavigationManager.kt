package navigation

import android.content.Context

/** A map vendor's services, made by NavigationManagerFactory and set up with init. */
interface NavigationManager {
    fun init(context: Context, config: NavigationConfig)
}
