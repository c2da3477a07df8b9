package com.renvotix.dom.domVideo.presentation

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvotix.common.AppContextProvider
import com.renvotix.common.util.logE
import com.renvotix.dom.composesystem.core.UiText
import com.renvotix.dom.domVideo.R
import com.renvotix.dom.domVideo.UploadVideoService
import com.renvotix.dom.domVideo.repository.DomVideoRepository
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Drives the video inspection screens. File work, preferences, broadcasts and the upload service
 * all go through the application context, so no Activity is held here.
 */
class DomVideoViewModel(
    val repository: DomVideoRepository
) : ViewModel() {

    val uploadingVideoProgress = mutableStateOf(0)
    /**
     * Reset to false by retryUploading before the retry broadcast, so the UI leaves its error
     * state at once.
     */
    val uploadingFailure = mutableStateOf(false)
    val videoScreenState = MutableLiveData<VideoScreenState>(VideoScreenState.Default)

    private val _toastMessageFlow = MutableStateFlow<UiText?>(null)
    val toastMessageFlow: StateFlow<UiText?> = _toastMessageFlow

    /**
     * Lazy, so the preferences file is opened on the first login check, not when the ViewModel is
     * built.
     */
    private val sPrefDefault: SharedPreferences by lazy {
        AppContextProvider.getAppContext().getSharedPreferences(
            "com.renvotix.dom_preferences",
            Context.MODE_PRIVATE,
        )
    }

    /**
     * Copy video to the internal memory by the path.
     * Remove video from the cash folder
     * @param videoFilePath - video folder path
     * @param tempFilePath - source cash file path
     * @param callback - returns video path for preview
     * */
    internal fun saveToInternalStorageAndRemoveTempFile(
        videoFilePath: String?,
        tempFilePath: String,
        callback: (Uri) -> Unit
    ) {
        // With a null path, the temp file is kept and the callback is never called.
        if (videoFilePath == null) return
        val sourceFile = File(tempFilePath)
        val destinationFile = File(AppContextProvider.getAppContext().filesDir, videoFilePath)
        // Copy the temporary file to the desired location
        if (destinationFile.exists()) destinationFile.delete()
        // The delete above is needed: with overwrite = false, copyTo throws if a file from an
        // earlier recording is still there.
        sourceFile.copyTo(destinationFile, overwrite = false)
        // Delete the temporary file
        sourceFile.delete()
        val videoUri = Uri.fromFile(destinationFile)
        callback(videoUri)
    }

    fun isUserLoggedIn(): Boolean {
        // A missing key reads as 0, so only a stored positive id counts as logged in.
        val userId: Int = sPrefDefault.getInt("user_id", 0)
        return userId > 0
    }

    /**
     * Delete video file recursively
     * @param videoUri - video path to delete
     * @param callback - returns the possibility to continue recording video
     * */
    internal fun removeVideo(videoUri: Uri?, callback: (Boolean) -> Unit) {
        if (videoUri != null) {
            runCatching {
                // toFile throws for a non-file scheme, and runCatching routes that to onFailure.
                val file = videoUri.toFile()
                if (file.exists()) {
                    // Deletes the whole parent directory, not only the video file. Gives false
                    // when there is no parent or the deletion fails.
                    file.parentFile?.deleteRecursively() ?: false
                } else false
            }.onSuccess {
                // The callback runs only after a successful removal. On false or an exception,
                // only the error toast is emitted.
                if (it) {
                    videoScreenState.value = VideoScreenState.Capture
                    viewModelScope.launch {
                        _toastMessageFlow.emit(UiText.StringResource(R.string.removed))
                    }
                    callback(true)
                } else emitMessageOperationError()
            }.onFailure {
                emitMessageOperationError()
                logE("DomVideoViewModel", it.toString())
            }
        }
    }

    /**
     * Start video servise for sending video
     * @param videoUri - path to video which will be send
     * @param advertId - property id
     * @param location - device geo position
     * */
    internal fun startUploading(videoUri: Uri?, advertId: Int, location: Location?) {
        // A null Uri starts nothing and leaves all state unchanged.
        if (videoUri != null) startDomUploadVideoService(videoUri, advertId, location)
    }

    /**
     * Retry sending
     * */
    internal fun retryUploading() {
        uploadingFailure.value = false
        AppContextProvider.getAppContext().sendBroadcast(
            Intent("com.renvotix.dom.ACTION_RETRY_UPLOADING_VIDEO")
        )
    }

    /**
     * Send rating to BE
     * @param params - rating data
     * @param headerParams - auth data
     * @param callback - returns load success or not
     * */
    internal fun sendRating(
        params: Map<String, String>,
        headerParams: Map<String, String>,
        callback: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // Errors give false to the callback
            try {
                val response = repository.sendRating(headerParams, params)
                // Gives true only for an HTTP success whose body status is true. A null body or
                // status gives false.
                callback(if (response.isSuccessful) response.body()?.status ?: false else false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logE("DomVideoViewModel", e.toString())
                callback(false)
            }
        }
    }

    /**
     * Stop sending
     * */
    internal fun stopUploading() {
        // The progress and failure state are left as they are.
        AppContextProvider.getAppContext().sendBroadcast(
            Intent("com.renvotix.dom.ACTION_STOP_UPLOADING_VIDEO")
        )
    }

    private fun emitMessageOperationError() {
        viewModelScope.launch {
            _toastMessageFlow.emit(UiText.StringResource(R.string.operation_error))
        }
    }

    /**
     * returns list of Useful tips data
     * @return list of UsefulTip <title, message, img>
     * */
    internal fun getUsefulTips():List<UsefulTip> {
        // List order is the page order of the tips.
        return listOf(
            UsefulTip(
                R.string.dom_video_uploading_screen_title_page_1,
                R.string.dom_video_uploading_screen_message_page_1,
                R.drawable.ic_dom_video_add_panorama_photo
            ),
            UsefulTip(
                R.string.dom_video_uploading_screen_title_page_2,
                R.string.dom_video_uploading_screen_message_page_2,
                R.drawable.ic_dom_video_inspected_and_top
            )
        )
    }

    private fun startDomUploadVideoService(videoUri: Uri, advertId: Int, location: Location?) {
        val context = AppContextProvider.getAppContext()
        val intent = UploadVideoService.getUploadVideoIntent(
            context,
            videoUri,
            advertId,
            location
        )
        // On Android 8.0 and later, the service must call startForeground promptly after this or
        // the system stops it.
        ContextCompat.startForegroundService(context, intent)
    }

    /**
     * A plain interface, not sealed, so a when over these states is not checked for
     * exhaustiveness.
     */
    interface VideoScreenState {
        object Default: VideoScreenState
        object Preview: VideoScreenState
        object LocationRequired: VideoScreenState
        object PreCapture: VideoScreenState
        object Capture: VideoScreenState
        object Uploading: VideoScreenState
        object SuccessfullySent: VideoScreenState
    }

    data class UsefulTip(
        @StringRes val title: Int,
        @StringRes val message: Int,
        @DrawableRes val imgResource: Int
    )
}
