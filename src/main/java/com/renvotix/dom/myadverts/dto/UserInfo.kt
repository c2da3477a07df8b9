/*
 * Holds one user's profile fields; only the phone list and middle name are nullable.
 */
package com.renvotix.dom.myadverts.dto

data class UserInfo(
    val status: String,
    val user_email: String,
    val registered_date: String,
    val user_phones: List<String>?,
    val is_blocked: Int,
    val user_id: String,
    val user_name: String,
    val user_first_name: String,
    val user_second_name: String,
    val user_middle_name: String?,
    val user_photo: String,
    val avatar_exists: Boolean,
    val avatar: String,
    val full_profile: String,
    val state_id: String,
    val city_id: String
)
