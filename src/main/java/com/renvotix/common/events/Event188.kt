/*
 * Builds event 188 from a JSON object, where optInt yields 0 if login_type is absent or not
 * numeric.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider
import org.json.JSONObject

class Event188 private constructor(
    val login_type: Int
) : BaseEvent(AppContextProvider.getAppContext()) {
    override val event_id: Int = 188

    class Builder {
        fun build(params: JSONObject): Event188{
            return Event188(params.optInt("login_type"))
        }
    }
}
