/*
 * Shows the instruction screen that comes before video capture: a Compose layout hosted in a
 * fragment, with three numbered steps and a button that hands off to the capture screen through
 * the injected mediator. onCreate injects the dependencies from the application facade and sends
 * the screen-view events. onCreateView then builds the UI, and onViewCreated hooks back handling.
 * The activity-scoped VideoStateViewModel is read only when an event is built, to attach the
 * current advertId.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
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

/**
 * Holds no arguments or saved state of its own; everything it shows comes from string and drawable
 * resources.
 */
internal class PreCaptureFragment : Fragment() {
    companion object {
        fun newInstance() = PreCaptureFragment()
    }

    /**
     * Created lazily on first access and scoped to the activity, so other fragments of the same
     * activity see the same instance. The factory lambda reads viewModelFactory at that moment, so
     * this must not be touched before injection in onCreate, or the lateinit throws.
     */
    private val stateViewModel: VideoStateViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned by the component inject call in onCreate; stays uninitialized until then.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Also set by injection; used only by openCaptureScreen.
     */
    lateinit var fragmentMediator: DomVideoMediator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application must implement AppWithFacade, otherwise this cast throws
        // ClassCastException. Injection runs right after super.onCreate, so both lateinit fields
        // are ready before any view or click code reads them.
        DomVideoComponent.create((requireActivity().application as AppWithFacade).facade).inject(this)

        // Both view events fire on every onCreate, which includes the fragment being recreated
        // after a configuration change, not only the first visit.
        EventSender.sendAnalytic("video_pay_attention_view")

