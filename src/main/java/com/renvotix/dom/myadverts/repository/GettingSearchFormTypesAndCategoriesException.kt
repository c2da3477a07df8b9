package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.FilterMyAdvertsActivity

/**
 * Same body as gettingSearchFormTypesAndCategoriesErrorResponse. Runs on the caller's dispatcher.
 */
suspend fun gettingSearchFormTypesAndCategoriesException(activity: FilterMyAdvertsActivity) {
    activity.gettingSearchFormTypesAndCategoriesFailure()
}
