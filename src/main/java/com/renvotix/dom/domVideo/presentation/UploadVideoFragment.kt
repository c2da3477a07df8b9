/*
 * Shows the video upload progress screen, starts the upload when no upload service is already
 * running, and rotates a pager of tips below the progress card. Dagger injection in onCreate
 * supplies the factory that both activity-scoped view models are built from, so it must happen
 * before either of them is first read. The upload inputs come from VideoStateViewModel's
 * videoState, and the progress and failure flags are read as Compose state from DomVideoViewModel.
 * The failure flag decides whether the card shows a progress bar with cancel or an error with
 * retry. Back, the top-bar back icon and the roll-up action all finish the activity without
 * stopping the upload.
 */
package com.renvotix.dom.domVideo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.renvotix.common.events.Event526
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.setDarkStatusBar
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.DomVideoMediator
import com.renvotix.dom.composesystem.element.alert.AlertMessage
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleL
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.domVideo.R
import com.renvotix.dom.domVideo.di.DomVideoComponent
import com.renvotix.dom.domVideo.utils.isUploadVideoServiceRunning
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * Fragment whose whole UI is a ComposeView; it keeps no state of its own beyond the injected
 * fields, so everything the screen shows survives only through the activity-scoped view models.
 */
class UploadVideoFragment : Fragment() {
    /**
     * Filled by inject in onCreate; the view-model delegates below read it lazily, so neither view
     * model may be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injected along with the factory, though no code in this class reads it.
     */
    @Inject
    lateinit var fragmentMediator: DomVideoMediator

    /**
     * Scoped to the activity, so this instance is the one other fragments in the same activity
     * see, including its upload progress and failure state.
     */
    private val viewModel: DomVideoViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Also activity-scoped; it carries the video URI, advert id and location chosen on earlier
     * screens, since newInstance passes no arguments.
     */
    private val stateViewModel: VideoStateViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Runs injection first and then sends the view analytics, once each time the fragment is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DomVideoComponent.create((requireActivity().application as AppWithFacade).getFacade())
            .inject(this)

