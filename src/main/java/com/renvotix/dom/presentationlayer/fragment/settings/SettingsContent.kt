/*
 * Builds the scrollable settings screen in Compose as one column of tappable rows, each row's
 * onClick being an action object built around the fragment. Row subtitles come from the view
 * model's settingsState flow, collected as Compose state, so the picture quality and notification
 * rows recompose when it emits. A local boolean flag controls the remove-account confirmation
 * dialog. That flag is set from the remove row, which appears only when the view model has a user
 * id. A second alert shows while the fragment's removeAccountErrorText holds non-empty text. The
 * list ends with the social links, the logo and the app version.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.dom.R
import com.renvotix.dom.composesystem.data.Image
import com.renvotix.dom.composesystem.element.alert.AlertMessage
import com.renvotix.dom.composesystem.element.item.ItemText
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import kotlinx.coroutines.CoroutineScope

/**
 * values is applied as padding on the column so content stays inside the insets the caller
 * supplies. coroutineScope and modalBottomSheetState are used only by the picture-quality action,
 * which needs them to work with the bottom sheet.
 */
@Composable
fun SettingsContent(
    values: PaddingValues,
    settingsFragment: SettingsFragment,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState
) {
    // The column scrolls with a remembered scroll state, so the position survives recomposition.
    // Without verticalScroll, rows beyond the screen height would be unreachable.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(values)
            .verticalScroll(rememberScrollState())
    ) {
        // Reading settingsState.value below subscribes this composable to the flow's emissions.
        // photoQuality is passed to stringResource, so it holds a string resource id rather than
        // display text.
        val settingsState = settingsFragment.viewModel.settingsState.collectAsState()
        ItemText(
            title = stringResource(id = R.string.picture_quality),
            subtitle = stringResource(id = settingsState.value.photoQuality),
            iconStart = Image(iconId = R.drawable.ic_24_picture_one),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = PhotoQualitiesSelectorAction(settingsFragment, coroutineScope, modalBottomSheetState),
            modifier = Modifier
                .padding(top = 24.dp)
                .background(DomTheme.colors.white),
        )
        // enabledNotifications is a list of string resource ids, resolved one by one and joined
        // with a comma and a space. Ids resolving to "Messages" and "Offers" give "Messages,
        // Offers", and an empty list gives an empty subtitle. Calling stringResource inside the
        // map lambda is allowed because map is inline.
        ItemText(
            title = stringResource(id = R.string.notifications_title),
            subtitle = settingsState.value.enabledNotifications.map {
                stringResource(id = it) }.joinToString(", "),
            iconStart = Image(iconId = R.drawable.ic_24_bell),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = OpenNotificationSettingsAction(settingsFragment),
            modifier = Modifier
                .background(DomTheme.colors.white),
        )
        ItemText(
            title = stringResource(id = R.string.system_settings),
            iconStart = Image(iconId = R.drawable.ic_24_switch),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = OpenSystemSetupAction(settingsFragment),
            modifier = Modifier
                .background(DomTheme.colors.white)
        )
        // Padding comes before background in the modifier chain, so the 24.dp gap is left
        // unpainted and separates this group visually from the rows above.
        ItemText(
            title = stringResource(id = R.string.share_the_app),
            iconStart = Image(iconId = R.drawable.ic_24_share),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = ShareAppAction(settingsFragment),
            modifier = Modifier
                .padding(top = 24.dp)
                .background(DomTheme.colors.white),
        )
        ItemText(
            title = stringResource(id = R.string.rate_the_app),
            iconStart = Image(iconId = R.drawable.ic_24_good_two),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = RateAppAction(settingsFragment),
            modifier = Modifier
                .background(DomTheme.colors.white),
        )
        ItemText(
            title = stringResource(id = R.string.become_beta_tester),
            iconStart = Image(iconId = R.drawable.ic_24_more_app),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = BetaAction(settingsFragment),
            modifier = Modifier
                .background(DomTheme.colors.white),
        )
        ItemText(
            title = stringResource(id = R.string.leave_feedback),
            iconStart = Image(iconId = R.drawable.ic_24_message),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = SendFeedbackAction(settingsFragment),
            modifier = Modifier
                .background(DomTheme.colors.white),
        )
        ItemText(
            title = stringResource(id = R.string.terms_of_services),
            iconStart = Image(iconId = R.drawable.ic_24_doc_success),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = OpenPrivacyPolicyAction(settingsFragment),
            modifier = Modifier
                .padding(top = 24.dp)
                .background(DomTheme.colors.white),
        )
        ItemText(
            title = stringResource(id = R.string.privacy_policy),
            iconStart = Image(iconId = R.drawable.ic_24_people_safe),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = GdprLinkAction(settingsFragment),
            modifier = Modifier
                .background(DomTheme.colors.white),
        )
        ItemText(
            title = stringResource(id = R.string.personal_data_managing),
            iconStart = Image(iconId = R.drawable.ic_24_personal_privacy),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = PersonalDataAction(settingsFragment),
            modifier = Modifier
                .background(DomTheme.colors.white),
        )

        // The flag is declared before both the dialog and the remove row so the two share one
        // holder. Because it uses remember rather than rememberSaveable, an open dialog is lost on
        // configuration change.
        val showRemoveAccountPopup = remember {
            mutableStateOf(false)
        }

        // This alert uses fragment.getString instead of stringResource, and its body is formatted
        // with whatever getUserContacts returns. The cancel and dismiss listeners are remembered
        // keyed on the flag holder, so the same instances are reused across recompositions.
        // RemoveAccountAction is built anew on every recomposition, and it receives both the flag
        // and the fragment.
        if (showRemoveAccountPopup.value) {
            AlertMessage(
                title = settingsFragment.getString(R.string.remove_account_popup_title),
                text = settingsFragment.getString(
                    R.string.remove_account_popup_text,
                    settingsFragment.viewModel.getUserContacts()
                ),
                negativeButton = settingsFragment.getString(R.string.cancel_v2),
                positiveButton = settingsFragment.getString(R.string.delete),
                negativeButtonListener = remember(showRemoveAccountPopup) { CancelRemoveDialogAction(showRemoveAccountPopup) },
                positiveButtonListener = RemoveAccountAction(showRemoveAccountPopup, settingsFragment),
                dismissListener = remember(showRemoveAccountPopup) { DismissRemoveDialogAction(showRemoveAccountPopup) }
            )
        }

        // remember keeps the first holder instance the fragment exposes, with no key. The
        // emptiness check and both clear actions therefore always work on that instance, even if
        // the fragment later assigns a different one. The alert text itself is read again through
        // the fragment property.
        val removeAccountErrorText = remember {
            settingsFragment.removeAccountErrorText
        }
        // The error alert stays visible while the text is non-empty. Its close button and its
        // dismiss both hand the remembered holder to an action, so either can end the alert by
        // changing that holder.
        if (removeAccountErrorText.value.isNotEmpty()) {
            AlertMessage(
                text = settingsFragment.removeAccountErrorText.value,
                negativeButton = settingsFragment.getString(R.string.re_publish_popup_btn_close),
                negativeButtonListener = remember(removeAccountErrorText) { ClearRemoveErrorAction(removeAccountErrorText) },
                dismissListener = remember(removeAccountErrorText) { ClearRemoveErrorTextAction(removeAccountErrorText) },
            )
        }

        // The remove row is conditional, but the flag above is remembered unconditionally, which
        // keeps its composition slot stable whether or not this row is shown. Tapping the row
        // passes the flag holder to ShowRemoveDialogAction, which is remembered per holder like
        // the dialog listeners.
        if (settingsFragment.viewModel.hasUserId()) {
            ItemText(
                title = stringResource(id = R.string.remove_account),
                iconStart = Image(iconId = R.drawable.ic_delete_profile),
                iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
                onClick =  remember(showRemoveAccountPopup) { ShowRemoveDialogAction(showRemoveAccountPopup) },
                modifier = Modifier
                    .background(DomTheme.colors.white),
            )
        }

        Text.TitleM(
            text = stringResource(id = R.string.join_dom_in_social_networks),
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        )
        // Social network icons keep their own brand colors
        ItemText(
            title = stringResource(id = R.string.like_fb_title),
            iconStart = Image(iconId = R.drawable.ic_24_facebook, tint = Color.Unspecified),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = FacebookLinkAction(settingsFragment),
            modifier = Modifier.background(DomTheme.colors.white)
        )
        // Like the row above, this icon uses Color.Unspecified while the arrow keeps the theme
        // gray tint.
        ItemText(
            title = stringResource(id = R.string.subs_inst_title),
            iconStart = Image(iconId = R.drawable.ic_24_instagram, tint = Color.Unspecified),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = OpenInstagramAction(settingsFragment),
            modifier = Modifier.background(DomTheme.colors.white)
        )
        ItemText(
            title = stringResource(id = R.string.subs_youtube_title),
            iconStart = Image(iconId = R.drawable.ic_24_youtube, tint = Color.Unspecified),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = OpenYoutubeAction(settingsFragment),
            modifier = Modifier.background(DomTheme.colors.white)
        )
        ItemText(
            title = stringResource(id = R.string.subs_telegram_title),
            iconStart = Image(iconId = R.drawable.ic_24_telegram, tint = Color.Unspecified),
            iconEnd = Image(iconId = R.drawable.ic_16_arrow_right, tint = DomTheme.colors.gray),
            onClick = OpenTelegramAction(settingsFragment),
            modifier = Modifier.background(DomTheme.colors.white)
        )
        // align overrides the column's Start alignment for this child only, so the logo is
        // centered. The 48.dp top padding sets it apart from the link rows.
        Image(
            painter = painterResource(id = R.drawable.dom_ria_logo),
            contentDescription = "domLogo",
            modifier =
                Modifier
                    .padding(top = 48.dp)
                    .align(Alignment.CenterHorizontally)
        )
        // The version text comes from the fragment rather than from the view model state, and it
        // is centered the same way as the logo.
        Text.Footnote(
            text = settingsFragment.getAppVersion(),
            modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.CenterHorizontally),
        )
        // The spacer gives fixed empty space after the footnote, so at full scroll the version is
        // not flush with the bottom edge.
        Spacer(modifier = Modifier.height(48.dp))
    }
}
