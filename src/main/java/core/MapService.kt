package core

import android.view.View

/** A map shown in a view. */
interface MapService {
    fun getMapView(): View
}

interface MapListener

interface MapClickListener

interface MarkerClickListener

interface SnapshotListener
