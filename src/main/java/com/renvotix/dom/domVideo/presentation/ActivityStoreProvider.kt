/*
 * Supplies the hosting activity's ViewModelStore, so a fragment can share view models scoped to
 * that activity.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached to an activity.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
