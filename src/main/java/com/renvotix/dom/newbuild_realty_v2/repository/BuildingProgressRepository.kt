/*
 * Builds the building-progress GraphQL query for one newbuild and language. It returns the Apollo
 * call without running it, so the caller enqueues or awaits it.
 */
package com.renvotix.dom.newbuild_realty_v2.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.renvotix.core.domApi.queries.GetNewbuildBuildingProgressQuery

class BuildingProgressRepository(
    private val apolloClient: ApolloClient,
) {
    fun getBuildingProgress(newbuildId: Int, langId: Int): ApolloQueryCall<GetNewbuildBuildingProgressQuery.Data> = apolloClient.query(
        GetNewbuildBuildingProgressQuery.builder().langId(langId).id(newbuildId).build()
    )
}
