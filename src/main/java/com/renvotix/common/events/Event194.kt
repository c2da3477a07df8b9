/*
 * Event 194 carries no fields of its own, only event_id and the shared BaseEvent values.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event194 private constructor() : BaseEvent(AppContextProvider.getAppContext()) {
    override val event_id: Int = 194

    class Builder {
        fun build(): Event194 {
            return Event194()
        }
    }
}
