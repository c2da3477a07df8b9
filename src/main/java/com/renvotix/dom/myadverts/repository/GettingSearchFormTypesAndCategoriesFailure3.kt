package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.FilterMyAdvertsActivity

/**
 * Same body as gettingSearchFormTypesAndCategoriesFailure2. Runs on the caller's dispatcher.
 */
suspend fun gettingSearchFormTypesAndCategoriesFailure3(activity: FilterMyAdvertsActivity) {
    activity.gettingSearchFormTypesAndCategoriesFailure()
}
