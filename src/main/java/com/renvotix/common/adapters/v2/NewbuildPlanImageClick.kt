/*
 * Click callback for a plan image that asks the holder to open the plans for its model and
 * position.
 */
package com.renvotix.common.adapters.v2

import com.renvotix.common.dto.NewBuildPlanModel

class NewbuildPlanImageClick(private val holder: CommonRealtyAdapter.NewbuildPlanViewHolder,
                             private val model: NewBuildPlanModel,
                             private val position: Int) : Function0<Unit> {

    override fun invoke() {
        // -1 is RecyclerView.NO_POSITION, so clicks on an unbound holder are ignored.
        if (holder.adapterPosition != -1) {
            holder.openNewbuildPlans(model, position)
        }
    }
}
