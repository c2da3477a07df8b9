/*
 * Shows why a moderator removed an advert and offers follow-up actions: rule and guidance links,
 * re-adding, an informational block and several support contacts. The advert id travels from
 * newInstance through the arguments bundle into onCreate, which asks the view model to load it.
 * The Compose content built in onCreateView observes the view model's moderationState and switches
 * between a spinner and the full screen. Dependencies are injected in onAttach, which has to run
 * before the lazily created view model is first used. Every row tap leaves the fragment by
 * starting an activity or an external intent, and in-app web pages go through openWebView.
 */
package com.renvotix.dom.addingAdvert.moderation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.NetworkMonitor
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.R
import com.renvotix.dom.WebActivity
import com.renvotix.dom.addingAdvert.AdvertBestPracticeActivity
import com.renvotix.dom.addingAdvert.moderation.ModerationRejectScreenState.LoadingScreen
import com.renvotix.dom.addingAdvert.moderation.ModerationRejectScreenState.ModerationScreen
import com.renvotix.dom.addingAdvert.moderation.di.ModerationComponent
import com.renvotix.dom.composesystem.data.Image
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.dom.composesystem.element.item.ItemText
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.dom.presentationlayer.activity.appcomment.SendAppCommentActivity
import javax.inject.Inject

class ModeratorRejectionFragment : Fragment() {

    /**
     * The key is shared by newInstance and onCreate, so the id written here is the one read back
     * later.
     */
    companion object {
        private const val ADVERT_ID = "advert_id"
        /**
         * Storing the id in arguments rather than a field lets it survive the fragment being
         * recreated by the system, since the bundle is restored with it.
         */
        fun newInstance(advertId: Int) = ModeratorRejectionFragment().apply {
            arguments = bundleOf(
                ADVERT_ID to advertId,
            )
        }
    }

    /**
     * Filled by ModerationComponent in onAttach; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy, so the factory is read only on first access, which here is onCreate,
     * after injection has set it.
     */
    private val viewModel: ModeratorRejectionViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Top bar with a back icon that forwards the press to the hosting activity, so the activity
     * decides what back means for this screen.
     */
    @Composable
    internal fun TopBar() {
        com.renvotix.dom.composesystem.element.bar.TopBar(
            requireContext().getString(R.string.reason_for_deletion),
            navigationIcon = {
                TopBarIconAction(
                    iconId = R.drawable.ic_24_back
                ) {
                    activity?.onBackPressed()
                }
            })
    }

