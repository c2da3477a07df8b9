/*
 * Wraps a fragment as a no-argument function that returns that same instance.
 */
package com.renvotix.dom.search_form_v2.presentation.view

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment

}
