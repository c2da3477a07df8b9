/*
 * Contract for the failed video call screen: answer duration and closing.
 */
package com.renvotix.riachat.ui.video_call_failed.view

import com.renvotix.riachat.core.ChatBaseView

internal interface ChatVideoCallFailedView : ChatBaseView {

    fun userAnswerDuration(duration: Int)

    fun finish()
}
