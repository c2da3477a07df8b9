package com.renvotix.dom.search_form_v2.presentation.view

import android.content.SharedPreferences
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.google.gson.reflect.TypeToken
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.common.socket.SocketClient
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.model.SearchFormData
import com.renvotix.dom.search_form_v2.model.SearchFormItemSort
import com.renvotix.dom.search_form_v2.model.Street
import com.renvotix.dom.search_form_v2.presentation.adapters.SearchFormAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Fragment hosting the v2 search form. Selections restored from sharedPrefDomSearch are mirrored
 * into the adapter's models and into the search params.
 */
class SearchFormFragment : Fragment(), ViewModelHandler, SearchFormHandler,
    SubscriptionCreationHandler, SearchFormFragmentMediator {

    private lateinit var searchFormAdapter: SearchFormAdapter
    /**
     * Must be assigned before restorePreviousSelection runs, because every restored value is read
     * from it.
     */
    internal lateinit var sharedPrefDomSearch: SharedPreferences
    private var newbuildSearchView: SearchView? = null

    internal var isNewbuilding = false
    internal var currentData: CurrentData? = null

    private var cityId: Int = 0
    private var stateId: Int = 0
    private var expandAdditionalCharacteristics = false
    /**
     * Pattern used to parse stored "date_from"/"date_to" values.
     */
    private val searchParamsDateFormat = SimpleDateFormat("dd.MM.yyyy")
    /**
     * Cleared at the start of each restore, so params from an earlier selection do not carry over.
     */
    private val characteristicSearchParams = hashMapOf<String, String>()
    private lateinit var selectedSortType: SearchFormItemSort

    // Restores the user's saved search selections from the stored preferences: updates the form's
    // displayed options, selected filters, locations, characteristics and search parameters.
    private fun restorePreviousSelection(searchFormData: SearchFormData) {
        //main settings restore
        characteristicSearchParams.clear()
        searchFormData.main?.apply {
            for (model in this) {
                when (model.id) {
                    // realty type
                    15005 -> {
                        val realtyType = sharedPrefDomSearch.getString(
                            "realty_type", model.selectedValue
                        )
                        // The stored key is matched against option.value, while the form displays
                        // the option's name.
                        model.options?.find { it.value == realtyType }?.let {
                            model.selectedValue = it.name
                            addOrRemoveSearchParams(it.value.orEmpty() to "")
                        }
                    }
                    // city autocomplete
                    15010 -> {
                        // The stored text falls back to the current city name, and an empty result
                        // keeps the model's value. The city and state ids are added regardless,
                        // even when they are 0.
                        sharedPrefDomSearch.getString(
                            "autocomplete_text",
                            currentData?.currentCity?.cityName
                        )
                            .takeIf { !it.isNullOrEmpty() }
                            ?.let { model.selectedValue = it }
                        addOrRemoveSearchParams(
                            "city_id" to cityId.toString(),
                            "state_id" to stateId.toString()
                        )
                    }
                    // geo: districts, metro stations, complexes and streets
                    15011 -> {
                        // The TypeToken keeps the generic list type for Gson. A missing key gives
                        // a null string, Gson returns null, and the list becomes empty.
                        val districtType: Type = object : TypeToken<List<LocalityItem?>?>() {}.type
                        val districts: List<LocalityItem> = SocketClient.gson.fromJson(
                            sharedPrefDomSearch.getString(
                                "district_obj",
                                null
                            ),
                            districtType
                        ) ?: emptyList()
                        val metroType: Type = object : TypeToken<List<MetroStation?>?>() {}.type
                        val metros: List<MetroStation> = SocketClient.gson.fromJson(
                            sharedPrefDomSearch.getString(
                                "metro_obj",
                                null
                            ),
                            metroType
                        ) ?: emptyList()
                        val complexType: Type = object : TypeToken<List<ResidentialComplex?>?>() {}.type
                        val complexes: List<ResidentialComplex> =
                            SocketClient.gson.fromJson(
                                sharedPrefDomSearch.getString(
                                    "complex_obj",
                                    null
                                ), complexType
                            ) ?: emptyList()
                        // The same three lists feed the search params, the selected geo state and
                        // the adapter, and the adapter returns the summary shown in the field.
                        addLocationToSearch(districts, metros, complexes)
                        updateSelectedGeo(districts, metros, complexes)
                        model.selectedValue =
                            searchFormAdapter.setGeo(requireContext(), districts, metros, complexes)
                        // Newbuilding forms relabel this field as the district.
                        if (isNewbuilding) model.name = getString(R.string.dom_district_label)
                        val streetsType: Type = object : TypeToken<List<Street?>?>() {}.type
                        val streets: List<Street> = SocketClient.gson.fromJson(
                            sharedPrefDomSearch.getString("street_obj", null),
                            streetsType
                        ) ?: emptyList()
                        // Streets are stored on the model and also applied one by one through
                        // updateStreet.
                        model.streets = streets
                        for (street in streets) {
                            updateStreet(street)
                        }
                    }
                    // tabs
                    15009 -> {
                        // Top-level tabs are searched first, then each tab's nested items. The
                        // first match wins, and "1_2_1" is used when nothing is stored.
                        val selectedOption = sharedPrefDomSearch.getString("id", "1_2_1")
                        var selectedTab = model.optionsMain?.find { it.id == selectedOption }
                        if (selectedTab == null) {
                            model.optionsMain?.let { optionsMain ->
                                for (i in optionsMain.indices) {
                                    val nestedTab = optionsMain[i].items?.find { it.id == selectedOption }
                                    if (nestedTab != null) {
                                        selectedTab = nestedTab
                                        break
                                    }
                                }
                            }
                        }
                        selectedTab?.let {
                            it.optionChecked = true
                            addOrRemoveSearchParams(
                                "category" to it.category.toString(),
                                "operation_type" to it.operationType.toString()
                            )
                            addSearchParam("realty_type" to it.realtyType.toString())
                        }

                    }
                    // search in radius
                    15018 -> {
                        val typedString = sharedPrefDomSearch.getString("in_radius", "")
                        // continue moves on to the next main model, so a blank radius leaves this
                        // model's selection and params unchanged.
                        if (typedString.isNullOrBlank()) continue
                        val description =
                            model.options?.find { it.value == typedString }?.name
                        model.selectedValue = description
                        addOrRemoveSearchParams(typedString to "")
                    }
                }
            }
        }
        newbuildSearchView = null
        //characteristics restore
        searchFormData.main?.apply {
            // View types 5 and 6 are boolean toggles keyed by their own value, and each defaults
            // to the model's current checked state.
            filter {
                it.itemViewType == 5 ||
                        it.itemViewType == 6
            }.onEach { searchModel ->
                val checked = sharedPrefDomSearch.getBoolean(
                    searchModel.value, searchModel.checked
                )
                searchModel.checked = checked
                // Unchecked toggles are still sent, with the value "0". Checked ones are sent with
                // an empty value.
                addOrRemoveSearchParams(searchModel.value.orEmpty() to (if (checked) "" else "0"))
            }
            filter { it.itemViewType == 9 }
                .onEach { searchModel ->
                    searchModel.items?.forEach { perCharacteristicValue ->
                        when (perCharacteristicValue.characteristicId) {
                            // from/to range over the children
                            209 -> {
                                // The stored bound must be an integer string, because toInt()
                                // throws on anything else. A missing key reads as "0", which skips
                                // this characteristic.
                                val fromAreaTotal = (sharedPrefDomSearch.getString(
                                    "${perCharacteristicValue.characteristicId}_f_", "0"
                                ) ?: "0").toInt()
                                val toAreaTotal = (sharedPrefDomSearch.getString(
                                    "${perCharacteristicValue.characteristicId}_t_", "0"
                                ) ?: "0").toInt()
                                if (fromAreaTotal > 0) {
                                    // When only a lower bound is stored, the checked range runs up
                                    // to the fourth child. For example, from=2 and to=0 checks
                                    // positions 2..4, but the stored 0 is still passed as the
                                    // "_t_" value.
                                    val newToAreaTotal = if (toAreaTotal == 0) 4 else toAreaTotal
                                    //checked children restore
                                    if (fromAreaTotal <= newToAreaTotal) {
                                        for (position in fromAreaTotal..newToAreaTotal) {
                                            // Positions are 1-based, so position 1 is children[0].
                                            // getOrNull skips positions beyond the child list
                                            // instead of throwing.
                                            perCharacteristicValue.children?.getOrNull(position - 1)?.checked =
                                                true
                                        }
                                    }
                                    //params restore
                                    if (isNewbuilding) addCharacteristicToNewbuildsCountBuilder(
                                        "${perCharacteristicValue.characteristicId}_f_" to "$fromAreaTotal",
                                        "${perCharacteristicValue.characteristicId}_t_" to "$toAreaTotal"
                                    )
                                    else addCharacteristicToSearch(
                                        "${perCharacteristicValue.characteristicId}_f_" to "$fromAreaTotal",
                                        "${perCharacteristicValue.characteristicId}_t_" to "$toAreaTotal"
                                    )
                                }
                            }
                            // children ids stored as a ":"-separated list
                            1657 -> {
                                val key = "${perCharacteristicValue.characteristicId}_"
                                val characteristicIds = sharedPrefDomSearch.getString(
                                    "${perCharacteristicValue.characteristicId}_", ""
                                ) ?: ""
                                if (characteristicIds.isNotEmpty()) {
                                    addCharacteristicToSearch(key to characteristicIds)
                                    // Ids are matched as strings. For example, "12:15" checks the
                                    // children with characteristicId 12 and 15 and unchecks every
                                    // other child.
                                    val ids = characteristicIds.split(":")
                                    perCharacteristicValue.children?.forEach { subCharacteristicItem ->
                                        subCharacteristicItem.checked =
                                            ids.contains(subCharacteristicItem.characteristicId.toString())
                                    }
                                }
                            }
                        }
                        when (perCharacteristicValue.itemViewType) {
                            //text field items restore
                            1 -> {
                                restoreTextFields(perCharacteristicValue, false)
                            }
                            //active children restore
                            2 -> {
                                // Unlike the secondary list, a missing key falls back to
                                // defaultValue. So a matching default child is always selected and
                                // sent without expanding anything.
                                val previouslySelectedItem = sharedPrefDomSearch.getString(
                                    "${perCharacteristicValue.characteristicId}_",
                                    perCharacteristicValue.defaultValue
                                ) ?: perCharacteristicValue.defaultValue
                                perCharacteristicValue.children?.find { children ->
                                    children.characteristicId.toString() == previouslySelectedItem
                                }?.let {
                                    perCharacteristicValue.selectedValue =
                                        it.characteristicId.toString()
                                    if (isNewbuilding)
                                        addCharacteristicToNewbuildsCountBuilder("${perCharacteristicValue.characteristicId}_" to it.characteristicId.toString())
                                    else addCharacteristicToSearch("${perCharacteristicValue.characteristicId}_" to it.characteristicId.toString())
                                }
                            }
                            16 -> {
                                restoreCheckboxWithoutChildren(perCharacteristicValue, false)
                            }
                        }
                    }
                }
        }
        // Reset here so that only values restored from the secondary list or the filter additions
        // below can expand that section.
        expandAdditionalCharacteristics = false
        //additional characteristics restore
        searchFormData.secondary?.forEach { searchModel ->
            searchModel.items?.forEach { perCharacteristicValue ->
                when (perCharacteristicValue.itemViewType) {
                    //text field items restore
                    1 -> {
                        restoreTextFields(perCharacteristicValue, true)
                    }
                    //active children restore
                    2 -> {
                        // An empty or unmatched stored id leaves the item untouched. A match also
                        // forces the additional characteristics open.
                        val previouslySelectedItem = sharedPrefDomSearch.getString(
                            "${perCharacteristicValue.characteristicId}_", ""
                        ) ?: ""
                        if (previouslySelectedItem.isNotEmpty()) {
                            perCharacteristicValue.children?.find { children ->
                                children.characteristicId.toString() == previouslySelectedItem
                            }?.let {
                                perCharacteristicValue.selectedValue = it.characteristicId.toString()
                                addCharacteristicToSearch("${perCharacteristicValue.characteristicId}_" to previouslySelectedItem)
                                expandAdditionalCharacteristics = true
                            }
                        }
                    }
                    //checkbox (with children) items restore
                    7 -> {
                        val characteristicIds = sharedPrefDomSearch.getString(
                            "${perCharacteristicValue.characteristicId}_", ""
                        ) ?: ""
                        if (characteristicIds.isNotEmpty()) {
                            val ids = characteristicIds.split(":")
                            perCharacteristicValue.children?.onEachIndexed { index, subCharacteristicItem ->
                                subCharacteristicItem.checked =
                                    ids.contains(subCharacteristicItem.characteristicId.toString())
                                // Any checked child from the fourth one on (index 3 or later) sets
                                // showMorePressed.
                                if (subCharacteristicItem.checked && index >= 3)
                                    perCharacteristicValue.showMorePressed = true
                            }
                            addCharacteristicToSearch("${perCharacteristicValue.characteristicId}_" to characteristicIds)
                            expandAdditionalCharacteristics = true
                        }
                    }
                    16 -> {
                        restoreCheckboxWithoutChildren(perCharacteristicValue, true)
                    }
                }
            }
        }
        //filters addition restore
        searchFormData.searchFiltersAddition?.forEach { item ->
            when (item.itemViewType) {
                /*Spinners*/
                13 -> {
                    val selectedDate =
                        sharedPrefDomSearch.getString(item.value, item.selectedValue)
                    item.options?.find { option -> option.value == selectedDate }
                        ?.checked = true
                    addOrRemoveSearchParams(item.value.orEmpty() to (selectedDate ?: "0"))
                    // With no stored value, getString returns item.selectedValue itself, so the
                    // section expands only when the stored date differs from the model's default.
                    if (selectedDate != item.selectedValue) expandAdditionalCharacteristics = true
                }
                /*DateRange items*/
                14 ->
                    item.options?.forEach { option ->
                        val date = sharedPrefDomSearch.getString(option.value, null)
                        // A missing date is sent as "0" rather than omitted.
                        addOrRemoveSearchParams(option.value.orEmpty() to (date ?: "0"))
                        if (date != null) {
                            val calendar: Calendar = Calendar.getInstance()
                            // Stored dates must match searchParamsDateFormat (dd.MM.yyyy).
                            searchParamsDateFormat.parse(date)
                                ?.let { resultDate -> calendar.time = resultDate }
                            // Only "date_from" and "date_to" set a calendar. Other option values
                            // are still added as params above.
                            when (option.value) {
                                "date_from" -> item.calendarFrom = calendar
                                "date_to" -> item.calendarTo = calendar
                            }
                            expandAdditionalCharacteristics = true
                        }
                    }
                /*checkbox items*/
                15, 19 ->
                    item.options?.let { list ->
                        for (option in list) {
                            // Checkbox options default to unchecked, and only checked ones add a
                            // param or expand the section.
                            val checked = sharedPrefDomSearch.getBoolean(option.value, false)
                            if (checked) {
                                option.checked = true
                                addOrRemoveSearchParams(option.value.orEmpty() to "")
                                expandAdditionalCharacteristics = true
                            }
                        }
                    }
            }
        }
        // Expansion is applied once, after every section has been restored.
        if (expandAdditionalCharacteristics) searchFormAdapter.setShowAdditionalCharacteristics()

        // selectedSortType is lateinit and must be set before restoring, since its value is the
        // fallback sort.
        val newType = sharedPrefDomSearch.getString("sort_type", selectedSortType.value)
        if (searchFormData.sorting != null) {
            // If several options share the stored value, the last one wins. If none matches,
            // selectedSortType and the sorting default stay as they were.
            searchFormData.sorting!!.options?.findLast { it.value == newType }?.apply {
                selectedSortType = this
                searchFormData.sorting!!.defaultValue =
                    name ?: requireContext().getString(R.string.default_sort)
                addOrRemoveSearchParams("sort" to (value ?: "0"))
            }
        }
    }

}
