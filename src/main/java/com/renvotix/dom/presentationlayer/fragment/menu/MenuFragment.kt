/*
 * Builds the side menu as a Compose screen hosted in a fragment, and carries out what its entries
 * do. onCreateView hands a ComposeView to MenuFragmentSheetContent, which wraps the menu in a
 * bottom sheet and reads viewModel.menuState. Header and NeedHelpContent are composables available
 * to that content, and the internal open and try methods are the targets for menu clicks. Most of
 * those methods do not start an activity directly: they pass an action object or a lambda to
 * NetworkMonitor.isOnline. showNeedHelp is shared state: onCreate sets it from the arguments
 * written by newInstance, and the sheet content clears it after choosing its first state.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.constants.MenuId
import com.renvotix.common.events.Event312
import com.renvotix.common.events.EventSender
import com.renvotix.dom.R
import com.renvotix.dom.SettingsActivity
import com.renvotix.dom.WebActivity
import com.renvotix.dom.composesystem.core.Icon16
import com.renvotix.dom.composesystem.data.Image as DomImage
import com.renvotix.dom.composesystem.element.item.ItemText
import com.renvotix.dom.composesystem.element.profile.UserInfo
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.dom.presentationlayer.activity.appcomment.SendAppCommentActivity
import com.renvotix.dom.presentationlayer.activity.searchform.SearchFormV3Activity
import kotlinx.coroutines.launch

/**
 * Argument key shared by newInstance, which writes it, and onCreate, which reads it back.
 */
private const val SHOW_NEED_HELP = "show_need_help"

