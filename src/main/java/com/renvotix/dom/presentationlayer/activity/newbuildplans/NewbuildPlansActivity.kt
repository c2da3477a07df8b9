/*
 * Shows one newbuild floor plan inside a fragment supplied by NewbuildPlansMediator, and owns the
 * toolbar, the notepad toggle, the offline copy and sharing around it. onCreate injects
 * dependencies, takes planId and sectionId from extras, or for a VIEW link parses them from the
 * URL and relaunches itself, then decides offline mode and passes that flag to the fragment. The
 * fragment calls back through NewbuildPlanActivityMediator and ToolbarMediator.
 * onPrepareOptionsMenu asks NotepadApiHelper for the server state to set icons, addRemoveNotepad
 * toggles that state, and addRemoveOffline downloads photos and stores the plan as JSON in
 * NewbuildPlanDao. The fields planId, existsInOfflineNotepad, isLoadingToOffline and
 * isTransparentToolbar are shared by these paths; the last one decides whether newly built icons
 * are tinted dark.
 */
package com.renvotix.dom.presentationlayer.activity.newbuildplans

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.gson.Gson
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event597
import com.renvotix.common.events.Event937
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.sharing.ShareAdvertDecorator
import com.renvotix.common.util.AuthorizationPopupCreator
import com.renvotix.common.util.Filename
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.common.util.logE
import com.renvotix.common.util.saveMediaToLocalStorage
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.dto.NewbuildPlanData
import com.renvotix.core_api.dto.ViewedData
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.NewbuildPlansMediator
import com.renvotix.dom.MainActivity
import com.renvotix.dom.NoInternetActivity
import com.renvotix.dom.R
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.Plan
import com.renvotix.dom.newbuild_realty_v2.utils.interfaces.NewbuildPlanActivityMediator
import com.renvotix.dom.newbuild_realty_v2.utils.interfaces.NewbuildPlanFragmentMediator
import com.renvotix.dom.newbuild_realty_v2.utils.interfaces.ToolbarMediator
import com.renvotix.dom.presentationlayer.activity.newbuildplans.di.NewbuildPlansActivityComponent
import com.renvotix.dom.resources.ProgressDialog
import com.renvotix.resources.databinding.ActivityNewbuildPlansBinding

import java.io.File
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements AddToViewedMediator and NewbuildPlanActivityMediator so the hosted fragment can
 * record views, share, toggle the notepad and reach the toolbar through this activity.
 */
class NewbuildPlansActivity : AppCompatActivity(), AddToViewedMediator, NewbuildPlanActivityMediator {
    /**
     * Zero when no id was supplied; every DAO lookup, notepad request and broadcast in this class
     * is keyed by planId, and getPlanAndSectionIdFromUrl also writes it.
     */
    internal var planId = 0
    internal var sectionId = 0
    private var newbuildId = 0

    /**
     * Every resource this activity loads comes from the context returned by
     * LocaleProvider.updateLocale, which is applied before any view or string exists.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    @Inject
    lateinit var newbuildPlansMediator: NewbuildPlansMediator
    @Inject
    lateinit var viewedDao: ViewedDao
    @Inject
    lateinit var newbuildPlanDao: NewbuildPlanDao
    /**
     * Assigned in onCreate by casting the fragment that replaceFragment returns; a null result or
     * a fragment not implementing the interface makes that cast throw.
     */
    internal lateinit var newbuildPlanFragmentMediator: NewbuildPlanFragmentMediator

