/*
 * Holds the video-call screen's visibility flags and call text, and exposes them to Android data
 * binding as View visibility constants. Most getters combine one flag with isVisibleAllViews, so
 * toggling that flag hides or restores nearly the whole overlay at once. Setters notify only the
 * binding properties their flag feeds, except setVisibleAllViews, which refreshes everything. The
 * shown call text is the elapsed time once it is non-blank, and the info text before that.
 */
package com.renvotix.riachat.ui.chat_video_call.viewmodel

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import com.renvotix.riachat.core.ViewModel

class ChatVideoCallViewModel : BaseObservable(), ViewModel {

    /**
     * All flags start false except isVisibleAllViews and isCallDescriptionViewVisible, so at first
     * the description view shows. The camera-off indicator also shows, because isCameraEnabled is
     * false.
     */
    private var isVisibleCallInfoView = false
    private var isVisibleBigUserView = false
    private var isVisibleSmallUserContainer = false
    private var isVisibleGroupCallAnswer = false
    private var isVisibleGroupCallAction = false
    private var isVisibleOpponentInfo = false
    private var isVisibleCallNameView = false
    private var isVisibleAllViews = true
    private var isPermissionsViewVisible = false
    private var isStubViewVisible = false
    private var isNetworkQualityViewVisible = false
    private var isCallDescriptionViewVisible = true
    private var isCameraEnabled = false

    private var timeCall = ""
    private var infoCall = ""


    @Bindable
    fun getVisibilityCallDescriptionView() = if (isVisibleAllViews && isCallDescriptionViewVisible) View.VISIBLE else View.GONE

    fun isVisibleAllViews() = isVisibleAllViews

    /**
     * notifyChange rather than a single property, because almost every visibility getter reads
     * isVisibleAllViews.
     */
    fun setVisibleAllViews(visibleAllViews: Boolean) {
        this.isVisibleAllViews = visibleAllViews
        notifyChange()
    }

    @Bindable
    fun getVisibilityNetworkQualityView() = if (isVisibleAllViews && isNetworkQualityViewVisible) View.VISIBLE else View.GONE

    @Bindable
    fun getVisibilityStubView() = if (isVisibleAllViews && isStubViewVisible) View.VISIBLE else View.GONE

    fun setVisibleGroupCallAnswer(visibleGroupCallAnswer: Boolean){
        isVisibleGroupCallAnswer = visibleGroupCallAnswer
        notifyPropertyChanged(BR.visibilityGroupCallAnswer)
    }

    fun setVisibleGroupCallAction(visibleGroupCallAction: Boolean) {
        isVisibleGroupCallAction = visibleGroupCallAction
        notifyPropertyChanged(BR.visibilityGroupCallAction)
    }

    @Bindable
    fun getVisibilityPermissionsView() = if (isVisibleAllViews && isPermissionsViewVisible) View.VISIBLE else View.GONE

    @Bindable
    fun getVisibilitySwitchCameraView() = if (isVisibleAllViews && isCameraEnabled) View.VISIBLE else View.GONE

    /**
     * INVISIBLE instead of GONE keeps the container's space in the layout while it is hidden.
     */
    @Bindable
    fun getVisibilitySmallUserContainer() = if (isVisibleSmallUserContainer) View.VISIBLE else View.INVISIBLE

    fun setPermissionsViewVisible(permissionsViewVisible: Boolean) {
        isPermissionsViewVisible = permissionsViewVisible
        notifyPropertyChanged(BR.visibilityPermissionsView)
    }

    /**
     * Not gated by isVisibleAllViews, so the camera-off indicator stays even when the rest of the
     * overlay is hidden.
     */
    @Bindable
    fun getVisibilityCameraOff() = if (!isCameraEnabled) View.VISIBLE else View.GONE

    fun setInfoCall(infoCall: String) {
        this.infoCall = infoCall
        notifyPropertyChanged(BR.callInfoOrTime)
    }

    /**
     * A blank time is returned as null, so a binding sees no value rather than an empty string.
     */
    @Bindable
    fun getTimeCall(): String? {
        return if (timeCall.isBlank()) null else timeCall
    }

    /**
     * Both properties are notified because getCallInfoOrTime also reads timeCall.
     */
    fun setTimeCall(timeCall: String) {
        this.timeCall = timeCall
        notifyPropertyChanged(BR.timeCall)
        notifyPropertyChanged(BR.callInfoOrTime)
    }

    /**
     * With timeCall "" and infoCall "Calling", this gives "Calling". After setTimeCall("00:05") it
     * gives "00:05". Whitespace-only time counts as blank.
     */
    @Bindable
    fun getCallInfoOrTime(): String? {
        return if (timeCall.isBlank()) infoCall else timeCall
    }

    @Bindable
    fun getVisibilityOpponentInfo() = if (isVisibleAllViews && isVisibleOpponentInfo) View.VISIBLE else View.GONE

    @Bindable
    fun getVisibilityGroupCallAnswer() = if (isVisibleAllViews && isVisibleGroupCallAnswer) View.VISIBLE else View.GONE

    @Bindable
    fun getVisibilityGroupCallAction() = if (isVisibleAllViews && isVisibleGroupCallAction) View.VISIBLE else View.GONE

    @Bindable
    fun getVisibilityBigUserView() = if (isVisibleBigUserView) View.VISIBLE else View.GONE

    /**
     * Needs both the camera on and the container visible. Otherwise the view is INVISIBLE, not
     * GONE.
     */
    @Bindable
    fun getVisibilitySmallUserView() = if (isCameraEnabled && isVisibleSmallUserContainer) View.VISIBLE else View.INVISIBLE

    @Bindable
    fun getVisibilityCallNameView() = if (isVisibleAllViews && isVisibleCallNameView) View.VISIBLE else View.GONE

    /**
     * Uses the same condition as the call name view, so the top background always appears and
     * disappears with it.
     */
    @Bindable
    fun getVisibilityTopViewBg() = if (isVisibleAllViews && isVisibleCallNameView ) View.VISIBLE else View.GONE

    @Bindable
    fun getVisibilityCallInfoView() = if (isVisibleAllViews && isVisibleCallInfoView) View.VISIBLE else View.GONE
}
