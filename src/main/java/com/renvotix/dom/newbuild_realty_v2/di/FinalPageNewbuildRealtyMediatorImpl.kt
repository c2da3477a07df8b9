/*
 * Implements FinalPageNewbuildMediator by showing a new final new-build fragment, with the bundle
 * as its arguments, in place of whatever occupies containerId.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvotix.core_api.mediators.FinalPageNewbuildMediator
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

@StabilityInferred(parameters = 0)
class FinalPageNewbuildRealtyMediatorImpl : FinalPageNewbuildMediator {

    override fun startFragment(
        containerId: Int,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ): Fragment {
        val fragment = FinalPageNewbuildFragment.newInstance()
        fragment.arguments = bundle
        // commit only schedules the transaction, so the returned fragment may not be attached yet.
        fragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
        return fragment
    }
}
