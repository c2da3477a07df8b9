/*
 * Bundles a query string with a variables string as one request value.
 */
package com.renvotix.dom.myadverts.graphqlRequests

data class AdvertsRequest(
    private val variables: String,
    private var query: String
)
