/*
 * Runs a foreground service that uploads a local video for an advert and then asks the repository
 * to attach the uploaded URL to the current user. onStartCommand reads the intent extras, shows
 * the progress notification and passes the file path to an Uploader. initUploader turns the
 * Uploader's statuses into uploadState values, and the observer set up in initObservers reacts to
 * each one: it broadcasts progress, updates the notification, starts the join request, or finishes
 * the service. While an upload runs, a SharedPreferences flag keyed by the advert id is set. Stop
 * and retry broadcasts, registered in onCreate and unregistered in onDestroy, cancel or restart
 * the upload.
 */
package com.renvotix.dom.domVideo

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.coroutines.toFlow
import com.renvotix.common.AppContextProvider
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.logE
import com.renvotix.common.util.showToast
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.domVideo.di.DomVideoComponent
import com.renvotix.dom.domVideo.dto.VideoReviewResponse
import com.renvotix.dom.domVideo.presentation.Location
import com.renvotix.dom.domVideo.repository.DomVideoRepository
import com.renvotix.dom.domVideo.utils.Uploader

import java.io.File
import java.net.URL

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

class UploadVideoService : LifecycleService() {

    /**
     * Set by DomVideoComponent injection in onCreate, which must happen before initUploader or
     * joinVideoToUser read it.
     */
    lateinit var repository: DomVideoRepository
    /**
     * Starts as Progress(0), so once the lifecycle reaches STARTED the observer broadcasts a
     * progress of 0 first; postValue from the collector can merge quick successive values into the
     * latest one.
     */
    private val uploadState = MutableLiveData<UploadState>(UploadState.Progress())
    /**
     * Created on the first start or retry and reused after that, so its progress collector is
     * launched only once.
     */
    private var uploader: Uploader? = null
    /**
     * Keys the "uploading_" preference flag and is sent as realtyId when joining; each start
     * command overwrites it, with 0 when the extra is absent.
     */
    private var advertId: Int = 0
    private var location: Location? = null

    /**
     * Kept so that progress and failure updates re-post the same builder under id 13653, the id
     * used by startForeground.
     */
    private var uploadingNotificationBuilder: NotificationCompat.Builder? = null
    /**
     * Remembered so that a retry can upload the same file again and removeVideo can find its
     * folder.
     */
    private var filePath: String = ""

    private val sPrefDefault: SharedPreferences by lazy {
        AppContextProvider.getAppContext().getSharedPreferences(
            "com.renvotix.dom_preferences", Context.MODE_PRIVATE
        )
    }

