/*
 * Supports a realty list adapter by building localized street, district/city and new-build titles
 * and photo URLs, by opening detail screens through implicit intents, and by toggling notepad
 * membership. Receivers registered in init listen for in-app broadcasts about viewed and notepad
 * state, update the cached model and call notifyItemChanged on the shared adapter; they are
 * unregistered when the owner lifecycle reaches ON_DESTROY. Broadcasts without an
 * absolute_position extra fall back to the model and position stored by setLastViewedRealtyModel,
 * and until it is called the position stays -1, so such broadcasts refresh no row.
 * addRemoveFromNotepad checks authorization and connectivity, delegates the request to the
 * handler, and applies the result only while the owner is at least STARTED.
 */
package com.renvotix.common.adapters

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.R
import com.renvotix.common.adapters.v2.CommonRealtyAdapter
import com.renvotix.common.adapters.v2.interfaces.CommonAdapterHandler
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.constants.UserAction
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.PropertyInNotepad
import com.renvotix.common.dto.PropertyViewed
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.events.Event316
import com.renvotix.common.events.Event597
import com.renvotix.common.events.Event937
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.openFinalPageNewbuild
import com.renvotix.common.util.showToast
import com.renvotix.common.util.updateNotepadIconV2
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.core_api.mediators.AppWithFacade

/**
 * The handler supplies the owner lifecycle, the notepad position and the notepad network calls,
 * and the adapter's listItems and row notifications are what both receivers act on.
 */
