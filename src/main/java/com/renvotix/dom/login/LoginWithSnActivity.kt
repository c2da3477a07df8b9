/*
 * Supplies the hooks BaseLoginWithSnActivity needs. Intents for targets come from CommonUtils, the
 * project id is fixed, and analytics forward only the event name to EventSender.
 */
package com.renvotix.dom.login

import android.content.Intent
import android.os.Bundle
import com.renvotix.common.events.EventSender
import com.renvotix.dom.util.CommonUtils
import com.renvotix.riaauth.login.BaseLoginWithSnActivity

class LoginWithSnActivity : BaseLoginWithSnActivity(){
    override fun createIntentFromTarget(target: String): Intent = CommonUtils.createIntentFromTarget(this, target)
    override fun getProjectId(): Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun sendAnalytic(eventName: String, alternativeEventName: String?) {
        EventSender.sendAnalytic(eventName)
    }
}
