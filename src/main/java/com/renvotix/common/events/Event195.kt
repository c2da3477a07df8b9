/*
 * Builds event 195 the same way as event 193. login_type becomes 0 when missing or non-numeric,
 * and a missing user_b2b becomes an empty string.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider
import org.json.JSONObject

class Event195 private constructor(
    val login_type: Int,
    val user_b2b: String
) : BaseEvent(AppContextProvider.getAppContext()){
    override val event_id: Int = 195

    class Builder {
        fun build(params:JSONObject):Event195{
            val loginType = params.optInt("login_type")
            val userB2b = params.optString("user_b2b")
            return Event195(loginType,userB2b)
        }
    }
}