class AdapterHelper(
    private val context: Context,
    private val adapterHandler: CommonAdapterHandler,
    private val commonRealtyAdapter: CommonRealtyAdapter,
) {
    /**
     * Target for broadcasts that carry no absolute_position; it stays null until
     * setLastViewedRealtyModel is called.
     */
    private var lastViewedRealtyModel: RealtyBaseModel? = null
    /**
     * These DAOs come from the application facade and are null when the application is not an
     * AppWithFacade, in which case the safe calls skip the local deletions done on notepad
     * removal.
     */
    private val secondaryRealtyDao: SecondaryRealtyDao? = (context.applicationContext as? AppWithFacade)?.facade?.secondaryRealtyDao()
    private val newbuildPlanDao: NewbuildPlanDao? = (context.applicationContext as? AppWithFacade)?.facade?.newbuildPlanDao()
    private val newbuildDao: NewbuildDao? = (context.applicationContext as? AppWithFacade)?.facade?.newbuildDao()
    /**
     * The default is replaced in init by the stored preference, read once, so later changes to
     * that preference do not reach this instance.
     */
    private var photoQuality: String = "nice"
    /**
     * Handles both notepad actions the same way and does nothing unless the intent carries
     * added_to_notepad.
     */
    private val addRemoveNotepadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                if (it.hasExtra("added_to_notepad")) {
                    if (it.hasExtra("absolute_position")) {
                        // getIntExtra falls back to the last viewed position only if the extra
                        // cannot be read as an int, since its presence was already checked.
                        val position = it.getIntExtra("absolute_position", lastViewedRealtyModelPosition)
                        // A position outside listItems, for example after the list changed since
                        // the broadcast, is swallowed here and the row is still notified below.
                        runCatching {
                            (commonRealtyAdapter.listItems[position] as? PropertyInNotepad)?.updateInNotepad(
                                it.getBooleanExtra("added_to_notepad", false)
                            )
                        }
                        commonRealtyAdapter.notifyItemChanged(position)
                    } else {
                        (lastViewedRealtyModel as? PropertyInNotepad)?.updateInNotepad(it.getBooleanExtra("added_to_notepad", false))
                        // -1 means no model was remembered yet, so there is no row to refresh.
                        if (lastViewedRealtyModelPosition >= 0) {
                            commonRealtyAdapter.notifyItemChanged(lastViewedRealtyModelPosition)
                        }
                    }
                }
            }
        }
    }
    /**
     * With absolute_position this receiver only rebinds that row and does not call updateViewed;
     * without it, it marks the remembered model as viewed.
     */
    private val advertViewedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                if (it.hasExtra("absolute_position")) {
                    commonRealtyAdapter.notifyItemChanged(it.getIntExtra("absolute_position", lastViewedRealtyModelPosition))
                } else {
                    (lastViewedRealtyModel as? PropertyViewed)?.updateViewed()
                    if (lastViewedRealtyModelPosition >= 0) {
                        commonRealtyAdapter.notifyItemChanged(lastViewedRealtyModelPosition)
                    }
                }
            }
        }
    }
    /**
     * -1 is the "nothing remembered" sentinel that both receivers test before notifying.
     */
    private var lastViewedRealtyModelPosition: Int = -1

    init {
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions, so only broadcasts
        // sent from within this app reach the receiver.
        ContextCompat.registerReceiver(context, advertViewedReceiver, IntentFilter().apply {
            addAction("com.renvotix.dom.ACTION_IS_VIEWED")
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
        val addRemoveNotepadIntentFilter = IntentFilter().apply {
            addAction("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_SECONDARY_REALTY")
            addAction("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_NEWBUILD_PLAN")
        }
        // One receiver covers both the secondary-realty and the plan action, because its handling
        // does not look at the action.
        ContextCompat.registerReceiver(context, addRemoveNotepadReceiver, addRemoveNotepadIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Receivers live as long as the owner of the adapter
        adapterHandler.ownerLifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The observer removes itself first so the receivers are unregistered once;
                // Android throws IllegalArgumentException when an unregistered receiver is
                // unregistered again.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    adapterHandler.ownerLifecycle.removeObserver(this)
                    context.unregisterReceiver(advertViewedReceiver)
                    context.unregisterReceiver(addRemoveNotepadReceiver)
                }
            }
        })

        // Reads the photo_quality key from the shared preferences file, using "nice" when it is
        // absent or null.
        photoQuality = run {
            val sp = context.getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
            sp.getString("photo_quality", "nice") ?: "nice"
        }
    }

    /**
     * Returns an empty string when isShowStreet is 0; null counts as shown. With isShowStreet
     * null, langId 4, streetNameUk "X" and buildingNumberStr "12", the result is "X, 12". A blank
     * streetNameUk falls back to streetName.
     */
    fun generateStreetTitle(item: SecondaryRealtyModel, langId: Int): String {
        var street = ""
        if (item.isShowStreet == null || item.isShowStreet != 0) {
            if (langId == 4 && !item.streetNameUk.isNullOrBlank()) {
                street = item.streetNameUk ?: ""
            } else if (!item.streetName.isNullOrBlank()) {
                street = item.streetName ?: ""
            }
            // The number is added only after a non-empty street, and isShowBuildingNo null counts
            // as shown.
            if (item.isShowBuildingNo != 0 && street.isNotEmpty() && item.buildingNumberStr != null) {
                street = "$street, ${item.buildingNumberStr}"
            }
        }
        return street
    }

    /**
     * Each name prefers its Uk variant for langId 4 when that variant is not blank. With district
     * "A" and city "B" the result is "A, B"; when city equals district, for instance both empty,
     * only the prefix and district are returned.
     */
    fun generateDistrictAndCityTitle(
        context: Context,
        model: SecondaryRealtyModel,
        langId: Int
    ): String {
        // The prefix with a non-breaking space is added only for districtTypeId 3 and otherwise is
        // empty.
        val districtTypeName = if (model.districtTypeId == 3) "\u0441.${context.getString(R.string.no_break_space)}" else ""
        var district = ""
        if (langId == 4 && !model.districtNameUk.isNullOrBlank()) {
            district = model.districtNameUk ?: ""
        } else if (!model.districtName.isNullOrBlank()) {
            district = model.districtName ?: ""
        }
        var city = ""
        if (langId == 4 && !model.cityNameUk.isNullOrBlank()) {
            city = model.cityNameUk ?: ""
        } else if (!model.cityName.isNullOrBlank()) {
            city = model.cityName ?: ""
        }
        // The comma appears only when both parts are present, so a lone district or city has no
        // trailing separator.
        val separator = if (district.isNotEmpty() && city.isNotEmpty()) ", " else ""
        return if (city == district) "$districtTypeName$district" else "$districtTypeName$district$separator$city"
    }

    /**
     * Uses the same language fallback as the street title and returns an empty string when both
     * names are blank.
     */
    fun generateNewBuildNameTitle(item: SecondaryRealtyModel, langId: Int): String {
        return if (langId == 4 && !item.userNewbuildNameUk.isNullOrBlank()) {
            item.userNewbuildNameUk ?: ""
        } else if (!item.userNewbuildName.isNullOrBlank()) {
            item.userNewbuildName ?: ""
        } else {
            ""
        }
    }

    /**
     * A zero or negative photo id gives an empty string; the size is fixed and ignores
     * photoQuality.
     */
    fun getNebuildPlanPhotoUrl(photoId: Int): String {
        return if (photoId > 0) "https://cdn.realty-photos.example/photosnewr/dom/newbuild_photo/photo__${photoId}-620x460x80.jpg" else ""
    }

    /**
     * "nice" and "auto" select the larger size suffix and any other stored value selects the
     * smaller one; photoId is not checked here.
     */
    fun getNebuildPhotoUrl(photoId: Int): String {
        return if (photoQuality == "nice" || photoQuality == "auto") {
            "https://cdn.realty-photos.example/photosnewr/dom/newbuild_photo/__$photoId-620x460x80.jpg"
        } else {
            "https://cdn.realty-photos.example/photosnewr/dom/newbuild_photo/__$photoId-300x200x80.jpg"
        }
    }

    /**
     * Both values feed the receivers' fallback path, so the position should be the row of this
     * model in the adapter.
     */
    fun setLastViewedRealtyModel(model: RealtyBaseModel, position: Int) {
        lastViewedRealtyModel = model
        lastViewedRealtyModelPosition = position
    }

    /**
     * The implicit action is started only if some activity resolves it, otherwise the call does
     * nothing; newbuildId is sent as 0 when the plan has no newbuild.
     */
    fun openNewbuildPlansActivity(context: Context, model: NewBuildPlanModel) {
        val intent = Intent("VIEW_ADVERT_NEWBUILD_PLAN")
        if (intent.resolveActivity(context.packageManager) != null) {
            intent.putExtra("planId", model.planId)
            intent.putExtra("sectionId", model.sectionId)
            intent.putExtra("newbuildId", model.newbuild?.newbuildId ?: 0)
            context.startActivity(intent)
        }
    }

    /**
     * Uses the same resolve-then-start pattern as the plan screen, with only the newbuild id as an
     * extra.
     */
    fun openNewbuildGeneralPlanningActivity(context: Context, newbuildId: Int) {
        val intent = Intent("OPEN_GENERAL_PLANNING_ACTIVITY")
        if (intent.resolveActivity(context.packageManager) != null) {
            intent.putExtra("newbuild_id", newbuildId)
            context.startActivity(intent)
        }
    }

    /**
     * Sends the catalog analytic before opening the final page with the id turned into a string.
     */
    fun openNewbuildActivity(context: Context, model: NewbuildingSearchResultModel) {
        EventSender.sendAnalytic("event_go_newbuildPage_catalog")
        openFinalPageNewbuild(context, model.newbuildId.toString())
    }

    /**
     * Nothing runs unless the user is authorized and the device is online. The branch is chosen by
     * the model's runtime type, and any other RealtyBaseModel type is ignored. Each handler
     * callback returns the new inNotepad state, which then updates the model, shows a toast,
     * changes the icon and, on removal, deletes local copies.
     */
    fun addRemoveFromNotepad(notepadIcon: ImageView, model: RealtyBaseModel) {
        AuthorizedUserManager.invokeOnAuthorized(notepadIcon.context, adapterHandler.ownerLifecycle) {
            NetworkMonitor.isOnline(context) {
                if (model is SecondaryRealtyModel) {
                    adapterHandler.addRemoveNotepadSecondaryRealty(model.realtyId) { inNotepad ->
                        if (adapterHandler.ownerLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            // The result arrives through a callback, and if the owner has dropped
                            // below STARTED by then, the model, icon and local data are all left
                            // unchanged.
                            model.inNotepad = inNotepad
                            notepadIcon.context.let { context ->
                                if (inNotepad) {
                                    // Secondary-realty analytics use the handler's
                                    // notepadPosition, while the plan events below use a fixed
                                    // position.
                                    sendAnalyticAddRemoveFavourites(model, adapterHandler.notepadPosition, UserAction.ADD)
                                    context.showToast(context.getString(R.string.added_to_notepad_v2))
                                } else {
                                    context.showToast(context.getString(R.string.deleted_from_notepad_v2))
                                    // Removal also deletes the stored offline record and its files
                                    // keyed by realtyId.
                                    secondaryRealtyDao?.removeSecondaryRealtyByIdFromDao(model.realtyId)
                                    DeviceParams.removeOfflineNotepadFiles(context, model.realtyId)
                                    sendAnalyticAddRemoveFavourites(model, adapterHandler.notepadPosition, UserAction.REMOVE)
                                }
                                notepadIcon.updateNotepadIconV2(inNotepad)
                            }
                        }
                    }
                } else if (model is NewBuildPlanModel) {
                    adapterHandler.addRemoveNotepadNewbuildPlan(model.planId, model.sectionId) { inNotepad ->
                        if (adapterHandler.ownerLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            model.inNotepad = inNotepad
                            notepadIcon.context.let { context ->
                                if (inNotepad) {
                                    context.showToast(context.getString(R.string.added_to_notepad_v2))
                                    EventSender.sendAnalytic("add_layout_notepad_leleka")
                                    // The add event always reports RECOMMENDATION_ON_MAIN_SCREEN;
                                    // the newbuild fields are filled only when the plan has a
                                    // newbuild, and developerId falls back to 0.
                                    EventSender.send(
                                        Event597.Builder()
                                            .setPlanId(model.planId)
                                            .setRoomCount(model.roomCount)
                                            .setPrice(model.fullAreaPrice)
                                            .setNotepadPosition(NotepadPosition.RECOMMENDATION_ON_MAIN_SCREEN)
                                            .apply {
                                                model.newbuild?.let {
                                                    setNewbuildId(it.newbuildId)
                                                    setDeveloperId(it.developerFinal?.developerId ?: 0)
                                                    setCityId(it.cityId)
                                                    setStateId(it.stateId)
                                                    setCommercial(it.commercial)
                                                    setRealtyTypeId(it.estateType)
                                                    // buildReady is 2 when construction is not yet
                                                    // released and 1 otherwise.
                                                    setBuildReady(if (!isNewbuildingReleased(it.constructionEnd)) 2 else 1)
                                                }
                                            }
                                            .build()
                                    )
                                } else {
                                    context.showToast(context.getString(R.string.deleted_from_notepad_v2))
                                    // Deletes the plan's offline copy and files by planId before
                                    // reporting the removal event, which mirrors the add event.
                                    newbuildPlanDao?.removeNewbuildPlanByIdFromDao(model.planId)
                                    DeviceParams.removeOfflineNotepadFiles(context, model.planId)
                                    EventSender.sendAnalytic("remove_layout_notepad_leleka")
                                    EventSender.send(
                                        Event937.Builder()
                                            .setPlanId(model.planId)
                                            .setRoomCount(model.roomCount)
                                            .setPrice(model.fullAreaPrice)
                                            .setNotepadPosition(NotepadPosition.RECOMMENDATION_ON_MAIN_SCREEN)
                                            .apply {
                                                model.newbuild?.let {
                                                    setNewbuildId(it.newbuildId)
                                                    setDeveloperId(it.developerFinal?.developerId ?: 0)
                                                    setCityId(it.cityId)
                                                    setStateId(it.stateId)
                                                    setCommercial(it.commercial)
                                                    setRealtyTypeId(it.estateType)
                                                    setBuildReady(if (!isNewbuildingReleased(it.constructionEnd)) 2 else 1)
                                                }
                                            }
                                            .build()
                                    )
                                }
                                notepadIcon.updateNotepadIconV2(inNotepad)
                            }
                        }
                    }
                } else if (model is NewbuildingSearchResultModel) {
                    // New-build toggles send no analytics; only the toast, the local cleanup and
                    // the icon change differ between add and remove.
                    adapterHandler.addRemoveNotepadNewbuild(model) { inNotepad ->
                        if (adapterHandler.ownerLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            model.inNotepad = inNotepad
                            notepadIcon.context.let { context ->
                                if (inNotepad) {
                                    context.showToast(context.getString(R.string.added_to_notepad_v2))
                                } else {
                                    context.showToast(context.getString(R.string.deleted_from_notepad_v2))
                                    // Offline data for a new build is keyed by newbuildId.
                                    newbuildDao?.removeNewbuildByIdFromDao(model.newbuildId)
                                    DeviceParams.removeOfflineNotepadFiles(context, model.newbuildId)
                                }
                                notepadIcon.updateNotepadIconV2(inNotepad)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the listing's ids, inspection flag, category and advert type into Event316 together
     * with the caller's position and action.
     */
    private fun sendAnalyticAddRemoveFavourites(model: SecondaryRealtyModel, notepadPosition: NotepadPosition, userAction: UserAction) {
        EventSender.send(
            Event316.Builder()
                .setProposalId(model.realtyId)
                .setOwnerId(model.userId)
                .setAgencyId(model.agencyId)
                .setNotepadPosition(notepadPosition)
                .setRealtyCheck(model.inspected)
                .setRealtyCategoryId(model.realtyTypeParentId)
                .setRealtyOperationTypeId(model.advertTypeId)
                .setUserAction(userAction)
                .build(),
        )
    }
}