    /**
     * Centred progress spinner; values come from the Scaffold so the spinner is not drawn under
     * the top bar.
     */
    @Composable
    internal fun LoadingScreen(values: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(values)
                .fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = DomTheme.colors.brand
            )
        }
    }

    /**
     * Builds the whole loaded screen from one ModerationScreen state; only deletedReason comes
     * from that state, and every other text is a string resource.
     */
    @Composable
    internal fun ModerationScreen(
        values: PaddingValues, screen: ModerationScreen
    ) {
        // Vertical scroll lets the long list of sections stay reachable on short screens.
        Column(
            modifier = Modifier
                .padding(values)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                ),
                text = screen.deletedReason,
                color = DomTheme.colors.black,
                style = DomTheme.typography.body,
            )
            Link(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 8.dp,
                ),
                text = getString(R.string.terms_of_services),
                endIcon = R.drawable.ic_16_arrow_right,
            ) {
                // Both the address and the page title come from string resources, so changing the
                // target page needs no code change.
                openWebView(
                    getString(R.string.offert_link),
                    getString(R.string.moderation),
                )
            }
            ItemText(
                modifier = Modifier.padding(
                    top = 16.dp
                ),
                title = getString(R.string.moderator_info_short),
                iconStart = Image(
                    iconId = R.drawable.ic_24_listing
                ),
                iconEnd = Image(
                    iconId = R.drawable.ic_16_arrow_right,
                    tint = DomTheme.colors.gray
                ),

                ) {
                val intent = Intent(requireContext(), AdvertBestPracticeActivity::class.java)
                startActivity(intent)
            }
            ItemText(
                title = getString(R.string.add_similar_advert),
                iconStart = Image(
                    iconId = R.drawable.ic_24_add
                ),
                iconEnd = Image(
                    iconId = R.drawable.ic_16_arrow_right,
                    tint = DomTheme.colors.gray
                ),

                ) {
                // Starting a new advert is left to DeviceParams, which receives only a context.
                DeviceParams.menuOpenAdding(
                    requireContext()
                )
            }
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 32.dp,
                ),
                text = getString(R.string.cash_back),
                color = DomTheme.colors.black,
                style = DomTheme.typography.title_m,
            )
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                ),
                text = getString(R.string.cash_back_text),
                color = DomTheme.colors.black,
                style = DomTheme.typography.body,
            )
            Link(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 8.dp,
                ),
                text = getString(R.string.on_your_own_account),
                endIcon = R.drawable.ic_16_arrow_right,
            ) { openWebView("https://payments.example/", getString(R.string.detail)) }

            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 32.dp,
                ),
                text = getString(R.string.need_help_full),
                color = DomTheme.colors.black,
                style = DomTheme.typography.title_m,
            )
            // Spacer adds the gap before the contact rows because the ItemText rows here take no
            // top padding of their own.
            Spacer(Modifier.padding(top = 16.dp))
            ItemText(
                title = getString(R.string.write_to_telegram),
                iconStart = Image(
                    iconId = R.drawable.ic_24_telegram,
                    tint = Color.Unspecified
                )
            ) {
                startTelegram()
            }
            ItemText(
                title = getString(R.string.write_to_fb_msg),
                iconStart = Image(
                    iconId = R.drawable.ic_24_messenger,
                    tint = Color.Unspecified
                )
            ) {
                startFbMessenger()
            }
            ItemText(
                title = getString(R.string.write_to_email),
                iconStart = Image(
                    iconId = R.drawable.ic_24_mail
                )
            ) {
                val intent = Intent(requireContext(), SendAppCommentActivity::class.java)
                startActivity(intent)
            }
            ItemText(
                title = getString(R.string.phone_to_user),
                iconStart = Image(
                    iconId = R.drawable.ic_24_phone
                )
            ) {
                // The view model gets the context it needs to start the call.
                viewModel.callToPhone(requireContext())
            }
            Spacer(Modifier.padding(top = 24.dp))
        }
    }


    /**
     * Injection runs before super.onAttach, so the factory is already set by the time any
     * lifecycle step reads the view model.
     */
    override fun onAttach(context: Context) {
        ModerationComponent.create((context.applicationContext as AppWithFacade).facade)
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without newInstance; if the bundle
        // exists but lacks the key, getInt returns 0.
        val advertId = requireArguments().getInt(ADVERT_ID)
        // onCreate runs again when the fragment is recreated, and the retained view model then
        // receives the same id a second time.
        viewModel.getAdvertByIdForModerator(advertId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The fragment has no XML layout; its whole view is this ComposeView.
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle, so it is released
            // with the view rather than only when it leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DomTheme {
                    Scaffold(
                        topBar = {
                            TopBar()
                        },
                        backgroundColor = DomTheme.colors.white,
                        content = { values ->
                            val state = viewModel.moderationState.collectAsState()
                            when (val value = state.value) {
                                // Any other state falls into the empty else branch below, so only
                                // the top bar and the background are shown.
                                LoadingScreen -> LoadingScreen(values)
                                is ModerationScreen -> ModerationScreen(values, value)
                                else -> {}
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Tries the app deep link first and falls back to a web address when nothing on the device
     * handles it.
     */
    private fun startTelegram() {
        val uri = "tg://resolve?domain=SupportDesk_bot"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // resolveActivity returns null when no installed activity accepts the intent, and that
        // null selects the fallback.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            val uri = "https://www.telegram.me/SupportDesk_bot"
            val telegram = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(telegram)
        }
    }

    /**
     * Same pattern as startTelegram: app scheme first, and a browser page for the same id
     * otherwise.
     */
    private fun startFbMessenger() {
        val uri = "fb-messenger://user/100000000000000"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            //если нет приложения, открываем в браузере
            val urlToBrowser = "https://www.messenger.com/t/" + "100000000000000" + "/"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlToBrowser)))
        }
    }

    /**
     * Opens an address inside WebActivity with a window title rather than in an external browser.
     */
    private fun openWebView(
        fullUrl: String, title: String
    ) {
        val appContext = requireContext()
        // The intent is built and started only inside the callback given to
        // NetworkMonitor.isOnline, so whether the page opens depends on when that callback runs.
        NetworkMonitor.isOnline(appContext) {
            val intent = Intent(requireContext(), WebActivity::class.java).apply {
                // The extra keys request_url and window_title must match the ones WebActivity
                // reads, or the page and its title will be missing.
                putExtra("request_url", fullUrl)
                putExtra("window_title", title)
            }
            startActivity(intent)
        }
    }
}
