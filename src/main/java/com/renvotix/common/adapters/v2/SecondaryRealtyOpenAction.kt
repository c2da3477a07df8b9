/*
 * Opens a secondary listing by recording the model and position as last viewed in the helper, then
 * asking the handler to open the item.
 */
package com.renvotix.common.adapters.v2

import com.renvotix.common.dto.SecondaryRealtyModel

class SecondaryRealtyOpenAction(
    private val adapter: CommonRealtyAdapter,
    private val model: SecondaryRealtyModel,
    private val position: Int
) : Function0<Unit> {

    override fun invoke() {
        adapter.adapterHelper.setLastViewedRealtyModel(model, position)
        adapter.adapterHandler.openSecondaryRealtyItem(model, position)
    }
}
