/*
 * Label style read through Gson, which maps snake_case keys like text_size onto camelCase
 * properties.
 */
package com.renvotix.dom.search_form_v2.model

import com.google.gson.annotations.SerializedName

data class LabelStyle(val background:String,@SerializedName("text_size") val textSize: Int,@SerializedName("text_color") val textColor:String, @SerializedName("icon_code") val iconCode:String)
