/*
 * Supplies the notepad fragment's UI reactions: a callback for add-to-notepad results that shows a
 * toast and, on success, refreshes the fragment's view model, and a method that opens a
 * recommended advert. Both work only through the wrapped fragment, and the callback does nothing
 * once the fragment is below STARTED.
 */
package com.renvotix.dom.notepad_v2.presentation.view.uiLogic

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core.domApi.queries.GetRealtyRecommendationsQuery
import com.renvotix.dom.notepad_v2.presentation.view.NotepadFragment
import com.renvotix.notepad_v2.R

class NotepadUIHelper(
    val fragment: NotepadFragment,
) {

    val addNotepadCallback = object : NotepadApiHelper.AddRemoveNotepadCallback {
        override fun onSuccess() {
            fragment.apply {
                // Results can arrive after the fragment has stopped, so the toast and refresh run
                // only while it is at least STARTED.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    Toast.makeText(context, getString(R.string.added_to_notepad_v2), Toast.LENGTH_SHORT).show()
                    viewModel.refreshData()
                }
            }
        }

        override fun onFailure() {
            fragment.apply {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    Toast.makeText(
                        requireContext(),
                        com.renvotix.resources.R.string.advert_deletion_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Returns the built intent whether or not an activity was started; extras are present only
     * when some activity resolved the action.
     */
    fun openRecommendation(recommendation: GetRealtyRecommendationsQuery.Item): Intent {
        fragment.apply {
            // Comparing with true sends a null flag to the secondary-realty branch.
            if (recommendation.is_newbuild() == true) {
                val intent = Intent("VIEW_ADVERT_NEWBUILD_PLAN")

                // Starting an unresolved action would throw ActivityNotFoundException, so a null
                // resolution skips startActivity.
                val activity = intent.resolveActivity(requireContext().packageManager)

                if (activity != null) {
                    intent.putExtra("planId", recommendation.planId())
                    intent.putExtra("sectionId", recommendation.sectionId())
                    startActivity(intent)
                }
                return intent
            } else {
                val intent = Intent("VIEW_ADVERT_SECONDARY_REALTY")

                val activity = intent.resolveActivity(requireContext().packageManager)

                if (activity != null) {
                    intent.putExtra("advert_id", recommendation.realty_id())
                    intent.putExtra("user_id_advert", recommendation.user_id())
                    intent.putExtra("agency_id", recommendation.agency_id())
                    intent.putExtra("district_id", recommendation.district_id())
                    startActivity(intent)
                }
                return intent
            }
        }
    }
}
