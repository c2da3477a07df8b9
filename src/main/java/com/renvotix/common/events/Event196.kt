/*
 * Builds event 196 from a login type and a B2B flag set on a chained Builder, which default to 0
 * and false.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

private const val USER_B2B = "1"
private const val USER_NOT_B2B = "0"

class Event196 private constructor(
    val login_type: Int,
    val user_b2b: String
) : BaseEvent(AppContextProvider.getAppContext()){
    override val event_id: Int = 196

    class Builder{
        private var loginType: Int = 0
        private var userB2B: Boolean = false

        fun setLoginType(loginType: Int): Builder{
            this.loginType = loginType
            return this
        }

        fun setUserB2B(userB2B:Boolean): Builder{
            this.userB2B = userB2B
            return this
        }

        fun build(): Event196 {
            // The Boolean is stored as the string "1" when true or "0" when false, so user_b2b is
            // a String field here as in events 193 and 195.
            return Event196(loginType,if (userB2B) USER_B2B else USER_NOT_B2B)
        }
    }
}
