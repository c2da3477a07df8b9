/*
 * Builds an injector that gives a SearchFormV3Activity a SearchFormV2Mediator, an ActiveHistoryDao
 * and a HistoryDao, all supplied by a ProvidersFacade. Use builder(), providersFacade(...) and
 * build() once, then call inject() for each activity. Only the facade is held, so every injection
 * asks it again for all three objects.
 */
package com.renvotix.dom.presentationlayer.activity.searchform.di;

import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.dom.presentationlayer.activity.searchform.SearchFormV3Activity;
import com.renvotix.dom.presentationlayer.activity.searchform.SearchFormV3Activity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchFormV3ActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class SearchFormV3ActivityComponentImpl implements SearchFormV3ActivityComponent {
    private final SearchFormV3ActivityComponentImpl searchFormV3ActivityComponentImpl = this;

    private final ProvidersFacade providersFacade;

    /**
     * Stores the facade unchecked; null has already been refused by the Builder.
     */
    private SearchFormV3ActivityComponentImpl(ProvidersFacade providersFacadeParam) {

      this.providersFacade = providersFacadeParam;
    }

    @Override
    public void inject(SearchFormV3Activity searchFormV3Activity) {
      injectSearchFormV3Activity(searchFormV3Activity);
    }

    /**
     * Assigns the three fields in turn; a null from the facade throws a NullPointerException and
     * leaves any earlier fields already set.
     */
    private SearchFormV3Activity injectSearchFormV3Activity(SearchFormV3Activity instance) {
      SearchFormV3Activity_MembersInjector.injectSearchFormV2Mediator(instance, Preconditions.checkNotNullFromComponent(providersFacade.provideSearchFormV2Mediator()));
      SearchFormV3Activity_MembersInjector.injectActiveHistoryDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.activeHistoryDao()));
      SearchFormV3Activity_MembersInjector.injectHistoryDao(instance, Preconditions.checkNotNullFromComponent(providersFacade.historyDao()));
      return instance;
    }
  }

  public static final class Builder {
    private ProvidersFacade providersFacade;

    private Builder() {
    }

    /**
     * Throws NullPointerException immediately on null; repeated calls keep the last facade.
     */
    public Builder providersFacade(ProvidersFacade providersFacade) {
      this.providersFacade = Preconditions.checkNotNull(providersFacade);
      return this;
    }

    /**
     * Throws IllegalStateException if providersFacade(...) was skipped, for example
     * builder().build().
     */
    public SearchFormV3ActivityComponent build() {
      Preconditions.checkBuilderRequirement(providersFacade, ProvidersFacade.class);
      return new SearchFormV3ActivityComponentImpl(providersFacade);
    }
  }
}
