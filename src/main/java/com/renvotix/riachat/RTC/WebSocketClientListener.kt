/*
 * Receives decoded SDP offers and answers, every raw socket message and channel-join success from
 * WebSocketClient.
 */
package com.renvotix.riachat.RTC

import org.phoenixframework.Message
import org.webrtc.SessionDescription

interface WebSocketClientListener {
    fun onOfferReceived(description: SessionDescription)
    fun onAnswerReceived(description: SessionDescription)
    fun onAllMessage(message: Message)
    fun onConnectionEstablished()
}
