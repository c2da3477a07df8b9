/*
 * Builds the search-form views for one characteristic group, picking a layout for each item by its
 * typeOnSearch string and inflating it into either a shared flow layout or a components container.
 * Selection state (checked, selectedValue, userValueFrom/To, showMorePressed) lives on the model
 * objects. Click and text listeners change that state first and then call the SearchFormHandler,
 * so the handler always sees the updated model. Single choice inside a FlowLayout is done by hand:
 * every sibling RadioButton is unchecked, then the clicked one is checked. Fields whose ids are in
 * needVisibleFieldsId start hidden, and focusing a range text field of the same group shows them.
 */
package com.renvotix.dom.search_form_v2.util

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import com.renvotix.common.util.NumberTextWatcherForThousandDeferred
import com.renvotix.common.util.extension.hideKeyboard
import com.renvotix.common.util.extension.setMargins
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.extension.uppercaseFirstChar
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.AdditionalFiltersDivider
import com.renvotix.dom.search_form_v2.model.CharacteristicGroup
import com.renvotix.dom.search_form_v2.model.CharacteristicItem
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.model.SubCharacteristicItem
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.resources.databinding.ItemCheckboxRangeV2Binding
import com.renvotix.resources.databinding.ItemDoubleTextV2Binding
import com.renvotix.resources.databinding.ItemFlowRadioContainerV2Binding
import com.renvotix.resources.databinding.ItemSingleCheckboxFlowNoChildrenV2Binding
import com.renvotix.resources.databinding.ItemSingleCheckboxFlowV2Binding
import com.renvotix.resources.databinding.ItemSingleCheckboxForRangeV2Binding
import com.renvotix.resources.databinding.SearchFormV2ItemCheckboxFlowComponentsBinding
import com.renvotix.resources.databinding.SearchFormV2ItemRadioBinding
import com.renvotix.resources.databinding.SearchFormV2ItemSingleCheckboxShowMoreFlowBinding
import com.wefika.flowlayout.FlowLayout

/**
 * Both containers are emptied first, so binding the same layout again does not add duplicate rows.
 * One flow-components binding is shared by every checkbox, checkbox_without_children and select
 * item, so the flow header ends up with whatever the last such item wrote. Items come from
 * searchModel when it has any; otherwise they come from characteristicGroup.
 */
