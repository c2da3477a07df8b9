/*
 * Lets the activity read the fragment's plan, which may be null, and push the notepad status to
 * the fragment.
 */
package com.renvotix.dom.newbuild_realty_v2.utils.interfaces

import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.Plan

interface NewbuildPlanFragmentMediator {
    fun getPlanData(): Plan?
    fun changeNotepadStatus(isExistInNotepad: Boolean)
}
