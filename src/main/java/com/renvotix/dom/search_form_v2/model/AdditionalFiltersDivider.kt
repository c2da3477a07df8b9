/*
 * Search form list item that carries only whether additional characteristics are shown.
 */
package com.renvotix.dom.search_form_v2.model

data class AdditionalFiltersDivider(
    val isShowAdditionalCharacteristics: Boolean
) : SearchFormBaseModel {
    /**
     * Id and view type are both fixed at 10, so two dividers in one list would share an id.
     */
    override val itemId: Int get() {
        return 10
    }

    override val itemViewType: Int get() {
        return 10
    }
}
