package com.renvotix.riaauth.registration;

import dagger.MembersInjector;

import retrofit2.Retrofit;

public final class BaseRegistrationActivity_MembersInjector implements MembersInjector<BaseRegistrationActivity> {

    public static void injectRetrofit(BaseRegistrationActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
