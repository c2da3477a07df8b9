/*
 * Function-style provider returning the host activity's ViewModelStore, so view models stored
 * there outlive this fragment.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProviderFirst(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws while the fragment is detached, so call only after attach.
        return fragment.requireActivity().viewModelStore
    }
}
