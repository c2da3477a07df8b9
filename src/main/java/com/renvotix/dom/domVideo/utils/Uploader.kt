/*
 * Uploads a local video file to a tus server in 1 MiB chunks and reports progress through a
 * StateFlow of UploadStatus. A public call stores a TusUpload, then a background coroutine first
 * creates or refreshes JWT tokens kept in shared preferences, sets the auth header and runs a
 * TusExecutor that resumes or creates the upload and streams chunks. While an upload runs, a
 * network listener relaunches it when connectivity returns, provided the status is still Progress
 * and bytes remain. The listener is removed on success, on failure or on a forced finish, and tus
 * failures are mapped to numeric codes carried by the emitted Error.
 */
package com.renvotix.dom.domVideo.utils

import android.content.Context
import android.widget.Toast
import com.renvotix.common.NetworkAvailableListener
import com.renvotix.common.NetworkMonitor
import com.renvotix.dom.domVideo.R
import com.renvotix.dom.domVideo.repository.DomVideoRepository
import io.tus.java.client.FingerprintNotFoundException
import io.tus.java.client.ProtocolException
import io.tus.java.client.ResumingNotEnabledException
import io.tus.java.client.TusClient
import io.tus.java.client.TusExecutor
import io.tus.java.client.TusURLMemoryStore
import io.tus.java.client.TusUpload
import io.tus.java.client.TusUploader
import java.io.File
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

private const val THIS_SERVER_URL = "http://upload.example:1080/files/"
private const val COM_RIA_DOM_PREFERENCES = "com.renvotix.dom_preferences"
private const val FORCE_FINISH = "force_finish"
private const val AUTH_JWT = "authjwt"

private const val CREATING_UPLOAD = "while creating upload"
private const val RESUMING_UPLOAD = "while resuming upload"
private const val UPLOADING_CHUNK = "while uploading chunk"
private const val FOR_CREATING_UPLOAD = "for creating upload"
private const val FOR_RESUMING_UPLOAD = "for resuming upload"
private const val INVALID_UPLOAD_OFFSET = "invalid Upload-Offset header"
private const val DIFFERENT_UPLOAD_OFFSET = "response contains different Upload-Offset"

private const val ACCESS_TOKEN = "ACCESS_TOKEN"
private const val REFRESH_TOKEN = "REFRESH_TOKEN"
private const val REFRESH_TOKEN_PARAM = "refresh_token"

private const val PSP_ID = "psp_id"
private const val DEVICE = "device"
private const val MOBILE = "mobile"
private const val BUILD_CODE = "build_code"
private const val BUILD_CODE_VALUE = "520"
private const val OS_NAME = "os_name"
private const val ANDROID = "android"
private const val APP_NAME = "app_name"
private const val APP_NAME_VALUE = "sample_app"

/**
 * Keeps one upload at a time in its fields, so calling uploadVideoMessage again replaces the
 * pending upload that the network listener would resume.
 */
