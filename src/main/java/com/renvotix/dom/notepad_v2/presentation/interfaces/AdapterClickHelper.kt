package com.renvotix.dom.notepad_v2.presentation.interfaces

import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.dto.RealtyBaseModel

interface AdapterClickHelper {
    fun openProposalFromNotepad(model: RealtyBaseModel)
    /**
     * The model is nullable, so implementations must handle a call with no plan.
     */
    fun startNewbuildPlansActivity(model: NewBuildPlanModel?)
    fun startGeneralPlanningNewbuildActivity(newbuildid: Int)
    fun startFinalPageNewbuild(newbuildId: Int)
}