fun setupCharacteristicCroup(
    linearLayout: LinearLayoutCompat,
    searchFormHandler: SearchFormHandler?,
    searchModel: SearchModel?,
    characteristicGroup: CharacteristicGroup?,
    needVisibleFieldsId: MutableList<Int> = mutableListOf()
) {
    // A new list for each call, filled by the radio, text and checkbox-without-children setups.
    // Because of this, focusing a text field only shows the hidden views collected in this same
    // call.
    val additionalPriceFields = mutableListOf<View>()
    val inflater =
        linearLayout.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val componentsContainer =
        linearLayout.findViewById<ViewGroup>(R.id.components_container).apply { removeAllViews() }
    val flowContainer =
        linearLayout.findViewById<ViewGroup>(R.id.flow_container).apply { removeAllViews() }
    val flowContainerItem =
        SearchFormV2ItemCheckboxFlowComponentsBinding.inflate(inflater, flowContainer, true)
    // If both sources are null, the loop never runs. The flow container is then set to GONE at the
    // end because its flow layout has no children, and the components container keeps its previous
    // visibility.
    val items = searchModel?.items ?: characteristicGroup?.items ?: listOf<CharacteristicItem>()
    val groupName: String = searchModel?.groupName ?: characteristicGroup?.groupName ?: ""
    for ((i, characteristicItem) in items.withIndex()) {
        // Any typeOnSearch value not listed here adds no view for that item.
        when (characteristicItem.typeOnSearch) {
            "checkbox" -> {
                setupCheckboxGroupItem(
                    searchFormHandler,
                    characteristicItem,
                    flowContainerItem.flowLayout,
                    inflater
                )
                flowContainerItem.root.visibility = View.VISIBLE
                characteristicItem.label?.let {
                    flowContainerItem.flowHeader.text = it.uppercaseFirstChar()
                }
            }

            "checkbox_without_children" -> {
                setupCheckboxWithoutChildrenGroupItem(
                    searchFormHandler,
                    characteristicItem,
                    flowContainerItem.flowLayout,
                    inflater,
                    additionalPriceFields,
                    needVisibleFieldsId
                )
                flowContainerItem.root.visibility = View.VISIBLE
                // The header is chosen in this order: a non-empty group name, then the search
                // model's groupName when displayLabelSearch is positive. If neither applies, the
                // header is hidden, and for a search model an 8dp top margin is added instead.
                when {
                    !characteristicGroup?.groupName.isNullOrEmpty() -> {
                        flowContainerItem.flowHeader.text = characteristicGroup?.groupName?.uppercaseFirstChar()
                    }

                    searchModel != null && characteristicItem.displayLabelSearch > 0 -> {
                        flowContainerItem.flowHeader.text = groupName
                    }

                    else -> {
                        flowContainerItem.flowHeader.visibility = View.GONE
                        if (searchModel != null) {
                            (flowContainerItem.rootLayout.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                                setMargins(0, 8.toPx, 0, 0)
                            }
                        }
                    }
                }
                // This is true when there is no group, or when every item is
                // checkbox_without_children (all() on an empty list is also true).
                val isMultipleOptionsParent = characteristicGroup?.items
                    ?.all { it.typeOnSearch == "checkbox_without_children" } ?: true

                characteristicGroup?.let {
                    // A group that mixes item types and has more than one item overrides the
                    // header choice above. For example, a checkbox_without_children item plus a
                    // text item hides the header and removes the margins.
                    if (it.items.orEmpty().size > 1 && !isMultipleOptionsParent) {
                        flowContainerItem.flowHeader.visibility = View.GONE
                        (flowContainerItem.rootLayout.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                            setMargins(0, 0, 0, 0)
                        }
                    }
                }
            }

            "checkbox_range" -> {
                setupCheckBoxRange(
                    searchFormHandler,
                    characteristicItem,
                    componentsContainer,
                    inflater
                )
            }

            "radio" -> {
                setupRadioGroupItem(
                    searchFormHandler,
                    characteristicItem,
                    componentsContainer,
                    inflater,
                    additionalPriceFields,
                    needVisibleFieldsId
                )
            }

            "text" -> {
                // isLast is true only for the final index. With three items, only i == 2 drops the
                // bottom padding of its text row.
                setupTextGroupItem(
                    searchFormHandler,
                    characteristicItem,
                    componentsContainer,
                    inflater,
                    i == items.size - 1,
                    groupName,
                    additionalPriceFields,
                    needVisibleFieldsId
                )
            }

            "select" -> {
                setupSelectedGroupItem(
                    searchFormHandler,
                    characteristicItem,
                    flowContainerItem.flowLayout,
                    inflater
                )
                flowContainerItem.root.visibility = View.VISIBLE
                characteristicItem.label?.let {
                    flowContainerItem.flowHeader.text = it.uppercaseFirstChar()
                }
            }
        }
        // This runs after every item. The header text therefore comes from the groupName of the
        // most recent item that ran while the container already had children.
        if (componentsContainer.childCount > 0) {
            componentsContainer.visibility = View.VISIBLE
            linearLayout.findViewById<TextView>(R.id.components_container_header).apply {
                text = characteristicItem.groupName
            }
        } else {
            componentsContainer.visibility = View.GONE
        }
    }
    // Search-model groups get no padding; characteristic groups get 8dp of bottom padding.
    if (searchModel != null) {
        linearLayout.setPadding(0, 0, 0, 0)
    } else {
        linearLayout.setPadding(0, 0, 0, 8.toPx)
    }
    flowContainer.visibility =
        if (flowContainerItem.flowLayout.childCount > 0) View.VISIBLE else View.GONE
}

/**
 * Fills one FlowLayout with single-choice buttons from two sources: the search model's options and
 * the characteristic's children. When both are given, both sets end up in the same layout.
 * selectedIndex records which child matched the stored selection. If no child matched, a fallback
 * selects an option by simulating a click on it.
 */
