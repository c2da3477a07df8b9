/*
 * Counts taps by signed-out users in shared preferences. On the 5th, 15th and 25th tap it shows a
 * dialog that offers login through an implicit intent action.
 */
package com.renvotix.common.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred

import com.renvotix.common.R

import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class AuthorizationPopupCreator {
    companion object {
        @JvmStatic
        fun decideToShowAuthorizationPopup(
            context: Context,
            defPreferences: SharedPreferences
        ) {
            // Any stored user id above zero counts as signed in and skips both the counting and
            // the dialog; a missing key reads as 0.
            val currentUserId: Int = defPreferences.getInt("user_id", 0)
            if (currentUserId > 0) return

            val observedKey = "add_to_notepad_unloginned_clicks"
            // The count persists across launches and keeps growing past 25, so no prompt appears
            // after the third one.
            val clicksCount: Int = defPreferences.getInt(observedKey, 0) + 1
            defPreferences.edit().putInt(observedKey, clicksCount).apply()
            if (clicksCount == 5 || clicksCount == 15 || clicksCount == 25) {
                AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.autorize_for_all_features))
                    .setPositiveButton(
                        context.getString(R.string.log_in)
                    ) { dialog, _ ->
                        val intent = Intent("LOGIN_INTO_DOM_RIA")
                        // The intent starts only when some activity handles the action; otherwise
                        // the button just closes the dialog instead of throwing
                        // ActivityNotFoundException.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            intent.putExtra("target", "all_features")
                            context.startActivity(intent)
                        }
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        context.getString(R.string.cancel_v2),
                    ) { dialog, _ -> dialog.dismiss() }
                    .setOnCancelListener { dialog -> dialog.dismiss() }
                    .create().show()
            }
        }
    }
}
