/*
 * Opens the privacy policy in an in-app web activity through a custom intent action. The link and
 * window title are passed as extras.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import android.content.Intent
import com.renvotix.resources.R

class OpenPrivacyPolicy(private val fragment: LeaveRequestNewBuildFragment) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")

        // If no activity handles the action, nothing is started and no error is raised.
        intent.resolveActivity(fragment.requireActivity().packageManager)?.let { _ ->
            intent.putExtra("request_url", fragment.getString(R.string.offert_gdpr_link))
            intent.putExtra(
                "window_title",
                fragment.getString(R.string.privacy_policy)
            )
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            fragment.startActivity(intent)
        }
    }
}
