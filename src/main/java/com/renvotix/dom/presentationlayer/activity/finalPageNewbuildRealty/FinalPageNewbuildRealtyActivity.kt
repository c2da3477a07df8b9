/*
 * Shows the final page for a new-building advert. onCreate injects dependencies through a
 * component built from the application facade. The injected mediator then starts the fragment that
 * holds the loaded advert, which newbuildRealty() reads back later. The toolbar menu drives three
 * flows: sharing, toggling the server-side notepad, and toggling a local offline copy kept in
 * NewbuildDao with its photo files. initVariables sets workWithOfflineData once, and that flag
 * picks the photo URL builder and the menu items onPrepareOptionsMenu shows. The flags
 * existsInNotepad, existsInOfflineNotepad and isLoadingToOffline are shared by menu handlers,
 * notepad callbacks and lifecycleScope coroutines, whose UI steps run on the main thread.
 */
package com.renvotix.dom.presentationlayer.activity.finalPageNewbuildRealty

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.base.BaseFinalActivity
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event597
import com.renvotix.common.events.Event937
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.ToolbarMediator
import com.renvotix.common.sharing.ShareAdvertDecorator
import com.renvotix.common.util.AuthorizationPopupCreator
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.dto.DatabaseNewbuildData
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.FinalPageNewbuildMediator
import com.renvotix.dom.MainActivity
import com.renvotix.dom.R
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.presentation.interfaces.FinalPageFragmentMediator
import com.renvotix.dom.newbuild_realty_v2.presentation.interfaces.FinalPageNewbuildActivityMediator
import com.renvotix.dom.newbuild_realty_v2.utils.Utils
import com.renvotix.dom.presentationlayer.activity.finalPageNewbuildRealty.di.FinalPageNewbuildRealtyActivityComponent
import com.renvotix.resources.databinding.ActivityFinalPageNewbuildRealtyBinding
import com.renvotix.riachat.util.toIntOrDefault

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also implements FinalPageNewbuildActivityMediator, so the hosted fragment can start the notepad
 * and share flows through addRemoveNotepad and shareNewbuildAdvert.
 */
