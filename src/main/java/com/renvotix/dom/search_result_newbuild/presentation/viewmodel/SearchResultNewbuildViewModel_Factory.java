/*
 * Builds search result view models from two dependencies, a repository and an ApolloClient, each
 * held as a Provider. get resolves both providers when it is called and passes the values to the
 * static newInstance, which calls the view model constructor. create wraps given providers without
 * resolving them.
 */
package com.renvotix.dom.search_result_newbuild.presentation.viewmodel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.dom.search_result_newbuild.repository.SearchResultNewbuildRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultNewbuildViewModel_Factory implements Provider<SearchResultNewbuildViewModel> {
  private final Provider<SearchResultNewbuildRepository> repositoryProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public SearchResultNewbuildViewModel_Factory(
      Provider<SearchResultNewbuildRepository> repositoryProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public SearchResultNewbuildViewModel get() {
    // Both providers are asked again on each get, so each call builds a separate view model.
    // Whether the repository and client inside are shared depends on the providers passed to the
    // constructor.
    return newInstance(repositoryProvider.get(), apolloClientProvider.get());
  }

  public static SearchResultNewbuildViewModel_Factory create(
      Provider<SearchResultNewbuildRepository> repositoryProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new SearchResultNewbuildViewModel_Factory(repositoryProvider, apolloClientProvider);
  }

  public static SearchResultNewbuildViewModel newInstance(
      SearchResultNewbuildRepository repository, ApolloClient apolloClient) {
    return new SearchResultNewbuildViewModel(repository, apolloClient);
  }
}
