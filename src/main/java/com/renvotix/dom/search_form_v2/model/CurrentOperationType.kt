/*
 * Pairs the selected operation type's numeric id with its name.
 */
package com.renvotix.dom.search_form_v2.model

data class CurrentOperationType(
    var operationTypeId: Int,
    var operationTypeName: String
)
