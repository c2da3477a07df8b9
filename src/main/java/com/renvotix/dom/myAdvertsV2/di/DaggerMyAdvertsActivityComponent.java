/*
 * Wires the my-adverts screens to shared services from a ProvidersFacade. The Builder requires a
 * facade and creates the network module itself. The component then builds, in order, a Retrofit
 * provider backed by the facade, a memoized ApiEndpoint provider built from it, and two view model
 * factories that share that endpoint. Injecting an inspect activity hands it a fresh
 * ViewModelFactory keyed by view model class, while MyAdvertsActivity receives the facade's
 * mediator.
 */
package com.renvotix.dom.myAdvertsV2.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.datalayer.di.NetworkServiceModule;
import com.renvotix.dom.datalayer.di.NetworkServiceModule_ProvideRestApiFactory;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.myAdvertsV2.InspectMyAdvertActivity;
import com.renvotix.dom.myAdvertsV2.InspectMyAdvertActivity_MembersInjector;
import com.renvotix.dom.myAdvertsV2.InspectViewModel;
import com.renvotix.dom.myAdvertsV2.InspectViewModel_Factory;
import com.renvotix.dom.myAdvertsV2.MyAdvertsActivity;
import com.renvotix.dom.myAdvertsV2.MyAdvertsActivity_MembersInjector;
import com.renvotix.dom.myAdvertsV2.VideoInspectMyAdvertActivity;
import com.renvotix.dom.myAdvertsV2.VideoInspectMyAdvertActivity_MembersInjector;
import com.renvotix.dom.myAdvertsV2.VideoInspectViewModel;
import com.renvotix.dom.myAdvertsV2.VideoInspectViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMyAdvertsActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No setter assigns this field, so build always creates a new module.
     */
    private NetworkServiceModule networkServiceModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // A null facade fails here with NullPointerException, before build is reached.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public MyAdvertsActivityComponent build() {
      if(networkServiceModule == null) {
        this.networkServiceModule = new NetworkServiceModule();
      }
      // Throws IllegalStateException if providersFacade was never called.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new MyAdvertsActivityComponentImpl(networkServiceModule, providersFacade);
    }
  }

  private static final class MyAdvertsActivityComponentImpl implements MyAdvertsActivityComponent {
    private final ProvidersFacade providersFacade;

    private final MyAdvertsActivityComponentImpl myAdvertsActivityComponentImpl = this;

    private Provider<InspectViewModel> inspectViewModelProvider;

    private Provider<VideoInspectViewModel> videoInspectViewModelProvider;

    private Provider<ApiEndpoint> provideRestApiProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private MyAdvertsActivityComponentImpl(NetworkServiceModule networkServiceModuleParam, ProvidersFacade providersFacadeParam) {
      this.providersFacade = providersFacadeParam;
      initialize(networkServiceModuleParam, providersFacadeParam);

    }

    /**
     * Not memoized: each get() asks the facade again and rejects a null result. Because the
     * memoized ApiEndpoint provider is its only user, the facade is asked at most once per
     * component.
     */
    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit());
      }
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Raw Provider casts let the specific view model providers fit the Provider<ViewModel> value
      // type. A new map is built on every call.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(InspectViewModel.class, ((Provider) inspectViewModelProvider), VideoInspectViewModel.class, ((Provider) videoInspectViewModelProvider));
    }

    /**
     * Each injected activity gets its own factory object, but the providers inside belong to the
     * component, so the endpoint stays shared.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: each create call captures the provider assigned just before it, so moving a
     * line up would pass a null provider into the next factory.
     */
    private void initialize(final NetworkServiceModule networkServiceModuleParam,
        final ProvidersFacade providersFacadeParam) {
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      // DoubleCheck makes one ApiEndpoint per component instance, built on first use and reused by
      // both view models.
      this.provideRestApiProvider = DoubleCheck.provider(NetworkServiceModule_ProvideRestApiFactory.create(networkServiceModuleParam, provideRetrofitProvider));
      this.inspectViewModelProvider = InspectViewModel_Factory.create(provideRestApiProvider);
      this.videoInspectViewModelProvider = VideoInspectViewModel_Factory.create(provideRestApiProvider);
    }

    @Override
    public void inject(MyAdvertsActivity myAdvertsActivity) {
      injectMyAdvertsActivity(myAdvertsActivity);
    }

    @Override
    public void inject(InspectMyAdvertActivity activity) {
      injectInspectMyAdvertActivity(activity);
    }

    @Override
    public void inject(VideoInspectMyAdvertActivity activity) {
      injectVideoInspectMyAdvertActivity(activity);
    }

    private MyAdvertsActivity injectMyAdvertsActivity(MyAdvertsActivity instance) {
      // The mediator is read from the facade at each injection and must not be null.
      MyAdvertsActivity_MembersInjector.injectMyAdvertsMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideMyAdvertsMediator()));
      return instance;
    }

    private InspectMyAdvertActivity injectInspectMyAdvertActivity(InspectMyAdvertActivity instance) {
      InspectMyAdvertActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private VideoInspectMyAdvertActivity injectVideoInspectMyAdvertActivity(
        VideoInspectMyAdvertActivity instance) {
      VideoInspectMyAdvertActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
