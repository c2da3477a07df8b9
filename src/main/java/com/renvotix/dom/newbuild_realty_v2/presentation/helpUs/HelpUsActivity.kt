/*
 * Shows a Compose feedback form for one new-build project, with name, phone and comment fields, a
 * privacy notice and a send button. The activity reads the project id and name from its launching
 * intent and sends view analytics in onCreate. All form text and validity flags live in
 * HelpUsViewModel, and the fields read and write that state directly. Pressing send logs an event
 * and asks the view model to validate, and feedback is submitted only when validation passes;
 * success closes the screen with a toast, and failure shows an error toast and keeps the form
 * open.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.helpUs

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

import com.renvotix.common.R
import com.renvotix.common.events.Event717
import com.renvotix.common.events.Event942
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.showToast
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.input.InputMultiline
import com.renvotix.dom.composesystem.element.input.InputPhone
import com.renvotix.dom.composesystem.element.input.InputSingleline
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.di.HelpUsComponent
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.util.setWhiteStatusBar
import com.renvotix.dom.newbuild_realty_v2.presentation.compose.PrivacyPolicy

class HelpUsActivity : AppCompatActivity() {

    /**
     * The delegate is lazy and its lambda reads viewModelFactory, so viewModel must not be touched
     * before injection in onCreate, or the lateinit field throws.
     */
    private val viewModel by viewModels<HelpUsViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays 0 when the intent has no "newbuild_id" extra, and that 0 is then passed to both events
     * and to sendFeedback.
     */
    private var newBuildId: Int = 0
    /**
     * Kept non-null so the comment placeholder always gets a string to format.
     */
    private var newBuildName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any composable or handler can reach viewModel, which meets the lazy
        // factory's requirement.
        HelpUsComponent.create((application as AppWithFacade).facade).inject(this)

        newBuildId = intent.getIntExtra("newbuild_id", 0)
        newBuildName = intent.getStringExtra("newbuild_name").orEmpty()

        setWhiteStatusBar(this)
        // These analytics calls do not check savedInstanceState, so they fire each time the
        // activity is created.
        EventSender.sendAnalytic("send_review_viewed")
        EventSender.send(Event717.Builder().build())
        EventSender.send(Event942
            .Builder()
            .setNewbuildId(newBuildId)
            .setActionBlock(Event942.ActionBlock.WRITE_US.event)
            .build())

        setContent {
            DomTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(DomTheme.colors.white),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The top bar sits outside Content's scrolling column, so it stays fixed while
                    // the form scrolls; its back icon goes through onBackPressed like the system
                    // back key.
                    TopBar(
                        title = stringResource(id = R.string.callback_feedback),
                        navigationIcon = {
                            TopBarIconAction(
                                iconId = R.drawable.ic_24_back,
                                onClick = { onBackPressed() }
                            )
                        })
                    Content()
                }
            }
        }
    }

    @Composable
    fun Content() {
        // The form scrolls vertically when it is taller than the space left under the top bar.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = DomTheme.dimens.spacing_m
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            Name()
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            Phone()
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            Comment()
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            PrivacyPolicy(this@HelpUsActivity)
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            Button()
        }
    }

    @Composable
    fun Name() {
        // remember keeps the same view-model state object across recompositions, and reading
        // name.value makes this field recompose when onValueChange writes a new value.
        val name = remember { viewModel.userName }
        InputSingleline(
            modifier = Modifier.fillMaxWidth(),
            value = name.value,
            onValueChange = {
                viewModel.userName.value = it
            },
            placeholder = stringResource(R.string.help_us_input_name),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions()
        )
    }

    @Composable
    fun Phone() {
        val phone = remember { viewModel.userPhone }
        // Each edit sets isPhoneValid back to true before it stores the text, so an error shown
        // after a failed validation clears as soon as the user types.
        InputPhone(
            modifier = Modifier.fillMaxWidth(),
            value = phone.value,
            onValueChange = {
                viewModel.isPhoneValid.value = true
                viewModel.userPhone.value = it
            },
            isError = !viewModel.isPhoneValid.value,
            imeAction = ImeAction.Next
        )
    }

    @Composable
    fun Comment() {
        val keyboardController = LocalSoftwareKeyboardController.current
        val comment = remember { viewModel.comment }
        // As with the phone field, typing clears the comment error flag, and the error text
        // appears only while isCommentValid is false. The placeholder is built with getString,
        // with newBuildName formatted in.
        InputMultiline(
            modifier = Modifier.fillMaxWidth(),
            value = comment.value,
            onValueChange = {
                viewModel.isCommentValid.value = true
                viewModel.comment.value = it
            },
            error = if (!viewModel.isCommentValid.value) {
                stringResource(R.string.describe_more_detailed)
            } else {
                null
            },
            placeholder = getString(R.string.hint_visit_comment, newBuildName),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onAny = {
                keyboardController?.hide()
            })
        )
    }

    @Composable
    fun Button() {
        // The loading flag lives only in this composable's remembered state and not in the view
        // model, so it is not kept when the activity is recreated.
        val isLoadingState = remember { mutableStateOf(false) }
        // The SEND event is logged on every tap, before validation, so taps that fail validation
        // are counted too.
        ButtonPrimary(
            modifier = Modifier.fillMaxWidth(),
            loading = isLoadingState.value,
            text = stringResource(id = R.string.send_newbuild),
            onClick = {
                EventSender.send(Event942
                    .Builder()
                    .setNewbuildId(newBuildId)
                    .setActionBlock(Event942.ActionBlock.SEND.event)
                    .build())
                viewModel.validate { isValid ->
                    if (isValid) {
                        // The flag is set before the request so the button shows loading, and the
                        // callback clears it whatever the result.
                        isLoadingState.value = true
                        viewModel.sendFeedback(newBuildId) { result ->
                            isLoadingState.value = false
                            if (result) {
                                EventSender.sendAnalytic("send_review_successful_sent")
                                // finish only asks for the activity to close, so the toast that
                                // follows can still use this activity as its context.
                                finish()
                                this@HelpUsActivity.showToast(getString(R.string.help_us_success_text))
                            } else {
                                // On failure the activity stays open with the entered values, so
                                // the user can tap send again.
                                this@HelpUsActivity.showToast(getString(R.string.operation_error))
                            }
                        }
                    }
                }
            }
        )
    }

}
