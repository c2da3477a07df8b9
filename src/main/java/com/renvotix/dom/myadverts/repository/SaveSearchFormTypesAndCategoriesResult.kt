/*
 * Passes the loaded search form types and categories to the filter activity to keep. It doesn't
 * change dispatcher, so it runs in the caller's context.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.dto.SearchFormTypesAndCategories
import com.renvotix.dom.myadverts.presentation.FilterMyAdvertsActivity

suspend fun saveSearchFormTypesAndCategoriesResult(activity: FilterMyAdvertsActivity, searchFormTypesAndCategories: SearchFormTypesAndCategories) {
    activity.saveSearchFormTypesAndCategories(searchFormTypesAndCategories)
}
