package com.renvotix.dom.domVideo.presentation

import androidx.lifecycle.ViewModel
import com.renvotix.common.events.Event526
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds only the permission screen state and sends analytics. No permission is checked or
 * requested here.
 */
class LocationPermissionViewModel: ViewModel() {

    /**
     * StateFlow skips equal values, so setting the current state again does not notify collectors.
     */
    private val _videoState = MutableStateFlow<LocationPermissionScreenState>(LocationPermissionScreenState.Default)
    val videoState: StateFlow<LocationPermissionScreenState> = _videoState

    fun setDefaultScreenState() {
        _videoState.value = LocationPermissionScreenState.Default
    }

    fun setPermissionRejectScreenState() {
        _videoState.value = LocationPermissionScreenState.PermissionReject
    }

    /**
     * send event when open the location screen
     * */
    fun sendOpenLocationAnalytic() {
        // Opening the screen sends both a named analytic and an Event526 with form type 510.
        EventSender.sendAnalytic("video_geo_view")
        EventSender.send(
            Event526.Builder()
                .setFormType(510)
                .setActionBlock(Event526.ActionBlock.INSPECT_BY_VIDEO_GEOLOCATION_SCREEN.event)
                .build()
        )
    }

    /**
     * send event when on back user click
     * */
    fun sendOnBackAnalytic(advertId: Int) {
        EventSender.sendAnalytic("video_geo_back_click")
        // Unlike the open event, the back click also carries the advert id as the proposal id.
        EventSender.send(
            Event527.Builder()
                .setProposalId(advertId)
                .setFormType(510)
                .setActionBlock(Event527.ActionBlock.INSPECT_BY_VIDEO_GEOLOCATION_SCREEN_BACK_CLICK.event)
                .build()
        )
    }

    /**
     * send event when showed second alert about location permission is denied
     * */
    fun sendShowedViewPermissionDenied() {
        EventSender.sendAnalytic("video_geo_second_permission_view")
    }

    /**
     * send event when permission was granted
     * */
    fun sendAnalyticLocationPermissionGranted() {
        EventSender.sendAnalytic("video_geo_permission_allow")
    }

    /**
     * send event when permission was denied
     * */
    fun sendAnalyticLocationPermissionDenied() {
        EventSender.sendAnalytic("video_geo_permission_denied")
    }

    /**
     * send event about show alert by which user manually request location access
     * */
    fun sendEventShowedAlertPermission() {
        EventSender.sendAnalytic("video_geo_permission_view")
    }

    /**
     * send event if user click cancel alert button
     * */
    fun sendAlertCancelAnalytic() {
        EventSender.sendAnalytic("video_geo_second_permission_cancel")
    }

    /**
     * send event if user click setting alert button
     * */
    fun sendAlertSettingsAnalytic() {
        EventSender.sendAnalytic("video_geo_second_permission_settings")
    }
}
