/*
 * A Parcelable named group of string items, and both fields may be null.
 */
package com.renvotix.core_api.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalChars(
    val groupName: String?,
    val items: List<String>?
) : Parcelable
