/*
 * Reports a failed deletion of one advert to the adapter, using the same arguments as the
 * HTTP-error branch of applyAdvertDeletionResponse.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter

internal fun reportAdvertDeletionFailure(
    myAdvertsAdapter: MyAdvertsAdapter,
    advertId: Int,
    isMassAction: Boolean
) {
    myAdvertsAdapter.advertDeletionResult(
        false,
        advertId,
        isMassAction, 1
    )
}
