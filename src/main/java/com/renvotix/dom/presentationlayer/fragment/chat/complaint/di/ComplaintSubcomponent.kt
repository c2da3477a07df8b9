/*
 * Subcomponent built with ComplaintModule whose inject accepts any ComplaintChatFragment,
 * including its Dom subclass.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.complaint.di

import com.renvotix.riachat.ui.complaint_chat.view.ComplaintChatFragment

import dagger.Subcomponent

@Subcomponent(modules = [ComplaintModule::class])
interface ComplaintSubcomponent {
    fun inject(complaintChatFragment: ComplaintChatFragment)
}
