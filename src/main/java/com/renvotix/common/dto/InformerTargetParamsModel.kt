/*
 * Groups region, category and advert type ids with a secondary-realty flag.
 */
package com.renvotix.common.dto

data class InformerTargetParamsModel(
		val regionId: Int,
		val categoryId: Int,
		val advertTypeId: Int,
		val isSecondaryRealty: Boolean
)
