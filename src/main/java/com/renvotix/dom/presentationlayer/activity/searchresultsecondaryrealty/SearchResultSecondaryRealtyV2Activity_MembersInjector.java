/*
 * Fills four fields of a SearchResultSecondaryRealtyV2Activity under Dagger's MembersInjector
 * contract: the mediator, the history and viewed DAOs, and the DomDataProvider. The constructor
 * stores one Provider per field. injectMembers pulls a value from each provider and hands it to a
 * matching static setter, which writes straight to the instance field. The static setters can also
 * be called on their own to set a single field without touching the others.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty;

import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.SearchResultSecondaryRealtyV2Mediator;
import com.renvotix.dom.dataProviders.DomDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultSecondaryRealtyV2Activity_MembersInjector implements MembersInjector<SearchResultSecondaryRealtyV2Activity> {
  private final Provider<SearchResultSecondaryRealtyV2Mediator> searchResultSecondaryRealtyV2MediatorProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<ViewedDao> viewedDaoProvider;

  private final Provider<DomDataProvider> domDataProvider;

  public SearchResultSecondaryRealtyV2Activity_MembersInjector(
      Provider<SearchResultSecondaryRealtyV2Mediator> searchResultSecondaryRealtyV2MediatorProvider,
      Provider<HistoryDao> historyDaoProvider, Provider<ViewedDao> viewedDaoProvider,
      Provider<DomDataProvider> domDataProvider) {
    this.searchResultSecondaryRealtyV2MediatorProvider = searchResultSecondaryRealtyV2MediatorProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.viewedDaoProvider = viewedDaoProvider;
    this.domDataProvider = domDataProvider;
  }

  @Override
  public void injectMembers(SearchResultSecondaryRealtyV2Activity instance) {
    // Fields are set in a fixed order, mediator first and DomDataProvider last. Each get() runs
    // once per injection, so the instance receives whatever the provider's scope yields, and a
    // provider that throws leaves the later fields unset.
    injectSearchResultSecondaryRealtyV2Mediator(instance, searchResultSecondaryRealtyV2MediatorProvider.get());
    injectHistoryDao(instance, historyDaoProvider.get());
    injectViewedDao(instance, viewedDaoProvider.get());
    injectDomDataProvider(instance, domDataProvider.get());
  }

  /**
   * This is a direct field write, so the target field must be visible from this package.
   */
  public static void injectSearchResultSecondaryRealtyV2Mediator(
      SearchResultSecondaryRealtyV2Activity instance,
      SearchResultSecondaryRealtyV2Mediator searchResultSecondaryRealtyV2Mediator) {
    instance.searchResultSecondaryRealtyV2Mediator = searchResultSecondaryRealtyV2Mediator;
  }

  public static void injectHistoryDao(SearchResultSecondaryRealtyV2Activity instance,
      HistoryDao historyDao) {
    instance.historyDao = historyDao;
  }

  public static void injectViewedDao(SearchResultSecondaryRealtyV2Activity instance,
      ViewedDao viewedDao) {
    instance.viewedDao = viewedDao;
  }

  public static void injectDomDataProvider(SearchResultSecondaryRealtyV2Activity instance,
      DomDataProvider domDataProvider) {
    instance.domDataProvider = domDataProvider;
  }
}
