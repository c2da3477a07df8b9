/*
 * Contract for running a callback only when the fragment is online.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

interface FeedbackUiManagerHandler {
    fun invokeIfOnline(callback: () -> Unit)
}
