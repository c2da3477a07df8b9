/*
 * Shows the general plan of one newbuild in Compose, driven by a view model shared with the host
 * activity. Arguments read in onCreate pick the newbuild and its section, release and room
 * filters, and the first creation asks the view model to load it. onViewCreated collects the
 * loaded result to build connectWithUser and turns the view model's messages into toasts. The
 * composables render loading, content, plan blocks and the subscription form, while click classes
 * in the same package call back into this fragment's internal members. Shared preferences supply
 * the user id, web client id, stored email and tooltip flag, and the companion builds instances
 * and validates and sends subscriptions.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renvotix.common.GlobalConstants
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.constants.CommunicationChannel
import com.renvotix.common.events.Event841
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.core.Icon16
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.dom.composesystem.element.input.InputPhone
import com.renvotix.dom.composesystem.element.input.InputSingleline
import com.renvotix.dom.composesystem.element.select.Select
import com.renvotix.dom.composesystem.element.skeleton.SkeletonFull
import com.renvotix.dom.composesystem.element.skeleton.SkeletonShort
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleL
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.template.SellerInfo
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.di.GeneralPlanningNewbuildComponent
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeOnState
import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning
import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanBlock
import com.renvotix.dom.util.clickableSingle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * General plan of one newbuild: its header, metro, purchase terms, plan blocks, developer and
 * subscription. Hosted by GeneralPlanningNewbuildActivity; the filter and plan-list screens are
 * added on top of it in the same container.
 */
class GeneralPlanningNewbuildFragment : Fragment() {

    /**
     * Set by the component in onAttach; the viewModel delegate reads it lazily, so viewModel must
     * not be touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so one instance is shared with the other fragments of that activity
     * and outlives this fragment's recreation.
     */
    internal val viewModel: GeneralPlanningNewbuildViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Stays 0 when no arguments are set; read by the load request, the subscription request and
     * the analytics event.
     */
    internal var newbuildId = 0
    private var sectionValue: String? = null
    private var releaseValue: String? = null
    private var roomValue: String? = null

    /**
     * Built once the newbuild has loaded; the call and request buttons do nothing before that.
     */
    internal var connectWithUser: ConnectWithUser? = null

