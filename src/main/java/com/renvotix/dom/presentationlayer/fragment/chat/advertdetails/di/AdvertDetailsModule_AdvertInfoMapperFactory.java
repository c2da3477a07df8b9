/*
 * Supplies a BaseAdvertDetailsMapper from the module alone, with no other providers. Because the
 * module method calls new, each get() returns a separate mapper, which passes Dagger's null check
 * first.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di;

import com.renvotix.riachat.ui.advertdetails.mapper.BaseAdvertDetailsMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertDetailsModule_AdvertInfoMapperFactory implements Provider<BaseAdvertDetailsMapper> {
  private final AdvertDetailsModule module;

  public AdvertDetailsModule_AdvertInfoMapperFactory(AdvertDetailsModule module) {
    this.module = module;
  }

  @Override
  public BaseAdvertDetailsMapper get() {
    return advertInfoMapper(module);
  }

  public static AdvertDetailsModule_AdvertInfoMapperFactory create(AdvertDetailsModule module) {
    return new AdvertDetailsModule_AdvertInfoMapperFactory(module);
  }

  public static BaseAdvertDetailsMapper advertInfoMapper(AdvertDetailsModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.advertInfoMapper());
  }
}