fun setupFlowRadioButtons(
    radioGroup: FlowLayout,
    searchFormHandler: SearchFormHandler?,
    searchModel: SearchModel?,
    characteristicItem: CharacteristicItem?
) {
    radioGroup.removeAllViews()

    val inflater =
        radioGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    var selectedIndex = -1

    if (searchModel != null) {
        searchModel.options?.withIndex()?.forEach { (i, radioOption) ->
            val radioButtonLayout = SearchFormV2ItemRadioBinding.inflate(inflater, radioGroup, false)

            radioButtonLayout.radioButton.apply {
                // The view id is the option's position in its own list.
                id = i
                text = radioOption.name
                // An option starts checked when its display name equals the stored selectedValue.
                isChecked = radioOption.name == searchModel.selectedValue
                (layoutParams as? FlowLayout.LayoutParams)?.apply {
                    setMargins(0, 8.toPx, 0, 0)
                    height = FlowLayout.LayoutParams.WRAP_CONTENT
                    width = FlowLayout.LayoutParams.WRAP_CONTENT
                }
                // A click unchecks every RadioButton child of the layout and then checks this one.
                // It stores the button's text as selectedValue and passes the option's value, not
                // its name, to the handler.
                setOnClickListener {
                    radioGroup.requestFocus()
                    for (child in radioGroup.children) {
                        if (child is RadioButton) {
                            child.isChecked = false
                        }
                    }

                    radioButtonLayout.radioButton.isChecked = true

                    searchModel.selectedValue = text.toString()
                    searchFormHandler?.onRadioComponentClick(searchModel, radioOption.value)
                }
            }

            radioGroup.addView(radioButtonLayout.root)
        }
        radioGroup.setMargins(16.toPx, 8.toPx, 16.toPx, 0)
    }

    characteristicItem?.let { characteristic ->
        characteristic.children?.let { children ->
            children.withIndex().forEach { (index, characteristicItem) ->
                val radioButtonLayout =
                    SearchFormV2ItemRadioBinding.inflate(inflater, radioGroup, false)

                val name = characteristicItem.name

                radioButtonLayout.radioButton.apply {
                    id = index
                    text = name
                    // For children, the stored selection is the characteristicId as a string, not
                    // the name.
                    if (characteristicItem.characteristicId.toString() == characteristic.selectedValue) {
                        selectedIndex = index
                        isChecked = true
                    }
                    (layoutParams as FlowLayout.LayoutParams).apply {
                        setMargins(0, 8.toPx, 0, 0)
                        height = FlowLayout.LayoutParams.WRAP_CONTENT
                        width = FlowLayout.LayoutParams.WRAP_CONTENT
                    }
                    // This click listener also runs from the performClick calls in the fallback
                    // below, so a default selection reaches the handler just like a user tap.
                    setOnClickListener {
                        radioGroup.requestFocus()
                        for (child in radioGroup.children) {
                            if (child is RadioButton) {
                                child.isChecked = false
                            }
                        }

                        radioButtonLayout.radioButton.isChecked = true
                        characteristic.selectedValue = characteristicItem.characteristicId.toString()
                        searchFormHandler?.onRadioComponentClick(
                            characteristic.characteristicId,
                            characteristicItem.characteristicId,
                            characteristicItem.name
                        )
                    }
                }

                radioGroup.addView(radioButtonLayout.root)
            }

            radioGroup.setPadding(
                0.toPx, 8.toPx, 8.toPx, 0
            )

            // Nothing preselected: fall back to the default value or the first option
            if (selectedIndex == -1) {
                val defaultValue = characteristic.defaultValue
                if (defaultValue.isNullOrEmpty()) {
                    characteristic.selectedValue = children.firstOrNull()?.name
                    (radioGroup.getChildAt(0) as? RadioButton)?.apply {
                        isChecked = true
                        performClick()
                    }
                } else {
                    // Options are matched to the default by name. Each match is clicked, so if
                    // several names are equal, the last one wins. If none matches, nothing is
                    // selected.
                    children.withIndex().forEach { (i, item) ->
                        if (item.name == defaultValue) {
                            characteristic.selectedValue = defaultValue
                            (radioGroup.getChildAt(i) as RadioButton).apply {
                                isChecked = true
                                performClick()
                            }
                        }
                    }
                }
            }
        }
    }

    // Sets the blue background on every child, including rows added from the search model.
    for (i in 0 until radioGroup.childCount) {
        val radioButton = radioGroup.getChildAt(i)
        radioButton.setBackgroundResource(R.drawable.bg_blue_radio_button)
    }
}

