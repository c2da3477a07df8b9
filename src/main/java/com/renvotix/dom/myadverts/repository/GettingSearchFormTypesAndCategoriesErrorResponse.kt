package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.FilterMyAdvertsActivity

/**
 * Same body as gettingSearchFormTypesAndCategoriesException. Runs on the caller's dispatcher.
 */
suspend fun gettingSearchFormTypesAndCategoriesErrorResponse(activity: FilterMyAdvertsActivity) {
    activity.gettingSearchFormTypesAndCategoriesFailure()
}
