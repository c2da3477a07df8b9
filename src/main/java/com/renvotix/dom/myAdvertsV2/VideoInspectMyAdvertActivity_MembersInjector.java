package com.renvotix.dom.myAdvertsV2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class VideoInspectMyAdvertActivity_MembersInjector implements MembersInjector<VideoInspectMyAdvertActivity> {
  public static void injectViewModelFactory(VideoInspectMyAdvertActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
