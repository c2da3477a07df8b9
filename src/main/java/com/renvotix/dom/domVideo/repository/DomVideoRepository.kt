/*
 * Gathers the video feature's network calls in one class. Token requests go through a JwtApi, and
 * rating requests through a DomVideoApi. Each is built from the shared Retrofit with its own base
 * URL. Video review requests go through Apollo as a GraphQL mutation. The suspend methods pass
 * their maps straight to the Retrofit services, while joinVideoToUser only builds the call and
 * leaves running it to the caller.
 */
package com.renvotix.dom.domVideo.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.renvotix.core.domApi.mutations.CreateVideoReviewRequestMutation
import com.renvotix.core.domApi.type.VideoReviewRequest
import com.renvotix.dom.domVideo.api.DomVideoApi
import com.renvotix.dom.domVideo.api.JwtApi
import retrofit2.Retrofit

class DomVideoRepository(
    retrofit: Retrofit,
    private val apolloClient: ApolloClient
) {
    /**
     * newBuilder copies the shared Retrofit's settings and swaps in this base URL, so the injected
     * instance keeps its own.
     */
    private val sovaService =
        retrofit.newBuilder().baseUrl("https://jwt-service.example/api/app/jwt/").build().create(JwtApi::class.java)

    private val service = retrofit.newBuilder().baseUrl("https://video-service.example/")
        .build().create(DomVideoApi::class.java)

    suspend fun getJwtTokens(paramsMap: Map<String, String>) =
        sovaService.generateJwtTokens(paramsMap)

    suspend fun refreshJwtTokens(paramsMap: Map<String, String>) =
        sovaService.refreshJwtTokens(paramsMap)

    /**
     * Returns an unexecuted call, and a null latitude or longitude goes into the request as it is.
     */
    fun joinVideoToUser(
        userId: Int,
        realtyId: Int,
        videoUrl: String,
        latitude: Double?,
        longitude: Double?
    ): ApolloMutationCall<CreateVideoReviewRequestMutation.Data> {
        return apolloClient.mutate(
            CreateVideoReviewRequestMutation.builder().request(
                VideoReviewRequest.builder().userId(userId).realtyId(realtyId).videoUrl(videoUrl)
                    .latitude(latitude).longitude(longitude).build()
            ).build()
        )
    }

    suspend fun sendRating(
        headerParams: Map<String, String>,
        params: Map<String, String>
    ) = service.sendFiltersRating(headerParams, params)
}
