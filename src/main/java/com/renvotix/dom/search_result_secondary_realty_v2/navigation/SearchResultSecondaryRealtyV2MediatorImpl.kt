/*
 * Creates the secondary-realty search result screens for navigation: the list fragment is added to
 * a container at once, while the bottom sheet fragment is only created and returned for the caller
 * to display.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.renvotix.core_api.mediators.SearchResultSecondaryRealtyV2Mediator
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.SearchResultSecondaryRealtyBottomSheetFragment
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.SearchResultSecondaryRealtyV2Fragment

class SearchResultSecondaryRealtyV2MediatorImpl : SearchResultSecondaryRealtyV2Mediator {

    override fun startSearchResultSecondaryRealtyFragment(
        containerId: Int,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ): Fragment {
        // commit() is asynchronous, so the fragment may not be attached yet when it is returned.
        return SearchResultSecondaryRealtyV2Fragment.newInstance(bundle).also {
            fragmentManager
                .beginTransaction()
                .add(containerId, it)
                .commit()
        }
    }

    /**
     * No transaction happens here; the caller must attach or show the returned fragment itself.
     */
    override fun startSearchResultSecondaryRealtyBottomSheetFragment(
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ): Fragment {
        return SearchResultSecondaryRealtyBottomSheetFragment.newInstance(bundle)
    }

}
