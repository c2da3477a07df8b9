/*
 * Builds the background view for one onboarding page: a video player with a skeleton overlay that
 * stays visible until playback starts. The factory takes the page index and looks up that page's
 * player and video URL from the fragment, so it must be created with a page that exists in
 * onBoardings.
 */
package com.renvotix.dom.domVideo.presentation

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.renvotix.dom.composesystem.theme.DomTheme

class BackContentFactory(
    private val bg: Int,
    private val fragment: OnBoardingFragment,
    private val page: Int,
    private val onBoardings: List<OnBoarding>
) : (Context) -> FrameLayout {

    override fun invoke(it: Context): FrameLayout {

        // Initialize views
        return FrameLayout(it).apply {

            // Add StyledPlayerView for playback
            val playerView = StyledPlayerView(it).apply {
                setBackgroundColor(bg)
                // Matching the shutter colour to the background keeps the same colour on screen
                // before the first video frame is drawn.
                setShutterBackgroundColor(bg)
                // FILL stretches the video to the view bounds and ignores its aspect ratio.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                useController = false
                // Reuses the fragment's player for this page when one exists; getOrNull avoids an
                // index error when the players list is shorter than the page index. Otherwise it
                // creates a player from this page's URL.
                val player = fragment.players.getOrNull(page) ?: fragment.createVideoPlayer(
                    fragment.requireContext(), onBoardings[page].url
                )
                setPlayer(player)
            }
            // The player is added first, so the skeleton view added next is drawn above it.
            addView(playerView)

            // Add ComposeView for the skeleton shown until playback starts
            addView(
                ComposeView(it).apply {
                    val player = playerView.player
                    // The skeleton is shown while the player is not playing and hidden once
                    // playback starts. If there is no player, or it is already playing, the
                    // skeleton starts hidden.
                    if (player != null && !player.isPlaying) {
                        player.addListener(object : Player.Listener {
                            override fun onIsPlayingChanged(isPlaying: Boolean) {
                                visibility = if (!isPlaying) View.VISIBLE else View.GONE
                            }
                        })
                    } else {
                        visibility = View.GONE
                    }
                    setContent {
                        // The composition is disposed when the lifecycle of the view tree is
                        // destroyed.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        DomTheme {
                            fragment.OnBoardingSkeleton()
                        }
                    }
                })
        }
    }
}
