/*
 * Supplies the ViewModel factory for MenuFragment. It asks the owner producer for an owner and
 * uses that owner's default factory when it has one; otherwise it uses the fragment's default
 * factory. With MenuFragmentOwnerProducer the owner is the fragment itself, so both paths give the
 * same factory.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider


internal class MenuFragmentFactoryProducer(
    private val ownerProducer: Function0<*>,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducerResult = ownerProducer.invoke()
        val owner = ownerProducerResult as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
