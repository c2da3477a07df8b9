/*
 * Turns an owner producer into a store producer, resolving the owner anew on each invocation
 * rather than at construction.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