/**
 * Lists of four or fewer entries, or lists whose show-more was already pressed, are shown in full.
 * Longer lists show three entries, then the show-more button, then the rest as GONE views. For
 * example, seven children give three visible, one button and four hidden.
 */
private fun setupCheckboxGroupItem(
    clickHandler: SearchFormHandler?,
    characteristicItem: CharacteristicItem,
    container: ViewGroup,
    inflater: LayoutInflater
) {
    characteristicItem.children?.let { subCharacteristicsList ->
        val sublistSize = subCharacteristicsList.size
        if (characteristicItem.showMorePressed || sublistSize <= 4) {
            subCharacteristicsList.forEach { subCharacteristic ->
                val subCharacteristicLayout =
                    ItemSingleCheckboxFlowV2Binding.inflate(inflater, container, true)

                subCharacteristicLayout.singleCheckbox.apply {
                    text = subCharacteristic.name?.uppercaseFirstChar()
                    isChecked = subCharacteristic.checked
                    setOnClickListener {
                        // The model flag is flipped before the handler call, so the handler reads
                        // the new state of this sub-item.
                        subCharacteristic.checked = !subCharacteristic.checked
                        clickHandler?.onCharacteristicCheckboxClick(characteristicItem)
                    }
                }
            }
        } else {
            // Long lists show the first three items and hide the rest behind a show-more button
            for (i in 0 until 3) {
                val subCharacteristic = subCharacteristicsList[i]
                val subCharacteristicLayout =
                    ItemSingleCheckboxFlowV2Binding.inflate(inflater, container, true)

                subCharacteristicLayout.singleCheckbox.apply {
                    text = subCharacteristic.name?.uppercaseFirstChar()
                    isChecked = subCharacteristic.checked
                    setOnClickListener {
                        subCharacteristic.checked = !subCharacteristic.checked
                        clickHandler?.onCharacteristicCheckboxClick(characteristicItem)
                    }
                }
            }

            // The button is added after the three visible rows and before the hidden ones.
            // setupShowMoreButton depends on this order to find the views it reveals.
            setupShowMoreButton(container, inflater, characteristicItem)

            subCharacteristicsList.forEachIndexed { i, subCharacteristic ->
                if (i < 3) {
                    return@forEachIndexed
                }
                val subCharacteristicLayout =
                    ItemSingleCheckboxFlowV2Binding.inflate(inflater, container, true)

                subCharacteristicLayout.singleCheckbox.apply {
                    text = subCharacteristic.name?.uppercaseFirstChar()
                    visibility = View.GONE
                    setOnClickListener {
                        subCharacteristic.checked = !subCharacteristic.checked
                        clickHandler?.onCharacteristicCheckboxClick(characteristicItem)
                    }
                    isChecked = subCharacteristic.checked
                }
            }
        }
    }
}

/**
 * Uses the same four-entry limit and three visible entries as the checkbox flow, but builds
 * single-choice buttons through setupSubCharacteristicItem. After the while loop, i is 3, so the
 * second pass skips the entries already built.
 */
private fun setupSelectedGroupItem(
    clickHandler: SearchFormHandler?,
    characteristicItem: CharacteristicItem,
    container: ViewGroup,
    inflater: LayoutInflater
) {
    characteristicItem.children?.let { subCharacteristicsList ->
        val sublistSize = subCharacteristicsList.size
        if (characteristicItem.showMorePressed || sublistSize <= 4) {
            subCharacteristicsList.forEachIndexed { i, subCharacteristic ->
                setupSubCharacteristicItem(
                    container,
                    inflater,
                    subCharacteristic,
                    i,
                    clickHandler,
                    characteristicItem,
                    true
                )
            }
        } else {
            var i = 0
            while (i < 3) {
                val subCharacteristic = subCharacteristicsList[i]
                setupSubCharacteristicItem(
                    container,
                    inflater,
                    subCharacteristic,
                    i,
                    clickHandler,
                    characteristicItem,
                    true
                )
                i++
            }
            setupShowMoreButton(container, inflater, characteristicItem)
            subCharacteristicsList.forEachIndexed { index, subCharacteristic ->
                if (index < i) {
                    return@forEachIndexed
                }
                // Entries after the button are built with isVisible false, so they stay GONE until
                // show-more is pressed.
                setupSubCharacteristicItem(
                    container,
                    inflater,
                    subCharacteristic,
                    index,
                    clickHandler,
                    characteristicItem,
                    false
                )
            }
        }
    }
}

