/*
 * Handles the user's actions on items in a NotepadFragment list: removing an item after a
 * confirmation dialog, and opening its detail screen through implicit intents. Online removal
 * passes a block to NetworkMonitor.isOnline, which calls the NotepadApiHelper method for the
 * model's type; on success the local DAO row and offline files are deleted, the list is refreshed,
 * a toast is shown and events are sent, while on failure only an error toast appears. Offline
 * removal skips the server and analytics, deletes locally, then recounts and refreshes. All state
 * (DAOs, viewModel, context, child fragment manager) is read from the wrapped fragment.
 */
package com.renvotix.dom.notepad_v2.presentation.view.uiLogic

import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.constants.UserAction
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.dto.NewbuildingModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.events.Event316
import com.renvotix.common.events.Event527
import com.renvotix.common.events.Event937
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.common.util.openFinalPageNewbuild
import com.renvotix.dom.notepad_v2.presentation.interfaces.AdapterClickHelper
import com.renvotix.dom.notepad_v2.presentation.view.NotepadFragment
import com.renvotix.dom.notepad_v2.presentation.view.dialog.RemoveNotepadDialog
import com.renvotix.notepad_v2.R

/**
 * Holds only the fragment, and every method calls requireContext or childFragmentManager on it, so
 * it must be used while the fragment is attached; requireContext throws otherwise.
 */
@StabilityInferred(parameters = 0)
class NotepadAdapterHelper(private val fragment: NotepadFragment) : AdapterClickHelper {

