/*
 * Contract that list adapters call to report item taps and to add, remove or look up notepad
 * entries; outcomes come back through callback lambdas rather than return values.
 */
package com.renvotix.common.adapters.v2

import com.renvotix.core_api.dto.Recommendations

interface AdapterHandler {
    fun onItemClicked(
        recommendations: Recommendations,
        position: Int
    )

    fun addRemoveNotepad(
        recommendation: Recommendations,
        callback: (isAdded: Boolean) -> Unit
    )

    fun checkIfExistInNotepad(
        realtyId: Int,
        type: String,
        callback: (Boolean) -> Unit
    )

    fun addRemoveNotepadNewbuildPlan(
        recommendation: Recommendations,
        callback: (isAdded: Boolean) -> Unit
    )
}
