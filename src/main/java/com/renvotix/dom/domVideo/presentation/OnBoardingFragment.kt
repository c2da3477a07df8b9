/*
 * Runs a video onboarding flow inside a ComposeView, with composables for a pager of muted,
 * looping videos, a bottom panel with the title, message, progress bar and Next button, a loading
 * placeholder and a transparent top bar. onCreateView builds a disk-backed SimpleCache before
 * composing, and createVideoPlayer reads through it, so players can only be created after that
 * step. Each player made is tracked in players and released either when its page leaves
 * composition or in onDestroyView, which also releases the cache and restores the status bar. The
 * visible page index is pushed into currentPageFlow, which drives per-page view analytics and
 * selects the event names sent for Next and back presses.
 */
package com.renvotix.dom.domVideo.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.MimeTypes
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.DomVideoMediator
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.domVideo.R
import com.renvotix.dom.domVideo.di.DomVideoComponent
import com.renvotix.dom.util.shimmer
import com.renvotix.dom.util.defaultShimmerColor
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Window styling set on the hosting activity in onCreateView is undone in onDestroyView, so the
 * two must stay paired.
 */
class OnBoardingFragment : Fragment() {

    /**
     * Set by DomVideoComponent injection in onCreate; must be assigned before openNextScreen runs.
     */
    @Inject
    lateinit var fragmentMediator: DomVideoMediator

    /**
     * Read lazily by both activityViewModels delegates, so it must be injected before either view
     * model is first touched.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the instance survives this fragment being recreated and is shared
     * with other fragments of the same activity.
     */
    internal val viewModel: OnBoardingViewModel by activityViewModels { viewModelFactory }
    private val stateViewModel: VideoStateViewModel by activityViewModels { viewModelFactory }
    /**
     * Built in initCacheStore and dereferenced with !! in createVideoPlayer, so it stays null
     * until onCreateView has run.
     */
    private var cacheDataSourceFactory: CacheDataSource.Factory? = null
    /**
     * Released in onDestroyView; a SimpleCache holds a lock on its folder, so releasing it is what
     * lets the next onCreateView open the same directory again.
     */
    private var downloadCache: SimpleCache? = null

    /**
     * Zero-based index of the visible page. As a StateFlow it ignores repeated equal values, so
     * emitting on every recomposition still yields one view event per real page change.
     */
    val currentPageFlow = MutableStateFlow(0)
    /**
     * Every player created by createVideoPlayer; entries are removed when a page's player is
     * released on dispose, and whatever remains is released in onDestroyView.
     */
    val players = mutableListOf<ExoPlayer>()

    /**
     * Keyed by zero-based page index 0 to 4, matching a five-page flow; the other event maps below
     * use the same keys.
     */
    val mapOfViewEvents: Map<Int, String> = mapOf(
        0 to "video_onbording_first_view",
        1 to "video_onbording_second_view",
        2 to "video_onbording_third_view",
        3 to "video_onbording_fourth_view",
        4 to "video_onbording_fifth_view"
    )

    private val mapOfNextClickedEvents: Map<Int, String> = mapOf(
        0 to "video_onbording_first_next_clicked",
        1 to "video_onbording_second_next_clicked",
        2 to "video_onbording_third_next_clicked",
        3 to "video_onbording_fourth_next_clicked",
        4 to "video_onbording_fifth_next_clicked"
    )

    val mapOfSkipClickedEvents: Map<Int, String> = mapOf(
        0 to "video_onbording_first_skip_clicked",
        1 to "video_onbording_second_skip_clicked",
        2 to "video_onbording_third_skip_clicked",
        3 to "video_onbording_fourth_skip_clicked",
        4 to "video_onbording_fifth_skip_clicked"
    )

    private val mapOfBackClickedEvents: Map<Int, String> = mapOf(
        0 to "video_onbording_first_back_click",
        1 to "video_onbording_second_back_click",
        2 to "video_onbording_third_back_click",
        3 to "video_onbording_fourth_back_click",
        4 to "video_onbording_fifth_back_click"
    )

