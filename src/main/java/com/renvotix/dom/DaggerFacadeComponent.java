/*
 * Assembles one object that hands out the app context, network clients, database DAOs and page
 * mediators. Callers get a Builder from builder(), set the app, network and database providers,
 * then call build(). The built component keeps those three providers and passes every context,
 * network and DAO request straight to the matching one, with no caching, and throws if that
 * provider returns null. Mediator requests instead go through one memoizing provider per mediator
 * type, set up once when the component is built, so repeated calls normally reuse the first
 * instance created.
 */
package com.renvotix.dom;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;
import com.google.gson.Gson;
import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.CacheDao;
import com.renvotix.core_api.database.DatabaseProvider;
import com.renvotix.core_api.database.FeedbackDao;
import com.renvotix.core_api.database.HiddenAdvertDao;
import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.AppProvider;
import com.renvotix.core_api.mediators.DomVideoMediator;
import com.renvotix.core_api.mediators.FinalPageNewbuildMediator;
import com.renvotix.core_api.mediators.FinalPageSecondaryRealtyMediator;
import com.renvotix.core_api.mediators.MainPageMediator;
import com.renvotix.core_api.mediators.MyAdvertsMediator;
import com.renvotix.core_api.mediators.NewbuildPlansMediator;
import com.renvotix.core_api.mediators.NotepadMediator;
import com.renvotix.core_api.mediators.SearchFormV2Mediator;
import com.renvotix.core_api.mediators.SearchResultNewbuildMediator;
import com.renvotix.core_api.mediators.SearchResultSecondaryRealtyV2Mediator;
import com.renvotix.core_api.network.NetworkProvider;
import com.renvotix.dom.domVideo.mediator.DomVideoMediatorImpl_Factory;
import com.renvotix.dom.final_page_secondary_realty_redesign.di.FinalPageSecondaryRealtyMediatorImpl_Factory;
import com.renvotix.dom.main_page.di.MainPageMediatorImpl_Factory;
import com.renvotix.dom.myadverts.di.MyAdvertsMediatorImpl_Factory;
import com.renvotix.dom.newbuild_realty_v2.di.FinalPageNewbuildRealtyMediatorImpl_Factory;
import com.renvotix.dom.newbuild_realty_v2.utils.navigation.NewbuildPlansMediatorImpl_Factory;
import com.renvotix.dom.notepad_v2.navigation.NotepadMediatorImpl_Factory;
import com.renvotix.dom.search_form_v2.navigation.SearchFormV2MediatorImpl_Factory;
import com.renvotix.dom.search_result_newbuild.navigation.SearchResultNewbuildMediatorImpl_Factory;
import com.renvotix.dom.search_result_secondary_realty_v2.navigation.SearchResultSecondaryRealtyV2MediatorImpl_Factory;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each builder() call returns a new, empty Builder, so separate builds give independent
 * components, each with its own mediator caches.
 */
