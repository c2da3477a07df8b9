/*
 * Gson fills this flat record: userId, inspections and publicationsCount match their JSON keys by
 * field name, while each snake_case key is mapped through SerializedName.
 */
package com.renvotix.common.dto.network.response

import com.google.gson.annotations.SerializedName

data class PackageAndPublicationResponse(
    val userId : Int,
    val inspections : Int,
    val publicationsCount : Int,
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("state_id")
    val stateId: Int,
    @SerializedName("package_id")
    val packageId: Int,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("available_user_package_id")
    val availableUserPackageId: Int,
    val name: String?,
    @SerializedName("name_uk")
    val nameUk: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("expired_date")
    val expiredDate: String?
)
