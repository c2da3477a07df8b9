/*
 * Contract the complaint presenter uses to set the reason selection, show messages and the advert
 * image, and close the host activity.
 */
package com.renvotix.riachat.ui.complaint_chat.view

import com.renvotix.riachat.core.ChatBaseView

/**
 * Complain chat view contract.
 */
interface ComplaintChatView : ChatBaseView {

    fun setupComplaint(complainStatus: Int)

    fun showToast(resId: Int)

    fun loadAdvertImage(image: String?)

    fun onClickSend()

    fun setResult(resultCode: Int)

    fun finish()
}
