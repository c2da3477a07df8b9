/*
 * Subclass of the shared complaint chat fragment whose only override injects itself through a
 * subcomponent built with ComplaintModule and the current context.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.complaint

import com.renvotix.dom.RiaApplication
import com.renvotix.dom.presentationlayer.fragment.chat.complaint.di.ComplaintModule
import com.renvotix.riachat.ui.complaint_chat.view.ComplaintChatFragment

class ComplaintChatFragmentDom : ComplaintChatFragment() {

    override fun inject() {
        RiaApplication.getComponent().plus(ComplaintModule(context))
            .inject(this)
    }

}