    private lateinit var binding: ActivityNewbuildPlansBinding
    /**
     * True only when the device was offline at launch and the plan was already stored locally; the
     * notepad item is then hidden and the fragment is told to read local data.
     */
    private var workWithOfflineData = false
    /**
     * Tracks whether NewbuildPlanDao holds this plan and picks the on or off offline icon.
     */
    private var existsInOfflineNotepad = false
    /**
     * Set once the user toggles the notepad in this session; the offline hint in
     * showDescriptionOnToolbarElement is shown only after that.
     */
    private var addRemoveNotepadClick = false
    /**
     * Starts true to match the dark toolbar set up in setupActionBar; the white toolbar mode sets
     * it false so checkDrawDarkIcon tints icons dark.
     */
    private var isTransparentToolbar = true
    private var isShowActionShare = true
    private lateinit var progressDialog: ProgressDialog
    /**
     * While true, taps on the offline menu item are ignored, so a second save cannot start during
     * a download or DAO write.
     */
    private var isLoadingToOffline: Boolean = false
    /**
     * Holds the flag that the offline hint was already shown and is also handed to
     * AuthorizationPopupCreator.
     */
    internal lateinit var sPref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit DAO and mediator fields are ready before any later
        // step of onCreate uses them.
        NewbuildPlansActivityComponent.create((application as AppWithFacade).facade).inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityNewbuildPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        sPref = getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        val progressTitle = getString(R.string.data_progress)
        progressDialog = ProgressDialog(this, progressTitle)
        val intentNewbuild = intent
        // An explicit launch carries the ids as extras; any id that is absent reads as 0.
        if (intentNewbuild.hasExtra("planId")){
            planId = intentNewbuild.getIntExtra("planId", 0)
            sectionId = intentNewbuild.getIntExtra("sectionId", 0)
            newbuildId = intentNewbuild.getIntExtra("newbuildId", 0)
        } else {
            // Opened from a link: restart with the ids parsed from the URL
            val intentNewbuildPlansActivity = Intent(this, NewbuildPlansActivity::class.java)
            val action = intent.action
            val data = intent.dataString

            // Other actions, or a VIEW intent without data, leave planId and sectionId at 0. The
            // relaunch carries no newbuildId, so the new instance reads 0 for it. finish() does
            // not return, so the steps below still run for this instance.
            if (Intent.ACTION_VIEW == action && data != null) {
                // For a link ending in 123_45.html the pair is (123, 45).
                val (i, s) = getPlanAndSectionIdFromUrl(data)
                intentNewbuildPlansActivity.putExtra("planId", i)
                intentNewbuildPlansActivity.putExtra("sectionId", s)
                intentNewbuildPlansActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intentNewbuildPlansActivity)
                finish()
            }
        }
        putContentUnderTransparentStatusBar()
        // Offline mode is decided once here; a later change in connectivity does not switch it.
        workWithOfflineData = !NetworkMonitor.isOnline() && newbuildPlanDao.checkIsNewbuildPlanInDao(planId)
        if (workWithOfflineData) existsInOfflineNotepad = true

        // The flag reaches the fragment in its arguments under work_from_local_storage; when the
        // intent has no extras the bundle is null and the fragment gets no arguments.
        val valuesForNFF = intent.extras
        valuesForNFF?.putBoolean("work_from_local_storage", workWithOfflineData)

        newbuildPlanFragmentMediator = replaceFragment(valuesForNFF) as NewbuildPlanFragmentMediator
    }

    /**
     * On API 23 and later the content is drawn under a transparent status bar. The root is padded
     * left, right and bottom by the navigation bar insets, keeping its own top padding, while the
     * toolbar's top padding becomes the status bar height. For example, a 24dp status bar gives
     * the toolbar 24dp of top padding. Returning CONSUMED stops the insets from reaching child
     * views.
     */
    private fun putContentUnderTransparentStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            ViewCompat.setOnApplyWindowInsetsListener(binding.root){ _, windowInsets ->
                val windowInsetsCompat = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                binding.root.setPadding(windowInsetsCompat.left, binding.root.paddingTop, windowInsetsCompat.right, windowInsetsCompat.bottom)
                val inset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                binding.toolbarNewbuildPlans.setPadding(binding.toolbarNewbuildPlans.paddingLeft, inset.top, binding.toolbarNewbuildPlans.paddingRight, binding.toolbarNewbuildPlans.paddingBottom)
                return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Only inflates the menu; the visibility and icons of its items are set each time in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_advert_view, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The toolbar passes 1 as the invoke point; only 2 is reported as the button position in the
     * notepad events, so 1 is logged as FINAL_PAGE_TOOLBAR.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_to_notepad -> {
                addRemoveNotepad(1)
                return true
            }
            R.id.action_to_offline -> if (!isLoadingToOffline) addRemoveOffline()
            R.id.action_share -> shareAdvert()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Runs on first display and again after each invalidateOptionsMenu, which updateNotepad calls.
     * The offline item is hidden first and made visible only inside the asynchronous notepad
     * callback. In offline mode no request is made: the notepad item is hidden and the offline
     * item is shown with its stored state.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val actionToNotepad = menu.findItem(R.id.action_to_notepad)
        val actionToOffline = menu.findItem(R.id.action_to_offline)

        // The share icon is read from the toolbar's menu so it gets the dark tint while the
        // toolbar is white.
        val iconShare = binding.toolbarNewbuildPlans.menu.findItem(R.id.action_share).icon
        if (iconShare != null) {
            checkDrawDarkIcon(iconShare)
        }
        actionToOffline?.isVisible = false

        if (!workWithOfflineData) {
            NotepadApiHelper.checkAdvertInNotepad(planId, "newbuildPlan", object : NotepadApiHelper.CheckAdvertInNotepadCallback {
                override fun existsInNotepad(existsInNotepadStatus: Boolean) {
                    // The callback can arrive after the screen has stopped, so the menu is touched
                    // only while the activity is at least STARTED.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        // The offline state is re-read from the DAO because the offline copy may
                        // have been added or removed since the last pass.
                        existsInOfflineNotepad = checkOfflineExist()
                        newbuildPlanFragmentMediator.changeNotepadStatus(existsInNotepadStatus)
                        // The offline item is offered only for plans that are in the notepad;
                        // otherwise it stays hidden whatever the local state.
                        if (existsInNotepadStatus) {
                            actionToNotepad?.icon = getNotepadIconByCurrentState(true)
                            if (existsInOfflineNotepad) {
                                actionToOffline?.let {
                                    it.icon = getOfflineNotepadIconByCurrentState(existsInOfflineNotepad)
                                    it.isVisible = true
                                }
                            } else {
                                actionToOffline?.let {
                                    it.icon = getOfflineNotepadIconByCurrentState(existsInOfflineNotepad)
                                    it.isVisible = true
                                    // The hint is posted 100 ms later instead of shown at once;
                                    // showDescriptionOnToolbarElement rechecks visibility, the
                                    // stored flag and the click flag when it runs.
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.postDelayed(
                                        { showDescriptionOnToolbarElement(it) },
                                        100
                                    )
                                }
                            }
                        } else {
                            actionToNotepad?.icon = getNotepadIconByCurrentState(false)
                            actionToOffline?.let {
                                it.icon = getOfflineNotepadIconByCurrentState(existsInOfflineNotepad)
                                it.isVisible = false
                            }
                        }
                    }
                }
            })
        } else {
            actionToNotepad?.isVisible = false
            actionToOffline?.icon = getOfflineNotepadIconByCurrentState(existsInOfflineNotepad)
            actionToOffline?.isVisible = true
        }
        menu.findItem(R.id.action_share)?.isVisible = isShowActionShare
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * When this is the only activity in the task, as after a link relaunch with NEW_TASK,
     * MainActivity is started first so going back lands in the app.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val nextPage = Intent(this, MainActivity::class.java)
            startActivity(nextPage)
        }
        super.onBackPressed()
    }

    /**
     * The mediator places the fragment into frame_layout_newbuild_plans and returns it; onCreate
     * relies on the result implementing NewbuildPlanFragmentMediator.
     */
    fun replaceFragment(arguments: Bundle?): Fragment? {
        return newbuildPlansMediator.startNewbuildPlansFragment(
            R.id.frame_layout_newbuild_plans,
            supportFragmentManager, arguments)
    }

    /**
     * Ids of zero or below are ignored. Otherwise a viewed record with the current time in
     * milliseconds is written, and ACTION_IS_VIEWED is broadcast so listeners can refresh.
     */
    override fun addToViewed(advertId: Int, itemType: Int) {
        if (advertId <= 0) {
            return
        }
        viewedDao.addToViewed(ViewedData(advertId, 6, Date().time))
        val intent = Intent("com.renvotix.dom.ACTION_IS_VIEWED")
        sendBroadcast(intent)
    }

    /**
     * The title is cleared and the up arrow shown; the dark background drawable with white text
     * matches the initial transparent state of isTransparentToolbar.
     */
    private fun setupActionBar() {
        setSupportActionBar(binding.toolbarNewbuildPlans)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = ""
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        val toolbarRes: Toolbar = binding.toolbarNewbuildPlans
        toolbarRes.setBackgroundResource(R.drawable.toolbar_black_background)
        toolbarRes.setTitleTextAppearance(this, R.style.ToolbarTitle14sp)
        toolbarRes.setSubtitleTextAppearance(this, R.style.ToolbarSubtitle16sp)
        toolbarRes.setTitleTextColor(Color.WHITE)
        toolbarRes.setSubtitleTextColor(Color.WHITE)
    }

    /**
     * Does nothing before the fragment mediator is set or while the plan is null. The category is
     * the newbuild name, a comma and the title, for example name Sunrise and title Studio give
     * "Sunrise, Studio", or just the title without a newbuild. The topic is the USD price, and the
     * link is the site base joined with planUrl.
     */
    private fun shareAdvert() {
        if (!::newbuildPlanFragmentMediator.isInitialized) return
        val plan: Plan? = newbuildPlanFragmentMediator.getPlanData() ?: return
        val category = (if (plan?.newbuild != null) plan?.newbuild?.name + ", " else "") + plan?.title
        val topic = plan?.fullAreaPriceUsd.toString()
        val price = plan?.fullAreaPrice.toString()
        val link = "https://realty.example" + plan?.planUrl
        val city = plan?.newbuild?.city?.nominative.toString()
        val advertTypeName = 6
        val sharingData = ShareAdvertDecorator(this, category, city,topic, price, link, advertTypeName)
        ShareCompat.IntentBuilder(this).setType("text/plain")
            .setSubject(sharingData.subject)
            .setChooserTitle(getString(R.string.share))
            .setText(sharingData.messageBody)
            .startChooser()
        EventSender.sendAnalytic("sharing_layout")
    }

    override fun shareNewbuildPlanAdvert() {
        shareAdvert()
    }

    /**
     * A new anonymous object is returned on each call; all of them act on the same binding and
     * update isTransparentToolbar, so icons built later by the get*Icon methods match the current
     * mode.
     */
    override fun getToolbarMediator(): ToolbarMediator {
        return object : ToolbarMediator {
            /**
             * On API 23 and later the status bar turns white with dark status icons. The existing
             * menu, title, subtitle and navigation icons are tinted with color_dark_design_v2.
             * Each icon is mutated first so the tint does not spread to other users of the same
             * drawable.
             */
            override fun setWhiteToolbarAndStatusBar() {
                val window = window
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.statusBarColor = Color.WHITE
                    val windowInsetController = WindowInsetsControllerCompat(window, binding.root)
                    windowInsetController.isAppearanceLightStatusBars = true
                }
                val toolbar = binding.toolbarNewbuildPlans
                val col = ContextCompat.getColor(this@NewbuildPlansActivity, R.color.color_dark_design_v2)
                toolbar.setBackgroundColor(Color.WHITE)
                this@NewbuildPlansActivity.isTransparentToolbar = false
                for (menuItem in toolbar.menu.children) {
                    val mIcon = menuItem.icon?.mutate()
                    mIcon?.colorFilter =
                        PorterDuffColorFilter(col, PorterDuff.Mode.SRC_IN)
                }
                toolbar.setTitleTextColor(col)
                toolbar.setSubtitleTextColor(col)
                toolbar.navigationIcon?.mutate()?.setColorFilter(
                    PorterDuffColorFilter(col, PorterDuff.Mode.SRC_ATOP)
                )
            }

            /**
             * Reverses the white mode: transparent status bar with light status icons, dark
             * background drawable, and white tint on every menu and navigation icon and on the
             * text.
             */
            override fun setTransparentToolbarAndStatusBar() {
                setTransparentStatusBar()
                val toolbarRes: Toolbar = binding.toolbarNewbuildPlans
                toolbarRes.setBackgroundResource(R.drawable.toolbar_black_background)
                this@NewbuildPlansActivity.isTransparentToolbar = true
                for (menuItem in toolbarRes.menu.children) {
                    val mIcon = menuItem.icon?.mutate()
                    mIcon?.colorFilter =
                        PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                }
                toolbarRes.setTitleTextColor(Color.WHITE)
                toolbarRes.setSubtitleTextColor(Color.WHITE)
                toolbarRes.navigationIcon?.mutate()?.setColorFilter(
                    PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                )
            }

            /**
             * Not part of ToolbarMediator and, since the object is exposed only through that
             * interface, reachable only from setTransparentToolbarAndStatusBar.
             */
            fun setTransparentStatusBar() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val window = window
                    window.statusBarColor = Color.TRANSPARENT
                    val wic = WindowInsetsControllerCompat(window, binding.root)
                    wic.isAppearanceLightStatusBars = false
                }
            }

            /**
             * Changes only the status bar and leaves the toolbar colors and isTransparentToolbar
             * as they are.
             */
            override fun setWhiteStatusBar() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val window = window
                    window.statusBarColor = Color.WHITE
                    val wic = WindowInsetsControllerCompat(window, binding.root)
                    wic.isAppearanceLightStatusBars = true
                }
            }

            override fun setToolbarTitle(title: String) {
                supportActionBar?.title = title
            }

            override fun setToolbarSubtitle(subTitle: String) {
                supportActionBar?.subtitle = subTitle
            }
        }
    }

    override fun getToolBar(): Toolbar {
        return binding.toolbarNewbuildPlans
    }

    /**
     * The same deletion error message is shown for failed adds and failed removals, and only while
     * the activity is at least STARTED.
     */
    internal fun addRemoveNotepadFailure() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(this, R.string.advert_deletion_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called after a successful server change. A removal also deletes the offline copy.
     * invalidateOptionsMenu re-runs onPrepareOptionsMenu to refresh the icons, and the second
     * broadcast tells listeners which plan changed and in which direction.
     */
    internal fun updateNotepad(isAddToNotepad: Boolean) {
        if (isAddToNotepad) {
            Toast.makeText(this, R.string.added_to_notepad_v2, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, R.string.deleted_from_notepad_v2,
                Toast.LENGTH_LONG).show()
            removeFromNotepadOffline()
        }
        invalidateOptionsMenu()
        sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))
        val notepadActionIntent = Intent("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_NEWBUILD_PLAN")
            .apply {
                putExtra("added_to_notepad", isAddToNotepad)
                putExtra("planId", planId)
            }
        sendBroadcast(notepadActionIntent)
    }

    /**
     * Toggles the local copy. Saving needs a network connection, otherwise NoInternetActivity
     * opens. A plan with photos is saved once its photos are downloaded; a plan without photos is
     * saved at once, and a null plan only resets the loading state. The refresh broadcast at the
     * end fires on every path except the no-network return, before any asynchronous save or
     * removal has finished.
     */
    private fun addRemoveOffline() {
        if (!checkOfflineExist()) {
            if (!NetworkMonitor.isOnline()) {
                startActivity(Intent(this, NoInternetActivity::class.java))
                return
            }
            isLoadingToOffline = true
            progressDialog.show()
            val plan: Plan? = newbuildPlanFragmentMediator.getPlanData()
            if (plan != null) {
                if (plan.photos?.isNotEmpty() == true) {
                    // One download URL is built per photo id using a fixed size pattern.
                    val photoUrls: List<String>? = plan.photoIds?.map { id ->
                        "https://cdn.example/photosnewr/newbuild_photo/__$id-620x460x80.jpg"
                    }
                    saveAdvertPhotosForOffline(photoUrls, plan)
                } else {
                    saveAdvertForOffline(plan)
                }
                EventSender.sendAnalytic("add_layout_notepad_offline")
            } else {
                isLoadingToOffline = false
                progressDialog.hide()
            }
        } else {
            removeFromNotepadOffline()
        }
        sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))
    }

    /**
     * Photos go into a folder under filesDir named after planId. A null list resets the loading
     * state without saving the plan.
     */
    private fun saveAdvertPhotosForOffline(photoUrls: List<String>?, plan: Plan?) {
        if (photoUrls != null) {
            val directory = File(
                filesDir,
                "com.renvotix.dom/photos/DOM.RIA." + planId
            )
            if (!directory.exists())
                directory.mkdirs()
            // Counts finished and skipped downloads; the plan is stored once every photo is done
            var countDownloadedPhotos = 0
            // Each URL is turned into a file name by this helper; a blank name is counted as done
            // without downloading.
            val filenameHelper =
                Filename(
                    '/',
                    '.'
                )
            val photosLength = photoUrls.size
            if (photosLength > 0) {
                for (i in 0 until photosLength) {
                    filenameHelper.setPath(photoUrls[i])
                    val name = filenameHelper.filename()
                    if (name.isBlank()) {
                        countDownloadedPhotos++
                        continue
                    }

                    // Failed downloads still count, so the plan is saved even when some photos
                    // failed, and a toast is shown for each failure. For example, with 3 URLs and
                    // one blank name the counter is 1 after the loop, and the second finished
                    // download raises it to 3 and triggers the save.
                    saveMediaToLocalStorage(photoUrls[i], directory.path, name) { success ->
                        countDownloadedPhotos++
                        if (countDownloadedPhotos >= photosLength) saveAdvertForOffline(plan)
                        if (!success) Toast.makeText(
                            this@NewbuildPlansActivity,
                            R.string.msg_loading_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                saveAdvertForOffline(plan)
            }
        } else {
            isLoadingToOffline = false
            progressDialog.hide()
        }
    }

    /**
     * The plan is written as Gson JSON keyed by planId on the IO dispatcher; the state flags,
     * progress dialog, icon and toast are then updated back on Main. This scope is not tied to the
     * activity lifecycle, so the write and the UI steps run even if the activity is finishing.
     */
    internal fun saveAdvertForOffline(plan: Plan?) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                newbuildPlanDao.insertNewbuildPlan(NewbuildPlanData(planId, Gson().toJson(plan).toString()))
            }
            isLoadingToOffline = false
            progressDialog.hide()
            existsInOfflineNotepad = true
            switchOfflineIcon(getOfflineNotepadIconByCurrentState(existsInOfflineNotepad))
            Toast.makeText(
                this@NewbuildPlansActivity,
                getString(R.string.added_to_offline), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Does nothing when the menu has not been inflated yet and the item is missing.
     */
    private fun switchOfflineIcon(icon: Drawable?) {
        val item = binding.toolbarNewbuildPlans.menu.findItem(R.id.action_to_offline)
        item?.icon = icon
    }

    /**
     * Returns early when nothing is stored. The DAO row and the offline files are deleted on IO,
     * then the toast, flags, icon and analytics follow on the lifecycle scope. Called both from
     * the offline toggle and from a notepad removal.
     */
    private fun removeFromNotepadOffline() {
        lifecycleScope.launch {
            if (!newbuildPlanDao.checkIsNewbuildPlanInDao(planId)) return@launch
            isLoadingToOffline = true
            withContext(Dispatchers.IO) {
                newbuildPlanDao.removeNewbuildPlanByIdFromDao(planId)
                DeviceParams.removeOfflineNotepadFiles(this@NewbuildPlansActivity, planId)
            }
            Toast.makeText(
                this@NewbuildPlansActivity,
                getString(R.string.removed_from_offline), Toast.LENGTH_SHORT).show()
            isLoadingToOffline = false
            existsInOfflineNotepad = false
            switchOfflineIcon(getOfflineNotepadIconByCurrentState(existsInOfflineNotepad))
            EventSender.sendAnalytic("remove_layout_notepad_offline")
        }
    }

    /**
     * A direct DAO query on the calling thread; it is used from the menu callback, the click
     * handlers and onCreate.
     */
    internal fun checkOfflineExist(): Boolean = newbuildPlanDao.checkIsNewbuildPlanInDao(planId)

    /**
     * The hint is shown at most once per install. It is skipped when the flag is already stored,
     * when the item is hidden, or before the user has toggled the notepad. If TapTargetView
     * throws, the error is logged and the flag stays unset, so the hint can appear on a later
     * pass.
     */
    private fun showDescriptionOnToolbarElement(actionToOffline: MenuItem?) {
        if (actionToOffline == null) return
        if (sPref.getBoolean("description_toolbar_action_to_offline", false)) return
        if (!actionToOffline.isVisible) return
        if (!addRemoveNotepadClick) return
        val descToolbarOfflineElem = getString(R.string.toolbar_description_add_offline_v2)
        try {
            TapTargetView.showFor(
                this@NewbuildPlansActivity,
                TapTarget.forToolbarMenuItem(
                    binding.toolbarNewbuildPlans,
                    R.id.action_to_offline,
                    descToolbarOfflineElem
                ).textTypeface(Typeface.SANS_SERIF)
                    .outerCircleColor(R.color.color_dark_design_v2)
                    .targetCircleColor(R.color.text_white)
                    .titleTextSize(16)
                    .titleTextColor(R.color.text_white)
                    .textColor(R.color.text_white)
                    .dimColor(R.color.color_dark_opacity_50_design_v2)
                    .drawShadow(true)
                    .cancelable(true)
                    .tintTarget(true)
                    .transparentTarget(false)
            )
            doNotShowDescriptionOnToolbarElement()
        } catch (e: Exception) {
            logE("NewbuildPlansActivity", e.toString())
        }
    }

    private fun doNotShowDescriptionOnToolbarElement() {
        sPref.edit { putBoolean("description_toolbar_action_to_offline", true) }
    }

    /**
     * Runs only once AuthorizedUserManager reports an authorized user, and only with a network
     * connection. The server state is queried again instead of trusting the icon. The plan is
     * added only when it is neither in the notepad nor stored offline; every other case removes
     * it, including a plan stored offline but missing on the server.
     */
    override fun addRemoveNotepad(invokePoint: Int) {
        AuthorizedUserManager.invokeOnAuthorized(this@NewbuildPlansActivity, lifecycle) {
            if (NetworkMonitor.isOnline()) {
                EventSender.sendAnalytic("add_remove_notepad_newbuild_plan")
            } else {
                startNoInternetActivity()
                return@invokeOnAuthorized
            }

            addRemoveNotepadClick = true
            NotepadApiHelper.checkAdvertInNotepad(planId, "newbuildPlan", object : NotepadApiHelper.CheckAdvertInNotepadCallback {
                override fun existsInNotepad(existsInNotepadStatus: Boolean) {
                    if (!existsInNotepadStatus && !checkOfflineExist()) {
                        NotepadApiHelper.addToNotepadNewbuildPlan(planId, sectionId, object : NotepadApiHelper.AddRemoveNotepadCallback {
                            override fun onSuccess() {
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    updateNotepad(true)
                                    // planId is put on this activity's own intent, which is
                                    // returned as the result so the caller learns which plan
                                    // changed.
                                    intent.putExtra("advert_id_notepad", planId)
                                    setResult(Activity.RESULT_OK, intent)
                                    AuthorizationPopupCreator.decideToShowAuthorizationPopup(this@NewbuildPlansActivity, sPref)

                                    EventSender.sendAnalytic("add_layout_notepad")

                                    val plan = newbuildPlanFragmentMediator.getPlanData()
                                    if (plan != null) {
                                        // On an add, build-ready is reported as 1 for a released
                                        // building and 2 otherwise, and the developer id falls
                                        // back to 0 when missing.
                                        val event597builder = Event597.Builder()
                                            .setPlanId(planId)
                                            .setRoomCount(plan.roomCount)
                                            .setPrice(plan.fullAreaPrice)
                                            .setNotepadPosition(if (invokePoint == 2) NotepadPosition.FINAL_PAGE_BUTTON else NotepadPosition.FINAL_PAGE_TOOLBAR)

                                        plan.newbuild?.let { newbuild ->
                                            event597builder
                                                .setNewbuildId(newbuild.newbuildId)
                                                .setDeveloperId(newbuild.developer?.developerId ?: 0)
                                                .setCityId(newbuild.cityId)
                                                .setStateId(newbuild.stateId)
                                                .setCommercial(newbuild.commercial ?: 0)
                                                .setRealtyTypeId(newbuild.estateType)
                                                .setBuildReady(if (!isNewbuildingReleased(newbuild.constructionEnd)) 2 else 1)
                                        }

                                        EventSender.send(event597builder.build())
                                    }
                                }
                            }

                            override fun onFailure() {
                                addRemoveNotepadFailure()
                            }
                        })
                    } else {
                        NotepadApiHelper.removeFromNotepadNewbuildPlan(planId, sectionId, object : NotepadApiHelper.AddRemoveNotepadCallback {
                            override fun onSuccess() {
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    updateNotepad(false)

                                    intent.putExtra("advert_id_notepad", planId)
                                    setResult(Activity.RESULT_OK, intent)
                                    EventSender.sendAnalytic("remove_layout_notepad")

                                    val plan = newbuildPlanFragmentMediator.getPlanData()
                                    if (plan != null) {
                                        // On a removal the event carries the same fields as the
                                        // add event, but the developer id is taken from
                                        // developerFinal, falling back to 0.
                                        val event937builder = Event937.Builder()
                                            .setPlanId(planId)
                                            .setRoomCount(plan.roomCount)
                                            .setPrice(plan.fullAreaPrice)
                                            .setNotepadPosition(if (invokePoint == 2) NotepadPosition.FINAL_PAGE_BUTTON else NotepadPosition.FINAL_PAGE_TOOLBAR)

                                        plan.newbuild?.let { newbuild ->
                                            event937builder
                                                .setNewbuildId(newbuild.newbuildId)
                                                .setDeveloperId(newbuild.developerFinal?.developerId ?: 0)
                                                .setCityId(newbuild.cityId)
                                                .setStateId(newbuild.stateId)
                                                .setCommercial(newbuild.commercial ?: 0)
                                                .setRealtyTypeId(newbuild.estateType)
                                                .setBuildReady(if (isNewbuildingReleased(newbuild.constructionEnd)) 1 else 2)
                                        }

                                        EventSender.send(event937builder.build())
                                    }
                                }
                            }

                            override fun onFailure() {
                                addRemoveNotepadFailure()
                            }
                        })
                    }
                }
            })
        }
    }

    private fun startNoInternetActivity() {
        startActivity(Intent(this, NoInternetActivity::class.java))
    }

    // Expects "<planId>_<sectionId>" somewhere in the URL
    private fun getPlanAndSectionIdFromUrl(data: String): Pair<Int, Int> {
        // Both fields are reset first, so a URL with no match returns (0, 0) and leaves the fields
        // at 0. The regex takes the first run of digits, an underscore and more digits. For
        // example "123_45" gives (123, 45), while "_45" gives an empty first part, so toIntOrNull
        // yields 0 and the result is (0, 45).
        return try {
            planId = 0
            sectionId = 0
            val regEx = Regex("\\d*_\\d*")
            regEx.find(data,0)?.let { matchResult ->
                val planAndSection = matchResult.value
                planId = planAndSection.substring(0, planAndSection.indexOf('_')).toIntOrNull() ?: 0
                sectionId = planAndSection.substring((planAndSection.indexOf('_') + 1), planAndSection.length).toIntOrNull() ?: 0
            }
            Pair(planId, sectionId)
        } catch (e: Exception) {
            Pair(0, 0)
        }
    }

    /**
     * Returns the filled or empty heart, tinted dark while the toolbar is white.
     */
    private fun getNotepadIconByCurrentState(existsInNotepad: Boolean): Drawable? {
        val notepadIcon = if (existsInNotepad) {
            ContextCompat.getDrawable(this@NewbuildPlansActivity, R.drawable.ic_i24_heart_on_white)
        } else {
            ContextCompat.getDrawable(this@NewbuildPlansActivity, R.drawable.ic_i24_heart_off_white)
        }
        notepadIcon?.let { checkDrawDarkIcon(notepadIcon) }
        return notepadIcon
    }

    /**
     * Returns the offline on or off drawable, tinted the same way as the notepad icon.
     */
    private fun getOfflineNotepadIconByCurrentState(existsInOfflineNotepad: Boolean): Drawable? {
        val offlineIcon = if (existsInOfflineNotepad) {
            ContextCompat.getDrawable(this@NewbuildPlansActivity, R.drawable.notepad_offline_on_v2)
        } else {
            ContextCompat.getDrawable(this@NewbuildPlansActivity, R.drawable.notepad_offline_off)
        }
        offlineIcon?.let { checkDrawDarkIcon(offlineIcon) }
        return offlineIcon
    }

    /**
     * The drawable is mutated so a tint does not leak to other uses of the same resource. With a
     * transparent toolbar no filter is applied and the drawable keeps whatever filter it already
     * has.
     */
    private fun checkDrawDarkIcon(drawable: Drawable?) {
        drawable?.mutate()?.also {
            if (!isTransparentToolbar) {
                it.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.color_dark_design_v2),
                    PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
