/*
 * Records a video with CameraX into the MediaStore and hands the result to the shared view models
 * for preview. Permission checks in onViewCreated lead to initCameraFragment, which waits for the
 * camera enumeration and then binds the preview and VideoCapture use cases to the view lifecycle.
 * The capture button calls startRecording, and the CameraX events it produces reach
 * captureListener, which switches the buttons and, on Finalize, moves the file and sets the
 * Preview screen state. The click guards and the listener share currentRecording and
 * recordingState, while Compose content reads and writes flashLightEnabled and
 * permissionsAlertState.
 */
package com.renvotix.dom.domVideo.presentation

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.DynamicRange
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.await
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenCreated
import com.renvotix.common.events.Event526
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.invisible
import com.renvotix.common.util.extension.setDarkStatusBar
import com.renvotix.common.util.extension.visible
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleXs
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.domVideo.databinding.FragmentDomCaptureBinding
import com.renvotix.dom.domVideo.di.DomVideoComponent
import com.renvotix.dom.domVideo.utils.extension.getAspectRatio
import com.renvotix.dom.domVideo.utils.getAbsolutePathFromUri
import com.renvotix.dom.resources.ProgressDialog
import com.renvotix.resources.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CaptureFragment : Fragment() {
    companion object {
        private const val TAG = "CaptureFragment"
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"

        fun newInstance() = CaptureFragment()
    }
    private var _captureViewBinding: FragmentDomCaptureBinding? = null
    /**
     * Set by the DomVideoComponent injection in onCreate, which must run before either view model
     * below is first read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models are scoped to the activity, so the screen that shows the preview sees the
     * same instances.
     */
    internal val viewModel: DomVideoViewModel by activityViewModels { viewModelFactory }

    internal val stateViewModel: VideoStateViewModel by activityViewModels { viewModelFactory }

    /**
     * Throws if read after onDestroyView clears the backing field and before the next onCreateView
     * sets it.
     */
    internal val captureViewBinding get() = _captureViewBinding!!

    /**
     * Index into cameraCapabilities, reset to 0 with qualityIndex by resetUIAndState, so binding
     * starts on the first listed camera and its first quality.
     */
    private var cameraIndex = 0
    private var qualityIndex = 0

    // 300 sec
    internal val captureSeconds = MutableLiveData<Long>()

    /**
     * Lazy because requireContext fails before the fragment is attached. It is first used when a
     * recording starts.
     */
    private val mainThreadExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }
    private lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Non-null from start until stop or Finalize. The click guards use it to block a second start
     * or stop.
     */
    private var currentRecording: Recording? = null
    /**
     * Holds the last non-Status event from captureListener. Until the first event it stays
     * uninitialized, which the capture click checks with isInitialized.
     */
    internal lateinit var recordingState: VideoRecordEvent
    private var progressDialog: ProgressDialog? = null
    internal val cameraCapabilities = mutableListOf<CameraCapability>()
    private var vibrator: Vibrator? = null

    /**
     * Pairs a camera selector with the SDR qualities it supports. bindCaptureUseCase reads
     * qualities[qualityIndex] from the entry at cameraIndex.
     */
    data class CameraCapability(val camSelector: CameraSelector, val qualities:List<Quality>)

    /**
     * Value held in permissionsAlertState: Invisible hides the alert, the two Runtime values
     * follow a rationale for camera or storage and for audio, and ActionSetting follows a denial
     * that can only be undone in the app settings.
     */
    enum class PermissionAlertState {
        Invisible, ActionRuntimeMandatoryPermissions, ActionRuntimeAudioPermission, ActionSetting
    }

    enum class UiState {
        IDLE,        // Not recording, the capture button is shown.
        RECORDING,   // Camera is recording, only the Stop button is shown.
        FINALIZED    // User just completed recording.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects viewModelFactory. It must come before any read of viewModel or stateViewModel.
        DomVideoComponent.create((requireActivity().application as AppWithFacade).facade).inject(this)
        // Keeps the screen awake while recording. onDestroy clears the flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // On Android 12 and later the vibrator comes from VibratorManager, and on older versions
        // from the vibrator service. A failed cast leaves it null, and vibratePhone then does
        // nothing.
        vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                vibratorManager?.defaultVibrator
            } else {
                requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

        EventSender.sendAnalytic("video_recording_view")
        VideoAnalyticHelper.send526event(Event526.ActionBlock.INSPECT_BY_VIDEO_SHOW_RECORDING.event)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _captureViewBinding = FragmentDomCaptureBinding.inflate(inflater, container, false)
        return captureViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts camera setup at once when every needed permission is granted. Otherwise it sets
        // the alert state that the Compose content below shows.
        checkVideoPermissions()
        requireActivity().setDarkStatusBar()
        captureViewBinding.rootComposeView.setContent {
            DomTheme {
               OnViewCreatedContent()
            }
        }
    }

    @Composable
    private fun OnViewCreatedContent() {
        PermissionAlertContent(this)()
    }

    /**
     * Once the fragment is created, lists the back and front cameras the device has, each with the
     * video qualities it supports. It is created at construction and cleared after the first await
     * in initCameraFragment, so later calls bind without waiting.
     */
    private var enumerationDeferred:Deferred<Unit>? = lifecycleScope.async {
        // whenCreated suspends until the fragment reaches CREATED, so requireContext is not called
        // before attachment even though this starts at construction.
        whenCreated {
            val provider = ProcessCameraProvider.getInstance(requireContext()).await()
            // Back is checked before front, so index 0 is the back camera when the device has one.
            for (camSelector in listOf(CameraSelector.DEFAULT_BACK_CAMERA, CameraSelector.DEFAULT_FRONT_CAMERA)) {
                if (provider.hasCamera(camSelector)) {
                    val qualities = Recorder.getVideoCapabilities(provider.getCameraInfo(camSelector))
                        .getSupportedQualities(DynamicRange.SDR)
                    cameraCapabilities.add(CameraCapability(camSelector, qualities))
                }
            }
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view tree is not held. The camera stays bound to
        // viewLifecycleOwner and is released with it.
        _captureViewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the keep-screen-on flag added in onCreate.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Initialize UI and bind the preview and capture use cases.
     */
    internal fun initCameraFragment() {
        // Click listeners and the timer observer are attached before binding finishes, so the
        // buttons exist while the camera is still being set up.
        initViews()
        // wait for the camera enumeration to finish
        viewLifecycleOwner.lifecycleScope.launch {
            enumerationDeferred?.await()
            enumerationDeferred = null
            bindCaptureUseCase()
        }
    }

    /**
     * UI initiated actions
     */
    private fun initViews() {
        captureViewBinding.buttonCapture.apply {
            setOnClickListener {
                // Recording may start only while no Recording is held, and before any event has
                // arrived or after the last one finalized. This blocks a second start while one is
                // starting, before its Start event arrives, or running.
                if (currentRecording == null && (!this@CaptureFragment::recordingState.isInitialized || recordingState is VideoRecordEvent.Finalize)) {
                    // currentRecording is set inside startRecording, so a quick second tap fails
                    // the guard above.
                    startRecording()
                    EventSender.sendAnalytic("video_recording_start_clicked")
                    VideoAnalyticHelper.send527event(Event527.ActionBlock.INSPECT_BY_VIDEO_RECORDING_START_CLICK.event)
                }
            }
        }

        captureViewBinding.buttonCaptureStop.apply {
            setOnClickListener {
                // Stop needs a Start event and a held recording. A tap between start and the Start
                // event does nothing.
                if (recordingState is VideoRecordEvent.Start && currentRecording != null) {
                    stopRecording()
                    EventSender.sendAnalytic("video_recording_stop_clicked")
                    VideoAnalyticHelper.send527event(Event527.ActionBlock.INSPECT_BY_VIDEO_RECORDING_STOP_CLICK.event)
                }
            }
        }

        captureViewBinding.buttonClose.setOnClickListener {
            requireActivity().onBackPressed()
            EventSender.sendAnalytic("video_recording_close_clicked")
            VideoAnalyticHelper.send527event(Event527.ActionBlock.INSPECT_BY_VIDEO_RECORDING_CLOSE_CLICK.event)
        }

        captureViewBinding.buttonFlash.setOnClickListener {
            // Only flips the Compose state. The snapshotFlow set up in bindCaptureUseCase sees the
            // change and calls toggleFlashLight, and the icon is updated here.
            flashLightEnabled.value = !flashLightEnabled.value
            captureViewBinding.buttonFlash.setImageResource(
                if (flashLightEnabled.value) R.drawable.ic_capture_flash_on else R.drawable.ic_capture_flash_off
            )
            EventSender.sendAnalytic(if (flashLightEnabled.value) "video_recording_light_on_clicked" else "video_recording_light_off_clicked")
        }

        // Receives elapsed seconds and shows them against the fixed 300 second limit as text and
        // progress.
        captureSeconds.observe(viewLifecycleOwner) { seconds ->
            captureViewBinding.caption.apply {
                // post runs the update on the view's UI queue, after any pending layout.
                post {
                    // For 125 seconds: 125/60 is 2 and 125-120 is 5, giving "02:05". The limit
                    // works out as 5 and 300-300=0, giving "05:00", so the caption reads "02:05 /
                    // 05:00".
                    val recordingTime = String.format("%02d:%02d", (seconds / 60), (seconds - (seconds / 60) * 60))
                    val recordingLimit = String.format("%02d:%02d", (300L / 60), (300L - (5) * 60))
                    text = "$recordingTime / $recordingLimit"
                }
            }
            captureViewBinding.progress.apply {
                post {
                    // Percentage of 300 seconds, using integer division. 125 seconds gives
                    // 12500/300, which is 41.
                    progress = (seconds * 100 / 300L).toInt()
                }
            }
        }
    }

    internal fun vibratePhone() {
        // One 400 ms pulse at default strength, used on a successful Finalize.
        vibrator?.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    internal fun updateViews(state: UiState) {
        // Each state changes only what it lists. IDLE does not hide the stop button, and FINALIZED
        // only hides the progress dialog, because stopRecording has already restored the buttons.
        when(state) {
            UiState.RECORDING -> {
                captureViewBinding.buttonCaptureStop.visible()
                captureViewBinding.buttonCapture.invisible()
                captureViewBinding.buttonClose.invisible()
            }
            UiState.IDLE -> {
                captureViewBinding.buttonCapture.visible()
            }
            UiState.FINALIZED -> progressDialog?.hide()
        }
    }

    /**
     * Binds the preview and video capture use cases to the selected camera.
     */
    private suspend fun bindCaptureUseCase() {
        val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()

        // Null means no camera was found and the activity is already finishing, so nothing is
        // bound.
        val cameraSelector = getCameraSelector(cameraIndex) ?: return

        // create the user required QualitySelector (video resolution): we know this is
        // supported, a valid qualitySelector will be created.
        val quality = cameraCapabilities[cameraIndex]
            .qualities[qualityIndex]
        // QualitySelector.from takes one exact quality, taken from the list the device reported
        // during enumeration.
        val qualitySelector = QualitySelector.from(quality)

        // The preview uses the aspect ratio of the chosen quality, so the preview framing matches
        // the recorded frame.
        val preview = Preview.Builder().setTargetAspectRatio(quality.getAspectRatio(quality))
            .build().apply {
                setSurfaceProvider(captureViewBinding.previewView.surfaceProvider)
            }

        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()
        // Replaces videoCapture on each bind. startRecording, the torch and the zoom calls all
        // read the camera through it.
        videoCapture = VideoCapture.withOutput(recorder)

        // snapshotFlow emits the current flag and then each change. Each emission sets the torch
        // to that value through toggleFlashLight.
        val flashLightFlow = snapshotFlow { flashLightEnabled.value }
        flashLightFlow.onEach {
            toggleFlashLight()
        }.launchIn(lifecycleScope)

        try {
            // Unbinding first leaves only this preview and capture pair bound to the provider.
            cameraProvider.unbindAll()
            // Binding to viewLifecycleOwner closes the camera when the view is destroyed.
            cameraProvider.bindToLifecycle(
                viewLifecycleOwner,
                cameraSelector,
                videoCapture,
                preview
            )

        } catch (exc: Exception) {
            // we are on main thread, let's reset the controls on the UI.
            Log.e(TAG, "Use case binding failed", exc)
            // On failure the capture button is shown again and both indices go back to 0.
            resetUIAndState()
        }

        // Runs after binding so videoCapture.camera and its zoom state can be read.
        initZoomContainerIfExist()
    }

    /**
     * Starts recording a video into the MediaStore.
     */
    private fun startRecording() {
        // create MediaStoreOutputOptions for our recorder: resulting our recording!
        val name = "DomVideo-recording-" +
                SimpleDateFormat(FILENAME_FORMAT, Locale.US)
                    .format(System.currentTimeMillis()) + ".mp4"
        // The millisecond timestamp pattern, formatted with Locale.US, gives each take its own
        // display name.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        }
        // Output goes into the shared external video collection through the activity's
        // ContentResolver. Finalize later reads it back by URI.
        val mediaStoreOutput = MediaStoreOutputOptions.Builder(requireActivity().contentResolver,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            .setContentValues(contentValues)
            .build()

        // configure Recorder and Start recording to the mediaStoreOutput.
        val pendingRecording = videoCapture.output
            .prepareRecording(requireActivity(), mediaStoreOutput)
        // Without the audio permission the recording is made silent, which matches the permission
        // callback continuing when only audio was refused.
        if (hasAudioPermissions()) {
            pendingRecording.withAudioEnabled()
        }

        // Events are delivered on the main executor to captureListener. The returned Recording is
        // kept for stopRecording.
        currentRecording = pendingRecording.start(mainThreadExecutor, captureListener)
        Log.i(TAG, "Recording started")
    }

    /**
     * CaptureEvent listener.
     */
    private val captureListener = Consumer<VideoRecordEvent> { event ->
        lifecycleScope.launchWhenResumed {
            // cache the recording state
            if (event !is VideoRecordEvent.Status)
                // Status events are periodic progress, so skipping them keeps recordingState on
                // Start, Finalize or another state change that the click guards test.
                // launchWhenResumed holds events that arrive while paused until the fragment
                // resumes.
                recordingState = event

            when (event) {
                is VideoRecordEvent.Finalize -> {
                    // A recording that ended by itself, without stopRecording, is no longer held.
                    currentRecording = null
                    // The vibration confirms only a recording that finalized without an error.
                    if(!event.hasError()) {
                        vibratePhone()
                    }
                    // Hides the processing dialog that stopRecording showed.
                    updateViews(UiState.FINALIZED)
                    // The recording moves from the MediaStore into the advert's local file, which
                    // the preview plays.
                    getAbsolutePathFromUri(requireContext(), event.outputResults.outputUri)?.let { tempPath ->
                        viewModel.saveToInternalStorageAndRemoveTempFile(
                            stateViewModel.videoState.value.pathToLocalVideoFile, tempPath
                        ) { uri ->
                            stateViewModel.setVideoUri(uri)
                            // The screen switches to Preview only when the URI resolved to a path
                            // and the save callback ran. Otherwise the capture screen stays.
                            viewModel.videoScreenState.value = DomVideoViewModel.VideoScreenState.Preview
                        }
                    }
                }
                is VideoRecordEvent.Start -> {
                    updateViews(UiState.RECORDING)
                }
                else -> {}
            }
        }
    }

    private fun stopRecording() {
        // Clears the reference right after stop, so a repeat tap fails the stop guard while
        // Finalize is pending.
        currentRecording?.let {
            it.stop()
            currentRecording = null
        }
        // The dialog stays until Finalize reaches updateViews(FINALIZED).
        progressDialog = ProgressDialog(requireContext(), getString(com.renvotix.resources.R.string.video_capture_processing)).apply { show() }
        captureViewBinding.apply {
            // The idle buttons come back at once, but a new start stays blocked until
            // recordingState becomes Finalize.
            buttonCaptureStop.invisible()
            buttonCapture.visible()
            buttonClose.visible()
        }
    }

    /**
     * Returns the selector of the camera at the given index, or null once the activity is finished
     * on a device without a camera.
     */
    private fun getCameraSelector(idx: Int): CameraSelector? {
        // With no back or front camera, the activity is finished and binding is skipped.
        if (cameraCapabilities.isEmpty()) {
            Log.i(TAG, "Error: This device does not have any camera, bailing out")
            requireActivity().finish()
            return null
        }
        // The index wraps around the list: with two cameras, index 3 gives 3 % 2 = 1, the second
        // entry.
        return (cameraCapabilities[idx % cameraCapabilities.size].camSelector)
    }

    private fun resetUIAndState() {
        updateViews(UiState.IDLE)
        // reset the camera number to default & video quality.
        cameraIndex = 0
        qualityIndex = 0
    }

    /**
     * Compose state, so both the snapshotFlow in bindCaptureUseCase and the Compose content
     * observe it.
     */
    internal val flashLightEnabled = mutableStateOf(false)

    internal fun toggleFlashLight() {
        try {
            // camera is null until binding succeeds, and the safe calls then make this a no-op.
            videoCapture.camera?.cameraControl?.enableTorch(flashLightEnabled.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initZoomContainerIfExist() {
        // A minimum zoom below 1, for example 0.6 on a device with an ultra-wide lens, shows the
        // zoom switch. A value of 1, which is also the fallback, hides it.
        captureViewBinding.zoomContainer.visibility =
            if(getWideZoom() < 1f) View.VISIBLE else View.GONE

        // Locale.US always gives a dot separator, and "#.#" prints 0.6 as "0.6" and 1.0 as "1".
        val format = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        // Disposes this composition when the view tree's lifecycle is destroyed, together with the
        // binding.
        captureViewBinding.zoomContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        captureViewBinding.zoomContainer.setContent {
            DomTheme {
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(top = 20.dp)) {
                    Row {
                        Row(
                            Modifier
                                .padding(start = 10.dp, end = 10.dp)
                                .clip(RoundedCornerShape(50))
                                .background(DomTheme.colors.alpha_black_50),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ZoomContainerContent(this@CaptureFragment, format)()
                        }
                    }
                }
            }
        }
        // Each bind starts at zoom 1, whatever the zoom switch showed before.
        setDefaultZoom()
    }

    @Composable
    internal fun TextZoom(text: String, color: Color) {
        // Zoom label styled with the design system's TitleXs text.
        Text.TitleXs(
            text = text,
            color = color)
    }

    internal fun setWideZoom() {
        EventSender.sendAnalytic("video_recording_switch_camera_clicked")
        VideoAnalyticHelper.send527event(Event527.ActionBlock.INSPECT_BY_VIDEO_RECORDING_SWITCH_CLICK.event)
        // Zooms out to the camera's minimum ratio. This is a no-op before binding.
        videoCapture.camera?.cameraControl?.setZoomRatio(getWideZoom())
    }

    /**
     * Falls back to 1 when there is no camera yet or no zoom state value.
     */
    internal fun getWideZoom(): Float =
        videoCapture.camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: 1f

    internal fun setDefaultZoom() {
        videoCapture.camera?.cameraControl?.setZoomRatio(1f)
    }

    /**
     * Checked at recording time, so a grant given later still adds audio.
     */
    private fun hasAudioPermissions() =
        ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    private fun checkVideoPermissions() {
        // Camera and audio are needed to start directly, and storage up to Android 9: from
        // Android 10 the recording goes into the MediaStore without it. Camera or storage rationale
        // is checked before the audio one, so the mandatory alert takes precedence.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED) -> {
                // All required permissions are granted, so the camera is set up without any alert.
                initCameraFragment()
            }
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.CAMERA,
            ) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) -> {
                // A rationale for camera, or for storage up to Android 9, shows the mandatory
                // alert.
                permissionsAlertState.value = PermissionAlertState.ActionRuntimeMandatoryPermissions
            }
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.RECORD_AUDIO,
            ) -> {
                // Only audio needs a rationale, so the audio alert is shown.
                permissionsAlertState.value = PermissionAlertState.ActionRuntimeAudioPermission
            }
            else -> {
                // No rationale is due, either on first run or after a permanent denial. The system
                // request runs, and its callback sorts out the result.
                requestVideoPermission()
            }
        }
    }

    internal fun requestVideoPermission() {
        // listOfNotNull drops the storage entry on Android 10 and later, where the takeIf yields
        // null.
        requestPermissionsLauncher.launch(
            listOfNotNull(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT <= Build.VERSION_CODES.P },
            ).toTypedArray()
        )
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is started, as
     * the activity result API requires.
     */
    private val requestPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { answers ->

            val notGrantedPermissions: List<String> =
                answers.filterNot { it.value }.map { it.key }
            if (notGrantedPermissions.isNotEmpty()) {
                // When audio is the only refusal, setup goes ahead and recordings are made without
                // sound.
                if(notGrantedPermissions.size == 1 && notGrantedPermissions.first() == Manifest.permission.RECORD_AUDIO) {
                    initCameraFragment()
                } else {
                    val map = mutableMapOf<String, MutableList<String>>()
                    notGrantedPermissions.forEach {
                        // A permission with a rationale can still be asked for again and goes
                        // under "denied". One without a rationale was refused for good and goes
                        // under "explained".
                        map.getOrPut(if (shouldShowRequestPermissionRationale(it)) "denied" else "explained") {
                            mutableListOf()
                        }.add(it)
                    }
                    map["denied"]?.let {
                        permissionsAlertState.value = PermissionAlertState.ActionRuntimeMandatoryPermissions
                    }
                    // This runs after the "denied" check, so when both groups exist the settings
                    // alert wins. For example, camera with a rationale plus storage without one
                    // gives ActionSetting.
                    map["explained"]?.let {
                        permissionsAlertState.value = PermissionAlertState.ActionSetting
                    }
                }
            } else {
                initCameraFragment()
            }
        }

    /**
     * Written by the permission checks and read by PermissionAlertContent to choose the alert.
     */
    internal val permissionsAlertState = mutableStateOf(PermissionAlertState.Invisible)

    private val settingsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Returning from the settings screen re-runs the whole permission check, so a grant made
        // there starts the camera.
        checkVideoPermissions()
    }

    internal fun openAppSettingsScreen() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireContext().packageName, null)
        )
        // When no activity handles the settings intent, the launch is skipped and the alert state
        // stays as it was.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            settingsResultLauncher.launch(intent)
        }
    }
}