        EventSender.send(
            Event526.Builder()
                .setFormType(510)
                .setActionBlock(Event526.ActionBlock.INSPECT_BY_VIDEO_PRE_CAPTURE.event)
                .build()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends rather than the
            // fragment's own. A fragment kept on the back stack can lose its view while the
            // fragment itself stays alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UiContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setWhiteStatusBar()

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // Being enabled and added last, it is consulted before earlier callbacks and the
        // activity's default handling. The top-bar icon's requireActivity().onBackPressed() goes
        // through the same dispatcher, so it also lands here.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    EventSender.sendAnalytic("video_pay_attention_back_clicked")

                    // The advertId is read from the view model's current state at the moment of
                    // the press, not captured when the screen was created.
                    EventSender.send(
                        Event527.Builder()
                            .setProposalId(stateViewModel.videoState.value.advertId)
                            .setFormType(510)
                            .setActionBlock(Event527.ActionBlock.INSPECT_BY_VIDEO_PRE_CAPTURE_BACK_CLICK.event)
                            .build()
                    )
                }
            }
        )
    }

    /**
     * The outer column fills the screen. The inner column takes the remaining height with
     * weight(1f) and scrolls, which keeps the primary button pinned below the steps even when the
     * text overflows.
     */
    @Composable
    private fun UiContent() {
        DomTheme {

            Scaffold(
                topBar = {
                    TopBar()
                },
                backgroundColor = DomTheme.colors.white,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // verticalScroll is applied after weight and padding, so the scrollable area
                    // is the weighted, horizontally padded region. The scroll position is
                    // remembered only for as long as the composition lives.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = DomTheme.dimens.spacing_m)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text.TitleXl(
                            text = stringResource(R.string.dom_video_pre_capture_screen_title),
                            modifier = Modifier.padding(top = DomTheme.dimens.spacing_xl),
                        )

                        // Each step row has the same shape: a number, a body with weight(1f) that
                        // takes the width left between number and icon, and a fixed-size icon on
                        // the right.
                        Row(
                            modifier = Modifier.padding(top = DomTheme.dimens.spacing_xxl),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text.TitleS(
                                text = "1"
                            )

                            Text.Body(
                                modifier = Modifier
                                    .padding(start = DomTheme.dimens.spacing_m)
                                    .weight(1f),
                                text = buildAnnotatedString {
                                    // The body is assembled from three string parts. Part 2 gets
                                    // the title_s typography as a span style, and a space before
                                    // it and a comma after it join the parts into one sentence.
                                    append(stringResource(R.string.dom_video_pre_capture_screen_subtitle_1_part_1))
                                    append(" ")
                                    withStyle(style = DomTheme.typography.title_s.toSpanStyle()) {
                                        append(stringResource(R.string.dom_video_pre_capture_screen_subtitle_1_part_2))
                                    }
                                    append(", ")
                                    append(stringResource(R.string.dom_video_pre_capture_screen_subtitle_1_part_3))
                                },
                            )

                            // The empty contentDescription gives accessibility services no label
                            // for this icon.
                            Image(
                                modifier = Modifier.padding(start = DomTheme.dimens.spacing_m),
                                painter = painterResource(id = R.drawable.ic_dom_video_camera),
                                contentDescription = "",
                            )
                        }

                        Row(
                            modifier = Modifier.padding(top = DomTheme.dimens.spacing_xxl),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text.TitleS(
                                text = "2"
                            )

                            Text.Body(
                                modifier = Modifier
                                    .padding(start = DomTheme.dimens.spacing_m)
                                    .weight(1f),
                                text = buildAnnotatedString {
                                    append(stringResource(R.string.dom_video_pre_capture_screen_subtitle_2_part_1))
                                    // The newline puts the styled second part on its own line
                                    // instead of continuing the first sentence.
                                    append("\n")
                                    withStyle(style = DomTheme.typography.title_s.toSpanStyle()) {
                                        append(stringResource(R.string.dom_video_pre_capture_screen_subtitle_2_part_2))
                                    }
                                },
                            )

                            Image(
                                modifier = Modifier.padding(start = DomTheme.dimens.spacing_m),
                                painter = painterResource(id = R.drawable.ic_dom_video_timer),
                                contentDescription = "",
                            )
                        }

                        Row(
                            modifier = Modifier.padding(top = DomTheme.dimens.spacing_xxl),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text.TitleS(
                                text = "3",
                            )

                            Text.Body(
                                modifier = Modifier
                                    .padding(start = DomTheme.dimens.spacing_m)
                                    .weight(1f),
                                text = buildAnnotatedString {
                                    // Same pattern as the first step: a plain lead-in, a space,
                                    // then the title_s-styled part, with nothing appended after
                                    // it.
                                    append(stringResource(R.string.dom_video_pre_capture_screen_subtitle_3_part_1))
                                    append(" ")
                                    withStyle(style = DomTheme.typography.title_s.toSpanStyle()) {
                                        append(stringResource(R.string.dom_video_pre_capture_screen_subtitle_3_part_2))
                                    }
                                },
                            )

                            Image(
                                modifier = Modifier.padding(start = DomTheme.dimens.spacing_m),
                                painter = painterResource(id = R.drawable.ic_dom_video_checked_advert),
                                contentDescription = "",
                            )
                        }
                    }

                    // The capture screen is opened first, and the analytics events are sent
                    // afterwards in the same click handler. The advertId is again read from the
                    // current view model state at click time.
                    ButtonPrimary(
                        modifier = Modifier
                            .padding(all = DomTheme.dimens.spacing_m)
                            .fillMaxWidth(),
                        text = stringResource(R.string.start_video_review),
                        onClick = {
                            openCaptureScreen()

                            EventSender.sendAnalytic("video_start_recording_clicked")

                            EventSender.send(
                                Event527.Builder()
                                    .setProposalId(stateViewModel.videoState.value.advertId)
                                    .setFormType(510)
                                    .setActionBlock(Event527.ActionBlock.INSPECT_BY_VIDEO_PRE_CAPTURE_START_RECORDING.event)
                                    .build()
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * This private composable takes no parameters. Inside it, the call with title and
     * navigationIcon therefore resolves to the imported design-system TopBar rather than recursing
     * into itself.
     */
    @Composable
    private fun TopBar() {
        TopBar(
            title = stringResource(R.string.inspect_by_video),
            navigationIcon = {
                TopBarIconAction(
                    iconId = R.drawable.ic_24_back,
                    onClick = {
                        requireActivity().onBackPressed()
                    })
            },
        )
    }

    /**
     * Passes the activity's supportFragmentManager, not this fragment's childFragmentManager,
     * together with the R.id.fragmentContainer id, so the next screen is placed in a container
     * owned by the activity layout.
     */
    private fun openCaptureScreen() = fragmentMediator.startCapturedFragment(
        containerId = R.id.fragmentContainer,
        fragmentManager = requireActivity().supportFragmentManager,
    )
}
