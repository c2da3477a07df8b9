package com.renvotix.dom.search_form_v2.presentation.view

import android.app.DatePickerDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.renvotix.common.dataProviders.ConnectionDetector
import com.renvotix.common.interfaces.search_form.SearchFormActivityMediator
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.getCategoryNameByCategoryId
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetNewbuildsCountBySearchParamsQuery
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.CharacteristicGroup
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.Option
import com.renvotix.dom.search_form_v2.model.SearchFormData
import com.renvotix.dom.search_form_v2.model.SearchFormItemSort
import com.renvotix.dom.search_form_v2.model.SearchFormSorting
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.presentation.adapters.SearchFormAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import com.renvotix.dom.search_form_v2.util.getCurrentData
import com.renvotix.dom.search_form_v2.util.view.DatePickerThreeButtonsDialog
import com.renvotix.resources.databinding.FragmentSearchFormV2Binding
import com.renvotix.resources.databinding.SearchFormV2ItemSelectDateBinding
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SearchFormFragment : Fragment(),
    ViewModelHandler,
    SearchFormHandler,
    SubscriptionCreationHandler,
    SearchFormFragmentMediator {

    private lateinit var binding: FragmentSearchFormV2Binding
    private var searchFormActivityMediator: SearchFormActivityMediator? = null
    internal lateinit var sharedPrefDomSearch: SharedPreferences

    /**
     * Read once when the fragment is created; a later language change does not update this
     * instance.
     */
    private val langId = LocaleProvider.getLangId()

    private var stateId: Int = 0
    private var cityId: Int = 0
    private var advertsCount: Int = 0
    internal var isNewbuilding: Boolean = false

    private lateinit var searchFormAdapter: SearchFormAdapter
    private var searchByIdEditText: EditText? = null

    private lateinit var connectionDetector: ConnectionDetector

    private val mainSearchParamsNewbuilding: HashMap<String, String> = HashMap()
    private val newbuildingCountBuilder = GetNewbuildsCountBySearchParamsQuery.Builder()
    private lateinit var selectedSortType: SearchFormItemSort
    internal var searchString: String = ""
    internal var currentData: CurrentData? = null

    /**
     * Reuses one builder, so every field set here overwrites the previous call's value; anything
     * not set here keeps what was set before.
     */
    internal fun makeNewbuildsQuery(): GetNewbuildsCountBySearchParamsQuery {
        newbuildingCountBuilder.langId(langId)
            .stateId(stateId)
            .cityIds(listOf(cityId))
            .sortType(getNewbuildSortingFromSortType(selectedSortType.value))

        // District ids are stored as one ':'-separated string; empty and zero entries are dropped
        val districtIds = mainSearchParamsNewbuilding["d_id"]
        if (districtIds != null) {
            // For example "12::0:5" becomes [12, 5].
            newbuildingCountBuilder.districtId(districtIds.split(":").map {
                if (it.isNotEmpty()) {
                    it.toInt()
                } else 0
            }.filter { it != 0 })
        } else {
            // Setting an empty list clears district ids left on the reused builder by an earlier
            // query.
            newbuildingCountBuilder.districtId(emptyList())
        }

        return newbuildingCountBuilder.build()
    }

    private fun onDateInputClick(
        fragment: SearchFormFragment,
        calendar: Calendar,
        minDateCalendar: Calendar,
        itemBinding: SearchFormV2ItemSelectDateBinding,
        option: Option,
        view: View
    ) {

        val DateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, dayOfMonth ->
            onDateSelected(calendar, itemBinding, fragment, option, datePicker, year, month, dayOfMonth)
        }

        val datePickerDialog = DatePickerThreeButtonsDialog(
            fragment.requireContext(),
            R.style.DatePickerThreeButtonsDialogTheme,
            DateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Dates before minDateCalendar cannot be picked.
        datePickerDialog.datePicker.minDate = minDateCalendar.timeInMillis
        datePickerDialog.show()
        // getButton works only after show(). This listener replaces the button's own handling, so
        // onDateNegativeButtonClick receives the dialog to act on.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            .setOnClickListener { view ->
                fragment.onDateNegativeButtonClick(
                    itemBinding,
                    fragment,
                    option,
                    datePickerDialog,
                    view
                )
            }
    }

    private fun onSwitchOptionClick(option: Option, fragment: SearchFormFragment, view: View) {
        // Toggle first so onCheckboxClick sees the new state.
        option.checked = !option.checked
        fragment.onCheckboxClick(option)
    }

    fun onCheckboxClick(option: Option) {
        val key = option.value
        // Options without a value change neither the search params nor the preferences.
        if(key != null) {
            if (option.checked) {
                addOrRemoveSearchParams(Pair(key, ""))
                // A checked option is stored as true; an unchecked one is removed, so a missing
                // key means unchecked.
                sharedPrefDomSearch.edit().putBoolean(key, true).apply()
            } else {
                addOrRemoveSearchParams(Pair(key, "0"))
                sharedPrefDomSearch.edit().remove(key).apply()
            }
        }

    }

    override fun clearSearch() {
        // Both reads must happen before clear(), which wipes the values they depend on.
        currentData = getCurrentData(requireContext(), sharedPrefDomSearch)
        val ipCurrentId = sharedPrefDomSearch.getString("id", "1_2_1")

        with(sharedPrefDomSearch.edit()) {
            clear()
            apply()
        }
        // The selected location and category survive clearing the search
        val currentCity = currentData?.currentCity
        val currentRegion = currentData?.currentRegion
        // Without both city and region, the defaults are written instead.
        if (currentCity != null && currentRegion != null) {
            with(sharedPrefDomSearch.edit()) {
                putInt("city_id", currentCity.cityId)
                putString("city_name", currentCity.cityName)
                putInt("region_id", currentRegion.regionId)
                putString("region_name", currentRegion.regionName)
                putString("autocomplete_text", currentCity.cityName)
                apply()
            }
        } else {
            setupDefaultStateAndCity()
        }

        val currentOperationType = currentData?.currentOperationType
        val currentCategory = currentData?.currentCategory
        val currentRealtyType = currentData?.currentRealtyType
        // Category keys, including "id", are restored only when all three values exist; otherwise
        // they stay cleared.
        if (currentOperationType != null && currentCategory != null && currentRealtyType != null) {
            with(sharedPrefDomSearch.edit()) {
                putString("id", ipCurrentId)
                putInt("category_id", currentCategory.categoryId)
                putString(
                    "category_name",
                    getCategoryNameByCategoryId(requireContext(), currentCategory.categoryId)
                )
                putInt("realty_type_id", currentRealtyType.realtyTypeId)
                putInt("operation_type_id", currentOperationType.operationTypeId)
                putString("operation_type_name", currentOperationType.operationTypeName)
                apply()
            }
        }
    }

    private fun initSearchButton() {
        binding.searchFormButtonSearch.setOnClickListener {
            // Checked before showProgress, so no progress indicator is left showing when offline.
            if (!connectionDetector.isConnectingToInternet) {
                openNoInternetActivity()
                return@setOnClickListener
            }

            showProgress()
            val realtyId = searchByIdEditText?.text?.toString()?.trim() ?: ""
            // A non-blank id always takes priority over searching by parameters.
            if (realtyId.isNotEmpty()) {
                viewModel.getRealtyById(realtyId, this, true)
            } else {
                when {
                    // With no adverts, newbuilding searches get the empty-result alert and all
                    // others the subscribe warning.
                    advertsCount > 0 -> makeSearchByParams()
                    isNewbuilding -> showAlertEmptySearchResult()
                    else -> showSubscribeWarning()
                }
            }
        }
    }

    private fun showAlertEmptySearchResult() {
        // The dialog is shown only while the fragment is at least started.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            hideProgress()
            AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.DialogBaseTheme))
                .setMessage(getString(R.string.msg_search_form_newbuilds_empty_search_result))
                .setPositiveButton(getString(R.string.msg_search_form_ok), null)
                .show()
        }
    }

    private fun makeSearchByParams() {
        if (!isNewbuilding) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val mainParams = arrayListOf<SearchModel>()
                    val secondaryParams = arrayListOf<CharacteristicGroup>()
                    val additionParams = arrayListOf<SearchModel>()
                    var sorting: SearchFormSorting? = null

                    // If the list holds several SearchFormSorting items, the last one wins.
                    searchFormAdapter.currentList.forEach {
                        when (it) {
                            is SearchModel -> {
                                if (it.isAdditionFilter == true) additionParams.add(
                                    it
                                ) else mainParams.add(it)
                            }

                            is CharacteristicGroup -> secondaryParams.add(it)
                            is SearchFormSorting -> sorting = it
                        }
                    }
                    val realtyPriceData = JSONObject()
                    // History is collected before the fallbacks below, so only items taken from
                    // the adapter list contribute to it.
                    val characteristicForHistory = collectCharacteristicForHistory(mainParams, secondaryParams, realtyPriceData)
                    // Falls back to the view model's characteristics only when the adapter list
                    // had none of that kind.
                    if (secondaryParams.isEmpty()) {
                        viewModel.searchCharacteristics.value?.secondary?.let { secondaryParams.addAll(it) }
                    }
                    if (additionParams.isEmpty()) {
                        viewModel.searchCharacteristics.value?.searchFiltersAddition?.let { additionParams.addAll(it) }
                    }

                    val searchFormData = SearchFormData(
                        main = mainParams,
                        secondary = secondaryParams,
                        searchFiltersAddition = additionParams,
                        sorting = sorting
                    )
                    withContext(Dispatchers.Main) {
                        submitSearchParams(this@SearchFormFragment,searchFormData,characteristicForHistory, realtyPriceData)
                    }
                } catch (e: Exception) {
                    logE(TAG, "makeSearchByParams failure: $e")
                }
            }

            // Runs in its own coroutine, so it does not depend on the parameter collection above
            // succeeding.
            lifecycleScope.launch(Dispatchers.IO) { sendSearchStatistics() }
        }
        // Neither coroutine above is awaited: navigation and hideProgress run at once, before the
        // parameters are submitted or statistics sent.
        searchFormActivityMediator?.apply {
            val extras = Bundle()
            if (isNewbuilding) {
                extras.apply {
                    // Serializes the builder itself, so the extras carry whatever was last set on
                    // it; this method does not refresh it.
                    putString("query_variables", SocketClient.gson.toJson(newbuildingCountBuilder))
                    putString("selected_sort", selectedSortType.value)
                    putString("operation_type_name", getString(R.string.buy_apartment_in_newbuild))
                    putInt("city_id", cityId)
                    putInt("state_id", stateId)
                }
                startWithNewBuildFragment(extras)
                sendAnalytic("search_form_newbuild")
            } else {
                startSearchResultSecondaryRealty(
                    searchString = searchString,
                    operationTypeName = currentData?.currentOperationType?.operationTypeName
                        ?: ""
                )
                sendAnalytic("click_general_search_button")
            }
        }
        hideProgress()
    }

    companion object {
        private const val TAG = "SearchFormFragment"
    }
}
