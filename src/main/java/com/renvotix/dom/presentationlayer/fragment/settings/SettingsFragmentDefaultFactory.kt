/*
 * Provides a lazy ViewModel delegate for fragments. The store comes from an owner producer, and
 * when no factory is passed, a default factory is picked on first access.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Falls back to the owner's default factory, or the fragment's own one when the owner has none.
@MainThread
inline fun <reified VM : ViewModel> Fragment.settingsViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
) = createViewModelLazy(VM::class, {ownerProducer().viewModelStore}, factoryProducer = factoryProducer?: {
    // The factory and the store each call ownerProducer on their own. An owner that does not
    // implement HasDefaultViewModelProviderFactory yields null here.
    ownerProducer().run {
        this as? HasDefaultViewModelProviderFactory
    }?.defaultViewModelProviderFactory ?: this.defaultViewModelProviderFactory
})