    /**
     * Injection happens before super.onCreate so the injected fields exist before anything during
     * creation can read the view model delegates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as AppWithFacade).facade.apply {
            DomVideoComponent.create(this).inject(this@OnBoardingFragment)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both steps run before the ComposeView is returned, so the window already draws behind
        // the status bar and the cache factory exists when the first page builds its player.
        enableEdgeToEdge()
        initCacheStore()
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree's lifecycle ties every page's DisposableEffect, and so
            // player release, to the fragment view rather than the fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                DomTheme {
                    OnBoardingScreen(this@OnBoardingFragment)
                }
            }
        }
    }

    /**
     * Both the page observer and the back callback are bound to viewLifecycleOwner, so they are
     * dropped when the view is destroyed and registered again when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservables()

        // Back press is consumed here; only analytics are sent
        requireActivity().onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The analytic name is chosen by the current page, for example page 2 sends
                    // video_onbording_third_back_click.
                    EventSender.sendAnalytic(
                        mapOfBackClickedEvents[currentPageFlow.value].toString()
                    )
                    // The proposal id comes from the shared VideoStateViewModel's current video
                    // state.
                    EventSender.send(
                        Event527.Builder()
                            .setProposalId(stateViewModel.videoState.value.advertId)
                            .setFormType(510)
                            .setActionBlock(
                                // Action block ids for a back press on pages one to five
                                when (currentPageFlow.value) {
                                    // Page index 0 maps to 1004 and each later page adds one, so
                                    // page 3 gives 1007; any index outside 0 to 4 falls back to 0.
                                    0 -> 1004
                                    1 -> 1005
                                    2 -> 1006
                                    3 -> 1007
                                    4 -> 1008
                                    else -> 0
                                }
                            )
                            .build()
                    )
                }
            })
    }

    /**
     * Players are stopped and released before the cache they read from is released.
     */
    override fun onDestroyView() {
        players.forEach {
            it.stop()
            it.release()
        }
        players.clear()
        downloadCache?.release()
        // Restores the decor-fitting window, white status bar and dark status icons set up for the
        // full-screen videos.
        disableEdgeToEdge()
        super.onDestroyView()
    }

    /**
     * Pops the top back-stack entry before asking the mediator to show the location permission
     * screen in fragmentContainer; popBackStack is queued, not applied at once.
     */
    fun openNextScreen() {
        requireActivity().supportFragmentManager.popBackStack()
        fragmentMediator.startLocationPermissionFragment(
            R.id.fragmentContainer,
            requireActivity().supportFragmentManager
        )
    }

