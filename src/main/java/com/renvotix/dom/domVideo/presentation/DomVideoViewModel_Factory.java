/*
 * Builds DomVideoViewModel objects from a DomVideoRepository; get pulls a repository from the held
 * provider at call time and passes it to newInstance, which calls the constructor.
 */
package com.renvotix.dom.domVideo.presentation;

import com.renvotix.dom.domVideo.repository.DomVideoRepository;

import javax.inject.Provider;

public final class DomVideoViewModel_Factory implements Provider<DomVideoViewModel> {
  private final Provider<DomVideoRepository> repositoryProvider;

  public DomVideoViewModel_Factory(Provider<DomVideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DomVideoViewModel get() {
    // The repository is resolved per get call, not when this factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static DomVideoViewModel_Factory create(
      Provider<DomVideoRepository> repositoryProvider) {
    return new DomVideoViewModel_Factory(repositoryProvider);
  }

  public static DomVideoViewModel newInstance(DomVideoRepository repository) {
    return new DomVideoViewModel(repository);
  }
}
