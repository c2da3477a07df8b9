/*
 * Shows a recorded video on a black background, with delete, send and close buttons beneath it,
 * built in Compose inside a Fragment. The video URI comes from an activity-scoped state view
 * model; confirming deletion asks the other view model to remove the file, and a successful result
 * clears that URI, so the next composition drops the player. The composed VideoView is kept in a
 * field so that the lifecycle callbacks can start, pause and stop it. Injection in onCreate must
 * come before either view model is first read, since both get their factory from an injected
 * field.
 */
package com.renvotix.dom.domVideo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.events.Event526
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.setDarkStatusBar
import com.renvotix.common.util.showToast
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.DomVideoMediator
import com.renvotix.dom.composesystem.element.alert.AlertMessage
import com.renvotix.dom.composesystem.element.button.ButtonIconGhost
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.domVideo.R
import com.renvotix.dom.domVideo.customView.DomMediaController
import com.renvotix.dom.domVideo.di.DomVideoComponent
import com.renvotix.dom.domVideo.utils.isUploadVideoServiceRunning
import javax.inject.Inject

class VideoPreviewFragment : Fragment() {
    /**
     * Injected in onCreate; only the send button uses it, to open the upload screen.
     */
    @Inject
    lateinit var fragmentMediator: DomVideoMediator
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this fragment shares the instance with any other fragment of the
     * same activity that asks for it. The factory is read lazily on first access, which must come
     * after injection.
     */
    private val viewModel: DomVideoViewModel by activityViewModels { viewModelFactory }
    private val stateViewModel: VideoStateViewModel by activityViewModels { viewModelFactory }

