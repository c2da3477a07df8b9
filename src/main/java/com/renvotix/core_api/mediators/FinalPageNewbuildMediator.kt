/*
 * Returns the newbuild final-page Fragment. The argument Bundle may be null, so implementations
 * must cope without it.
 */
package com.renvotix.core_api.mediators

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface FinalPageNewbuildMediator {

    fun startFragment(containerId: Int, fragmentManager: FragmentManager, bundle: Bundle?): Fragment

}
