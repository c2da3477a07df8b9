/*
 * Dagger members injector for BaseRegistrationActivity. injectMembers asks the provider for a
 * Retrofit at call time and assigns it to the activity's retrofit field through injectRetrofit,
 * which can also be called directly with an existing instance.
 */
package com.renvotix.riaauth.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseRegistrationActivity_MembersInjector implements MembersInjector<BaseRegistrationActivity> {
    private final Provider<Retrofit> retrofitProvider;

    public BaseRegistrationActivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(BaseRegistrationActivity instance) {
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectRetrofit(BaseRegistrationActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
