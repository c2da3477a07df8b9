package com.renvotix.common.sharing

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.renvotix.common.R

/**
 * Shares an advert as plain text through the system chooser: the subject, then the body, with the
 * link added when the body does not already hold it. photoUrl is the advert's photo, if any.
 */
class ShareHelper(
    private val context: Context,
    private val subject: String?,
    private val text: String?,
    private val link: String?,
    private val photoUrl: String?,
    private val activity: Activity?
) {

    fun share() {
        val body = text.orEmpty().let { body ->
            if (!link.isNullOrEmpty() && !body.contains(link)) "$body\n$link".trim() else body
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject.orEmpty())
            putExtra(Intent.EXTRA_TEXT, body)
        }
        val chooser = Intent.createChooser(intent, context.getString(R.string.msg_common_share_via))
        // Without an activity the chooser needs a task of its own.
        if (activity != null) {
            activity.startActivity(chooser)
        } else {
            context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
