package com.renvotix.dom.search_form_v2.presentation.view

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.google.gson.reflect.TypeToken
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.NumberTextWatcherForThousand
import com.renvotix.common.util.getCategoryNameByCategoryId
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetNewbuildsCountBySearchParamsQuery
import com.renvotix.dom.search_form_v2.model.CharacteristicItem
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.model.OptionsItem
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.model.Street
import com.renvotix.dom.search_form_v2.presentation.adapters.SearchFormAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import com.renvotix.resources.databinding.ItemSelectV2Binding
import com.renvotix.resources.databinding.SearchFormV2ItemSingleChipsBinding

class SearchFormFragment : Fragment(), ViewModelHandler, SearchFormHandler, SubscriptionCreationHandler, SearchFormFragmentMediator {

    private val langId = LocaleProvider.getLangId()

    private var cityId = 0

    private var searchModel: SearchModel? = null
    private lateinit var searchFormAdapter: SearchFormAdapter

    var currentData: CurrentData? = null

    private val characteristicSearchParams = HashMap<String, String>()

    private val mainSearchParams = HashMap<String, String>()
    private val mainSearchParamsNewbuilding = HashMap<String, String>()

    private var expandAdditionalCharacteristics = false

    /**
     * One builder is mutated in place for the fragment's lifetime, so fields set earlier stay
     * until overwritten.
     */
    private val newbuildingCountBuilder: GetNewbuildsCountBySearchParamsQuery.Builder = GetNewbuildsCountBySearchParamsQuery.builder()

    private var newbuildSearchView: SearchView? = null
    private var searchModelNewbuildsInput: SearchModel? = null

    lateinit var sharedPrefDomSearch: SharedPreferences

    private var isNewbuilding = false

    private lateinit var selectCityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectGeoResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectRealtyTypeResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectSortResultLauncher: ActivityResultLauncher<Intent>

    private fun addCharacteristicToNewbuildsCountBuilder(vararg characteristics: Pair<String, String>) {
        for (char in characteristics) {
            // An empty value counts as 0. Any other value must parse as an Int, or toInt throws
            // before anything is stored.
            val value = if (char.second.isEmpty()) 0 else char.second.toInt()

            when (char.first) {
                "209_f_" -> newbuildingCountBuilder.roomsMin(value)
                "209_t_" -> newbuildingCountBuilder.roomsMax(value)
                "215_f_" -> newbuildingCountBuilder.areaMin(value)
                "215_t_" -> newbuildingCountBuilder.areaMax(value)
                "234_f_" -> newbuildingCountBuilder.priceMin(value)
                "234_t_" -> newbuildingCountBuilder.priceMax(value)
                "242_" -> newbuildingCountBuilder.currencyId(if (value == 239) 1 else 0)
                "247_" -> newbuildingCountBuilder.priceType(if (value == 253) 0 else 2)
            }

            // A zero value deletes the preference key and any other value stores the raw string.
            // The builder keeps its last value because nothing here resets it.
            if (value == 0) sharedPrefDomSearch.edit { remove(char.first) }
            else sharedPrefDomSearch.edit { putString(char.first, char.second) }
        }
        emitSearchFlow()
    }

    private fun addCharacteristicToSearch(vararg characteristics: Pair<String, String>) {
        for (char in characteristics) {
            // Empty and "0" both mean unset. The key is dropped from the map and from preferences,
            // so restoring never brings it back.
            if (char.second.isEmpty() || char.second == "0") {
                characteristicSearchParams.remove(char.first)
                sharedPrefDomSearch.edit { remove(char.first) }
            } else {
                characteristicSearchParams[char.first] = char.second
                sharedPrefDomSearch.edit { putString(char.first, char.second) }
            }
        }

        emitSearchFlow()
    }

    internal fun addOrRemoveSearchParams(vararg realtyParams: Pair<String, String>) {
        // The map is picked from isNewbuilding at call time, so callers must update that flag
        // before adding params.
        val realtyParamsMap = if (isNewbuilding) mainSearchParamsNewbuilding else mainSearchParams
        // Only "0" removes a key. Any other value, even an empty string, is stored.
        for (realty in realtyParams) if (realty.second == "0") realtyParamsMap.remove(realty.first) else realtyParamsMap[realty.first] = realty.second
        emitSearchFlow()
    }

    private fun addSearchParam(realty: Pair<String, String>) {
        (if (isNewbuilding) mainSearchParamsNewbuilding else mainSearchParams)[realty.first] = realty.second
        emitSearchFlow()
    }

