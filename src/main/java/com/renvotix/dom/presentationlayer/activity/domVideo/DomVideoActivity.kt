/*
 * Runs the screen flow for recording a video for an advert and uploading it. onCreate first
 * injects dependencies. It then seeds VideoStateViewModel with advert, category and realty type
 * ids from the launch extras, and restores any recording already saved in filesDir. It either
 * picks a starting screen or sends the user to log in first. After that,
 * DomVideoViewModel.videoScreenState drives which fragment DomVideoMediator places in
 * fragmentContainer. Upload broadcasts change that state, as well as the failure flag and the
 * progress.
 */
package com.renvotix.dom.presentationlayer.activity.domVideo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.setWhiteStatusBar
import com.renvotix.common.util.showToast
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.DomVideoMediator
import com.renvotix.dom.MainActivity
import com.renvotix.dom.domVideo.presentation.DomVideoViewModel
import com.renvotix.dom.domVideo.presentation.OnBoardingViewModel
import com.renvotix.dom.domVideo.presentation.VideoState
import com.renvotix.dom.domVideo.presentation.VideoStateViewModel
import com.renvotix.dom.login.LoginMainActivity
import com.renvotix.dom.presentationlayer.activity.domVideo.di.DomVideoActivityComponent

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DomVideoActivity : AppCompatActivity() {

    /**
     * Filled in by inject(this) in onCreate. The viewModels delegates below are lazy, so
     * viewModelFactory is read only on their first access, which must come after injection.
     */
    @Inject
    lateinit var fragmentMediator: DomVideoMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Uses the default factory, unlike the two view models below that need the injected
     * viewModelFactory.
     */
    private val stateViewModel: VideoStateViewModel by viewModels()

    private val viewModel: DomVideoViewModel by viewModels { viewModelFactory }

    private val onBoardingViewModel: OnBoardingViewModel by viewModels { viewModelFactory }

    /**
     * Registered in a property initializer, so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private val loginResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A successful login continues exactly as if the user had already been logged in
                // during onCreate.
                initBaseVideoScreenState()
            } else {
                // The toast uses the application context because this activity finishes right
                // after, through onBackPressed.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        applicationContext,
                        getString(com.renvotix.dom.R.string.you_must_be_registered),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                onBackPressed()
            }
        }

    /**
     * A stop broadcast sends the user back to Preview. The observer reacts by popping the back
     * stack and showing the preview fragment.
     */
    private val stopVideoServiceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.videoScreenState.value = DomVideoViewModel.VideoScreenState.Preview
        }
    }

    private val videoJoinedToAdvert: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.videoScreenState.value = DomVideoViewModel.VideoScreenState.SuccessfullySent
        }
    }

    /**
     * A failure flag takes priority over progress. Otherwise getInt yields 0 when "progress" is
     * absent.
     */
    private val updateUploadingProgressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.extras?.also { bundle ->
                if (bundle.getBoolean("uploading_failure")) {
                    viewModel.uploadingFailure.value = true
                    sendEventUploadingFailure()
                } else {
                    val progress = bundle.getInt("progress")
                    stateViewModel.updateVideoProgress(progress)
                    viewModel.uploadingFailure.value = false

                    // Only a progress of 100 or more counts as finished. For example, progress 100
                    // with a "uri" extra stores that uri as the global url and fires the success
                    // event. Progress 100 without a uri updates progress only, and no success
                    // event is sent.
                    if (progress > 99) {
                        val uri = bundle.getString("uri")
                        if (uri != null) {
                            stateViewModel.setVideoGlobalUrl(uri)
                            sendEventUploadingSuccess()
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before initOnBoardingData, which reads these ids back from videoState.
     */
    private fun initVideoState() {
        // Falls back to 0 both when there are no extras and when the key is missing.
        val advertId = intent.extras?.getInt("advert_id", 0) ?: 0
        stateViewModel.setAdvertId(advertId)

        // When extras are null, setCategoryId is not called at all. When extras exist but the key
        // is missing, getInt passes 0.
        intent?.extras?.apply {
            val categoryId = this.getInt("category_id")
            stateViewModel.setCategoryId(categoryId)
        }

        intent?.extras?.apply {
            val realtyId = this.getInt("realty_type_id")
            stateViewModel.setRealtyTypeId(realtyId)
        }

        // The path is relative to filesDir and keyed by advertId, so each advert keeps its own
        // recording. Without an advert_id extra, advertId is 0 and every such launch shares
        // "com.renvotix.dom/domVideo/0/domRecording.mp4".
        val fileName = "com.renvotix.dom/domVideo/$advertId/domRecording.mp4"
        stateViewModel.setPathToLocalVideoFile(fileName)

        // State is restored only when the recording file is actually on disk. Without it, the
        // state keeps only the ids and the path.
        val file = File(filesDir, fileName)
        if (file.exists()) {
            stateViewModel.setVideoUri(Uri.fromFile(file))
            stateViewModel.restoreState()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so strings resolved by this activity, such as the toast text,
        // come from the context LocaleProvider returns.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede every use of viewModel, onBoardingViewModel and fragmentMediator in the
        // calls below.
        DomVideoActivityComponent.create((application as AppWithFacade).getFacade()).inject(this)
        setContentView(com.renvotix.dom.R.layout.activity_dom_video)

        initVideoState()
        initVideoStateObservable()
        initVideoScreenStateObservable()
        initOnBoardingData()
        // The receivers registered here are unregistered unconditionally in onDestroy, so this
        // call has to happen on every create.
        initReceivers()
        setWhiteStatusBar()

        // For a logged-out user, no screen state is set until the login result arrives in
        // loginResultLauncher.
        if (viewModel.isUserLoggedIn()) {
            initBaseVideoScreenState()
        } else {
            val intent = Intent(this, LoginMainActivity::class.java).apply {
                putExtra("target", "all_features")
            }
            loginResultLauncher.launch(intent)
        }

        // Collected for the whole lifetime of lifecycleScope. A null message, or one that resolves
        // to null, shows no toast.
        lifecycleScope.launch {
            viewModel.toastMessageFlow.onEach { uiText ->
                uiText?.asString(this@DomVideoActivity)?.let { message ->
                    this@DomVideoActivity.showToast(message)
                }
            }.collect()
        }
    }

    /**
     * The ids come from the current videoState value, so they are the ones initVideoState set just
     * before.
     */
    private fun initOnBoardingData() {
        //Задание начальных параметров
        onBoardingViewModel.getOnBoardingData(
            stateViewModel.videoState.value.categoryId,
            stateViewModel.videoState.value.realtyTypeId,
            stateViewModel.videoState.value.advertId
        )

        //Прогрузка изображений, которые понадобятся в обучении, в кеш Coil'а
        onBoardingViewModel.onBoardingData
            .onEach { onBoardingData ->
                onBoardingData.forEach { boarding ->
                    val imageRequest = ImageRequest.Builder(this).data(boarding.url).build()
                    // The enqueued request is not awaited or kept. Its only effect is loading the
                    // image through Coil's shared loader.
                    Coil.imageLoader(this).enqueue(imageRequest)
                }
            }.launchIn(lifecycleScope)

    }

    /**
     * Each state maps to one fragment. PreCapture and Uploading add their fragment without popping
     * first. Every other state pops the top back stack entry before adding. Default and any
     * unlisted state fall through to the default fragment.
     */
    private fun initVideoScreenStateObservable() {
        viewModel.videoScreenState.observe(this) { videoScreenState ->
            when {
                (videoScreenState == DomVideoViewModel.VideoScreenState.Preview) -> {
                    supportFragmentManager.popBackStack()
                    fragmentMediator.startPreviewFragment(
                        com.renvotix.dom.R.id.fragmentContainer,
                        supportFragmentManager
                    )
                }
                (videoScreenState == DomVideoViewModel.VideoScreenState.LocationRequired) -> {
                    supportFragmentManager.popBackStack()
                    fragmentMediator.startLocationPickerFragment(
                        com.renvotix.dom.R.id.fragmentContainer,
                        supportFragmentManager
                    )
                }
                (videoScreenState == DomVideoViewModel.VideoScreenState.PreCapture) -> {
                    fragmentMediator.startPreCaptureFragment(
                        com.renvotix.dom.R.id.fragmentContainer,
                        supportFragmentManager
                    )
                }
                (videoScreenState == DomVideoViewModel.VideoScreenState.Capture) -> {
                    supportFragmentManager.popBackStack()
                    fragmentMediator.startCapturedFragment(
                        com.renvotix.dom.R.id.fragmentContainer,
                        supportFragmentManager
                    )
                }
                (videoScreenState == DomVideoViewModel.VideoScreenState.Uploading) -> {
                    fragmentMediator.startUploadVideoFragment(
                        com.renvotix.dom.R.id.fragmentContainer,
                        supportFragmentManager
                    )

                }
                (videoScreenState == DomVideoViewModel.VideoScreenState.SuccessfullySent) -> {
                    supportFragmentManager.popBackStack()
                    fragmentMediator.startSuccessfullySentFragment(
                        com.renvotix.dom.R.id.fragmentContainer,
                        supportFragmentManager
                    )
                }
                else -> {
                    supportFragmentManager.popBackStack()
                    fragmentMediator.startDefaultFragment(
                        com.renvotix.dom.R.id.fragmentContainer,
                        supportFragmentManager
                    )
                }
            }
        }
    }

    /**
     * With more than one back stack entry, only a fragment is popped. Otherwise the activity
     * finishes. If it is the task root, MainActivity is started first so the task is not left
     * empty.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            if (isTaskRoot) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }
    }

    /**
     * Each unregister assumes initReceivers ran in onCreate, because unregistering a receiver that
     * was never registered throws.
     */
    override fun onDestroy() {
        unregisterReceiver(videoJoinedToAdvert)
        unregisterReceiver(stopVideoServiceReceiver)
        unregisterReceiver(updateUploadingProgressReceiver)
        super.onDestroy()
    }

    /**
     * Collection pauses below RESUMED, so progress updates reach the view model only while the
     * screen is in front. A null progress leaves the previous value in place.
     */
    private fun initVideoStateObservable() {
        stateViewModel.videoState
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { videoState: VideoState ->
                val progress = videoState.progress
                if (progress != null) {
                    viewModel.uploadingVideoProgress.value = progress.toInt()
                }
            }.launchIn(lifecycleScope)
    }

    /**
     * Precedence goes uploading, then existing local video, then default. For example, an active
     * upload with a restored videoUri still yields Uploading.
     */
    private fun initBaseVideoScreenState() {
        if (stateViewModel.isUploading()) {
            viewModel.videoScreenState.value = DomVideoViewModel.VideoScreenState.Uploading
        } else if (stateViewModel.videoState.value.videoUri != null) {
            viewModel.videoScreenState.value = DomVideoViewModel.VideoScreenState.Preview
        } else {
            viewModel.videoScreenState.value = DomVideoViewModel.VideoScreenState.Default
        }
    }

    private fun initReceivers() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app. Each
        // action string must match what the sender uses.
        ContextCompat.registerReceiver(
            this,
            videoJoinedToAdvert,
            IntentFilter("com.renvotix.dom.ACTION_VIDEO_JOINED_TO_ADVERT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            stopVideoServiceReceiver,
            IntentFilter("com.renvotix.dom.ACTION_STOP_UPLOADING_VIDEO"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            updateUploadingProgressReceiver,
            IntentFilter("com.renvotix.dom.ACTION_PROGRESS_UPLOADING_VIDEO"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Analytics only. It is called from the progress receiver each time a finished progress
     * arrives with a uri.
     */
    private fun sendEventUploadingSuccess() {
        EventSender.sendAnalytic("video_successful_upload")
    }

    /**
     * Sends the plain analytic and also an Event527 that carries the advert id currently held in
     * videoState.
     */
    private fun sendEventUploadingFailure() {
        EventSender.sendAnalytic("video_failed_upload")
        EventSender.send(
            Event527.Builder()
                .setProposalId(stateViewModel.videoState.value.advertId)
                .setFormType(
                    510
                )
                .setActionBlock(Event527.ActionBlock.INSPECT_BY_VIDEO_UPLOADING_FAILURE.event)
                .build()
        )
    }
}
