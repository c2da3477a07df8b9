/*
 * Fills the location part of a plan screen from the fragment's plan.newbuild: a heading and
 * address, rows for the nearest metro stations, a single-point map, an infrastructure list and a
 * district rating block. Each method reads and writes the fragment's binding and plan directly, so
 * the binding must exist and the plan must be loaded before any of them runs. A block is switched
 * to VISIBLE only when its data is present; otherwise it keeps its layout default. The rating
 * block also stores the fetched stats back on the newbuild and wires three buttons, two of which
 * open web pages only when the fragment is not in offline-data mode and the network is up.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.mapbox.maps.plugin.gestures.GesturesUtils
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.InfrastructureAdapter
import com.renvotix.common.adapters.v2.RatingDistrictAdapter
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event989
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.MapboxHelper
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.DistrictStat
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.NearestMetroStations
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.Newbuild
import com.renvotix.dom.newbuild_realty_v2.presentation.NewbuildPlansFragment
import com.renvotix.resources.databinding.ItemMetroBinding
import kotlin.math.roundToInt

class PlansLocationUIManager(private val fragment: NewbuildPlansFragment) {

    /**
     * Returns Unit when station rows were built and null when the newbuild or its station list is
     * null; the heading and address are set in both cases.
     */
    fun setLocationMetro(): Unit? {
        fragment.binding.metroContainerBinding.rootContainer.visibility = View.VISIBLE
        fragment.binding.metroContainerBinding.locationTitle.text =
            "${fragment.getString(R.string.location)} ${fragment.plan.newbuild?.name}"
        // The address line is shown only when catalogAddress exists; its text joins city, area and
        // street through the two_comma_split format.
        if (fragment.plan.newbuild?.catalogAddress != null) {
            with(fragment) {
                binding.metroContainerBinding.location.visibility = View.VISIBLE
                binding.metroContainerBinding.location.text = getString(
                    R.string.two_comma_split, plan.newbuild?.catalogAddress?.cityName,
                    plan.newbuild?.catalogAddress?.areaName, plan.newbuild?.catalogAddress?.street
                )
            }
        }

        return fragment.plan.newbuild?.nearestMetroStations?.let {
            setMetroStations(it)
        }
    }


    /**
     * Each non-null entry inflates one row attached straight to metroContainer, so rows add up and
     * a second call appends duplicates; null entries are skipped.
     */
    private fun setMetroStations(metroStations: List<NearestMetroStations?>) {
        metroStations.forEach { stations ->
            stations?.let {
                val metroView = ItemMetroBinding
                    .inflate(
                        fragment.layoutInflater, fragment.binding.metroContainerBinding.metroContainer,
                        true
                    )
                // Divides duration by 60 and rounds to the nearest whole number: 450 gives 7.5,
                // which rounds to 8, and 20 gives 0.
                val minutes = (it.duration.toDouble() / 60).roundToInt()

                metroView.metro.text =
                    it.metroStation?.name +
                            fragment.getString(R.string.black_bullet) +
                            "$minutes ${fragment.getString(R.string.minutes)}"

                // Lines 2 and 3 have their own icons, any other line uses the green one
                val drawableMetro = ContextCompat.getDrawable(
                    fragment.requireContext(), when (it.metroStation?.line) {
                        2 -> R.drawable.ic_metro_blue
                        3 -> R.drawable.ic_metro_red
                        else -> R.drawable.ic_metro_green
                    }
                )

                // Mode 1 is walking, anything else is shown as transport
                val drawablePerson = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (it.mode == 1) R.drawable.ic_i16_walk_dark
                    else R.drawable.ic_i16_bus_dark
                )

                // The metro line icon goes at the start of the text and the walk or bus icon at
                // the end, each drawn at its own intrinsic size.
                metroView.metro.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawableMetro,
                    null, drawablePerson, null
                )
            }
        }
    }

    /**
     * Returns the newbuild whether or not the map was shown, and null only when there is no
     * newbuild.
     */
    fun setLocationMap(): Newbuild? {
        val newbuild = fragment.plan.newbuild

        if (newbuild != null) {
            // The map is shown only when both coordinates are strictly above zero; a zero or
            // negative value in either one leaves the map container as it was.
            if (newbuild.latitude > 0f && newbuild.longitude > 0f) {
                fragment.binding.mapContainerBinding.mapContainer.visibility = View.VISIBLE
                // setupMapboxSinglePoint takes longitude first, so the pair is passed in reverse
                // of the LatLng order.
                val latLng = LatLng(newbuild.latitude.toDouble(), newbuild.longitude.toDouble())
                // The value returned by the map setup is what the click listener is attached to; a
                // tap opens the full map view and then sends both events.
                GesturesUtils.addOnMapClickListener(
                    MapboxHelper(fragment.binding.mapContainerBinding.mapView)
                        .setupMapboxSinglePoint(
                            latLng.longitude,
                            latLng.latitude
                        )
                ) {
                    fragment.openMapView()
                    EventSender.send(
                        Event989.Builder()
                            .setActionBlock(Event989.ActionBlock.NEWBUILD_PLAN.event)
                            .build()
                    )
                    EventSender.sendAnalytic("map_layout")
                    // Returning true marks the map click as handled.
                    true
                }
            }
        }
        return newbuild
    }

    /**
     * Returns null and leaves the block hidden when there is no newbuild or it has no
     * infrastructure items.
     */
    fun setupInfrastructureItems(): Unit? {
        return fragment.plan.newbuild?.infrastructureItems?.let {
            fragment.binding.infrastructureBlock.container.visibility = View.VISIBLE

            fragment.binding.infrastructureBlock.title.text = fragment.resources.getString(
                R.string.near_with,
                fragment.plan.newbuild?.name
            )

            fragment.binding.infrastructureBlock.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
            fragment.binding.infrastructureBlock.recyclerView.adapter = InfrastructureAdapter(it)
        }
    }

    /**
     * The stats are stored on plan.newbuild first, so other code reading the newbuild sees them
     * even if the detailed list is absent.
     */
    fun setupDistrictRating(districtRating: DistrictStat) {
        fragment.plan.newbuild?.districtRating = districtRating
        // Title, list and read-all text are filled only when detailed stats exist; the button
        // listeners below are attached either way.
        districtRating.detailed?.let {
            fragment.binding.ratingDistrict.container.visibility = View.VISIBLE
            fragment.binding.ratingDistrict.title.text = fragment.resources.getString(
                R.string.district_rating_placeholders,
                fragment.plan.newbuild?.area?.name
            )

            fragment.binding.ratingDistrict.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
            fragment.binding.ratingDistrict.recyclerView.adapter = RatingDistrictAdapter(it)
            fragment.binding.ratingDistrict.readAllFeedbacks.text = districtRating.reviewReadTextV2
        }

        // Expanding is one-way: the full list replaces the short one, the "more" button is hidden
        // and the two review buttons appear.
        fragment.binding.ratingDistrict.openMoreStats.setOnClickListener {
            (fragment.binding.ratingDistrict.recyclerView.adapter as RatingDistrictAdapter).setupFullList()
            fragment.binding.ratingDistrict.openMoreStats.visibility = View.GONE
            fragment.binding.ratingDistrict.readAllFeedbacks.visibility = View.VISIBLE
            fragment.binding.ratingDistrict.addFeedback.visibility = View.VISIBLE
        }

        fragment.binding.ratingDistrict.addFeedback.setOnClickListener {
            // Offline-data mode is checked before the network, so in that mode only a toast is
            // shown, even when a connection is available.
            if (fragment.workWithOfflineData) {
                fragment.showToastOfflineMode()
                return@setOnClickListener
            }

            // Online, the review page address is built from the current language name, the
            // rate-region path and the district id; offline, the no-internet screen opens instead.
            if (NetworkMonitor.isOnline()) {
                val url: String =
                    "https://realty.example/" + LocaleProvider.getCurrentLangName() + "/rate-region/" + districtRating.districtId
                fragment.openWebActivity(url, fragment.getString(R.string.add_review))
            } else {
                DeviceParams.startNoInternetActivity(fragment.context)
            }
        }

        fragment.binding.ratingDistrict.readAllFeedbacks.setOnClickListener {
            if (fragment.workWithOfflineData) {
                fragment.showToastOfflineMode()
                return@setOnClickListener
            }

            // Same checks as adding a review, but the address uses the rate-region-stat path and
            // the page gets the read-all title.
            if (NetworkMonitor.isOnline()) {
                val url: String =
                    "https://realty.example/" + LocaleProvider.getCurrentLangName() + "/rate-region-stat/" + districtRating.districtId
                fragment.openWebActivity(url, fragment.getString(R.string.read_all_review))
            } else {
                DeviceParams.startNoInternetActivity(fragment.context)
            }
        }
    }
}
