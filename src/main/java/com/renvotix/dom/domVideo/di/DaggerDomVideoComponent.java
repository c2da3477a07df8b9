/*
 * Builds and wires the objects that the video feature's screens and upload service need. builder
 * takes a required ProvidersFacade, and build passes it with a fresh DomVideoRepositoryModule into
 * DomVideoComponentImpl. Its initialize chains providers: the Retrofit and Apollo clients come
 * from the facade, and the repository is built from both and kept once per component. The
 * DomVideoViewModel and OnBoardingViewModel providers draw on the repository and Apollo providers.
 * Each inject call fills its target's fields, most getting the facade's mediator plus a fresh
 * ViewModelFactory backed by a class-to-provider map.
 */
package com.renvotix.dom.domVideo.di;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.google.common.collect.ImmutableMap;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.domVideo.UploadVideoService;
import com.renvotix.dom.domVideo.UploadVideoService_MembersInjector;
import com.renvotix.dom.domVideo.presentation.CaptureFragment;
import com.renvotix.dom.domVideo.presentation.CaptureFragment_MembersInjector;
import com.renvotix.dom.domVideo.presentation.DefaultVideoFragment;
import com.renvotix.dom.domVideo.presentation.DefaultVideoFragment_MembersInjector;
import com.renvotix.dom.domVideo.presentation.DomVideoViewModel;
import com.renvotix.dom.domVideo.presentation.DomVideoViewModel_Factory;
import com.renvotix.dom.domVideo.presentation.LocationPermissionFragment;
import com.renvotix.dom.domVideo.presentation.LocationPermissionFragment_MembersInjector;
import com.renvotix.dom.domVideo.presentation.LocationPermissionViewModel;
import com.renvotix.dom.domVideo.presentation.LocationPermissionViewModel_Factory;
import com.renvotix.dom.domVideo.presentation.LocationPickerFragment;
import com.renvotix.dom.domVideo.presentation.LocationPickerFragment_MembersInjector;
import com.renvotix.dom.domVideo.presentation.OnBoardingFragment;
import com.renvotix.dom.domVideo.presentation.OnBoardingFragment_MembersInjector;
import com.renvotix.dom.domVideo.presentation.OnBoardingViewModel;
import com.renvotix.dom.domVideo.presentation.OnBoardingViewModel_Factory;
import com.renvotix.dom.domVideo.presentation.PreCaptureFragment;
import com.renvotix.dom.domVideo.presentation.PreCaptureFragment_MembersInjector;
import com.renvotix.dom.domVideo.presentation.RateActivity;
import com.renvotix.dom.domVideo.presentation.RateActivity_MembersInjector;
import com.renvotix.dom.domVideo.presentation.SuccessfullySentFragment;
import com.renvotix.dom.domVideo.presentation.SuccessfullySentFragment_MembersInjector;
import com.renvotix.dom.domVideo.presentation.UploadVideoFragment;
import com.renvotix.dom.domVideo.presentation.UploadVideoFragment_MembersInjector;
import com.renvotix.dom.domVideo.presentation.VideoPreviewFragment;
import com.renvotix.dom.domVideo.presentation.VideoPreviewFragment_MembersInjector;
import com.renvotix.dom.domVideo.presentation.VideoStateViewModel;
import com.renvotix.dom.domVideo.presentation.VideoStateViewModel_Factory;
import com.renvotix.dom.domVideo.repository.DomVideoRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerDomVideoComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Created only through Builder.build; it holds the provider graph for one component instance, so
   * two built components each own their own repository.
   */
  private static final class DomVideoComponentImpl implements DomVideoComponent {
    private Provider<DomVideoViewModel> domVideoViewModelProvider;

    private Provider<OnBoardingViewModel> onBoardingViewModelProvider;

    /**
     * Wrapped in DoubleCheck by initialize, so both consumers here, the DomVideoViewModel provider
     * and UploadVideoService injection, receive the same repository instance, created on first
     * get.
     */
    private Provider<DomVideoRepository> provideRepositoryProvider;

    private final DomVideoComponentImpl domVideoComponentImpl = this;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    private final ProvidersFacade providersFacade;

    private DomVideoComponentImpl(DomVideoRepositoryModule domVideoRepositoryModule,
        ProvidersFacade providersFacadeParam) {

      // The facade is stored before initialize runs, even though initialize takes it as a
      // parameter; the stored copy serves the inject methods that ask it for the mediator.
      this.providersFacade = providersFacadeParam;
      initialize(domVideoRepositoryModule, providersFacadeParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Maps four ViewModel classes to their providers; the raw Provider casts let typed providers
      // sit in a map of Provider<ViewModel>. The two factories created inline take no dependencies
      // and are rebuilt each time the map is built, while the other two reuse the fields set in
      // initialize. ImmutableMap.of rejects duplicate keys, so a class cannot be listed twice.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DomVideoViewModel.class, (Provider) domVideoViewModelProvider, LocationPermissionViewModel.class, (Provider) LocationPermissionViewModel_Factory.create(), VideoStateViewModel.class, (Provider) VideoStateViewModel_Factory.create(), OnBoardingViewModel.class, (Provider) onBoardingViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // Each call builds a new map and factory, so every injected target gets its own
      // ViewModelFactory instance even though they share the underlying repository.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DomVideoRepositoryModule domVideoRepositoryModule,
        final ProvidersFacade providersFacadeParam) {
      // Order matters: the repository factory captures the Retrofit and Apollo provider fields by
      // value, so these must be assigned first or it would hold nulls. Likewise, the
      // DomVideoViewModel provider needs the repository provider already set.
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      // DoubleCheck caches the first result of the factory, so Retrofit and Apollo are read from
      // the facade only once for the repository, however many times it is requested.
      this.provideRepositoryProvider = DoubleCheck.provider(DomVideoRepositoryModule_ProvideRepositoryFactory.create(domVideoRepositoryModule, provideRetrofitProvider, provideApolloDomApiProvider));
      this.domVideoViewModelProvider = DomVideoViewModel_Factory.create(provideRepositoryProvider);
      // OnBoardingViewModel skips the repository and reads the Apollo provider directly, which is
      // not cached here.
      this.onBoardingViewModelProvider = OnBoardingViewModel_Factory.create(provideApolloDomApiProvider);
    }

    @Override
    public void inject(DefaultVideoFragment article) {
      injectDefaultVideoFragment(article);
    }

    @Override
    public void inject(LocationPickerFragment fragment) {
      injectLocationPickerFragment(fragment);
    }

    @Override
    public void inject(LocationPermissionFragment fragment) {
      injectLocationPermissionFragment(fragment);
    }

    @Override
    public void inject(PreCaptureFragment fragment) {
      injectPreCaptureFragment(fragment);
    }

    @Override
    public void inject(CaptureFragment fragment) {
      injectCaptureFragment(fragment);
    }

    @Override
    public void inject(VideoPreviewFragment fragment) {
      injectVideoPreviewFragment(fragment);
    }

    @Override
    public void inject(UploadVideoFragment fragment) {
      injectUploadVideoFragment(fragment);
    }

    @Override
    public void inject(SuccessfullySentFragment fragment) {
      injectSuccessfullySentFragment(fragment);
    }

    @Override
    public void inject(UploadVideoService fragment) {
      injectUploadVideoService(fragment);
    }

    @Override
    public void inject(OnBoardingFragment fragment) {
      injectOnBoardingFragment(fragment);
    }

    @Override
    public void inject(RateActivity activity) {
      injectRateActivity(activity);
    }

    private DefaultVideoFragment injectDefaultVideoFragment(DefaultVideoFragment instance) {
      // checkNotNullFromComponent throws NullPointerException if the facade returns no mediator,
      // so a missing mediator fails at injection rather than later inside the fragment.
      DefaultVideoFragment_MembersInjector.injectFragmentMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideDomVideoMediator()));
      DefaultVideoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private LocationPickerFragment injectLocationPickerFragment(LocationPickerFragment instance) {
      LocationPickerFragment_MembersInjector.injectFragmentMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideDomVideoMediator()));
      LocationPickerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private LocationPermissionFragment injectLocationPermissionFragment(
        LocationPermissionFragment instance) {
      LocationPermissionFragment_MembersInjector.injectFragmentMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideDomVideoMediator()));
      LocationPermissionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private PreCaptureFragment injectPreCaptureFragment(PreCaptureFragment instance) {
      PreCaptureFragment_MembersInjector.injectFragmentMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideDomVideoMediator()));
      PreCaptureFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private CaptureFragment injectCaptureFragment(CaptureFragment instance) {
      // Unlike most of the fragments, CaptureFragment receives only a ViewModelFactory and no
      // mediator.
      CaptureFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
      VideoPreviewFragment_MembersInjector.injectFragmentMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideDomVideoMediator()));
      VideoPreviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private UploadVideoFragment injectUploadVideoFragment(UploadVideoFragment instance) {
      UploadVideoFragment_MembersInjector.injectFragmentMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideDomVideoMediator()));
      UploadVideoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private SuccessfullySentFragment injectSuccessfullySentFragment(
        SuccessfullySentFragment instance) {
      SuccessfullySentFragment_MembersInjector.injectFragmentMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideDomVideoMediator()));
      SuccessfullySentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private UploadVideoService injectUploadVideoService(UploadVideoService instance) {
      // The service receives the repository itself rather than a ViewModelFactory; get on the
      // DoubleCheck provider returns the cached instance after the first call.
      UploadVideoService_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
      return instance;
    }

    private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
      OnBoardingFragment_MembersInjector.injectFragmentMediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideDomVideoMediator()));
      OnBoardingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private RateActivity injectRateActivity(RateActivity instance) {
      // RateActivity, like CaptureFragment, gets only the ViewModelFactory.
      RateActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Adapts the facade's provideRetrofit to a Provider. It stores nothing and asks the facade
     * again on each get, so any caching comes from the DoubleCheck around the repository.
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
     * The same adaptation for the Apollo client; both the repository factory and the
     * OnBoardingViewModel provider read from it.
     */
    private static final class ProvideApolloDomApiProvider implements Provider<ApolloClient> {
      private final ProvidersFacade providersFacade;

      ProvideApolloDomApiProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public ApolloClient get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi());
      }
    }
  }

  /**
   * Collects the component's inputs; only providersFacade can be set from outside, so build
   * creates the repository module itself.
   */
  public static final class Builder {
    private DomVideoRepositoryModule domVideoRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // Passing null throws NullPointerException immediately instead of at build time.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public DomVideoComponent build() {
      // Builder has no setter for the module, so this branch always runs and each build gets a new
      // module.
      if (domVideoRepositoryModule == null) {
        this.domVideoRepositoryModule = new DomVideoRepositoryModule();
      }
      // Throws IllegalStateException if providersFacade was never called, naming the
      // ProvidersFacade class in the message.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new DomVideoComponentImpl(domVideoRepositoryModule, providersFacade);
    }
  }
}
