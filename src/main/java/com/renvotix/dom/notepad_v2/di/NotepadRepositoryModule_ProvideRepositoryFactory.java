/*
 * Obtains a NotepadRepository by calling the module's provideRepository with a Retrofit instance
 * and three DAOs. get reads all four providers in the order Retrofit, secondary realty DAO,
 * newbuild DAO, plan DAO, and passes them to the static provideRepository. That method delegates
 * to the module and rejects a null result. The factory caches nothing itself; in
 * DaggerNotepadComponent it sits inside DoubleCheck, so it runs once per component.
 */
package com.renvotix.dom.notepad_v2.di;

import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.dom.notepad_v2.repository.NotepadRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotepadRepositoryModule_ProvideRepositoryFactory implements Provider {
  // The same module instance the component builder supplied; its provideRepository does the actual
  // construction.
  private final NotepadRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider;

  private final Provider<NewbuildDao> newbuildDaoProvider;

  private final Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

  public NotepadRepositoryModule_ProvideRepositoryFactory(NotepadRepositoryModule module,
      Provider<Retrofit> retrofitProvider, Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider,
      Provider<NewbuildDao> newbuildDaoProvider,
      Provider<NewbuildPlanDao> newbuildPlanDaoProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.secondaryRealtyDaoProvider = secondaryRealtyDaoProvider;
    this.newbuildDaoProvider = newbuildDaoProvider;
    this.newbuildPlanDaoProvider = newbuildPlanDaoProvider;
  }

  @Override
  public NotepadRepository get() {
    // Every get call fetches fresh values from all four providers before the module method runs.
    return provideRepository(module, retrofitProvider.get(), secondaryRealtyDaoProvider.get(), newbuildDaoProvider.get(), newbuildPlanDaoProvider.get());
  }

  public static NotepadRepositoryModule_ProvideRepositoryFactory create(
      NotepadRepositoryModule module, Provider<Retrofit> retrofitProvider,
      Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider,
      Provider<NewbuildDao> newbuildDaoProvider,
      Provider<NewbuildPlanDao> newbuildPlanDaoProvider) {
    return new NotepadRepositoryModule_ProvideRepositoryFactory(module, retrofitProvider, secondaryRealtyDaoProvider, newbuildDaoProvider, newbuildPlanDaoProvider);
  }

  public static NotepadRepository provideRepository(NotepadRepositoryModule instance,
      Retrofit retrofit, SecondaryRealtyDao secondaryRealtyDao, NewbuildDao newbuildDao,
      NewbuildPlanDao newbuildPlanDao) {
    // checkNotNullFromProvides fails when the module method returns null, so callers never receive
    // a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(retrofit, secondaryRealtyDao, newbuildDao, newbuildPlanDao));
  }
}
