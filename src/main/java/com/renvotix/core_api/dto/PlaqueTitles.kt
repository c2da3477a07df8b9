/*
 * Carries one nullable plaque title as a Parcelable, read from the JSON key title.
 */
package com.renvotix.core_api.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaqueTitles(val title: String?) : Parcelable
