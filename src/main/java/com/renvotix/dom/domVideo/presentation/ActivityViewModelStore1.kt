/*
 * Supplies the host activity's ViewModelStore when invoked; requireActivity throws if the fragment
 * is detached.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore1(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
