package com.renvotix.riachat.response.messages

import com.google.gson.annotations.SerializedName

/**
 * Параметры чата в ответе от сервера
 */
class ChatParams(
    @SerializedName("ab_test")
    val abTest: Int = 0,
    @SerializedName("current_date")
    val currentDate: String = "",
    val owner: Boolean = false,
    val forms: List<Form> = arrayListOf()
)
