/*
 * Creates VideoStateViewModel objects, which need no dependencies; create hands out one shared
 * factory, and each get or newInstance call builds a new view model.
 */
package com.renvotix.dom.domVideo.presentation;

import javax.inject.Provider;

public final class VideoStateViewModel_Factory implements Provider<VideoStateViewModel> {
  @Override
  public VideoStateViewModel get() {
    return newInstance();
  }

  public static VideoStateViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoStateViewModel newInstance() {
    return new VideoStateViewModel();
  }

  private static final class InstanceHolder {
    private static final VideoStateViewModel_Factory INSTANCE = new VideoStateViewModel_Factory();
  }
}
