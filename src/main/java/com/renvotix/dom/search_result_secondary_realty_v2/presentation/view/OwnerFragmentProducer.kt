/*
 * Wraps one fragment as a producer function that returns that same instance on every call.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
