package com.renvotix.dom.search_form_v2.presentation.view

import android.provider.BaseColumns

// Cursor columns for city search suggestions
val CITY_COLUMNS = arrayOf(
    BaseColumns._ID,
    "city_id",
    "city_name",
    "state_id",
    "state_name",
    "area_id",
    "output"
)

// Cursor columns for newbuild search suggestions
val NEWBUILDS_COLUMNS = arrayOf(
    BaseColumns._ID,
    "newbuild_id",
    "newbuild_name"
)
