/*
 * Returns the newbuild search-results Fragment for a container and FragmentManager, with an
 * optional Bundle.
 */
package com.renvotix.core_api.mediators

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface SearchResultNewbuildMediator {
    fun startFragment(containerId: Int, fragmentManager: FragmentManager, bundle: Bundle?): Fragment

}
