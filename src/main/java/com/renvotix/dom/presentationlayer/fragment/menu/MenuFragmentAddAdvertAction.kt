/*
 * Click actions for adding an advert from the menu. MenuFragmentAddAdverts reads the current
 * screen state at each call and passes the login flag and phones to the fragment.
 * MenuFragmentAddAdvertAction uses values fixed at construction to pick the advert editor, a
 * no-phone dialog or the login screen. It sends the same analytic event after whichever branch
 * runs.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import android.app.AlertDialog
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.State
import androidx.core.text.HtmlCompat
import com.renvotix.common.events.EventSender
import com.renvotix.dom.R
import com.renvotix.dom.addingAdvert.AddingAdvertActivity
import com.renvotix.dom.login.LoginMainActivity

class MenuFragmentAddAdverts(private val fragment: MenuFragment, private val screenState: State<MenuScreenState>) : () -> Unit {

    override operator fun invoke() {
        fragment.tryToAddAdvert(screenState.value.logged, screenState.value.userPhones)
    }
}

internal class MenuFragmentAddAdvertAction(
    private val logged: Boolean,
    private val userPhones: String,
    private val fragment: MenuFragment
) : Function0<Unit> {
    override fun invoke() {
        if (logged) {
            // Only logged-in users whose phone string has more than two characters reach the
            // editor. A string of exactly two characters still leads to the dialog.
            if (userPhones.length > 2) {
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        AddingAdvertActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            } else {
                val contextThemeWrapper = ContextThemeWrapper(fragment.requireContext(), R.style.DialogBaseTheme)
                val builder = AlertDialog.Builder(contextThemeWrapper)
                builder.setTitle(fragment.getString(R.string.no_phone_number))
                builder.setMessage(
                    HtmlCompat.fromHtml(
                        fragment.getString(R.string.no_adding_without_phone_number),
                        0
                    )
                )
                builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                // The message view exists only once the dialog is shown, so the lookup and the
                // link handler below must come after show().
                val dialog = builder.show()
                val messageView = dialog.findViewById<View>(android.R.id.message) as TextView
                messageView.movementMethod = MenuFragmentAdvertLinkHandler(fragment, dialog)
            }
        } else {
            // Users who are not logged in go to the login screen with target "adding" instead.
            fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    LoginMainActivity::class.java
                ).putExtra("target", "adding")
            )
        }
        EventSender.sendAnalytic("menu_add_advert_click")
    }
}
