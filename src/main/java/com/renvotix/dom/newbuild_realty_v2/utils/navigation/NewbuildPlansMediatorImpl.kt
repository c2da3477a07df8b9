/*
 * Opens the new-building plans screen by creating a NewbuildPlansFragment from the given bundle
 * and swapping it into a container.
 */
package com.renvotix.dom.newbuild_realty_v2.utils.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.renvotix.core_api.mediators.NewbuildPlansMediator
import com.renvotix.dom.newbuild_realty_v2.presentation.NewbuildPlansFragment

class NewbuildPlansMediatorImpl : NewbuildPlansMediator {

    override fun startNewbuildPlansFragment(
        containerId: Int,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ): Fragment? {

        val fragment = NewbuildPlansFragment.newInstance(bundle)
        // replace removes any fragment already in containerId; commit only schedules the
        // transaction, so the returned fragment may not be attached yet.
        fragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()

        return fragment
    }
}
