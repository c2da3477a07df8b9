/*
 * Callback contract for template form elements: each click arrives with the bottom sheet that
 * showed it, and link openings pass a URL.
 */
package com.renvotix.riachat.util

import com.renvotix.riachat.response.chattempmsg.Element
import com.renvotix.riachat.ui.template_msg.TemplateFormSheetFragment

interface TemplateFormMsgListener {
    fun onElementClick(bottomSheet: TemplateFormSheetFragment, element: Element)
    fun openWebView(url: String)
}
