/*
 * Opens the search form: it creates a new SearchFormFragment, replaces whatever occupies the given
 * container, commits the transaction and returns the fragment to the caller.
 */
package com.renvotix.dom.search_form_v2.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.renvotix.core_api.mediators.SearchFormV2Mediator
import com.renvotix.dom.search_form_v2.presentation.view.SearchFormFragment

class SearchFormV2MediatorImpl : SearchFormV2Mediator {
    override fun startSearchFormFragment(
        containerId: Int,
        fragmentManager: FragmentManager
    ): Fragment {
        val fragment: Fragment = SearchFormFragment.newInstance()
        // commit() is asynchronous, so the returned fragment may not be attached yet when the
        // caller gets it.
        fragmentManager.beginTransaction().replace(
            containerId,
            fragment
        ).commit()
        return fragment
    }
}
