/*
 * Shows a block where the user picks Viber or Email for notifications, then enters a phone number
 * or an email address and subscribes. The public composable keeps the text and error states and a
 * reference to the view model's channel state, and uses that state to pick one of the two private
 * forms. Each form trims and checks its input against a pattern when the button is clicked. It
 * then shows an error or calls subscribeOnNotification with a mode number, and reads the view
 * model's subscribedOnActiveState to show an "already subscribed" or a success message. Choosing a
 * channel also sends an analytics event and calls the matching callback.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.renvotix.common.GlobalConstants
import com.renvotix.common.events.EventSender
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.input.InputSingleline
import com.renvotix.dom.composesystem.element.privacypolicy.PrivacyPolicy
import com.renvotix.dom.composesystem.element.select.Select
import com.renvotix.dom.composesystem.element.select.SelectModel
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeOnState
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeOnState.SubscribeOnStateDefault
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeOnState.SubscribeOnStateEmail
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeOnState.SubscribeOnStateViber
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerM

/**
 * Channel buttons on top, then the form for the current channel state. The phone and email states
 * live here and not in the forms, so text typed in one form is kept when the user switches to the
 * other channel and back.
 */
@Composable
fun NotificationSubscription(
    viewModel: NotificationSubscriptionViewModel,
    title: String,
    onClickPrivacyPolicy: (policyUrl: String) -> Unit,
    onClickViber: () -> Unit,
    onClickEmail: () -> Unit
) {
    // remember keeps the view model's own state object, not a copy, so writing
    // subscribeOnStateRemember.value below changes viewModel.subscribeOnActiveState as well.
    val subscribeOnStateRemember = remember { viewModel.subscribeOnActiveState }
    // Filled once from the view model on the first composition; later changes in the view model do
    // not update the field.
    val emailRemember = remember { mutableStateOf(viewModel.getUserEmail()) }
    // An empty string means no error. Each edit in the field resets it to empty.
    val emailErrorRemember = remember { mutableStateOf("") }
    val phoneRemember = remember { mutableStateOf(viewModel.getUserPhone()) }
    val phoneErrorRemember = remember { mutableStateOf("") }

    DomTheme {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.verification))
                .padding(horizontal = DomTheme.dimens.spacingM, vertical = DomTheme.dimens.spacingL)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text.TitleM(text = title)
            VerticalSpacerM()

            // Matches neither list entry, so neither channel button is highlighted until the user
            // taps one.
            val defaultModel = SelectModel(title = "", value = SubscribeOnStateDefault)
            val list = listOf(
                SelectModel(title = "Viber", iconId = R.drawable.ic_16_viber, value = SubscribeOnStateViber),
                SelectModel(title = "Email", iconId = R.drawable.ic_16_mail, value = SubscribeOnStateEmail)
            )
            // Remembered for as long as this Column stays composed.
            val selectedItem = remember { mutableStateOf<SelectModel<out SubscribeOnState>>(defaultModel) }

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(DomTheme.dimens.spacingS),
                verticalAlignment = Alignment.Top
            ) {
                list.forEachIndexed { index, model ->
                    Select(
                        modifier = Modifier
                            .weight(1f),
                        title = model.title,
                        iconId = model.iconId,
                        selected = selectedItem.value == model,
                        onClick = {
                            selectedItem.value = list[index]
                            subscribeOnStateRemember.value = selectedItem.value.value

                            when (subscribeOnStateRemember.value) {

                                // The two list entries carry only Viber or Email, so clicks never
                                // reach this branch.
                                SubscribeOnStateDefault -> {}

                                SubscribeOnStateViber -> {
                                    EventSender.sendAnalytic("click_viber_newbuild")
                                    onClickViber()
                                }

                                SubscribeOnStateEmail -> {
                                    EventSender.sendAnalytic("click_email_newbuild")
                                    onClickEmail()
                                }
                            }
                        }
                    )
                }
            }

            // The form follows the shared view model state, not selectedItem. If that state
            // already holds Viber or Email, the matching form shows even while no button is
            // highlighted.
            when (subscribeOnStateRemember.value) {
                SubscribeOnStateDefault -> {}
                SubscribeOnStateViber -> SubscribesUiViber(
                    viewModel,
                    phoneRemember,
                    phoneErrorRemember,
                    onClickPrivacyPolicy
                )

                SubscribeOnStateEmail -> SubscribesUiEmail(
                    viewModel,
                    emailRemember,
                    emailErrorRemember,
                    onClickPrivacyPolicy
                )
            }
        }
    }
}

/**
 * Email form. It has an input, the privacy link for logged-out users, a subscribe button, and a
 * status message driven by the view model's email flags.
 */
