/*
 * Shows a single header row with a map of favourites. The map is built with gestures off and the
 * ALL_FAVOURITES_ONLY option, then centred on the model's location. Tapping it passes the model's
 * search string to the click handler. onCreateViewHolder creates the binding, helper and map and
 * keeps them in fields. updateMapItem reads those fields, so a call made before the row exists
 * waits in its retry loop. Only the latest binding and map are kept.
 */
package com.renvotix.dom.notepad_v2.presentation.adapters

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.renvotix.common.dto.MapsModel
import com.renvotix.common.util.MapboxHelper
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.resources.databinding.NotepadHeaderBinding

/**
 * One-row header above the notepad list: a map of the saved items that opens the full map on tap.
 */
class HeaderAdapter(private val clickHandler: HeaderAdapterClickHandler) :
    RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {

    interface HeaderAdapterClickHandler {
        fun onMapItemClick(searchString: String)
    }

    private var binding: NotepadHeaderBinding? = null
    private var mapboxHelper: MapboxHelper? = null
    private var mapBox: MapboxMap? = null
    private var mapClickListener: OnMapClickListener? = null

    /**
     * Always exactly one row, so these fields describe that single header.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = NotepadHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        this.binding = binding
        mapboxHelper = MapboxHelper(binding.mapView)
        mapBox = mapboxHelper?.setupMapbox(
            enableGestures = false,
            favouritesOptions = MapboxHelper.FavouritesOptions.ALL_FAVOURITES_ONLY
        )
        return HeaderViewHolder(binding)
    }

    /**
     * There is nothing to bind here, because updateMapItem sets all the content on the fields kept
     * from onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {}

    /**
     * Until the map exists the update is retried every 300 ms, at most 20 times.
     */
    fun updateMapItem(model: MapsModel, attempt: Int) {
        // Copying the mutable fields to locals lets the null checks hold for the whole branch.
        val map = mapBox
        val binding = binding
        if (map != null && binding != null) {
            // Without a geolocation, the camera falls back to longitude 30.531 and latitude
            // 50.4019. The zoom is always 12.
            map.setCamera(
                CameraOptions.Builder()
                    .center(
                        Point.fromLngLat(
                            model.mapsGeolocation?.geolocation?.geoX ?: 30.531,
                            model.mapsGeolocation?.geolocation?.geoY ?: 50.4019
                        )
                    )
                    .zoom(12.0)
                    .build()
            )
            // A null search string becomes empty. The same value feeds the map filter and both
            // click paths.
            val searchString = model.searchString.orEmpty()
            mapboxHelper?.updateSearchParameters(searchString)
            // The listener from an earlier call is removed first, so repeated updates leave one
            // listener, bound to the latest search string.
            mapClickListener?.let { map.removeOnMapClickListener(it) }
            val listener = OnMapClickListener {
                clickHandler.onMapItemClick(searchString)
                // Returning true marks the map click as handled.
                true
            }
            mapClickListener = listener
            map.addOnMapClickListener(listener)
            // The button and the hidden stub change only once the map is ready.
            binding.viewOnMapBtn.show()
            binding.viewOnMapBtn.setOnClickListener { clickHandler.onMapItemClick(searchString) }
            binding.mapStub.hide()
        } else if (attempt < 20) {
            // A first call with attempt 0 retries up to attempt 20, which is about 6 seconds.
            // After that it gives up without any message.
            Handler(Looper.getMainLooper()).postDelayed({
                updateMapItem(model, attempt + 1)
            }, 300)
        }
    }

    class HeaderViewHolder(binding: NotepadHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
