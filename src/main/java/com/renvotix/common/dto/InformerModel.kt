/*
 * List model whose item id and view type are both always 8.
 */
package com.renvotix.common.dto

data class InformerModel(val targetParamsModel: InformerTargetParamsModel? = null) : RealtyBaseModel {
	override val itemId: Int
		get() = 8
	override val itemViewType: Int
		get() = 8


}
