/*
 * Returns the activity's default view model factory, read each time the producer is invoked rather
 * than once at construction.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
