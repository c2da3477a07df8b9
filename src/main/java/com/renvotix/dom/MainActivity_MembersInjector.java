package com.renvotix.dom;

import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.MainPageMediator;

import dagger.MembersInjector;

/**
 * Each method sets one field directly, with no null check and no required order.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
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
