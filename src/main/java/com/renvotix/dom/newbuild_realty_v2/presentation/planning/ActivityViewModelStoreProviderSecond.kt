/*
 * Invoked as a function, returns the host activity's ViewModelStore, letting sibling fragments
 * share activity-scoped view models.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProviderSecond(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if the fragment has no attached activity.
        return fragment.requireActivity().viewModelStore
    }
}
