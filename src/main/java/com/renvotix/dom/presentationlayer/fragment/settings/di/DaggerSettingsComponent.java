package com.renvotix.dom.presentationlayer.fragment.settings.di;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.bottombar.BottomBadgeUseCase;
import com.renvotix.dom.bottombar.BottomNavViewModel_MembersInjector;
import com.renvotix.dom.datalayer.di.ApplicationModule;
import com.renvotix.dom.datalayer.di.ApplicationModule_ProvideApplicationFactory;
import com.renvotix.dom.datalayer.di.NetworkServiceModule;
import com.renvotix.dom.datalayer.di.NetworkServiceModule_ProvideRestApiFactory;
import com.renvotix.dom.datalayer.di.PreferencesModule;
import com.renvotix.dom.datalayer.di.PreferencesModule_ChatPreferencesManagerFactory;
import com.renvotix.dom.datalayer.di.PreferencesModule_DefaultPreferenceManagerFactory;
import com.renvotix.dom.datalayer.di.PreferencesModule_DefaultSharedPreferencesFactory;
import com.renvotix.dom.datalayer.di.PreferencesModule_LangSharedPreferencesFactory;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;
import com.renvotix.dom.presentationlayer.fragment.settings.SettingsFragment;
import com.renvotix.dom.presentationlayer.fragment.settings.SettingsFragment_MembersInjector;
import com.renvotix.dom.presentationlayer.fragment.settings.SettingsViewModel;
import com.renvotix.dom.presentationlayer.fragment.settings.SettingsViewModel_Factory;
import com.renvotix.dom.presentationlayer.fragment.settings.SettingsViewModel_MembersInjector;
import com.renvotix.riachat.ChatPreferencesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerSettingsComponent {
  private DaggerSettingsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private PreferencesModule preferencesModule;

    private NetworkServiceModule networkServiceModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder networkServiceModule(NetworkServiceModule networkServiceModule) {
      this.networkServiceModule = Preconditions.checkNotNull(networkServiceModule);
      return this;
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public SettingsComponent build() {
      // ApplicationModule has no default constructor, so it must be given; the other modules are
      // created here when not set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (networkServiceModule == null) {
        this.networkServiceModule = new NetworkServiceModule();
      }
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new SettingsComponentImpl(applicationModule, preferencesModule, networkServiceModule, providersFacade);
    }
  }

  private static final class SettingsComponentImpl implements SettingsComponent {
    private final ProvidersFacade providersFacade;

    private final SettingsComponentImpl settingsComponentImpl = this;

    private Provider<Application> provideApplicationProvider;

    private Provider<SharedPreferences> defaultSharedPreferencesProvider;

    private Provider<DefaultPreferenceManager> defaultPreferenceManagerProvider;

    private Provider<SharedPreferences> langSharedPreferencesProvider;

    private Provider<ChatPreferencesManager> chatPreferencesManagerProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApiEndpoint> provideRestApiProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private SettingsComponentImpl(ApplicationModule applicationModuleParam,
        PreferencesModule preferencesModuleParam, NetworkServiceModule networkServiceModuleParam,
        ProvidersFacade providersFacadeParam) {
      this.providersFacade = providersFacadeParam;
      initialize(applicationModuleParam, preferencesModuleParam, networkServiceModuleParam, providersFacadeParam);
    }

    private BottomBadgeUseCase bottomBadgeUseCase() {
      return new BottomBadgeUseCase(defaultPreferenceManagerProvider.get(), provideRestApiProvider.get());
    }

    private SettingsViewModel settingsViewModel() {
      return injectSettingsViewModel(SettingsViewModel_Factory.newInstance());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Only SettingsViewModel is registered, so the factory built from this map can supply no
      // other view model type.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SettingsViewModel.class, (Provider) settingsViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final PreferencesModule preferencesModuleParam,
        final NetworkServiceModule networkServiceModuleParam,
        final ProvidersFacade providersFacadeParam) {
      this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
      this.defaultSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_DefaultSharedPreferencesFactory.create(preferencesModuleParam, provideApplicationProvider));
      this.defaultPreferenceManagerProvider = DoubleCheck.provider(PreferencesModule_DefaultPreferenceManagerFactory.create(preferencesModuleParam, provideApplicationProvider, defaultSharedPreferencesProvider));
      this.langSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_LangSharedPreferencesFactory.create(preferencesModuleParam, provideApplicationProvider));
      this.chatPreferencesManagerProvider = DoubleCheck.provider(PreferencesModule_ChatPreferencesManagerFactory.create(preferencesModuleParam, provideApplicationProvider, defaultSharedPreferencesProvider, langSharedPreferencesProvider));
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.provideRestApiProvider = DoubleCheck.provider(NetworkServiceModule_ProvideRestApiFactory.create(networkServiceModuleParam, provideRetrofitProvider));
      this.settingsViewModelProvider = new SwitchingProvider<>(settingsComponentImpl, 0);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectChatPreferencesManager(instance, chatPreferencesManagerProvider.get());
      SettingsFragment_MembersInjector.injectActiveHistoryDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.activeHistoryDao()));
      SettingsFragment_MembersInjector.injectHistoryDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.historyDao()));
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
      BottomNavViewModel_MembersInjector.injectPreferenceManager(instance, defaultPreferenceManagerProvider.get());
      BottomNavViewModel_MembersInjector.injectUseCase(instance, bottomBadgeUseCase());
      SettingsViewModel_MembersInjector.injectApiEndpoint(instance, provideRestApiProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SettingsComponentImpl settingsComponentImpl;

      private final int id;

      SwitchingProvider(SettingsComponentImpl settingsComponentImpl, int id) {
        this.settingsComponentImpl = settingsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.renvotix.dom.presentationlayer.fragment.settings.SettingsViewModel
          return (T) settingsComponentImpl.settingsViewModel();

          default: throw new AssertionError(id);
        }
      }
    }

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
  }
}