/**
 * Builds one stand-alone checkbox whose checked flag belongs to the item itself rather than to a
 * child.
 */
private fun setupCheckboxWithoutChildrenGroupItem(
    clickHandler: SearchFormHandler?,
    characteristicItem: CharacteristicItem,
    container: ViewGroup,
    inflater: LayoutInflater,
    additionalPriceFields: MutableList<View>,
    needVisibleFieldsId: MutableList<Int>
) {
    val checkboxLayout = ItemSingleCheckboxFlowNoChildrenV2Binding.inflate(inflater, container, true)
    // When the language id is 4, the search label is labelVueSearchUk, falling back to labelUk if
    // it is null or empty. Otherwise it is labelVueSearch, falling back to label.
    val label = if (LocaleProvider.getLangId() == 4) {
        if (characteristicItem.labelVueSearchUk.isNullOrEmpty()) characteristicItem.labelUk
        else characteristicItem.labelVueSearchUk
    } else {
        if (characteristicItem.labelVueSearch.isNullOrEmpty()) characteristicItem.label
        else characteristicItem.labelVueSearch
    }
    checkboxLayout.singleCheckbox.apply {
        text = label?.uppercaseFirstChar()
        // Items whose ids are listed start hidden and are recorded so a text-field focus can show
        // them.
        if (needVisibleFieldsId.contains(characteristicItem.characteristicId)) {
            additionalPriceFields.add(checkboxLayout.root)
            checkboxLayout.root.visibility = View.GONE
        }
        isChecked = characteristicItem.checked
        setOnClickListener {
            // The container takes focus before the state changes, so a text field that had focus
            // loses it and its focus-lost handling runs.
            container.requestFocus()
            characteristicItem.checked = !characteristicItem.checked
            clickHandler?.onCharacteristicCheckboxNoChildrenClick(characteristicItem)
        }
    }
}

/**
 * Binds the additional-filters divider. Both the first bind and each click set the icon from the
 * flag value read at bind time, and each click then notifies the handler.
 */
fun setupAdditionalFiltersButton(
    view: View,
    searchFormHandler: SearchFormHandler?,
    dividerObj: AdditionalFiltersDivider
) {
    val dividerImageButton = view.findViewById<ImageView>(R.id.divider_image)
    val hideShowAdditional = dividerObj.isShowAdditionalCharacteristics

    setupAdditionalCharacteristicsButton(dividerImageButton, hideShowAdditional)

    view.setOnClickListener {
        setupAdditionalCharacteristicsButton(dividerImageButton, hideShowAdditional)
        searchFormHandler?.onShowHideAdditionalFiltersClick()
    }
}

/**
 * Uses the "on" drawable when the flag is true and the "off" drawable when it is false.
 */
private fun setupAdditionalCharacteristicsButton(
    dividerImageButton: ImageView,
    hideShowAdditional: Boolean
) {
    if (hideShowAdditional) dividerImageButton.setImageResource(R.drawable.ic_dropdown_search_form_on)
    else dividerImageButton.setImageResource(R.drawable.ic_dropdown_search_form_off)
}

private fun setupCheckBoxRange(
    clickHandler: SearchFormHandler?,
    groupItem: CharacteristicItem,
    container: ViewGroup,
    inflater: LayoutInflater
) {
    // The range block is added to the components container, which makes that container visible for
    // this group.
    val checkboxRangeLayout = ItemCheckboxRangeV2Binding.inflate(inflater, container, true)

    checkboxRangeLayout.checkboxHeader.text = groupItem.label
    setupCheckBoxRangeContainer(
        checkboxRangeLayout.checkboxRangeContainer,
        clickHandler,
        groupItem
    )
}

/**
 * Each child becomes a toggle row. A click writes the toggle's current checked state into the
 * child through setCheckedItem and reports the row index to the handler. It then copies every
 * child's checked flag back onto the toggles, so the views match the model after the handler has
 * run.
 */
