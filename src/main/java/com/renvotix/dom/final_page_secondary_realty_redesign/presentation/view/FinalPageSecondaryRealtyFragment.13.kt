package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.RatingDistrictAdapter
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.util.CircleTransform
import com.renvotix.common.util.hide
import com.renvotix.common.util.logD
import com.renvotix.common.util.show
import com.renvotix.common.util.extension.isPlanDuplicates
import com.renvotix.common.util.extension.makeDuplicateString
import com.renvotix.core_api.dto.Detailed
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.model.CreateSubscribeRequest
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Final page for a secondary-market realty advert. It wires the map, agency, duplicates, district
 * rating and subscription blocks, and receives the user validation callback.
 */
class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(), AddToViewedMediator, UserValidationCallback {

    private lateinit var mapMarkerPosition: LatLng
    private lateinit var connectWithUser: ConnectWithUser

    private var userIdAdvert: Int = -1
    private var userId: Int = 0
    private var fromLastSearch: Boolean = false
    private var searchString: String = ""
    private var agencyId: Int = 0
    private var webClientId: String = ""

    private var formType: Int = 201

    private var secondaryRealty: RealtyData? = null

    private fun sendAnalytic(event: String) = EventSender.sendAnalytic(event)

    private fun openMapView() {
        // Skipped unless the fragment is at least STARTED, so no activity is launched from a
        // stopped or destroyed screen.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            secondaryRealty?.let {
                it.realty?.let { realty ->
                    val intent = Intent("VIEW_SINGLE_REALTY_ON_MAP")
                    // With no activity registered for this action, resolveActivity gives null and
                    // the method returns quietly instead of startActivity throwing
                    // ActivityNotFoundException.
                    intent.resolveActivity(requireContext().packageManager) ?: return
                    intent.putExtra("title", realty.title)
                    // mapMarkerPosition is lateinit, so it must be assigned before the map opens,
                    // or this read throws UninitializedPropertyAccessException.
                    intent.putExtra("latitude", mapMarkerPosition.latitude)
                    intent.putExtra("longitude", mapMarkerPosition.longitude)
                    intent.putExtra(
                        "is_radius_location",
                        realty.isRadiusLocation
                    )
                    // Advert types 3 and 4 show the hryvnia price. Every other type shows the
                    // dollar price.
                    if (realty.advertTypeId == 3 || realty.advertTypeId == 4) {
                        intent.putExtra(
                            "price",
                            "${realty.prices?.priceUah} грн"
                        )
                    } else {
                        intent.putExtra(
                            "price",
                            "${realty.prices?.priceUsd} $"
                        )
                    }
                    intent.putExtra(
                        "realty_type",
                        5
                    )
                    startActivity(intent)
                }
            }
        }
    }

    // Shifts the point by a small random amount so the exact location is not shown
    private fun getLatLngWithRandomOffset(latitude: Double, longitude: Double): LatLng {
        // A float widened to Double. Each coordinate moves up to 0.0005 degrees either way, so
        // latitude 50.4500 lands anywhere in 50.4495..50.4505.
        val offset = 0.0005f
        return LatLng(
            DeviceParams.randDouble(latitude - offset, latitude + offset),
            DeviceParams.randDouble(longitude - offset, longitude + offset)
        )
    }

    private fun showPhoneDialog(positionBlock: Int) {
        connectWithUser.showBottomPhoneDialog(requireActivity().supportFragmentManager, positionBlock)
    }

    private fun showToastOfflineMode() {
        Toast.makeText(requireContext(), R.string.offline_mode, Toast.LENGTH_SHORT).show()
    }

    private fun openMapSelectedSearchActivity(advertType: Int?) {
        val intent = Intent("OPEN_MAP_SELECTED_SEARCH_ACTIVITY_V2")
        intent.resolveActivity(requireContext().packageManager) ?: return
        intent.putExtra("type_flag", "from_advert_view")
        // Sent as text, so an unassigned id arrives as "-1". At 110 a null advertType becomes the
        // string "null".
        intent.putExtra("client_id", userIdAdvert.toString())
        intent.putExtra("advert_category", advertType.toString())
        startActivity(intent)
    }

    private fun createSubscribe() {
        // The subscription check runs only after authorization and only when the device is online.
        // Otherwise a toast is shown instead.
        AuthorizedUserManager.invokeOnAuthorized(requireContext(), lifecycle) {
            NetworkMonitor.isOnline(
                requireContext()
            ) { isOnline ->
                if (isOnline) {
                    checkSubscribe()
                } else {
                    showToastOfflineMode()
                }
            }
        }
    }

    private fun showSubscribeErrorMessage() {
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(
                requireContext(),
                getString(R.string.msg_search_result_subscribe_creation_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showSubscribeExistMessage() {
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val alertDialogBuilder = AlertDialog.Builder(requireContext())
            alertDialogBuilder.setMessage(getString(R.string.msg_search_result_subscribe_already_subscribed))
            alertDialogBuilder.setPositiveButton(
                getString(R.string.action_search_result_go_to_section),
                DialogInterface.OnClickListener { _, _ ->
                    val intent = Intent("OPEN_FAVOURITES_ACTIVITY")
                    intent.resolveActivity(requireContext().packageManager) ?: return@OnClickListener
                    // REORDER_TO_FRONT brings an existing favourites activity forward rather than
                    // stacking a new one.
                    intent.putExtra("target", 1)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(intent)
                })
            alertDialogBuilder.setNegativeButton(
                getString(R.string.action_search_result_subscribe_cancel),
                null
            )
            alertDialogBuilder.create()
            alertDialogBuilder.show()
        }
    }

    private fun showSubscribeSuccessfulMessage() {
        // On success the subscribe prompt is replaced by the thanks block.
        binding.subscribeNewOffers.container.setVisibility(View.GONE)
        binding.subscribeThanks.container.setVisibility(View.VISIBLE)
    }

    private fun showMessageSubscribeMaxCount() {
        // The limit of 10 is written into the message text here and is not read from elsewhere.
        show(
            getString(R.string.msg_search_result_subscribe_adding),
            getString(R.string.msg_search_result_subscribe_max_count) +
                    " " +
                    10 +
                    ". " +
                    getString(R.string.msg_search_result_subscribe_profiles_limit)
        )
    }

    private fun show(title: String, msg: String) {
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(title)
            builder.setMessage(msg)
            builder.setPositiveButton(getString(R.string.action_search_result_subscribe_ok), null)
            builder.create()
            builder.show()
        }
    }

    private fun checkSubscribe() {
        // Search strings from the last-search flow carry "&with_last_id=1&with_max_realty_id=1",
        // which is stripped so the saved subscription holds only the filter part of the query.
        // Other strings pass through unchanged.
        val query: String = if (fromLastSearch) searchString.replace("&with_last_id=1&with_max_realty_id=1", "") else searchString
        // The schedule is a six-field cron with seconds first: second 0 of every 15th minute, so
        // checks run at :00, :15, :30 and :45.
        val createSubscribeRequest = CreateSubscribeRequest.Builder()
            .setQuery(query)
            .setTime("0 */15 * * * *")
            .setLatRealtyId(0)
            .build()

        viewModel.checkSubscribe(uid = userId, webClientId = webClientId, createSubscribeRequest = createSubscribeRequest)
    }

    private fun setupAgency() = secondaryRealty?.agencyData?.let { agency ->
        if (agency.agencyId?.toInt() == 0 ) {
            binding.agencyBlock.container.setVisibility(View.GONE)
        } else {
            binding.agencyBlock.container.setVisibility(View.VISIBLE)
            // Only verified agencies change the background and badges. Unverified ones keep the
            // layout defaults.
            if (agency.verified) {
                binding.agencyBlock.container.setBackgroundResource(R.color.color_verification_design_v2)
                binding.agencyBlock.agencyNotInspectedTitle.setVisibility(View.INVISIBLE)
                binding.agencyBlock.plashkaInspectedAgency.inspectedAgency.setVisibility(View.VISIBLE)
            }
            binding.agencyBlock.agencyName.text = secondaryRealty?.agencyData?.name
            secondaryRealty?.agencyData?.logo?.let { logo ->
                if (logo.length > 0) {
                    Picasso
                        .get()
                        .load(makeImageUrl(logo))
                        .transform(CircleTransform())
                        .error(R.drawable.ic_i24_empty_logo_agency)
                        .into(binding.agencyBlock.agencyLogo, object : Callback {
                            override fun onSuccess() {
                                // Padding and background framed the placeholder. They are cleared
                                // once the real logo has loaded.
                                binding.agencyBlock.agencyLogo.setPadding(0,0,0,0)
                                binding.agencyBlock.agencyLogo.setBackgroundResource(0)
                            }
                            override fun onError(e: Exception) = logD(getTAG(), "Picasso load Exception $e")
                        })
                }
            }
            binding.agencyBlock.container.setOnClickListener {
                // In offline-data mode the toast shows without any network check.
                if (getWorkWithOfflineData()) {
                    showToastOfflineMode()
                } else {
                    NetworkMonitor.isOnline(
                        requireContext()
                    ) { isOnline ->
                        if (isOnline) {
                            // A null agency id is stored as 0 before the event is sent.
                            agencyId = agency.agencyId?.toInt() ?: 0
                            sendEvent527()
                        }
                    }
                }
            }
        }
    }

    private fun setupDuplicates(realtyData: RealtyData) {
        // A count of zero or below hides the duplicates link.
        if (realtyData.realty.actualDuplicateCount > 0) {
            binding.anotherDuplicate.text = makeDuplicateString(requireContext(), realtyData.realty.actualDuplicateCount, realtyData.realty.isPlanDuplicates)
            binding.anotherDuplicate.setOnClickListener {
                onDuplicateClicked(realtyData, this, binding.anotherDuplicate, it)
            }
            binding.anotherDuplicate.show()
        } else {
            binding.anotherDuplicate.hide()
        }
    }

    private fun setupDistrictStats() {
        // The rating block is shown no matter whether district stats exist.
        binding.ratingDistrict.container.setVisibility(View.VISIBLE)
        binding.ratingDistrict.title.text = "${getString(R.string.rating_district_title)} ${secondaryRealty?.districtStat?.name}"
        binding.ratingDistrict.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The overall rating row comes first and only when rate is above 0. The detailed entries
        // follow in their given order.
        val detailedList = mutableListOf<Detailed>()
        secondaryRealty?.districtStat?.let { districtStat ->
            if (districtStat.rate > 0f) {
                detailedList.add(
                    Detailed(
                        name = getString(R.string.total_rating),
                        points = districtStat.rate)
                )
            }
            districtStat.detailed?.let { detailedList.addAll(it) }
        }
        binding.ratingDistrict.recyclerView.adapter = RatingDistrictAdapter(detailedList)
        binding.ratingDistrict.openMoreStats.setOnClickListener {
            (binding.ratingDistrict.recyclerView.adapter as RatingDistrictAdapter).setupFullList()
            binding.ratingDistrict.openMoreStats.setVisibility(View.GONE)
            binding.ratingDistrict.readAllFeedbacks.setVisibility(View.VISIBLE)
            binding.ratingDistrict.addFeedback.setVisibility(View.VISIBLE)
            secondaryRealty?.let {
                // No event is sent when secondaryRealty is null.
                viewModel.sendEvent527(it, Event527.ActionBlock.RATING_DISTRICT_MORE_INFO, formType)
            }
        }
        binding.ratingDistrict.readAllFeedbacks.text = secondaryRealty?.districtStat?.reviewReadTextV2
        binding.ratingDistrict.addFeedback.setOnClickListener {
            if (getWorkWithOfflineData()) {
                showToastOfflineMode()
            } else {
                NetworkMonitor.isOnline(
                    requireContext()
                ) { isOnline ->
                    if (!isOnline) {
                        showToastOfflineMode()
                    }
                }
            }
        }
        binding.ratingDistrict.readAllFeedbacks.setOnClickListener {
            if (getWorkWithOfflineData()) {
                showToastOfflineMode()
            } else {
                NetworkMonitor.isOnline(
                    requireContext()
                ) { isOnline ->
                    if (!isOnline) {
                        showToastOfflineMode()
                    }
                }
            }

        }
    }

}
