/*
 * Wires the newbuild support screen with Dagger. The Builder needs only a ProvidersFacade. The
 * component wraps the facade's Retrofit and Apollo clients in providers and passes them straight
 * to the support view model's factory, with no repository or module in between. inject gives
 * NewbuildSupportActivity a ViewModelFactory that maps NewbuildSupportViewModel.class to that
 * provider.
 */
package com.renvotix.dom.newbuild_realty_v2.di;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.newbuild_realty_v2.presentation.support.NewbuildSupportActivity;
import com.renvotix.dom.newbuild_realty_v2.presentation.support.NewbuildSupportActivity_MembersInjector;
import com.renvotix.dom.newbuild_realty_v2.presentation.support.NewbuildSupportViewModel;
import com.renvotix.dom.newbuild_realty_v2.presentation.support.NewbuildSupportViewModel_Factory;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSupportComponent {
  public static Builder builder() {
    return new Builder();
  }

  // Every provider here is created once in initialize; none is wrapped in DoubleCheck, so each get
  // goes back to the facade or the view model factory.
  private static final class SupportComponentImpl implements SupportComponent {
    private final SupportComponentImpl supportComponentImpl = this;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    /**
     * Gets the Retrofit and Apollo providers themselves, not their values, so the facade is asked
     * only when a view model is actually created.
     */
    private Provider<NewbuildSupportViewModel> newbuildSupportViewModelProvider;

    private SupportComponentImpl(ProvidersFacade providersFacadeParam) {

      initialize(providersFacadeParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw cast bridges generic invariance, because Provider<NewbuildSupportViewModel> cannot
      // be assigned to Provider<ViewModel>. The map holds this single view model class.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NewbuildSupportViewModel.class, ((Provider) newbuildSupportViewModelProvider));
    }

    private ViewModelFactory viewModelFactory() {
      // A new factory on each call, wrapping the shared view model provider.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProvidersFacade providersFacadeParam) {
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      // The client providers must be assigned first, since create captures the field values as
      // they stand at this point.
      this.newbuildSupportViewModelProvider = NewbuildSupportViewModel_Factory.create(provideRetrofitProvider, provideApolloDomApiProvider);
    }

    @Override
    public void inject(NewbuildSupportActivity newbuildSupportActivity) {
      injectNewbuildSupportActivity(newbuildSupportActivity);
    }

    private NewbuildSupportActivity injectNewbuildSupportActivity(
        NewbuildSupportActivity instance) {
      // The view model factory is the only member injected; the activity gets nothing else from
      // this component.
      NewbuildSupportActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacadeParam) {
        this.providersFacade = providersFacadeParam;
      }

      @Override
      public Retrofit get() {
        // Throws NullPointerException if the facade returns null for Retrofit; the Apollo provider
        // below does the same for its client.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit());
      }
    }

    private static final class ProvideApolloDomApiProvider implements Provider<ApolloClient> {
      private final ProvidersFacade providersFacade;

      ProvideApolloDomApiProvider(ProvidersFacade providersFacadeParam) {
        this.providersFacade = providersFacadeParam;
      }

      @Override
      public ApolloClient get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi());
      }
    }
  }

  public static final class Builder {
    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacadeParam) {
      this.providersFacade = Preconditions.checkNotNull(providersFacadeParam);
      return this;
    }

    public SupportComponent build() {
      // Throws IllegalStateException if providersFacade was never set; a null argument is rejected
      // earlier by checkNotNull in the setter.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new SupportComponentImpl(providersFacade);
    }
  }
}
