/*
 * Shows the personal data notice as a footnote whose embedded links open in an in-app web screen.
 * Clicking a link builds an implicit intent with a custom action and adds the link and a window
 * title to it. The intent is started only when some activity can resolve that action; otherwise
 * the click does nothing.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.compose

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvotix.common.R
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun PrivacyPolicy(context: Context) {
    Text.Footnote(
        text = stringResource(id = R.string.your_personal_data_will_be_processed_and_protected),
        onLinkClick = { link ->
            val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
            if (intent.resolveActivity(context.packageManager) != null) {
                intent.putExtra("request_url", link)
                intent.putExtra("window_title", context.getString(R.string.privacy_policy))
                context.startActivity(intent)
            }
        },
        color = DomTheme.colors.black
    )
}