fun setupCheckBoxRangeContainer(
    linearLayout: LinearLayoutCompat,
    clickHandler: SearchFormHandler?,
    characteristicItem: CharacteristicItem?
) {
    characteristicItem?.let { characteristic ->
        val inflater =
            linearLayout.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        characteristic.children?.forEach { item ->
            val checkboxRangeContainer =
                ItemSingleCheckboxForRangeV2Binding.inflate(inflater, linearLayout, true)

            checkboxRangeContainer.singleCheckbox.isChecked = item.checked
            checkboxRangeContainer.singleCheckbox.text = item.name
            checkboxRangeContainer.singleCheckbox.setOnClickListener {
                linearLayout.requestFocus()
                item.setCheckedItem(checkboxRangeContainer.singleCheckbox.isChecked)
                clickHandler?.onCheckboxRangeClicked(
                    characteristic,
                    linearLayout.indexOfChild(checkboxRangeContainer.singleCheckbox)
                )
                // Sync every toggle with the updated model state
                linearLayout.children.forEachIndexed { i, view ->
                    if (view is ToggleButton) {
                        // Child views are matched to children by position. This relies on the
                        // layout holding only these rows, in the same order as the children.
                        val child = characteristic.children!![i]
                        view.isChecked = child.checked
                    }
                }
            }
        }
    }
}

private fun setupRadioGroupItem(
    clickHandler: SearchFormHandler?,
    characteristicItem: CharacteristicItem,
    container: ViewGroup,
    inflater: LayoutInflater,
    additionalPriceFields: MutableList<View>,
    needVisibleFieldsId: MutableList<Int>
) {
    // The radio rows for this item are nested inside their own flow container, which is added to
    // the components container.
    val radioGroupLayout =
        ItemFlowRadioContainerV2Binding.inflate(inflater, container, true)
    // searchModel is null here, so only the characteristic's children become buttons. The
    // default-selection fallback in setupFlowRadioButtons can therefore call the handler during
    // binding.
    setupFlowRadioButtons(radioGroupLayout.radioGroup, clickHandler, null, characteristicItem)

    if (needVisibleFieldsId.contains(characteristicItem.characteristicId)) {
        additionalPriceFields.add(radioGroupLayout.root)
        radioGroupLayout.root.visibility = View.GONE
    }
}

/**
 * Builds a from/to numeric range row. Its label comes from the search label, then the plain label,
 * then groupName.
 */
