/*
 * Creates a HelpUsViewModel from a FinalPageNewbuildRepository. get asks the stored provider for a
 * repository and passes it to newInstance, the direct constructor call. create just wraps a
 * provider in a new factory, and neither the factory nor the view models it makes are cached.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.helpUs;

import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HelpUsViewModel_Factory implements Provider {
  private final Provider<FinalPageNewbuildRepository> repositoryProvider;

  public HelpUsViewModel_Factory(Provider<FinalPageNewbuildRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpUsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HelpUsViewModel_Factory create(
      Provider<FinalPageNewbuildRepository> repositoryProvider) {
    return new HelpUsViewModel_Factory(repositoryProvider);
  }

  public static HelpUsViewModel newInstance(FinalPageNewbuildRepository repository) {
    return new HelpUsViewModel(repository);
  }
}
