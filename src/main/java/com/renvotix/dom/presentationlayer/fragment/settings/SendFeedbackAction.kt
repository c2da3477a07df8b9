/*
 * Opens SendAppCommentActivity so the user can write feedback, then logs the click.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import android.content.Intent
import com.renvotix.common.events.EventSender
import com.renvotix.dom.presentationlayer.activity.appcomment.SendAppCommentActivity

class SendFeedbackAction(
    private val settingsFragment: SettingsFragment
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(
            settingsFragment.requireContext(), SendAppCommentActivity::class.java
        )
        // REORDER_TO_FRONT brings an existing SendAppCommentActivity in the task to the front
        // instead of creating a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        settingsFragment.startActivity(intent)
        EventSender.sendAnalytic("settings_feedback_click")
    }
}