@Composable
private fun SubscribesUiEmail(
    model: NotificationSubscriptionViewModel,
    emailRemember: MutableState<String>,
    emailErrorRemember: MutableState<String>,
    onClickPrivacyPolicy: (policyUrl: String) -> Unit
) {
    // Can be null, which is why hide() is called with a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    InputSingleline(
        value = emailRemember.value,
        onValueChange = {
            emailRemember.value = it
            emailErrorRemember.value = ""
        },
        placeholder = stringResource(id = R.string.enter_email),
        modifier = Modifier
            .padding(top = DomTheme.dimens.spacingM)
            .fillMaxWidth(),
        error = emailErrorRemember.value,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboard?.hide()
                focusManager.clearFocus(true)
            }
        )
    )

    Spacer(modifier = Modifier.height(DomTheme.dimens.spacingM))

    // The privacy policy link is shown only when isUserLoggedIn() returns false.
    if (!model.isUserLoggedIn()) {
        PrivacyPolicy(
            modifier = Modifier.padding(bottom = DomTheme.dimens.spacingS),
            onClick = onClickPrivacyPolicy
        )
    }

    // Resolved during composition because stringResource is composable and cannot be called inside
    // the onClick lambda.
    val wrongEmailText = stringResource(id = R.string.wrong_email)

    ButtonSecondary(
        text = stringResource(id = R.string.subscribe),
        modifier = Modifier.fillMaxWidth(),
        onClick = {
            if (GlobalConstants.EMAIL_PATTERN.matches(emailRemember.value.trim()).not()) {
                // On invalid input, shows the error and sets both email flags to false, so neither
                // status message below is shown.
                emailErrorRemember.value = wrongEmailText
                model.subscribedOnActiveState.value =
                    model.subscribedOnActiveState.value.copy(email = false, emailEarlier = false)
                // Returns before subscribeOnNotification, so input that fails the pattern is never
                // sent.
                return@ButtonSecondary
            }

            emailErrorRemember.value = ""
            model.subscribeOnNotification(
                mode = 1,
                recipient = emailRemember.value.trim()
            )
        }
    )

    // emailEarlier is checked first. When both flags are true, the "subscribed earlier" text is
    // shown instead of the success text.
    if (model.subscribedOnActiveState.value.emailEarlier) {
        Text.Body(
            text = stringResource(id = R.string.subscribed_earlier_newbuildings),
            modifier = Modifier.padding(top = DomTheme.dimens.spacingM)
        )
    } else if (model.subscribedOnActiveState.value.email) {
        Text.Body(
            text = stringResource(id = R.string.subscribed_success_newbuildings),
            modifier = Modifier.padding(top = DomTheme.dimens.spacingM)
        )
    }
}

/**
 * Viber form. It works like the email form but uses the phone state, PHONE_PATTERN_UKRAINE, mode 3
 * and the viber flags.
 */
@Composable
private fun SubscribesUiViber(
    model: NotificationSubscriptionViewModel,
    phoneRemember: MutableState<String>,
    phoneErrorRemember: MutableState<String>,
    onClickPrivacyPolicy: (policyUrl: String) -> Unit
) {
    // May be null; the onDone handler calls hide() with a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    InputSingleline(
        value = phoneRemember.value,
        onValueChange = {
            phoneRemember.value = it
            phoneErrorRemember.value = ""
        },
        placeholder = stringResource(id = R.string.enter_phone),
        modifier = Modifier
            .padding(top = DomTheme.dimens.spacingM)
            .fillMaxWidth(),
        error = phoneErrorRemember.value,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboard?.hide()
                focusManager.clearFocus(true)
            }
        )
    )

    // A fixed 16.dp here, while the email form uses DomTheme.dimens.spacingM at the same place.
    Spacer(modifier = Modifier.height(16.dp))

    // The privacy link is shown only to users who are not logged in.
    if (!model.isUserLoggedIn()) {
        PrivacyPolicy(
            modifier = Modifier.padding(bottom = DomTheme.dimens.spacingS),
            onClick = onClickPrivacyPolicy
        )
    }

    // Read during composition so the click lambda can use it.
    val wrongPhoneText = stringResource(id = R.string.wrong_phone)

    ButtonSecondary(
        text = stringResource(id = R.string.subscribe),
        modifier = Modifier.fillMaxWidth(),
        onClick = {
            if (GlobalConstants.PHONE_PATTERN_UKRAINE.matches(phoneRemember.value.trim()).not()) {
                // On a phone number that fails the pattern, shows the error and sets both viber
                // flags to false, which hides any status message.
                phoneErrorRemember.value = wrongPhoneText
                model.subscribedOnActiveState.value =
                    model.subscribedOnActiveState.value.copy(viber = false, viberEarlier = false)
                // Stops the click before the subscription request, so only input that passes the
                // pattern reaches subscribeOnNotification.
                return@ButtonSecondary
            }

            phoneErrorRemember.value = ""
            model.subscribeOnNotification(
                mode = 3,
                recipient = phoneRemember.value.trim()
            )
        }
    )

    // viberEarlier takes priority: if both flags are true, only the "subscribed earlier" text is
    // shown.
    if (model.subscribedOnActiveState.value.viberEarlier) {
        Text.Body(
            text = stringResource(id = R.string.subscribed_earlier_newbuildings),
            modifier = Modifier.padding(top = DomTheme.dimens.spacingM)
        )
    } else if (model.subscribedOnActiveState.value.viber) {
        Text.Body(
            text = stringResource(id = R.string.subscribed_success_newbuildings),
            modifier = Modifier.padding(top = DomTheme.dimens.spacingM)
        )
    }
}
