package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.util.MapboxHelper
import com.renvotix.common.util.VisitDurationUtil
import com.renvotix.common.util.hide
import com.renvotix.common.util.isNewbuildAsSecondaryRealty
import com.renvotix.common.util.setHiddenPhone
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters.ImageAdapter
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import kotlin.jvm.JvmStatic

class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(), AddToViewedMediator, UserValidationCallback {

    private var isOwnAdvert = false

    companion object {
        @JvmStatic
        fun newInstance() = FinalPageSecondaryRealtyFragment()
    }

    private lateinit var advertParams: AdvertParams
    private lateinit var mapMarkerPosition: LatLng
    private var toolbarHandler: ToolbarHandler? = null

    internal var realtyId: Int = 0
    internal var secondaryRealty: RealtyData? = null
    internal var userId: Int = 0
    internal var isInactiveAdvert = false
    internal var isNewbuildAsSecondaryRealty = false
    private val visitDurationUtil = VisitDurationUtil()
    internal var searchString = ""
    private var openingViaSwipe = false
    internal var langId = LocaleProvider.getLangId()
    internal var webClientId = ""
    private var localTarget = ""

    // After a successful login the page is asked to refresh itself
    private val loginInternetInspectorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The target is stored before the refresh broadcast is sent.
                localTarget = "internetInspector"
                requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_FINAL_PAGE"))
            }
        }

    private val loginTellThuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The target is stored before the refresh broadcast is sent.
                localTarget = "tellTruth"
                requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_FINAL_PAGE"))
            }
        }

    private val reviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                updateReviewInfo()
            }
        }

    private fun hideLoading() {
        // The toolbar is not shown when the page was opened by swiping.
        if (!openingViaSwipe) {
            toolbarHandler?.toolBar?.visibility = View.VISIBLE
        }
        // Visit time is counted from when the content becomes visible, not from when loading
        // starts.
        visitDurationUtil.startTimeTracker()
        binding.shimmerContainer.visibility = View.GONE
        binding.advertLayout.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBinding.progress.isVisible = false
    }

    private fun setupConnectWithUserFloatingButtons(realtyData: RealtyData) {
        binding.connectWithUserBinding.buttonsContainer.visibility = View.VISIBLE


        // Offline data has no chat, so the chat button and its divider are hidden.
        if (workWithOfflineData) {
            binding.connectWithUserBinding.chatButton.isVisible = false
            binding.connectWithUserBinding.phoneChatDivider.isVisible = false
        } else {
            binding.connectWithUserBinding.chatButton.apply {
                if (isNewbuildAsSecondaryRealty) {
                    text = getString(com.renvotix.common.R.string.request_newbuild)
                }
                setOnClickListener {
                    if (!userValidated()) {
                        openAuthFragment(AdvertParams.from(secondaryRealty), localTarget, CHAT_SOURCE, 7)
                    } else {
                        isNewbuildAsSecondaryRealty(
                            isNewbuildAsSecondaryRealty,
                            secondaryRealty?.realty?.realtyId ?: "",
                            false
                        )
                    }
                }
            }
        }

        // Only the first phone is shown on the button, in hidden form.
        realtyData.ownerData.phones?.firstOrNull()?.let { phone ->
            binding.connectWithUserBinding.phoneButton.setHiddenPhone(phone)
        }

        binding.connectWithUserBinding.phoneButton.setOnClickListener {
            if (!userValidated()) {
                openAuthFragment(AdvertParams.from(secondaryRealty), localTarget, CALL_SOURCE, 8)
            } else {
                isNewbuildAsSecondaryRealty(
                    isNewbuildAsSecondaryRealty,
                    secondaryRealty?.realty?.realtyId ?: "",
                    true
                )
            }
        }
    }

    private fun setupSecondaryRealty(realtyData: RealtyData) {
        // Not-logged-in users (userId 0 or below) are never treated as owners, even when the owner
        // id is also 0.
        isOwnAdvert = if (userId > 0) userId == realtyData.ownerData.userId else false
        // A missing realtyId gives id 0.
        realtyData.id = realtyData.realty.realtyId?.toInt() ?: 0
        secondaryRealty = realtyData
        isNewbuildAsSecondaryRealty = isNewbuildAsSecondaryRealty(realtyData.realty)
        setupInactiveAdvert(realtyData)
        initConnectWithUser()
        // A search string that is already set is kept and not rebuilt from this realty.
        if (searchString.isEmpty()) buildSearchString(realtyData.realty)
        setTitleForActionBarIfNeed()
        binding.subscribeNewOffers.subscribeButton.setOnClickListener {
            if (!userValidated()) {
                openAuthFragment(AdvertParams.from(secondaryRealty), localTarget, SUBSCRIBE_SOURCE, 1)
            } else {
                viewModel.createSubscribe(
                    AdvertParams.from(secondaryRealty),
                    searchString,
                    advertParams.publishType,
                    true,
                    false,
                    advertParams.clientName ?: "",
                    langId
                )
            }
        }
        if (!isOwnAdvert) {
            changeColorsForSubscribeInactive()
            checkSubscribe()
        }
        setupAgency()
        if (!workWithOfflineData) {
            setupDuplicates(realtyData)
        }
        if (realtyData.districtStat.detailed != null) {
            setupDistrictStats()
        }
        // Deferred until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            loadSecondaryRealtyWhenResumed(realtyData, realtyData, this@FinalPageSecondaryRealtyFragment)
        }
        if (NetworkMonitor.isOnline()) {
            if (!isOwnAdvert) {
                viewModel.getRecommendationsRealty(webClientId, realtyId, langId)
            }
            viewModel.getNewBuildParams(realtyId, langId)

            // The map is shown only when both coordinates are positive, so a zero (unset)
            // coordinate hides it.
            if (realtyData.realty.latitude > 0 && realtyData.realty.longitude > 0) {
                binding.mapContainerBinding.mapContainer.visibility = View.VISIBLE
                // Radius locations get a randomly offset marker instead of the stored point.
                mapMarkerPosition = if (realtyData.realty.isRadiusLocation) {
                    getLatLngWithRandomOffset(realtyData.realty.latitude, realtyData.realty.longitude)
                } else {
                    LatLng(realtyData.realty.latitude, realtyData.realty.longitude)
                }
                val mapView = binding.mapContainerBinding.mapView
                val helper = MapboxHelper(mapView)
                // Takes longitude before latitude.
                val map = helper.setupMapboxSinglePoint(
                    mapMarkerPosition.longitude,
                    mapMarkerPosition.latitude,
                    secondaryRealty?.realty?.isRadiusLocation ?: false
                )
                map.addOnMapClickListener { point: Point ->
                    EventSender.send(
                        Event527.Builder()
                            .setFormType(201)
                            .setActionBlock(328)
                            .build()
                    )
                    sendAnalytic("event_open_map_from_final_view")
                    openMapView()
                    // Returning true consumes the click.
                    true
                }
            }
        }
        binding.advertDescriptionBinding.shareAndFavouriteContainer.isVisible = !workWithOfflineData
        if (isOwnAdvert) {
            // Statistics are requested only for the user's own advert that is unsold, not deleted,
            // of publish type 1, and not loaded from offline data.
            if (realtyData.realty.saleDate.isNullOrEmpty()
                && realtyData.realty.isDelete == 0
                && realtyData.realty.advertPublishType == 1
                && !workWithOfflineData
            ) {
                viewModel.getStatisticsParameters(realtyId)
            }
            hideUiOwnOrInactiveAdvert()
        } else {
            // Contacts and call/chat buttons appear only for unsold, undeleted adverts whose
            // publish type is not 13. Otherwise the page is reduced like an inactive advert.
            if (realtyData.realty.saleDate.isNullOrEmpty()
                && realtyData.realty.isDelete == 0
                && realtyData.realty.advertPublishType != 13
            ) {
                setupBlockOfContacts(realtyData)
                setupConnectWithUserFloatingButtons(realtyData)
                viewModel.getInternetInspectorInfo(userId, langId)
            } else {
                hideUiOwnOrInactiveAdvert()
                binding.advertDescriptionBinding.shareAndFavouriteContainer.hide()
            }
        }

        val realty = realtyData.realty
        val adapter = ImageAdapter(childFragmentManager)

        // Page 0 is always the photo page, so the video page is index 1, or 2 when a panorama page
        // comes before it. With photos, panorama and video the pages are 0, 1, 2 and the video
        // button jumps to 2.
        var videoPosition = 1
        // Panoramas are offered only for inspected adverts of publish type 1 that actually have
        // panoramas.
        val showPanorama = realty.inspected == 1 && realty.advertPublishType == 1 && !realty.panoramas.isNullOrEmpty()
        val hasVideo = !realty.youtubeLink.isNullOrEmpty()

        if (realty.photos.isNullOrEmpty()) {
            // A page is added even without photos, so the pager is never empty and page 0 always
            // exists.
            adapter.addFragment(MediaDataFragment.newInstance(advertParams, "no_photo"))
        } else {
            adapter.addFragment(MediaDataFragment.newInstance(advertParams, "photo"))
        }
        binding.photoButton.setOnClickListener {
            binding.imageContainerBinding.imageViewPager.currentItem = 0
        }

        if (showPanorama) {
            videoPosition++
            binding.panoramaButton.apply {
                visibility = View.VISIBLE
                // The panorama button gets the centre background when a video button follows it,
                // and the end background when it is the last button.
                setBackgroundResource(if (hasVideo) R.drawable.bg_black_button_center else R.drawable.bg_black_button_end)
            }
            binding.panoramaButton.setOnClickListener {
                binding.imageContainerBinding.imageViewPager.currentItem = 1
            }
            adapter.addFragment(MediaDataFragment.newInstance(advertParams, "panorama"))
        } else binding.mediaButtonsGroup.removeView(binding.panoramaButton)

        if (hasVideo) {
            binding.videoButton.visibility = View.VISIBLE
            binding.videoButton.setOnClickListener {
                binding.imageContainerBinding.imageViewPager.currentItem = videoPosition
            }
            adapter.addFragment(MediaDataFragment.newInstance(advertParams, "video"))
        }

        // The media switcher appears only when there is more than the single photo page.
        binding.mediaButtonsGroup.isVisible = adapter.count > 1

        binding.imageContainerBinding.imageViewPager.adapter = adapter
        binding.imageContainerBinding.imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                (binding.mediaButtonsGroup.getChildAt(position) as? RadioButton)?.isChecked = true
                // The location overlay is hidden only on the video page. With no video,
                // videoPosition points past the last page and the overlay stays visible
                // everywhere.
                binding.imageContainerBinding.mapLocationComposeView.isVisible = !(position == videoPosition)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        lifecycleScope.launchWhenResumed {
            // Runs only once the fragment is resumed, so a page that is never resumed is not added
            // to viewed.
            addToViewed(realtyData.id, 5)
        }

        setupAdvertDescription(realtyData)
        setupListeners()
        setupMapLocationButton(realty)

        // A foreign inactive advert viewed online keeps the shimmer at this point. Active adverts,
        // own adverts and offline inactive adverts show content right away.
        if (!isInactiveAdvert || isInactiveAdvert && workWithOfflineData || isOwnAdvert) {
            hideLoading()
        }

    }

}
