package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore for activity-scoped view models.
class ActivityViewModelStore3(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Throws IllegalStateException if invoked while the fragment has no activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
