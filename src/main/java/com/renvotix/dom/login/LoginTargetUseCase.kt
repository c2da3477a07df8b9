/*
 * Maps a post-login target string to a single navigation step, carried out through LoginListener.
 * It returns true for any recognised target and false otherwise, so the caller can fall back to
 * its own handling. The adding targets are gated on a stored phone string. The screen targets set
 * a result without finishing, then start the destination and finish.
 */
package com.renvotix.dom.login

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences

class LoginTargetUseCase(
    private val loginListener: LoginListener,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * targetTab is read only for "my_notifications"; other targets ignore it.
     */
    fun processTarget(target: String, targetTab: String?): Boolean {
        when (target) {
            "send_email_from_view", "authorize_for_action" -> {
                // The activity finishes right after the broadcast, with no result set here.
                loginListener.sendBroadcastAndFinish(Intent("com.renvotix.dom.ACTION_INVOKE_AFTER_AUTHORIZE"))
                return true
            }
            "all_features", "tell_truth" -> {
                loginListener.setResultAndFinish(true, Activity.RESULT_OK, Intent())
                return true
            }
            "adding" -> {
                // Adding an advert requires a saved phone number
                if ((sharedPreferences.getString("user_phones", "") ?: "").length > 2) {
                    val defaultIntent = loginListener.getIntentFromTarget("adding")
                    defaultIntent.putExtra("onboarding", "onboarding")
                    defaultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    loginListener.startActivityAndFinish(defaultIntent)
                    return true
                }
                loginListener.showLoginAlertDialog()
                return true
            }
            "photo_adding" -> {
                // A missing key and a null value both become "", so any stored string of length 0
                // to 2 fails this check, while a string of length 3 passes.
                if ((sharedPreferences.getString("user_phones", "") ?: "").length > 2) {
                    val defaultIntent = loginListener.getIntentFromTarget("photo_adding")
                    defaultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    loginListener.startActivityAndFinish(defaultIntent)
                    return true
                }
                // When the check fails, the dialog is shown but the method still returns true, so
                // the caller treats the target as handled.
                loginListener.showLoginAlertDialog()
                return true
            }
            "chat" -> {
                // The "chat" target opens the intent built for "chat_list", not one named "chat".
                val intent = loginListener.getIntentFromTarget("chat_list").apply {
                    putExtra("KEY_SHOW_POPUP", true)
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                // Passing false only sets result code 4. The next call then starts the destination
                // and finishes, so the result is in place before the activity closes.
                loginListener.setResultAndFinish(false, 4, Intent())
                loginListener.startActivityAndFinish(intent)
                return true
            }
            "my_adverts" -> {
                val intent = loginListener.getIntentFromTarget("my_adverts").apply {
                    putExtra("KEY_SHOW_POPUP", true)
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                loginListener.setResultAndFinish(false, 4, Intent())
                loginListener.startActivityAndFinish(intent)
                return true
            }
            "my_profile" -> {
                val intent = loginListener.getIntentFromTarget("my_profile").apply {
                    putExtra("KEY_SHOW_POPUP", true)
                    putExtra("onboarding", "onboarding")
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                loginListener.setResultAndFinish(false, 4, Intent())
                loginListener.startActivityAndFinish(intent)
                return true
            }
            "my_notifications" -> {
                val intent = loginListener.getIntentFromTarget("my_notifications").apply {
                    putExtra("KEY_SHOW_POPUP", true)
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    // A null or blank tab is skipped, so the destination gets the extra only when
                    // a real tab name is given.
                    if (!targetTab.isNullOrBlank()) {
                        putExtra("target_tab", targetTab)
                    }
                }
                loginListener.setResultAndFinish(false, 4, Intent())
                loginListener.startActivityAndFinish(intent)
                return true
            }
            else -> return false
        }
    }
}
