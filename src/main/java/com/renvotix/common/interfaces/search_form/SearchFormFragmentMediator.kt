/*
 * Lets the host clear the search form or fill it again from a history intent.
 */
package com.renvotix.common.interfaces.search_form

import android.content.Intent

interface SearchFormFragmentMediator {
    fun clearSearch()
    fun restoreDataFromHistory(intent: Intent)
}
