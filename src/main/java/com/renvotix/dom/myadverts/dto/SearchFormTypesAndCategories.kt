/*
 * Carries categories, advert types and realty type lists keyed by string, and can be passed
 * between Android components as a Parcelable.
 */
package com.renvotix.dom.myadverts.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, and SerializedName reads advertTypes from the advert_types
 * key.
 */
@Parcelize
data class SearchFormTypesAndCategories (

    val categories : ArrayList<Pair>,
    @SerializedName("advert_types")
    val advertTypes : ArrayList<Pair>,
    val realtyTypes : HashMap<String, ArrayList<Pair>>

) : Parcelable
