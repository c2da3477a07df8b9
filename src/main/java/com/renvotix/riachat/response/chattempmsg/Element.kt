/*
 * Describes one template element, which can hold child elements in its nullable elements list, so
 * elements form a tree under ChatTemplateMsg.
 */
package com.renvotix.riachat.response.chattempmsg

import com.google.gson.annotations.SerializedName

data class Element(
    val action: Action,
    val attr: Attr?,
    @SerializedName("element_type") val elementType: String,
    val id: String,
    @SerializedName("spinner_on_click") val spinnerOnClick: Boolean,
    val text: Text,
    val elements: MutableList<Element>?,
    val required: Boolean,
    val options: List<String>,
)
