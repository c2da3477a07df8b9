/*
 * Builds NotepadViewModel objects from a repository and an Apollo GraphQL client. get() pulls both
 * dependencies from their providers on each call and passes them to newInstance.
 */
package com.renvotix.dom.notepad_v2.presentation.viewmodel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.dom.notepad_v2.repository.NotepadRepository;

import javax.inject.Provider;

public final class NotepadViewModel_Factory implements Provider<NotepadViewModel> {
  private final Provider<NotepadRepository> repositoryProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public NotepadViewModel_Factory(Provider<NotepadRepository> repositoryProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public NotepadViewModel get() {
    return newInstance(repositoryProvider.get(), apolloClientProvider.get());
  }

  /**
   * Returns a new factory on each call. Unlike a dependency-free factory, it is not a shared
   * singleton, because it holds the given providers.
   */
  public static NotepadViewModel_Factory create(Provider<NotepadRepository> repositoryProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new NotepadViewModel_Factory(repositoryProvider, apolloClientProvider);
  }

  /**
   * Constructs the view model directly. Callers that already hold both dependencies can skip the
   * providers.
   */
  public static NotepadViewModel newInstance(NotepadRepository repository,
      ApolloClient apolloClient) {
    return new NotepadViewModel(repository, apolloClient);
  }
}
