/*
 * A deferred getter for the activity's default ViewModel factory. It reads the factory each time
 * invoke runs.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
