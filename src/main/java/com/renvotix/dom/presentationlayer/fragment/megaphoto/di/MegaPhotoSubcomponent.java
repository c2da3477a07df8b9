/*
 * Dagger subcomponent built from MegaPhotoModule. Each inject method fills the injectable members
 * of one of the two mega-photo fragment variants.
 */
package com.renvotix.dom.presentationlayer.fragment.megaphoto.di;

import com.renvotix.dom.presentationlayer.fragment.megaphoto.view.MegaPhotoFragment;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.view.MegaPhotoFragmentDesignV2;

import dagger.Subcomponent;

@Subcomponent(modules = MegaPhotoModule.class)
public interface MegaPhotoSubcomponent {

    void inject(MegaPhotoFragment megaPhotoFragment);

    void inject(MegaPhotoFragmentDesignV2 megaPhotoFragment);
}
