package host

import android.os.Bundle

/** A map that follows its screen's lifecycle. */
interface MapHost {
    fun onCreate(savedInstanceState: Bundle?)
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun onSaveInstanceState(outState: Bundle?)
}
