package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.TextItemBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** The info window of a pin marker: the default frame around the marker's title. */
class PinInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View =
        TextItemBinding.inflate(LayoutInflater.from(context), null, false).root.apply { text = marker.title }
}
