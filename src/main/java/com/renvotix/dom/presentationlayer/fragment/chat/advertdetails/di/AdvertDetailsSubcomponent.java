/*
 * Declares the single injection point that fills an AdvertDetailsFragment's dependencies.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di;

import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.view.AdvertDetailsFragment;

public interface AdvertDetailsSubcomponent {
    void inject(AdvertDetailsFragment advertDetailsFragment);
}
