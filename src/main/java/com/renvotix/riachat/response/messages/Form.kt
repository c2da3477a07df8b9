package com.renvotix.riachat.response.messages

import com.google.gson.annotations.SerializedName
import com.renvotix.common.base.BaseTypeModel

/**
 * Модель для работы с формами, которые пришли с сервера.
 */
data class Form(
    override val id: Int = 0,
    @SerializedName("icon_url")
    val iconUrl: String = "",
    val name: String = "",
    @SerializedName("name_short")
    val nameShort: String = "",
    val template: String = "",
    val bargaining: String? = null
) : BaseTypeModel<Int>
