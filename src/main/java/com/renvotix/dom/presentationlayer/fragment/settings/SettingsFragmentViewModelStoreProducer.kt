/*
 * Returns a ViewModelStore lazily. Each call runs ownerProducer anew and returns that owner's
 * store rather than one captured at construction.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SettingsFragmentViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        ownerProducer.invoke().viewModelStore
}
