/*
 * Callback contract for the view: it receives a list of duplicates that may be null, and exposes a
 * lifecycle-bound coroutine scope for launching work.
 */
package com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view

import androidx.lifecycle.LifecycleCoroutineScope

import com.renvotix.common.dto.network.response.AdvertDuplicatesResponse

interface AdvertDuplicatesViewHandler {
    fun showDuplicates(duplicates: List<AdvertDuplicatesResponse>?)

    val lifecycleCoroutineScope: LifecycleCoroutineScope
}
