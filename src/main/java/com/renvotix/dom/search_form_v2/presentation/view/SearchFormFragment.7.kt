package com.renvotix.dom.search_form_v2.presentation.view

import android.app.DatePickerDialog
import android.content.Intent
import android.content.SharedPreferences
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.common.util.extension.hideKeyboard
import com.renvotix.common.util.extension.uppercaseFirstChar
import com.renvotix.common.util.hideKeyBoard
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.CharacteristicItem
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.model.SearchFormItemSort
import com.renvotix.dom.search_form_v2.model.SearchFormSorting
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.presentation.adapters.SearchFormAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import com.renvotix.dom.search_form_v2.presentation.view.activity.CityFormActivity
import com.renvotix.dom.search_form_v2.presentation.view.activity.GeoFormActivity
import com.renvotix.dom.search_form_v2.presentation.view.activity.RealtyTypeFormActivity
import com.renvotix.dom.search_form_v2.presentation.view.activity.SortFormActivity
import com.renvotix.dom.search_form_v2.util.view.DatePickerThreeButtonsDialog
import com.renvotix.resources.databinding.FragmentSearchFormV2Binding
import com.renvotix.resources.databinding.SearchFormItemSwitchDefaultBinding
import com.renvotix.resources.databinding.SearchFormItemSwitchStylizedV2Binding
import com.renvotix.resources.databinding.SearchFormV2ItemSelectDateBinding
import java.text.SimpleDateFormat
import java.util.Calendar

