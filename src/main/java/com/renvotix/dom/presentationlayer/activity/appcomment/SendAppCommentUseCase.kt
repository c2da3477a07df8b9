/*
 * Wraps the two data sources the app comment screen needs: the cached support phone number and a
 * suspending GraphQL feedback mutation.
 */
package com.renvotix.dom.presentationlayer.activity.appcomment

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.renvotix.core.commonApi.mutations.FeedBackMutation
import com.renvotix.dom.datalayer.usecase.CacheUseCase

class SendAppCommentUseCase(
    private val cacheUseCase: CacheUseCase,
    private val apolloClientCommonApi: ApolloClient,
) {
    fun getCachedSupportPhoneNumber() = cacheUseCase.getCachedSupportPhoneNumber()

    /**
     * Suspends until the server answers; a failed network call comes out as an exception from
     * await.
     */
    suspend fun sendApplicationComment(feedBackData: FeedBackMutation): Response<FeedBackMutation.Data> =
        apolloClientCommonApi.mutate(feedBackData).await()
}
