/*
 * Supplies ViewModel creation extras when invoked. The caller's producer is used when one is
 * given; otherwise the activity's default extras are used.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
