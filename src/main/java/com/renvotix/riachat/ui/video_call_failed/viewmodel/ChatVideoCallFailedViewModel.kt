/*
 * Bindable state for the failed video call screen; reason message and name are readable by data
 * binding but only settable inside the class.
 */
package com.renvotix.riachat.ui.video_call_failed.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.renvotix.riachat.core.ViewModel

internal class ChatVideoCallFailedViewModel : BaseObservable(), ViewModel {

    @get:Bindable
    var reasonMessage = ""
        private set

    @get:Bindable
    var name = ""
        private set

    private var photo = ""
}