class SearchFormFragment : Fragment(), ViewModelHandler, SearchFormHandler,
    SubscriptionCreationHandler, SearchFormFragmentMediator {

    private lateinit var binding: FragmentSearchFormV2Binding
    private lateinit var searchFormAdapter: SearchFormAdapter
    private lateinit var dateFormat: SimpleDateFormat
    var isNewbuilding: Boolean = false
    private var dateBinding: SearchFormV2ItemSelectDateBinding? = null
    lateinit var sharedPrefDomSearch: SharedPreferences

    private lateinit var selectCityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectRealtyTypeResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectGeoResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectSortResultLauncher: ActivityResultLauncher<Intent>

    private var searchModel: SearchModel? = null
    private lateinit var selectedSortType: SearchFormItemSort

    private var selectedDistricts: List<LocalityItem>? = null
    private var selectedMetros: List<MetroStation>? = null
    private var selectedComplexes: List<ResidentialComplex>? = null

    var districtSearchModel: SearchModel? = null

    override fun onSelectComponentClick(searchModel: SearchModel) {
        this.searchModel = searchModel
        when (searchModel.value) {
            "realty_type" -> {
                val toExtraOptions = prepareOptionsMainToExtra(searchModel)
                RealtyTypeFormActivity.launch(
                    selectRealtyTypeResultLauncher,
                    requireActivity(),
                    toExtraOptions
                )
            }

            "city_id" -> {
                CityFormActivity.launch(selectCityResultLauncher, requireActivity())
            }

            "district" -> {
                GeoFormActivity.launch(
                    isNewbuilding = isNewbuilding,
                    selectGeoResultLauncher,
                    requireActivity(),
                    selectedDistricts, selectedMetros, selectedComplexes
                )
            }
        }
    }

    override fun onSelectSortClick(sorting: SearchFormSorting) {
        // selectedSortType is lateinit and must be assigned before sorting can be opened, or this
        // throws.
        SortFormActivity.launch(
            selectSortResultLauncher,
            requireActivity(),
            sorting.options,
            selectedSortType.value
        )
    }

    override fun onShowHideAdditionalFiltersClick() {
        searchFormAdapter.apply {
            toggleShowingAdditionalCharacteristics()
        }

        // Previous selections are restored onto the data before it is handed to the adapter, so
        // toggling the extra filters does not drop the user's choices.
        viewModel.searchCharacteristics.value?.let { searchFormData ->
            restorePreviousSelection(searchFormData)
            searchFormAdapter.setData(searchFormData)
        }

        // One-shot observer: it scrolls on the next inserted range and then unregisters itself.
        // Until some insertion happens it stays registered, and each click adds another one.
        searchFormAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.searchFormRecyclerView.smoothScrollBy(0, 400)
                searchFormAdapter.unregisterAdapterDataObserver(this)
            }
        })
    }

    override fun onCheckboxRangeClicked(
        characteristicItem: CharacteristicItem,
        indexOfView: Int
    ) {
        val characteristicIdFrom = "${characteristicItem.characteristicId}_f_"
        val characteristicIdTo = "${characteristicItem.characteristicId}_t_"

        val subItems = characteristicItem.children
        val subItemSizeReal = subItems?.size ?: 0
        var fromSelected = 0
        var toSelected = 0
        subItems?.let {
            // Finds the first and last checked children as 1-based positions. Gaps are ignored, so
            // checked items 2 and 4 give from=2, to=4. With nothing checked, both stay 0.
            for (i in 0 until it.size) {
                if (subItems[i].checked) {
                    toSelected = i + 1
                    fromSelected = if (fromSelected == 0) toSelected else fromSelected
                }
            }
            val indexViewFormatted = indexOfView + 1
            // Narrows the range when the tapped item lies strictly inside it: with checked items
            // 2..4 (1-based) and a tap on index 2 (value 3), the range becomes 2..3. A tap on the
            // first or last checked item, or outside the range, leaves the range unchanged.
            if (fromSelected + 1 <= indexViewFormatted && indexViewFormatted < toSelected) {
                toSelected = indexViewFormatted
            }
            // Re-checks every child between from and to, filling any gaps. When from is 0, the
            // range 0..0 matches no 1-based position, so every child is unchecked.
            subItems.forEachIndexed { i, subCharacteristicItem ->
                subCharacteristicItem.setCheckedItem(i + 1 in fromSelected..toSelected)
            }
        }

        // The upper bound is sent as "0" when it is the last child, so selecting up to the final
        // item leaves the range open-ended. With 5 children, 2..5 sends f="2", t="0". With no
        // children, both are "0".
        val params = mutableListOf<Pair<String, String>>().apply {
            add(Pair(characteristicIdFrom, fromSelected.toString()))
            add(
                Pair(
                    characteristicIdTo,
                    if (toSelected != subItemSizeReal) toSelected.toString() else "0"
                )
            )
        }
        // Newbuilding searches feed the count builder instead of the regular search parameters.
        if (isNewbuilding) {
            addCharacteristicToNewbuildsCountBuilder(*params.toTypedArray())
        } else {
            addCharacteristicToSearch(*params.toTypedArray())
        }
    }

    override fun onApplyValueFromEditText(characteristicItem: CharacteristicItem, tag: Any) {
        // The tag must be "f" or "t". Any other tag, or a null user value, sends "0". Spaces are
        // stripped, so "1 500" is sent as "1500".
        val characteristicId = "${characteristicItem.characteristicId}_${tag}_"
        val value = when (tag) {
            "f" -> characteristicItem.userValueFrom
            "t" -> characteristicItem.userValueTo
            else -> "0"
        }?.replace(" ", "") ?: "0"

        val params = mutableListOf<Pair<String, String>>().apply {
            add(Pair(characteristicId, value))
        }
        if (isNewbuilding) {
            addCharacteristicToNewbuildsCountBuilder(*params.toTypedArray())
        } else {
            addCharacteristicToSearch(*params.toTypedArray())
        }

    }

    override fun initDistrictSearchModel(searchModel: SearchModel) {
        this.districtSearchModel = searchModel
    }

    override fun onCharacteristicCheckboxClick(characteristicItem: CharacteristicItem) {
        val id = "${characteristicItem.characteristicId}_"
        val value = StringBuilder()
        val vals = characteristicItem.children
        if (vals != null) {
            for (item in vals) {
                if (item.checked) {
                    value.append(item.characteristicId)
                    value.append(":")
                }
            }
        }
        // Checked child ids are joined with ':' and the trailing separator is cut off, so children
        // 3 and 7 give "3:7". With nothing checked, "0" is sent.
        val checkboxValue =
            if (value.isNotEmpty())
                value.substring(0, value.lastIndexOf(':'))
            else "0"

        val params = mutableListOf<Pair<String, String>>().apply {
            add(Pair(id, checkboxValue))
        }
        addCharacteristicToSearch(*params.toTypedArray())
    }

    override fun onCharacteristicCheckboxNoChildrenClick(characteristicItem: CharacteristicItem) {
        val id = "${characteristicItem.characteristicId}_"
        // задаем параметры
        val value = if (characteristicItem.checked) {
            characteristicItem.characteristicId.toString()
        } else {
            "0"
        }
        addCharacteristicToSearch(Pair(id, value))
    }

    override fun setupSwitchObj(binding: ViewBinding, searchModel: SearchModel) {
        when (binding) {
            is SearchFormItemSwitchDefaultBinding -> {
                binding.switchText.text = searchModel.name
                binding.switcher.isChecked = searchModel.checked
            }

            is SearchFormItemSwitchStylizedV2Binding -> {
                binding.switchText.text = searchModel.name
                binding.switcher.isChecked = searchModel.checked
            }
        }

        binding.root.setOnClickListener {
            // The state is flipped on the model first; the switcher is redrawn from the model
            // afterwards, so the view always follows the model. An enabled switch sends an empty
            // value, a disabled one sends "0".
            val checkedState = !searchModel.checked
            searchModel.setNewCheckedState(checkedState)

            val prmName = searchModel.value ?: ""
            val value = if (checkedState) "" else "0"
            val params = mutableListOf<Pair<String, String>>().apply {
                add(Pair(prmName, value))
            }

            addOrRemoveSearchParams(*params.toTypedArray())

            // The switch state is persisted under the same key that is sent as the search
            // parameter.
            sharedPrefDomSearch.edit()
                .putBoolean(searchModel.value, checkedState)
                .apply()

            when (binding) {
                is SearchFormItemSwitchDefaultBinding -> {
                    binding.switcher.isChecked = searchModel.checked
                }

                is SearchFormItemSwitchStylizedV2Binding -> {
                    binding.switcher.isChecked = searchModel.checked
                }
            }
        }
    }

    override fun setupSingleTextInput(view: TextView, isNew: Boolean) {
        view.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                hideKeyBoard(v)

                // Whitespace-only input is ignored. Returning false lets the default editor action
                // run as well.
                val aCode = v.text.toString().trim()
                if (aCode.isNotEmpty())
                    viewModel.getRealtyById(aCode, this, false)
            }
            false
        }

        if (isNew) {
            view.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) v.hideKeyboard()
            }
        }
    }

    override fun setupDateInput(
        binding: SearchFormV2ItemSelectDateBinding,
        searchModel: SearchModel
    ) {
        dateBinding = binding
        // A missing calendar falls back to the current date only as the picker's starting point.
        // The field text and tag are filled only when a date was actually set.
        val calDateFrom = searchModel.calendarFrom ?: Calendar.getInstance()
        val calDateTo = searchModel.calendarTo ?: Calendar.getInstance()

        // The first option drives the "from" field and the last option the "to" field. With a
        // single option, both fields use it.
        searchModel.options?.let { list ->
            list.firstOrNull()?.let { option ->
                binding.selectDateFrom.apply {
                    hint = option.name?.uppercaseFirstChar()
                    if (searchModel.calendarFrom != null) {
                        text = dateFormat.format(calDateFrom.time)
                        tag = Pair(option.value, calDateFrom.time)
                    }
                }
                binding.selectDateFrom.setOnClickListener {
                    val myDateListener =
                        DatePickerDialog.OnDateSetListener { _, year, month, day ->
                            val mCal = Calendar.getInstance()
                            // The existing calendar time is copied before overwriting year, month
                            // and day, so its time-of-day is kept in the formatted value.
                            mCal.time = calDateFrom.time
                            mCal.set(Calendar.YEAR, year)
                            mCal.set(Calendar.MONTH, month)
                            mCal.set(Calendar.DAY_OF_MONTH, day)
                            binding.selectDateFrom.text = dateFormat.format(mCal.time)
                            binding.selectDateFrom.tag = Pair(option.value, calDateFrom.time)
                            addOrRemoveSearchParams(
                                Pair(
                                    "${option.value}_f",
                                    dateFormat.format(mCal.time)
                                )
                            )
                        }
                    val alertDialog = DatePickerThreeButtonsDialog(
                        requireContext(),
                        R.style.DatePickerThreeButtonsDialogTheme,
                        myDateListener,
                        calDateFrom.get(Calendar.YEAR),
                        calDateFrom.get(Calendar.MONTH),
                        calDateFrom.get(Calendar.DAY_OF_MONTH)
                    )
                    alertDialog.show()
                    // AlertDialog creates its buttons only during show(), so the negative button
                    // can be looked up and re-bound only after this point. Re-binding replaces the
                    // default cancel with clearing the "from" date.
                    val btn3 = alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
                    btn3.setOnClickListener {
                        binding.selectDateFrom.text = ""
                        // Clearing sends "0" for the "from" bound instead of removing the key.
                        addOrRemoveSearchParams(
                            Pair(
                                "${option.value}_f",
                                "0"
                            )
                        )
                        alertDialog.dismiss()
                    }
                }
            }
        }
        searchModel.options?.let { list ->
            list.lastOrNull()?.let { option ->
                binding.selectDateTo.apply {
                    hint = option.name?.uppercaseFirstChar()
                    if (searchModel.calendarTo != null) {
                        text = dateFormat.format(calDateTo.time)
                        tag = Pair(option.value, calDateTo.time)
                    }
                }
                binding.selectDateTo.setOnClickListener {
                    val myDateListener =
                        DatePickerDialog.OnDateSetListener { _, year, month, day ->
                            val mCal = Calendar.getInstance()
                            mCal.time = calDateTo.time
                            mCal.set(Calendar.YEAR, year)
                            mCal.set(Calendar.MONTH, month)
                            mCal.set(Calendar.DAY_OF_MONTH, day)
                            binding.selectDateTo.text = dateFormat.format(mCal.time)
                            binding.selectDateTo.tag = Pair(option.value, calDateTo.time)
                            addOrRemoveSearchParams(
                                Pair(
                                    "${option.value}_t",
                                    dateFormat.format(mCal.time)
                                )
                            )
                        }
                    val alertDialog = DatePickerThreeButtonsDialog(
                        requireContext(),
                        R.style.DatePickerThreeButtonsDialogTheme,
                        myDateListener,
                        calDateTo.get(Calendar.YEAR),
                        calDateTo.get(Calendar.MONTH),
                        calDateTo.get(Calendar.DAY_OF_MONTH)
                    )
                    alertDialog.show()
                    // Looked up after show() for the same reason as the "from" picker; here the
                    // negative button clears the "to" date.
                    val btn3 = alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
                    btn3.setOnClickListener {
                        binding.selectDateTo.text = ""
                        addOrRemoveSearchParams(
                            Pair(
                                "${option.value}_t",
                                "0"
                            )
                        )
                        alertDialog.dismiss()
                    }
                }
            }
        }
    }
}
