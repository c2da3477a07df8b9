/*
 * Wraps an owner-producing lambda as a ViewModelStore supplier, fetching the owner anew on every
 * invoke.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {

    override fun invoke() = ownerProducer().viewModelStore
}
