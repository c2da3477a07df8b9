/*
 * Handles the "help us" click. It logs an analytics event and then starts HelpUsActivity with the
 * newbuild's id and name as extras. Both values are read from the fragment when the click happens,
 * so newbuildItem must already be set by then.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.content.Intent

import com.renvotix.common.events.EventSender
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.helpUs.HelpUsActivity

class SetupHelpUsClick constructor(private val fragment: FinalPageNewbuildFragment): () -> Unit {
    override fun invoke() {
        EventSender.sendAnalytic("newbuild_send_review_clicked")
        with(Intent(fragment.getContext(), HelpUsActivity::class.java)) {
            putExtra("newbuild_id", fragment.newbuildId)
            putExtra("newbuild_name", fragment.newbuildItem.name)
            fragment.startActivity(this)
        }
    }
}
