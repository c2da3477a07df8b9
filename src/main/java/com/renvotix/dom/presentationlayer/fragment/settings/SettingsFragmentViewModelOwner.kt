/*
 * Wraps a fragment as a no-argument function that always returns that same fragment.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.fragment.app.Fragment

class SettingsFragmentViewModelOwner(
    private val viewModelsFragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = viewModelsFragment
}