/**
 * The opt-in covers the Material sheet state, which is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
class MenuFragment : Fragment() {

    /**
     * Both producers get this fragment as owner, so the ViewModel is kept in this fragment's own
     * ViewModelStore and built by its default factory. It is created lazily on first access, which
     * happens in composition or in onResume.
     */
    internal val viewModel: MenuViewModel by createViewModelLazy(
        MenuViewModel::class,
        MenuFragmentStoreProducer(MenuFragmentOwnerProducer(this)),
        factoryProducer = MenuFragmentFactoryProducer(MenuFragmentOwnerProducer(this), this),
    )

    /**
     * Consumed once: MenuFragmentSheetContent reads it to pick the sheet's first state and then
     * sets it to false. onCreate reads the retained arguments again on each creation, so a
     * recreated fragment starts with it true again.
     */
    internal var showNeedHelp: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both a missing arguments bundle and a missing key give false.
        showNeedHelp = arguments?.getBoolean(SHOW_NEED_HELP, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The fragment can outlive its view, for example on the back stack, so the composition is
        // tied to the view tree's lifecycle rather than to the fragment.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            DomTheme {
                // A new MenuFragmentSheetContent is built and invoked on each recomposition; it
                // holds only the fragment and this ComposeView, so nothing is lost by rebuilding
                // it.
                MenuFragmentSheetContent(this@MenuFragment, this)()
            }
        }
    }

    /**
     * Draws the help sheet body: a picture, a title, a description and five contact rows. The
     * ColumnScope parameter lets it use align inside the caller's column. Each row sends its own
     * analytics event, then starts its action, then launches the matching hide call on
     * coroutineScope. The launch happens after the action has been started, so the sheet is hidden
     * after the new screen has been requested.
     */
    @Composable
    internal fun NeedHelpContent(
        columnScope: ColumnScope,
        stateBottomSheet: ModalBottomSheetState,
    ) = with(columnScope) {
        // Keyed on isVisible, so the effect restarts on every change of visibility, once when the
        // sheet shows and once when it hides, and not on other recompositions.
        LaunchedEffect(stateBottomSheet.isVisible) {
            sendNeedHelpViewIfVisible(stateBottomSheet)
        }

        // This scope is cancelled when this content leaves composition, so a hide call still
        // running at that point is cancelled with it.
        val coroutineScope = rememberCoroutineScope()

        Spacer(modifier = Modifier.height(16.dp))
        Image(
            painter = painterResource(id = R.drawable.photo_group_desk),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text.TitleM(
            text = stringResource(id = R.string.need_help_title),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text.Body(
            text = stringResource(id = R.string.need_help_description),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(16.dp))
        ItemText(
            title = getString(R.string.write_to_telegram),
            iconStart = DomImage(R.drawable.ic_24_telegram, Color.Unspecified),
            onClick = {
                EventSender.sendAnalytic("need_help_telegram_click")
                startTelegram()
                coroutineScope.launch {
                    hideNeedHelpSheetAfterTelegram(stateBottomSheet)
                }
            }
        )
        ItemText(
            title = getString(R.string.write_to_fb_msg),
            iconStart = DomImage(R.drawable.ic_24_messenger, Color.Unspecified),
            onClick = {
                EventSender.sendAnalytic("need_help_messenger_click")
                startFbMessenger()
                coroutineScope.launch {
                    hideNeedHelpSheetAfterMessenger(stateBottomSheet)
                }
            }
        )
        ItemText(
            title = getString(R.string.write_to_email),
            iconStart = DomImage(R.drawable.ic_24_mail),
            onClick = {
                EventSender.sendAnalytic("need_help_email_click")
                startActivity(Intent(requireContext(), SendAppCommentActivity::class.java))
                coroutineScope.launch {
                    hideNeedHelpSheetAfterEmail(stateBottomSheet)
                }
            }
        )
        ItemText(
            title = getString(R.string.phone_to_user),
            iconStart = DomImage(R.drawable.ic_24_phone),
            onClick = {
                EventSender.sendAnalytic("need_help_phonecall_click")
                viewModel.callToPhone(requireContext())
                coroutineScope.launch {
                    hideNeedHelpSheetAfterPhoneCall(stateBottomSheet)
                }
            }
        )
        ItemText(
            title = getString(R.string.need_help_get_answers),
            iconStart = DomImage(R.drawable.ic_24_help),
            onClick = {
                EventSender.sendAnalytic("need_help_faq_click")
                startActivity(
                    Intent(requireContext(), WebActivity::class.java).apply {
                        // window_title and request_url are the same extra keys that
                        // MenuFragmentAdvertLinkHandler puts on its WebActivity intent.
                        putExtra("need_disable_sign_params", true)
                        putExtra("window_title", getString(R.string.need_help_title))
                        putExtra(
                            "request_url",
                            "http://help.example/index.php?/Knowledgebase/List/Index/127"
                        )
                    }
                )
                coroutineScope.launch {
                    hideNeedHelpSheetAfterFaq(stateBottomSheet)
                }
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Draws the top of the menu. A colored band 144dp high is drawn first. The logo and a white
     * card are then stacked over it, so the card overlaps the band's lower edge. Tapping the user
     * info or the arrow both call openProfile with the current logged flag. When logged is false
     * the card shows the sign-in prompt instead of the name.
     */
    @Composable
    internal fun Header(
        screenState: MenuScreenState,
    ) {
        Box(
            modifier = Modifier
                .background(DomTheme.colors.light)
        ) {
            // The block is empty, so this Box only paints its background. Box stacks its children,
            // so the Column below is drawn on top of it.
            Box(
                modifier = Modifier
                    .height(144.dp)
                    .fillMaxWidth()
                    .background(DomTheme.colors.verification),
            ) {}

            Column {
                Image(
                    painter = painterResource(id = R.drawable.dom_ria_logo),
                    contentDescription = "domLogo",
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Modifier order matters here. The outer padding insets the shadow and the card
                // from the screen edges. The background is applied before the last padding, so the
                // final 16dp becomes inner space inside the white card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .shadow(elevation = 8.dp, shape = RoundedCornerShape(8.dp))
                        .defaultMinSize(minWidth = 88.dp)
                        .background(DomTheme.colors.white, RoundedCornerShape(8.dp))
                        .padding(16.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) gives the user info all the width the arrow does not take,
                        // which keeps the arrow at the end of the row.
                        UserInfo(
                            imageUrl = screenState.userPhotoUrl,
                            title = if (screenState.logged) screenState.name else stringResource(id = R.string.log_in_or_sign_up),
                            modifier = Modifier.weight(1f),
                            info = screenState.userInfo,
                            onClick = { openProfile(screenState.logged) },
                        )
                        Icon16(
                            R.drawable.ic_16_arrow_right,
                            Modifier
                                .padding(top = DomTheme.dimens.spacing_xs)
                                .clickable { openProfile(screenState.logged) },
                            DomTheme.colors.gray,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    /**
     * The action object captures logged at click time; what it opens is decided inside
     * MenuFragmentOpenProfileAction. The four methods below follow the same pattern with their own
     * action classes.
     */
    private fun openProfile(logged: Boolean) =
        NetworkMonitor.isOnline(requireContext(), MenuFragmentOpenProfileAction(logged, this))

    internal fun openMyCabinet(logged: Boolean) =
        NetworkMonitor.isOnline(requireContext(), MenuFragmentOpenCabinetAction(logged, this))

    /**
     * Not passed through NetworkMonitor. REORDER_TO_FRONT brings an existing search activity in
     * the task to the front instead of creating a second one.
     */
    internal fun openSearch() {
        startActivity(Intent(requireActivity(), SearchFormV3Activity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        EventSender.sendAnalytic("menu_search_click")
    }

    /**
     * userPhones is passed through unchanged to MenuFragmentAddAdvertAction together with the
     * logged flag.
     */
    internal fun tryToAddAdvert(logged: Boolean, userPhones: String) =
        NetworkMonitor.isOnline(requireContext(), MenuFragmentAddAdvertAction(logged, userPhones, this))

    internal fun openMyAdverts(logged: Boolean) =
        NetworkMonitor.isOnline(requireContext(), MenuFragmentOpenMyAdvertsAction(logged, this))

    internal fun openNotifications(logged: Boolean) =
        NetworkMonitor.isOnline(requireContext(), MenuFragmentOpenNotificationsAction(logged, this))

    internal fun openChat(logged: Boolean) =
        NetworkMonitor.isOnline(requireContext(), MenuFragmentOpenChatAction(logged, this))

    /**
     * The lambda sends two separate events, the named analytics event and an Event312 carrying
     * MenuId.Subscribes.
     */
    internal fun openSubscribes() = NetworkMonitor.isOnline(requireContext()) {
        DeviceParams.openSubscriptions(requireContext())
        EventSender.sendAnalytic("menu_subscribes_click")
        EventSender.send(Event312.Builder().setMenuId(MenuId.Subscribes).build())
    }

    /**
     * Runs directly with no NetworkMonitor call, and sends the same pair of events as
     * openSubscribes, with MenuId.Favorite.
     */
    internal fun openNotepad() {
        DeviceParams.openNotepad(requireContext())
        EventSender.sendAnalytic("menu_favorites_click")
        EventSender.send(Event312.Builder().setMenuId(MenuId.Favorite).build())
    }

    internal fun openSettings() = NetworkMonitor.isOnline(requireContext()) {
        startActivity(
            Intent(requireContext(), SettingsActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
        )
        EventSender.sendAnalytic("menu_settings_click")
    }

    /**
     * requireView throws until a view exists, so this must run from onViewCreated or later. Below
     * API 23 the window is left unchanged. A light status bar appearance means dark icons are
     * drawn over the colored bar.
     */
    private fun setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val windowInsetsController = WindowInsetsControllerCompat(requireActivity().window, requireView())
            requireActivity().window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.color_verification_design_v2)
            windowInsetsController.isAppearanceLightStatusBars = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStatusBar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including coming back from activities this menu
        // started, so user info is requested again each time.
        viewModel.updateUserInfo()
    }

    // Falls back to the web link when no app can handle the deep link
    private fun startTelegram() {
        // On Android 11 and later resolveActivity sees only the packages this app is allowed to
        // query. If that access is not declared, the call returns null and the web page is opened
        // instead.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleDesk"))
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telegram.me/ExampleDesk")))
        }
    }

    // Falls back to the web link when no app can handle the deep link
    private fun startFbMessenger() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/100000000000000"))
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.messenger.com/t/100000000000000/"),
                ),
            )
        }
    }

    companion object {
        /**
         * Stores the flag in arguments rather than a field, so it survives recreation and is read
         * again in onCreate.
         */
        fun newInstance(showNeedHelp: Boolean = false) = MenuFragment().apply {
            arguments = bundleOf(
                SHOW_NEED_HELP to showNeedHelp,
            )
        }
    }
}
