/*
 * Mutable holder for a recommendation feed and its version, both null by default, and the feed's
 * items may also be null.
 */
package com.renvotix.common.dto.network.response

import com.renvotix.common.dto.recommendation.LelekaRecommendationModel

data class RecommendationsResponse (
    var feed: MutableList<LelekaRecommendationModel?>? = null,
    var version: String? = null
)