    private fun addLocationToSearch(districts: List<LocalityItem>, metros: List<MetroStation>, complexes: List<ResidentialComplex>) {

        var districtCityCount = 0
        val districtFirstStrBuilder = StringBuilder()
        val districtCityStrBuilder = StringBuilder()
        val metroStrBuilder = StringBuilder()
        val subwayStrBuilder = StringBuilder()
        val locStrBuilder = StringBuilder()

        // Named districts go to d_id and unnamed ones to dt_id, where an areaID of 0 is sent as 1.
        // Ids are colon-terminated, so areaIDs 5 and 7 give "5:7:".
        for (l in districts) if (l.name != null) districtFirstStrBuilder.append(l.areaID).append(":") else {
            districtCityStrBuilder.append(if (l.areaID != 0) l.areaID else 1).append(":")
            districtCityCount++
        }

        metroStrBuilder.apply {
            metros.forEach {
                // Stations with nameUk go to m_id and stations without it go to msb_id.
                if (it.nameUk != null) append(it.stationId).append(":") else subwayStrBuilder.append(it.stationId).append(":")
            }
        }

        locStrBuilder.apply {
            complexes.forEach {
                // Complexes with newbuildId 0 are skipped.
                if (it.newbuildId != 0) append(it.newbuildId).append(":")
            }
        }

        // "0" makes addOrRemoveSearchParams drop the key when a group is empty. Each of these five
        // calls emits the search flow separately.
        addOrRemoveSearchParams(Pair("d_id", if (districtFirstStrBuilder.isNotEmpty()) districtFirstStrBuilder.toString() else "0"))
        // The dt_id filter is dropped whenever exactly four unnamed districts are selected.
        addOrRemoveSearchParams(Pair("dt_id", if (districtCityStrBuilder.isNotEmpty() && districtCityCount != 4) districtCityStrBuilder.toString() else "0"))
        addOrRemoveSearchParams(Pair("m_id", if (metroStrBuilder.isNotEmpty()) metroStrBuilder.toString() else "0"))
        addOrRemoveSearchParams(Pair("msb_id", if (subwayStrBuilder.isNotEmpty()) subwayStrBuilder.toString() else "0"))
        addOrRemoveSearchParams(Pair("n_id", if (locStrBuilder.isNotEmpty()) locStrBuilder.toString() else "0"))
    }

    private fun saveLocationForSharedPref(
        districts: List<LocalityItem>,
        metros: List<MetroStation>,
        complexes: List<ResidentialComplex>
    ) {
        val listNames = StringBuilder()
        districts.forEach { item: LocalityItem ->
            item.name?.let {
                listNames.append(it).append(", ")
            }
        }

        metros.forEach {
            // With langId 4 the Ukrainian name is preferred. Otherwise, or when it is missing,
            // nameRu is used, and the station is skipped if that is null too.
            if (langId == 4 && it.nameUk != null) listNames.append(it.nameUk).append(", ") else it.nameRu?.let { nameRu -> listNames.append(nameRu).append(", ") }
        }

        complexes.forEach {
            listNames.append(it.name).append(", ")
        }

        val districtsJson = SocketClient.gson.toJson(districts)
        val metroJson = SocketClient.gson.toJson(metros)
        val complexJson = SocketClient.gson.toJson(complexes)
        // Cutting at the last comma drops the trailing ", ", so "A, B, " becomes "A, B".
        val fullCustomName = if (listNames.isNotEmpty()) listNames.substring(0, listNames.lastIndexOf(",")) else ""

        sharedPrefDomSearch.edit {
            putString("district_obj", districtsJson)
            putString("metro_obj", metroJson)
            putString("complex_obj", complexJson)
            putString("district_names", fullCustomName)
        }
    }

    override fun setupStreetChips(binding: ItemSelectV2Binding, streets: List<Street>) = with(binding) {
        // Cleared first so repeated calls don't stack duplicate chips.
        flowLayout.removeAllViews()
        streets.forEach { street ->
            val btn = SearchFormV2ItemSingleChipsBinding.inflate(layoutInflater, flowLayout, true)
            btn.title.text = street.name
            btn.root.setOnClickListener {
                // A null streetId is passed as 0.
                initChipsStreetById(street.streetId ?: 0)
            }
        }
    }

    private fun restoreCheckboxWithoutChildren(char: CharacteristicItem, isSecondaryCharact: Boolean) {
        val key = "${char.characteristicId}_"
        // An empty stored string means unchecked. Restoring re-adds the value to the search, which
        // also rewrites the same preference.
        val value = sharedPrefDomSearch.getString(key, "") ?: ""
        if (value.isNotEmpty()) {
            char.isChecked = true
            if (isNewbuilding) addCharacteristicToNewbuildsCountBuilder(Pair(key, value))
            else addCharacteristicToSearch(Pair(key, value))
            // A restored secondary characteristic forces the additional section open.
            if (isSecondaryCharact) expandAdditionalCharacteristics = true
        }
    }

