/*
 * Fills four fields of a UserProfileActivity under Dagger's MembersInjector contract.
 * injectMembers takes one value from each provider and assigns it, in this order: endpoint, chat
 * preferences manager, active history DAO, history DAO. The static methods each set one field and
 * can be called without an injector instance.
 */
package com.renvotix.dom;

import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.riachat.ChatPreferencesManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
    /**
     * Providers are kept unresolved, and get() runs once per field on every injectMembers call, so
     * each injection asks the graph again.
     */
    private final Provider<ApiEndpoint> endpointProvider;
    private final Provider<ChatPreferencesManager> chatPreferencesManagerProvider;
    private final Provider<ActiveHistoryDao> activeHistoryDaoProvider;
    private final Provider<HistoryDao> historyDaoProvider;

    public UserProfileActivity_MembersInjector(Provider<ApiEndpoint> endpointProvider,
            Provider<ChatPreferencesManager> chatPreferencesManagerProvider,
            Provider<ActiveHistoryDao> activeHistoryDaoProvider,
            Provider<HistoryDao> historyDaoProvider) {
        this.endpointProvider = endpointProvider;
        this.chatPreferencesManagerProvider = chatPreferencesManagerProvider;
        this.activeHistoryDaoProvider = activeHistoryDaoProvider;
        this.historyDaoProvider = historyDaoProvider;
    }

    @Override
    public void injectMembers(UserProfileActivity instance) {
        injectEndpoint(instance, endpointProvider.get());
        injectChatPreferencesManager(instance, chatPreferencesManagerProvider.get());
        injectActiveHistoryDao(instance, activeHistoryDaoProvider.get());
        injectHistoryDao(instance, historyDaoProvider.get());
    }

    public static void injectEndpoint(UserProfileActivity instance, ApiEndpoint endpoint) {
        // Writing the field directly requires it to be non-private; a null instance throws
        // NullPointerException here.
        instance.endpoint = endpoint;
    }

    public static void injectChatPreferencesManager(UserProfileActivity instance, ChatPreferencesManager chatPreferencesManager) {
        instance.chatPreferencesManager = chatPreferencesManager;
    }

    public static void injectActiveHistoryDao(UserProfileActivity instance, ActiveHistoryDao activeHistoryDao) {
        instance.activeHistoryDao = activeHistoryDao;
    }

    public static void injectHistoryDao(UserProfileActivity instance, HistoryDao historyDao) {
        instance.historyDao = historyDao;
    }

}
