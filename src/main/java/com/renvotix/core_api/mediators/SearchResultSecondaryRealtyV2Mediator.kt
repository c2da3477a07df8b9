/*
 * Offers two entry points to secondary-realty search results. One takes a container view id; the
 * bottom-sheet variant needs only a FragmentManager and an optional Bundle.
 */
package com.renvotix.core_api.mediators

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface SearchResultSecondaryRealtyV2Mediator {

    fun startSearchResultSecondaryRealtyFragment(containerId: Int, fragmentManager: FragmentManager, bundle: Bundle?): Fragment

    fun startSearchResultSecondaryRealtyBottomSheetFragment(fragmentManager: FragmentManager, bundle: Bundle?): Fragment

}
