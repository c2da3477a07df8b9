/*
 * Event-bus messages for advert swiping: one-step scroll moves, a request and reply for the final
 * page bundle, and a final page opening notice.
 */
package com.renvotix.common.eventBus

import android.os.Bundle

sealed class AdvertSwipeEvent {
    class OnePositionUpDownScrollEvent(isScrollUp: Boolean) : AdvertSwipeEvent() {
        val isScrollUp = isScrollUp
    }

    /**
     * Carries the same callbackToken as PreparedBundleForFinalPageEvent, which links the request
     * to its reply.
     */
    class PrepareBundleForFinalPageEvent(val callbackToken: String, val position: Int) :
        AdvertSwipeEvent()

    class PreparedBundleForFinalPageEvent(
        val callbackToken: String,
        val bundle: Bundle
    ) :
        AdvertSwipeEvent()

    class SendFinalPageOpeningEvent(val position: Int) : AdvertSwipeEvent()
}
