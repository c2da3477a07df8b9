/*
 * Declares the callbacks that the rows of the search form use on their host. Setup methods fill a
 * row binding from its SearchModel, and click methods report user changes. SearchFormFragment
 * implements them by updating its search parameters and stored selections.
 */
package com.renvotix.dom.search_form_v2.presentation.interfaces

import androidx.viewbinding.ViewBinding
import com.renvotix.dom.search_form_v2.model.CharacteristicItem
import com.renvotix.dom.search_form_v2.model.SearchFormSorting
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.model.Street
import com.renvotix.resources.databinding.ItemSelectV2Binding
import com.renvotix.resources.databinding.SearchFormV2ItemCheckboxFlowComponentsBinding
import com.renvotix.resources.databinding.SearchFormV2ItemSelectDateBinding
import com.renvotix.resources.databinding.SearchFormV2ItemSingleTextBinding

interface SearchFormHandler {
    fun setupSingleTextInput(binding: SearchFormV2ItemSingleTextBinding, searchModel: SearchModel)
    fun setupSwitchObj(binding: ViewBinding, searchModel: SearchModel)
    fun setupRadioCheckboxGroup(
        binding: SearchFormV2ItemCheckboxFlowComponentsBinding,
        searchModel: SearchModel
    )

    fun setupSwitchGroup(
        binding: SearchFormV2ItemCheckboxFlowComponentsBinding,
        searchModel: SearchModel
    )

    fun setupDateInput(binding: SearchFormV2ItemSelectDateBinding, searchModel: SearchModel)

    fun setupStreetChips(binding: ItemSelectV2Binding, streets: List<Street>)

    fun onSelectSortClick(sortingItem: SearchFormSorting)

    /**
     * Reports a choice among a model's options; selectedValue is the value of the chosen option.
     */
    fun onRadioComponentClick(searchModel: SearchModel, selectedValue: String?)

    /**
     * Reports a characteristic's child choice by ids, together with the child's display value.
     */
    fun onRadioComponentClick(
        charId: Int,
        innerCharId: Int,
        innerCharValue: String?
    )

    /**
     * In SearchFormFragment the second argument is the index of the tapped child view.
     */
    fun onCheckboxRangeClicked(characteristicItem: CharacteristicItem, matchInnerId: Int)

    fun onSelectComponentClick(searchModel: SearchModel)

    fun onShowHideAdditionalFiltersClick()

    fun onCharacteristicCheckboxClick(characteristicItem: CharacteristicItem)

    fun onCharacteristicCheckboxNoChildrenClick(characteristicItem: CharacteristicItem)

    /**
     * The second argument is a tag; SearchFormFragment reads "f" or "t" from it to pick the bound.
     */
    fun onApplyValueFromEditText(characteristicItem: CharacteristicItem, editText: Any?)

    fun initDistrictSearchModel(districtModel: SearchModel)
}
