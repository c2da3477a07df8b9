/*
 * The return type is nullable, so callers must handle getting no Fragment. The Bundle may also be
 * null.
 */
package com.renvotix.core_api.mediators

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface NewbuildPlansMediator {

    fun startNewbuildPlansFragment(containerId: Int, fragmentManager: FragmentManager, bundle: Bundle?): Fragment?

}
