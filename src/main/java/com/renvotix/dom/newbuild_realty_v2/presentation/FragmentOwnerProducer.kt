/*
 * Wraps a fragment as a no-argument function returning that same fragment on each call.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.fragment.app.Fragment

private class FragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