    /**
     * Dispatches on the concrete model type; a model matching none of the three branches gets a
     * dialog whose confirmation sends nothing.
     */
    fun showRemoveFromNotepadDialog(model: RealtyBaseModel) {
        RemoveNotepadDialog(fragment.getString(R.string.notepad_removing_question_v2)) {
            NetworkMonitor.isOnline(fragment.requireContext()) {
                // Taken once before the request, so the success callbacks use the application
                // context instead of calling requireContext again.
                val appContext = fragment.requireContext().applicationContext
                when (model) {
                    is SecondaryRealtyModel -> {
                        val realtyId = model.realtyId
                        NotepadApiHelper.removeFromNotepadSecondaryRealty(realtyId, object : NotepadApiHelper.AddRemoveNotepadCallback {
                            override fun onSuccess() {
                                // The local row and offline files are removed before
                                // removeNotepadSuccess refreshes the list, so the item is already
                                // gone from local storage when the refresh runs.
                                fragment.secondaryRealtyDao.removeSecondaryRealtyByIdFromDao(realtyId)
                                DeviceParams.removeOfflineNotepadFiles(appContext, realtyId)
                                removeNotepadSuccess()

                                // Reports the removal with UserAction.REMOVE and the
                                // favourites-screen position, using the secondary listing's type,
                                // category, owner and agency.
                                EventSender.send(
                                    Event316.Builder()
                                        .setRealtyOperationTypeId(model.advertTypeId)
                                        .setRealtyCheck(model.inspected)
                                        .setRealtyCategoryId(model.realtyTypeParentId)
                                        .setProposalId(realtyId)
                                        .setOwnerId(model.userId)
                                        .setNotepadPosition(NotepadPosition.FAVOURITES_SCREEN)
                                        .setAgencyId(model.agencyId)
                                        .setUserAction(UserAction.REMOVE)
                                        .build()
                                )

                                // Each model type sends its own analytic name, so the three
                                // removal kinds can be counted apart.
                                EventSender.sendAnalytic("remove_from_notepad")
                            }

                            // On failure local data is left untouched; only the error toast is
                            // shown.
                            override fun onFailure() {
                                removeNotepadFailure()
                            }
                        })
                    }

                    is NewbuildingModel -> {
                        NotepadApiHelper.removeFromNotepadNewbuilds(model.newbuildId, object : NotepadApiHelper.AddRemoveNotepadCallback {
                            override fun onSuccess() {
                                fragment.newbuildDao.removeNewbuildByIdFromDao(model.newbuildId)
                                DeviceParams.removeOfflineNotepadFiles(appContext, model.newbuildId)
                                removeNotepadSuccess()

                                EventSender.send(
                                    Event937.Builder()
                                        .setNewbuildId(model.newbuildId)
                                        .setCityId(model.cityId)
                                        .setStateId(model.stateId)
                                        .setDeveloperId(model.developerId ?: 0)
                                        .setRealtyTypeId(model.estateType)
                                        .setPrice(model.price)
                                        .setCommercial(model.commercial)
                                        .setBuildReady(if (isNewbuildingReleased(model.constructionEnd)) 1 else 2)
                                        .setNotepadPosition(NotepadPosition.FAVOURITES_SCREEN)
                                        .build()
                                )

                                EventSender.sendAnalytic("remove_newbuild_from_notepad")
                            }

                            override fun onFailure() {
                                removeNotepadFailure()
                            }
                        })
                    }

                    is NewBuildPlanModel -> {
                        // The server call needs both planId and sectionId, but the local row and
                        // offline files below are keyed by planId alone.
                        NotepadApiHelper.removeFromNotepadNewbuildPlan(model.planId, model.sectionId, object : NotepadApiHelper.AddRemoveNotepadCallback {
                            override fun onSuccess() {
                                fragment.newbuildPlanDao.removeNewbuildPlanByIdFromDao(model.planId)
                                DeviceParams.removeOfflineNotepadFiles(appContext, model.planId)
                                removeNotepadSuccess()

                                EventSender.send(
                                    Event937.Builder()
                                        .setNewbuildId(model.newbuild?.newbuildId ?: 0)
                                        .setPlanId(model.planId)
                                        .setCityId(model.cityId)
                                        .setStateId(model.stateId)
                                        .setNotepadPosition(NotepadPosition.FAVOURITES_SCREEN)
                                        .setPrice(model.areaPrice)
                                        .setRoomCount(model.roomCount)
                                        .setDeveloperId(model.newbuild?.developerId ?: 0)
                                        .setRealtyTypeId(model.newbuild?.estateType ?: 0)
                                        .setCommercial(model.newbuild?.commercial ?: 0)
                                        .setBuildReady(if (model.newbuild?.buildReady == true) 1 else 2)
                                        .build()
                                )

                                EventSender.sendAnalytic("remove_planning_from_notepad")
                            }

                            override fun onFailure() {
                                removeNotepadFailure()
                            }
                        })
                    }
                }
            }
        }.show(fragment.childFragmentManager, "")
    }

    /**
     * Deletes only local data: there is no network check, no server request, no event and no
     * toast, so the server-side notepad entry is left as it was.
     */
    fun showRemoveFromNotepadOfflineDialog(model: RealtyBaseModel) {
        RemoveNotepadDialog(fragment.getString(R.string.notepad_removing_question_v2)) {
            when (model) {
                is SecondaryRealtyModel -> {
                    val realtyId = model.realtyId
                    fragment.secondaryRealtyDao.removeSecondaryRealtyByIdFromDao(realtyId)
                    DeviceParams.removeOfflineNotepadFiles(fragment.requireContext(), realtyId)
                }

                is NewbuildingModel -> {
                    fragment.newbuildDao.removeNewbuildByIdFromDao(model.newbuildId)
                    DeviceParams.removeOfflineNotepadFiles(fragment.requireContext(), model.newbuildId)
                }

                is NewBuildPlanModel -> {
                    fragment.newbuildPlanDao.removeNewbuildPlanByIdFromDao(model.planId)
                    DeviceParams.removeOfflineNotepadFiles(fragment.requireContext(), model.planId)
                }
            }

            // The notepad count is requested again here because the offline branch has no success
            // callback to do it.
            fragment.viewModel.getNotepadCount()

            // Unlike removeNotepadSuccess, this refresh runs without a lifecycle check.
            fragment.viewModel.refreshData()
        }.show(fragment.childFragmentManager, "")
    }

