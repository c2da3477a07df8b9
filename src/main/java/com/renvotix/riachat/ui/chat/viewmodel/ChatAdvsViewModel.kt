/*
 * Data-binding model for a chat ad card; every setter raises its BR field ID so bound views
 * refresh.
 */
package com.renvotix.riachat.ui.chat.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.renvotix.riachat.core.ViewModel

class ChatAdvsViewModel : BaseObservable(), ViewModel {

    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    @get:Bindable
    var project: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.project)
        }

    /**
     * It is written only through setImg, which still raises BR.img for binding.
     */
    private var img: String = ""

    fun setImg(img: String) {
        this.img = img
        notifyPropertyChanged(BR.img)
    }

}