    /**
     * Stays null until the player is first composed. It is cleared when the fragment's view is
     * destroyed, and set again when the view is recreated and the player is composed anew.
     */
    private var videoView: VideoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields above; reading viewModelFactory or fragmentMediator before
        // this line would throw UninitializedPropertyAccessException.
        DomVideoComponent.create((requireActivity().application as AppWithFacade).facade).inject(this)
        // Both analytics events fire each time the fragment is created, including when it is
        // recreated.
        EventSender.sendAnalytic("video_preview_video_view")
        VideoAnalyticHelper.send526event(Event526.ActionBlock.INSPECT_BY_VIDEO_SHOW_PREVIEW.event)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition along with the view tree's lifecycle, matching
            // onDestroyView, where the player field is cleared.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UiContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setDarkStatusBar()
    }

    override fun onResume() {
        // Resumes playback only when this fragment is the last one in the activity's fragment
        // manager, so the video does not play beneath another fragment placed on top of it.
        if (requireActivity().supportFragmentManager.fragments.last() is VideoPreviewFragment) {
            videoView?.start()
        }
        super.onResume()
    }

    override fun onPause() {
        // Pausing keeps the current position, so the start() in onResume continues from the same
        // point.
        videoView?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Stops the player before the reference is dropped; the field is set again only when a new
        // view composes the player.
        videoView?.stopPlayback()
        videoView = null
        super.onDestroyView()
    }

    @Composable
    private fun UiContent() {
        DomTheme {
            Scaffold(backgroundColor = DomTheme.colors.black) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The holder is remembered once per composition, and the URI is read from it
                    // again on each recomposition.
                    val videoState = remember { stateViewModel.videoState }
                    // Dialog visibility is held only in this composition, so it resets to hidden
                    // when the view is recreated.
                    val removeVideoDialogVisibility = remember { mutableStateOf(false) }
                    val videoUri = videoState.value.videoUri
                    if (videoUri != null) {
                        // The factory runs once, when the player enters composition; with no
                        // update block, a later change to a different non-null URI does not reach
                        // the existing VideoView.
                        AndroidView(
                            factory = { context ->
                                val mediaController = DomMediaController(requireContext())
                                VideoView(context).apply {
                                    // Publishes the view to the field used by onResume, onPause,
                                    // onDestroyView and the send button.
                                    videoView = this
                                    setMediaController(mediaController)
                                    setVideoURI(videoUri)
                                    // Restart playback when the video ends
                                    setOnCompletionListener {
                                        it?.start()
                                    }
                                    // Playback starts as soon as the view is created, and the
                                    // controls are shown right away instead of waiting for a
                                    // touch.
                                    start()
                                    mediaController.show()
                                }
                            },
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp)),
                        )
                    } else {
                        // Reached once the URI turns null, for example after a successful
                        // deletion; playback stops, but the field keeps its reference until the
                        // view is destroyed.
                        videoView?.stopPlayback()
                    }
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(DomTheme.dimens.spacing_m), ) {
                        // The delete button only opens the confirmation dialog; no file is removed
                        // until the dialog's positive button is pressed.
                        ButtonIconGhost(
                            icon = R.drawable.ic_i24_garbage,
                            tint = DomTheme.colors.white,
                            onClick = {
                                removeVideoDialogVisibility.value = true
                                EventSender.sendAnalytic("video_preview_video_trash_click")
                                VideoAnalyticHelper.send527event(Event527.ActionBlock.INSPECT_BY_VIDEO_PREVIEW_DELETE.event)
                            }
                        )
                        // The two fixed 36dp spacers and the send button's weight let the send
                        // button take all of the row width the icon buttons leave free.
                        Spacer(Modifier.width(36.dp))
                        ButtonPrimary(
                            text = stringResource(R.string.send),
                            modifier = Modifier.weight(1f),
                            onClick = {
                                if (requireContext().isUploadVideoServiceRunning()) {
                                    // While a previous upload service is still running, the user
                                    // stays on this screen and only gets a toast.
                                    requireContext().showToast(getString(R.string.previous_video_is_uploading))
                                } else {
                                    // Playback stops first; then this fragment is popped and the
                                    // upload fragment is started in fragmentContainer through the
                                    // same fragment manager.
                                    videoView?.stopPlayback()
                                    requireActivity().supportFragmentManager.popBackStack()
                                    fragmentMediator.startUploadVideoFragment(
                                        R.id.fragmentContainer,
                                        requireActivity().supportFragmentManager
                                    )
                                    EventSender.sendAnalytic("video_preview_video_upload_click")
                                    VideoAnalyticHelper.send527event(Event527.ActionBlock.INSPECT_BY_VIDEO_PREVIEW_SEND.event)
                                }
                            },
                        )
                        Spacer(modifier = Modifier.width(36.dp))
                        // Closing finishes the whole activity rather than popping this fragment.
                        ButtonIconGhost(
                            icon = R.drawable.ic_i24_close,
                            tint = DomTheme.colors.white,
                            onClick = {
                                EventSender.sendAnalytic("video_preview_video_close_clicked")
                                VideoAnalyticHelper.send527event(Event527.ActionBlock.INSPECT_BY_VIDEO_PREVIEW_BACK_CLICK.event)
                                requireActivity().finish()
                            },
                        )
                    }
                    // The dialog is composed only while the flag is true; every one of its three
                    // listeners sets the flag back to false.
                    if (removeVideoDialogVisibility.value) {
                        // The positive listener passes the current URI to removeVideo, and it
                        // clears the URI only when the callback reports true, so a failed deletion
                        // leaves the video on screen. Dismissing sends the same analytics as the
                        // cancel button.
                        AlertMessage(
                            text = getString(R.string.remove_current_video),
                            negativeButton = getString(R.string.cancel_v2),
                            positiveButton = getString(R.string.delete),
                            negativeButtonListener = {
                                removeVideoDialogVisibility.value = false
                                EventSender.sendAnalytic("video_preview_video_delete_cancel")
                                VideoAnalyticHelper.send527event(Event527.ActionBlock.INSPECT_BY_VIDEO_PREVIEW_DELETE_CANCEL.event)
                            },
                            positiveButtonListener = {
                                removeVideoDialogVisibility.value = false
                                viewModel.removeVideo(stateViewModel.videoState.value.videoUri) { isVideoDeleted ->
                                    if (isVideoDeleted) stateViewModel.setVideoUri(null)
                                }
                                EventSender.sendAnalytic("video_preview_video_delete_successful")
                                VideoAnalyticHelper.send527event(Event527.ActionBlock.INSPECT_BY_VIDEO_PREVIEW_DELETE_SUCCESS.event)
                            },
                            dismissListener = {
                                removeVideoDialogVisibility.value = false
                                EventSender.sendAnalytic("video_preview_video_delete_cancel")
                                VideoAnalyticHelper.send527event(Event527.ActionBlock.INSPECT_BY_VIDEO_PREVIEW_DELETE_CANCEL.event)
                            }
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the video to show is read from the shared state view model.
         */
        fun newInstance(): VideoPreviewFragment {
            return VideoPreviewFragment()
        }
    }
}
