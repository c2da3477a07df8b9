/*
 * Supplies the creation extras for building a view model, using the optional producer when one is
 * given and the activity's default extras when it is null.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