private fun setupTextGroupItem(
    clickHandler: SearchFormHandler?,
    characteristicItem: CharacteristicItem,
    container: ViewGroup,
    inflater: LayoutInflater,
    isLast: Boolean,
    groupName: String,
    additionalPriceFields: MutableList<View>,
    needVisibleFieldsId: MutableList<Int>
) {
    val textGroupLayout =
        ItemDoubleTextV2Binding.inflate(inflater, container, false)
    // The Elvis fallback only applies when the label is null. For example, with labelVueSearch
    // null and label "area", the result is "Area". An empty labelVueSearch stays empty and is then
    // replaced by groupName.
    if (LocaleProvider.getLangId() == 2) {
        val labelVueSearch = characteristicItem.labelVueSearch?.uppercaseFirstChar()
            ?: characteristicItem.label?.uppercaseFirstChar()
        textGroupLayout.label.text = if (labelVueSearch.isNullOrEmpty()) groupName else labelVueSearch
    } else {
        val labelVueSearch = characteristicItem.labelVueSearchUk?.uppercaseFirstChar()
            ?: characteristicItem.label?.uppercaseFirstChar()
        textGroupLayout.label.text = if (labelVueSearch.isNullOrEmpty()) groupName else labelVueSearch
    }

    textGroupLayout.label.visibility = View.VISIBLE

    // Both fields write to the same characteristic. Each one's tag decides whether userValueFrom
    // or userValueTo is updated.
    setupEditTextItem(
        textGroupLayout.editFrom,
        textGroupLayout.editFromLayout,
        clickHandler,
        characteristicItem
    )
    setupEditTextItem(
        textGroupLayout.editTo,
        textGroupLayout.editToLayout,
        clickHandler,
        characteristicItem
    )
    setupTextInputLayout(
        textGroupLayout.editFromLayout,
        !characteristicItem.userValueFrom.isNullOrEmpty()
    )
    setupTextInputLayout(
        textGroupLayout.editToLayout,
        !characteristicItem.userValueTo.isNullOrEmpty()
    )
    // The text watchers are already attached, so these setText calls also pass through them.
    textGroupLayout.editFrom.setText(characteristicItem.userValueFrom)
    textGroupLayout.editTo.setText(characteristicItem.userValueTo)

    characteristicItem.maxValue?.let { maxValue ->
        textGroupLayout.editFrom.filters = arrayOf<InputFilter>(InputFilterMinMax(0, maxValue))
        textGroupLayout.editTo.filters = arrayOf<InputFilter>(InputFilterMinMax(0, maxValue))
    }
    if (needVisibleFieldsId.contains(characteristicItem.characteristicId)) {
        additionalPriceFields.add(textGroupLayout.root)
        textGroupLayout.root.visibility = View.GONE
    }

    // Gaining focus shows every hidden field from this group and clears the shared id list, so the
    // next bind with that list hides nothing. Losing focus hides the keyboard and swaps the bounds
    // if they are out of order.
    textGroupLayout.editFrom.setOnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            additionalPriceFields.forEach { addPriceLayout ->
                addPriceLayout.visibility = View.VISIBLE
            }
            needVisibleFieldsId.clear()
        } else {
            v.hideKeyboard()
            textGroupLayout.replaceValueToWithFrom(characteristicItem, clickHandler)
        }
    }
    textGroupLayout.editTo.setOnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            additionalPriceFields.forEach { addPriceLayout ->
                addPriceLayout.visibility = View.VISIBLE
            }
            needVisibleFieldsId.clear()
        } else {
            v.hideKeyboard()
            textGroupLayout.replaceValueToWithFrom(characteristicItem, clickHandler)
        }
    }

    // Removes the padding only from the final text row of the group.
    if (isLast) {
        textGroupLayout.root.setPadding(0, 0, 0, 0)
    }
    // The row is inflated without attaching, so it is added to the container only after it is
    // fully set up.
    container.addView(textGroupLayout.root)
}

/**
 * Builds one single-choice button for a sub-item. Its tag is the parent item, which keeps the
 * single-choice rule within one item even when several items share the same flow layout.
 */
private fun setupSubCharacteristicItem(
    container: ViewGroup,
    inflater: LayoutInflater,
    subCharacteristic: SubCharacteristicItem,
    index: Int,
    clickHandler: SearchFormHandler?,
    characteristicItem: CharacteristicItem,
    isVisible: Boolean
) {
    val subRadioButtonLayout =
        SearchFormV2ItemRadioBinding.inflate(inflater, container, true)
    subRadioButtonLayout.radioButton.apply {
        id = index
        text = subCharacteristic.name?.uppercaseFirstChar()
        isChecked = subCharacteristic.checked
        tag = characteristicItem
        visibility = if (isVisible) View.VISIBLE else View.GONE
        setBackgroundResource(R.drawable.bg_blue_radio_button)
        (layoutParams as FlowLayout.LayoutParams).apply {
            setMargins(0, 8.toPx, 0, 0)
            height = FlowLayout.LayoutParams.WRAP_CONTENT
            width = FlowLayout.LayoutParams.WRAP_CONTENT
        }
        setOnClickListener {
            // This unchecks every RadioButton of this item in the container; options of other
            // items in the same flow layout keep their state.
            for (child in container.children) {
                if (child is RadioButton && child.tag === characteristicItem) {
                    child.isChecked = false
                }
            }
            // A second click on the selected item clears the selection
            if (subCharacteristic.checked) {
                subCharacteristic.checked = false
            } else {
                // Clearing every sibling in the model keeps at most one child checked. For
                // example, with A checked and B unchecked, clicking B leaves only B checked.
                // Clicking B again leaves nothing checked, because the loop above already
                // unchecked the view.
                characteristicItem.children?.forEach { c ->
                    c.checked = false
                }
                subCharacteristic.checked = true
                subRadioButtonLayout.radioButton.isChecked = true
            }
            clickHandler?.onCharacteristicCheckboxClick(characteristicItem)
        }
    }
}

/**
 * Attaches a text watcher that waits 300 ms before acting, and a Done-key handler, to one bound of
 * a range. A tag other than "f" or "t" leaves the model unchanged, but the handler is still
 * called.
 */
