/*
 * Returns nothing, unlike the other mediators, so callers get no Fragment reference back.
 */
package com.renvotix.core_api.mediators

import android.os.Bundle
import androidx.fragment.app.FragmentManager

interface MyAdvertsMediator {

    fun startMyAdvertsFragment(containerId: Int, fragmentManager: FragmentManager, bundle: Bundle?)

}
