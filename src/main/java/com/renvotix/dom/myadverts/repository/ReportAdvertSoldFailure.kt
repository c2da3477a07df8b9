/*
 * Hands a report-sold failure to the adapter's reportAdvertSoldFailure and does nothing else.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter

internal fun reportAdvertSoldFailure(
    myAdvertsAdapter: MyAdvertsAdapter
) = myAdvertsAdapter.reportAdvertSoldFailure()
