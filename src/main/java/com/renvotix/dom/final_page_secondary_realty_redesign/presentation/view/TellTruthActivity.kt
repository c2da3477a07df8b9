/*
 * Collects a complaint about a listing in two steps and sends it. Page one lists the complaint
 * types that the view model loads. Page two takes a comment, a phone or email, and up to four
 * screenshots. pageNumber is a Compose state that TellTruthUi reads to pick the page, while the
 * chosen complaint, the typed text and the picked screenshots live in activity fields shared by
 * both pages and by sendComment. Picked images are processed into a private temporary folder that
 * onDestroy deletes. Sending checks the inputs, uploads the screenshots, and only after the upload
 * returns a link posts the complaint, with fields taken from the inputs, shared preferences and
 * the launching intent's extras.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ImagePickerComponentHolder
import com.esafirm.imagepicker.features.ReturnMode
import com.renvotix.common.GlobalConstants.EMAIL_PATTERN
import com.renvotix.common.GlobalConstants.PHONE_PATTERN_UKRAINE
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.util.getUserContacts
import com.renvotix.common.util.PicassoImageLoader
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.galery.ContainerImages
import com.renvotix.dom.composesystem.element.galery.GalleryItem
import com.renvotix.dom.composesystem.element.input.InputMultiline
import com.renvotix.dom.composesystem.element.input.InputSingleline
import com.renvotix.dom.composesystem.element.item.ItemRadiobutton
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.di.FinalPageSecondaryRealtyComponent
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.TellTruthViewModel
import com.renvotix.dom.resources.ProgressDialog
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The launching intent can carry "advert_id", "owner_id", "agency_id", "is_inspected_realty" and
 * "phone_of_seller". Missing int extras are sent as 0 and a missing phone as an empty string. The
 * activity sets RESULT_OK only after a complaint is sent.
 */
class TellTruthActivity : ComponentActivity() {

    /**
     * Opened in onCreate. It seeds the contact field and supplies "user_id" and "user_name" for
     * the request.
     */
    private lateinit var sPref: SharedPreferences
    private lateinit var progressDialog: ProgressDialog
    private lateinit var takePhotoResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var requestReadStorageResultLauncher: ActivityResultLauncher<String>

    /**
     * Holds the scaffold state created inside composition, so code outside composition, such as
     * the permission snackbar, can reach its snackbar host. It stays null until the first
     * composition runs.
     */
    private var rememberScaffoldState: ScaffoldState? = null

    /**
     * Private folder under filesDir for processed screenshots. onDestroy deletes it with its
     * contents, so the files in screenshotFiles do not outlive the activity.
     */
    private var screenshotsDir: File? = null

    /**
     * Seeded in onCreate from getUserContacts, then replaced by whatever is typed on page two. It
     * is trimmed before it is checked and sent.
     */
    private var usersContacts = ""
    private var usersComment = ""
    /**
     * complainTitle becomes page two's heading. complainId starts at 0, so no radio button is
     * preselected unless a list entry has id 0.
     */
    private var complainTitle = ""
    private var complainId = 0

    /**
     * Error texts shown under the two inputs, where an empty string means no error. sendComment
     * sets them, and editing the field or going back clears them.
     */
    private var usersCommentErrorStatus = mutableStateOf("")
    private var usersContactsErrorStatus = mutableStateOf("")
    /**
     * 2 shows the details form; any other value renders the complaint list.
     */
    var pageNumber = mutableStateOf(1)
    /**
     * A snapshot list, so the gallery recomposes on every add or remove. Its size also lowers the
     * picker limit (4 minus the count).
     */
    val screenshotFiles: SnapshotStateList<File> = mutableStateListOf()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is only read on first access to viewModel, so injection must happen before
     * anything touches viewModel.
     */
    private val viewModel by viewModels<TellTruthViewModel> { viewModelFactory }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped with the locale from LocaleProvider, so strings and
        // resources resolve in the app's chosen language.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first because the content below and getComplaintList both read viewModel.
        FinalPageSecondaryRealtyComponent
            .create(providersFacade = (application as AppWithFacade).facade)
            .inject(this)
        sPref = getSharedPreferences("com.renvotix.dom_preferences", MODE_PRIVATE)
        progressDialog = ProgressDialog(this, getString(R.string.message_sending))
        setContent {
            TellTruthUi()
        }
        // Result launchers must be registered during onCreate, before the activity reaches
        // STARTED; registering them later throws.
        initResultLaunchers()
        // Runs after setContent, so the content view it looks up is already in place.
        setWhiteStatusBar()
        // The folder is created only if it is missing. Its files are removed again in onDestroy.
        screenshotsDir = File(
            filesDir,
            "tempScreenshots"
        ).apply {
            if (!exists()) mkdirs()
        }

