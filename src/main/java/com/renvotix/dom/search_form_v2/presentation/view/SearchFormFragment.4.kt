package com.renvotix.dom.search_form_v2.presentation.view

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ToggleButton
import androidx.core.content.edit
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.Option
import com.renvotix.dom.search_form_v2.model.SearchFormData
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.presentation.adapters.SearchFormAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import com.renvotix.dom.search_form_v2.util.view.DatePickerThreeButtonsDialog
import com.renvotix.resources.databinding.SearchFormV2ItemCheckboxFlowComponentsBinding
import com.renvotix.resources.databinding.SearchFormV2ItemSelectDateBinding
import com.renvotix.resources.databinding.SearchFormV2ItemSingleCheckboxOptionFlowBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class SearchFormFragment :
    Fragment(),
    ViewModelHandler,
    SearchFormHandler,
    SubscriptionCreationHandler,
    SearchFormFragmentMediator {

    /**
     * Display format for the date fields. searchParamsDateFormat gives the compact form sent in
     * search params and saved to preferences.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private val searchParamsDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

    private lateinit var searchFormAdapter: SearchFormAdapter
    private var dateBinding: SearchFormV2ItemSelectDateBinding? = null

    private var cityId: Int = 0

    internal lateinit var sharedPrefDomSearch: SharedPreferences

    override fun onRadioComponentClick(
        searchModel: SearchModel,
        selectedValue: String?
    ) {
        // A model with null options changes no params or preferences.
        searchModel.options?.let {
            var realty_type: String? = ""
            addOrRemoveSearchParams(
                *it.mapNotNull { option ->
                    // Options without a value are skipped
                    Pair(
                        option.value ?: return@mapNotNull null,
                        if (option.value == selectedValue) {
                            // Only the selected option is sent with an empty value and every other
                            // option with "0". If no option matches selectedValue, realty_type
                            // stays an empty string.
                            realty_type = selectedValue
                            ""
                        } else "0"
                    )
                }
                    .toTypedArray()
            )

            // Only these two model ids save the choice to preferences. Other radio groups only
            // update the search params.
            when (searchModel.id) {
                15005 -> {
                    sharedPrefDomSearch.edit().putString("realty_type", realty_type).apply()
                }
                15018 -> {
                    sharedPrefDomSearch.edit().putString("in_radius", selectedValue).apply()
                }
            }
        }
    }

    /**
     * City and region are written in one edit, so both defaults are stored together.
     */
    private fun setupDefaultStateAndCity() {
        sharedPrefDomSearch.edit {

            putInt("city_id", 10)
            putString("city_name", getString(R.string.msg_search_form_default_city_name))

            putInt("region_id", 10)
            putString("region_name", getString(R.string.msg_search_form_default_state_name))
        }
    }

    override fun setupRadioCheckboxGroup(
        binding: SearchFormV2ItemCheckboxFlowComponentsBinding,
        searchModel: SearchModel
    ) {
        // This binding can be reused, so old option views are removed first to keep options from
        // stacking up on each bind.
        binding.flowLayout.removeAllViews()
        searchModel.apply {
            // The header is hidden when the model has no name. The else branch only sets text and
            // never makes it visible again.
            if (name.isNullOrEmpty()) {
                binding.flowHeader.isVisible = false
            } else {
                binding.flowHeader.text = name
            }

            options?.let { options ->
                options.forEach { option ->
                    val radioOptionBinding =
                        SearchFormV2ItemSingleCheckboxOptionFlowBinding.inflate(
                            layoutInflater, binding.flowLayout, true
                        )

                    radioOptionBinding.apply {
                        singleCheckbox.isChecked = option.checked
                        singleCheckbox.text = option.name

                        // Restore Datepicker dates
                        if (option.checked && option.value == "per_period") {
                            // Re-checking "per_period" shows every child of the date row again and
                            // re-sends each stored date. The tags are the Pair(option.value, Date)
                            // set by onDateFromSelected/onDateToSelected, re-formatted as
                            // yyyyMMdd.
                            val group = dateBinding?.root as? ViewGroup
                            group?.apply {
                                (0 until childCount).forEach { idx ->
                                    getChildAt(idx).isVisible = true

                                    // Children with no Pair tag, such as a date field never
                                    // picked, add no param.
                                    val currentPair = getChildAt(idx).getTag() as? Pair<*, *>
                                    currentPair?.let {
                                        addOrRemoveSearchParams(
                                            Pair(
                                                currentPair.first.toString(),
                                                searchParamsDateFormat.format(currentPair.second)
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        singleCheckbox.setOnClickListener { view ->
                            onRadioCheckboxOptionClick(
                                options,
                                binding,
                                option,
                                radioOptionBinding,
                                this@SearchFormFragment,
                                searchModel,
                                view
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        private fun onDateFromCleared(
            thisWith: SearchFormV2ItemSelectDateBinding,
            fragment: SearchFormFragment,
            option: Option,
            datePicker: DatePickerThreeButtonsDialog,
            view: View
        ) {
            // Clearing sends "0" for this date's param and drops the saved key. The field's tag is
            // left as it was.
            thisWith.selectDateFrom.setText("")
            fragment.addOrRemoveSearchParams(
                Pair(
                    option.value ?: "",
                    "0"
                )
            )
            fragment.sharedPrefDomSearch.edit {
                remove(option.value)
            }
            datePicker.dismiss()
        }

        private fun onDateFromSelected(
            calendar: Calendar,
            thisWith: SearchFormV2ItemSelectDateBinding,
            fragment: SearchFormFragment,
            option: Option,
            view: DatePicker,
            year: Int,
            month: Int,
            dayOfMonth: Int
        ) {
            // month is zero-based, as DatePicker delivers it and Calendar.set expects it. The hour
            // and minute already in calendar are kept.
            calendar.set(
                year,
                month,
                dayOfMonth
            )
            thisWith.selectDateFrom.setText(
                fragment.dateFormat.format(calendar.time)
            )
            // This tag is what setupRadioCheckboxGroup reads back to restore the date after
            // rebinding.
            thisWith.selectDateFrom.setTag(
                Pair(
                    option.value,
                    calendar.time
                )
            )
            val date = fragment.searchParamsDateFormat.format(calendar.time)

            fragment.addOrRemoveSearchParams(
                Pair(
                    option.value ?: "",
                    date
                )
            )

            fragment.sharedPrefDomSearch.edit {
                putString(option.value, date)
            }
        }

        private fun onDateToCleared(
            thisWith: SearchFormV2ItemSelectDateBinding,
            fragment: SearchFormFragment,
            option: Option,
            datePicker: DatePickerThreeButtonsDialog,
            view: View
        ) {
            thisWith.selectDateTo.setText("")
            fragment.addOrRemoveSearchParams(
                Pair(
                    option.value ?: "",
                    "0"
                )
            )
            fragment.sharedPrefDomSearch.edit {
                remove(option.value)
            }
            datePicker.dismiss()
        }

        private fun onDateToSelected(
            calendar: Calendar,
            thisWith: SearchFormV2ItemSelectDateBinding,
            fragment: SearchFormFragment,
            option: Option,
            view: DatePicker,
            year: Int,
            month: Int,
            dayOfMonth: Int
        ) {
            calendar.set(
                year,
                month,
                dayOfMonth
            )
            thisWith.selectDateTo.setText(
                fragment.dateFormat.format(calendar.time)
            )
            thisWith.selectDateTo.setTag(
                Pair(
                    option.value,
                    calendar.time
                )
            )
            val date = fragment.searchParamsDateFormat.format(calendar.time)

            fragment.addOrRemoveSearchParams(
                Pair(
                    option.value ?: "",
                    date
                )
            )

            fragment.sharedPrefDomSearch.edit {
                putString(option.value, date)
            }
        }

        private fun onRadioCheckboxOptionClick(options: List<Option>, thisWith: SearchFormV2ItemCheckboxFlowComponentsBinding, option: Option, thisApply: SearchFormV2ItemSingleCheckboxOptionFlowBinding, fragment: SearchFormFragment, searchModel: SearchModel, view: View) {
            // Single selection: every option is unchecked in the model and every ToggleButton in
            // the flow before the clicked one is checked. Reversing this order would leave the
            // clicked option unchecked.
            options.filter {
                it.checked
            }
                .forEach {
                    it.setOptionChecked(false)
                }

            thisWith.flowLayout.children.forEach {
                if (it is ToggleButton) {
                    it.isChecked = false
                }
            }

            option.setOptionChecked(true)
            thisApply.singleCheckbox.isChecked =
                option.checked

            val isPerPeriod = option.value == "per_period"

            // For "per_period" the model's own param is sent as "0". The range then comes from the
            // separate date-from and date-to params.
            if (isPerPeriod) {
                fragment.addOrRemoveSearchParams(
                    Pair(
                        searchModel.value ?: "",
                        "0"
                    )
                )
                fragment.sharedPrefDomSearch.edit {
                    remove(option.value)
                }
            } else {
                // An option with no value sends "0". The choice is saved under the model's value
                // as its key.
                fragment.addOrRemoveSearchParams(
                    Pair(
                        searchModel.value ?: "",
                        option.value ?: "0"
                    )
                )
                fragment.sharedPrefDomSearch.edit {
                    putString(searchModel.value, option.value)
                }
            }
        }

        private fun bindSearchFormData(fragment: SearchFormFragment, data: SearchFormData) {
            val extractNamesFromIds = fragment.sharedPrefDomSearch.getBoolean(
                "extract_names_by_ids", false
            )
            // "extract_names_by_ids" is one-shot. It is removed after the location request, so the
            // next bind goes straight to the adapter.
            if (extractNamesFromIds) {
                fragment.getViewModel().getLocationData(
                    fragment.cityId,
                    fragment.sharedPrefDomSearch.getString("s_id", "") ?: ""
                )

                // Bound to the view lifecycle, so the observer stops when the fragment's view is
                // destroyed.
                fragment.getViewModel().locationStreetWrapperLiveData.observe(
                    fragment.viewLifecycleOwner, { wrapper ->
                        observeLocationStreet(fragment, data, wrapper)
                    }
                )

                fragment.sharedPrefDomSearch.edit {
                    remove("extract_names_by_ids")
                }
            } else {
                fragment.searchFormAdapter.apply {
                    // Previous selections are applied to data before the adapter receives it.
                    fragment.restorePreviousSelection(data)
                    setData(data)
                }
                fragment.hideProgress()
            }
        }
    }
}
