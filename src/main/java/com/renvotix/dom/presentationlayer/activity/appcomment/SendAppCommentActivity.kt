/*
 * Shows a feedback form where the user enters a name, a contact, a message and up to three
 * screenshots, then sends it through SendAppCommentViewModel. The Compose UI reads appCommentState
 * from the view model and sends every edit back through its update methods, so the form's state
 * lives in the view model rather than in the composables. Screenshots go from the add tile through
 * addImage, a storage-permission check on API 23 and above, and openFolderToGetScreenshot to the
 * image picker, whose result reaches viewModel.addPhotos together with the screenshotsDir path.
 * Sending first checks the contact and message length locally, then awaits
 * viewModel.sendAppComment, shows a toast and closes the screen only on success.
 */
package com.renvotix.dom.presentationlayer.activity.appcomment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ImagePickerComponentHolder
import com.esafirm.imagepicker.features.ReturnMode
import com.renvotix.common.GlobalConstants
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.PicassoImageLoader
import com.renvotix.common.util.showToast
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.galery.ContainerImages
import com.renvotix.dom.composesystem.element.galery.GalleryItem
import com.renvotix.dom.composesystem.element.input.InputMultiline
import com.renvotix.dom.composesystem.element.input.InputSingleline
import com.renvotix.dom.composesystem.element.privacypolicy.PrivacyPolicy
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendAppCommentActivity: ComponentActivity() {

    /**
     * The viewModels() delegate scopes the view model to this activity, so the form state outlives
     * configuration changes such as rotation.
     */
    private val viewModel: SendAppCommentViewModel by viewModels()
    /**
     * Stays empty until createScreenshotsDir runs in onCreate, and is passed to addPhotos with
     * every picker result.
     */
    private var screenshotsDir: String = ""

    /**
     * Wraps the base context with LocaleProvider.updateLocale, so getString and stringResource in
     * this activity resolve through the context it returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar()
        EventSender.sendScreenName("send_app_comment")
        EventSender.sendAnalytic("activity_send_app_comment")
        // The directory must be set before any picker result can arrive, because that result hands
        // screenshotsDir to the view model.
        createScreenshotsDir()
        // Registration has to happen here, before the activity is started, as
        // registerForActivityResult requires; both launchers are lateinit, so using addImage
        // before this would throw UninitializedPropertyAccessException.
        initResultLaunchers()
        setContent {
            DomTheme {
                val scaffoldState = rememberScaffoldState()
                val coroutineScope = rememberCoroutineScope()
                Scaffold(
                    topBar = { TopBar() },
                    scaffoldState = scaffoldState,
                    backgroundColor = DomTheme.colors.white,
                    content = {
                        Column(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // collectAsState recomposes the column whenever the view model emits a
                            // new state; the State object itself goes to sendAppComment so the
                            // click reads the values current at that moment.
                            val screenState = viewModel.appCommentState.collectAsState()

                            Spacer(Modifier.height(24.dp))

                            InputSingleline(
                                value = screenState.value.userName,
                                onValueChange = { viewModel.updateUserName(it) },
                                placeholder = stringResource(id = R.string.your_name),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )
                            Spacer(Modifier.height(16.dp))
                            // The error text comes from userContactsError, which sendAppComment
                            // sets through showUserContactsError when the contact fails
                            // validation.
                            InputSingleline(
                                value = screenState.value.userContacts,
                                onValueChange = { viewModel.updateContactUser(it) },
                                error = screenState.value.userContactsError,
                                placeholder = stringResource(id = R.string.phone_or_email),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )
                            Spacer(Modifier.height(16.dp))
                            InputMultiline(
                                value = screenState.value.msg,
                                onValueChange = { viewModel.updateMsg(it) },
                                placeholder = stringResource(id = R.string.describe_problem_v2),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            )
                            Spacer(Modifier.height(16.dp))
                            // Photos are held as strings and turned into Uri items here; maxImages
                            // = 3 must match the 3 used for the picker limit in
                            // openFolderToGetScreenshot, and the delete callback ignores the index
                            // and passes the item itself.
                            ContainerImages(
                                images = screenState.value.photos.map { GalleryItem.Image(it.toUri()) },
                                addImageItem = GalleryItem.AddImage(
                                    R.drawable.ic_24_photo,
                                    stringResource(id = R.string.add_screenshot)
                                ),
                                maxImages = 3,
                                onAddImageClick = { addImage(scaffoldState, coroutineScope) },
                                onDeleteImage = { _, selectScreenshot -> viewModel.deletePhoto(selectScreenshot) },
                            )
                            Spacer(Modifier.height(8.dp))
                            Text.Footnote(
                                text = stringResource(id = R.string.app_feedback_max_screenshots),
                                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                                color = DomTheme.colors.gray
                            )
                            // The privacy policy block and its spacer are only composed when the
                            // state flag is set; a tap passes the component's URL to
                            // openPrivacyPolicy.
                            if (screenState.value.showPrivacyPolicy) {
                                Spacer(Modifier.height(24.dp))
                                PrivacyPolicy(
                                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                                    onClick = { openPrivacyPolicy(it) }
                                )
                            }
                            Spacer(Modifier.height(24.dp))
                            // The loading indicator follows sendingRequest from the view model
                            // state.
                            ButtonPrimary(
                                text = stringResource(id = R.string.send),
                                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                                loading = screenState.value.sendingRequest,
                                onClick = { sendAppComment(screenState) }
                            )
                            Spacer(Modifier.height(24.dp))
                            Text.Footnote(
                                text = stringResource(id = R.string.call_to_developers_msg_v2),
                                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                            )
                            Spacer(Modifier.height(8.dp))
                            // The button's label is the support phone number itself; a tap dials
                            // it through ConnectWithUser.makeCall and then logs an analytics
                            // event.
                            ButtonSecondary(
                                text = screenState.value.supportPhone,
                                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                                onClick = {
                                    ConnectWithUser.makeCall(this@SendAppCommentActivity, screenState.value.supportPhone)
                                    EventSender.sendAnalytic("phone_button_click")
                                }
                            )
                            Spacer(Modifier.height(24.dp))
                        }
                    }
                )
            }
        }
    }

    /**
     * Creates tempScreenshots under the app's internal filesDir; the result of mkdirs is ignored,
     * so an existing directory from an earlier launch is simply reused.
     */
    private fun createScreenshotsDir() {
        val dir = File(filesDir, "tempScreenshots")
        dir.mkdirs()
        screenshotsDir = dir.absolutePath
    }

    private lateinit var requestReadStorageResultLauncher: ActivityResultLauncher<String>
    private lateinit var takePhotoResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The contact is checked first, so a bad contact shows only the field error and never the
     * length toast. For example "abc" matches neither pattern and gets the error, while a valid
     * email with message " short msg " trims to 9 characters and gets the toast; "hello world"
     * (11) passes.
     */
    private fun sendAppComment(screenState: State<SendAppCommentState>) {
        val userContacts = screenState.value.userContacts
        // A contact is accepted if it matches either GlobalConstants.EMAIL_PATTERN or
        // GlobalConstants.PHONE_PATTERN_UKRAINE as a whole string.
        if(!GlobalConstants.EMAIL_PATTERN.matches(userContacts) && !GlobalConstants.PHONE_PATTERN_UKRAINE.matches(userContacts)) {
            viewModel.showUserContactsError(getString(R.string.enter_phone_or_email))
        }
        else if(screenState.value.msg.trim().length < 10) {
            showToast(getString(R.string.describe_more_detailed))
        }
        else {
            // lifecycleScope cancels this coroutine when the activity is destroyed, so showMsg and
            // finish are not reached after that.
            lifecycleScope.launch {
                val result = viewModel.sendAppComment()
                // A toast is shown in both cases, but the screen stays open on error so the user
                // can edit and send again.
                showMsg(result.hasErrors())
                if (!result.hasErrors()) {
                    finish()
                }
            }
        }
    }

    /**
     * Has no parameters, so the inner call with title and navigationIcon resolves to the
     * design-system TopBar, not to itself.
     */
    @Composable
    private fun TopBar() {
        TopBar(
            title = stringResource(id = R.string.leave_feedback),
            navigationIcon = {
                TopBarIconAction(
                    iconId = R.drawable.ic_24_back,
                    onClick = { onBackPressed() }
                )
            }
        )
    }

    private fun initResultLaunchers() {
        // Only a RESULT_OK result carrying data is handled; a cancelled picker changes nothing.
        takePhotoResultLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                try {
                    // A null result is ignored. Any exception while reading or copying the picked
                    // images is logged and the user is told in a toast.
                    val pickedImages = ImagePicker.getImages(result.data) ?: return@registerForActivityResult
                    viewModel.addPhotos(pickedImages, screenshotsDir)
                }
                catch (e: Exception) {
                    Log.e("SendAppCommentActivity", "Failed to add picked screenshots", e)
                    showToast(getString(R.string.operation_error))
                }
            }
        }
        // A refused permission does nothing here; only a grant goes on to open the picker.
        requestReadStorageResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                openFolderToGetScreenshot()
            }
        }
    }

    private fun addImage(scaffoldState: ScaffoldState, coroutineScope: CoroutineScope) {
        // Storage access is a runtime permission only from API 23 (M); below that it is granted at
        // install, so the picker opens directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkUserPermissionToReadStorage(scaffoldState, coroutineScope)
        }
        else {
            openFolderToGetScreenshot()
        }
    }

    private fun checkUserPermissionToReadStorage(scaffoldState: ScaffoldState, coroutineScope: CoroutineScope): Unit = with(this) {
        // When the permission is already held, the picker opens at once; otherwise the request
        // below is launched.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The snackbar is shown only when shouldShowRequestPermissionRationale returns false,
            // and the permission request is launched after it either way.
            if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showPermissionDeniedSnackbar(scaffoldState, coroutineScope)
            }
            // permission is not granted yet. request permission to read data from external storage
            requestReadStorageResultLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        else {
            openFolderToGetScreenshot()
        }
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed or its action is tapped, so it runs in
     * the composition's coroutine scope rather than blocking the click.
     */
    private fun showPermissionDeniedSnackbar(scaffoldState: ScaffoldState, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val result = scaffoldState.snackbarHostState.showSnackbar(
                getString(R.string.permission_to_read_data_denied),
                getString(R.string.change))
            when (result) {
                SnackbarResult.ActionPerformed -> {
                    // Opens this app's details screen in system settings, addressed by a package:
                    // URI built from packageName, where the user can change the permission.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri: Uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun openFolderToGetScreenshot() {
        // The picker limit is whatever remains of the three-photo cap, so it must stay in step
        // with maxImages in ContainerImages. With 1 photo already attached, the limit is 3 - 1
        // = 2.
        val limit = 3 - viewModel.appCommentState.value.photos.size
        // Multi-select with the computed limit, images only, grouped into folders, with toolbar
        // texts and language taken from this app's resources and LocaleProvider.
        val imagePicker = ImagePicker.create(this)
            .returnMode(ReturnMode.CAMERA_ONLY)
            .folderMode(true)
            .includeVideo(false)
            .toolbarFolderTitle(getString(R.string.albums_title))
            .toolbarImageTitle(getString(R.string.tap_to_select))
            .toolbarArrowColor(Color.WHITE)
            .multi() // multi image mode
            .limit(limit)
            .showCamera(false)
            .theme(R.style.ImagePickerTheme)
            .language(LocaleProvider.getCurrentLangName())
            .enableLog(false)
        // The loader is set on the shared ImagePickerComponentHolder instance, so it applies to
        // every later picker launch in the process, not only this one.
        ImagePickerComponentHolder.getInstance().setImageLoader(PicassoImageLoader())
        // The picker's intent goes through takePhotoResultLauncher, so its result comes back to
        // the callback registered in initResultLaunchers.
        takePhotoResultLauncher.launch(imagePicker.getIntent(this))
    }

    private fun openPrivacyPolicy(url: String) {
        // The block runs through NetworkMonitor.isOnline with this activity as the context.
        NetworkMonitor.isOnline(this) {
            val openStatementIntent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
            // The intent is implicit, matched only by its action string; resolveActivity avoids an
            // ActivityNotFoundException when no installed activity handles it.
            if(openStatementIntent.resolveActivity(packageManager) != null) {
                openStatementIntent.putExtra("window_title", getString(R.string.privacy_policy))
                openStatementIntent.putExtra("request_url", url)
                startActivity(openStatementIntent)
            }
        }
    }

    /**
     * Picks the error or success string from hasErrors and shows it as a toast.
     */
    private fun showMsg(hasErrors: Boolean) {
        val text = getString(
            when {
                hasErrors -> R.string.app_comment_sending_error
                else -> R.string.app_comment_sending_success_v2
            }
        )
        showToast(text)
    }

    private fun setWhiteStatusBar() {
        // On API 23 and above the status bar is painted white and switched to dark icons so they
        // stay visible; below that the system default is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsControllerCompat.isAppearanceLightStatusBars = true
        }
    }
}
