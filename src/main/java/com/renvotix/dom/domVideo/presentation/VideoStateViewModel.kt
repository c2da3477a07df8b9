/*
 * Holds one VideoState in a StateFlow, and each setter swaps in a copy with one field changed so
 * that collectors see every update. Only the user-selected location is persisted, as JSON in
 * private SharedPreferences, under a key built from the current advertId. Call setAdvertId before
 * saveState, restoreState or clearStore so they use that advert's entry.
 */
package com.renvotix.dom.domVideo.presentation

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.core.content.edit
import androidx.lifecycle.ViewModel

import com.renvotix.common.AppContextProvider
import com.renvotix.common.socket.SocketClient

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VideoStateViewModel : ViewModel() {
    private val _videoState = MutableStateFlow(VideoState(advertId = 0))
    val videoState: StateFlow<VideoState> = _videoState

    /**
     * Opened lazily on first access, so the app context is only fetched when preferences are first
     * needed.
     */
    private val sPrefDefault: SharedPreferences by lazy {
        AppContextProvider.getAppContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
    }

    fun setAdvertId(advertId: Int) {
        _videoState.value = _videoState.value.copy(advertId = advertId)
    }

    fun setVideoUri(uri: Uri?) {
        _videoState.value = _videoState.value.copy(videoUri = uri)
    }

    fun setPathToLocalVideoFile(videoFilePath: String) {
        _videoState.value = _videoState.value.copy(pathToLocalVideoFile = videoFilePath)
    }

    fun setVideoGlobalUrl(url: String) {
        _videoState.value = _videoState.value.copy(videoGlobalUrl = url)
    }

    fun clearStore() {
        sPrefDefault.edit { remove(keyForStore) }
    }

    /**
     * Does nothing when no location has been selected, so any previously stored value stays in
     * place.
     */
    fun saveState() {
        videoState.value.userSelectedLocation?.let { location ->
            sPrefDefault.edit { putString(keyForStore, SocketClient.gson.toJson(location)) }
        }
    }

    fun updateVideoProgress(progress: Int) {
        _videoState.value = _videoState.value.copy(progress = progress)
    }

    fun setUserLocation(latitude: Double, longitude: Double) {
        _videoState.value = _videoState.value.copy(userLocation = Location(latitude, longitude))
    }

    fun setUserSelectedLocation(latitude: Double, longitude: Double) {
        _videoState.value = _videoState.value.copy(userSelectedLocation = Location(latitude, longitude))
    }

    fun setCategoryId(categoryId: Int) {
        _videoState.value = _videoState.value.copy(categoryId = categoryId)
    }

    fun setRealtyTypeId(realtyTypeId: Int) {
        _videoState.value = _videoState.value.copy(realtyTypeId = realtyTypeId)
    }

    /**
     * The flag is only read here, and a missing key gives false; for example, advertId 42 reads
     * "uploading_42".
     */
    fun isUploading(): Boolean {
        return sPrefDefault.getBoolean("uploading_${videoState.value.advertId}", false)
    }

    fun restoreState() {
        val userSelectedLocation = sPrefDefault.getString(keyForStore, null)
        // Null, empty or whitespace-only stored text leaves the current state untouched instead of
        // being parsed.
        if (!userSelectedLocation.isNullOrBlank()) {
            _videoState.value = _videoState.value.copy(
                userSelectedLocation = SocketClient.gson.fromJson(userSelectedLocation, Location::class.java),
            )
        }
    }

    /**
     * Recomputed on each access, so changing advertId switches which stored entry is read, written
     * or removed; the initial advertId 0 gives a key ending in "_0".
     */
    private val keyForStore: String
        get() = "dom_video_location_key_${videoState.value.advertId}"
}
