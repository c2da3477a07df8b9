/*
 * Sends an analytics event, then replaces the activity's container with a layout list fragment
 * built from the given index, and adds the change to the back stack.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.renvotix.common.events.EventSender
import com.renvotix.dom.newbuild_realty_v2.R

internal class OpenAllLayoutsAction(
    private val fragment: GeneralPlanningNewbuildFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        EventSender.sendAnalytic("general_layout_all_layouts_clicked")
        val tr = fragment.requireActivity().supportFragmentManager.beginTransaction()
        tr.replace(
            R.id.container,
            ListPlanningNewbuildFragment.newInstance(index)
        )
        // The back stack entry lets Back return to the fragment that was in the container before.
        tr.addToBackStack(ListPlanningNewbuildFragment::class.java.canonicalName)
        tr.commit()
    }
}
