/*
 * Builds the object graph behind RiaApplicationComponent and fills the injectable members of
 * activities, fragments, view models and services on request. Callers go through builder(), supply
 * the required modules and the ProvidersFacade, and call build(), which passes everything to
 * RiaApplicationComponentImpl; its initialize method wires a fixed chain of providers, most
 * wrapped in DoubleCheck so each yields one shared instance for the life of the component. Feature
 * screens get their own nested component through a plus method; each nested component keeps a
 * reference to the root, reuses the root's provider fields and adds a few providers of its own,
 * cached per nested instance. Objects owned outside this graph, such as Retrofit, the DAOs, the
 * API clients, Gson and the mediators, are read from ProvidersFacade when needed, and a null
 * answer aborts injection with NullPointerException.
 */
package com.renvotix.dom;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.CacheDao;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.dom.bottombar.BottomBadgeUseCase;
import com.renvotix.dom.bottombar.BottomNavViewModel;
import com.renvotix.dom.bottombar.BottomNavViewModel_MembersInjector;
import com.renvotix.dom.core.view.BaseFragment_MembersInjector;
import com.renvotix.dom.dataProviders.CookieValueProvider;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.dataProviders.DomDataProvider_MembersInjector;
import com.renvotix.dom.dataProviders.NotificationDataProvider;
import com.renvotix.dom.datalayer.di.ApplicationModule;
import com.renvotix.dom.datalayer.di.ApplicationModule_ProvideApplicationFactory;
import com.renvotix.dom.datalayer.di.DomDataProviderModule;
import com.renvotix.dom.datalayer.di.DomDataProviderModule_CookieValueProviderFactory;
import com.renvotix.dom.datalayer.di.DomDataProviderModule_DomDataProviderFactory;
import com.renvotix.dom.datalayer.di.DomDataProviderModule_NotificationDataProviderFactory;
import com.renvotix.dom.datalayer.di.NetworkServiceModule;
import com.renvotix.dom.datalayer.di.NetworkServiceModule_ProvideRestApiFactory;
import com.renvotix.dom.datalayer.di.PreferencesModule;
import com.renvotix.dom.datalayer.di.PreferencesModule_ChatPreferencesManagerFactory;
import com.renvotix.dom.datalayer.di.PreferencesModule_DefaultPreferenceManagerFactory;
import com.renvotix.dom.datalayer.di.PreferencesModule_DefaultSharedPreferencesFactory;
import com.renvotix.dom.datalayer.di.PreferencesModule_LangSharedPreferencesFactory;
import com.renvotix.dom.datalayer.di.RepositoryModule;
import com.renvotix.dom.datalayer.di.RepositoryModule_ChatRepositoryFactory;
import com.renvotix.dom.datalayer.di.RepositoryModule_NotificationSettingsRepositoryFactory;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;
import com.renvotix.dom.datalayer.usecase.CacheUseCase;
import com.renvotix.dom.domainlayer.global.repositories.NotificationSettingsRepository;
import com.renvotix.dom.domainlayer.interactor.AdvertDuplicatesInteractor;
import com.renvotix.dom.domainlayer.interactor.notificationsettings.NotificationSettingsInteractor;
import com.renvotix.dom.favourites.FavouritesActivity;
import com.renvotix.dom.favourites.FavouritesActivity_MembersInjector;
import com.renvotix.dom.favourites.subscriptions.di.SubscriptionsPageComponent;
import com.renvotix.dom.favourites.subscriptions.di.SubscriptionsPageRepositoryModule;
import com.renvotix.dom.favourites.subscriptions.di.SubscriptionsPageRepositoryModule_ProvideRepositoryFactory;
import com.renvotix.dom.favourites.subscriptions.presentation.view.SubscriptionsFragment;
import com.renvotix.dom.favourites.subscriptions.presentation.view.SubscriptionsFragment_MembersInjector;
import com.renvotix.dom.favourites.subscriptions.repository.SubscriptionsRepository;
import com.renvotix.dom.favourites.subscriptions.viewmodel.SubscribeViewModel;
import com.renvotix.dom.login.DiiaActivity;
import com.renvotix.dom.login.DiiaActivity_MembersInjector;
import com.renvotix.dom.login.LoginMainActivity;
import com.renvotix.dom.login.LoginMainActivity_MembersInjector;
import com.renvotix.dom.login.LoginPhoneEmailActivity;
import com.renvotix.dom.login.LoginPhoneEmailActivity_MembersInjector;
import com.renvotix.dom.maps.ViewNewbuildOnMapFragment;
import com.renvotix.dom.maps.ViewNewbuildOnMapFragment_MembersInjector;
import com.renvotix.dom.maps.googleMap.MapActivityNewBuilds;
import com.renvotix.dom.maps.googleMap.MapActivityNewBuilds_MembersInjector;
import com.renvotix.dom.maps.googleMap.MapSelectedSearchActivity;
import com.renvotix.dom.maps.googleMap.MapSelectedSearchActivityV2;
import com.renvotix.dom.maps.googleMap.MapSelectedSearchActivityV2_MembersInjector;
import com.renvotix.dom.maps.googleMap.MapSelectedSearchActivity_MembersInjector;
import com.renvotix.dom.maps.mapbox.MapboxMapFragment;
import com.renvotix.dom.maps.mapbox.MapboxMapFragment_MembersInjector;
import com.renvotix.dom.maps.viewAdvertOnMap.ViewAdvertOnMapFragment;
import com.renvotix.dom.maps.viewAdvertOnMap.ViewAdvertOnMapFragment_MembersInjector;
import com.renvotix.dom.notifications.NotificationViewActivity;
import com.renvotix.dom.notifications.NotificationViewActivity_MembersInjector;
import com.renvotix.dom.notifications.NotificationsActivity;
import com.renvotix.dom.notifications.NotificationsActivity_MembersInjector;
import com.renvotix.dom.notifications.data.NotificationGateway;
import com.renvotix.dom.notifications.di.NotificationModule;
import com.renvotix.dom.notifications.di.NotificationModule_NotificationGatewayFactory;
import com.renvotix.dom.notifications.di.NotificationModule_NotificationsPresenterFactory;
import com.renvotix.dom.notifications.di.NotificationSubcomponent;
import com.renvotix.dom.notifications.di.NotificationViewModule;
import com.renvotix.dom.notifications.di.NotificationViewModule_NotificationGatewayFactory;
import com.renvotix.dom.notifications.di.NotificationViewModule_NotificationViewPresenterFactory;
import com.renvotix.dom.notifications.di.NotificationViewSubcomponent;
import com.renvotix.dom.notifications.presentation.presenter.NotificationViewPresenter;
import com.renvotix.dom.notifications.presentation.presenter.NotificationsPresenter;
import com.renvotix.dom.presentationlayer.activity.appcomment.SendAppCommentUseCase;
import com.renvotix.dom.presentationlayer.activity.appcomment.SendAppCommentViewModel;
import com.renvotix.dom.presentationlayer.activity.appcomment.SendAppCommentViewModel_MembersInjector;
import com.renvotix.dom.presentationlayer.activity.searchResultNewbuild.SearchResultNewbuildActivity;
import com.renvotix.dom.presentationlayer.activity.searchResultNewbuild.SearchResultNewbuildActivity_MembersInjector;
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.SearchResultSecondaryRealtyActivityViewModel;
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.SearchResultSecondaryRealtyActivityViewModel_MembersInjector;
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.SearchResultSecondaryRealtyV2Activity;
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.SearchResultSecondaryRealtyV2Activity_MembersInjector;
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.SearchResultSecondaryRealtyV3Activity;
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.SearchResultSecondaryRealtyV3Activity_MembersInjector;
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.di.AdvertDuplicatesComponent;
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.di.AdvertDuplicatesModule;
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.di.AdvertDuplicatesModule_AdvertDuplicatesInteractorFactory;
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.di.AdvertDuplicatesModule_AdvertDuplicatesPresenterFactory;
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.presenter.AdvertDuplicatesPresenter;
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view.AdvertDuplicatesFragment;
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view.AdvertDuplicatesFragment_MembersInjector;
import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di.AdvertDetailsModule;
import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di.AdvertDetailsModule_AdvertDetailsPresenterFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di.AdvertDetailsModule_AdvertInfoMapperFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di.AdvertDetailsModule_ChatInteractorFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di.AdvertDetailsSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.view.AdvertDetailsFragment;
import com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.AnsweringMachineChatFragmentDom;
import com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.di.AnsweringMachineChatModule;
import com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.di.AnsweringMachineChatModule_ChatPresenterFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.di.AnsweringMachineChatSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.ChatButtonExplanationFragment;
import com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.di.ChatButtonExplanationModule;
import com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.di.ChatButtonExplanationModule_ChatButtonExplanationPresenterFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.di.ChatButtonExplanationSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di.ChatListModule;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di.ChatListModule_ChatInteractorFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di.ChatListModule_ChatListMapperFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di.ChatListModule_ChatPresenterFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di.ChatListSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.presenter.ChatListPresenter;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.view.ChatListFragment;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di.ChatMessagesModule;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di.ChatMessagesModule_ChatInteractorFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di.ChatMessagesModule_ChatMessagesMapperFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di.ChatMessagesModule_ChatPresenterFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di.ChatMessagesSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.presenter.ChatMessagesPresenter;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.view.ChatMessagesFragment;
import com.renvotix.dom.presentationlayer.fragment.chat.complaint.di.ComplaintModule;
import com.renvotix.dom.presentationlayer.fragment.chat.complaint.di.ComplaintModule_ChatPresenterFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.complaint.di.ComplaintSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.feedback.di.ChatFeedbackModule;
import com.renvotix.dom.presentationlayer.fragment.chat.feedback.di.ChatFeedbackModule_ChatPresenterFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.feedback.di.ChatFeedbackSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.setting.SettingChatFragmentDom;
import com.renvotix.dom.presentationlayer.fragment.chat.setting.di.SettingChatModule;
import com.renvotix.dom.presentationlayer.fragment.chat.setting.di.SettingChatModule_ChatPresenterFactory;
import com.renvotix.dom.presentationlayer.fragment.chat.setting.di.SettingChatSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.di.MegaPhotoModule;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.di.MegaPhotoModule_ProvidesMegaPhotoPresenterFactory;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.di.MegaPhotoSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.presenter.MegaPhotoPresenter;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.view.MegaPhotoFragment;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.view.MegaPhotoFragmentDesignV2;
import com.renvotix.dom.presentationlayer.fragment.menu.MenuViewModel;
import com.renvotix.dom.presentationlayer.fragment.menu.MenuViewModel_MembersInjector;
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.di.NotificationSettingsModule;
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.di.NotificationSettingsModule_NotificationSettingsInteractorFactory;
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.di.NotificationSettingsSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.view.NotificationSettingsFragment;
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.view.NotificationSettingsFragment_MembersInjector;
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.viewmodel.NotificationSettingsViewModel;
import com.renvotix.dom.services.MyFirebaseMessagingService;
import com.renvotix.dom.services.MyFirebaseMessagingService_MembersInjector;
import com.renvotix.riaauth.diia.BaseDiiaActivity_MembersInjector;
import com.renvotix.riaauth.login.BaseLoginMainActivity_MembersInjector;
import com.renvotix.riaauth.login.BaseLoginPhoneEmailActivity_MembersInjector;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.core.CoreFragment_MembersInjector;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.repository.ChatRepository;
import com.renvotix.riachat.ui.advertdetails.mapper.BaseAdvertDetailsMapper;
import com.renvotix.riachat.ui.advertdetails.presenter.BaseAdvertDetailsPresenter;
import com.renvotix.riachat.ui.chat.mapper.BaseChatMessagesMapper;
import com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter;
import com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter;
import com.renvotix.riachat.ui.chat_feedback.view.ChatFeedbackFragment;
import com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter;
import com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter;
import com.renvotix.riachat.ui.chatlist.mapper.BaseChatListMapper;
import com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter;
import com.renvotix.riachat.ui.complaint_chat.view.ComplaintChatFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Silences unchecked and rawtypes warnings for the outer class and every nested class at once, so
 * the provider wiring below compiles without those warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRiaApplicationComponent {
  // Each call returns a new, empty Builder, so two builders produce two independent graphs, each
  // with its own DoubleCheck singletons.
  public static RiaApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Collects modules and the facade before construction. Every setter rejects null at once through
  // Preconditions.checkNotNull, which throws NullPointerException, and returns this for chaining;
  // calling a setter twice keeps the last value.
  private static final class Builder implements RiaApplicationComponent.Builder {
    /**
     * Required: build() throws IllegalStateException if this is still null.
     */
    private ApplicationModule applicationModule;

    /**
     * Required; it is the source of every object the graph does not build itself, including
     * Retrofit, Gson, the DAOs and the API clients.
     */
    private ProvidersFacade providersFacade;

    /**
     * Required; it drives DomDataProvider creation and, through that, the cookie value and
     * notification data providers.
     */
    private DomDataProviderModule domDataProviderModule;

    /**
     * This and the next two modules are optional: build() creates a default instance of each one
     * left null.
     */
    private RepositoryModule repositoryModule;

    private PreferencesModule preferencesModule;

    private NetworkServiceModule networkServiceModule;

    @Override
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    @Override
    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    @Override
    public Builder domDataProviderModule(DomDataProviderModule domDataProviderModule) {
      this.domDataProviderModule = Preconditions.checkNotNull(domDataProviderModule);
      return this;
    }

    @Override
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Override
    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    @Override
    public Builder networkServiceModule(NetworkServiceModule networkServiceModule) {
      this.networkServiceModule = Preconditions.checkNotNull(networkServiceModule);
      return this;
    }

    @Override
    public RiaApplicationComponent build() {
      // These three calls throw IllegalStateException naming the missing class, so no component is
      // built without the application module, the facade or the data-provider module. Unlike the
      // three modules below, build() has no default for them.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      Preconditions.checkBuilderRequirement(domDataProviderModule, DomDataProviderModule.class);
      // Modules that can be made with no arguments are created here on demand; for example
      // builder().applicationModule(a).providersFacade(f).domDataProviderModule(d).build() still
      // wires a default RepositoryModule, PreferencesModule and NetworkServiceModule.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (networkServiceModule == null) {
        this.networkServiceModule = new NetworkServiceModule();
      }
      // Argument order follows the RiaApplicationComponentImpl constructor rather than the setter
      // order: the facade moves to the end.
      return new RiaApplicationComponentImpl(applicationModule, domDataProviderModule, repositoryModule, preferencesModule, networkServiceModule, providersFacade);
    }
  }

  // Nested component for the subscriptions page, created by the root's no-argument plus(). It
  // makes its own SubscriptionsPageRepositoryModule instead of taking one from the caller, and
  // caches one repository per instance.
  private static final class SubscriptionsPageComponentImpl implements SubscriptionsPageComponent {
    /**
     * Created in the constructor, so every SubscriptionsPageComponentImpl has its own module
     * instance.
     */
    private final SubscriptionsPageRepositoryModule subscriptionsPageRepositoryModule;

    /**
     * Source of the shared DAO, DomDataProvider and Retrofit providers fed into the repository
     * factory.
     */
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final SubscriptionsPageComponentImpl subscriptionsPageComponentImpl = this;

    /**
     * Cached per instance of this nested component: every SubscriptionsFragment injected through
     * the same instance shares one SubscriptionsRepository.
     */
    private Provider<SubscriptionsRepository> provideRepositoryProvider;

    private SubscriptionsPageComponentImpl(RiaApplicationComponentImpl riaApplicationComponentImpl) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      // The module must exist before initialize() runs, because the repository factory captures
      // it; plus() takes no module, so it is created here.
      this.subscriptionsPageRepositoryModule = new SubscriptionsPageRepositoryModule();

      // Called last so both the root reference and the module are already set when the factory is
      // built.
      initialize();

    }

    /**
     * Returns a new view model on every call, wrapping the shared cached repository; two fragments
     * injected from one component get separate view models over the same repository.
     */
    private SubscribeViewModel subscribeViewModel() {
      return new SubscribeViewModel(provideRepositoryProvider.get());
    }

    private void initialize() {

      // Passes the root's provider objects, not their values, so the DAO, a DomDataProvider and
      // Retrofit are fetched only when the repository is first requested, and that single
      // repository is then reused by this component.
      this.provideRepositoryProvider = DoubleCheck.provider(SubscriptionsPageRepositoryModule_ProvideRepositoryFactory.create(subscriptionsPageRepositoryModule, riaApplicationComponentImpl.activeHistoryDaoProvider, riaApplicationComponentImpl.domDataProvider, riaApplicationComponentImpl.provideRetrofitProvider));
    }

    @Override
    public void inject(SubscriptionsFragment subscriptionsFragment) {
      injectSubscriptionsFragment(subscriptionsFragment);
    }

    private SubscriptionsFragment injectSubscriptionsFragment(SubscriptionsFragment instance) {
      // Each call builds another SubscribeViewModel, so re-injecting a recreated fragment gives it
      // a new view model but the same repository.
      SubscriptionsFragment_MembersInjector.injectSubscribeViewModel(instance, subscribeViewModel());
      return instance;
    }
  }

  // Nested component for the advert-duplicates fragment, created by plus(AdvertDuplicatesModule).
  // It caches one interactor and one presenter per instance, both built with the module the caller
  // passed in.
  private static final class AdvertDuplicatesComponentImpl implements AdvertDuplicatesComponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final AdvertDuplicatesComponentImpl advertDuplicatesComponentImpl = this;

    /**
     * Assigned inside the argument list of the presenter factory call in initialize, not on a line
     * of its own.
     */
    private Provider<AdvertDuplicatesInteractor> advertDuplicatesInteractorProvider;

    /**
     * Cached presenter handed to every AdvertDuplicatesFragment injected through this instance.
     */
    private Provider<AdvertDuplicatesPresenter> advertDuplicatesPresenterProvider;

    private AdvertDuplicatesComponentImpl(RiaApplicationComponentImpl riaApplicationComponentImpl,
        AdvertDuplicatesModule advertDuplicatesModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(advertDuplicatesModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AdvertDuplicatesModule advertDuplicatesModuleParam) {

      // The interactor provider is assigned inline as an argument, and Java evaluates arguments
      // before the call, so the field is set and the same cached interactor provider is captured
      // by the presenter factory. The interactor in turn reads the root's cached ApiEndpoint, so
      // it is created from the endpoint shared by the whole graph.
      this.advertDuplicatesPresenterProvider = DoubleCheck.provider(AdvertDuplicatesModule_AdvertDuplicatesPresenterFactory.create(advertDuplicatesModuleParam, advertDuplicatesInteractorProvider = DoubleCheck.provider(AdvertDuplicatesModule_AdvertDuplicatesInteractorFactory.create(advertDuplicatesModuleParam, riaApplicationComponentImpl.provideRestApiProvider))));
    }

    @Override
    public void inject(AdvertDuplicatesFragment advertDuplicatesFragment) {
      // Delegates to the helper that sets the presenter.
      injectAdvertDuplicatesFragment(advertDuplicatesFragment);
    }

    private AdvertDuplicatesFragment injectAdvertDuplicatesFragment(
        AdvertDuplicatesFragment instance) {
      // Hands over the cached presenter; a recreated fragment injected through the same component
      // receives the same presenter object as before.
      AdvertDuplicatesFragment_MembersInjector.injectPresenter(instance, advertDuplicatesPresenterProvider.get());
      return instance;
    }
  }

  // Nested component for the chat settings fragment; it holds one cached SettingChatPresenter
  // built from its module and the root's shared ChatPreferencesManager.
  private static final class SettingChatSubcomponentImpl implements SettingChatSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final SettingChatSubcomponentImpl settingChatSubcomponentImpl = this;

    /**
     * Cached per nested instance; a new plus(SettingChatModule) call yields a new presenter.
     */
    private Provider<SettingChatPresenter> chatPresenterProvider;

    private SettingChatSubcomponentImpl(RiaApplicationComponentImpl riaApplicationComponentImpl,
        SettingChatModule settingChatModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(settingChatModuleParam);

    }

    private void initialize(final SettingChatModule settingChatModuleParam) {

      // The presenter is created lazily on the first get and then reused for this component; the
      // ChatPreferencesManager it receives is the root's single cached instance.
      this.chatPresenterProvider = DoubleCheck.provider(SettingChatModule_ChatPresenterFactory.create(settingChatModuleParam, riaApplicationComponentImpl.chatPreferencesManagerProvider));
    }

    @Override
    public void inject(SettingChatFragmentDom settingChatFragmentDom) {
      // Delegates to the helper that sets the presenter.
      injectSettingChatFragmentDom(settingChatFragmentDom);
    }

    private SettingChatFragmentDom injectSettingChatFragmentDom(SettingChatFragmentDom instance) {
      // The presenter goes in through the CoreFragment injector, which accepts this fragment, so
      // it fills the member handled by that injector rather than one specific to
      // SettingChatFragmentDom.
      CoreFragment_MembersInjector.injectPresenter(instance, chatPresenterProvider.get());
      return instance;
    }
  }

  // Nested component for the complaint chat fragment, with the same shape as the settings one: one
  // module, one cached presenter, shared chat preferences from the root.
  private static final class ComplaintSubcomponentImpl implements ComplaintSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final ComplaintSubcomponentImpl complaintSubcomponentImpl = this;

    /**
     * One ComplaintChatPresenter per nested instance, created on first injection.
     */
    private Provider<ComplaintChatPresenter> chatPresenterProvider;

    private ComplaintSubcomponentImpl(RiaApplicationComponentImpl riaApplicationComponentImpl,
        ComplaintModule complaintModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(complaintModuleParam);

    }

    private void initialize(final ComplaintModule complaintModuleParam) {

      // Lazily builds the presenter from the module and the root's cached ChatPreferencesManager;
      // later gets return the same object.
      this.chatPresenterProvider = DoubleCheck.provider(ComplaintModule_ChatPresenterFactory.create(complaintModuleParam, riaApplicationComponentImpl.chatPreferencesManagerProvider));
    }

    @Override
    public void inject(ComplaintChatFragment complaintChatFragment) {
      // Delegates to the helper that sets the presenter.
      injectComplaintChatFragment(complaintChatFragment);
    }

    private ComplaintChatFragment injectComplaintChatFragment(ComplaintChatFragment instance) {
      // Uses the same CoreFragment injector as the other chat fragments, so the presenter field it
      // fills is the one that injector handles.
      CoreFragment_MembersInjector.injectPresenter(instance, chatPresenterProvider.get());
      return instance;
    }
  }

  // Nested component for the answering-machine chat fragment; it caches one
  // ChatAnsweringMachinePresenter per instance.
  private static final class AnsweringMachineChatSubcomponentImpl implements AnsweringMachineChatSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final AnsweringMachineChatSubcomponentImpl answeringMachineChatSubcomponentImpl = this;

    /**
     * Cached per nested instance, so every fragment injected through the same instance shares one
     * presenter.
     */
    private Provider<ChatAnsweringMachinePresenter> chatPresenterProvider;

    private AnsweringMachineChatSubcomponentImpl(
        RiaApplicationComponentImpl riaApplicationComponentImpl,
        AnsweringMachineChatModule answeringMachineChatModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(answeringMachineChatModuleParam);

    }

    private void initialize(final AnsweringMachineChatModule answeringMachineChatModuleParam) {

      // Built from the caller's module and the root's shared ChatPreferencesManager, created on
      // the first get.
      this.chatPresenterProvider = DoubleCheck.provider(AnsweringMachineChatModule_ChatPresenterFactory.create(answeringMachineChatModuleParam, riaApplicationComponentImpl.chatPreferencesManagerProvider));
    }

    @Override
    public void inject(AnsweringMachineChatFragmentDom answeringMachineChatFragmentDom) {
      // Delegates to the helper that sets the presenter.
      injectAnsweringMachineChatFragmentDom(answeringMachineChatFragmentDom);
    }

    private AnsweringMachineChatFragmentDom injectAnsweringMachineChatFragmentDom(
        AnsweringMachineChatFragmentDom instance) {
      // Sets the presenter through the CoreFragment injector, like the other chat fragments.
      CoreFragment_MembersInjector.injectPresenter(instance, chatPresenterProvider.get());
      return instance;
    }
  }

  // Nested component for the chat feedback fragment; it caches one ChatFeedbackPresenter per
  // instance.
  private static final class ChatFeedbackSubcomponentImpl implements ChatFeedbackSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final ChatFeedbackSubcomponentImpl chatFeedbackSubcomponentImpl = this;

    /**
     * Cached per nested instance; nothing here is shared across separate plus calls except the
     * root's chat preferences.
     */
    private Provider<ChatFeedbackPresenter> chatPresenterProvider;

    private ChatFeedbackSubcomponentImpl(RiaApplicationComponentImpl riaApplicationComponentImpl,
        ChatFeedbackModule chatFeedbackModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(chatFeedbackModuleParam);

    }

    private void initialize(final ChatFeedbackModule chatFeedbackModuleParam) {

      // Lazily creates the presenter from its module and the root's cached ChatPreferencesManager.
      this.chatPresenterProvider = DoubleCheck.provider(ChatFeedbackModule_ChatPresenterFactory.create(chatFeedbackModuleParam, riaApplicationComponentImpl.chatPreferencesManagerProvider));
    }

    @Override
    public void inject(ChatFeedbackFragment chatFeedbackFragment) {
      // Delegates to the helper that sets the presenter.
      injectChatFeedbackFragment(chatFeedbackFragment);
    }

    private ChatFeedbackFragment injectChatFeedbackFragment(ChatFeedbackFragment instance) {
      // Sets the presenter through the CoreFragment injector, like the other chat fragments.
      CoreFragment_MembersInjector.injectPresenter(instance, chatPresenterProvider.get());
      return instance;
    }
  }

  // Nested component serving two fragment types from one cached presenter; the presenter factory
  // needs only the module and nothing from the root's providers.
  private static final class MegaPhotoSubcomponentImpl implements MegaPhotoSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final MegaPhotoSubcomponentImpl megaPhotoSubcomponentImpl = this;

    /**
     * Cached per nested instance and shared by both fragment types it injects.
     */
    private Provider<MegaPhotoPresenter> providesMegaPhotoPresenterProvider;

    private MegaPhotoSubcomponentImpl(RiaApplicationComponentImpl riaApplicationComponentImpl,
        MegaPhotoModule megaPhotoModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(megaPhotoModuleParam);

    }

    private void initialize(final MegaPhotoModule megaPhotoModuleParam) {

      // Because this provider is cached, injecting both MegaPhotoFragment and
      // MegaPhotoFragmentDesignV2 through the same component instance hands them the very same
      // presenter object.
      this.providesMegaPhotoPresenterProvider = DoubleCheck.provider(MegaPhotoModule_ProvidesMegaPhotoPresenterFactory.create(megaPhotoModuleParam));
    }

    @Override
    public void inject(MegaPhotoFragment megaPhotoFragment) {
      // Entry point for the original fragment type.
      injectMegaPhotoFragment(megaPhotoFragment);
    }

    @Override
    public void inject(MegaPhotoFragmentDesignV2 megaPhotoFragmentDesignV2) {
      // Entry point for the second design; it receives the same presenter as the first.
      injectMegaPhotoFragmentDesignV2(megaPhotoFragmentDesignV2);
    }

    private MegaPhotoFragment injectMegaPhotoFragment(MegaPhotoFragment instance) {
      // Uses the BaseFragment injector, a different one from the CoreFragment injector used by the
      // chat fragments.
      BaseFragment_MembersInjector.injectPresenter(instance, providesMegaPhotoPresenterProvider.get());
      return instance;
    }

    private MegaPhotoFragmentDesignV2 injectMegaPhotoFragmentDesignV2(
        MegaPhotoFragmentDesignV2 instance) {
      // Same presenter instance as injectMegaPhotoFragment for this component.
      BaseFragment_MembersInjector.injectPresenter(instance, providesMegaPhotoPresenterProvider.get());
      return instance;
    }
  }

  // Nested component for NotificationViewActivity; it chains the root's notification data provider
  // into a cached gateway and the gateway into a cached presenter.
  private static final class NotificationViewSubcomponentImpl implements NotificationViewSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final NotificationViewSubcomponentImpl notificationViewSubcomponentImpl = this;

    /**
     * Cached gateway, created on the first presenter request.
     */
    private Provider<NotificationGateway> notificationGatewayProvider;

    /**
     * Cached presenter, built over the gateway above.
     */
    private Provider<NotificationViewPresenter> notificationViewPresenterProvider;

    private NotificationViewSubcomponentImpl(
        RiaApplicationComponentImpl riaApplicationComponentImpl,
        NotificationViewModule notificationViewModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(notificationViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationViewModule notificationViewModuleParam) {

      // The root's notificationDataProvider is unscoped, but wrapping this gateway in DoubleCheck
      // means one gateway is built per nested instance and reused afterwards.
      this.notificationGatewayProvider = DoubleCheck.provider(NotificationViewModule_NotificationGatewayFactory.create(notificationViewModuleParam, riaApplicationComponentImpl.notificationDataProvider));

      // Must follow the gateway line: the factory captures the field's value at this moment, and
      // passing it before assignment would hand the factory null and fail on first use.
      this.notificationViewPresenterProvider = DoubleCheck.provider(NotificationViewModule_NotificationViewPresenterFactory.create(notificationViewModuleParam, this.notificationGatewayProvider));
    }

    @Override
    public void inject(NotificationViewActivity notificationViewActivity) {
      // Delegates to the helper that sets the presenter.
      injectNotificationViewActivity(notificationViewActivity);
    }

    private NotificationViewActivity injectNotificationViewActivity(
        NotificationViewActivity instance) {
      // The activity receives the cached presenter, created along with its gateway on the first
      // injection.
      NotificationViewActivity_MembersInjector.injectPresenter(instance, notificationViewPresenterProvider.get());
      return instance;
    }
  }

  // Nested component for NotificationsActivity, wired like the notification view component:
  // notification data provider into a cached gateway, gateway into a cached presenter.
  private static final class NotificationSubcomponentImpl implements NotificationSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final NotificationSubcomponentImpl notificationSubcomponentImpl = this;

    /**
     * Separate from the gateway in the notification view component, even though both come from the
     * same root provider.
     */
    private Provider<NotificationGateway> notificationGatewayProvider;

    private Provider<NotificationsPresenter> notificationsPresenterProvider;

    private NotificationSubcomponentImpl(RiaApplicationComponentImpl riaApplicationComponentImpl,
        NotificationModule notificationModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(notificationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationModule notificationModuleParam) {

      // Creates this component's own gateway from the root's notification data provider, once per
      // nested instance.
      this.notificationGatewayProvider = DoubleCheck.provider(NotificationModule_NotificationGatewayFactory.create(notificationModuleParam, riaApplicationComponentImpl.notificationDataProvider));

      // Ordered after the gateway for the same reason as in the notification view component: the
      // factory captures the field value, which must already be set.
      this.notificationsPresenterProvider = DoubleCheck.provider(NotificationModule_NotificationsPresenterFactory.create(notificationModuleParam, this.notificationGatewayProvider));
    }

    @Override
    public void inject(NotificationsActivity notificationsActivity) {
      // Delegates to the helper that sets the presenter.
      injectNotificationsActivity(notificationsActivity);
    }

    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      // Hands over the cached presenter built on the first injection.
      NotificationsActivity_MembersInjector.injectPresenter(instance, notificationsPresenterProvider.get());
      return instance;
    }
  }

  // Nested component for the chat button explanation fragment; it caches one presenter built from
  // its module and the root's chat preferences.
  private static final class ChatButtonExplanationSubcomponentImpl implements ChatButtonExplanationSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final ChatButtonExplanationSubcomponentImpl chatButtonExplanationSubcomponentImpl = this;

    /**
     * Cached per nested instance.
     */
    private Provider<BaseChatButtonExplanationPresenter> chatButtonExplanationPresenterProvider;

    private ChatButtonExplanationSubcomponentImpl(
        RiaApplicationComponentImpl riaApplicationComponentImpl,
        ChatButtonExplanationModule chatButtonExplanationModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(chatButtonExplanationModuleParam);

    }

    private void initialize(final ChatButtonExplanationModule chatButtonExplanationModuleParam) {

      // Lazily creates the presenter with the root's shared ChatPreferencesManager.
      this.chatButtonExplanationPresenterProvider = DoubleCheck.provider(ChatButtonExplanationModule_ChatButtonExplanationPresenterFactory.create(chatButtonExplanationModuleParam, riaApplicationComponentImpl.chatPreferencesManagerProvider));
    }

    @Override
    public void inject(ChatButtonExplanationFragment chatButtonExplanationFragment) {
      // Delegates to the helper that sets the presenter.
      injectChatButtonExplanationFragment(chatButtonExplanationFragment);
    }

    private ChatButtonExplanationFragment injectChatButtonExplanationFragment(
        ChatButtonExplanationFragment instance) {
      // Sets the presenter through the CoreFragment injector, like the other chat fragments.
      CoreFragment_MembersInjector.injectPresenter(instance, chatButtonExplanationPresenterProvider.get());
      return instance;
    }
  }

  // Nested component serving two targets, the notification settings fragment and
  // FavouritesActivity. Only the interactor is cached here; view models and the subscriptions
  // repository are rebuilt on every request.
  private static final class NotificationSettingsSubcomponentImpl implements NotificationSettingsSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final NotificationSettingsSubcomponentImpl notificationSettingsSubcomponentImpl = this;

    /**
     * Cached per nested instance, so both targets injected through one instance share this
     * interactor.
     */
    private Provider<NotificationSettingsInteractor> notificationSettingsInteractorProvider;

    private NotificationSettingsSubcomponentImpl(
        RiaApplicationComponentImpl riaApplicationComponentImpl,
        NotificationSettingsModule notificationSettingsModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(notificationSettingsModuleParam);

    }

    /**
     * Joins the root's cached DefaultPreferenceManager with this component's cached interactor;
     * each call returns a new NotificationSettingsViewModel, so the fragment and the activity
     * never share one.
     */
    private NotificationSettingsViewModel notificationSettingsViewModel() {
      return new NotificationSettingsViewModel(riaApplicationComponentImpl.defaultPreferenceManagerProvider.get(), notificationSettingsInteractorProvider.get());
    }

    /**
     * Builds a new SubscriptionsRepository on each call. It calls the facade and domDataProvider()
     * directly rather than the root's provider fields, so a null DAO or Retrofit throws
     * NullPointerException here, and the DomDataProvider is a fresh one built from the default
     * SharedPreferences.
     */
    private SubscriptionsRepository subscriptionsRepository() {
      return new SubscriptionsRepository(Preconditions.checkNotNullFromComponent(riaApplicationComponentImpl.providersFacade.activeHistoryDao()), riaApplicationComponentImpl.domDataProvider(), Preconditions.checkNotNullFromComponent(riaApplicationComponentImpl.providersFacade.provideRetrofit()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationSettingsModule notificationSettingsModuleParam) {

      // The root's repository provider is cached, so every nested instance of this component
      // builds its interactor over the same single NotificationSettingsRepository.
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider = riaApplicationComponentImpl.notificationSettingsRepositoryProvider;

      // Needs the local assigned just above; the module comes from the caller's plus call.
      this.notificationSettingsInteractorProvider = DoubleCheck.provider(NotificationSettingsModule_NotificationSettingsInteractorFactory.create(notificationSettingsModuleParam, notificationSettingsRepositoryProvider));
    }

    @Override
    public void inject(NotificationSettingsFragment notificationSettingsFragment) {
      // Delegates to the helper that sets the view model.
      injectNotificationSettingsFragment(notificationSettingsFragment);
    }

    @Override
    public void inject(FavouritesActivity favouritesActivity) {
      // Delegates to the helper that sets three members on the activity.
      injectFavouritesActivity(favouritesActivity);
    }

    private NotificationSettingsFragment injectNotificationSettingsFragment(
        NotificationSettingsFragment instance) {
      // The fragment gets a view model of its own; a later injection, even through the same
      // component, gets another.
      NotificationSettingsFragment_MembersInjector.injectViewModel(instance, notificationSettingsViewModel());
      return instance;
    }

    private FavouritesActivity injectFavouritesActivity(FavouritesActivity instance) {
      // Members are set in order: mediator from the facade, a fresh settings view model, then a
      // fresh subscriptions repository. A null mediator aborts before either of the other two is
      // assigned.
      FavouritesActivity_MembersInjector.injectNotepadMediator(instance, Preconditions.checkNotNullFromComponent(riaApplicationComponentImpl.providersFacade.provideNotepadV2Mediator()));
      FavouritesActivity_MembersInjector.injectNotificationSettingsViewModel(instance, notificationSettingsViewModel());
      FavouritesActivity_MembersInjector.injectRepository(instance, subscriptionsRepository());
      return instance;
    }
  }

  // Nested component for AdvertDetailsFragment. It caches a mapper, a chat interactor and a
  // presenter that depends on both.
  private static final class AdvertDetailsSubcomponentImpl implements AdvertDetailsSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final AdvertDetailsSubcomponentImpl advertDetailsSubcomponentImpl = this;

    /**
     * Cached mapper; its factory needs only the module.
     */
    private Provider<BaseAdvertDetailsMapper> advertInfoMapperProvider;

    /**
     * Cached interactor, separate from the interactors of the other chat components but built over
     * the same root repository and preferences.
     */
    private Provider<ChatInteractor> chatInteractorProvider;

    private Provider<BaseAdvertDetailsPresenter> advertDetailsPresenterProvider;

    private AdvertDetailsSubcomponentImpl(RiaApplicationComponentImpl riaApplicationComponentImpl,
        AdvertDetailsModule advertDetailsModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(advertDetailsModuleParam);

    }

    private void initialize(final AdvertDetailsModule advertDetailsModuleParam) {

      // The mapper factory takes nothing from the root, so it can come first.
      this.advertInfoMapperProvider = DoubleCheck.provider(AdvertDetailsModule_AdvertInfoMapperFactory.create(advertDetailsModuleParam));

      // Joins the root's shared ChatRepository and ChatPreferencesManager; each nested chat
      // component builds its own interactor over those same shared objects.
      this.chatInteractorProvider = DoubleCheck.provider(AdvertDetailsModule_ChatInteractorFactory.create(advertDetailsModuleParam, riaApplicationComponentImpl.chatRepositoryProvider, riaApplicationComponentImpl.chatPreferencesManagerProvider));

      // Comes last because its factory captures the mapper and interactor providers assigned just
      // above; moving it higher would pass null providers.
      this.advertDetailsPresenterProvider = DoubleCheck.provider(AdvertDetailsModule_AdvertDetailsPresenterFactory.create(advertDetailsModuleParam, advertInfoMapperProvider, chatInteractorProvider, riaApplicationComponentImpl.chatPreferencesManagerProvider));
    }

    @Override
    public void inject(AdvertDetailsFragment advertDetailsFragment) {
      // Delegates to the helper that sets the presenter.
      injectAdvertDetailsFragment(advertDetailsFragment);
    }

    private AdvertDetailsFragment injectAdvertDetailsFragment(AdvertDetailsFragment instance) {
      // Sets the cached presenter through the CoreFragment injector.
      CoreFragment_MembersInjector.injectPresenter(instance, advertDetailsPresenterProvider.get());
      return instance;
    }
  }

  // Nested component for ChatMessagesFragment, with a cached mapper, interactor and presenter,
  // plus the root's cookie value provider for the presenter.
  private static final class ChatMessagesSubcomponentImpl implements ChatMessagesSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final ChatMessagesSubcomponentImpl chatMessagesSubcomponentImpl = this;

    /**
     * Cached mapper; unlike the advert details mapper it also needs chat preferences.
     */
    private Provider<BaseChatMessagesMapper> chatMessagesMapperProvider;

    private Provider<ChatInteractor> chatInteractorProvider;

    /**
     * Cached presenter, built from the two providers above and two root providers.
     */
    private Provider<ChatMessagesPresenter> chatPresenterProvider;

    private ChatMessagesSubcomponentImpl(RiaApplicationComponentImpl riaApplicationComponentImpl,
        ChatMessagesModule chatMessagesModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(chatMessagesModuleParam);

    }

    private void initialize(final ChatMessagesModule chatMessagesModuleParam) {

      // The mapper reads the root's cached ChatPreferencesManager.
      this.chatMessagesMapperProvider = DoubleCheck.provider(ChatMessagesModule_ChatMessagesMapperFactory.create(chatMessagesModuleParam, riaApplicationComponentImpl.chatPreferencesManagerProvider));

      // Built over the root's single ChatRepository and ChatPreferencesManager.
      this.chatInteractorProvider = DoubleCheck.provider(ChatMessagesModule_ChatInteractorFactory.create(chatMessagesModuleParam, riaApplicationComponentImpl.chatRepositoryProvider, riaApplicationComponentImpl.chatPreferencesManagerProvider));

      // Argument order follows this module's factory, which differs from the chat list one: here
      // the cookie value provider comes before the interactor. The root's cookieValueProvider is
      // unscoped and is passed as a provider, so it is resolved only when the presenter is first
      // created.
      this.chatPresenterProvider = DoubleCheck.provider(ChatMessagesModule_ChatPresenterFactory.create(chatMessagesModuleParam, chatMessagesMapperProvider, riaApplicationComponentImpl.chatPreferencesManagerProvider, riaApplicationComponentImpl.cookieValueProvider, chatInteractorProvider));
    }

    @Override
    public void inject(ChatMessagesFragment chatMessagesFragment) {
      // Delegates to the helper that sets the presenter.
      injectChatMessagesFragment(chatMessagesFragment);
    }

    private ChatMessagesFragment injectChatMessagesFragment(ChatMessagesFragment instance) {
      // Sets the cached presenter through the CoreFragment injector.
      CoreFragment_MembersInjector.injectPresenter(instance, chatPresenterProvider.get());
      return instance;
    }
  }

  // Nested component for ChatListFragment, wired like the chat messages one: cached mapper, cached
  // interactor and a cached presenter that uses both.
  private static final class ChatListSubcomponentImpl implements ChatListSubcomponent {
    private final RiaApplicationComponentImpl riaApplicationComponentImpl;

    private final ChatListSubcomponentImpl chatListSubcomponentImpl = this;

    /**
     * Cached mapper built with the root's chat preferences.
     */
    private Provider<BaseChatListMapper> chatListMapperProvider;

    private Provider<ChatInteractor> chatInteractorProvider;

    /**
     * Cached presenter; it is the only object handed to the fragment.
     */
    private Provider<ChatListPresenter> chatPresenterProvider;

    private ChatListSubcomponentImpl(RiaApplicationComponentImpl riaApplicationComponentImpl,
        ChatListModule chatListModuleParam) {
      this.riaApplicationComponentImpl = riaApplicationComponentImpl;

      initialize(chatListModuleParam);

    }

    private void initialize(final ChatListModule chatListModuleParam) {

      // The mapper reads the root's cached ChatPreferencesManager.
      this.chatListMapperProvider = DoubleCheck.provider(ChatListModule_ChatListMapperFactory.create(chatListModuleParam, riaApplicationComponentImpl.chatPreferencesManagerProvider));

      // Built over the root's single ChatRepository and ChatPreferencesManager, assigned before
      // the presenter line that captures it.
      this.chatInteractorProvider = DoubleCheck.provider(ChatListModule_ChatInteractorFactory.create(chatListModuleParam, riaApplicationComponentImpl.chatRepositoryProvider, riaApplicationComponentImpl.chatPreferencesManagerProvider));

      // Here the interactor comes before the cookie value provider, the reverse of the chat
      // messages factory; both must already be assigned when this line runs.
      this.chatPresenterProvider = DoubleCheck.provider(ChatListModule_ChatPresenterFactory.create(chatListModuleParam, chatListMapperProvider, riaApplicationComponentImpl.chatPreferencesManagerProvider, chatInteractorProvider, riaApplicationComponentImpl.cookieValueProvider));
    }

    @Override
    public void inject(ChatListFragment chatListFragment) {
      // Delegates to the helper that sets the presenter.
      injectChatListFragment(chatListFragment);
    }

    private ChatListFragment injectChatListFragment(ChatListFragment instance) {
      // Sets the cached presenter through the CoreFragment injector.
      CoreFragment_MembersInjector.injectPresenter(instance, chatPresenterProvider.get());
      return instance;
    }
  }

  // Root of the graph. It keeps the facade and the data-provider module for on-demand lookups, and
  // stores every shared provider in a field so nested components can read them directly through
  // their root reference.
  private static final class RiaApplicationComponentImpl implements RiaApplicationComponent {
    /**
     * Kept for domDataProvider(), which builds a DomDataProvider outside the provider field.
     */
    private final DomDataProviderModule domDataProviderModule;

    /**
     * Kept for the many direct lookups in the accessor and injection methods below.
     */
    private final ProvidersFacade providersFacade;

    /**
     * Passed to every nested component constructor in the plus methods, giving them access to
     * these provider fields.
     */
    private final RiaApplicationComponentImpl riaApplicationComponentImpl = this;

    /**
     * Cached; the Application from ApplicationModule underlies every SharedPreferences-backed
     * provider below.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * Cached default SharedPreferences, shared by the preference manager, chat preferences and
     * every DomDataProvider.
     */
    private Provider<SharedPreferences> defaultSharedPreferencesProvider;

    /**
     * Cached; the same DefaultPreferenceManager goes to every view model, service and use case
     * that asks for one.
     */
    private Provider<DefaultPreferenceManager> defaultPreferenceManagerProvider;

    /**
     * Cached ApiEndpoint, created once from whatever Retrofit the facade returns at first use;
     * later calls reuse it without asking the facade again.
     */
    private Provider<ApiEndpoint> provideRestApiProvider;

    /**
     * Not cached: each get asks the facade again.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Cached second SharedPreferences, used only by the chat preferences manager.
     */
    private Provider<SharedPreferences> langSharedPreferencesProvider;

    /**
     * Cached; every nested chat interactor is built over this one repository.
     */
    private Provider<ChatRepository> chatRepositoryProvider;

    /**
     * Cached; one ChatPreferencesManager for the whole graph, shared by the root accessors and all
     * chat components.
     */
    private Provider<ChatPreferencesManager> chatPreferencesManagerProvider;

    /**
     * Unscoped provider field; the domDataProvider() method below builds an instance the same way
     * but without going through this field.
     */
    private Provider<DomDataProvider> domDataProvider;

    /**
     * Unscoped; built on the unscoped domDataProvider field.
     */
    private Provider<CookieValueProvider> cookieValueProvider;

    /**
     * Cached; shared by every notification settings nested component.
     */
    private Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

    /**
     * Unscoped; each notification nested component caches the gateway it feeds rather than this
     * provider.
     */
    private Provider<NotificationDataProvider> notificationDataProvider;

    /**
     * Not cached; reads the facade on each get.
     */
    private Provider<ActiveHistoryDao> activeHistoryDaoProvider;

    private RiaApplicationComponentImpl(ApplicationModule applicationModuleParam,
        DomDataProviderModule domDataProviderModuleParam, RepositoryModule repositoryModuleParam,
        PreferencesModule preferencesModuleParam, NetworkServiceModule networkServiceModuleParam,
        ProvidersFacade providersFacadeParam) {
      // Fields are stored before initialize runs; domDataProvider() and the facade lookups depend
      // on them.
      this.providersFacade = providersFacadeParam;
      this.domDataProviderModule = domDataProviderModuleParam;
      initialize(applicationModuleParam, domDataProviderModuleParam, repositoryModuleParam, preferencesModuleParam, networkServiceModuleParam, providersFacadeParam);

    }

    /**
     * Builds a new DomDataProvider from the cached default SharedPreferences on every call, so
     * each target injected with it gets its own instance.
     */
    private DomDataProvider domDataProvider() {
      return DomDataProviderModule_DomDataProviderFactory.domDataProvider(domDataProviderModule, defaultSharedPreferencesProvider.get());
    }

    /**
     * New CacheUseCase per call over the facade's CacheDao; a null DAO throws
     * NullPointerException.
     */
    private CacheUseCase cacheUseCase() {
      return new CacheUseCase(Preconditions.checkNotNullFromComponent(providersFacade.cacheDao()));
    }

    /**
     * Also builds its own CacheUseCase, so the comment use case never shares one with the menu
     * view model.
     */
    private SendAppCommentUseCase sendAppCommentUseCase() {
      return new SendAppCommentUseCase(cacheUseCase(), Preconditions.checkNotNullFromComponent(providersFacade.provideApolloCommonApi()));
    }

    /**
     * New use case per call, over the shared preference manager and the shared ApiEndpoint; the
     * first call may trigger creation of the endpoint.
     */
    private BottomBadgeUseCase bottomBadgeUseCase() {
      return new BottomBadgeUseCase(defaultPreferenceManagerProvider.get(), provideRestApiProvider.get());
    }

    /**
     * Wires providers in dependency order: application, preferences, network, chat, then data
     * providers. Each factory receives the provider objects as they stand at that moment, so
     * moving a line above one of its inputs would pass null and fail on first use.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final DomDataProviderModule domDataProviderModuleParam,
        final RepositoryModule repositoryModuleParam,
        final PreferencesModule preferencesModuleParam,
        final NetworkServiceModule networkServiceModuleParam,
        final ProvidersFacade providersFacadeParam) {

      // Cached; no other provider can be wired before this one, since the preference providers all
      // take it.
      this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));

      // Derived from the Application provider above; nothing is created until the first get.
      this.defaultSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_DefaultSharedPreferencesFactory.create(preferencesModuleParam, provideApplicationProvider));

      // Needs both the Application and the default SharedPreferences providers, so it follows
      // them.
      this.defaultPreferenceManagerProvider = DoubleCheck.provider(PreferencesModule_DefaultPreferenceManagerFactory.create(preferencesModuleParam, provideApplicationProvider, defaultSharedPreferencesProvider));

      // A plain adapter, not wrapped in DoubleCheck, so every get defers to the facade.
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);

      // Needs provideRetrofitProvider, assigned on the line above; the cached endpoint pins
      // whichever Retrofit that adapter returns on its first get.
      this.provideRestApiProvider = DoubleCheck.provider(NetworkServiceModule_ProvideRestApiFactory.create(networkServiceModuleParam, provideRetrofitProvider));

      // Separate cached SharedPreferences, needed only by the next line.
      this.langSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_LangSharedPreferencesFactory.create(preferencesModuleParam, provideApplicationProvider));

      // Depends on the Application and both SharedPreferences providers, so it comes after all
      // three.
      this.chatPreferencesManagerProvider = DoubleCheck.provider(PreferencesModule_ChatPreferencesManagerFactory.create(preferencesModuleParam, provideApplicationProvider, defaultSharedPreferencesProvider, langSharedPreferencesProvider));

      // Must follow the chat preferences line, whose provider it captures.
      this.chatRepositoryProvider = DoubleCheck.provider(RepositoryModule_ChatRepositoryFactory.create(repositoryModuleParam, chatPreferencesManagerProvider));

      // Unscoped: every request builds a new DomDataProvider.
      this.domDataProvider = DomDataProviderModule_DomDataProviderFactory.create(domDataProviderModuleParam, defaultSharedPreferencesProvider);

      // Must follow the domDataProvider line; it captures that unscoped provider.
      this.cookieValueProvider = DomDataProviderModule_CookieValueProviderFactory.create(domDataProviderModuleParam, domDataProvider);

      // Cached: all nested components share one repository, created from the unscoped
      // domDataProvider and the cached preference manager the first time it is needed.
      this.notificationSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_NotificationSettingsRepositoryFactory.create(repositoryModuleParam, domDataProvider, defaultPreferenceManagerProvider));

      // Also captures the unscoped domDataProvider, so it must come after that line.
      this.notificationDataProvider = DomDataProviderModule_NotificationDataProviderFactory.create(domDataProviderModuleParam, domDataProvider);

      // Same adapter shape as the Retrofit one: no caching, facade asked on every get.
      this.activeHistoryDaoProvider = new ActiveHistoryDaoProvider(providersFacadeParam);
    }

    // SettingsActivity has no injected members.
    @Override
    public void inject(SettingsActivity settingsActivity) {
    }

    @Override
    public ApiEndpoint endpoint() {
      // Returns the cached endpoint; the first call also looks up Retrofit through the facade.
      return provideRestApiProvider.get();
    }

    @Override
    public ChatPreferencesManager getChatPreferencesManager() {
      // Always the single cached ChatPreferencesManager of this component.
      return chatPreferencesManagerProvider.get();
    }

    @Override
    public CacheDao getCache() {
      // Asks the facade on every call; a null DAO throws NullPointerException instead of being
      // returned.
      return Preconditions.checkNotNullFromComponent(providersFacade.cacheDao());
    }

    @Override
    public Context provideContext() {
      // Reads the facade on every call; a null context throws NullPointerException.
      return Preconditions.checkNotNullFromComponent(providersFacade.provideContext());
    }

    @Override
    public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
      // Delegates to the helper that sets the preference manager and Gson.
      injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }

    @Override
    public void inject(LoginPhoneEmailActivity loginPhoneEmailActivity) {
      // Delegates to the helper that sets base-class and own members of the activity.
      injectLoginPhoneEmailActivity(loginPhoneEmailActivity);
    }

    @Override
    public void inject(LoginMainActivity loginMainActivity) {
      injectLoginMainActivity(loginMainActivity);
    }

    @Override
    public void inject(DiiaActivity diiaActivity) {
      injectDiiaActivity(diiaActivity);
    }

    @Override
    public void inject(UserProfileActivity userProfileActivity) {
      injectUserProfileActivity(userProfileActivity);
    }

    @Override
    public void inject(MapActivityNewBuilds mapActivityNewBuilds) {
      injectMapActivityNewBuilds(mapActivityNewBuilds);
    }

    /**
     * Fills a DomDataProvider passed in by the caller with the endpoint, both API clients and the
     * cache; see injectDomDataProvider.
     */
    @Override
    public void inject(DomDataProvider domDataProvider) {
      injectDomDataProvider(domDataProvider);
    }

    @Override
    public void inject(MapSelectedSearchActivity mapSelectedSearchActivity) {
      injectMapSelectedSearchActivity(mapSelectedSearchActivity);
    }

    @Override
    public void inject(MapSelectedSearchActivityV2 mapSelectedSearchActivityV2) {
      injectMapSelectedSearchActivityV2(mapSelectedSearchActivityV2);
    }

    @Override
    public void inject(ViewAdvertOnMapFragment viewAdvertOnMapFragment) {
      injectViewAdvertOnMapFragment(viewAdvertOnMapFragment);
    }

    @Override
    public void inject(ViewNewbuildOnMapFragment viewNewbuildOnMapFragment) {
      injectViewNewbuildOnMapFragment(viewNewbuildOnMapFragment);
    }

    @Override
    public void inject(SearchResultSecondaryRealtyV2Activity searchResultSecondaryRealtyV2Activity) {
      injectSearchResultSecondaryRealtyV2Activity(searchResultSecondaryRealtyV2Activity);
    }

    @Override
    public void inject(SearchResultSecondaryRealtyV3Activity searchResultSecondaryRealtyV3Activity) {
      injectSearchResultSecondaryRealtyV3Activity(searchResultSecondaryRealtyV3Activity);
    }

    @Override
    public void inject(
        SearchResultSecondaryRealtyActivityViewModel searchResultSecondaryRealtyActivityViewModel) {
      injectSearchResultSecondaryRealtyActivityViewModel(searchResultSecondaryRealtyActivityViewModel);
    }

    @Override
    public void inject(MapboxMapFragment mapboxMapFragment) {
      injectMapboxMapFragment(mapboxMapFragment);
    }

    @Override
    public void inject(SearchResultNewbuildActivity searchResultNewbuildActivity) {
      injectSearchResultNewbuildActivity(searchResultNewbuildActivity);
    }

    @Override
    public void inject(ApplicationObserver applicationObserver) {
      injectApplicationObserver(applicationObserver);
    }

    @Override
    public void inject(SendAppCommentViewModel sendAppCommentViewModel) {
      injectSendAppCommentViewModel(sendAppCommentViewModel);
    }

    @Override
    public void inject(MenuViewModel menuViewModel) {
      injectMenuViewModel(menuViewModel);
    }

    @Override
    public void inject(BottomNavViewModel bottomNavViewModel) {
      injectBottomNavViewModel(bottomNavViewModel);
    }

    @Override
    public void inject(DeepLinkActivity deepLinkActivity) {
      injectDeepLinkActivity(deepLinkActivity);
    }

    /**
     * Each call creates a separate nested component with its own cached mapper, interactor and
     * presenter; a null module throws NullPointerException before anything is built.
     */
    @Override
    public ChatListSubcomponent plus(ChatListModule chatListModule) {
      Preconditions.checkNotNull(chatListModule);
      return new ChatListSubcomponentImpl(riaApplicationComponentImpl, chatListModule);
    }

    @Override
    public ChatMessagesSubcomponent plus(ChatMessagesModule chatMessagesModule) {
      Preconditions.checkNotNull(chatMessagesModule);
      return new ChatMessagesSubcomponentImpl(riaApplicationComponentImpl, chatMessagesModule);
    }

    @Override
    public AdvertDetailsSubcomponent plus(AdvertDetailsModule advertDetailsModule) {
      Preconditions.checkNotNull(advertDetailsModule);
      return new AdvertDetailsSubcomponentImpl(riaApplicationComponentImpl, advertDetailsModule);
    }

    /**
     * Each call yields a new nested component and so a new cached interactor, though all share the
     * root's single NotificationSettingsRepository.
     */
    @Override
    public NotificationSettingsSubcomponent plus(
        NotificationSettingsModule notificationSettingsModule) {
      Preconditions.checkNotNull(notificationSettingsModule);
      return new NotificationSettingsSubcomponentImpl(riaApplicationComponentImpl, notificationSettingsModule);
    }

    @Override
    public ChatButtonExplanationSubcomponent plus(
        ChatButtonExplanationModule chatButtonExplanationModule) {
      Preconditions.checkNotNull(chatButtonExplanationModule);
      return new ChatButtonExplanationSubcomponentImpl(riaApplicationComponentImpl, chatButtonExplanationModule);
    }

    @Override
    public NotificationSubcomponent plus(NotificationModule notificationModule) {
      Preconditions.checkNotNull(notificationModule);
      return new NotificationSubcomponentImpl(riaApplicationComponentImpl, notificationModule);
    }

    @Override
    public NotificationViewSubcomponent plus(NotificationViewModule notificationViewModule) {
      Preconditions.checkNotNull(notificationViewModule);
      return new NotificationViewSubcomponentImpl(riaApplicationComponentImpl, notificationViewModule);
    }

    /**
     * A new nested component per call means a new MegaPhotoPresenter; sharing one presenter
     * between fragments requires injecting them through the same returned instance.
     */
    @Override
    public MegaPhotoSubcomponent plus(MegaPhotoModule megaPhotoModule) {
      Preconditions.checkNotNull(megaPhotoModule);
      return new MegaPhotoSubcomponentImpl(riaApplicationComponentImpl, megaPhotoModule);
    }

    @Override
    public ChatFeedbackSubcomponent plus(ChatFeedbackModule chatFeedbackModule) {
      Preconditions.checkNotNull(chatFeedbackModule);
      return new ChatFeedbackSubcomponentImpl(riaApplicationComponentImpl, chatFeedbackModule);
    }

    @Override
    public AnsweringMachineChatSubcomponent plus(
        AnsweringMachineChatModule answeringMachineChatModule) {
      Preconditions.checkNotNull(answeringMachineChatModule);
      return new AnsweringMachineChatSubcomponentImpl(riaApplicationComponentImpl, answeringMachineChatModule);
    }

    @Override
    public ComplaintSubcomponent plus(ComplaintModule complaintModule) {
      Preconditions.checkNotNull(complaintModule);
      return new ComplaintSubcomponentImpl(riaApplicationComponentImpl, complaintModule);
    }

    @Override
    public SettingChatSubcomponent plus(SettingChatModule settingChatModule) {
      Preconditions.checkNotNull(settingChatModule);
      return new SettingChatSubcomponentImpl(riaApplicationComponentImpl, settingChatModule);
    }

    @Override
    public AdvertDuplicatesComponent plus(AdvertDuplicatesModule advertDuplicatesModule) {
      Preconditions.checkNotNull(advertDuplicatesModule);
      return new AdvertDuplicatesComponentImpl(riaApplicationComponentImpl, advertDuplicatesModule);
    }

    /**
     * Takes no module because SubscriptionsPageComponentImpl creates its own; each call still
     * builds a new nested component with its own cached repository.
     */
    @Override
    public SubscriptionsPageComponent plus() {
      return new SubscriptionsPageComponentImpl(riaApplicationComponentImpl);
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      // The preference manager is the shared cached one; Gson comes from the facade on each
      // injection, and a null Gson throws NullPointerException.
      MyFirebaseMessagingService_MembersInjector.injectPreferenceManager(instance, defaultPreferenceManagerProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectGson(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideGson()));
      return instance;
    }

    private LoginPhoneEmailActivity injectLoginPhoneEmailActivity(LoginPhoneEmailActivity instance) {
      // Base-class member first: the BaseLoginPhoneEmailActivity injector sets Retrofit straight
      // from the facade, then the activity's own endpoint and chat preferences follow. The
      // endpoint was built from whatever Retrofit the facade returned on the endpoint's first use,
      // which may differ from the one set here.
      BaseLoginPhoneEmailActivity_MembersInjector.injectRetrofit(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit()));
      LoginPhoneEmailActivity_MembersInjector.injectEndpoint(instance, provideRestApiProvider.get());
      LoginPhoneEmailActivity_MembersInjector.injectChatPreferencesManager(instance, chatPreferencesManagerProvider.get());
      return instance;
    }

    private LoginMainActivity injectLoginMainActivity(LoginMainActivity instance) {
      // Same sequence as the phone and email login, followed by the cache DAO from the facade.
      BaseLoginMainActivity_MembersInjector.injectRetrofit(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit()));
      LoginMainActivity_MembersInjector.injectEndpoint(instance, provideRestApiProvider.get());
      LoginMainActivity_MembersInjector.injectChatPreferencesManager(instance, chatPreferencesManagerProvider.get());
      LoginMainActivity_MembersInjector.injectCache(instance, Preconditions.checkNotNullFromComponent(providersFacade.cacheDao()));
      return instance;
    }

    private DiiaActivity injectDiiaActivity(DiiaActivity instance) {
      // Same three-step sequence as the phone and email login, with the Diia base-class injector
      // setting Retrofit.
      BaseDiiaActivity_MembersInjector.injectRetrofit(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideRetrofit()));
      DiiaActivity_MembersInjector.injectEndpoint(instance, provideRestApiProvider.get());
      DiiaActivity_MembersInjector.injectChatPreferencesManager(instance, chatPreferencesManagerProvider.get());
      return instance;
    }

    private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
      // Endpoint and chat preferences come from cached root providers; the two DAOs come from the
      // facade, and a null active history DAO throws before the history DAO is assigned.
      UserProfileActivity_MembersInjector.injectEndpoint(instance, provideRestApiProvider.get());
      UserProfileActivity_MembersInjector.injectChatPreferencesManager(instance, chatPreferencesManagerProvider.get());
      UserProfileActivity_MembersInjector.injectActiveHistoryDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.activeHistoryDao()));
      UserProfileActivity_MembersInjector.injectHistoryDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.historyDao()));
      return instance;
    }

    private MapActivityNewBuilds injectMapActivityNewBuilds(MapActivityNewBuilds instance) {
      // The only member is the shared cached endpoint.
      MapActivityNewBuilds_MembersInjector.injectApiEndpoint(instance, provideRestApiProvider.get());
      return instance;
    }

    private DomDataProvider injectDomDataProvider(DomDataProvider instance) {
      // Sets four members: the endpoint cached in the root, two API clients and the cache DAO from
      // the facade.
      DomDataProvider_MembersInjector.injectApiEndpoint(instance, provideRestApiProvider.get());
      DomDataProvider_MembersInjector.injectApolloClientDomApi(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi()));
      DomDataProvider_MembersInjector.injectApolloClientCommonApi(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideApolloCommonApi()));
      DomDataProvider_MembersInjector.injectCache(instance, Preconditions.checkNotNullFromComponent(providersFacade.cacheDao()));
      return instance;
    }

    private MapSelectedSearchActivity injectMapSelectedSearchActivity(MapSelectedSearchActivity instance) {
      // All three DAOs come from the facade at injection time; a null from any of them stops
      // injection at that member.
      MapSelectedSearchActivity_MembersInjector.injectSecondaryRealtyDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.secondaryRealtyDao()));
      MapSelectedSearchActivity_MembersInjector.injectNewbuildPlanDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.newbuildPlanDao()));
      MapSelectedSearchActivity_MembersInjector.injectViewedDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.viewedDao()));
      return instance;
    }

    private MapSelectedSearchActivityV2 injectMapSelectedSearchActivityV2(
        MapSelectedSearchActivityV2 instance) {
      // Only the viewed DAO, unlike the older map search activity which takes three DAOs.
      MapSelectedSearchActivityV2_MembersInjector.injectViewedDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.viewedDao()));
      return instance;
    }

    private ViewAdvertOnMapFragment injectViewAdvertOnMapFragment(ViewAdvertOnMapFragment instance) {
      // Mixes the cached endpoint with the viewed DAO and an API client read from the facade.
      ViewAdvertOnMapFragment_MembersInjector.injectApiEndpoint(instance, provideRestApiProvider.get());
      ViewAdvertOnMapFragment_MembersInjector.injectViewedDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.viewedDao()));
      ViewAdvertOnMapFragment_MembersInjector.injectApolloClient(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi()));
      return instance;
    }

    private ViewNewbuildOnMapFragment injectViewNewbuildOnMapFragment(
        ViewNewbuildOnMapFragment instance) {
      // All three members come from the facade on each injection.
      ViewNewbuildOnMapFragment_MembersInjector.injectApolloClient(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi()));
      ViewNewbuildOnMapFragment_MembersInjector.injectNewbuildDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.newbuildDao()));
      ViewNewbuildOnMapFragment_MembersInjector.injectViewedDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.viewedDao()));
      return instance;
    }

    private SearchResultSecondaryRealtyV2Activity injectSearchResultSecondaryRealtyV2Activity(
        SearchResultSecondaryRealtyV2Activity instance) {
      // Mediator and DAOs come from the facade each time; the last member is a DomDataProvider
      // built fresh for this injection.
      SearchResultSecondaryRealtyV2Activity_MembersInjector.injectSearchResultSecondaryRealtyV2Mediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideSearchResultSecondaryRealtyV2Mediator()));
      SearchResultSecondaryRealtyV2Activity_MembersInjector.injectHistoryDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.historyDao()));
      SearchResultSecondaryRealtyV2Activity_MembersInjector.injectViewedDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.viewedDao()));
      // Unlike the V3 activity, V2 also receives a DomDataProvider, built new through
      // domDataProvider().
      SearchResultSecondaryRealtyV2Activity_MembersInjector.injectDomDataProvider(instance, domDataProvider());
      return instance;
    }

    private SearchResultSecondaryRealtyV3Activity injectSearchResultSecondaryRealtyV3Activity(
        SearchResultSecondaryRealtyV3Activity instance) {
      // V3 uses its own injector but takes the same facade mediator as V2, and gets no
      // DomDataProvider.
      SearchResultSecondaryRealtyV3Activity_MembersInjector.injectSearchResultSecondaryRealtyV2Mediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideSearchResultSecondaryRealtyV2Mediator()));
      SearchResultSecondaryRealtyV3Activity_MembersInjector.injectHistoryDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.historyDao()));
      SearchResultSecondaryRealtyV3Activity_MembersInjector.injectViewedDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.viewedDao()));
      return instance;
    }

    private SearchResultSecondaryRealtyActivityViewModel injectSearchResultSecondaryRealtyActivityViewModel(
        SearchResultSecondaryRealtyActivityViewModel instance) {
      // The only member is the shared cached endpoint.
      SearchResultSecondaryRealtyActivityViewModel_MembersInjector.injectApiEndpoint(instance, provideRestApiProvider.get());
      return instance;
    }

    private MapboxMapFragment injectMapboxMapFragment(MapboxMapFragment instance) {
      // Gets a fresh DomDataProvider, not shared with any other target.
      MapboxMapFragment_MembersInjector.injectDomDataProvider(instance, domDataProvider());
      return instance;
    }

    private SearchResultNewbuildActivity injectSearchResultNewbuildActivity(
        SearchResultNewbuildActivity instance) {
      // Mediator and viewed DAO both come from the facade at injection time.
      SearchResultNewbuildActivity_MembersInjector.injectSearchResultNewbuildMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideSearchResultNewbuildMediator()));
      SearchResultNewbuildActivity_MembersInjector.injectViewedDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.viewedDao()));
      return instance;
    }

    private ApplicationObserver injectApplicationObserver(ApplicationObserver instance) {
      // Both members come from cached root providers, so every injected observer shares them.
      ApplicationObserver_MembersInjector.injectEndpoint(instance, provideRestApiProvider.get());
      ApplicationObserver_MembersInjector.injectChatPreferencesManager(instance, chatPreferencesManagerProvider.get());
      return instance;
    }

    private SendAppCommentViewModel injectSendAppCommentViewModel(SendAppCommentViewModel instance) {
      // The use case is built fresh for each injection, with its own CacheUseCase.
      SendAppCommentViewModel_MembersInjector.injectUseCase(instance, sendAppCommentUseCase());
      SendAppCommentViewModel_MembersInjector.injectPreference(instance, defaultPreferenceManagerProvider.get());
      return instance;
    }

    private MenuViewModel injectMenuViewModel(MenuViewModel instance) {
      // The BottomNavViewModel injector methods accept the MenuViewModel instance, so it receives
      // the same shared preference manager and a fresh badge use case as BottomNavViewModel, then
      // its own fresh cache use case.
      BottomNavViewModel_MembersInjector.injectPreferenceManager(instance, defaultPreferenceManagerProvider.get());
      BottomNavViewModel_MembersInjector.injectUseCase(instance, bottomBadgeUseCase());
      MenuViewModel_MembersInjector.injectCacheUseCase(instance, cacheUseCase());
      return instance;
    }

    private BottomNavViewModel injectBottomNavViewModel(BottomNavViewModel instance) {
      // Shared preference manager plus a badge use case built new for this view model.
      BottomNavViewModel_MembersInjector.injectPreferenceManager(instance, defaultPreferenceManagerProvider.get());
      BottomNavViewModel_MembersInjector.injectUseCase(instance, bottomBadgeUseCase());
      return instance;
    }

    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
      // The only member is the API client read from the facade.
      DeepLinkActivity_MembersInjector.injectApolloClient(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi()));
      return instance;
    }

    /**
     * Adapts the facade's Retrofit lookup to the Provider interface. It holds no cache, so each
     * get returns whatever the facade currently returns, and a null answer throws
     * NullPointerException.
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

    /**
     * Same adapter shape for ActiveHistoryDao, used by the subscriptions repository factory; each
     * get goes back to the facade.
     */
    private static final class ActiveHistoryDaoProvider implements Provider<ActiveHistoryDao> {
      private final ProvidersFacade providersFacade;

      ActiveHistoryDaoProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public ActiveHistoryDao get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.activeHistoryDao());
      }
    }
  }
}
