/*
 * Host actions for the search form: it starts new-build or secondary-realty results, opens
 * subscriptions and resolves a district name.
 */
package com.renvotix.common.interfaces.search_form

import android.os.Bundle

interface SearchFormActivityMediator {
    fun startWithNewBuildFragment(bundle: Bundle)
    fun startSearchResultSecondaryRealty(searchString: String, operationTypeName: String)
    fun openSubscriptions()
    /**
     * The district name is passed to the callback, not returned.
     */
    fun getDistrictById(cityId: Int, areaId: Int, callback: (String) -> Unit)
}
