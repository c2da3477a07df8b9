/*
 * Turns actions on recommendation cards into navigation, analytics and notepad requests, always
 * going through the fragment that the manager holds at call time. A click opens either a
 * newbuild-plan screen or a secondary-realty screen through an action Intent and then sends an
 * Event327 analytics event. Notepad lookups go to NotepadApiHelper. Add and remove requests are
 * wrapped in action objects and handed to AuthorizedUserManager together with the fragment's
 * context and lifecycle. Each method calls requireContext or reads the lifecycle, so the fragment
 * must be attached when it is called.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.content.Intent
import android.widget.Toast

import androidx.lifecycle.Lifecycle

import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.adapters.v2.AdapterHandler
import com.renvotix.common.events.Event327
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.dom.newbuild_realty_v2.R

class ImplementationAdapterHandler constructor(private val manager: InformationIUManager) : AdapterHandler {

    override fun onItemClicked(recommendations: Recommendations, position: Int) {
        val fragment = manager.fragment
        // The flag picks the branch. Newbuild items send planId as the proposal id with item type
        // 6, and secondary items send realtyId with item type 5. Both use form type 201.
        if (recommendations.isNewbuild) {
            with(Intent("VIEW_ADVERT_NEWBUILD_PLAN")) {
                // If no activity handles the action, nothing is launched and no exception is
                // thrown.
                if (resolveActivity(fragment.requireContext().packageManager) != null) {
                    putExtra("planId", recommendations.planId)
                    putExtra("sectionId", recommendations.sectionId)
                    fragment.notepadRecommendationLauncher.launch(this)
                }
            }
            // This sits outside the resolve check, so the event is sent even when no screen
            // opened.
            EventSender.send(
                Event327.Builder().setItemType(6).setFormType(201).setPosition(position)
                    .setProposalId(recommendations.planId).build()
            )
        } else {
            with(Intent("VIEW_ADVERT_SECONDARY_REALTY")) {
                if (resolveActivity(fragment.requireContext().packageManager) != null) {
                    putExtra("advert_id", recommendations.realtyId)
                    putExtra("user_id_advert", recommendations.userId)
                    putExtra("agency_id", recommendations.agencyId)
                    putExtra("district_id", recommendations.district_id)
                    fragment.notepadRecommendationLauncher.launch(this)
                }
            }
            EventSender.send(
                Event327.Builder().setItemType(5).setFormType(201).setPosition(position)
                    .setProposalId(recommendations.realtyId).build()
            )
        }
    }

    override fun checkIfExistInNotepad(
        realtyId: Int,
        type: String,
        callback: (Boolean) -> Unit
    ) {
        // CheckExistsCallback holds the fragment along with the caller's callback.
        NotepadApiHelper.checkAdvertInNotepad(
            realtyId,
            type,
            CheckExistsCallback(fragment = manager.fragment, callback = callback)
        )
    }

    override fun addRemoveNotepad(
        recommendation: Recommendations,
        callback: (Boolean) -> Unit
    ) {
        manager.fragment.let {
            // The secondary-realty action receives the recommendation, fragment, callback and this
            // handler, and it is run through AuthorizedUserManager as executeOnAuthorized.
            AuthorizedUserManager.invokeOnAuthorized(
                it.requireContext(),
                it.lifecycle,
                executeOnAuthorized = AddRemoveSecondaryRealtyAction(
                    recommendation = recommendation,
                    fragment = it,
                    callback = callback,
                    handler = this
                )
            )
        }
    }

    override fun addRemoveNotepadNewbuildPlan(recommendation: Recommendations, callback: (Boolean) -> Unit) {
        manager.fragment.let {
            // This is the same flow as addRemoveNotepad, but it uses the plan-specific action and
            // passes its arguments by position.
            AuthorizedUserManager.invokeOnAuthorized(
                it.requireContext(),
                it.lifecycle,
                executeOnAuthorized = AddRemoveNewbuildPlanAction(recommendation, it, callback, this)
            )
        }
    }

    fun addRemoveNotepadFailure() {
        manager.fragment.let {
            with(it) {
                // The error toast appears only while the fragment is at least STARTED, so a
                // failure while it is stopped shows nothing.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    Toast.makeText(requireContext(), R.string.advert_deletion_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
