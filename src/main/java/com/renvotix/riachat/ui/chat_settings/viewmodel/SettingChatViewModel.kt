/*
 * Holds the observable state of the chat settings screen for data binding. Each setter stores its
 * value and raises the matching BR id, so bound views refresh. The visibility getters turn private
 * flags into View visibility constants.
 */
package com.renvotix.riachat.ui.chat_settings.viewmodel

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.renvotix.riachat.core.ViewModel

class SettingChatViewModel : BaseObservable(),
    ViewModel {

    @get:Bindable
    var isChatEnable: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.chatEnable)
        }
    /**
     * This flag reaches the layout only through chatEnableVisibility. Change it with
     * setChatEnableVisibility so the notification fires.
     */
    private var isChatEnableVisible = true

    @get:Bindable
    var isSoundOn: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.soundOn)
        }

    @get:Bindable
    var phone: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phone)
        }

    @get:Bindable
    var email: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
        }

    fun setChatEnableVisibility(isVisible: Boolean) {
        isChatEnableVisible = isVisible
        notifyPropertyChanged(BR.chatEnableVisibility)
    }

    @get:Bindable
    val chatEnableVisibility: Int
        get() {
            return if (isChatEnableVisible) View.VISIBLE else View.GONE
        }

    private var isLoading: Boolean = false

    @get:Bindable
    val progressVisibility: Int
        get() {
            return if (isLoading) View.VISIBLE else View.GONE
        }

    /**
     * This raises progressVisibility rather than a loading id, because only the derived visibility
     * is bindable.
     */
    fun setLoading(loading: Boolean) {
        isLoading = loading
        notifyPropertyChanged(BR.progressVisibility)
    }

    /**
     * Both flags feed visibilitySaveBtn, and the save button shows if either is set. For example,
     * phone true and email false gives VISIBLE.
     */
    private var changePhone = false
    private var changeEmail = false

    @get:Bindable
    val visibilitySaveBtn: Int
        get() {
            // INVISIBLE rather than GONE keeps the button's space in the layout while it is
            // hidden.
            return if (changePhone || changeEmail) View.VISIBLE else View.INVISIBLE
        }

    fun setPhoneChange(issetChange: Boolean) {
        changePhone = issetChange
        notifyPropertyChanged(BR.visibilitySaveBtn)
    }

    fun setEmailChange(issetChange: Boolean) {
        changeEmail = issetChange
        notifyPropertyChanged(BR.visibilitySaveBtn)
    }
}
