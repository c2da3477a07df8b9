/*
 * Sets the retrofit field of a BaseDiiaActivity, either from a held Provider or through the static
 * injectRetrofit.
 */
package com.renvotix.riaauth.diia;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseDiiaActivity_MembersInjector implements MembersInjector<BaseDiiaActivity> {
  private final Provider<Retrofit> retrofitProvider;

  public BaseDiiaActivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(BaseDiiaActivity instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(BaseDiiaActivity instance, Retrofit retrofit) {
    // This is a direct field write, so the field must stay accessible from this package.
    instance.retrofit = retrofit;
  }
}
