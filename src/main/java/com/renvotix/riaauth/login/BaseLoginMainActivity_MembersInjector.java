/*
 * Gives a BaseLoginMainActivity its Retrofit. injectMembers asks the provider for a Retrofit and
 * hands it to injectRetrofit, which writes it into the activity's package-visible field.
 */
package com.renvotix.riaauth.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseLoginMainActivity_MembersInjector implements MembersInjector<BaseLoginMainActivity> {
  private final Provider<Retrofit> retrofitProvider;

  public BaseLoginMainActivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(BaseLoginMainActivity instance) {
    // The provider is asked again on each injectMembers call, so each injected activity gets the
    // provider's current Retrofit.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(BaseLoginMainActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
