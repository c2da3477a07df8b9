/*
 * Declares the callbacks a video-call screen must implement on top of ChatBaseView. It covers
 * closing the screen and WebRTC offer/answer exchange. It also covers remote camera, bitrate and
 * network-quality updates, navigation to the feedback or failure screens, permission requests,
 * analytics events and the call-timer text.
 */
package com.renvotix.riachat.ui.chat_video_call.view

import com.renvotix.riachat.core.ChatBaseView

import org.webrtc.SessionDescription

interface ChatVideoCallView : ChatBaseView {

    fun finish()
    fun onMediaUserAccept()
    fun onAnswer(description: SessionDescription)
    fun onOffer(description: SessionDescription)
    fun updateRemoteCameraStatus(isEnable: Boolean)
    fun initRtcConnection()
    fun updateBitrate(lostRate: Int, isUplink: Boolean)
    fun updateAudioBitrate(lostRate: Int, isUplink: Boolean)
    fun updateNetworkQuality(stringId: Int, colorId: Int)
    fun checkLocalViewInZone()
    fun openChatVideoCallFeedback()
    fun openChatVideoCallFailed(statusCode: Int?)
    fun requestPermissions()
    fun sendUserActionAnalytic(isPermissionsRejected: Boolean)
    fun sendAnalytic(networkType: String)
    fun sendSlonicAnalytic()
    fun timeUpdate(stringTime: String)
}
