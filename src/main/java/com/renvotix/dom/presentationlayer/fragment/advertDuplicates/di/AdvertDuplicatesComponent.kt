/*
 * Declares the single entry point that injects dependencies into an AdvertDuplicatesFragment.
 */
package com.renvotix.dom.presentationlayer.fragment.advertDuplicates.di

import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view.AdvertDuplicatesFragment

interface AdvertDuplicatesComponent {
    fun inject(advertDuplicatesFragment: AdvertDuplicatesFragment)
}
