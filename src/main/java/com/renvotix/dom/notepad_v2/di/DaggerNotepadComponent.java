/*
 * Assembles the notepad feature's object graph from a ProvidersFacade and a
 * NotepadRepositoryModule. The Builder requires the facade and supplies a module in build, then
 * wires NotepadComponentImpl. In it, small nested providers forward each call to a facade getter,
 * the repository provider is memoized, and a view model provider is built on top of it. Injecting
 * a NotepadFragment writes three DAOs read straight from the facade, plus a new ViewModelFactory
 * whose map holds only the NotepadViewModel entry.
 */
package com.renvotix.dom.notepad_v2.di;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.core_api.viewModel.ViewModelFactory;
import com.renvotix.dom.notepad_v2.presentation.view.NotepadFragment;
import com.renvotix.dom.notepad_v2.presentation.view.NotepadFragment_MembersInjector;
import com.renvotix.dom.notepad_v2.presentation.viewmodel.NotepadViewModel;
import com.renvotix.dom.notepad_v2.presentation.viewmodel.NotepadViewModel_Factory;
import com.renvotix.dom.notepad_v2.repository.NotepadRepository;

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
public final class DaggerNotepadComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NotepadRepositoryModule notepadRepositoryModule;

    private ProvidersFacade providersFacade;

    private Builder() {
    }

    public Builder providersFacade(ProvidersFacade providersFacade) {
      // A null facade fails here at once, rather than later at build.
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    public NotepadComponent build() {
      // The module field starts null; the first build call creates a module, and later builds on
      // the same builder reuse it.
      if (notepadRepositoryModule == null) {
        this.notepadRepositoryModule = new NotepadRepositoryModule();
      }
      // Fails when providersFacade was never called, which makes the facade mandatory for every
      // component.
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new NotepadComponentImpl(notepadRepositoryModule, providersFacade);
    }
  }

  private static final class NotepadComponentImpl implements NotepadComponent {
    private final NotepadComponentImpl notepadComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the repository is built once per component and shared by every
     * view model this component creates.
     */
    private Provider<NotepadRepository> provideRepositoryProvider;

    private Provider<NewbuildDao> newbuildDaoProvider;

    private Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider;

    private Provider<ApolloClient> provideApolloDomApiProvider;

    /**
     * Not wrapped in DoubleCheck: each get builds a new NotepadViewModel around the single cached
     * repository.
     */
    private Provider<NotepadViewModel> notepadViewModelProvider;

    private final ProvidersFacade providersFacade;

    private NotepadComponentImpl(NotepadRepositoryModule notepadRepositoryModuleParam,
        ProvidersFacade providersFacadeParam) {
      this.providersFacade = providersFacadeParam;
      // initialize runs inside the constructor so every provider field is set before inject or
      // viewModelFactory can be called.
      initialize(notepadRepositoryModuleParam, providersFacadeParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // A singleton map with one key; the raw cast lets a Provider of NotepadViewModel be stored
      // as a Provider of ViewModel. A lookup for any other view model class finds no entry here.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NotepadViewModel.class, (Provider) notepadViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // Each call builds a new ViewModelFactory, but all of them share the same
      // notepadViewModelProvider.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotepadRepositoryModule notepadRepositoryModuleParam,
        final ProvidersFacade providersFacadeParam) {
      this.provideRetrofitProvider = new ProvideRetrofitProvider(providersFacadeParam);
      this.secondaryRealtyDaoProvider = new SecondaryRealtyDaoProvider(providersFacadeParam);
      this.newbuildDaoProvider = new NewbuildDaoProvider(providersFacadeParam);
      this.newbuildPlanDaoProvider = new NewbuildPlanDaoProvider(providersFacadeParam);
      // The four facade-backed providers must be assigned above before this line reads them, or
      // the repository factory would capture nulls. DoubleCheck.provider makes the repository
      // factory run at most once.
      this.provideRepositoryProvider = DoubleCheck.provider(NotepadRepositoryModule_ProvideRepositoryFactory.create(notepadRepositoryModuleParam, provideRetrofitProvider, secondaryRealtyDaoProvider, newbuildDaoProvider, newbuildPlanDaoProvider));
      this.provideApolloDomApiProvider = new ProvideApolloDomApiProvider(providersFacadeParam);
      // Wired last because it needs both the memoized repository provider and the Apollo provider.
      this.notepadViewModelProvider = NotepadViewModel_Factory.create(provideRepositoryProvider, provideApolloDomApiProvider);
    }

    @Override
    public void inject(NotepadFragment notepadFragment) {
      // The returned fragment is discarded; injection works by changing the fields of the instance
      // passed in.
      injectNotepadFragment(notepadFragment);
    }

    @SuppressWarnings("UnusedVariable")
    private NotepadFragment injectNotepadFragment(NotepadFragment instance) {
      // Each DAO is read from the facade at injection time, and checkNotNullFromComponent fails if
      // the facade returns null.
      NotepadFragment_MembersInjector.injectSecondaryRealtyDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.secondaryRealtyDao()));
      NotepadFragment_MembersInjector.injectNewbuildPlanDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.newbuildPlanDao()));
      NotepadFragment_MembersInjector.injectNewbuildDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.newbuildDao()));
      // Unlike the DAOs, the view model factory is built from this component's own map rather than
      // taken from the facade.
      NotepadFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * This and the nested providers below each hold the facade and forward every get call to one
     * facade getter with a null check. None of them is wrapped in DoubleCheck, and they add no
     * caching of their own.
     */
    private static final class ProvideApolloDomApiProvider implements Provider<ApolloClient> {
      private final ProvidersFacade providersFacade;

      ProvideApolloDomApiProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public ApolloClient get() {
        // Only the view model, not the repository, receives this Apollo client.
        return Preconditions.checkNotNullFromComponent(providersFacade.provideApolloDomApi());
      }
    }

    private static final class NewbuildPlanDaoProvider implements Provider<NewbuildPlanDao> {
      private final ProvidersFacade providersFacade;

      NewbuildPlanDaoProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public NewbuildPlanDao get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.newbuildPlanDao());
      }
    }

    private static final class NewbuildDaoProvider implements Provider<NewbuildDao> {
      private final ProvidersFacade providersFacade;

      NewbuildDaoProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public NewbuildDao get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.newbuildDao());
      }
    }

    private static final class SecondaryRealtyDaoProvider implements Provider<SecondaryRealtyDao> {
      private final ProvidersFacade providersFacade;

      SecondaryRealtyDaoProvider(ProvidersFacade providersFacade) {
        this.providersFacade = providersFacade;
      }

      @Override
      public SecondaryRealtyDao get() {
        return Preconditions.checkNotNullFromComponent(providersFacade.secondaryRealtyDao());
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
