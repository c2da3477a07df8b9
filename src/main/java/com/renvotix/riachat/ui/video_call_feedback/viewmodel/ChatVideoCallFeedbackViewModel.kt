/*
 * Bindable state for the video call feedback screen. Two private flags are turned into View
 * visibility constants for the thanks and review panels, and the call time is exposed as text that
 * only this class can change.
 */
package com.renvotix.riachat.ui.video_call_feedback.viewmodel

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.renvotix.riachat.core.ViewModel

internal class ChatVideoCallFeedbackViewModel : BaseObservable(), ViewModel {

    private var isThanksViewVisible: Boolean = false
    private var isReviewViewVisibility: Boolean = false

    /**
     * Maps each flag to VISIBLE or GONE, so a layout can bind the value straight to
     * android:visibility.
     */
    @get:Bindable
    val thanksViewVisibility
        get() = if (isThanksViewVisible) View.VISIBLE else View.GONE

    @get:Bindable
    val reviewViewVisibility
        get() = if (isReviewViewVisibility) View.VISIBLE else View.GONE

    @get:Bindable
    var timeCall = ""
        private set

}
