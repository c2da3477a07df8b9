/*
 * Builds the networking part of the object graph. A Builder takes a NetworkModule and an
 * AppProvider, and the component wires the app Context and two interceptors into one OkHttpClient.
 * That client then backs a Retrofit instance and two Apollo GraphQL clients, while Gson is built
 * on its own. Every binding except Context is wrapped in DoubleCheck, so each is created at most
 * once per component, lazily on first request, with locking for concurrent callers.
 */
package com.renvotix.core_impl;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;
import com.google.gson.Gson;
import com.renvotix.core_api.mediators.AppProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetworkComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class NetworkComponentImpl implements NetworkComponent {
    private final NetworkComponentImpl networkComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<Interceptor> provideCustomHeadersInterceptorProvider;

    private Provider<Interceptor> provideSpecificTimeoutInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApolloClient> provideApolloClientProvider;

    private Provider<ApolloClient> provideApolloClientCommonApiProvider;

    private Provider<Gson> provideGsonProvider;

    private NetworkComponentImpl(NetworkModule networkModuleParam, AppProvider appProviderParam) {

      initialize(networkModuleParam, appProviderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam,
        final AppProvider appProviderParam) {
      // Setup follows the dependency order: Context, then the interceptors, then the client, then
      // its three consumers. Each factory captures the provider fields as they are at that moment,
      // so reordering these lines would hand a factory a null provider.
      this.provideContextProvider = new ProvideContextProvider(appProviderParam);
      this.provideCustomHeadersInterceptorProvider = DoubleCheck
          .provider(NetworkModule_ProvideCustomHeadersInterceptorFactory.create(networkModuleParam, provideContextProvider));
      this.provideSpecificTimeoutInterceptorProvider = DoubleCheck
          .provider(NetworkModule_ProvideSpecificTimeoutInterceptorFactory.create(networkModuleParam));
      // A single OkHttpClient combines the Context, the custom headers interceptor and the timeout
      // interceptor. Retrofit and both Apollo clients below all receive this same instance.
      this.provideOkHttpClientProvider = DoubleCheck
          .provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideContextProvider, provideCustomHeadersInterceptorProvider, provideSpecificTimeoutInterceptorProvider));
      this.provideRetrofitProvider = DoubleCheck
          .provider(NetworkModule_Companion_ProvideRetrofitFactory.create(provideOkHttpClientProvider));
      // Two separate Apollo clients are built from the same OkHttpClient. provideApolloDomApi
      // returns this one, and provideApolloCommonApi returns the one below.
      this.provideApolloClientProvider = DoubleCheck
          .provider(NetworkModule_Companion_ProvideApolloClientFactory.create(provideOkHttpClientProvider));
      this.provideApolloClientCommonApiProvider = DoubleCheck
          .provider(NetworkModule_Companion_ProvideApolloClientCommonApiFactory.create(provideOkHttpClientProvider));
      // Gson depends on nothing else in the graph, so it can be created without the client ever
      // being built.
      this.provideGsonProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideGsonFactory.create());
    }

    @Override
    public Retrofit provideRetrofit() {
      return provideRetrofitProvider.get();
    }

    @Override
    public ApolloClient provideApolloDomApi() {
      return provideApolloClientProvider.get();
    }

    @Override
    public ApolloClient provideApolloCommonApi() {
      return provideApolloClientCommonApiProvider.get();
    }

    @Override
    public Gson provideGson() {
      return provideGsonProvider.get();
    }

    private static final class ProvideContextProvider implements Provider<Context> {
      private final AppProvider appProvider;

      ProvideContextProvider(AppProvider appProviderParam) {
        this.appProvider = appProviderParam;
      }

      @Override
      public Context get() {
        // Nothing is cached here. A null Context from the AppProvider throws NullPointerException
        // when the headers interceptor or the client is first built.
        return Preconditions.checkNotNullFromComponent(appProvider.provideContext());
      }
    }
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private AppProvider appProvider;

    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModuleParam) {
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    public Builder appProvider(AppProvider appProviderParam) {
      this.appProvider = Preconditions.checkNotNull(appProviderParam);
      return this;
    }

    /**
     * Unlike the database builder, no default module is made here. Both networkModule and
     * appProvider must be set, or build throws IllegalStateException.
     */
    public NetworkComponent build() {
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      return new NetworkComponentImpl(networkModule, appProvider);
    }
  }
}
