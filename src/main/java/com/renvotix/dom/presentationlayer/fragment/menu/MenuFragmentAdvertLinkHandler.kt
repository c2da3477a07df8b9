/*
 * Handles a link tapped in an alert dialog's text. The link's URL is opened in WebActivity under
 * the profile title, and then the dialog is closed.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import android.app.AlertDialog
import android.content.Intent

import com.renvotix.dom.R
import com.renvotix.dom.WebActivity
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler

internal class MenuFragmentAdvertLinkHandler(
    private val fragment: MenuFragment,
    private val dialog: AlertDialog,
) : TextViewLinkHandler() {
    /**
     * The dialog is dismissed only after the activity has been started, so it is not still open
     * when the user comes back.
     */
    override fun onLinkClick(url: String) {
        val intent = Intent(fragment.requireContext(), WebActivity::class.java)
        intent.putExtra("request_url", url)
        intent.putExtra("window_title", fragment.getString(R.string.profile_title))
        fragment.startActivity(intent)
        dialog.dismiss()
    }
}
