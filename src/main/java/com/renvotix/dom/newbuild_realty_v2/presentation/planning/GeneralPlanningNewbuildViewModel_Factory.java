/*
 * Produces GeneralPlanningNewbuildViewModel objects from a FinalPageNewbuildRepository and a
 * NewbuildPlanDao. Each get call reads both providers, repository first, and passes the results to
 * newInstance, which calls the view model constructor with them in the same order. create is a
 * static shortcut for the constructor that keeps the two providers for later get calls.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning;

import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeneralPlanningNewbuildViewModel_Factory implements Provider {
  private final Provider<FinalPageNewbuildRepository> repositoryProvider;

  // Supplies the plan data access object, which becomes the second constructor argument of every
  // view model built here.
  private final Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

  public GeneralPlanningNewbuildViewModel_Factory(
      Provider<FinalPageNewbuildRepository> repositoryProvider,
      Provider<NewbuildPlanDao> newbuildPlanDaoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.newbuildPlanDaoProvider = newbuildPlanDaoProvider;
  }

  @Override
  public GeneralPlanningNewbuildViewModel get() {
    return newInstance(repositoryProvider.get(), newbuildPlanDaoProvider.get());
  }

  public static GeneralPlanningNewbuildViewModel_Factory create(
      Provider<FinalPageNewbuildRepository> repositoryProvider,
      Provider<NewbuildPlanDao> newbuildPlanDaoProvider) {
    return new GeneralPlanningNewbuildViewModel_Factory(repositoryProvider, newbuildPlanDaoProvider);
  }

  public static GeneralPlanningNewbuildViewModel newInstance(
      FinalPageNewbuildRepository repository, NewbuildPlanDao newbuildPlanDao) {
    return new GeneralPlanningNewbuildViewModel(repository, newbuildPlanDao);
  }
}
