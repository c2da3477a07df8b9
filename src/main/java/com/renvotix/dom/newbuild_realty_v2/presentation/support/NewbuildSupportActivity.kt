/*
 * Shows a Jetpack Compose support form for a new-build listing, covering consultation, visit
 * booking and plans reservation flows chosen through the view model. onCreate injects the factory,
 * initialises the view model from the intent extras and caches its entity; the composable
 * functions read both of these. Form fields, the selected date and the phone validity flag are
 * view model state, so typing and tab clicks recompose the screen. The submit button validates the
 * phone and then takes one of two paths. It either reserves a plan and always finishes with a
 * result code, or sends a request and finishes only when that request succeeds.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.support

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.util.showToast
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.input.InputMultiline
import com.renvotix.dom.composesystem.element.input.InputPhone
import com.renvotix.dom.composesystem.element.input.InputSingleline
import com.renvotix.dom.composesystem.element.tabs.ScrollableTabs
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.di.SupportComponent
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.util.setWhiteStatusBar
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerL
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerM
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerS
import com.renvotix.dom.newbuild_realty_v2.presentation.compose.PrivacyPolicy
import com.renvotix.dom.newbuild_realty_v2.presentation.support.NewbuildSupportViewModel.PlansReservationResult

class NewbuildSupportActivity : AppCompatActivity() {

    /**
     * Filled by the SupportComponent inject call in onCreate. The viewModel delegate's factory
     * producer reads this field on first access, so viewModel must not be touched before
     * injection.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access by the viewModels delegate and kept across configuration
     * changes, using the injected factory.
     */
    private val viewModel: NewbuildSupportViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Copied from viewModel.entity right after init in onCreate. Every composable here reads it,
     * so it has to be assigned before setContent composes anything.
     */
    private lateinit var entity: NewbuildSupportEntity

    /**
     * For plans reservation the title comes from the entity's reservation data, or an empty string
     * when that is null. Otherwise it is a string resource id chosen by the view model. The back
     * icon notifies the view model first and then runs the normal back handling.
     */
    @Composable
    fun TopBar() {
        TopBar(
            title = if (viewModel.isPlansReservation()) {
                entity.plansReservation?.title ?: ""
            } else {
                stringResource(viewModel.getTitle())
            },
            navigationIcon = @Composable {
                TopBarIconAction(
                    iconId = R.drawable.ic_24_back,
                    onClick = {
                        viewModel.onBackPressedEvent()
                        onBackPressed()
                    }
                )
            },
        )
    }

    @Composable
    fun PlansReservationInfo() {
        // Without reservation data the card is not drawn at all, and the caller's spacer still
        // follows.
        val plansReservation = entity.plansReservation ?: return
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomTheme.dimens.spacing_m)
                .clip(RoundedCornerShape(DomTheme.dimens.spacing_s))
                .background(DomTheme.colors.accent)
                .padding(DomTheme.dimens.spacing_m)
        ) {
            Text.TitleS(plansReservation.flatsFloor)
            VerticalSpacerS()
            // The floor number and the floor label are joined with a single space.
            Text.Body("${plansReservation.floor} ${getString(R.string.floor)}")
            VerticalSpacerS()
            // The square value fills the placeholder of the area-per-metre resource.
            Text.Body(stringResource(R.string.area_per_meter, plansReservation.square))
            VerticalSpacerS()
            Text.Body(plansReservation.price)
        }
    }

    /**
     * Card for visit bookings showing the sales office address and the chosen date.
     * selectedDateFormatted is state, so this text updates after a tab in Tabs is picked.
     */
    @Composable
    fun VisitInfo() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomTheme.dimens.spacing_m)
                .clip(RoundedCornerShape(DomTheme.dimens.spacing_s))
                .background(DomTheme.colors.accent)
                .padding(DomTheme.dimens.spacing_m)
        ) {
            Text.Body(stringResource(R.string.adress_department_sell))
            VerticalSpacerS()
            Text.TitleS(entity.newBuildAddress)
            VerticalSpacerM()
            Text.Body(stringResource(R.string.date_of_visit))
            VerticalSpacerS()
            Text.TitleS(viewModel.selectedDateFormatted.value)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Inputs() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(horizontal = DomTheme.dimens.spacing_m)
        ) {
            // Name field. KeyboardActions has no handlers, so the Next key keeps its default
            // behaviour.
            InputSingleline(
                value = viewModel.inputName.value,
                onValueChange = { viewModel.inputName.value = it },
                placeholder = stringResource(R.string.placeholder_name),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(),
                modifier = Modifier.fillMaxWidth()
            )
            VerticalSpacerM()
            // Any edit sets isPhoneValid back to true. This removes the isError outline as soon as
            // the user types, until a later validation marks the phone invalid.
            InputPhone(
                value = viewModel.inputPhone.value,
                onValueChange = {
                    viewModel.isPhoneValid.value = true
                    viewModel.inputPhone.value = it
                },
                isError = !viewModel.isPhoneValid.value,
                imeAction = ImeAction.Next,
                modifier = Modifier.fillMaxWidth()
            )
            // The free-text field is omitted for plans reservation. Its placeholder is a generic
            // prompt for consultation, or a visit hint that includes the new-build name.
            if (!viewModel.isPlansReservation()) {
                VerticalSpacerM()
                // Composition locals can only be read during composition, so they are captured
                // here for use later inside the Done action callback.
                val keyboardController = LocalSoftwareKeyboardController.current
                val focusManager = LocalFocusManager.current
                InputMultiline(
                    value = viewModel.inputText.value,
                    onValueChange = { viewModel.inputText.value = it },
                    placeholder = if (viewModel.isConsultationDomRia()) {
                        getString(R.string.provide_additional_information)
                    } else {
                        getString(R.string.hint_visit_comment, entity.newBuildName)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(132.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onAny = {
                            keyboardController?.hide()
                            focusManager.clearFocus(true)
                        }
                    )
                )
            }
        }
    }

    /**
     * Date picker for visits. The remember block returns the view model's own state object, so the
     * tabs and VisitInfo share one selection. A click writes the clicked item into that state and
     * then recomputes the formatted date that VisitInfo displays.
     */
    @Composable
    fun Tabs() {
        Text.Body(
            text = stringResource(R.string.choose_date),
            modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
        )
        ScrollableTabs(
            titles = viewModel.dates,
            state = remember { viewModel.selectedDate },
            edgePadding = DomTheme.dimens.spacing_m,
            onTabClick = {
                viewModel.selectedDate.value = it
                viewModel.updateSelectedDateFormatted()
            },
            modifier = Modifier.padding(top = DomTheme.dimens.spacing_m)
        )
    }

    /**
     * Working-hours banner. Each optional line is drawn only when its text is non-null and
     * non-empty. It is built as the day label, then the bullet string, then the hours; for
     * example, weekDays "9-18" renders as the weekday label, the bullet, then "9-18". With only a
     * title, as in the consultation case, the banner has a single line.
     */
    @Composable
    fun Header(
        title: String,
        weekDays: String? = null,
        saturday: String? = null,
        sunday: String? = null
    ) {
        val black = getString(R.string.black_bullet)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(DomTheme.colors.verification)
                .padding(DomTheme.dimens.spacing_m)
        ) {
            Text.Body(title)
            if (weekDays?.isNotEmpty() == true) {
                VerticalSpacerS()
                Text.TitleS(
                    text = getString(R.string.monday_to_friday) + black + weekDays
                )
            }
            if (saturday?.isNotEmpty() == true) {
                VerticalSpacerS()
                Text.TitleS(
                    text = getString(R.string.msg_newbuild_plans_consultation_saturday) + black + saturday
                )
            }
            if (sunday?.isNotEmpty() == true) {
                VerticalSpacerS()
                // The Sunday label is read from the common module's resources, not from this
                // module's R.
                Text.TitleS(
                    text = getString(com.renvotix.common.R.string.msg_newbuild_plans_consultation_sunday) + black + sunday
                )
            }
        }
    }

    @Composable
    fun Button() {
        // Spinner flag owned by this composable. It survives recomposition but is lost if the
        // activity is recreated.
        var showProgress by remember { mutableStateOf(false) }
        ButtonPrimary(
            onClick = {
                viewModel.validatePhone {
                    if (it) {
                        showProgress = true
                        // Every reservation outcome ends the screen through
                        // onPlansReservationSuccess, so the spinner is not switched off on this
                        // path.
                        if (entity.supportType == NewbuildSupportType.PLANS_RESERVATION) {
                            viewModel.onReservationButtonClick {
                                // Only SUCCESS returns RESULT_OK. An already reserved flat and any
                                // other result both return RESULT_CANCELED, each with its own
                                // message.
                                when (it) {
                                    PlansReservationResult.SUCCESS -> {
                                        onPlansReservationSuccess(
                                            R.string.reserve_success,
                                            RESULT_OK
                                        )
                                    }
                                    PlansReservationResult.ERROR_FLAT_RESERVED -> {
                                        onPlansReservationSuccess(
                                            R.string.already_reserved,
                                            RESULT_CANCELED
                                        )
                                    }
                                    else -> {
                                        onPlansReservationSuccess(
                                            R.string.str_error,
                                            RESULT_CANCELED
                                        )
                                    }
                                }
                            }
                        } else {
                            // The spinner is switched off first, then the toast and finish are
                            // posted to the main thread. On failure the screen stays open with the
                            // form still filled, so the user can submit again.
                            viewModel.onRequestButtonClick { isSuccess ->
                                showProgress = false
                                Handler(Looper.getMainLooper()).post {
                                    if (isSuccess) {
                                        showToast(getString(R.string.request_accepted))
                                        finish()
                                    } else {
                                        showToast(getString(R.string.operation_error))
                                    }
                                }
                            }
                        }
                    }
                }
            },
            text = stringResource(viewModel.getButtonText()),
            loading = showProgress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomTheme.dimens.spacing_m)
        )
    }

    /**
     * The order here matters. Injection fills viewModelFactory before viewModel is first accessed.
     * init reads the intent extras before entity is copied from the view model. Both are ready
     * before setContent builds the UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SupportComponent.create(
            providersFacade = (application as AppWithFacade).facade
        ).inject(this)
        setWhiteStatusBar(this)
        viewModel.init(intent.extras)
        entity = viewModel.entity
        setContent {
            DomTheme {
                Scaffold(
                    topBar = { TopBar() },
                    content = {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                        ) {
                            // Consultation screens show a not-working notice built from the name
                            // and notWorkingDate, instead of the weekly hours.
                            if (viewModel.isConsultationDomRia()) {
                                Header(
                                    title = getString(
                                        R.string.newbuild_not_working,
                                        entity.newBuildName,
                                        entity.notWorkingDate
                                    )
                                )
                            } else {
                                Header(
                                    title = getString(
                                        R.string.newbuild_working_time_title,
                                        entity.newBuildName
                                    ),
                                    weekDays = entity.workingHoursWorkingDays,
                                    saturday = entity.workingHoursSaturday,
                                    sunday = entity.workingHoursSunday
                                )
                            }
                            // Date tabs appear only for visit bookings. Below the inputs, the
                            // visit card or the reservation card follows by type, and consultation
                            // gets neither.
                            if (viewModel.isVisitNewBuild()) {
                                VerticalSpacerL()
                                Tabs()
                            }
                            VerticalSpacerM()
                            Inputs()
                            VerticalSpacerM()
                            if (viewModel.isVisitNewBuild()) {
                                VisitInfo()
                                VerticalSpacerL()
                            } else if (viewModel.isPlansReservation()) {
                                PlansReservationInfo()
                                VerticalSpacerL()
                            }
                            Box(
                                contentAlignment = Alignment.TopStart,
                                modifier = Modifier
                                    .padding(horizontal = DomTheme.dimens.spacing_m)
                            ) {
                                PrivacyPolicy(this@NewbuildSupportActivity)
                            }
                            VerticalSpacerM()
                            Button()
                            VerticalSpacerM()
                        }
                    }
                )
            }
        }
    }

    /**
     * Called for every reservation outcome, not only success; the caller chooses the message and
     * result code. Posting to the main looper runs the toast, setResult and finish on the main
     * thread, whichever thread delivered the result. The empty Intent carries no extras, so the
     * caller receives only the result code.
     */
    private fun onPlansReservationSuccess(textRes: Int, resultCode: Int) {
        Handler(Looper.getMainLooper()).post {
            showToast(getString(textRes))
            setResult(resultCode, Intent())
            finish()
        }
    }
}
