/*
 * Returns the main-page Fragment for a container and FragmentManager. The argument Bundle is
 * optional.
 */
package com.renvotix.core_api.mediators

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface MainPageMediator {

    fun startMainPageFragment(containerId: Int, fragmentManager: FragmentManager, bundle: Bundle?) : Fragment

}
