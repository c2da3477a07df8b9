/*
 * Wraps an existing fragment in a lambda that always returns that same instance.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
fun FragmentOwnerProducer(fragment: Fragment): () -> Fragment {
    return { fragment }
}
