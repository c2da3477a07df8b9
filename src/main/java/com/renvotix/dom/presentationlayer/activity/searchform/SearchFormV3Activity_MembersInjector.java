/*
 * Fills the three dependency fields of a SearchFormV3Activity: a SearchFormV2Mediator, an
 * ActiveHistoryDao and a HistoryDao. injectMembers takes one value from each Provider held since
 * construction and passes it to the matching static setter. Components can bypass the Providers
 * and call the setters with their own values.
 */
package com.renvotix.dom.presentationlayer.activity.searchform;

import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.core_api.mediators.SearchFormV2Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFormV3Activity_MembersInjector implements MembersInjector<SearchFormV3Activity> {
  private final Provider<SearchFormV2Mediator> searchFormV2MediatorProvider;

  private final Provider<ActiveHistoryDao> activeHistoryDaoProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  public SearchFormV3Activity_MembersInjector(Provider<SearchFormV2Mediator> searchFormV2MediatorProvider,
      Provider<ActiveHistoryDao> activeHistoryDaoProvider,
      Provider<HistoryDao> historyDaoProvider) {
    this.searchFormV2MediatorProvider = searchFormV2MediatorProvider;
    this.activeHistoryDaoProvider = activeHistoryDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
  }

  /**
   * Requests a value from every Provider each time; because each setter only assigns one field,
   * the call order carries no dependency.
   */
  @Override
  public void injectMembers(SearchFormV3Activity instance) {
    injectSearchFormV2Mediator(instance, searchFormV2MediatorProvider.get());
    injectActiveHistoryDao(instance, activeHistoryDaoProvider.get());
    injectHistoryDao(instance, historyDaoProvider.get());
  }

  /**
   * Writes straight into the activity, so the target field cannot be private.
   */
  public static void injectSearchFormV2Mediator(SearchFormV3Activity instance,
      SearchFormV2Mediator searchFormV2Mediator) {
    instance.searchFormV2Mediator = searchFormV2Mediator;
  }

  public static void injectActiveHistoryDao(SearchFormV3Activity instance, ActiveHistoryDao activeHistoryDao) {
    instance.activeHistoryDao = activeHistoryDao;
  }

  public static void injectHistoryDao(SearchFormV3Activity instance, HistoryDao historyDao) {
    instance.historyDao = historyDao;
  }
}
