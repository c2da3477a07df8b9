package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.FilterMyAdvertsActivity

/**
 * Same body as gettingSearchFormTypesAndCategoriesFailure3. Runs on the caller's dispatcher.
 */
suspend fun gettingSearchFormTypesAndCategoriesFailure2(activity: FilterMyAdvertsActivity) {
    activity.gettingSearchFormTypesAndCategoriesFailure()
}
