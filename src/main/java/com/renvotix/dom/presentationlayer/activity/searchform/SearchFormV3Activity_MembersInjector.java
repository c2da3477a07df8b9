package com.renvotix.dom.presentationlayer.activity.searchform;

import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.core_api.mediators.SearchFormV2Mediator;

import dagger.MembersInjector;

/**
 * The setters assign the mediator and both history DAOs directly, so those fields must stay
 * non-private in this package.
 */
public final class SearchFormV3Activity_MembersInjector implements MembersInjector<SearchFormV3Activity> {
  @Override
  public void injectMembers(SearchFormV3Activity instance) {
    injectSearchFormV2Mediator(instance, instance.searchFormV2Mediator);
    injectActiveHistoryDao(instance, instance.activeHistoryDao);
    injectHistoryDao(instance, instance.historyDao);
  }

  /**
   * Stores the value as given, null included. The component checks for null before calling.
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
