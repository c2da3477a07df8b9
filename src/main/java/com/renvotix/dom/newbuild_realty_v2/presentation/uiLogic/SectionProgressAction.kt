/*
 * Callback that sends an analytics event and then starts BuildingProgressActivity for one section
 * of the fragment's newbuild.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.content.Intent
import com.renvotix.common.events.EventSender
import com.renvotix.dom.newbuild_realty_v2.model.Section
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.activity.BuildingProgressActivity

internal class SectionProgressAction(
    private val thisWith: FinalPageNewbuildFragment,
    private val section: Section
) : () -> Unit {
    override fun invoke() {
        EventSender.sendAnalytic("new_build_construction_progres_not_check")
        thisWith.apply {
            startActivity(
                Intent(context, BuildingProgressActivity::class.java).apply {
                    // The started activity receives the fragment's newbuildId and the section's id
                    // under these extra keys.
                    putExtra("newbuild_id", newbuildId)
                    putExtra("sectionId", section.sectionId)
                }
            )
        }
    }
}
