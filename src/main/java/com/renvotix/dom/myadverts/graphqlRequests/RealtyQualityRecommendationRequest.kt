/*
 * Bundles a query string with a variables string, shaped like AdvertsRequest.
 */
package com.renvotix.dom.myadverts.graphqlRequests

data class RealtyQualityRecommendationRequest(
    private val variables: String,
    private var query: String
)
