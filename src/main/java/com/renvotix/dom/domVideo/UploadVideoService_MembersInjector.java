/*
 * Dagger-style field injector that fetches a DomVideoRepository from its provider on each
 * injectMembers call. It assigns the repository straight into the service's repository field, so
 * that field must stay visible to this package.
 */
package com.renvotix.dom.domVideo;

import com.renvotix.dom.domVideo.repository.DomVideoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVideoService_MembersInjector implements MembersInjector<UploadVideoService> {
  private final Provider<DomVideoRepository> repositoryProvider;

  public UploadVideoService_MembersInjector(Provider<DomVideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(UploadVideoService instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UploadVideoService instance, DomVideoRepository repository) {
    instance.repository = repository;
  }
}
