/*
 * Returns the fragment given at construction on every call; the store and factory producers use it
 * as their owner.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.fragment.app.Fragment


internal class MenuFragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
