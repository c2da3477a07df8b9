/*
 * Shows the confirmation screen after a video has been sent, drawn with Compose inside a Fragment.
 * onCreate injects dependencies, sends view analytics and clears the activity-scoped video state.
 * The screen shows a thank-you block, then either a star rating panel or a second thank-you.
 * showRate holds that choice and only rateLauncher changes it, when the rating activity returns
 * RESULT_OK. System back, the top-bar back icon and the my-adverts button each send an Event527
 * carrying the advert id from the state view model, then finish the activity.
 */
package com.renvotix.dom.domVideo.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.events.Event526
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.setWhiteStatusBar
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.DomVideoMediator
import com.renvotix.dom.composesystem.core.Icon24
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.rating.RatingPicker
import com.renvotix.dom.composesystem.element.rating.base.RatingBarConfig
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.domVideo.R
import com.renvotix.dom.domVideo.di.DomVideoComponent
import javax.inject.Inject

class SuccessfullySentFragment: Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentMediator: DomVideoMediator

    /**
     * Scoped to the activity, so it shares state with other fragments of the same activity. The
     * delegate is lazy and reads viewModelFactory on first access, so it must not be touched
     * before inject runs in onCreate.
     */
    private val stateViewModel: VideoStateViewModel by activityViewModels { viewModelFactory }

    /**
     * Plain Compose state that is not saved, so a recreated fragment starts with the rating panel
     * shown again.
     */
    private val showRate = mutableStateOf(true)

    /**
     * Registered as a property initializer, so it is in place before the fragment is created,
     * which registerForActivityResult requires. A cancelled or otherwise non-OK result leaves the
     * rating panel visible.
     */
    private val rateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                showRate.value = false
                EventSender.sendAnalytic("video_nps_eedback_successful_sent")
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before stateViewModel is read on the next lines. The cast throws
        // ClassCastException if the Application does not implement AppWithFacade.
        DomVideoComponent.create((requireActivity().application as AppWithFacade).facade).inject(this)

        EventSender.sendAnalytic("video_thankyou_screen_view")
        EventSender.send(Event526.Builder()
            .setFormType(510)
            .setActionBlock(Event526.ActionBlock.INSPECT_BY_VIDEO_SUCCESSFULLY_SENT.event)
            .build()
        )
        // Runs on every onCreate, including when the fragment is recreated.
        stateViewModel.clearStore()
    }

    @Composable
    private fun Info(title: Int, text: Int) {
        Column(
            modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon24(
                iconId = R.drawable.ic_24_checkmark_round_fill,
                tint = DomTheme.colors.green
            )
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            Text.TitleM(text = stringResource(id = title))
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            Text.Body(
                text = stringResource(id = text),
                modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m),
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun Rating(onValueChange: (Float) -> Unit) {
        Column(
            modifier = Modifier
                .background(DomTheme.colors.accent)
                .padding(
                    horizontal = DomTheme.dimens.spacing_m,
                    vertical = DomTheme.dimens.spacing_l
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text.TitleS(text = stringResource(id = R.string.dom_video_rate_title))
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            Text.Body(text = stringResource(id = R.string.dom_video_rate_description))
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            RatingPicker(
                0f,
                modifier = Modifier.fillMaxWidth(),
                config = RatingBarConfig().isIndicator(false),
                onValueChange = onValueChange,
                onRatingChanged = {}
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it does not
            // outlive onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UiContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setWhiteStatusBar()
        // Bound to viewLifecycleOwner, so the callback is removed with the view and added again on
        // each onViewCreated without piling up. Because it is enabled, it takes every back press
        // while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@SuccessfullySentFragment.viewLifecycleOwner,
            object: OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    EventSender.sendAnalytic("video_thankyou_back_clicked")
                    EventSender.send(
                        Event527.Builder()
                            .setProposalId(stateViewModel.videoState.value.advertId)
                            .setFormType(510)
                            .setActionBlock(Event527.ActionBlock.INSPECT_BY_VIDEO_SUCCESSFULLY_SENT_BACK_CLICK.event)
                            .build()
                    )
                    // Closes the whole activity rather than popping this fragment off the back
                    // stack.
                    requireActivity().finish()
                }
            }
        )
    }

    @Composable
    private fun UiContent() {
        DomTheme {
            Scaffold(
                backgroundColor = DomTheme.colors.black,
                topBar = { TopBar() }
            ) { _ ->
                Column(
                    modifier = Modifier
                        .background(DomTheme.colors.white)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))
                    Info(R.string.thanks_for_video, R.string.moderator_will_check_the_video)
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))
                    // Reading showRate.value during composition subscribes to it. When
                    // rateLauncher sets it to false, this block recomposes and swaps the rating
                    // panel for the second Info.
                    if (showRate.value) {
                        Rating { stars ->
                            val intent = Intent(this@SuccessfullySentFragment.context, RateActivity::class.java)

                            // resolveActivity returns null when nothing can handle the intent. In
                            // that case nothing is launched, but the stars-clicked analytic below
                            // is still sent.
                            val componentName = intent.resolveActivity(requireActivity().packageManager)
                            if (componentName != null) {
                                // toInt truncates the value. For example, 4.0f is sent as 4 and
                                // 3.5f as 3.
                                intent.putExtra("stars_count", stars.toInt())
                                intent.putExtra("title", getString(R.string.dom_video_rate_title))
                                intent.putExtra("page_type", "DomVideo Android")
                                rateLauncher.launch(intent)
                            }

                            EventSender.sendAnalytic("video_nps_stars_clicked")
                        }
                    } else {
                        Info(R.string.thanks, R.string.dom_video_rate_success_text)
                    }
                    // Takes up the remaining height, which pushes the button to the bottom of the
                    // screen.
                    Spacer(modifier = Modifier.weight(1f))
                    ButtonSecondary(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = DomTheme.dimens.spacing_m),
                        text = stringResource(R.string.my_adverts),
                        onClick = {
                            EventSender.sendAnalytic("video_thankyou_mylistings_clicked")
                            EventSender.send(
                                Event527.Builder()
                                    .setProposalId(stateViewModel.videoState.value.advertId)
                                    .setFormType(510)
                                    .setActionBlock(Event527.ActionBlock.INSPECT_BY_VIDEO_SUCCESSFULLY_SENT_MY_ADVERTS_CLICK.event)
                                    .build()
                            )
                            openMyAdverts()
                        }
                    )
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        TopBar(
            title = stringResource(id = R.string.inspect_by_video),
            actions = {
                TopBarIconAction(iconId = R.drawable.ic_24_back, onClick = {
                    requireActivity().onBackPressed()
                })
            },
        )
    }

    private fun openMyAdverts() {
        // Both intents here are implicit actions. NEW_TASK together with CLEAR_TASK clears the
        // task that the menu activity starts in, and the my-adverts activity is then started on
        // top of it.
        val menuIntent = Intent("OPEN_MENU")
        menuIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        val componentName = menuIntent.resolveActivity(requireContext().packageManager)
        // Each intent is started only if it resolves, so a missing handler skips that step without
        // throwing.
        componentName?.let { startActivity(menuIntent) }

        val myAdvertsIntent = Intent("OPEN_MY_ADVERTS")
        val myAdvertsIntentComponent =
            myAdvertsIntent.resolveActivity(requireContext().packageManager)
        myAdvertsIntentComponent?.let { startActivity(myAdvertsIntent) }

        // Runs whether or not either intent resolved.
        requireActivity().finish()
    }

    companion object {
        /**
         * Passes no arguments, because the fragment reads none.
         */
        fun newInstance(): SuccessfullySentFragment {
            return SuccessfullySentFragment()
        }
    }
}