        EventSender.sendAnalytic("video_uploading_view")
        // Every event in this class uses the same form type value and differs only in its action
        // block.
        EventSender.send(
            Event526.Builder()
                .setFormType(510)
                .setActionBlock(Event526.ActionBlock.INSPECT_BY_VIDEO_UPLOADING.event)
                .build()
        )
    }

    /**
     * Builds the Compose host and kicks off the upload as a side effect of creating the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so the LaunchedEffect pager loop stops when the view is
            // destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { UiContent() }
            // This guard keeps a recreated view, for example after rotation, from starting a
            // second upload while isUploadVideoServiceRunning still reports one; the three inputs
            // are read from videoState at this moment, not observed.
            if (!requireContext().isUploadVideoServiceRunning()) {
                viewModel.startUploading(
                    stateViewModel.videoState.value.videoUri,
                    stateViewModel.videoState.value.advertId,
                    stateViewModel.videoState.value.userSelectedLocation
                )
            }
        }
    }

    /**
     * Registers the back handler against viewLifecycleOwner so it is removed together with the
     * view and cannot fire for a destroyed screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setDarkStatusBar()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Enabled from construction (true), so it consumes every back press while the view
                // exists instead of letting the back stack pop.
                override fun handleOnBackPressed() {
                    EventSender.sendAnalytic("video_uploading_back_clicked")
                    EventSender.send(
                        Event527.Builder()
                            .setProposalId(stateViewModel.videoState.value.advertId)
                            .setFormType(510)
                            .setActionBlock(Event527.ActionBlock.INSPECT_BY_VIDEO_UPLOADING_BACK_CLICK.event)
                            .build()
                    )
                    // Finishing the activity leaves the upload itself untouched; nothing here
                    // calls stopUploading.
                    requireActivity().finish()
                }
            }
        )
    }

    /**
     * Pager APIs from accompanist are experimental, hence the opt-in; the layout stacks the status
     * card above the tips title and the paged tips with their indicator.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    private fun UiContent() {
        DomTheme {
            // Called again on every recomposition of this block; the pager count and each page
            // read from the same list.
            val usefulTips = viewModel.getUsefulTips()
            Scaffold(
                topBar = {
                    TopBar()
                },
                backgroundColor = DomTheme.colors.light,
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Surface(
                            shape = RoundedCornerShape(
                                bottomStart = 16.dp,
                                bottomEnd = 16.dp
                            ),
                            elevation = 8.dp
                        ) {
                            // Remembering the state object, not its value, keeps the read below
                            // subscribed, so a change in uploadingFailure recomposes and swaps the
                            // card between the two views.
                            val uploadingFailure = remember { viewModel.uploadingFailure }
                            if (uploadingFailure.value) {
                                UiUploadingFailure()
                            } else {
                                UiUploading()
                            }
                        }
                        Column(
                            modifier = Modifier
                                .padding(top = DomTheme.dimens.spacingL)
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text.TitleL(
                                text = stringResource(R.string.dom_video_uploading_screen_useful_tips_title),
                                modifier = Modifier
                                    .padding(horizontal = DomTheme.dimens.spacingM),
                                textAlign = TextAlign.Center
                            )
                            Box(contentAlignment = Alignment.BottomCenter) {
                                val state =
                                    rememberPagerState(initialPage = 0)
                                // One page per tip, each looked up by index in usefulTips.
                                HorizontalPager(
                                    count = usefulTips.size,
                                    modifier = Modifier
                                        .padding(top = DomTheme.dimens.spacingM)
                                        .fillMaxSize(),
                                    state = state,
                                    verticalAlignment = Alignment.Top
                                ) { index ->
                                    val tip = usefulTips[index]
                                    // Each page scrolls vertically on its own, so a long tip
                                    // message does not push the indicator or clip inside the fixed
                                    // pager height.
                                    Column(
                                        modifier = Modifier
                                            .verticalScroll(rememberScrollState())
                                            .padding(
                                                start = DomTheme.dimens.spacingM,
                                                top = 0.dp,
                                                end = DomTheme.dimens.spacingM,
                                                bottom = DomTheme.dimens.spacingL,
                                            ),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Image(
                                            painter = painterResource(tip.imgResource),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .padding(start = DomTheme.dimens.spacingL)
                                        )
                                        Spacer(modifier = Modifier.height(DomTheme.dimens.spacingS))
                                        Text.TitleM(
                                            text = stringResource(tip.title),
                                            textAlign = TextAlign.Center
                                        )
                                        Spacer(modifier = Modifier.height(DomTheme.dimens.spacingS))
                                        Text.Body(
                                            text = stringResource(tip.message),
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                                // Placed in the same Box with BottomCenter alignment, so it
                                // overlays the bottom of the pager rather than sitting below it.
                                HorizontalPagerIndicator(
                                    pagerState = state,
                                    modifier = Modifier.padding(DomTheme.dimens.spacingL),
                                    activeColor = DomTheme.colors.black,
                                    inactiveColor = DomTheme.colors.verificationLight,
                                    indicatorWidth = 12.dp,
                                    indicatorHeight = 12.dp,
                                    spacing = 8.dp
                                )
                                // Moves the tips pager to the next page every 10 seconds, wrapping around
                                LaunchedEffect(key1 = Unit) {
                                    // With key Unit the effect starts once when this Box enters
                                    // composition and is cancelled when it leaves, which is the
                                    // only way this loop ends.
                                    while (true) {
                                        // Gives other work a chance to run and checks for
                                        // cancellation before each wait.
                                        yield()
                                        delay(10000)
                                        // With 3 tips and currentPage 2, (2 + 1) % 3 gives 0, so
                                        // the pager returns to the first tip; animateScrollToPage
                                        // suspends until the animation ends, so the 10-second wait
                                        // counts from that point.
                                        state.animateScrollToPage(
                                            page = (state.currentPage + 1) % (state.pageCount)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Card shown while no failure is flagged: a progress bar plus a cancel link that asks for
     * confirmation before stopping.
     */
    @Composable
    private fun UiUploading() {
        // The same remembered-state pattern as uploadingFailure, so each progress update redraws
        // the bar.
        val state = remember { viewModel.uploadingVideoProgress }
        // Uses plain remember, so an open dialog closes if the card switches to the failure view
        // or the configuration changes.
        val cancelLoadingDialogVisibility = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .background(DomTheme.colors.white)
                .padding(DomTheme.dimens.spacingM),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text.Body(
                text = stringResource(R.string.loading),
                modifier = Modifier
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacingM))
            // Progress is treated as a percentage: a value of 45 becomes 45 / 100f = 0.45 of the
            // bar.
            LinearProgressIndicator(
                progress = state.value / 100f,
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp)),
                color = DomTheme.colors.black,
                backgroundColor = DomTheme.colors.verificationLight
            )
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacingM))
            Link(
                text = stringResource(R.string.cancel_loading),
                modifier = Modifier.fillMaxWidth()
            ) {
                // The link only opens the confirmation and sends its analytics; stopping happens
                // solely from the dialog.
                cancelLoadingDialogVisibility.value = true
                EventSender.sendAnalytic("video_uploading_cancel_clicked")
                EventSender.send(
                    event = Event527.Builder()
                        .setProposalId(stateViewModel.videoState.value.advertId)
                        .setFormType(510)
                        .setActionBlock(Event527.ActionBlock.INSPECT_BY_VIDEO_CANCEL_UPLOADING.event)
                        .build()
                )
            }
            // Every listener clears the flag first, so the dialog closes whichever way it is left;
            // the text uses the fragment's getString rather than stringResource.
            if (cancelLoadingDialogVisibility.value) {
                // The button labelled "no" is the positive one and keeps uploading. Only the
                // negative "yes" button calls stopUploading. Dismissing the dialog counts as a
                // decline.
                AlertMessage(
                    text = getString(R.string.cancel_loading_message),
                    positiveButton = getString(R.string.no),
                    positiveButtonListener = {
                        cancelLoadingDialogVisibility.value = false
                        EventSender.sendAnalytic("video_uploading_cancel_decline")
                    },
                    negativeButton = getString(R.string.yes),
                    negativeButtonListener = {
                        cancelLoadingDialogVisibility.value = false
                        viewModel.stopUploading()
                        EventSender.sendAnalytic("video_uploading_cancel_approve")
                    },
                    dismissListener = {
                        cancelLoadingDialogVisibility.value = false
                        EventSender.sendAnalytic("video_uploading_cancel_decline")
                    }
                )
            }
        }
    }

    /**
     * Error card: red bar frozen at the last reported progress and a retry button; it stays until
     * uploadingFailure becomes false again.
     */
    @Composable
    private fun UiUploadingFailure() {
        Column(
            modifier = Modifier
                .background(DomTheme.colors.white)
                .padding(DomTheme.dimens.spacingM),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text.Body(
                text = stringResource(R.string.default_some_error),
                color = DomTheme.colors.red,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacingM))
            // Reads the progress state directly; the same value / 100f scaling as in UiUploading
            // applies.
            LinearProgressIndicator(
                progress = viewModel.uploadingVideoProgress.value / 100f,
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp)),
                color = DomTheme.colors.red,
                backgroundColor = DomTheme.colors.warning
            )
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacingM))
            ButtonPrimary(
                text = stringResource(R.string.retry_loading),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    viewModel.retryUploading()
                    EventSender.sendAnalytic("video_reupload_clicked")
                }
            )
        }
    }

    /**
     * The call below passes named arguments, so it resolves to the imported design-system TopBar
     * rather than recursing into this parameterless function.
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
                    }
                )
            },
            endActionText = stringResource(R.string.roll_up),
            endActionTextClick = {
                EventSender.sendAnalytic("video_uploading_hide_clicked")
                EventSender.send(
                    event = Event527.Builder()
                        .setProposalId(stateViewModel.videoState.value.advertId)
                        .setFormType(510)
                        .setActionBlock(Event527.ActionBlock.INSPECT_BY_VIDEO_HIDE_UPLOADING.event)
                        .build()
                )
                requireActivity().finish()
            }
        )
    }

    companion object {
        /**
         * Takes no arguments; all inputs arrive through the shared VideoStateViewModel, which must
         * already hold them before onCreateView reads videoState.
         */
        fun newInstance(): UploadVideoFragment {
            return UploadVideoFragment()
        }
    }
}
