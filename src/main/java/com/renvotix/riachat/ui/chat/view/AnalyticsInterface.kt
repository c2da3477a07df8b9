/*
 * Contract for forwarding chat analytics, as BaseEvent objects or as a plain event ID.
 */
package com.renvotix.riachat.ui.chat.view

import com.renvotix.common.events.BaseEvent

interface AnalyticsInterface {
    fun onSendEvent(event: BaseEvent)
    fun onSendEventComplexAnalytics(eventId: String)
    fun onSendSlonikNewAutoProxyAnalytics(event: BaseEvent)
}
