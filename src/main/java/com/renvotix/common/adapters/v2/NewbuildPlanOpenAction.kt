/*
 * Callback that opens a new-building plan. It stores the model and position as last viewed, then
 * starts the plans screen from the holder's context. Finally it sends a fixed analytics event and
 * a recommendation analytic for the same model and position.
 */
package com.renvotix.common.adapters.v2

import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.events.EventSender

class NewbuildPlanOpenAction(private val adapter: CommonRealtyAdapter,
                             private val model: NewBuildPlanModel,
                             private val position: Int,
                             private val holder: CommonRealtyAdapter.NewbuildPlanViewHolder) : Function0<Unit> {

    override fun invoke() {
        adapter.adapterHelper.setLastViewedRealtyModel(model, position)
        adapter.adapterHelper.openNewbuildPlansActivity(holder.binding.root.context, model)
        EventSender.sendAnalytic("layout_newbuild_leleka")
        adapter.adapterHandler.sendRecommendationAnalytic(model, position, 1)
    }
}