public final class DaggerFacadeComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three upstream providers; each setter stores its argument and returns the same
   * builder for chaining, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private AppProvider appProvider;

    private NetworkProvider networkProvider;

    private DatabaseProvider databaseProvider;

    private Builder() {
    }

    public Builder appProvider(AppProvider appProvider) {
      // A null argument fails here with a NullPointerException, not later in build().
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder networkProvider(NetworkProvider networkProvider) {
      this.networkProvider = Preconditions.checkNotNull(networkProvider);
      return this;
    }

    public Builder databaseProvider(DatabaseProvider databaseProvider) {
      this.databaseProvider = Preconditions.checkNotNull(databaseProvider);
      return this;
    }

    /**
     * Throws IllegalStateException for the first of app, network and database providers that was
     * never set, checked in that order; otherwise every call builds a new component.
     */
    public FacadeComponent build() {
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      Preconditions.checkBuilderRequirement(networkProvider, NetworkProvider.class);
      Preconditions.checkBuilderRequirement(databaseProvider, DatabaseProvider.class);
      return new FacadeComponentImpl(appProvider, networkProvider, databaseProvider);
    }
  }

  /**
   * Keeps the three providers for forwarding plus one cached provider per mediator type; the
   * mediator fields are filled only by initialize, which the constructor runs after storing the
   * providers.
   */
  private static final class FacadeComponentImpl implements FacadeComponent {
    private final FacadeComponentImpl facadeComponentImpl = this;

    /**
     * Each mediator provider field is typed by the mediator interface, while the factory behind it
     * builds the implementation class.
     */
    private Provider<MyAdvertsMediator> bindsMyAdvertsMediatorProvider;

    private Provider<NewbuildPlansMediator> bindsNewbuildPlansMediatorProvider;

    private Provider<SearchResultSecondaryRealtyV2Mediator> bindsSearchResultSecondaryRealtyV2MediatorProvider;

    private Provider<SearchFormV2Mediator> bindsSearchFormV2MediatorProvider;

    private Provider<FinalPageSecondaryRealtyMediator> bindsFinalPageSecondaryRealtyMediatorProvider;

    private Provider<MainPageMediator> bindsMainPageMediatorProvider;

    private Provider<NotepadMediator> bindsNotepadMediatorProvider;

    private Provider<FinalPageNewbuildMediator> bindsFinalPageNewbuildRealtyMediatorProvider;

    private Provider<SearchResultNewbuildMediator> bindsSearchResultNewbuildMediatorProvider;

    private Provider<DomVideoMediator> bindsDomVideoMediatorProvider;

    private final NetworkProvider networkProvider;

    private final AppProvider appProvider;

    private final DatabaseProvider databaseProvider;

    private FacadeComponentImpl(AppProvider appProviderParam,
        NetworkProvider networkProviderParam, DatabaseProvider databaseProviderParam) {

      this.appProvider = appProviderParam;
      this.networkProvider = networkProviderParam;
      this.databaseProvider = databaseProviderParam;
      // Must run in the constructor, because every provide…Mediator method calls get() on these
      // fields and would throw NullPointerException if they were still unset.
      initialize(appProviderParam, networkProviderParam, databaseProviderParam);

    }

    /**
     * Each factory is wrapped raw in SingleCheck, which memoizes the first instance it produces;
     * the raw cast lets an implementation's factory fill an interface-typed provider, hence the
     * unchecked suppression. The factories are created without arguments, so no mediator draws on
     * the app, network or database providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppProvider appProviderParam,
        final NetworkProvider networkProviderParam, final DatabaseProvider databaseProviderParam) {
      this.bindsMyAdvertsMediatorProvider = SingleCheck.provider((Provider) MyAdvertsMediatorImpl_Factory.create());
      this.bindsNewbuildPlansMediatorProvider = SingleCheck.provider((Provider) NewbuildPlansMediatorImpl_Factory.create());
      this.bindsSearchResultSecondaryRealtyV2MediatorProvider = SingleCheck.provider((Provider) SearchResultSecondaryRealtyV2MediatorImpl_Factory.create());
      this.bindsSearchFormV2MediatorProvider = SingleCheck.provider((Provider) SearchFormV2MediatorImpl_Factory.create());
      this.bindsFinalPageSecondaryRealtyMediatorProvider = SingleCheck.provider((Provider) FinalPageSecondaryRealtyMediatorImpl_Factory.create());
      this.bindsMainPageMediatorProvider = SingleCheck.provider((Provider) MainPageMediatorImpl_Factory.create());
      this.bindsNotepadMediatorProvider = SingleCheck.provider((Provider) NotepadMediatorImpl_Factory.create());
      this.bindsFinalPageNewbuildRealtyMediatorProvider = SingleCheck.provider((Provider) FinalPageNewbuildRealtyMediatorImpl_Factory.create());
      this.bindsSearchResultNewbuildMediatorProvider = SingleCheck.provider((Provider) SearchResultNewbuildMediatorImpl_Factory.create());
      this.bindsDomVideoMediatorProvider = SingleCheck.provider((Provider) DomVideoMediatorImpl_Factory.create());
    }

    @Override
    public void inject(RiaApplication application) {
    }

    @Override
    public Context provideContext() {
      // Asks the app provider again on every call; a null context throws NullPointerException here
      // instead of reaching the caller.
      return Preconditions.checkNotNullFromComponent(appProvider.provideContext());
    }

    @Override
    public MyAdvertsMediator provideMyAdvertsMediator() {
      // The first call builds the mediator through its factory and later calls return the memoized
      // one; for example, two calls to provideMainPageMediator normally return the same object.
      return bindsMyAdvertsMediatorProvider.get();
    }

    @Override
    public NewbuildPlansMediator provideNewbuildPlansMediator() {
      return bindsNewbuildPlansMediatorProvider.get();
    }

    @Override
    public SearchResultSecondaryRealtyV2Mediator provideSearchResultSecondaryRealtyV2Mediator() {
      return bindsSearchResultSecondaryRealtyV2MediatorProvider.get();
    }

    @Override
    public SearchFormV2Mediator provideSearchFormV2Mediator() {
      return bindsSearchFormV2MediatorProvider.get();
    }

    @Override
    public FinalPageSecondaryRealtyMediator provideFinalPageSecondaryRealtyMediator() {
      return bindsFinalPageSecondaryRealtyMediatorProvider.get();
    }

    @Override
    public MainPageMediator provideMainPageMediator() {
      return bindsMainPageMediatorProvider.get();
    }

    @Override
    public NotepadMediator provideNotepadV2Mediator() {
      return bindsNotepadMediatorProvider.get();
    }

    @Override
    public FinalPageNewbuildMediator provideFinalPageNewbuildMediator() {
      return bindsFinalPageNewbuildRealtyMediatorProvider.get();
    }

    @Override
    public SearchResultNewbuildMediator provideSearchResultNewbuildMediator() {
      return bindsSearchResultNewbuildMediatorProvider.get();
    }

    @Override
    public DomVideoMediator provideDomVideoMediator() {
      return bindsDomVideoMediatorProvider.get();
    }

    @Override
    public Retrofit provideRetrofit() {
      // Nothing is cached on this side, so whether callers share one Retrofit, Apollo or Gson
      // instance depends entirely on the network provider.
      return Preconditions.checkNotNullFromComponent(networkProvider.provideRetrofit());
    }

    @Override
    public ApolloClient provideApolloDomApi() {
      // Both Apollo getters return ApolloClient, so only the method name tells them apart; each
      // maps to its own network-provider method.
      return Preconditions.checkNotNullFromComponent(networkProvider.provideApolloDomApi());
    }

    @Override
    public ApolloClient provideApolloCommonApi() {
      return Preconditions.checkNotNullFromComponent(networkProvider.provideApolloCommonApi());
    }

    @Override
    public Gson provideGson() {
      return Preconditions.checkNotNullFromComponent(networkProvider.provideGson());
    }

    @Override
    public SecondaryRealtyDao secondaryRealtyDao() {
      // Every DAO getter delegates to the database provider with the same null check, so a missing
      // DAO surfaces as a NullPointerException at the call site.
      return Preconditions.checkNotNullFromComponent(databaseProvider.secondaryRealtyDao());
    }

    @Override
    public NewbuildPlanDao newbuildPlanDao() {
      return Preconditions.checkNotNullFromComponent(databaseProvider.newbuildPlanDao());
    }

    @Override
    public NewbuildDao newbuildDao() {
      return Preconditions.checkNotNullFromComponent(databaseProvider.newbuildDao());
    }

    @Override
    public HistoryDao historyDao() {
      return Preconditions.checkNotNullFromComponent(databaseProvider.historyDao());
    }

    @Override
    public CacheDao cacheDao() {
      return Preconditions.checkNotNullFromComponent(databaseProvider.cacheDao());
    }

    @Override
    public ViewedDao viewedDao() {
      return Preconditions.checkNotNullFromComponent(databaseProvider.viewedDao());
    }

    @Override
    public ActiveHistoryDao activeHistoryDao() {
      return Preconditions.checkNotNullFromComponent(databaseProvider.activeHistoryDao());
    }

    @Override
    public FeedbackDao feedbackDao() {
      return Preconditions.checkNotNullFromComponent(databaseProvider.feedbackDao());
    }

    @Override
    public HiddenAdvertDao hiddenAdvertDao() {
      return Preconditions.checkNotNullFromComponent(databaseProvider.hiddenAdvertDao());
    }
  }
}