class FinalPageNewbuildRealtyActivity: BaseFinalActivity<ActivityFinalPageNewbuildRealtyBinding>(),
    FinalPageNewbuildActivityMediator {

    @Inject
    lateinit var fragmentMediator: FinalPageNewbuildMediator
    /**
     * Assigned in onCreate from the fragment the injected mediator starts; newbuildRealty() and
     * the notepad callback in onPrepareOptionsMenu throw if they run before that.
     */
    private lateinit var finalPageFragmentMediator: FinalPageFragmentMediator
    /**
     * Stays 0 when the intent has no "newbuild_id" extra or its value is not a number, and 0 is
     * then used for DAO and notepad lookups.
     */
    internal var newbuildId = 0
    @Inject
    lateinit var newbuildDao: NewbuildDao
    private val utils = Utils()
    /**
     * Written only by the server check in onPrepareOptionsMenu and passed on to the fragment
     * there.
     */
    private var existsInNotepad = false
    private var existsInOfflineNotepad = false
    /**
     * True while an offline save or removal runs; onOptionsItemSelected ignores the offline item
     * during that time so the two cannot overlap.
     */
    private var isLoadingToOffline: Boolean = false
    override val TAG: String = "FinalPageNewbuildActivity"

    // Saves the advert (with its photos, if any) to the offline notepad, or removes it from there
    private fun addRemoveOffline() {
        // The direction is taken from the DAO rather than from existsInOfflineNotepad, so the
        // toggle follows what is actually stored.
        if (!checkOfflineExist(newbuildId)) {
            // Only adding needs the network; removing a stored copy works offline.
            if (!NetworkMonitor.isOnline()) {
                DeviceParams.startNoInternetActivity(this)
                return
            }
            isLoadingToOffline = true
            if (!newbuildRealty().photos.isNullOrEmpty()) {
                // One URL per photo, with a missing photoId replaced by "0"; for example, three
                // photos where one has a null id give three URLs, one of them built from "0". In
                // offline mode the URLs point at local files for this newbuildId.
                val photoUrls = (newbuildRealty().photos?.map { photo ->
                    if (!workWithOfflineData) {
                        utils.makePhotoUrl(photo?.photoId ?: "0")
                    } else {
                        utils.makeLocalPhotoUrl(photo?.photoId ?: "0", newbuildId)
                    }
                }?.toTypedArray() ?: arrayOf()).toList()
                if (photoUrls.isNotEmpty()) {
                    saveAllAdvertPhotos(photoUrls)
                } else {
                    saveAdvertForOffline()
                }
            } else {
                saveAdvertForOffline()
            }
            // Sent once the save has started, before it completes.
            EventSender.sendAnalytic("add_RC_notepad_offline")
        } else {
            removeFromNotepadOffline(newbuildId)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context in the one LocaleProvider.updateLocale returns, so resources of
        // this activity resolve through it.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before startFragment and initVariables, because both use @Inject
        // fields.
        FinalPageNewbuildRealtyActivityComponent.create(
            (application as AppWithFacade).facade
        ).inject(this)

        // The fragment gets the intent extras as they are, and the cast throws ClassCastException
        // if the mediator returns any other type.
        finalPageFragmentMediator = fragmentMediator.startFragment(binding.frameLayout.id, supportFragmentManager, intent.extras) as FinalPageFragmentMediator

        initVariables()
    }

    override fun setupToolbar() {
        toolbar = binding.toolbarNewbuildRealty
    }

    override val advertId: Int get() = newbuildId

    override fun setViewBinding() {
        binding = ActivityFinalPageNewbuildRealtyBinding.inflate(layoutInflater)
    }

    override fun invalidateRootPaddings() {
        // The framework insets the content for the system bars, and the root then keeps only its
        // top padding, with the sides and bottom zeroed.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        binding.root.run {
            setPadding(0, paddingTop, 0, 0)
        }
    }

    private fun initVariables() {
        if (intent != null && intent.extras != null) {
            val args: Bundle? = intent.extras
            if (args?.containsKey("newbuild_id") == true) {
                // For example, "1234" gives 1234, while "" or "12a" gives 0 through toIntOrNull.
                newbuildId =
                    args.getString("newbuild_id", "")?.toIntOrNull() ?: 0
            }
        }
        // Offline mode applies only when the device is offline and a copy of this advert is
        // stored; when online, live data is used even if a copy exists.
        workWithOfflineData = !NetworkMonitor.isOnline() && newbuildDao.checkIsNewbuildInDao(newbuildId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_advert_view, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_share -> {
                shareAdvert()
                true
            }
            // The toolbar passes invokePoint 1, which falls into every else branch: toolbar
            // position and the "_1" or unnumbered analytic names.
            R.id.action_to_notepad -> {
                addRemoveNotepadNewbuild(1)
                true
            }
            R.id.action_to_offline -> {
                if (!isLoadingToOffline) {
                    addRemoveOffline()
                }
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // When this screen is the root of its task, MainActivity is started before finishing, so
        // going back lands on the main screen instead of ending the task.
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        super.onBackPressed()
    }

    /**
     * The whole NewbuildsItem is serialized with Gson and stored under the id parsed from the item
     * itself, or 0 if that id is not numeric. The insert runs on the IO dispatcher. The flag, icon
     * and toast steps run after withContext returns to the main thread, and they are skipped if
     * lifecycleScope is cancelled first.
     */
    override fun saveAdvertForOffline() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val intNewbuildId = newbuildRealty().newbuildId?.toIntOrNull() ?: 0
                val gson = Gson().toJson(newbuildRealty()).toString()
                val newbuild = DatabaseNewbuildData(intNewbuildId, gson)
                newbuildDao.insertNewbuild(newbuild)
            }

            isLoadingToOffline = false
            existsInOfflineNotepad = true
            switchOfflineIcon(getOfflineNotepadIconByCurrentState(existsInOfflineNotepad))
            Toast.makeText(
                this@FinalPageNewbuildRealtyActivity,
                this@FinalPageNewbuildRealtyActivity.getString(R.string.added_to_offline),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The share text is the name and the full address joined by a space. The link is the site base
     * with the relative newbuildUrl appended, or the bare base when that URL is null.
     */
    private fun shareAdvert() {
        var mFullAdvertAddress = newbuildRealty().fullAddress
        val mNewbuild: NewbuildsItem = newbuildRealty()
        val shareContent =
            mNewbuild.name + " " + mFullAdvertAddress
        val decorator = ShareAdvertDecorator(
            this,
            shareContent,
            "",
            mNewbuild.priceUSD ?: "",
            mNewbuild.priceFormated ?: "",
            "https://dom.renvotix.com${mNewbuild.newbuildUrl ?: ""}",
            7
        )
        // The decorator supplies the subject and body of a plain-text chooser.
        ShareCompat.IntentBuilder(this)
            .setType("text/plain")
            .setSubject(decorator.subject)
            .setChooserTitle(this.getString(R.string.share))
            .setText(decorator.messageBody)
            .startChooser()
    }

    /**
     * Runs inside the block given to AuthorizedUserManager.invokeOnAuthorized and needs the
     * network. It first asks the server whether the advert is in the notepad, then removes or adds
     * it. Per the NotepadPosition mapping, invokePoint 2 is the page button, 3 is the subscribes
     * block (add only) and anything else is the toolbar.
     */
    private fun addRemoveNotepadNewbuild(invokePoint: Int) {
        AuthorizedUserManager.invokeOnAuthorized(this@FinalPageNewbuildRealtyActivity, lifecycle) {
            if (NetworkMonitor.isOnline()) {
                EventSender.sendAnalytic(
                    when(invokePoint){
                        2 -> "add_remove_notepad_newbuild_2"
                        3 -> "add_remove_notepad_newbuild_3"
                        else -> "add_remove_notepad_newbuild"
                    }
                )
                setAddRemoveNotepadClick(true)
                NotepadApiHelper.checkAdvertInNotepad(
                    newbuildId,
                    "newbuild",
                    object :
                        NotepadApiHelper.CheckAdvertInNotepadCallback {
                        override fun existsInNotepad(exists: Boolean) {
                            if (exists) {
                                // On success updateNotepad(false) also deletes any offline copy,
                                // and an Event937 carrying the advert's details is sent.
                                NotepadApiHelper.removeFromNotepadNewbuilds(
                                    newbuildId,
                                    object : NotepadApiHelper.AddRemoveNotepadCallback {
                                        override fun onSuccess() {
                                            updateNotepad(false, newbuildId)
                                            EventSender.sendAnalytic(
                                                when(invokePoint){
                                                    2 -> "remove_RC_notepad_2"
                                                    else -> "remove_RC_notepad_1"
                                                }
                                            )
                                            val newbuild: NewbuildsItem = newbuildRealty()
                                            // Nulls map to 0 for price, commercial and developer
                                            // id, and buildReady is 1 for a released building and
                                            // 2 otherwise.
                                            EventSender.send(
                                                Event937.Builder()
                                                    .setNewbuildId(
                                                        newbuild.newbuildId.toIntOrDefault()
                                                    )
                                                    .setDeveloperId(newbuild.developerFinal?.developerId ?: 0)
                                                    .setRealtyTypeId(newbuild.estateType)
                                                    .setCityId(newbuild.cityId)
                                                    .setStateId(newbuild.stateId)
                                                    .setNotepadPosition(
                                                        when(invokePoint){
                                                            2 -> NotepadPosition.FINAL_PAGE_BUTTON
                                                            else -> NotepadPosition.FINAL_PAGE_TOOLBAR
                                                        }
                                                    )
                                                    .setPrice(newbuild.price ?: 0)
                                                    .setCommercial(newbuild.commercial ?: 0)
                                                    .setBuildReady(
                                                        if (isNewbuildingReleased(
                                                                newbuild.constructionEnd
                                                            )
                                                        ) 1 else 2
                                                    )
                                                    .build()
                                            )
                                        }

                                        override fun onFailure() {
                                            addRemoveNotepadFailure()
                                        }
                                    }
                                )
                            } else {
                                NotepadApiHelper.addToNotepadNewbuilds(newbuildId,
                                    object : NotepadApiHelper.AddRemoveNotepadCallback {
                                        override fun onSuccess() {
                                            // The add path does nothing on success unless the
                                            // screen is at least STARTED, which covers a callback
                                            // that arrives after the user has left.
                                            if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                                                updateNotepad(true, newbuildId)
                                                EventSender.sendAnalytic(
                                                    when(invokePoint){
                                                        2 -> "add_RC_notepad_2"
                                                        3 -> "add_RC_notepad_3"
                                                        else -> "add_RC_notepad_1"
                                                    }
                                                )
                                                val newbuild: NewbuildsItem = newbuildRealty()
                                                // Mirrors the Event937 built on removal, with the
                                                // extra subscribes-block position for invokePoint 3.
                                                EventSender.send(
                                                    Event597.Builder()
                                                        .setNewbuildId(
                                                            newbuild.newbuildId.toIntOrDefault()
                                                        )
                                                        .setDeveloperId(newbuild.developerFinal?.developerId ?: 0)
                                                        .setRealtyTypeId(newbuild.estateType)
                                                        .setCityId(newbuild.cityId)
                                                        .setStateId(newbuild.stateId)
                                                        .setNotepadPosition(
                                                            when(invokePoint){
                                                                2 -> NotepadPosition.FINAL_PAGE_BUTTON
                                                                3 -> NotepadPosition.FINAL_PAGE_SUBSCRIBES_BLOCK
                                                                else -> NotepadPosition.FINAL_PAGE_TOOLBAR
                                                            }
                                                        )
                                                        .setPrice(newbuild.price ?: 0)
                                                        .setCommercial(newbuild.commercial ?: 0)
                                                        .setBuildReady(
                                                            if (isNewbuildingReleased(
                                                                    newbuild.constructionEnd
                                                                )
                                                            ) 1 else 2
                                                        )
                                                        .build()
                                                )
                                                // Only after a successful add is the authorization
                                                // popup considered, using the sPref preferences.
                                                AuthorizationPopupCreator.decideToShowAuthorizationPopup(this@FinalPageNewbuildRealtyActivity, sPref)
                                            }
                                        }

                                        override fun onFailure() {
                                            addRemoveNotepadFailure()
                                        }
                                    })
                            }
                        }
                    })
            } else {
                DeviceParams.startNoInternetActivity(this@FinalPageNewbuildRealtyActivity)
            }
        }
    }

    /**
     * Shared by the add and remove failure callbacks; the toast is shown only while the screen is
     * at least STARTED.
     */
    internal fun addRemoveNotepadFailure() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(
                this@FinalPageNewbuildRealtyActivity,
                R.string.advert_deletion_error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Removal from the notepad also drops the offline copy, matching onPrepareOptionsMenu, which
     * shows the offline item only for adverts in the notepad. invalidateOptionsMenu leads to
     * onPrepareOptionsMenu, which re-checks the server and redraws both icons. Two broadcasts
     * follow: a plain refresh, and one carrying the "added_to_notepad" result.
     */
    internal fun updateNotepad(isAddedToNotepad: Boolean, newbuildId: Int) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (isAddedToNotepad) {
                Toast.makeText(
                    this,
                    getString(R.string.added_to_notepad_v2),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.deleted_from_notepad_v2),
                    Toast.LENGTH_LONG
                ).show()
                removeFromNotepadOffline(newbuildId)
            }
            invalidateOptionsMenu()
            sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))
            val sendIntent = Intent("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_NEWBUILD").also {
                it.putExtra("added_to_notepad", isAddedToNotepad)
            }
            sendBroadcast(sendIntent)

        }
    }

    private fun removeFromNotepadOffline(newbuildId: Int) {
        // Does nothing when no copy is stored. Otherwise the DB row and the saved files are
        // deleted on the IO dispatcher, and the flags and icon are updated back on the main
        // thread.
        if (checkOfflineExist(newbuildId)) {
            lifecycleScope.launch {
                isLoadingToOffline = true
                withContext(Dispatchers.IO) {
                    newbuildDao.removeNewbuildByIdFromDao(newbuildId)
                    DeviceParams.removeOfflineNotepadFiles(this@FinalPageNewbuildRealtyActivity, newbuildId)
                }
                Toast.makeText(
                    this@FinalPageNewbuildRealtyActivity,
                    this@FinalPageNewbuildRealtyActivity.getString(R.string.removed_from_offline),
                    Toast.LENGTH_SHORT
                ).show()
                existsInOfflineNotepad = false
                switchOfflineIcon(getOfflineNotepadIconByCurrentState(existsInOfflineNotepad))
                isLoadingToOffline = false
                EventSender.sendAnalytic("remove_RC_notepad_offline")
            }
        }
    }

    /**
     * findItem can return null, for example before the menu is inflated, and then the icon is left
     * unchanged.
     */
    private fun switchOfflineIcon(icon: Drawable?) {
        val item: MenuItem? = toolbar.menu.findItem(R.id.action_to_offline)
        item?.icon = icon
    }

    /**
     * Runs on every menu invalidation. When online, the offline item is hidden first and shown
     * only if the asynchronous server check reports the advert in the notepad. When offline, the
     * notepad item is hidden and the offline item always shows the state stored in the DAO.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val itemNotepad: MenuItem? = toolbar.menu.findItem(R.id.action_to_notepad)
        val itemOfflineNotepad: MenuItem? = toolbar.menu.findItem(R.id.action_to_offline)
        val drawable = toolbar.menu.findItem(R.id.action_share).icon
        drawable?.let { checkDrawDarkIcon(it) }
        itemOfflineNotepad?.isVisible = false
        if (!workWithOfflineData) {
            //в блокноте
            NotepadApiHelper.checkAdvertInNotepad(
                newbuildId,
                "newbuild",
            object :
                NotepadApiHelper.CheckAdvertInNotepadCallback {
                override fun existsInNotepad(exists: Boolean) {
                    // The server answer can come back after the user has left, so it is applied
                    // only while the screen is at least STARTED.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        existsInNotepad = exists
                        finalPageFragmentMediator.changeNotepadStatus(existsInNotepad)
                        if (existsInNotepad) {
                            existsInOfflineNotepad = checkOfflineExist(newbuildId)
                            itemNotepad?.let {
                                it.icon = getNotepadIconByCurrentState(true)
                            }
                            if (existsInOfflineNotepad) {
                                //существует в офлайн блокноте
                                itemOfflineNotepad?.let {
                                    it.icon = getOfflineNotepadIconByCurrentState(
                                        existsInOfflineNotepad
                                    )
                                    it.isVisible = true
                                }
                            } else {
                                //не существует в офлайн блокноте
                                itemOfflineNotepad?.let { item ->
                                    item.icon = getOfflineNotepadIconByCurrentState(
                                        existsInOfflineNotepad
                                    )
                                    item.isVisible = true
                                    // Delayed by 100 ms on the main looper, so the call runs after
                                    // this menu pass has set the item visible.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        showDescriptionOnToolbarElement(item)
                                    }, 100)
                                }
                            }
                        } else {
                            itemNotepad?.let {
                                it.icon = getNotepadIconByCurrentState(false)
                            }
                            itemOfflineNotepad?.let {
                                it.icon = getOfflineNotepadIconByCurrentState(existsInOfflineNotepad)
                                it.isVisible = false
                            }

                        }
                    }
                }
            })
        } else {
            //офлайн режим
            itemNotepad?.isVisible = false
            existsInOfflineNotepad = checkOfflineExist(newbuildId)
            itemOfflineNotepad?.let {
                it.icon = getOfflineNotepadIconByCurrentState(existsInOfflineNotepad)
                it.isVisible = true
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A synchronous DAO query run on the calling thread, which is the main thread in
     * onPrepareOptionsMenu and the menu handlers.
     */
    private fun checkOfflineExist(newbuildId: Int): Boolean {
        return newbuildDao.checkIsNewbuildInDao(newbuildId)
    }

    /**
     * The fragment mediator is read on every call, so callers always get the advert that mediator
     * currently holds.
     */
    internal fun newbuildRealty(): NewbuildsItem = finalPageFragmentMediator.newbuildRealty

    override fun getToolBar(): Toolbar = toolbar

    override fun getToolbarMediator(): ToolbarMediator = toolbarMediatorImpl

    /**
     * Entry point for the fragment, which passes its own invokePoint (2 or 3) for analytics and
     * the NotepadPosition.
     */
    override fun addRemoveNotepad(invokePoint: Int) {
        addRemoveNotepadNewbuild(invokePoint)
    }

    override fun shareNewbuildAdvert() {
        shareAdvert()
    }
}
