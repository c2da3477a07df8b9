/*
 * Adds or removes one area id in the shared selection when that area's checkbox changes.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.compose.runtime.MutableState

import com.renvotix.dom.newbuild_realty_v2.model.AreaByCityOfUkraineNewbuild

class ToggleAreaSelection(
    private val areaIds: MutableState<List<Int>>,
    private val newbuild: AreaByCityOfUkraineNewbuild
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // A new list is assigned instead of changing the old one, so the state registers an
        // update. Add does not check for an existing id, and remove drops only the first match.
        areaIds.value = areaIds.value.toMutableList().apply {
            if (checked) add(newbuild.areaId) else remove(newbuild.areaId)
        }
    }

}
