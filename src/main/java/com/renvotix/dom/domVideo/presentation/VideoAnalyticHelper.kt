/*
 * Sends events 526 and 527 through EventSender, both with form type 510 and a caller-given action
 * block and page number.
 */
package com.renvotix.dom.domVideo.presentation

import com.renvotix.common.events.Event526
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender

object VideoAnalyticHelper {

    /**
     * Both arguments default to 0, so send526event() sends action block 0 and page number 0.
     */
    fun send526event(actionBlock: Int = 0, pageNumber: Int = 0) {
        EventSender.send(
            Event526.Builder()
                .setFormType(510)
                .setActionBlock(actionBlock)
                .setPageNumber(pageNumber)
                .build()
        )
    }


    fun send527event(actionBlock: Int = 0, pageNumber: Int = 0) {
        EventSender.send(
            Event527.Builder()
                .setFormType(510)
                .setActionBlock(actionBlock)
                .setPageNumber(pageNumber)
                .build()
        )
    }
}
