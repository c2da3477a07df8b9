/*
 * Dagger module that builds a new MegaPhotoPresenter, with no arguments, each time its presenter
 * binding is requested.
 */
package com.renvotix.dom.presentationlayer.fragment.megaphoto.di;

import com.renvotix.dom.presentationlayer.fragment.megaphoto.presenter.MegaPhotoPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MegaPhotoModule {

    @Provides
    MegaPhotoPresenter providesMegaPhotoPresenter() {
        return new MegaPhotoPresenter();
    }
}
