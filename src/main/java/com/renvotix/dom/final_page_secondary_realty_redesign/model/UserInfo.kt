/*
 * Holds the profile returned by the user validation call. SerializedName maps the snake-case JSON
 * keys to camel-case properties; status and avatar have no annotation, so they keep their own
 * names.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    val status: String?,
	@SerializedName("user_email")
	val userEmail: String?,
	@SerializedName("registered_date")
	val registeredDate: String?,
	@SerializedName("user_phones")
	val userPhones: List<String>?,
	@SerializedName("is_blocked")
	val isBlocked: Int,
	@SerializedName("user_id")
	val userId: String?,
	@SerializedName("user_name")
	val userName: String?,
	@SerializedName("user_first_name")
	val userFirstName: String?,
	@SerializedName("user_second_name")
	val userSecondName: String?,
	@SerializedName("user_middle_name")
	val userMiddleName: String?,
	@SerializedName("user_photo")
	val userPhoto: String?,
	@SerializedName("avatar_exists")
	val avatarExists: Boolean,
	val avatar: String?,
	@SerializedName("full_profile")
	val fullProfile: String?,
	@SerializedName("state_id")
	val stateId: String?,
	@SerializedName("city_id")
	val cityId: String?,
)
