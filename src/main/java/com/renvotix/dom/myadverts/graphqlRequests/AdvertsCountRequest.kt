package com.renvotix.dom.myadverts.graphqlRequests

/**
 * GraphQL body with a query and no variables.
 */
data class AdvertsCountRequest(
    private val query: String
)
