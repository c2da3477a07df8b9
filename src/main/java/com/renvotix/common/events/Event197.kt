/*
 * Event 197 has no fields of its own; build only adds event_id 197 to the BaseEvent values.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event197 private constructor(): BaseEvent(AppContextProvider.getAppContext()){
    override val event_id: Int = 197

    class Builder{
        fun build(): Event197{
            return Event197()
        }
    }
}
