/*
 * Fills the location part of the newbuild final page by reading `fragment.newbuildItem` and
 * writing into `fragment.binding`, so it keeps no state of its own. It covers three blocks: an
 * address block with metro rows, a map with one marker and an infrastructure list. The map and
 * infrastructure blocks become visible only when their data is present, while the address block is
 * always shown. `setLocationMetro` hands each station to `setMetroStations`, which inflates one
 * row per station into the metro container.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.model.LatLng
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.renvotix.common.adapters.v2.InfrastructureAdapter
import com.renvotix.common.events.Event989
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.MapboxHelper
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.CatalogNearestMetroStations
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.resources.databinding.ItemMetroBinding

import kotlin.math.roundToInt

class LocationUIManager(private val fragment: FinalPageNewbuildFragment) {

    /**
     * The address line passes city, area and street into the `two_comma_split` format exactly as
     * read, including any that are null.
     */
    fun setLocationMetro() = with(fragment) {
        binding.metroContainerBinding.rootContainer.visibility = View.VISIBLE
        binding.metroContainerBinding.locationTitle.text =
            "${getString(R.string.location)} ${newbuildItem.name}"
        val cityName = newbuildItem.catalogAddress?.cityName
        val areaName = newbuildItem.catalogAddress?.areaName
        val street = newbuildItem.catalogAddress?.street
        binding.metroContainerBinding.location.text =
            getString(R.string.two_comma_split, cityName, areaName, street)

        val nearestMetroStations = newbuildItem.nearestMetroStations
        // Station rows are added only when the list is non-null. An empty list shows the block
        // with no rows.
        nearestMetroStations?.let {
            setMetroStations(it)
        }
    }

    fun setLocationMap(): Unit = with(fragment) {
        // Both coordinates must be strictly positive. For example, latitude 55.7 with longitude
        // 0.0 returns here, so the map container stays hidden.
        if (!(newbuildItem.latitude > .0f && newbuildItem.longitude > .0f)) {
            return@with
        }
        binding.mapContainerBinding.mapContainer.visibility = View.VISIBLE
        binding.mapContainerBinding.mapView.apply {
            // The Float coordinates are widened to Double for `LatLng`, then read straight back
            // out for the Mapbox setup.
            val targetPosition = LatLng(newbuildItem.latitude.toDouble(), newbuildItem.longitude.toDouble())
            val mapBoxHelper = MapboxHelper(this)
            mapBoxHelper.setupMapboxSinglePoint(
                longitude = targetPosition.longitude,
                latitude = targetPosition.latitude,
            ).addOnMapClickListener {
                // In offline mode a click only shows a toast and sends no events.
                if (workWithOfflineData) {
                    showToastOfflineMode()
                } else {
                    openMapView()
                    EventSender.send(
                        Event989.Builder()
                            .setActionBlock(Event989.ActionBlock.NEWBUILD.event)
                            .build()
                    )
                    EventSender.sendAnalytic("newbulid_map_click")
                }
                // Returning true marks the click as consumed by this listener.
                true
            }
        }
    }

    /**
     * When `infrastructureItems` is null nothing changes and the block keeps its current
     * visibility. Each call installs a new layout manager and adapter.
     */
    fun setupInfrastructureItems() =
        fragment.newbuildItem.infrastructureItems?.let {
            fragment.binding.infrastructureBlock.container.visibility = View.VISIBLE
            fragment.binding.infrastructureBlock.title.text = fragment.resources.getString(
                R.string.near_with,
                fragment.newbuildItem.name
            )
            fragment.binding.infrastructureBlock.recyclerView.layoutManager =
                LinearLayoutManager(fragment.requireContext())
            fragment.binding.infrastructureBlock.recyclerView.adapter =
                InfrastructureAdapter(it)
        }

    /**
     * Rows are appended with `attachToRoot` true, and the container is not cleared first, so each
     * call adds another set of rows.
     */
    private fun setMetroStations(metroStations: List<CatalogNearestMetroStations>) = with(fragment) {
        metroStations.forEach {
            if (it == null) return@forEach
            // Inside this call `binding` still means the fragment's binding, because the local
            // `val` is not in scope in its own initializer.
            val binding = ItemMetroBinding.inflate(
                layoutInflater,
                binding.metroContainerBinding.metroContainer,
                true
            )
            // The duration is divided by 60 and rounded to the nearest whole minute. For example,
            // 150 becomes 2.5 and rounds to 3, while 89 becomes about 1.48 and rounds to 1.
            val minutes = (it.duration / 60.0).roundToInt()
            binding.metro.text = "${it.metroStation?.name}${getString(R.string.black_bullet)}" +
                    "$minutes ${getString(R.string.minutes)}"
            // Metro line number: 2 is blue, 3 is red, any other is green
            val iconLine =
                when (it.metroStation.line) {
                    2 -> R.drawable.ic_metro_blue
                    3 -> R.drawable.ic_metro_red
                    else -> R.drawable.ic_metro_green
                }
            // Mode 1 is walking, any other is transport
            val iconTransport = when (it.mode) {
                1 -> R.drawable.ic_i16_walk_dark
                else -> R.drawable.ic_i16_bus_dark
            }
            // The relative variant puts the line icon at the start and the transport icon at the
            // end, which swap sides in right-to-left layouts.
            binding.metro.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), iconLine),
                null,
                ContextCompat.getDrawable(requireContext(), iconTransport),
                null
            )
        }
    }
}
