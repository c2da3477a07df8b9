package com.renvotix.dom.newbuild_realty_v2.di

import dagger.Module

/**
 * Retrofit and the Apollo client come from ProvidersFacade, so this module binds nothing itself.
 */
@Module
class HttpClientModule