    /**
     * Each branch sends its own analytic. For secondary realty the Event527 is sent even when no
     * activity handles the intent.
     */
    override fun openProposalFromNotepad(model: RealtyBaseModel) {
        when (model) {
            is SecondaryRealtyModel -> {
                val intent = Intent("VIEW_ADVERT_SECONDARY_REALTY")
                // resolveActivity returns null when no installed activity handles the action; then
                // the extras are not added and nothing is started.
                intent.resolveActivity(fragment.requireContext().packageManager)?.let {
                    intent.putExtra("advert_id", model.realtyId)
                    intent.putExtra("user_id_advert", model.userId)
                    intent.putExtra("agency_id", model.agencyId)
                    // districtId is a string and is sent only when it parses as an Int: "12"
                    // becomes 12, while null or "abc" leaves the extra out.
                    model.districtId?.toIntOrNull()?.let { districtId ->
                        intent.putExtra("district_id", districtId)
                    }
                    // SINGLE_TOP reuses the target activity if it is already on top of the stack
                    // instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    fragment.startActivity(intent)
                }

                EventSender.send(
                    Event527.Builder()
                        .setFormType(331)
                        .setActionBlock(Event527.ActionBlock.FAVOURITES_PAGE_OPEN_SECONDARY_REALTY.event)
                        .build()
                )

                EventSender.sendAnalytic("view_advert_notepad")
            }

            is NewbuildingModel -> {
                // openFinalPageNewbuild takes the newbuild id as a string.
                openFinalPageNewbuild(fragment.requireContext(), model.newbuildId.toString())
                EventSender.sendAnalytic("view_adverts_new_build_notepad")
            }

            is NewBuildPlanModel -> {
                startNewbuildPlansActivity(model)
                EventSender.sendAnalytic("layout_newbuild_notepad")
            }
        }
    }

    override fun startFinalPageNewbuild(newbuildId: Int) {
        openFinalPageNewbuild(fragment.requireContext(), newbuildId.toString())
    }

    /**
     * The plan screen gets planId, sectionId and the parent newbuild id, which falls back to 0
     * when the plan has no newbuild.
     */
    override fun startNewbuildPlansActivity(model: NewBuildPlanModel) {
        val intent = Intent("VIEW_ADVERT_NEWBUILD_PLAN")
        // Same guard as the other intents: when nothing resolves the action, the call does
        // nothing.
        intent.resolveActivity(fragment.requireContext().packageManager)?.let {
            intent.putExtra("planId", model.planId)
            intent.putExtra("sectionId", model.sectionId)
            intent.putExtra("newbuildId", model.newbuild?.newbuildId ?: 0)
            fragment.startActivity(intent)
        }
    }

    override fun startGeneralPlanningNewbuildActivity(newbuildid: Int) {
        // This target reads the id under "newbuild_id", while the plan screen uses "newbuildId".
        val intent = Intent("OPEN_GENERAL_PLANNING_ACTIVITY")
        intent.resolveActivity(fragment.requireContext().packageManager)?.let {
            // The parameter is passed through unchanged, with no check for zero or negative ids.
            intent.putExtra("newbuild_id", newbuildid)
            fragment.startActivity(intent)
        }
    }

    /**
     * Called from the request callback, which may arrive after the fragment has stopped; in that
     * case the error toast is dropped silently.
     */
    private fun removeNotepadFailure() {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(fragment.requireContext(), R.string.advert_deletion_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun removeNotepadSuccess() {
        // When the fragment is below STARTED, both the refresh and the toast are skipped, even
        // though the local row and files are already deleted; the list then shows the old data
        // until something else refreshes it.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.viewModel.refreshData()
            Toast.makeText(fragment.requireContext(), R.string.deleted_from_notepad_v2, Toast.LENGTH_SHORT).show()
        }
    }
}
