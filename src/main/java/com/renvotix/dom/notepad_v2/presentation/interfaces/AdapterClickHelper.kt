/*
 * Declares four callbacks for an implementer to handle: two take a realty or newbuild-plan model,
 * and two take only an integer newbuild id.
 */
package com.renvotix.dom.notepad_v2.presentation.interfaces

import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.dto.RealtyBaseModel

interface AdapterClickHelper {
    fun openProposalFromNotepad(model: RealtyBaseModel)
    fun startNewbuildPlansActivity(model: NewBuildPlanModel)
    fun startGeneralPlanningNewbuildActivity(newbuildid: Int)
    fun startFinalPageNewbuild(newbuildId: Int)
}
