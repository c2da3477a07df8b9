/*
 * Click callback with no arguments that passes the holder's favourite icon and the new-building
 * model to the helper's addRemoveFromNotepad, so the helper can update that icon.
 */
package com.renvotix.common.adapters.v2

import com.renvotix.common.dto.NewbuildingSearchResultModel

class NewbuildFavouriteAction(private val adapter: CommonRealtyAdapter,
                              private val holder: CommonRealtyAdapter.NewbuildViewHolder,
                              private val model: NewbuildingSearchResultModel) : Function0<Unit> {

    override fun invoke() {
        adapter.adapterHelper.addRemoveFromNotepad(holder.binding.favouriteIcon, model)
    }
}
