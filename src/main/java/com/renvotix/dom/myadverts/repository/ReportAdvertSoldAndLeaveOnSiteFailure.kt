/*
 * Passes a sold-and-leave-on-site failure straight to the adapter's shared reportAdvertSoldFailure
 * handler.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter

internal fun reportAdvertSoldAndLeaveOnSiteFailure(
    myAdvertsAdapter: MyAdvertsAdapter
) = myAdvertsAdapter.reportAdvertSoldFailure()