    /**
     * Fires for the notification's cancel action and for stopUploadingService: it ends the
     * uploader, clears the active flag, removes the notification and stops the service.
     */
    private val stopVideoServiceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            uploader?.finishUploading()
            setUploadingInactive()
            stopForeground(true)
            stopSelf()
        }
    }

    /**
     * Builds a fresh foreground notification, which replaces the failure builder, then restarts
     * the upload from the saved path; when the path is blank, only the notification is shown.
     */
    private val retryVideoServiceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            uploader?.finishUploading()
            showUploadingNotification()
            with(filePath) {
                if (isNotBlank()) {
                    setUploadingActive()
                    if (uploader == null) initUploader()
                    uploader?.uploadVideoMessage(this)
                }
            }
        }
    }

    interface UploadState {
        data class Progress(val progress: Int = 0) : UploadState
        data class Error(val message: String) : UploadState
        data class Success(val videoUrl: URL) : UploadState
        data class JoiningVideo(val videoUrl: URL) : UploadState
    }

    /**
     * A null or blank path returns from the with block without uploading, and because that block
     * is the last statement the method ends while the notification stays up.
     */
    private fun startUploading(videoUri: Uri) {
        with(videoUri.path) {
            if (isNullOrBlank()) return@with

            filePath = this
            setUploadingActive()
            if (uploader == null) initUploader()
            uploader?.uploadVideoMessage(this)

        }
    }

    /**
     * For advertId 42 this writes "uploading_42" = true; apply() saves the change asynchronously.
     */
    private fun setUploadingActive() {
        sPrefDefault.edit().apply {
            putBoolean("uploading_" + advertId, true)
        }.apply()
    }

    /**
     * Removes the key instead of writing false, so a reader sees no entry once the upload has
     * ended.
     */
    private fun setUploadingInactive() {
        sPrefDefault.edit().apply {
            remove("uploading_" + advertId)
        }.apply()
    }

    /**
     * Only the path of the uploaded URL is sent, together with coordinates that may be null.
     */
    internal fun joinVideoToUser(
        userId: Int,
        realtyId: Int,
        videoUrl: URL,
        latitude: Double?,
        longitude: Double?
    ) {
        // `retryWhen` resubscribes while `attempt` (counted from 0) is below 20, so up to 20
        // retries follow the first try. After that the error reaches `catch`, is logged and is
        // posted as an Error state.
        repository
            .joinVideoToUser(
                userId,
                realtyId,
                videoUrl.path,
                latitude,
                longitude
            )
            .toFlow()
            .retryWhen { _, attempt ->
                attempt < 20
            }
            .map {
                // Turns the Apollo data into VideoReviewResponse through a JSON round trip;
                // retryWhen sits above this step, so a failure here is not retried and goes
                // straight to catch.
                SocketClient
                    .gson
                    .fromJson(
                        it.data?.toJson(),
                        VideoReviewResponse::class.java
                    )
                    .data
                    .createVideoReviewRequest
            }
            .onEach {
                // `and` on Booleans evaluates both sides; success requires status true and msg
                // exactly "success".
                if (it.status and (it.msg == "success")) {
                    uploadState.postValue(UploadState.Success(videoUrl))
                    sendBroadcast(
                        Intent("com.renvotix.dom.ACTION_VIDEO_JOINED_TO_ADVERT")
                    )
                    // Runs after the Success state and the broadcast; the early return skips the
                    // toast.
                    removeVideo()
                    return@onEach
                }
                // Any other result only shows the server message, and the service keeps running.
                it.msg?.let {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                }
            }
            .catch { e ->
                logE("UploadVideoService", e.toString())
                // Through the observer, this Error produces the failure broadcast and the retry
                // notification.
                uploadState.postValue(UploadState.Error(getString(R.string.operation_error)))
            }
            .launchIn(lifecycleScope)
    }


    /**
     * Injection comes before initObservers and the receivers so that the repository is ready; the
     * receivers are not exported, so they accept only broadcasts sent inside the app.
     */
    override fun onCreate() {
        super.onCreate()
        (application as AppWithFacade).run {
            DomVideoComponent.create(facade)
                .inject(this@UploadVideoService)
        }
        createNotificationChannel()
        initObservers()
        ContextCompat.registerReceiver(
            this,
            stopVideoServiceReceiver,
            IntentFilter("com.renvotix.dom.ACTION_STOP_UPLOADING_VIDEO"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            retryVideoServiceReceiver,
            IntentFilter("com.renvotix.dom.ACTION_RETRY_UPLOADING_VIDEO"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Coordinates equal to 0.0 count as missing, so a location is stored only when both are
     * nonzero. Without a "uri" extra, a stop broadcast is sent and the stop receiver shuts the
     * service down.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        advertId = intent?.extras?.getInt("advert_id") ?: 0
        val latitude = intent?.extras?.getDouble("latitude") ?: 0.0
        val longitude = intent?.extras?.getDouble("longitude") ?: 0.0
        if (latitude != 0.0 && longitude != 0.0)
            location = Location(latitude, longitude)
        intent?.extras?.getParcelable<Uri>("uri")?.let {
            showUploadingNotification()
            startUploading(it)
        } ?: stopUploadingService()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Runs on the main thread and ties each state to its side effects.
     */
    private fun initObservers() = uploadState.observe(this) {
        when (it) {
            is UploadState.Error -> {
                showToast(it.message)
                Intent("com.renvotix.dom.ACTION_PROGRESS_UPLOADING_VIDEO").apply {
                    putExtra("uploading_failure", true)
                }.also { intentOfUploading ->
                    sendBroadcast(intentOfUploading)
                }
                // Changes the same foreground notification into an error with a retry action.
                setUploadingFailureNotification()
            }
            is UploadState.Progress -> {
                Intent("com.renvotix.dom.ACTION_PROGRESS_UPLOADING_VIDEO").apply {
                    putExtra("progress", it.progress)
                }.also { intentOfUploading ->
                    sendBroadcast(intentOfUploading)
                }
                // Posting again with the same id updates the visible notification instead of
                // adding a new one; nothing is posted if no builder exists yet.
                NotificationManagerCompat.from(this).also { notificationManager ->
                    uploadingNotificationBuilder?.apply {
                        notificationManager.notify(
                            13653,
                            setProgress(100, it.progress, false).build()
                        )
                    }
                }
            }
            is UploadState.JoiningVideo -> {
                // Reads the same preferences file as sPrefDefault; when no user id is stored, 0 is
                // sent.
                val userId = this.getSharedPreferences(
                    "com.renvotix.dom_preferences", Context.MODE_PRIVATE
                ).getInt("user_id", 0)
                joinVideoToUser(
                    userId,
                    advertId,
                    it.videoUrl,
                    location?.latitude,
                    location?.longitude
                )
            }
            is UploadState.Success -> {
                // Reports 100% and the uploaded URL path to listeners, then clears the flag and
                // stops the service.
                Intent("com.renvotix.dom.ACTION_PROGRESS_UPLOADING_VIDEO").apply {
                    putExtra("progress", 100)
                    putExtra("uri", it.videoUrl.path)
                }.also { intentOfUploading ->
                    sendBroadcast(intentOfUploading)
                }
                setUploadingInactive()
                stopForeground(true)
                stopSelf()
            }
        }
    }

    /**
     * Goes through the stop receiver instead of calling stopSelf, so cleanup follows the same path
     * as the cancel action.
     */
    private fun stopUploadingService() {
        sendBroadcast(Intent("com.renvotix.dom.ACTION_STOP_UPLOADING_VIDEO").setPackage(packageName))
    }

    /**
     * Channels exist only from Android O; the id must match the one used in createNotification.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                "uploadVideoChannel",
                "Upload Video Service Channel",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel)
            }
        }
    }

    /**
     * startForeground with id 13653 promotes the service and shows the notification; the builder
     * is stored for later updates.
     */
    private fun showUploadingNotification(text: String? = null) {
        createNotification(text)
            .also { uploadingNotificationBuilder = it }
            .also { startForeground(13653, it.build()) }
    }

    /**
     * The progress bar starts at 0 of 100; tapping the notification opens the video screen, and
     * the action cancels the upload.
     */
    private fun createNotification(text: String?): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, "uploadVideoChannel")
            .setSmallIcon(R.drawable.dom_push)
            .setContentTitle(getString(R.string.sending_for_inspection))
            .setContentText(text ?: "")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setContentIntent(getUploadActivityPendingIntent())
            .setColor(ContextCompat.getColor(this@UploadVideoService, R.color.alpha_verification))
            .setProgress(100, 0, false)
            .addAction(
                R.drawable.ic_24_close,
                getString(R.string.cancel_v2),
                getStopUploadingPendingIntent()
            )
    }

    /**
     * An implicit action with request code 0; below API 23 the flags are 0, so FLAG_IMMUTABLE is
     * not requested there.
     */
    private fun getUploadActivityPendingIntent() =
        Intent("OPEN_DOM_VIDEO_ACTIVITY").apply {
            putExtra("advert_id", advertId)
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }.let {
            PendingIntent.getActivity(
                this, 0, it, if (Build.VERSION.SDK_INT >= 23) {
                    (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                } else {
                    0
                }
            )
        }

    /**
     * Scoped to this package; it shares request code 0 with the retry intent but has a different
     * action, so the two PendingIntents stay separate.
     */
    private fun getStopUploadingPendingIntent() = Intent(
        "com.renvotix.dom.ACTION_STOP_UPLOADING_VIDEO"
    ).setPackage(packageName).let {
        PendingIntent.getBroadcast(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
    }

    private fun getRetryUploadingPendingIntent() = Intent(
        "com.renvotix.dom.ACTION_RETRY_UPLOADING_VIDEO"
    ).setPackage(packageName).let {
        PendingIntent.getBroadcast(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Changes the stored builder itself: clearActions removes the cancel action before retry is
     * added, and the progress resets to 0.
     */
    private fun setUploadingFailureNotification() {
        NotificationManagerCompat.from(this).also { notificationManager ->
            uploadingNotificationBuilder?.apply {
                notificationManager.notify(
                    13653,
                    clearActions()
                        .setContentTitle(getString(R.string.default_some_error))
                        .setColor(ContextCompat.getColor(this@UploadVideoService, R.color.warning))
                        .setProgress(100, 0, false)
                        .addAction(
                            R.drawable.ic_action_refresh,
                            getString(R.string.retry),
                            getRetryUploadingPendingIntent()
                        ).build()
                )
            }
        }
    }

    /**
     * Maps Uploader statuses onto uploadState; Success becomes JoiningVideo, which the observer
     * answers with joinVideoToUser. The collector runs in lifecycleScope, so it is cancelled when
     * the service is destroyed.
     */
    private fun initUploader() {
        Uploader(repository, this).also { uploader ->
            lifecycleScope.launch {
                uploader.progress.collect {
                    when (it) {
                        is Uploader.UploadStatus.Error -> {
                            uploadState.postValue(UploadState.Error(getString(R.string.operation_error)))
                        }
                        is Uploader.UploadStatus.Progress -> {
                            uploadState.postValue(UploadState.Progress(it.progress))
                        }
                        is Uploader.UploadStatus.Success -> {
                            uploadState.postValue(UploadState.JoiningVideo(it.url))
                        }
                        is Uploader.UploadStatus.NotStarted -> {}
                    }
                }
            }
        }.also { this@UploadVideoService.uploader = it }
    }

    /**
     * Deletes the whole parent directory recursively, not just the video file, and only if the
     * file still exists.
     */
    private fun removeVideo() {
        val file = File(filePath)
        if (file.exists()) {
            file.parentFile?.deleteRecursively()
        }
    }

    /**
     * Unregisters the two receivers registered in onCreate.
     */
    override fun onDestroy() {
        unregisterReceiver(stopVideoServiceReceiver)
        unregisterReceiver(retryVideoServiceReceiver)
        super.onDestroy()
    }

    companion object {
        /**
         * Builds the start intent for this service; latitude and longitude are added only when a
         * location is given, which onStartCommand reads as 0.0 when absent.
         */
        fun getUploadVideoIntent(
            context: Context,
            videoUri: Uri,
            advertId: Int,
            location: Location?
        ): Intent =
            Intent(
                context,
                UploadVideoService::class.java
            ).apply {
                putExtra("uri", videoUri)
                putExtra("advert_id", advertId)
                location?.let {
                    putExtra(
                        "latitude",
                        location.latitude
                    )
                    putExtra(
                        "longitude",
                        location.longitude
                    )
                }
            }
    }
}
