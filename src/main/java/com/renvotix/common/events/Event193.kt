/*
 * Builds event 193 straight from JSON params. optInt gives 0 for a missing or non-numeric
 * login_type, and optString gives an empty string when user_b2b is absent.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider
import org.json.JSONObject

class Event193 private constructor(
    val login_type: Int,
    val user_b2b: String
):BaseEvent(AppContextProvider.getAppContext()){
    override val event_id: Int = 193

    class Builder {
        fun build(params:JSONObject):Event193{
            val loginType = params.optInt("login_type")
            val userB2b = params.optString("user_b2b")
            return Event193(loginType,userB2b)
        }
    }
}
