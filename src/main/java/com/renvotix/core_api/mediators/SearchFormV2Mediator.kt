/*
 * Returns the search-form Fragment. Unlike most mediators, it takes no argument Bundle.
 */
package com.renvotix.core_api.mediators

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface SearchFormV2Mediator {

    fun startSearchFormFragment(containerId: Int, fragmentManager: FragmentManager) : Fragment

}
