/*
 * Adapters use this contract to reach their host screen. Through it they open items, toggle
 * notepad membership and send recommendation analytics. Each notepad toggle reports its outcome
 * through a Boolean callback rather than a return value. The host also supplies its notepad
 * position and its lifecycle.
 */
package com.renvotix.common.adapters.v2.interfaces

import androidx.lifecycle.Lifecycle
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel

interface CommonAdapterHandler {
    val notepadPosition: NotepadPosition
    val ownerLifecycle: Lifecycle

    fun openSecondaryRealtyItem(model: SecondaryRealtyModel, modelPosition: Int)
    fun addRemoveNotepadNewbuildPlan(planId: Int, sectionId: Int, callback: (Boolean) -> Unit)
    fun addRemoveNotepadNewbuild(model: NewbuildingSearchResultModel, callback: (Boolean) -> Unit)
    fun addRemoveNotepadSecondaryRealty(realtyId: Int, callback: (Boolean) -> Unit)
    fun openMapsItem()
    /**
     * Advert hiding stays off unless an implementer overrides this default of false, and also
     * overrides hideAdvert, whose default body does nothing.
     */
    fun isAdvertHideLogicAvailable() = false
    fun hideAdvert(advertId: Int, type: Int) {}
    fun sendRecommendationAnalytic(model: RealtyBaseModel, position: Int, recommendationEventType: Int)
}