fun setupEditTextItem(
    editText: EditText,
    parent: TextInputLayout,
    clickHandler: SearchFormHandler?,
    characteristicItem: CharacteristicItem?
) {
    characteristicItem?.let { characteristic ->
        editText.apply {
            addTextChangedListener(object : NumberTextWatcherForThousandDeferred(editText, 300L) {
                override fun afterTextChangedDeferred(number: String) {
                    // The tag marks the "from" ("f") and "to" ("t") fields
                    when (editText.tag) {
                        "f" -> characteristic.userValueFrom = number
                        "t" -> characteristic.userValueTo = number
                    }
                    clickHandler?.onApplyValueFromEditText(characteristic, editText.tag)
                    // Shows the clear icon only while the field holds a number.
                    parent.isEndIconVisible = number.isNotEmpty()
                }
            }
            )

            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clickHandler?.onApplyValueFromEditText(characteristic, editText.tag)
                    // Clearing focus triggers the focus-lost handling set in setupTextGroupItem,
                    // which hides the keyboard and checks the order of the bounds. Returning false
                    // lets the editor's default handling of the action continue.
                    v.clearFocus()
                }

                return@setOnEditorActionListener false
            }
        }
    }
}

/**
 * The clear icon empties the field. That change goes through the field's text watchers, which
 * update the model and hide the icon again.
 */
private fun setupTextInputLayout(
    characteristicLayout: TextInputLayout,
    isEndIconVisible: Boolean
) {
    characteristicLayout.apply {
        setEndIconDrawable(R.drawable.ic_i18_close_round)
        this.isEndIconVisible = isEndIconVisible
        setEndIconOnClickListener {
            this.editText?.setText("")
        }
    }
}

// Swaps the range bounds when "from" is greater than "to"
private fun ItemDoubleTextV2Binding.replaceValueToWithFrom(
    characteristicItem: CharacteristicItem,
    clickHandler: SearchFormHandler?
) {
    // Spaces are removed before parsing so grouped input such as "5 000" parses as 5000. Empty or
    // non-numeric text gives null, and then no swap happens.
    val fromValue = editFrom.text.toString().replace(" ", "").toLongOrNull()
    val toValue = editTo.text.toString().replace(" ", "").toLongOrNull()
    // For example, from "5 000" and to "1 000" give 5000 > 1000. The model becomes from "1000" and
    // to "5000", both fields are rewritten, and the handler is called once for each tag.
    if (fromValue != null && toValue != null && fromValue > toValue) {
        characteristicItem.userValueFrom = toValue.toString()
        characteristicItem.userValueTo = fromValue.toString()
        editTo.setText(fromValue.toString())
        editFrom.setText(toValue.toString())
        clickHandler?.onApplyValueFromEditText(
            characteristicItem,
            "f"
        )
        clickHandler?.onApplyValueFromEditText(
            characteristicItem,
            "t"
        )
    }
}

/**
 * The click sets showMorePressed so that the next bind builds the full list directly. It then
 * reveals the views that follow the button and removes the button's checkbox view.
 */
private fun setupShowMoreButton(
    container: ViewGroup,
    inflater: LayoutInflater,
    characteristicItem: CharacteristicItem
) {
    val showMoreCheckboxLayout =
        SearchFormV2ItemSingleCheckboxShowMoreFlowBinding.inflate(
            inflater,
            container,
            true
        )

    showMoreCheckboxLayout.container.setOnClickListener {
        characteristicItem.showMorePressed = true
        // This reveals the options collapsed after this button.
        val start = container.indexOfChild(showMoreCheckboxLayout.root) + 1
        // Only the entries after the first three were hidden. For example, seven children with the
        // button at index 3 give start 4 and hiddenCount 4, so indices 4 to 7 become visible. The
        // bound is capped at childCount in case fewer views follow the button.
        val hiddenCount = characteristicItem.children.orEmpty().size - 3
        for (i in start until minOf(start + hiddenCount, container.childCount)) {
            val subCharacteristicView = container.getChildAt(i)
            subCharacteristicView.visibility = View.VISIBLE
        }
        container.removeView(showMoreCheckboxLayout.singleCheckbox)
    }
}
