/*
 * Wraps an ApolloResponsePlan held under the body's top-level data field.
 */
package com.renvotix.common.dto.network.response

data class NewBuildPlanApolloResponse(
    val data: ApolloResponsePlan
)
