/*
 * Dagger MembersInjector for MainActivity. It holds Providers for the viewed DAO, the
 * active-history DAO and the main-page mediator. injectMembers takes one instance from each
 * provider and writes it into the activity's fields through the static setters. The constructor
 * and create take the providers in the same positional order.
 */
package com.renvotix.dom;

import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.MainPageMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<ViewedDao> viewedDaoProvider;

    private final Provider<ActiveHistoryDao> activeHistoryDaoProvider;

    private final Provider<MainPageMediator> mainPageMediatorProvider;

    public MainActivity_MembersInjector(Provider<ViewedDao> viewedDaoProvider, Provider<ActiveHistoryDao> activeHistoryDaoProvider, Provider<MainPageMediator> mainPageMediatorProvider) {
        this.viewedDaoProvider = viewedDaoProvider;
        this.activeHistoryDaoProvider = activeHistoryDaoProvider;
        this.mainPageMediatorProvider = mainPageMediatorProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<ViewedDao> viewedDaoProvider, Provider<ActiveHistoryDao> activeHistoryDaoProvider, Provider<MainPageMediator> mainPageMediatorProvider) {
        return new MainActivity_MembersInjector(viewedDaoProvider, activeHistoryDaoProvider, mainPageMediatorProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The fields are set in declaration order, and each provider is asked once per injection.
        injectViewedDao(instance, viewedDaoProvider.get());
        injectActiveHistoryDao(instance, activeHistoryDaoProvider.get());
        injectMainPageMediator(instance, mainPageMediatorProvider.get());
    }

    /**
     * Writes straight to the field, so MainActivity.viewedDao cannot be private to the activity;
     * the same holds for the two setters below.
     */
    public static void injectViewedDao(MainActivity mainActivity, ViewedDao viewedDao) {
        mainActivity.viewedDao = viewedDao;
    }

    public static void injectActiveHistoryDao(MainActivity mainActivity, ActiveHistoryDao activeHistoryDao) {
        mainActivity.activeHistoryDao = activeHistoryDao;
    }

    public static void injectMainPageMediator(MainActivity mainActivity, MainPageMediator mainPageMediator) {
        mainActivity.mainPageMediator = mainPageMediator;
    }
}
