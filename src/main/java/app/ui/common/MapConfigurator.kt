/*
 * Sets up a GoogleMap with no base tiles, zoom limited to levels 0 through 6, zoom buttons shown,
 * and toolbar and tilt gestures off.
 */
package app.ui.common

import com.google.android.gms.maps.GoogleMap

object MapConfigurator {
    fun configureMap(map: GoogleMap) {
        map.mapType = GoogleMap.MAP_TYPE_NONE
        map.setMinZoomPreference(0f)
        map.setMaxZoomPreference(6f)
        map.uiSettings.isZoomControlsEnabled = true
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false
    }
}
