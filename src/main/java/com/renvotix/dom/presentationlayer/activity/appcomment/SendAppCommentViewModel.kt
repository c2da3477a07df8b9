/*
 * Keeps the state of an in-app feedback form in a StateFlow and sends it as a feedback mutation.
 * The init block injects the use case and preferences, then pre-fills the name, contacts, support
 * phone and privacy-policy flag from them. Each update method replaces the whole state with a
 * copy, so collectors get a new object for every edit. sendAppComment reads the current state,
 * adds device and network details and the attached photos, and keeps sendingRequest true only
 * while the request runs.
 */
package com.renvotix.dom.presentationlayer.activity.appcomment

import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Response
import com.esafirm.imagepicker.model.Image
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.Connectivity
import com.renvotix.common.util.formatUserProfilePhone
import com.renvotix.core.commonApi.mutations.FeedBackMutation
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@StabilityInferred(parameters = 0)
class SendAppCommentViewModel : ViewModel() {

    @Inject
    lateinit var useCase: SendAppCommentUseCase
    @Inject
    lateinit var preference: DefaultPreferenceManager

    /**
     * The mutable flow stays private so that state changes only through the methods below.
     */
    private val _appCommentState = MutableStateFlow(SendAppCommentState())
    val appCommentState: StateFlow<SendAppCommentState> = _appCommentState

    init {
        // Injection has to run before the copy below, because reading a lateinit field that has
        // not been assigned throws UninitializedPropertyAccessException.
        RiaApplication.Companion.getComponent().inject(this)
        // showPrivacyPolicy is true only when the stored userId is 0; a null contact string
        // becomes an empty one.
        _appCommentState.value = _appCommentState.value.copy(
            userName = preference.userName,
            userContacts = getUserContacts() ?: "",
            supportPhone = useCase.getCachedSupportPhoneNumber(),
            showPrivacyPolicy = preference.userId == 0
        )
    }

    fun updateUserName(name: String) {
        _appCommentState.value = _appCommentState.value.copy(
            userName = name
        )
    }

    fun updateContactUser(contact: String) {
        // Editing the contacts clears any error set earlier through showUserContactsError.
        _appCommentState.value = _appCommentState.value.copy(
            userContacts = contact,
            userContactsError = ""
        )
    }

    fun showUserContactsError(userContactsError: String) {
        _appCommentState.value = _appCommentState.value.copy(
            userContactsError = userContactsError
        )
    }

    fun updateMsg(msg: String) {
        _appCommentState.value = _appCommentState.value.copy(
            msg = msg
        )
    }

    fun addPhotos(photos: List<Image>, screenshotsDir: String) {
        // Each picked image is swapped for the file at the path getOptimizedAddingPhoto returns,
        // and is added after the photos already held; one it could not write is left out.
        // Duplicates are kept.
        val optimizedPhotos = photos.mapNotNull {
            DeviceParams.getOptimizedAddingPhoto(it.path, screenshotsDir)?.let { path -> File(path) }
        }

        _appCommentState.value = _appCommentState.value.copy(
            photos = _appCommentState.value.photos + optimizedPhotos
        )
    }

    /**
     * The index must lie in 0 until photos.size, or removeAt throws IndexOutOfBoundsException; the
     * removal works on a new list, so the previous state's list is left unchanged.
     */
    fun deletePhoto(index: Int) {
        _appCommentState.value = _appCommentState.value.copy(
            photos = _appCommentState.value.photos.toMutableList().apply { removeAt(index) }
        )
    }

    suspend fun sendAppComment(): Response<FeedBackMutation.Data> {
        // The flag is set before the mutation is built and is cleared in the finally block even
        // when the call throws.
        _appCommentState.value = _appCommentState.value.copy(
            sendingRequest = true
        )

        val deviceBrand = Build.BRAND
        val deviceModel = Build.MODEL

        val displayMetrics = RiaApplication.instance.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // For a 1080x2340 screen this gives "display height: 2340; display width: 1080; model: "
        // plus brand and model, then "; networkType: " and the connectivity info.
        var userAgent = "display height: $screenHeight; display width: $screenWidth; model: $deviceBrand $deviceModel; networkType: " + Connectivity.getNetworkInfo(
            RiaApplication.instance.applicationContext
        )
        // A null or empty stored registration id means nothing is appended.
        val registrationId = preference.defaultPreferences.getString("registration_id", "") ?: ""
        if (registrationId.isNotEmpty()) {
            userAgent += "; registration_id =${registrationId}"
        }

        // The user name falls back to "Unknown_name" when it is null or blank, while
        // userNamePassport always takes the stored preference name, whatever edits were made.
        val feedBackBuilder = FeedBackMutation.builder()
            .appName("DOM.RIA")
            .appVersion("7.3.0 (520)")
            .osName("Android")
            .osVersion(Build.VERSION.RELEASE)
            .department("dom")
            .projectId("2")
            .device("$deviceBrand $deviceModel")
            .userId(preference.userId.toString())
            .userName(_appCommentState.value.userName?.takeIf { it.isNotBlank() }
                ?: "Unknown_name")
            .userNamePassport(preference.userName)
            .webId(preference.defaultPreferences.getString("webClientID", ""))
            .userPhoneEmail(_appCommentState.value.userContacts)
            .screenWidth(screenWidth)
            .screenHeight(screenHeight)
            .userMessage(_appCommentState.value.msg)
            .userAgent(userAgent)
            .zoneId("3")

        // Photos whose file no longer exists are silently dropped, and each remaining file is sent
        // as image/jpg.
        val images = _appCommentState.value.photos.mapNotNull {
            if (it.exists()) {
                FileUpload("image/jpg", it.absolutePath)
            } else null
        }

        // Images are attached only when at least one file is left.
        if (images.isNotEmpty()) {
            feedBackBuilder.images(images)
        }
        EventSender.sendAnalytic("send_cooment_button_click")

        // Exceptions from the use case reach the caller; only the sendingRequest flag is restored.
        return try {
            useCase.sendApplicationComment(feedBackBuilder.build())
        } finally {
            _appCommentState.value = _appCommentState.value.copy(
                sendingRequest = false
            )
        }
    }

    /**
     * A stored email is preferred; when it is null or blank, the formatted user phones are used
     * instead.
     */
    private fun getUserContacts(): String? {
        var userContacts = preference.defaultPreferences.getString("user_email", "")
        if (userContacts.isNullOrBlank()) {
            userContacts = preference.userPhones.formatUserProfilePhone()
        }
        return userContacts
    }
}
