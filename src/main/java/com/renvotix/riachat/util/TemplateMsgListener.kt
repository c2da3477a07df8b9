/*
 * Callback contract for template message elements: clicks, URL openings, and text edits, each
 * reported with its element.
 */
package com.renvotix.riachat.util

import com.renvotix.riachat.response.chattempmsg.Element

interface TemplateMsgListener {
    fun onElementClick(element: Element)
    fun openWebView(url: String)
    fun onTextElementChange(text: String, element: Element)
}
