/*
 * Finishes a city suggestion that carries an area. When invoked with the resolved area name, it
 * sets the district row's display value and stores the area id and name. It then sends the id
 * under the district model's value, an empty key when that model is unset, and reloads the form
 * model.
 */
package com.renvotix.dom.search_form_v2.presentation.view

class SuggestionAreaListener(
    private val fragment: SearchFormFragment,
    private val areaId: Int
) : (String) -> Unit {
    override operator fun invoke(areaName: String) {
        fragment.districtSearchModel?.setNewSelectedValue(areaName)
        fragment.sharedPrefDomSearch.edit()
            .putString("district_ids", areaId.toString())
            .putString("district_names", areaName)
            .apply()
        val districtSearchModelName = fragment.districtSearchModel?.value ?: ""
        fragment.addOrRemoveSearchParams(Pair(districtSearchModelName, areaId.toString()))
        fragment.viewModel.getSearchCharacteristics(fragment.currentData)
    }
}
