/*
 * Fills the four injected fields of a NotepadFragment: three database DAOs and a
 * ViewModelProvider.Factory. The constructor keeps one Provider per field, and injectMembers asks
 * each provider for a value on every call and writes it into the fragment. The static inject
 * methods each set one field directly, so a single field can be replaced alone, for example in
 * tests. The fields are package-visible on the fragment, which is why this class sits in the same
 * package.
 */
package com.renvotix.dom.notepad_v2.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NotepadFragment_MembersInjector implements MembersInjector<NotepadFragment> {
  private final Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider;

  private final Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

  private final Provider<NewbuildDao> newbuildDaoProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotepadFragment_MembersInjector(Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider,
      Provider<NewbuildPlanDao> newbuildPlanDaoProvider,
      Provider<NewbuildDao> newbuildDaoProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.secondaryRealtyDaoProvider = secondaryRealtyDaoProvider;
    this.newbuildPlanDaoProvider = newbuildPlanDaoProvider;
    this.newbuildDaoProvider = newbuildDaoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The fields are assigned in declaration order, secondary realty, plan, newbuild, then factory.
   * Each provider's get() runs at every injection, so whether the fragment shares an instance with
   * others depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(NotepadFragment instance) {
    injectSecondaryRealtyDao(instance, secondaryRealtyDaoProvider.get());
    injectNewbuildPlanDao(instance, newbuildPlanDaoProvider.get());
    injectNewbuildDao(instance, newbuildDaoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check. A null argument leaves the fragment field null.
   */
  public static void injectSecondaryRealtyDao(NotepadFragment instance,
      SecondaryRealtyDao secondaryRealtyDao) {
    instance.secondaryRealtyDao = secondaryRealtyDao;
  }

  public static void injectNewbuildPlanDao(NotepadFragment instance,
      NewbuildPlanDao newbuildPlanDao) {
    instance.newbuildPlanDao = newbuildPlanDao;
  }

  public static void injectNewbuildDao(NotepadFragment instance, NewbuildDao newbuildDao) {
    instance.newbuildDao = newbuildDao;
  }

  public static void injectViewModelFactory(NotepadFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
