package com.renvotix.core_api.dto

/**
 * @param districtId - id района
 * @param name - название
 * @param rate - рейтинг
 * @param detailed - список деталей рейтинга
 */
data class DistrictStat(
    val districtId: Int,
    val name: String?,
    val reviewReadText: String?,
    val reviewReadTextV2: String?,
    val rate: Float,
    val detailed: List<Detailed>?,
)