class Uploader(
    private val repository: DomVideoRepository,
    private val context: Context
) {
    private val tusClient = TusClient()
    /**
     * Read once at construction and sent as psp_id only when no access token is stored yet.
     */
    private val psp = getPspId(context)
    private val sharedPreferences =
        context.getSharedPreferences(COM_RIA_DOM_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Cleared after a successful upload, which stops the network listener from relaunching a
     * finished transfer.
     */
    private var upload: TusUpload? = null
    /**
     * Assigned on the first executor attempt, so finishUploading and the listener check
     * isInitialized before touching it.
     */
    private lateinit var uploader: TusUploader

    private var networkObserver: NetworkAvailableListener? = null
    /**
     * Lets the listener skip relaunching while the previous upload coroutine is still active.
     */
    private var uploadJob: Job? = null

    /**
     * Every emit goes through tryEmit, which on a MutableStateFlow replaces the current value and
     * never suspends.
     */
    private val _progress = MutableStateFlow<UploadStatus>(UploadStatus.NotStarted)
    val progress: StateFlow<UploadStatus> = _progress

    init {
        // A system property, when set, replaces the default server base; trailing slashes are
        // trimmed before "/files/" is appended, so a base with or without a final slash gives the
        // same creation URL.
        tusClient.uploadCreationURL = URL(System.getProperty("standin.url")?.let { "${it.trimEnd('/')}/files/" } ?: THIS_SERVER_URL)
        // The in-memory URL store lets resumeOrCreateUpload find an earlier upload URL for the
        // same file, but only for the lifetime of this client.
        tusClient.enableResuming(TusURLMemoryStore())
    }

    fun uploadVideoMessage(url: String) {
        upload = TusUpload(File(url))
        prepareUpload(context)
    }

    fun finishUploading() {
        // If uploader.finish() throws, runCatching swallows it and the Error emit and listener
        // removal below are skipped.
        runCatching {
            if (::uploader.isInitialized) uploader.finish()
            _progress.tryEmit(
                UploadStatus.Error(Throwable(message = FORCE_FINISH))
            )
            networkObserver?.let { NetworkMonitor.removeNetworkListeners(it) }
            networkObserver = null
        }
    }

    private fun prepareUpload(context: Context) {
        // Emitting Progress(0) before tokens are fetched also makes the status satisfy the
        // listener's Progress check.
        _progress.tryEmit(UploadStatus.Progress())
        uploadJob = GlobalScope.launch {
            runCatching {
                // With no stored access token, new tokens are generated from the psp id; otherwise
                // the stored pair is refreshed. If token generation rethrows, runCatching ends the
                // job before executeUpload, and the Error is already emitted.
                if (fetchAccessToken() == null) {
                    generateJwtTokens(psp)
                } else refreshJwtTokens()
                executeUpload(context)
            }
        }
    }

    private suspend fun executeUpload(context: Context) {
        // The listener object is built only when none exists; success, failure and forced finish
        // null it so the next run builds a fresh one.
        if (networkObserver == null) {
            // Restarts an unfinished upload once the device is back online
            networkObserver = object : NetworkAvailableListener {
                override fun onlineStatusChanged(isOnline: Boolean) {
                    if (::uploader.isInitialized &&
                        uploadJob?.isActive != true &&
                        upload != null &&
                        isOnline &&
                        progress.value is UploadStatus.Progress
                    ) {
                        // Relaunches only if bytes remain, e.g. size 10 MiB with offset 4 MiB; the
                        // memory store then lets the new attempt resume instead of restarting.
                        if (upload!!.size != uploader.offset) prepareUpload(context)
                    }
                }
            }
        }
        networkObserver?.let { NetworkMonitor.addNetworkListeners(it) }
        try {
            // Uses whatever access token is stored now, which may have just been replaced by the
            // refresh above.
            tusClient.headers = mapOf(AUTH_JWT to fetchAccessToken())
            executor()
        } catch (e: Exception) {
            var error = ""
            var errorInt = 0
            // A socket, timeout or unknown-host error only shows a toast and still falls through
            // to emit an Error with code 0 and an empty message.
            when (e) {
                is SocketException, is SocketTimeoutException, is UnknownHostException -> {
                    showInternetErrorMessage(context)
                }
            }
            // Branches are tested in order and the first fragment found wins; a ProtocolException
            // matching none keeps its message with code 0.
            if (e is ProtocolException) {
                e.message?.let { error = it }
                when {
                    e.message?.contains(CREATING_UPLOAD) == true -> {
                        errorInt = 23.also {
                            error = e.message!!
                        }
                    }

                    e.message?.contains(RESUMING_UPLOAD) == true -> {
                        errorInt = 25.also {
                            error = e.message!!
                        }
                    }

                    e.message?.contains(UPLOADING_CHUNK) == true -> {
                        errorInt = 29.also {
                            error = e.message!!
                        }
                    }

                    e.message?.contains(FOR_CREATING_UPLOAD) == true -> {
                        errorInt = 24.also {
                            error = e.message!!
                        }
                    }

                    e.message?.contains(FOR_RESUMING_UPLOAD) == true -> {
                        errorInt = 26.also {
                            error = e.message!!
                        }
                    }

                    e.message?.contains(INVALID_UPLOAD_OFFSET) == true -> {
                        errorInt = 30.also {
                            error = e.message!!
                        }
                    }

                    e.message?.contains(DIFFERENT_UPLOAD_OFFSET) == true -> {
                        errorInt = 31.also {
                            error = e.message!!
                        }
                    }
                }
            }
            if (e is ResumingNotEnabledException) {
                error = e.message ?: ""
                errorInt = 27
            }
            if (e is FingerprintNotFoundException) {
                error = e.message ?: ""
                errorInt = 28
            }
            _progress.tryEmit(
                UploadStatus
                    .Error(NumCarrierThrowable(error).apply { setErrorInt(errorInt) })
            )
            // Dropping the listener after a failure stops automatic relaunch on reconnection.
            networkObserver?.let { NetworkMonitor.removeNetworkListeners(it) }
            networkObserver = null
        }
    }

    /**
     * Failures that the executor does not retry, or that persist after its retries, propagate to
     * executeUpload's catch; the returned Boolean is ignored there.
     */
    private suspend fun executor(): Boolean {
        val executor = object : TusExecutor() {
            override fun makeAttempt() {
                uploader = tusClient.resumeOrCreateUpload(upload!!)
                // 1 MiB per request, so a 10 MiB file needs ten uploadChunk calls before it
                // returns -1.
                uploader.setChunkSize(1024 * 1024)
                uploadVideoMessage()
            }
        }
        return executor.makeAttempts()
    }

    private suspend fun showInternetErrorMessage(context: Context) =
        withContext(Dispatchers.Main) {
            Toast.makeText(context, R.string.connection_error_text, Toast.LENGTH_SHORT).show()
        }

    /**
     * Blocks the calling coroutine's thread until uploadChunk reports no more data with -1.
     */
    private fun uploadVideoMessage() {
        val totalBytes = upload!!.size
        while (uploader.uploadChunk() > -1) {
            val totalUploaded = uploader.offset
            // Percent of bytes acknowledged so far, e.g. offset 3 MiB of 10 MiB gives 30.
            val progress = (totalUploaded.toFloat() / totalBytes * 100).toInt()
            _progress.tryEmit(UploadStatus.Progress(progress))
        }
        uploader.finish()
        networkObserver?.let { NetworkMonitor.removeNetworkListeners(it) }
        networkObserver = null
        // Listener removal and clearing upload both happen before Success is emitted, so a late
        // reconnect cannot restart the finished file.
        upload = null
        _progress.tryEmit(UploadStatus.Success(uploader.uploadURL))
    }

    /**
     * An unsuccessful response or empty body leaves stored tokens as they were and the upload
     * proceeds; an exception emits Error and rethrows to end the job.
     */
    private suspend fun generateJwtTokens(pspCookie: String) {
        try {
            val params = getParams(pspCookie)
            val refreshRespons = repository.getJwtTokens(params)
            if (refreshRespons.isSuccessful) {
                refreshRespons.body()?.let {
                    saveAccessToken(it.tokens.accessToken)
                    saveRefreshToken(it.tokens.refreshToken)
                }
            }
        } catch (e: Exception) {
            _progress.tryEmit(UploadStatus.Error(e))
            throw e
        }
    }

    private suspend fun refreshJwtTokens() {
        // With no stored refresh token an empty string is sent.
        val refreshToken = fetchRefreshToken() ?: ""
        try {
            val params = mapOf(REFRESH_TOKEN_PARAM to refreshToken)
            val refreshRespons = repository.refreshJwtTokens(params)
            if (refreshRespons.isSuccessful) {
                refreshRespons.body()?.let {
                    saveAccessToken(it.tokens.accessToken)
                    saveRefreshToken(it.tokens.refreshToken)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Fixed device, build, OS and app identifiers sent with the psp id when tokens are first
     * generated.
     */
    private fun getParams(pspCookie: String): Map<String, String> {
        return mapOf(PSP_ID to pspCookie,
            DEVICE to MOBILE,
            BUILD_CODE to BUILD_CODE_VALUE,
            OS_NAME to ANDROID,
            APP_NAME to APP_NAME_VALUE)
    }

    private fun fetchAccessToken(): String? {
        return sharedPreferences.getString(ACCESS_TOKEN, null)
    }

    private fun fetchRefreshToken(): String? {
        return sharedPreferences.getString(REFRESH_TOKEN, null)
    }

    private fun saveAccessToken(token: String) {
        sharedPreferences.edit().putString(ACCESS_TOKEN, token).apply()
    }

    private fun saveRefreshToken(token: String) {
        sharedPreferences.edit().putString(REFRESH_TOKEN, token).apply()
    }

    /**
     * NotStarted is the initial value; Progress holds a whole percent, Success the server's upload
     * URL, and Error keeps its Throwable private.
     */
    sealed class UploadStatus {
        object NotStarted : UploadStatus()
        data class Progress(val progress: Int = 0) : UploadStatus()
        data class Success(val url: URL) : UploadStatus()
        data class Error(private val message: Throwable) : UploadStatus()
    }
}
