/*
 * Shows a start screen with a title, three numbered steps with icons, an empty progress bar and a
 * start button that hands control to an onboarding fragment through the mediator. Dependencies are
 * injected in onCreate from the application's facade. The Compose UI and the back callback read
 * the injected fields, so injection has to happen before the view is built. An activity-scoped
 * view model supplies the advert id for the back event. Analytics events go out on creation, on
 * back and on the start tap.
 */
package com.renvotix.dom.domVideo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.events.Event526
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.setWhiteStatusBar
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.DomVideoMediator
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.element.text.TitleXl
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.domVideo.R
import com.renvotix.dom.domVideo.di.DomVideoComponent
import javax.inject.Inject

class DefaultVideoFragment : Fragment() {

    /**
     * Set during onCreate's inject call and used only from the start button's click handler.
     * Reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fragmentMediator: DomVideoMediator

    /**
     * Read lazily by the activityViewModels delegate below, so it must be injected before
     * stateViewModel is first touched.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments in the same activity that ask for it through the
     * same factory get the same instance. It is created on first access, which here happens only
     * inside the back callback, after injection.
     */
    private val stateViewModel: VideoStateViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built from the facade the application exposes, so the application must
        // implement AppWithFacade or this cast throws ClassCastException. Injection comes first
        // because the later view code reads both injected fields.
        DomVideoComponent.create((requireActivity().application as AppWithFacade).getFacade()).inject(this)
        // Both launch events use form type 510, and the back event uses it too.
        EventSender.sendAnalytic("videoreview_first_launch_view")
        EventSender.send(
            Event526.Builder()
                .setFormType(510)
                .setActionBlock(Event526.ActionBlock.INSPECT_BY_VIDEO_DEFAULT_SCREEN.event)
                .build()
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties the
            // UI to the fragment's view rather than to window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                UiContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setWhiteStatusBar()
        // Registering with viewLifecycleOwner removes the callback when the fragment's view is
        // destroyed. This keeps callbacks from piling up if the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is created enabled and its body only sends the two back events.
                override fun handleOnBackPressed() {
                    EventSender.sendAnalytic("videoreview_back_clicked")
                    // The advert id is read from the view model's current state at the moment back
                    // is pressed, not when the screen opened.
                    EventSender.send(
                        Event527.Builder()
                            .setProposalId(stateViewModel.videoState.value.advertId)
                            .setFormType(510)
                            .setActionBlock(Event527.ActionBlock.INSPECT_BY_VIDEO_DEFAULT_SCREEN_BACK_CLICK.event)
                            .build()
                    )
                }
            }
        )
    }

    @Composable
    private fun UiContent() {
        // The outer Column fills the scaffold. The inner Column takes all the height left over
        // after the progress bar and button, so those two stay pinned at the bottom while the step
        // list scrolls.
        DomTheme {
            Scaffold(
                topBar = { TopBar() },
                backgroundColor = DomTheme.colors.white
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1f) has to come before verticalScroll so the scroll container gets a
                    // bounded height. Otherwise it would try to measure its content at unbounded
                    // size.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = DomTheme.dimens.spacing_m)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text.TitleXl(
                            stringResource(R.string.dom_video_default_screen_title),
                            modifier = Modifier.padding(top = DomTheme.dimens.spacing_xl)
                        )
                        // Each step row puts a number on the left, text in the middle and an icon
                        // on the right. The text's weight(1f) gives it all the width the number
                        // and icon leave free, so long strings wrap rather than pushing the icon
                        // off screen.
                        Row(
                            modifier = Modifier.padding(top = DomTheme.dimens.spacing_xxl),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text.TitleS("1")
                            Text.Body(
                                stringResource(R.string.dom_video_default_screen_subtitle_1),
                                modifier = Modifier
                                    .padding(start = DomTheme.dimens.spacing_m)
                                    .weight(1f)
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_dom_video_location),
                                contentDescription = "",
                                modifier = Modifier.padding(start = DomTheme.dimens.spacing_m)
                            )
                        }
                        Row(
                            modifier = Modifier.padding(top = DomTheme.dimens.spacing_xxl),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text.TitleS("2")
                            Text.Body(
                                stringResource(R.string.dom_video_default_screen_subtitle_2),
                                modifier = Modifier
                                    .padding(start = DomTheme.dimens.spacing_m)
                                    .weight(1f)
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_dom_video_camera),
                                contentDescription = "",
                                modifier = Modifier.padding(start = DomTheme.dimens.spacing_m)
                            )
                        }
                        Row(
                            modifier = Modifier.padding(top = DomTheme.dimens.spacing_xxl),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text.TitleS("3")
                            Text.Body(
                                stringResource(R.string.dom_video_default_screen_subtitle_3),
                                modifier = Modifier
                                    .padding(start = DomTheme.dimens.spacing_m)
                                    .weight(1f)
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_dom_video_checked_advert),
                                contentDescription = "",
                                modifier = Modifier.padding(start = DomTheme.dimens.spacing_m)
                            )
                        }
                    }
                    // With progress fixed at 0f, only the 2dp track in the background colour is
                    // drawn.
                    LinearProgressIndicator(
                        progress = 0f,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp),
                        backgroundColor = DomTheme.colors.alpha_black_10
                    )

                    // The onboarding fragment is placed into R.id.fragmentContainer using the
                    // activity's fragment manager rather than childFragmentManager. The container
                    // therefore has to exist in the activity's layout. The analytic event is sent
                    // after that call returns.
                    ButtonPrimary(
                        onClick = {
                            fragmentMediator.startOnBoardingFragment(
                                R.id.fragmentContainer,
                                requireActivity().supportFragmentManager
                            )
                            EventSender.sendAnalytic("videoreview_start_button_click")
                        },
                        text = stringResource(R.string.start),
                        modifier = Modifier
                            .padding(all = DomTheme.dimens.spacing_m)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }

    /**
     * Inside this member, the call with title and actions resolves to the imported design-system
     * TopBar, because this member takes no parameters.
     */
    @Composable
    fun TopBar() {
        TopBar(
            title = stringResource(R.string.inspect_by_video),
            actions = {
                TopBarIconAction(
                    iconId = R.drawable.ic_24_back,
                    onClick = { requireActivity().onBackPressed() }
                )
            }
        )
    }

    companion object {
        /**
         * Takes no arguments, so nothing is stored in the fragment's arguments bundle.
         */
        fun newInstance(): DefaultVideoFragment {
            return DefaultVideoFragment()
        }
    }
}
