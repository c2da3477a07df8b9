/*
 * Provides the notepad screen through the NotepadMediator interface by building a NotepadFragment
 * from the given bundle with its newInstance factory.
 */
package com.renvotix.dom.notepad_v2.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

import com.renvotix.core_api.mediators.NotepadMediator
import com.renvotix.dom.notepad_v2.presentation.view.NotepadFragment

class NotepadMediatorImpl : NotepadMediator {
    override fun getNotepadFragment(bundle: Bundle): Fragment = NotepadFragment.newInstance(bundle)
}
