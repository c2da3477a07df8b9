/*
 * Builds the new-build search result fragment from an optional bundle and adds it to the given
 * container in a fragment transaction, then returns that same instance to the caller.
 */
package com.renvotix.dom.search_result_newbuild.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.renvotix.core_api.mediators.SearchResultNewbuildMediator
import com.renvotix.dom.search_result_newbuild.presentation.view.SearchResultNewbuildFragment

class SearchResultNewbuildMediatorImpl : SearchResultNewbuildMediator {

    override fun startFragment(
        containerId: Int,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ): Fragment {
        return SearchResultNewbuildFragment.newInstance(bundle).also {
            // commit() runs the transaction asynchronously, so the returned fragment may not be
            // attached yet when the caller gets it.
            fragmentManager
                .beginTransaction()
                .add(containerId, it)
                .commit()
        }
    }

}
