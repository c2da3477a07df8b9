/*
 * Supplies the subscriptions screen from three sources: local search history in ActiveHistoryDao,
 * the subscription list through DomDataProvider, and subscription creation through a Retrofit
 * SubscribeApi. History reads and clears are synchronous DAO calls. The list fetch reports back
 * through callbacks. Creation is a suspend call that returns the raw HTTP response. Data from the
 * DAO and the provider is converted into this feature's HistoryModel or SubscriptionModel before
 * it leaves the class.
 */
package com.renvotix.dom.favourites.subscriptions.repository

import com.google.gson.JsonObject
import com.renvotix.core_api.database.ActiveHistoryDao
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.favourites.subscriptions.api.SubscribeApi
import com.renvotix.dom.favourites.subscriptions.model.HistoryModel
import com.renvotix.dom.favourites.subscriptions.model.SubscribeRequests
import com.renvotix.dom.favourites.subscriptions.model.SubscriptionModel
import com.renvotix.dom.favourites.subscriptions.presentation.interfaces.SubscriptionsHandler
import com.renvotix.dom.subscribe.SubscribeResponse

import retrofit2.Response
import retrofit2.Retrofit

class SubscriptionsRepository(
    private val activeHistoryDao: ActiveHistoryDao,
    private val domDataProvider: DomDataProvider,
    retrofit: Retrofit,
) {
    /**
     * The API proxy is built once per repository from the injected Retrofit instance.
     */
    private val subscribeService: SubscribeApi = retrofit.create(SubscribeApi::class.java)

    /**
     * Copies each DAO row field by field into a HistoryModel and keeps the DAO's order; no rows
     * give an empty list.
     */
    fun getHistory(): List<HistoryModel> {
        return activeHistoryDao.getLast3SearchHistory().map { data ->
            HistoryModel(
                id = data.id,
                searchRequest = data.searchRequest,
                historyHash = data.historyHash,
                createdAt = data.createdAt,
                lastSearchId = data.lastSearchId,
                historyText = data.historyText,
                operationRealtyType = data.operationRealtyType
            )
        }
    }

    /**
     * Removes every row the DAO holds; callers must update any list they already show themselves.
     */
    fun clearHistory() {
        activeHistoryDao.deleteAll()
    }

    fun getSubscription(
        onSuccess: (List<SubscriptionModel>) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        // Wraps the two lambdas in a SubscriptionsHandler; only the two fetch methods forward
        // anything, and the removal methods do nothing on this path.
        domDataProvider.getSubscriptions(
            object : SubscriptionsHandler {
                override fun getSubscriptionsSuccess(subscribeResponse: SubscribeResponse?) {
                    // If the response, its data or the subscribes list is null, the caller gets
                    // onFailure. An empty list still reaches onSuccess.
                    subscribeResponse?.data?.subscribes?.let { subscribes ->
                        onSuccess(subscribes.map { subscription ->
                            SubscriptionModel(
                                id = subscription.id,
                                title = subscription.title,
                                searchStr = subscription.searchStr,
                                userId = subscription.userId,
                                newRealtiesCount = subscription.newRealtiesCount,
                                params = subscription.params,
                                cityName = subscription.cityName,
                                stateName = subscription.stateName,
                                advertTypeName = subscription.advertTypeName
                            )
                        })
                    } ?: onFailure("No subscribes in the response")
                }

                override fun getSubscriptionsFailure(errorMessage: String?) {
                    // A null error message reaches the caller as an empty one.
                    errorMessage?.let {
                        onFailure(it)
                    } ?: onFailure("")
                }

                override fun subscriptionRemovedSuccess(subscriptionId: String?) {

                }

                override fun subscriptionRemovedFailure(errorMessage: String?) {}

            }
        )
    }

    /**
     * Network errors are not caught here and surface as exceptions in the caller's coroutine; HTTP
     * error codes arrive in the returned Response.
     */
    suspend fun createSubscribe(
        hash: String,
        requestParams: SubscribeRequests
    ): Response<JsonObject> {
        return subscribeService.createSubscribe(hash, requestParams)
    }

}
