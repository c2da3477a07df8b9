package com.renvotix.dom.myadverts.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An id and its display name from the search form lists.
 */
@Parcelize
data class Pair(
    val key: String,
    val value: String
) : Parcelable
