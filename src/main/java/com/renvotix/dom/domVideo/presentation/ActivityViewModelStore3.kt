/*
 * Returns the host activity's ViewModelStore on each call, which throws while the fragment is
 * detached.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore3(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
