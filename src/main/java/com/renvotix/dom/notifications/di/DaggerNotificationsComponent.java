/*
 * Builds the notifications dependency graph. Builder collects a ProvidersFacade, supplies a
 * default NotificationsRepositoryModule and creates NotificationsComponentImpl. The impl feeds
 * Retrofit from the facade into one cached NotificationsRepository, which both view model
 * providers share, and puts those providers in a map keyed by class. Each inject call wraps that
 * map in a new ViewModelFactory and hands it to the activity.
 */
package com.renvotix.dom.notifications.di;

import androidx.lifecycle.ViewModel;

import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.notifications.data.repository.NotificationsRepository;
import com.renvotix.dom.notifications.logic.viewmodel.NotificationDetailViewModel;
import com.renvotix.dom.notifications.logic.viewmodel.NotificationDetailViewModel_Factory;
import com.renvotix.dom.notifications.logic.viewmodel.NotificationsListViewModel;
import com.renvotix.dom.notifications.logic.viewmodel.NotificationsListViewModel_Factory;
import com.renvotix.dom.notifications.ui.activity.BaseNotificationsListActivity;
import com.renvotix.dom.notifications.ui.activity.BaseNotificationsListActivity_MembersInjector;
import com.renvotix.dom.notifications.ui.activity.NotificationDetailActivity;
import com.renvotix.dom.notifications.ui.activity.NotificationDetailActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class DaggerNotificationsComponent {
  /**
   * The only way in, because the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private static final class NotificationsComponentImpl implements NotificationsComponent {
    private final NotificationsComponentImpl notificationsComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the repository is created once per component and reused by both
     * view model providers.
     */
    private Provider<NotificationsRepository> provideRepositoryProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new view model.
     */
    private Provider<NotificationsListViewModel> notificationsListViewModelProvider;

    private Provider<NotificationDetailViewModel> notificationDetailViewModelProvider;

    private NotificationsComponentImpl(NotificationsRepositoryModule notificationsRepositoryModuleParam,
        ProvidersFacade providersFacadeParam) {

      // Only wires the providers; nothing is constructed until a provider's get() is called.
      initialize(notificationsRepositoryModuleParam, providersFacadeParam);

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Holds exactly two entries, and a view model not listed here has no provider in the map.
      // The raw Provider casts let the typed providers sit in a Provider<ViewModel> map.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
          .put(NotificationsListViewModel.class, (Provider) notificationsListViewModelProvider)
          .put(NotificationDetailViewModel.class, (Provider) notificationDetailViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      // Creates a new map and factory on every call, so each injected activity gets its own
      // factory, all backed by the same providers.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationsRepositoryModule notificationsRepositoryModuleParam,
        final ProvidersFacade providersFacadeParam) {
      // The order matters: the Retrofit provider must exist before the repository factory captures
      // it, and the repository provider before the two view model factories capture it.
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.provideRepositoryProvider = DoubleCheck.provider(NotificationsRepositoryModule_ProvideRepositoryFactory.create(notificationsRepositoryModuleParam, provideRetrofitProvider));
      this.notificationsListViewModelProvider = NotificationsListViewModel_Factory.create(provideRepositoryProvider);
      this.notificationDetailViewModelProvider = NotificationDetailViewModel_Factory.create(provideRepositoryProvider);
    }

    @Override
    public void inject(BaseNotificationsListActivity activity) {
      injectBaseNotificationsListActivity(activity);
    }

    @Override
    public void inject(NotificationDetailActivity activity) {
      injectNotificationDetailActivity(activity);
    }

    private BaseNotificationsListActivity injectBaseNotificationsListActivity(
        BaseNotificationsListActivity instance) {
      BaseNotificationsListActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private NotificationDetailActivity injectNotificationDetailActivity(
        NotificationDetailActivity instance) {
      NotificationDetailActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private static final class ProvideRetrofitProvider implements Provider<Retrofit> {
      private final ProvidersFacade providersFacade;

      ProvideRetrofitProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public Retrofit get() {
        // Throws NullPointerException if the facade returns null, so a missing Retrofit fails when
        // the repository is first built.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit());
      }
    }
  }

  @SuppressWarnings("all")
  public static final class Builder {
    private NotificationsRepositoryModule notificationsRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // Rejects null at once with a NullPointerException.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public NotificationsComponent build() {
      // The Builder has no setter for the module, so this default instance is always the one used.
      if (notificationsRepositoryModule == null) {
        this.notificationsRepositoryModule = new NotificationsRepositoryModule();
      }
      // Throws IllegalStateException if providersFacade was never called.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new NotificationsComponentImpl(notificationsRepositoryModule, providersFacade);
    }
  }
}
