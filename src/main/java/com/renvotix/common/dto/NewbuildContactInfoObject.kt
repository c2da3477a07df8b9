/*
 * Wraps one NewbuildContactInfoData, the holder of the entry list, under a field named data.
 */
package com.renvotix.common.dto

data class NewbuildContactInfoObject(
    val data: NewbuildContactInfoData,
)
