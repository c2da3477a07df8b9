/*
 * Callbacks LoginTargetUseCase uses to show a dialog, build intents and close the hosting screen.
 */
package com.renvotix.dom.login

import android.content.Intent

interface LoginListener {
    fun showLoginAlertDialog()
    fun getIntentFromTarget(target: String): Intent
    fun startActivityAndFinish(intent: Intent)
    fun sendBroadcastAndFinish(intent: Intent)
    fun setResultAndFinish(finish: Boolean, resultCode: Int, data: Intent)
}
