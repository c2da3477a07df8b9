/*
 * Groups the search form's main fields, characteristic groups, additional filters and sorting
 * block.
 */
package com.renvotix.dom.search_form_v2.model

data class SearchFormData(
    val main: ArrayList<SearchModel>?,
    var secondary: List<CharacteristicGroup>?,
    var searchFiltersAddition: List<SearchModel>?,
    val sorting: SearchFormSorting?
)
