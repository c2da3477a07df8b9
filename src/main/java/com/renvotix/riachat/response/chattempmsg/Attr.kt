/*
 * Styling attributes for a template element. Every field is nullable, so a JSON key that is absent
 * leaves that property null. Gson maps the short or snake_case keys to camelCase properties
 * through SerializedName.
 */
package com.renvotix.riachat.response.chattempmsg

import com.google.gson.annotations.SerializedName

data class Attr(
    val backg: String?,
    val gravity: String?,
    val img: String?,
    val imgGravity: String?,
    val textColor: String?,
    val textSize: Int?,
    val textStyle: String?,
    val maxLines: Int?,
    val inputType: String?,
    @SerializedName("mleft") val mLeft:Int?,
    @SerializedName("mtop") val mTop:Int?,
    @SerializedName("mright") val mRight:Int?,
    @SerializedName("mbottom")val mBottom:Int?,
    @SerializedName("top_left_rad") val topLeftRadius: Int?,
    @SerializedName("top_right_rad")val topRightRadius:Int?,
    @SerializedName("bottom_right_rad")val bottomRightRadius:Int?,
    @SerializedName("bottom_left_rad")val bottomLeftRadius:Int?,
    @SerializedName("min_date") val minDate: String?,
    @SerializedName("pleft") val pLeft:Int?,
    @SerializedName("ptop")val pTop:Int?,
    @SerializedName("pright")val pRight:Int?,
    @SerializedName("pbottom")val pBottom:Int?
) {
    /**
     * Returns true when at least one corner radius is set. For example, with only top_left_rad
     * present the result is true, and with all four radii null it is false.
     */
    fun isRadiusValueExist(): Boolean {
        return topLeftRadius != null ||
                topRightRadius != null ||
                bottomRightRadius != null ||
                bottomLeftRadius != null
    }
}
