/*
 * Contract with two parameterless actions: opening the filter activity and changing the sorting
 * type.
 */
package com.renvotix.dom.myadverts.presentation.interfaces

interface FilterSortHandler {
    fun openFilterActivity()
    fun changeSortingType()
}
