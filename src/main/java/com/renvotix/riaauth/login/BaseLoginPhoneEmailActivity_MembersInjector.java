/*
 * Gives a BaseLoginPhoneEmailActivity its Retrofit. injectMembers gets one from the provider and
 * passes it to injectRetrofit, which writes the activity's package-visible retrofit field.
 */
package com.renvotix.riaauth.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseLoginPhoneEmailActivity_MembersInjector implements MembersInjector<BaseLoginPhoneEmailActivity> {
  private final Provider<Retrofit> retrofitProvider;

  public BaseLoginPhoneEmailActivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(BaseLoginPhoneEmailActivity instance) {
    // Runs inside onCreate's inject call, before onCreate builds the RiaAuthRepository from that
    // field.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(BaseLoginPhoneEmailActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
