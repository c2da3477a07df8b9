package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
fun ViewModelStoreProducer(ownerProducer: () -> Any): () -> ViewModelStore {
    // Each call casts again and throws ClassCastException if the owner isn't a
    // ViewModelStoreOwner.
    return { (ownerProducer() as ViewModelStoreOwner).viewModelStore }
}