        // Page two's contact field is seeded from this value each time it enters composition, so a
        // saved contact shows up prefilled.
        usersContacts = getUserContacts(sPref)
        // Starts loading the complaint types. Page one shows nothing until complaintList emits,
        // because it starts from an empty map.
        viewModel.getComplaintList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity is also destroyed on configuration change, which removes the picked
        // screenshots along with the folder.
        screenshotsDir?.deleteRecursively()
    }


    /**
     * Back from page two returns to the list. It drops the comment and both error texts but keeps
     * the contact, the selected complaint and the screenshots. Back from page one closes the
     * activity. The top bar arrow calls this same method.
     */
    override fun onBackPressed() {
        if (pageNumber.value == 2) {
            pageNumber.value = 1
            usersComment = ""
            usersContactsErrorStatus.value = ""
            usersCommentErrorStatus.value = ""
        } else {
            super.onBackPressed()
        }
    }

    @Composable
    private fun TellTruthUi() {
        DomTheme {
            // rememberScaffoldState keeps one state across recompositions. Each composition stores
            // it in the activity field so the snackbar code can use it.
            val rememberScaffoldState: ScaffoldState = rememberScaffoldState()
            rememberScaffoldState.apply {
                this@TellTruthActivity.rememberScaffoldState = this
            }
            Scaffold(
                scaffoldState = rememberScaffoldState,
                topBar = {
                    TopBar(
                        title = stringResource(id = R.string.tell_truth_v2),
                        navigationIcon = {
                            TopBarIconAction(
                                iconId = R.drawable.ic_24_back,
                                onClick = ::onBackPressed
                            )
                        },
                    )
                },
                backgroundColor = DomTheme.colors.white,
                content = {
                    if (pageNumber.value == 2) {
                        TellTruthSecondPage()
                    } else {
                        TellTruthFirstPage()
                    }
                },
            )
        }
    }


    private fun setWhiteStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // WindowInsetsControllerCompat needs a view of the window. Light status bar appearance
            // gives dark icons that stay readable on the white bar, and the whole change is
            // applied only on API 23 and above.
            val android_content_id: View? = findViewById(android.R.id.content)
            if (android_content_id != null) {
                window.statusBarColor = Color.WHITE
                WindowInsetsControllerCompat(window, android_content_id).apply {
                    isAppearanceLightStatusBars = true
                }
            }
        }
    }

    private fun initResultLaunchers() {
        // For each image picked in ImagePicker, its path is passed with the screenshot folder to
        // DeviceParams.getOptimizedAddingPhoto, and the returned path is added to the gallery. Any
        // exception shows an error toast, but images handled before the failure stay in the list.
        takePhotoResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                try {
                    if (result.resultCode == RESULT_OK && result.data != null) {
                        ImagePicker.getImages(result.data)?.forEach { image ->
                            image.path.run {
                                // screenshotsDir is assigned in onCreate, so the filesDir fallback
                                // is reached only if that assignment has not happened. Files
                                // written there are not removed by onDestroy.
                                val destinationPath = screenshotsDir?.absolutePath ?: filesDir.absolutePath
                                DeviceParams.getOptimizedAddingPhoto(this, destinationPath).run {
                                    putImageToImageGallery(imagePath = this)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.str_error), Toast.LENGTH_SHORT).show()
                }
            }

        // If permission is granted, the picker opens. If it is refused, a snackbar offers a
        // shortcut to the app's system settings.
        requestReadStorageResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) openFolderToGetScreenshot()
                else showPermissionDeniedSnackbar(getString(R.string.permission_to_read_data_denied))
            }
    }

    /**
     * With read permission already granted, the picker opens at once. Otherwise the permission is
     * requested, and when the system says no rationale is needed (both before the first request
     * and after a permanent refusal) the settings snackbar is shown as well.
     */
    private fun checkUserPermissionToReadStorage() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showPermissionDeniedSnackbar(getString(R.string.permission_to_read_data_denied))
            }
            requestReadStorageResultLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else openFolderToGetScreenshot()
    }

    private fun putImageToImageGallery(imagePath: String?) {
        runCatching {
            // lifecycleScope runs on the main thread, so the snapshot list is changed there. A
            // null path adds nothing.
            lifecycleScope.launch { imagePath?.run { screenshotFiles.add(File(this)) } }
        }
    }

    /**
     * Opens a multi-select picker without video or camera. It sets the shared ImagePicker image
     * loader before building the intent, and the result arrives in takePhotoResultLauncher.
     */
    private fun openFolderToGetScreenshot() {
        ImagePicker.create(this)
            .returnMode(ReturnMode.CAMERA_ONLY)
            .folderMode(true)
            .includeVideo(false)
            .toolbarFolderTitle(getString(R.string.albums_title))
            .toolbarImageTitle(getString(R.string.tap_to_select))
            .toolbarArrowColor(Color.WHITE)
            .multi()
            .limit(4 - screenshotFiles.size)
            .showCamera(false)
            .theme(R.style.ImagePickerTheme)
            .language(LocaleProvider.getCurrentLangName())
            .enableLog(false)
            .apply {
                ImagePickerComponentHolder.getInstance().setImageLoader(PicassoImageLoader())
                takePhotoResultLauncher.launch(getIntent(this@TellTruthActivity))
            }
    }

    /**
     * Shows a long snackbar with a "change" action and suspends until it is acted on or dismissed.
     * If no scaffold state exists yet, it returns without showing anything.
     */
    private fun showPermissionDeniedSnackbar(message: String) {
        lifecycleScope.launch {
            val snackbarResult = rememberScaffoldState?.snackbarHostState?.showSnackbar(
                message,
                getString(R.string.change),
                SnackbarDuration.Long
            ) ?: return@launch
            when (snackbarResult) {
                SnackbarResult.ActionPerformed -> {
                    // Opens this app's details page in system settings, where the refused
                    // permission can be granted by hand.
                    this@TellTruthActivity.startActivity(
                        Intent(
                            ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts(
                                "package", this@TellTruthActivity.packageName, null
                            )
                        )
                    )
                }
                else -> {}
            }
        }
    }

    @Composable
    fun TellTruthFirstPage() {
        // Entries appear in the map's iteration order. Tapping one stores its id and title and
        // switches to page two.
        val pageExtras: Map<Int, String> = viewModel.complaintList.observeAsState(
            emptyMap()
        ).value

        // Seeded from complainId, so coming back from page two highlights the complaint chosen
        // before.
        var selectedValue by remember { mutableStateOf(complainId) }
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(top = 24.dp)
        ) {
            pageExtras.forEach { (id, description) ->
                ItemRadiobutton(
                    title = description,
                    selected = id == selectedValue,
                    onClick = {
                        complainId = id
                        complainTitle = description
                        selectedValue = complainId
                        pageNumber.value = 2
                    }
                )
            }
        }
    }

    @Composable
    fun TellTruthSecondPage() {
        Column {
            // weight(1f) lets the scrolling part take the height left over, which keeps the send
            // button pinned below it.
            Column(modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)) {
                Page2Header()
                // Rebuilt from screenshotFiles on every recomposition as file URIs, so the gallery
                // always matches the list.
                val images = screenshotFiles.map { file -> GalleryItem.Image(image = Uri.fromFile(file)) }
                ContainerImages(
                    images = images,
                    maxImages = 4,
                    onAddImageClick = {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Below API 23, permissions are granted at install, so the picker
                            // opens without a runtime check.
                            checkUserPermissionToReadStorage()
                        } else {
                            openFolderToGetScreenshot()
                        }
                    },
                    onDeleteImage = { _, index ->
                        screenshotFiles.getOrNull(index)?.let { file ->
                            file.delete()
                            // The file is deleted from disk and removed from the list, which
                            // recomposes the gallery and raises the picker limit again. getOrNull
                            // ignores an index that is no longer in the list.
                            screenshotFiles.remove(file)
                        }
                    }
                )

                Text(
                    text = stringResource(id = R.string.you_can_choose_only_4_photo),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = DomTheme.colors.black,
                    style = DomTheme.typography.footnote
                )
            }

            SendButton()
        }
    }

    @Composable
    private fun SendButton(){
        ButtonPrimary(
            onClick =  { sendComment() },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.tell_truth_send),
        )
    }

    @Composable
    private fun Page2Header() {
        val keyboardController = LocalSoftwareKeyboardController.current
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Text(
                text = complainTitle,
                color = DomTheme.colors.black,
                style = DomTheme.typography.title_l
            )
            // Seeded from usersComment. Going back clears that text, so re-entering page two shows
            // an empty comment, and any edit clears the comment error.
            var userCommentValue by remember { mutableStateOf(usersComment) }
            InputMultiline(
                value = userCommentValue,
                onValueChange = { value ->
                    usersComment = value
                    userCommentValue = usersComment
                    usersCommentErrorStatus.value = ""
                                },
                placeholder = stringResource(
                    R.string.tell_truth_coment_hint
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                error = usersCommentErrorStatus.value
            )
            // Each time page two enters composition, this field starts with the contacts held in
            // usersContacts.
            var userContactsValue by remember { mutableStateOf(usersContacts) }
            // Done only hides the keyboard; sending happens only through the button.
            InputSingleline(
                value = userContactsValue,
                onValueChange = { value ->
                    usersContacts = value
                    userContactsValue = value
                    usersContactsErrorStatus.value = ""
                },
                placeholder = stringResource(R.string.phone_or_email),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                error = usersContactsErrorStatus.value,
                keyboardActions = KeyboardActions(
                    onDone = remember<KeyboardActionScope.() -> Unit>(keyboardController) {
                        { keyboardController?.hide() }
                    }
                ),
            )

        }
    }

    /**
     * When offline, nothing is checked and the no-internet screen opens. Both checks run before
     * the combined test, so both error texts can appear from one tap.
     */
    private fun sendComment() {
        if (NetworkMonitor.isOnline()) {
            val isContactCorrect = isContactCorrect()
            val isCommentCorrect = isCommentCorrect()

            if (isContactCorrect && isCommentCorrect) {
                progressDialog.show()
                lifecycleScope.launch {
                    // Runs whether or not any screenshots were picked. On failure it hides the
                    // dialog, shows an error toast and stops; on success the returned link goes
                    // into the complaint fields.
                    viewModel.uploadScreenshots(imgFiles = screenshotFiles).onFailure {
                        progressDialog.hide()
                        Toast.makeText(
                            this@TellTruthActivity,
                            getString(R.string.str_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@launch
                    }.onSuccess { link ->
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@launch
                        viewModel.sendComplaint(
                            realtyId = intent.getIntExtra("advert_id", 0).toString(),
                            fields = prepareCommentParams(link)
                        ).onSuccess {
                            Toast.makeText(
                                this@TellTruthActivity,
                                R.string.msg_search_form_thanks_for_rate,
                                Toast.LENGTH_LONG
                            ).show()
                            // Tells the caller the complaint went through before the activity
                            // closes.
                            setResult(Activity.RESULT_OK)
                            finish()
                            progressDialog.hide()
                        }.onFailure { error ->
                            Toast.makeText(
                                this@TellTruthActivity,
                                getString(R.string.str_error),
                                Toast.LENGTH_SHORT
                            ).show()
                            progressDialog.hide()
                        }
                    }
                }
            } else {
                // Only failed checks set an error text, so a field that passes keeps whatever it
                // showed before.
                if (!isContactCorrect) usersContactsErrorStatus.value = getString(R.string.enter_phone_or_email)
                if (!isCommentCorrect) usersCommentErrorStatus.value = getString(R.string.comment_invalid)
            }
        } else {
            DeviceParams.startNoInternetActivity(this@TellTruthActivity)
        }
    }

    private fun prepareCommentParams(fileLink: String): Map<String, String> {
        val userId = sPref.getInt("user_id", 0)
        val contact: String = usersContacts.trim()
        val isContactMail = EMAIL_PATTERN.matches(contact)
        val versionName = packageManager.getPackageInfo(this.packageName, 0).versionName

        val queryTags = HashMap<String, String>()
        queryTags.apply {
            put("isMobile", "1")
            put("is_negative", "1")
            put("complainId", complainId.toString())
            put("phoneSeller", intent.getStringExtra("phone_of_seller") ?: "")
            put("userId", userId.toString())
            put("ownerId", intent.getIntExtra("owner_id", 0).toString())
            put("realtyId", intent.getIntExtra("advert_id", 0).toString())
            put("agencyId", intent.getIntExtra("agency_id", 0).toString())
            put("browserWidth", this@TellTruthActivity.resources.displayMetrics.widthPixels.toString())
            put("browserHeight", this@TellTruthActivity.resources.displayMetrics.heightPixels.toString())
            put("inspected", intent.getIntExtra("is_inspected_realty", 0).toString())
            put("message", usersComment.trim())
            put("lang", LocaleProvider.getLangId().toString())
            put("email", if (isContactMail) contact else "")
            put("userName", sPref.getString("user_name", "") ?: "")
            put("phone", if (!isContactMail) contact else "")

            put("appVersion", "$versionName (520)")
            put("platform", "android")
            put("os", "Android ${Build.VERSION.RELEASE}")
            put("title", "Звернення з мобільного додатку")
            put("device", DeviceParams.getDeviceName())
            put("fileLink", fileLink)
        }
        return queryTags
    }

    private fun isCommentCorrect(): Boolean {
        // a comment is required only for complaint id 50
        return if (complainId == 50) {
            usersComment.isNotEmpty()
        } else true
    }

    /**
     * The contact passes if its trimmed text matches either the email pattern or the phone
     * pattern.
     */
    private fun isContactCorrect(): Boolean {
        val isEmailCorrect = EMAIL_PATTERN.matches(usersContacts.trim())
        val isPhoneCorrect = PHONE_PATTERN_UKRAINE.matches(usersContacts.trim())
        return isEmailCorrect || isPhoneCorrect
    }

}