    private fun restoreTextFields(char: CharacteristicItem, isSecondaryCharact: Boolean) {
        val keyFrom = "${char.characteristicId}_f_"
        val keyTo = "${char.characteristicId}_t_"
        // Stored bounds are parsed as Long, and only positive ones are restored.
        val valueFrom = sharedPrefDomSearch.getString(keyFrom, "0")?.toLong() ?: 0L
        val valueTo = sharedPrefDomSearch.getString(keyTo, "0")?.toLong() ?: 0L

        if (valueFrom > 0) {
            if (isNewbuilding) addCharacteristicToNewbuildsCountBuilder(Pair(keyFrom, valueFrom.toString()))
            else addCharacteristicToSearch(Pair(keyFrom, valueFrom.toString()))
            // Shown with thousands grouping for the input field.
            char.userValueFrom = NumberTextWatcherForThousand.getDecimalFormattedString(valueFrom)
            if (isSecondaryCharact) expandAdditionalCharacteristics = true
        }
        if (valueTo > 0) {
            if (isNewbuilding) addCharacteristicToNewbuildsCountBuilder(Pair(keyTo, valueTo.toString()))
            else addCharacteristicToSearch(Pair(keyTo, valueTo.toString()))
            char.userValueTo = NumberTextWatcherForThousand.getDecimalFormattedString(valueTo)
            if (isSecondaryCharact) expandAdditionalCharacteristics = true
        }
    }

    private fun onNewbuildIdChanged(query: String?, fromNewbuildSearchView: Boolean) {

        newbuildSearchView?.apply {
            // An empty query clears the selection, the stored id and name, and the newbuildId
            // param.
            if (query.isNullOrEmpty()) {
                searchModelNewbuildsInput?.selectedValue = ""

                // When the change came from the search view itself, its text is left as is.
                if (!fromNewbuildSearchView) {
                    setQuery("", false)
                }

                sharedPrefDomSearch.edit {
                    remove("newbuild_id")
                    remove("newbuild_name")
                }

                addOrRemoveSearchParams(Pair("newbuildId", "0"))
            }

            // The query is pushed to the view model with the current cityId, even when empty.
            // Nothing runs while newbuildSearchView is null.
            getViewModel().queryNewbuildFlow.value = Pair(query ?: "", cityId)
        }
    }

    private fun initResultLaunchers() {
        selectRealtyTypeResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                if (result.resultCode == Activity.RESULT_OK) {
                    showProgress()

                    val returnStr = result.data?.extras?.getString("last_selected_id", "")

                    searchModel?.optionsMain?.let { options ->
                        var optionsItem: OptionsItem? = null
                        // Every option at both levels is unchecked before the match is checked, so
                        // exactly one stays checked.
                        for (item in options) {
                            item.optionChecked = false

                            if (item.id == returnStr) {
                                optionsItem = item
                            }

                            item.items?.let {
                                for (i in it) {
                                    i.optionChecked = false

                                    // A nested item is taken only while nothing has matched yet. A
                                    // later top-level match still replaces it.
                                    if (i.id == returnStr && optionsItem == null) {
                                        optionsItem = i
                                    }
                                }
                            }
                        }

                        if (optionsItem != null) {
                            searchModel?.newSelectedValue = optionsItem.label
                            optionsItem.optionChecked = true

                            // The old flag is kept so districts are cleared only when switching
                            // into newbuilding mode.
                            val newbuildings = isNewbuilding
                            isNewbuilding = optionsItem.id == "newhomes_1"
                            if (!newbuildings && isNewbuilding) clearDistrict()
                            // isNewbuilding is already updated, so these params land in
                            // mainSearchParams. In newbuilding mode they are not written at all.
                            if (!isNewbuilding) {
                                addOrRemoveSearchParams(Pair("category", "${optionsItem.category}"), Pair("operation_type", "${optionsItem.operationType}"))
                                addSearchParam(Pair("realty_type", "${optionsItem.realtyType}"))
                            }

                            searchFormAdapter.selectedRealtyType = optionsItem.id

                            // Any type change resets the geo selection.
                            updateSelectedGeo(emptyList(), emptyList(), emptyList())

                            sharedPrefDomSearch.edit {
                                putString("id", optionsItem.id)
                                putInt("category_id", optionsItem.category)
                                putString("category_name", getCategoryNameByCategoryId(requireContext(), optionsItem.category))
                                putInt("realty_type_id", optionsItem.realtyType)
                                putInt("operation_type_id", optionsItem.operationType)
                                putString("operation_type_name", optionsItem.label.toString())
                            }

                            currentData?.apply {
                                currentCategory.categoryId = optionsItem.category
                                currentCategory.categoryName = optionsItem.label.toString()
                                currentRealtyType.realtyTypeId = optionsItem.realtyType
                                currentRealtyType.realtyTypeName = ""
                                currentOperationType.operationTypeId = optionsItem.operationType
                                currentOperationType.operationTypeName = optionsItem.label.toString()
                                this.newbuilding = isNewbuilding
                                // Characteristics reload from currentData after it is updated.
                                getViewModel().getSearchCharacteristics(this)
                            }
                        }
                    }
                }
            }

        selectCityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val citiesIds = it?.data?.getStringArrayListExtra("city_id") ?: listOf("")

                sharedPrefDomSearch.edit {
                    // The city name is written first because the next edit reads it back from
                    // preferences.
                    putString("filter_city_id_name", it?.data?.getStringExtra("city_obj"))
                        .putStringSet("filter_city_Id", citiesIds.toSet())
                }

                currentData?.let { cData ->
                    sharedPrefDomSearch.edit {
                        putStringSet("city_id", citiesIds.toSet())
                            .putString("city_name", sharedPrefDomSearch.getString("filter_city_id_name", null))
                    }

                    getViewModel().getSearchCharacteristics(cData.apply {
                        currentCityIds.clear()
                        currentCityIds.addAll(citiesIds.map { it.toInt() })
                        // Region ids are cleared so the chosen cities alone define the area.
                        subRegionId = null
                        regionId = null
                    })
                }
            }
        }

        selectGeoResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                val bundle = result.data?.extras
                val districts = bundle?.getString("district_obj")?.let {
                    SocketClient.gson.fromJson<List<LocalityItem>>(it, object : TypeToken<List<LocalityItem>>() {}.type)
                }
                val metro = bundle?.getString("metro_obj")?.let {
                    SocketClient.gson.fromJson<List<MetroStation>>(it, object : TypeToken<List<MetroStation>>() {}.type)
                }
                val newbuilds = bundle?.getString("complex_obj")?.let {
                    SocketClient.gson.fromJson<List<ResidentialComplex>>(it, object : TypeToken<List<ResidentialComplex>>() {}.type)
                }

                // The same lists feed the search params, preferences and the UI, in that order.
                addLocationToSearch(districts ?: emptyList(), metro ?: emptyList(), newbuilds ?: emptyList())
                saveLocationForSharedPref(districts ?: emptyList(), metro ?: emptyList(), newbuilds ?: emptyList())
                updateSelectedGeo(districts ?: emptyList(), metro ?: emptyList(), newbuilds ?: emptyList())

                currentData?.apply {
                    currentCityIds.clear()
                    // City ids are replaced by the selected districts' areaIDs.
                    currentCityIds.addAll(districts?.map{it.areaID} ?: emptyList())
                    currentDistricts.clear()
                    currentDistricts.addAll(districts ?: emptyList())
                    currentMetro.clear()
                    currentMetro.addAll(metro ?: emptyList())
                    currentNewBuilds.clear()
                    currentNewBuilds.addAll(newbuilds ?: emptyList())
                    regionId = null
                    subRegionId = null
                    getViewModel().getSearchCharacteristics(this)
                }
            }
        }

        selectSortResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing sort id falls back to "2".
                val sortTypeId = it.data?.getStringExtra(Key.SORT_SELECTED) ?: "2"
                sharedPrefDomSearch.edit {
                    putString("last_order_by", sortTypeId)
                }
                // The fragment result is sent only for a non-default sort.
                if (sortTypeId != "2") setFragmentResult("sort_selected", Bundle().apply {
                    putString("sort_selected", sortTypeId)
                })
                // Sort ids 11 and the default write under order_by and the rest under orderby.
                // None of these values is "0", so the key is always set.
                addOrRemoveSearchParams(
                    when (sortTypeId) {
                        "9" -> Pair("orderby", "price-dsc")
                        "10" -> Pair("orderby", "price-ask")
                        "11" -> Pair("order_by", "rating-dsc-exclude-my")
                        "12" -> Pair("orderby", "subway-location")
                        else -> Pair("order_by", "default")
                    }
                )
            }
        }
    }


}
