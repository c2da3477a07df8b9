/*
 * Callback that opens a new-building listing by recording the model and its list position as the
 * last viewed item in the adapter's helper, then starting the new-building screen from the
 * holder's context.
 */
package com.renvotix.common.adapters.v2

import com.renvotix.common.dto.NewbuildingSearchResultModel

class NewbuildOpenAction(private val adapter: CommonRealtyAdapter,
                         private val model: NewbuildingSearchResultModel,
                         private val position: Int,
                         private val holder: CommonRealtyAdapter.NewbuildViewHolder) : Function0<Unit> {

    override fun invoke() {
        adapter.adapterHelper.setLastViewedRealtyModel(model, position)
        adapter.adapterHelper.openNewbuildActivity(holder.binding.root.context, model)
    }
}
