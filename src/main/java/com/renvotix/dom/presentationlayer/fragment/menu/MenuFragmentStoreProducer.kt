/*
 * Supplies the ViewModelStore for MenuFragment's ViewModel. It casts the owner to
 * ViewModelStoreOwner, which throws if the owner is not one; a Fragment always is.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner


internal class MenuFragmentStoreProducer(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