    /**
     * Looked up anew on every access through requireContext, so it throws if the fragment is not
     * attached.
     */
    private val preferences
        get() = requireContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here, before onCreate, gives viewModelFactory a value before onCreate first
        // reads viewModel. The cast throws ClassCastException if the application does not
        // implement AppWithFacade.
        GeneralPlanningNewbuildComponent.create(
            (requireActivity().application as AppWithFacade).facade
        ).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their defaults: newbuildId 0 and all three filters
        // null. getString also yields null for a filter that was stored as null.
        arguments?.let {
            newbuildId = it.getInt(NEWBUILD_ID)
            sectionValue = it.getString(SECTION_VALUE)
            releaseValue = it.getString(RELEASE_VALUE)
            roomValue = it.getString(ROOM_VALUE)
        }
        // Loads only when there is no saved state; when the fragment is recreated with saved state
        // the request is not repeated and the activity-scoped view model is relied on to hold the
        // earlier result.
        if (savedInstanceState == null) {
            viewModel.getNewbuildRealty(
                requireContext(),
                newbuildId,
                getUserId(),
                getWebClientId(),
                sectionValue,
                releaseValue,
                roomValue
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Returns a ComposeView instead of inflating a layout, so the whole screen is Compose.
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed, so the UI is torn
            // down with each view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DomTheme {
                    GeneralPlanningNewbuildContent(this@GeneralPlanningNewbuildFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and start again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull skips the empty state; each non-null result rebuilds connectWithUser,
            // so the call and request buttons always use the newest loaded newbuild.
            viewModel.newbuildRealty.filterNotNull().collect {
                connectWithUser = viewModel.buildConnectWithUser(requireActivity(), it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // requireContext is read per message inside the view's scope, while the fragment is
            // attached; each message gets a new ShowToastOnAttach.
            viewModel.toastMessagesFlow.collect { ShowToastOnAttach(requireContext(), this@GeneralPlanningNewbuildFragment).invoke(it) }
        }
    }

    @Composable
    fun LoadingScreen() {
        // Four skeleton bars, short and full in turn, on a white background with even spacing.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DomTheme.colors.white)
                .padding(DomTheme.dimens.spacing_m),
            verticalArrangement = Arrangement.spacedBy(DomTheme.dimens.spacing_m),
        ) {
            SkeletonShort()
            SkeletonFull()
            SkeletonShort()
            SkeletonFull()
        }
    }

    @Composable
    fun ContentScreen(planning: GeneralPlanning) {
        // Scaffold's paddingValues are handed to the list so its content is laid out below the top
        // bar.
        Scaffold(
            topBar = { PlanningTopBar(planning, this).Content() }
        ) { paddingValues ->
            PlanningListWithContactButtons(planning, this, paddingValues)
        }
    }

    @Composable
    fun SellerInfoItem(planning: GeneralPlanning) {
        // Tapping the seller block opens the developer page through DeveloperPageClick; the
        // trailing lambda supplies the details shown inside it.
        SellerInfo(
            sellerInfo = planning.developerInfo.sellerInfo,
            modifier = Modifier.padding(top = DomTheme.dimens.spacing_l),
            sellerInfoClick = DeveloperPageClick(this, planning).onClickAction
        ) {
            SellerInfoDetails(planning, this@GeneralPlanningNewbuildFragment)
        }
    }

    /**
     * One block of plans in a row, with a link to the block's full list.
     */
    @Composable
    fun PlanningBlock(blockUi: PlanBlock, firstTradingFloorDate: String, onAskPriceClick: () -> Unit) {
        Column(
            modifier = Modifier.padding(top = DomTheme.dimens.spacing_l),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text.TitleL(
                text = blockUi.name,
                modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
            )
            // The date line and its spacer appear only for a non-empty date, so an empty string
            // leaves no gap under the title.
            if (firstTradingFloorDate.isNotEmpty()) {
                Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_xs))
                Text.Footnote(
                    text = firstTradingFloorDate,
                    modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m),
                    color = DomTheme.colors.gray
                )
            }
            LazyRow(
                contentPadding = PaddingValues(DomTheme.dimens.spacing_m),
                horizontalArrangement = Arrangement.spacedBy(DomTheme.dimens.spacing_m),
            ) {
                // Each plan becomes a 280 dp card; the state line shows the leased text once
                // construction has ended, otherwise the formatted end date.
                items(blockUi.plans) { plan ->
                    PlanningItem(
                        imageUrl = plan.photoUrl,
                        priceUah = plan.fullAreaPriceFormat,
                        priceUahPerM = plan.areaPriceFormat,
                        priceUsd = plan.fullAreaPriceUsdFormat,
                        priceUsdPerM = plan.areaPriceUsdFormat,
                        state = if (plan.isConstructionEnded) stringResource(R.string.leased)
                        else plan.constructionEndFormated.asString(),
                        area = plan.area,
                        tag = plan.titleFlatsInSelling,
                        isFavourite = plan.inNotepad,
                        modifier = Modifier
                            .width(280.dp)
                            .clickableSingle {
                                // A planId that does not parse as an Int is passed as 0, the same
                                // rule the notepad toggle uses.
                                viewModel.openNewbuildPlansActivity(
                                    context = requireContext(),
                                    planId = plan.planId.toIntOrNull() ?: 0,
                                    sectionId = plan.sectionId,
                                    newbuildId = plan.newbuildId
                                )
                            },
                        onClickFavourite = PlanNotepadToggleClick(plan, this@GeneralPlanningNewbuildFragment).onClickAction
                    )
                }
            }
            // The link runs the caller's onAskPriceClick, so what it opens is decided by the
            // caller, not by this block.
            Link(
                text = stringResource(R.string.go_to_plans),
                endIcon = com.renvotix.resources.R.drawable.ic_16_arrow_right,
                modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m),
                onClick = onAskPriceClick
            )
        }
    }

    /**
     * News subscription by Viber or email, sent through this screen's view model.
     */
    @Composable
    fun SubscribesUi(title: String, scrollState: LazyListState) {
        // The scope belongs to this composable, so scrolls launched by the submit actions are
        // cancelled when it leaves the composition.
        val localScope = rememberCoroutineScope()
        val keyboard = LocalSoftwareKeyboardController.current
        // remember keeps the view model's own state object, so the chosen channel lives in the
        // view model and the two Select buttons and click classes all change that one state.
        val subscribeOnStateRemember = remember { viewModel.subscribeOnActiveState }
        // The email field starts with the stored user email, or empty when none is stored; the
        // phone field always starts empty.
        val emailRemember = remember { mutableStateOf(preferences.getString("user_email", "") ?: "") }
        // An empty error string means no error; the phone field derives isError from it and the
        // email field turns it into a null error.
        val emailErrorRemember = remember { mutableStateOf("") }
        val phoneRemember = remember { mutableStateOf("") }
        val phoneErrorRemember = remember { mutableStateOf("") }
        // Read on every recomposition, so the status text follows the view model's current
        // subscribed flags.
        val subscribed = viewModel.subscribedOnActiveState.value

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(DomTheme.colors.verification_light)
                .padding(horizontal = DomTheme.dimens.spacing_m, vertical = DomTheme.dimens.spacing_l),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text.TitleM(text = stringResource(R.string.subscribe_and_receive_updates_from, title))
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            Row(horizontalArrangement = Arrangement.spacedBy(DomTheme.dimens.spacing_s)) {
                Select(
                    title = "Viber",
                    modifier = Modifier.weight(1f),
                    selected = subscribeOnStateRemember.value == SubscribeOnState.SubscribeOnStateViber,
                    iconId = R.drawable.ic_16_viber,
                    onClick = ViberSubscribeClick(subscribeOnStateRemember, this@GeneralPlanningNewbuildFragment, localScope, scrollState)
                )
                Select(
                    title = "Email",
                    modifier = Modifier.weight(1f),
                    selected = subscribeOnStateRemember.value == SubscribeOnState.SubscribeOnStateEmail,
                    iconId = R.drawable.ic_16_mail,
                    onClick = EmailSubscribeClick(subscribeOnStateRemember, this@GeneralPlanningNewbuildFragment, localScope, scrollState)
                )
            }
            // Default shows only the two channel buttons; choosing a channel adds its input,
            // submit button and status text below them.
            when (subscribeOnStateRemember.value) {
                SubscribeOnState.SubscribeOnStateDefault -> {}
                SubscribeOnState.SubscribeOnStateViber -> {
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                    // The keyboard's Done action and the button are separate handlers given the
                    // same field state, keyboard, scope and scroll state.
                    InputPhone(
                        value = phoneRemember.value,
                        onValueChange = PhoneInputChanged(phoneRemember, phoneErrorRemember),
                        modifier = Modifier.fillMaxWidth(),
                        isError = phoneErrorRemember.value.isNotEmpty(),
                        error = phoneErrorRemember.value,
                        keyboardActions = KeyboardActions(
                            onDone = ViberKeyboardAction(keyboard, localScope, phoneRemember, phoneErrorRemember, this@GeneralPlanningNewbuildFragment, scrollState)
                        )
                    )
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                    ButtonSecondary(
                        text = stringResource(R.string.subscribe),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = ViberSubmitAction(keyboard, localScope, phoneRemember, phoneErrorRemember, this@GeneralPlanningNewbuildFragment, scrollState)
                    )
                    SubscribedText(earlier = subscribed.viberEarlier, success = subscribed.viber)
                }
                SubscribeOnState.SubscribeOnStateEmail -> {
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                    // ImeAction.Done puts a Done key on the keyboard, which is what triggers
                    // onDone here.
                    InputSingleline(
                        value = emailRemember.value,
                        onValueChange = EmailInputChanged(emailRemember, emailErrorRemember),
                        placeholder = stringResource(R.string.enter_email),
                        modifier = Modifier.fillMaxWidth(),
                        error = emailErrorRemember.value.ifEmpty { null },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = EmailKeyboardAction(keyboard, localScope, emailRemember, emailErrorRemember, this@GeneralPlanningNewbuildFragment, scrollState)
                        )
                    )
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                    ButtonSecondary(
                        text = stringResource(R.string.subscribe),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = EmailSubmitAction(keyboard, localScope, emailRemember, emailErrorRemember, this@GeneralPlanningNewbuildFragment, scrollState)
                    )
                    SubscribedText(earlier = subscribed.emailEarlier, success = subscribed.email)
                }
            }
        }
    }

    @Composable
    private fun SubscribedText(earlier: Boolean, success: Boolean) {
        // Nothing is shown when neither flag is set; when both are set the already-subscribed text
        // wins over the success text.
        if (earlier || success) {
            Text.Body(
                text = stringResource(
                    if (earlier) R.string.subscribed_earlier_newbuildings else R.string.subscribed_success_newbuildings
                ),
                modifier = Modifier.padding(top = DomTheme.dimens.spacing_m)
            )
        }
    }

    /**
     * Blank parts are dropped before joining, so no doubled separators appear. E.g. with a blank
     * area, city, street and metro give three parts and two separators; all four blank give an
     * empty string.
     */
    internal fun formatAddress(planning: GeneralPlanning): String =
        listOf(planning.cityName, planning.area, planning.street, planning.nearestMetroStation)
            .filter { it.isNotBlank() }
            .joinToString(getString(R.string.black_bullet))

    /**
     * A missing key reads as false, so the tooltip is due on the first run and stays due until
     * tooltipShown stores the flag.
     */
    internal fun isNeedShowFilterTooltip(): Boolean = !preferences.getBoolean(FILTER_TOOLTIP_SHOWN, false)

    internal fun tooltipShown() {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // following isNeedShowFilterTooltip already returns false.
        preferences.edit().putBoolean(FILTER_TOOLTIP_SHOWN, true).apply()
    }

    internal fun sendSubscribeClickEvent(communicationChannel: CommunicationChannel) {
        // Sends this screen's newbuildId, 0 without arguments, with page set to 2 and the channel
        // passed in.
        EventSender.send(
            Event841.Builder()
                .setNewBuildId(newbuildId)
                .setPage(2)
                .setCommunicationChannel(communicationChannel)
                .build()
        )
    }

    /**
     * Does nothing offline or when no activity handles web pages.
     */
    internal fun openWebActivity(url: String, title: String) {
        if (!NetworkMonitor.isOnline()) return
        val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
        // resolveActivity yields null when no activity handles this action, and then nothing is
        // started.
        val componentName: ComponentName? = intent.resolveActivity(requireActivity().packageManager)
        if (componentName != null) {
            intent.putExtra("request_url", url)
            intent.putExtra("window_title", title)
            // REORDER_TO_FRONT brings an existing web activity forward instead of stacking a new
            // one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(intent)
        }
    }

    /**
     * 0 when no user id is stored, which getWebClientId treats as a guest.
     */
    internal fun getUserId(): Int = preferences.getInt("user_id", 0)

    /**
     * Guests are known to the server by the stored web client id; logged-in users send none.
     */
    internal fun getWebClientId(): String =
        if (getUserId() > 0) "" else preferences.getString("webClientID", "0") ?: "0"

    companion object {
        private const val PREFERENCES = "com.renvotix.dom_preferences"
        private const val FILTER_TOOLTIP_SHOWN = "general_planning_filter_tooltip_shown"
        private const val NEWBUILD_ID = "newbuild_id"
        private const val SECTION_VALUE = "section_value"
        private const val RELEASE_VALUE = "release_value"
        private const val ROOM_VALUE = "room_value"

        /**
         * The values go into the arguments Bundle so they survive recreation; onCreate reads them
         * back under the same keys, and null filters stay null.
         */
        @JvmStatic
        fun newInstance(
            newbuildId: Int,
            sectionValue: String?,
            releaseValue: String?,
            roomValue: String?
        ): GeneralPlanningNewbuildFragment = GeneralPlanningNewbuildFragment().apply {
            arguments = Bundle().apply {
                putInt(NEWBUILD_ID, newbuildId)
                putString(SECTION_VALUE, sectionValue)
                putString(RELEASE_VALUE, releaseValue)
                putString(ROOM_VALUE, roomValue)
            }
        }

        /**
         * Mode 1 of the news subscription. A malformed email only shows the error under the field.
         */
        fun subscribeEmail(
            keyboard: SoftwareKeyboardController?,
            localScope: CoroutineScope,
            emailRemember: MutableState<String>,
            emailErrorRemember: MutableState<String>,
            fragment: GeneralPlanningNewbuildFragment,
            scrollState: LazyListState,
        ) {
            subscribe(1, GlobalConstants.EMAIL_PATTERN, R.string.wrong_email, keyboard, localScope, emailRemember, emailErrorRemember, fragment, scrollState)
        }

        /**
         * Mode 3 of the news subscription, with a Ukrainian phone number.
         */
        fun subscribeViber(
            keyboard: SoftwareKeyboardController?,
            localScope: CoroutineScope,
            phoneRemember: MutableState<String>,
            phoneErrorRemember: MutableState<String>,
            fragment: GeneralPlanningNewbuildFragment,
            scrollState: LazyListState,
        ) {
            subscribe(3, GlobalConstants.PHONE_PATTERN_UKRAINE, R.string.wrong_phone, keyboard, localScope, phoneRemember, phoneErrorRemember, fragment, scrollState)
        }

        /**
         * Shared by both channels: the input is checked first, and only a match clears the error,
         * hides the keyboard, sends the request and scrolls.
         */
        private fun subscribe(
            mode: Int,
            pattern: Regex,
            errorId: Int,
            keyboard: SoftwareKeyboardController?,
            localScope: CoroutineScope,
            valueRemember: MutableState<String>,
            errorRemember: MutableState<String>,
            fragment: GeneralPlanningNewbuildFragment,
            scrollState: LazyListState,
        ) {
            // The trimmed value is what is matched and sent, while the field keeps the text as
            // typed; e.g. an email with surrounding spaces is sent without them.
            val value = valueRemember.value.trim()
            // Regex.matches needs the whole value to match the pattern, not just a part of it.
            if (!pattern.matches(value)) {
                // On failure the field shows the error, the keyboard stays open and nothing is
                // sent.
                errorRemember.value = fragment.getString(errorId)
                return
            }
            // Clearing first removes an error left over from an earlier failed try.
            errorRemember.value = ""
            keyboard?.hide()
            // Guests send their stored web client id, logged-in users an empty one, as decided by
            // getWebClientId.
            fragment.viewModel.subscribeOnNotification(
                userId = fragment.getUserId(),
                newbuildId = fragment.newbuildId,
                mode = mode,
                webUserId = fragment.getWebClientId(),
                recipient = value
            )
            // The scroll runs in the composable's scope; mode 1 picks the email scroll and any
            // other mode the Viber one.
            localScope.launch(block = if (mode == 1) ScrollToEndAfterEmailClick(scrollState) else ScrollToEndAfterViberClick(scrollState))
        }
    }
}

/**
 * A metro station with its line colour, the time to it and how it is reached (1 on foot).
 */
@Composable
fun MetroItem(metroTitle: String, lineColor: Color, icon: Int, modifier: Modifier = Modifier) {
    // Dot, name and icon sit in one vertically centred row; any icon value other than 1 shows the
    // bus icon.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(DomTheme.dimens.spacing_s),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An 8 dp circle filled with the line colour.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(lineColor, CircleShape)
        )
        Text.Body(text = metroTitle)
        Icon16(
            iconId = if (icon == 1) com.renvotix.resources.R.drawable.ic_i16_walk_dark else com.renvotix.resources.R.drawable.ic_i16_bus_dark,
            tint = DomTheme.colors.gray
        )
    }
}
