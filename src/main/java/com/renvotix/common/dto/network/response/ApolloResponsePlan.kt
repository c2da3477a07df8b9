/*
 * Response wrapper whose plan key is parsed into a NewBuildPlanModel.
 */
package com.renvotix.common.dto.network.response

import com.renvotix.common.dto.NewBuildPlanModel

data class ApolloResponsePlan(
        val plan: NewBuildPlanModel
)
