/*
 * Declares access to a newbuild item and a callback for changing its notepad status.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.interfaces

import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem

interface FinalPageFragmentMediator {

    val newbuildRealty: NewbuildsItem

    fun changeNotepadStatus(isExistInNotepad: Boolean)
}
