/*
 * Makes PlanningFilterViewModel instances backed by a FinalPageNewbuildRepository. get fetches a
 * repository from the stored provider and hands it to newInstance, the direct constructor call.
 * Since nothing is cached here, each get yields a new view model, though the repository may be
 * shared if the provider returns the same one.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning;

import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlanningFilterViewModel_Factory implements Provider {
  private final Provider<FinalPageNewbuildRepository> repositoryProvider;

  public PlanningFilterViewModel_Factory(
      Provider<FinalPageNewbuildRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlanningFilterViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PlanningFilterViewModel_Factory create(
      Provider<FinalPageNewbuildRepository> repositoryProvider) {
    return new PlanningFilterViewModel_Factory(repositoryProvider);
  }

  public static PlanningFilterViewModel newInstance(FinalPageNewbuildRepository repository) {
    return new PlanningFilterViewModel(repository);
  }
}
