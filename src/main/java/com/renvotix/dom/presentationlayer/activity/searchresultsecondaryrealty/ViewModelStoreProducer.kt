/*
 * A deferred getter that returns the activity's ViewModelStore each time it is invoked, for APIs
 * that take a store producer.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