    /**
     * Bottom panel over the pager; it reads the pager state to select the current page's texts and
     * to emit the page index.
     */
    @Suppress("DEPRECATION")
    @Composable
    internal fun BoxScope.ForegroundContent(
        list: List<OnBoarding>,
        state: PagerState
    ) {
        // Reads state.currentPage through derived state, so this content reacts when the settled
        // page changes.
        val pageState = derivedStateOf(remember(state) { { state.currentPage } })

        // tryEmit on a MutableStateFlow always succeeds, and an unchanged value is not delivered
        // again to the collector in setupObservables.
        currentPageFlow.tryEmit(pageState.value)

        // An index beyond the list, or an empty list, falls back to a default OnBoarding so the
        // panel can still render.
        val currentPageItem = list.getOrNull(pageState.value) ?: OnBoarding()
        val horizontalPadding = PaddingValues(horizontal = DomTheme.dimens.spacing_m)

        // The panel is pinned to the bottom and takes 36 percent of the available height, with
        // only the top corners rounded.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxHeight(0.36f)
                .fillMaxWidth()
                .background(
                    color = DomTheme.colors.white,
                    shape = RoundedCornerShape(
                        topStart = DomTheme.dimens.spacing_m,
                        topEnd = DomTheme.dimens.spacing_m,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .padding(
                    start = 0.dp,
                    top = DomTheme.dimens.spacing_l,
                    end = 0.dp,
                    bottom = DomTheme.dimens.spacing_m
                )
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text.TitleM(
                text = currentPageItem.title,
                modifier = Modifier
                    .padding(horizontalPadding)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(DomTheme.dimens.spacing_m))

            Text.Body(
                text = currentPageItem.message,
                modifier = Modifier
                    .padding(horizontalPadding)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            // A weighted spacer pushes the progress bar and button to the bottom of the panel
            // whatever the text height.
            Spacer(Modifier.fillMaxHeight().weight(1f))

            // Progress counts the current page as done, for example page 1 of 5 gives 2/5 = 0.4,
            // and the last page gives 1.0.
            LinearProgressIndicator(
                progress = (pageState.value + 1).toFloat() / list.size,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp),
                color = DomTheme.colors.black,
                backgroundColor = DomTheme.colors.alpha_black_10,
            )

            Spacer(Modifier.height(DomTheme.dimens.spacing_m))

            // Некст кнопка
            val coroutineScope = rememberCoroutineScope()
            // The 527 event carries a one-based page number, so a tap on the first page sends 1.
            ButtonSecondary(
                onClick = {
                    EventSender.sendAnalytic(mapOfNextClickedEvents[currentPageFlow.value].toString())

                    VideoAnalyticHelper.send527event(
                        Event527.ActionBlock.INSPECT_BY_VIDEO_ONBOARDING_NEXT_CLICK.event,
                        currentPageFlow.value + 1
                    )

                    if (pageState.value == list.size - 1) {
                        openNextScreen()
                    } else {
                        // animateScrollToPage is a suspend call, so it runs in a scope tied to
                        // this composition.
                        coroutineScope.launch {
                            state.animateScrollToPage(state.currentPage + 1)
                        }
                    }
                },
                modifier = Modifier
                    .padding(horizontalPadding)
                    .fillMaxWidth(),
                text = stringResource(R.string.msg_onboard_next),
                endIcon = R.drawable.ic_16_arrow_right
            )
        }
    }

    /**
     * Full-screen pager in which each page hosts its own video player.
     */
    @Suppress("DEPRECATION")
    @Composable
    internal fun BackContent(
        list: List<OnBoarding>,
        state: PagerState
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DomTheme.colors.white),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalPager(
                count = list.size,
                modifier = Modifier.fillMaxSize(),
                state = state,
                verticalAlignment = Alignment.Top
            ) { page ->
                val backgroundColor = DomTheme.colors.light.toArgb()
                // Context and lifecycle owner are read here because the AndroidView factory and
                // the lifecycle observer are not composable and cannot read composition locals.
                val pageContext = LocalContext.current
                val lifecycleOwner = LocalLifecycleOwner.current
                // A player is built when a page enters composition and released when it leaves.
                // It pauses while the view is stopped and resumes when it starts again.
                val videoPlayer = remember(page) { createVideoPlayer(pageContext, list[page].url) }
                // Keyed on the player and lifecycle owner, so a new player or owner tears down the
                // old observer before a new one is added.
                DisposableEffect(videoPlayer, lifecycleOwner) {
                    val observer = LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_START -> videoPlayer.playWhenReady = true
                            Lifecycle.Event.ON_STOP -> videoPlayer.playWhenReady = false
                            else -> Unit
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                        // Removing the player from players here keeps onDestroyView from handling
                        // a player this page has already released.
                        players.remove(videoPlayer)
                        videoPlayer.release()
                    }
                }
                // The factory runs once per page view, so the player is attached only when the
                // view is first created; the background color is captured above because theme
                // colors cannot be read inside the factory.
                AndroidView(
                    factory = { context ->
                        StyledPlayerView(context).apply {
                            setBackgroundColor(backgroundColor)
                            useController = false
                            player = videoPlayer
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    /**
     * Shimmering full-size block with a white placeholder icon centered on top.
     */
    @Composable
    internal fun OnBoardingSkeleton(
        modifier: Modifier = Modifier
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .shimmer(defaultShimmerColor)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_placeholder),
                contentDescription = null,
                tint = DomTheme.colors.white
            )
        }
    }

    @Composable
    internal fun TopBar(
        skipActionVisible: Boolean,
        onActionClick: () -> Unit
    ) {
        // A fixed 120 dp strip behind the bar; the gradient runs top to bottom, going from
        // half-transparent black to fully transparent at 90 percent of its height, because an
        // infinite end offset is resolved to the drawn size.
        Box(
            modifier = Modifier
                .height(120.dp)
                .background(
                    brush = Brush.linearGradient(
                        colorStops = arrayOf(
                            0.0f to DomTheme.colors.alpha_black_50,
                            0.9f to Color.Transparent
                        ),
                        start = Offset.Zero,
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                ),
        ) {
            // Title is left empty; the bar itself is transparent so only the gradient behind it
            // darkens the video.
            TopBar(
                title = "",
                modifier = Modifier
                    .statusBarsPadding(),
                backgroundColor = Color.Transparent,
                contentColor = DomTheme.colors.white,
                navigationIcon = {
                    TopBarIconAction(R.drawable.ic_24_back) {
                        // Routed through the activity so the icon follows the same path, and
                        // sends the same events, as system back.
                        requireActivity().onBackPressed()
                    }
                },
                actions = {
                    if (skipActionVisible) {
                        // The caller decides both whether Skip appears and what tapping it does.
                        TextButton(onClick = onActionClick) {
                            Text.Body(text = stringResource(R.string.skip))
                        }
                    }
                }
            )
        }
    }

    /**
     * Lets content draw under a transparent status bar with light status icons, readable over the
     * dark gradient of the top bar; it is skipped below API 23.
     */
    private fun enableEdgeToEdge() {
        if (Build.VERSION.SDK_INT >= 23) {
            val window = requireActivity().window
            val container = requireActivity().findViewById<View>(R.id.container)
            // These settings apply to the activity's whole window, which is why disableEdgeToEdge
            // must reverse them when this view goes away.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = android.graphics.Color.TRANSPARENT
            WindowInsetsControllerCompat(
                window,
                container
            )
                .apply {
                    isAppearanceLightStatusBars = false
                }
        }
    }

    /**
     * Reverses enableEdgeToEdge: the window fits system bars again, the status bar turns white and
     * its icons go dark; it is skipped below API 23 as well.
     */
    private fun disableEdgeToEdge() {
        if (Build.VERSION.SDK_INT >= 23) {
            val window = requireActivity().window
            val container = requireActivity().findViewById<View>(R.id.container)
            WindowCompat.setDecorFitsSystemWindows(window, true)
            window.statusBarColor = android.graphics.Color.WHITE
            WindowInsetsControllerCompat(
                window,
                container
            )
                .apply {
                    isAppearanceLightStatusBars = true
                }
        }
    }

    private fun initCacheStore() {
        // The cache lives in a downloads folder under the app's external files directory, so
        // downloaded videos outlive this fragment.
        val downloadDirectory = File(requireContext().getExternalFilesDir(null), "downloads")
        // NoOpCacheEvictor never removes entries, so the folder keeps every video that has been
        // written to it.
        downloadCache = SimpleCache(
            downloadDirectory,
            NoOpCacheEvictor(),
            StandaloneDatabaseProvider(requireContext())
        )

        val cacheWriteDataSinkFactory = CacheDataSink.Factory()
            .setCache(downloadCache!!)

        val upstreamFactory = DefaultDataSource.Factory(
            requireContext(),
            DefaultHttpDataSource.Factory()
        )

        // Reads go to cached files first, misses are fetched from the network and written back
        // through the sink, and on a cache error the request bypasses the cache and reads upstream
        // instead.
        cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(downloadCache!!)
            .setCacheWriteDataSinkFactory(cacheWriteDataSinkFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Requires initCacheStore to have run, because the media source is built on
     * cacheDataSourceFactory.
     */
    fun createVideoPlayer(context: Context, url: String): ExoPlayer {
        val player = ExoPlayer.Builder(context).build().apply {
            // Muted and looping a single item, so each page shows a silent clip on repeat.
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ONE
            // The item is given an MP4 MIME type and read progressively through the cache-backed
            // data source factory.
            val mediaSource = ProgressiveMediaSource.Factory(
                cacheDataSourceFactory!!
            ).createMediaSource(
                MediaItem.Builder()
                    .setUri(url)
                    .setMimeType(MimeTypes.VIDEO_MP4)
                    .build()
            )
            setMediaSource(mediaSource)
            prepare()
            // Playback starts as soon as the player is ready; the lifecycle observer in
            // BackContent later pauses it on stop and resumes it on start.
            playWhenReady = true
        }
        // Tracked so onDestroyView can release any player still alive when the view goes away.
        players.add(player)
        return player
    }

    /**
     * The collection is cancelled with the view's lifecycle; because a StateFlow hands its current
     * value to a new collector, the first page's view event is sent as soon as collection starts.
     */
    private fun setupObservables() {
        viewLifecycleOwner.lifecycleScope.launch {
            currentPageFlow
                .onEach { page ->
                    EventSender.sendAnalytic(mapOfViewEvents[page].toString())
                }
                .collect()
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all setup happens in its lifecycle callbacks.
         */
        fun newInstance(): OnBoardingFragment {
            return OnBoardingFragment()
        }
    }
}
