/*
 * A map marker: id, position, texts, icon resource and drag setting.
 */
package model

import service.GeoPoint

data class MarkerInfo(
    val id: String,
    val position: GeoPoint,
    val title: String,
    val snippet: String,
    val iconResId: Int,
    val draggable: Boolean
)
