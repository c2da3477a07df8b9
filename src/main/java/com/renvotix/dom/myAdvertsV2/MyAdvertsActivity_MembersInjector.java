package com.renvotix.dom.myAdvertsV2;

import com.renvotix.core_api.mediators.MyAdvertsMediator;

import dagger.MembersInjector;

public final class MyAdvertsActivity_MembersInjector implements MembersInjector<MyAdvertsActivity> {
  public static void injectMyAdvertsMediator(MyAdvertsActivity instance,
      MyAdvertsMediator myAdvertsMediator) {
    instance.myAdvertsMediator = myAdvertsMediator;
  }
}
