/*
 * Builds the notepad Fragment from a Bundle that, unlike the other mediators' bundles, cannot be
 * null.
 */
package com.renvotix.core_api.mediators

import android.os.Bundle
import androidx.fragment.app.Fragment

interface NotepadMediator {

    fun getNotepadFragment(bundle: Bundle): Fragment
}
