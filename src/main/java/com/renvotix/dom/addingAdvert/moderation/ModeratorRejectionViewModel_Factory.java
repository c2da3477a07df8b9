/*
 * Provider of ModeratorRejectionViewModel that takes a fresh ModeratorRejectionUseCase from its
 * provider on every get(). Each view model therefore gets whatever use case its provider returns
 * at that moment.
 */
package com.renvotix.dom.addingAdvert.moderation;

import javax.inject.Provider;

public final class ModeratorRejectionViewModel_Factory implements Provider<ModeratorRejectionViewModel> {
  private final Provider<ModeratorRejectionUseCase> moderationUseCaseProvider;

  public ModeratorRejectionViewModel_Factory(
      Provider<ModeratorRejectionUseCase> moderationUseCaseProvider) {
    this.moderationUseCaseProvider = moderationUseCaseProvider;
  }

  @Override
  public ModeratorRejectionViewModel get() {
    // Nothing is cached here, so two get() calls give two separate view models.
    return newInstance(moderationUseCaseProvider.get());
  }

  public static ModeratorRejectionViewModel_Factory create(
      Provider<ModeratorRejectionUseCase> moderationUseCaseProvider) {
    return new ModeratorRejectionViewModel_Factory(moderationUseCaseProvider);
  }

  public static ModeratorRejectionViewModel newInstance(ModeratorRejectionUseCase moderationUseCase) {
    return new ModeratorRejectionViewModel(moderationUseCase);
  }
}
