/*
 * Shows a Compose screen of notification switches whose state comes from
 * NotificationSettingsViewModel. onCreate injects the view model and sends an analytic event;
 * onCreateView then builds a ComposeView that collects the view model's uiEvents and renders one
 * subscription switch, plus two chat switches when the user is logged in. onResume asks the view
 * model to refresh chat state with the current context. The chat button switch goes through an
 * overlay permission check: it changes the setting when the permission is not needed or already
 * granted, and otherwise opens an explanation screen.
 */
package com.renvotix.dom.presentationlayer.fragment.notificationsettings.view

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.renvotix.common.events.EventSender
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.item.ItemSwitch
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.presentationlayer.activity.SingleFragmentActivity
import com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.ChatButtonExplanationFragment
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.di.NotificationSettingsModule
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.viewmodel.NotificationSettingsViewModel
import javax.inject.Inject

class NotificationSettingsFragment : Fragment() {

    /**
     * Set only by the injection in onCreate; the compose content, onResume and the click handlers
     * all read it, so using it before onCreate throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: NotificationSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds a subcomponent with NotificationSettingsModule and fills the @Inject fields; this
        // must come before onCreateView, whose content reads viewModel.
        RiaApplication.component
            .plus(
                NotificationSettingsModule()
            )
            .inject(this)

        // Sent each time onCreate runs, which includes the fragment being recreated.
        EventSender.sendAnalytic("settings_notifications")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = ComposeView(requireContext())
        .apply {

            // Ties disposal of the composition to the view tree's lifecycle owner, so the UI lives
            // as long as the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DomTheme {
                    Scaffold(
                        topBar = { TopBar() },
                        backgroundColor = DomTheme.colors.light,
                    ) {
                        Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top,
                        ) {

                            Spacer(
                                modifier = Modifier.height(24.dp)
                            )

                            // Recomposes on each new value; every switch below reads state.value,
                            // so all of them follow the same snapshot.
                            val state = viewModel
                                .uiEvents
                                .collectAsState()

                            // The checked flag comes only from state, so the switch visibly flips
                            // once the view model emits a new value, not on the tap itself.
                            ItemSwitch(
                                title = stringResource(
                                    id = R.string.subscribes
                                ),
                                modifier = Modifier.background(DomTheme.colors.white),
                                checked = state.value.subscribesChecked,
                                onCheckedChange = { viewModel.changeNotificationStatus(it) }
                            )

                            // When logged turns false, both chat switches leave the composition.
                            if (state.value.logged) {

                                ChatSettingsItems(
                                    chatMessagesChecked = state.value.chatMessagesChecked,
                                    chatButtonChecked = state.value.chatButtonChecked
                                )
                            }
                        }
                    }
                }
            }
        }

    override fun onResume() {

        super.onResume()

        // Runs on every resume, including a return from the explanation screen opened by
        // checkDrawOverlayPermission.
        viewModel.updateChat(
            context = requireContext()
        )
    }

    /**
     * The messages switch calls the view model directly, while the button switch goes through
     * onChatButtonClick for the overlay permission check.
     */
    @Composable
    fun ChatSettingsItems(chatMessagesChecked: Boolean, chatButtonChecked: Boolean) {

        ItemSwitch(
            title = stringResource(
                id = R.string.receive_chat_messages_setting
            ),
            modifier = Modifier.background(DomTheme.colors.white),
            checked = chatMessagesChecked,
            onCheckedChange = viewModel::onChatMessageClick
        )

        ItemSwitch(
            title = stringResource(
                id = R.string.show_chat_button_setting
            ),
            modifier = Modifier.background(DomTheme.colors.white),
            checked = chatButtonChecked,
            onCheckedChange = ::onChatButtonClick
        )
    }

    /**
     * Calls the library TopBar overload with arguments; the back icon's safe call does nothing
     * once the fragment is detached from its activity.
     */
    @Composable
    fun TopBar() {

        TopBar(
            title = requireContext().getString(
                R.string.notifications_title,
            ),
            navigationIcon = {

                TopBarIconAction(
                    iconId = R.drawable.ic_24_back,
                    onClick = {
                        activity?.onBackPressed()
                    }
                )
            }
        )
    }

    private fun onChatButtonClick(chatButtonChecked: Boolean) {

        // Branches are tried in order: below API 23 the setting is applied directly, and from 23
        // on only while canDrawOverlays holds. For example, on API 29 without the permission a tap
        // opens the explanation screen, the view model is not called, and the switch keeps its old
        // state.
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> viewModel.setupChatButtonSetting(chatButtonChecked)

            Settings.canDrawOverlays(requireContext()) -> viewModel.setupChatButtonSetting(chatButtonChecked)

            else -> checkDrawOverlayPermission()
        }
    }

    // Opens the chat button explanation screen while the overlay permission is missing
    @RequiresApi (Build.VERSION_CODES.M)
    private fun checkDrawOverlayPermission() {

        // Checked again here, so nothing opens if the permission was granted in the meantime.
        if (! Settings.canDrawOverlays(requireContext())) {

            // Hosts ChatButtonExplanationFragment by class name in a SingleFragmentActivity,
            // titled with the same string as the switch.
            SingleFragmentActivity.startWithFragment(
                context = requireContext(),
                fragmentClass = ChatButtonExplanationFragment::class.java.name,
                args = Bundle().apply {

                    putBoolean("is_from_notification_settings", true)
                    putInt("project_id", 2)
                },
                title = requireContext().getString(R.string.show_chat_button_setting)
            )
        }
    }
}
