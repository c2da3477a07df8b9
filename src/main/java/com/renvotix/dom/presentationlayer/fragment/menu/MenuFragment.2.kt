package com.renvotix.dom.presentationlayer.fragment.menu

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.fragment.app.viewModels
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
 * The opt-ins cover ModalBottomSheetLayout and its sheet state from Material, and stickyHeader
 * from Foundation, all of which are marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
class MenuFragment : Fragment() {

    private val viewModel: MenuViewModel by viewModels()

    private var showNeedHelp: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is written by newInstance. A fragment created without arguments, or without
        // this key, never opens the help sheet on start.
        showNeedHelp = arguments?.getBoolean("show_need_help", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle, not when the view is
        // detached from the window. It therefore lives while the view sits on the back stack and
        // is released when the view is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            DomTheme {
                val scope = rememberCoroutineScope()
                // The sheet always starts hidden. Only the launch flag or the help item opens it.
                val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
                val screenState by viewModel.screenState.collectAsState()

                // Opens the help sheet right away when the fragment was created for it
                LaunchedEffect(Unit) {
                    if (showNeedHelp) {
                        state.show()
                    }
                }

                ModalBottomSheetLayout(
                    sheetState = state,
                    sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    sheetContent = {
                        NeedHelpContent(stateBottomSheet = state)
                    },
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(DomTheme.colors.light),
                    ) {
                        // The header stays pinned at the top while the menu items scroll beneath
                        // it.
                        stickyHeader {
                            Header(screenState = screenState)
                        }

                        // All entries are placed in one lazy item, so they are composed and
                        // scrolled as a single block.
                        item {
                            ItemText(
                                text = getString(R.string.menu_title_main_page),
                                onClick = { openMyCabinet(screenState.logged) },
                            )

                            ItemText(
                                text = getString(R.string.menu_title_search),
                                onClick = { openSearch() },
                            )

                            ItemText(
                                text = getString(R.string.create_ad),
                                onClick = {
                                    tryToAddAdvert(
                                        screenState.logged,
                                        (screenState.userInfo as? UserInfoData)?.ownerInfo?.phone,
                                    )
                                },
                            )

                            ItemText(
                                text = getString(R.string.menu_ads),
                                onClick = { openMyAdverts(screenState.logged) },
                            )

                            ItemText(
                                text = getString(R.string.menu_title_notifications),
                                onClick = { openNotifications(screenState.logged) },
                            )

                            ItemText(
                                text = getString(R.string.menu_title_chat),
                                onClick = { openChat(screenState.logged) },
                            )

                            ItemText(
                                text = getString(R.string.favorite),
                                onClick = { openNotepad() },
                            )

                            ItemText(
                                text = getString(R.string.menu_title_subscribes),
                                onClick = { openSubscribes() },
                            )

                            ItemText(
                                text = getString(R.string.menu_title_settings),
                                onClick = { openSettings() },
                            )

                            ItemText(
                                text = getString(R.string.write_to_the_support_service),
                                onClick = {
                                    startActivity(Intent(requireContext(), SendAppCommentActivity::class.java))
                                },
                            )

                            ItemText(
                                text = getString(R.string.need_help_title),
                                onClick = { scope.launch { state.show() } },
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.NeedHelpContent(
        stateBottomSheet: ModalBottomSheetState,
    ) {
        LaunchedEffect(stateBottomSheet.isVisible) {
            if (!stateBottomSheet.isVisible) {
                stateBottomSheet.hide()
            }
        }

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
            text = getString(R.string.write_to_telegram),
            icon = DomImage(R.drawable.ic_24_telegram, Color.Unspecified),
            onClick = {
                EventSender.sendAnalytic("need_help_telegram_click")
                startTelegram()
                coroutineScope.launch {
                    // hide() suspends while the sheet animates, so it runs in a coroutine. The
                    // sheet is then closed when the user comes back from the started screen.
                    stateBottomSheet.hide()
                }
            }
        )
        ItemText(
            text = getString(R.string.write_to_fb_msg),
            icon = DomImage(R.drawable.ic_24_messenger, Color.Unspecified),
            onClick = {
                EventSender.sendAnalytic("need_help_messenger_click")
                startFbMessenger()
                coroutineScope.launch {
                    stateBottomSheet.hide()
                }
            }
        )
        ItemText(
            text = getString(R.string.write_to_email),
            icon = DomImage(R.drawable.ic_24_mail),
            onClick = {
                EventSender.sendAnalytic("need_help_email_click")
                startActivity(Intent(requireContext(), SendAppCommentActivity::class.java))
                coroutineScope.launch {
                    stateBottomSheet.hide()
                }
            }
        )
        ItemText(
            text = getString(R.string.phone_to_user),
            icon = DomImage(R.drawable.ic_24_phone),
            onClick = {
                EventSender.sendAnalytic("need_help_phonecall_click")
                viewModel.callToPhone(requireContext())
                coroutineScope.launch {
                    stateBottomSheet.hide()
                }
            }
        )
        ItemText(
            text = getString(R.string.need_help_get_answers),
            icon = DomImage(R.drawable.ic_24_help),
            onClick = {
                EventSender.sendAnalytic("need_help_faq_click")
                startActivity(
                    Intent(requireContext(), WebActivity::class.java).apply {
                        // WebActivity reads these extras by key, so the names must match what it
                        // expects.
                        putExtra("need_disable_sign_params", true)
                        putExtra("window_title", getString(R.string.need_help_title))
                        putExtra(
                            "request_url",
                            "http://help.example/index.php?/Knowledgebase/List/Index/127"
                        )
                    }
                )
                coroutineScope.launch {
                    stateBottomSheet.hide()
                }
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    @Composable
    private fun Header(
        screenState: MenuScreenState,
    ) {
        Box(
            modifier = Modifier
                .background(DomTheme.colors.light)
        ) {
            // This is a fixed-height colored band. The Column that follows is drawn over it
            // because it comes later in the Box, so the user card straddles the band's lower edge.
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
                        UserInfo(
                            avaPainter = screenState.userPhotoUrl,
                            name = if (screenState.logged) screenState.name else stringResource(id = R.string.log_in_or_sign_up),
                            modifier = Modifier.weight(1f),
                            mobileNumber = screenState.userInfo,
                            onClick = { openProfile(screenState.logged) },
                        )
                        // The arrow repeats the card's click target, so either one opens the
                        // profile or the login screen.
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

    private fun openProfile(logged: Boolean) = NetworkMonitor.isOnline(requireContext()) {
        if (logged) {
            MenuFlowHelper.openProfile(requireContext())
            EventSender.sendAnalytic("menu_profile_click")
            EventSender.send(Event312.Builder().setMenuId(MenuId.UserCabinet).build())
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * The body is identical to openProfile. The main-page item and the header card lead to the
     * same place.
     */
    private fun openMyCabinet(logged: Boolean) = NetworkMonitor.isOnline(requireContext()) {
        if (logged) {
            MenuFlowHelper.openProfile(requireContext())
            EventSender.sendAnalytic("menu_profile_click")
            EventSender.send(Event312.Builder().setMenuId(MenuId.UserCabinet).build())
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun openSearch() {
        // REORDER_TO_FRONT brings an existing instance of the search form forward instead of
        // stacking a new one.
        startActivity(Intent(requireActivity(), SearchFormV3Activity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        EventSender.sendAnalytic("menu_search_click")
    }

    private fun tryToAddAdvert(logged: Boolean, userPhones: String?) =
        NetworkMonitor.isOnline(requireContext()) {
            if (logged) {
                // This check is true for a non-empty string and for null, and false only for an
                // empty string. An empty phone leads to the add-phone screen. A non-empty one
                // opens the editor, and the analytic is sent in both of those non-empty and null
                // cases.
                if (true != userPhones?.isEmpty()) {
                    if (userPhones != null) {
                        requireContext().launchEditAdvertWithPhones(userPhones)
                    }
                    EventSender.sendAnalytic(EventsConstants.ANALYTIC_MENU_CREATE_AD)
                } else {
                    startActivity(Intent(requireContext(), AddOrChangePhoneActivity::class.java))
                }
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }

    private fun openMyAdverts(logged: Boolean) = NetworkMonitor.isOnline(requireContext()) {
        if (logged) {
            MenuFlowHelper.openMyAdverts(requireContext())
            EventSender.sendAnalytic("menu_ads_click")
            EventSender.send(Event312.Builder().setMenuId(MenuId.AdList).build())
        } else {
            startActivity(
                Intent(requireActivity(), LoginActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
                ),
            )
        }
    }

    private fun openNotifications(logged: Boolean) = NetworkMonitor.isOnline(requireContext()) {
        if (logged) {
            // Unlike the other actions, the analytic below is sent whether or not the user is
            // logged in.
            startActivity(Intent(requireActivity(), NotificationListActivity::class.java))
        } else {
            startActivity(
                Intent(requireActivity(), LoginActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
                ),
            )
        }
        EventSender.sendAnalytic("menu_notification_click")
    }

    private fun openChat(logged: Boolean) = NetworkMonitor.isOnline(requireContext()) {
        if (logged) {
            MenuFlowHelper.openChat(requireContext())
            EventSender.sendAnalytic("menu_chat_click")
            EventSender.send(Event312.Builder().setMenuId(MenuId.ChatList).build())
        } else {
            startActivity(
                Intent(requireActivity(), LoginActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
                ),
            )
        }
    }

    private fun openSubscribes() = NetworkMonitor.isOnline(requireContext()) {
        DeviceParams.openSubscriptions(requireContext())
        EventSender.sendAnalytic("menu_subscribes_click")
        EventSender.send(Event312.Builder().setMenuId(MenuId.Subscribes).build())
    }

    /**
     * This is the only navigation action here not wrapped in NetworkMonitor.isOnline.
     */
    private fun openNotepad() {
        DeviceParams.openNotepad(requireContext())
        EventSender.sendAnalytic("menu_favorites_click")
        EventSender.send(Event312.Builder().setMenuId(MenuId.Favorite).build())
    }

    private fun openSettings() = NetworkMonitor.isOnline(requireContext()) {
        startActivity(
            Intent(requireContext(), SettingsActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
        )
        EventSender.sendAnalytic("menu_settings_click")
    }

    private fun setupStatusBar() {
        // A light status bar appearance, meaning dark icons, exists only from API 23. The bar
        // color and icon style are changed together so the icons stay readable against the new
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val windowInsetsController = WindowInsetsControllerCompat(requireActivity().window, requireView())
            requireActivity().window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.color_verification_design_v2)
            windowInsetsController.isAppearanceLightStatusBars = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupStatusBar calls requireView(), so it can run only once the view exists, not in
        // onCreate.
        setupStatusBar()
    }

    override fun onResume() {
        super.onResume()
        // The user info is refreshed on every resume, so a login or logout done in another
        // activity shows up when the menu returns.
        viewModel.updateUserInfo()
    }

    // Falls back to the web link when no app can handle the deep link
    private fun startTelegram() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleDesk"))
        // From Android 11, resolveActivity returns null for handlers the app is not allowed to see
        // through its manifest queries. In that case the web link opens instead.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telegram.me/ExampleDesk")))
        }
    }

    // Falls back to the web link when no app can handle the deep link
    private fun startFbMessenger() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/100000000000000"))
        // The lookup here uses the activity's package manager, while startTelegram uses the
        // context's. Both refer to the same application package manager.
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
         * The flag is stored in arguments so it survives fragment recreation. onCreate reads it
         * back.
         */
        fun newInstance(showNeedHelp: Boolean = false) = MenuFragment().apply {
            arguments = bundleOf(
                "show_need_help" to showNeedHelp,
            )
        }
    }
}
