/*
 * Hosts the real-estate search form. A RecyclerView adapter renders the form model that
 * SearchFormViewModel loads, and each user change goes through addOrRemoveSearchParams,
 * addCharacteristicToSearch or addCharacteristicToNewbuildsCountBuilder. These update in-memory
 * parameter stores, mostly mirror the change into the dom_search preferences, and emit REQUEST on
 * a 300 ms debounced flow. Each debounced request rebuilds the query for the current mode and asks
 * for a count, which comes back through ViewModelHandler to relabel the search button. Every time
 * the model is delivered, restorePreviousSelection replays the stored preferences into it before
 * the adapter receives it.
 */
package com.renvotix.dom.search_form_v2.presentation.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.provider.BaseColumns
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.dataProviders.ConnectionDetector
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.search_form.SearchFormActivityMediator
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.common.interfaces.search_form.SearchHistoryHandler
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.NumberTextWatcherForThousand
import com.renvotix.common.util.extension.hideKeyboard
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.extension.uppercaseFirstChar
import com.renvotix.common.util.getCategoryNameByCategoryId
import com.renvotix.common.util.getDecimalFormattedString
import com.renvotix.common.util.hideKeyBoard
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetNewbuildsCountBySearchParamsQuery
import com.renvotix.core.domApi.type.Sorting
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.resources.SubscribeDialogV2
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.di.SearchFormComponent
import com.renvotix.dom.search_form_v2.model.CharacteristicGroup
import com.renvotix.dom.search_form_v2.model.CharacteristicItem
import com.renvotix.dom.search_form_v2.model.City
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.model.LocationStreetWrapper
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.model.Option
import com.renvotix.dom.search_form_v2.model.OptionsItem
import com.renvotix.dom.search_form_v2.model.OptionsList
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.model.SearchFormData
import com.renvotix.dom.search_form_v2.model.SearchFormItemSort
import com.renvotix.dom.search_form_v2.model.SearchFormSorting
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.model.SecondaryRealtySmallInfo
import com.renvotix.dom.search_form_v2.model.Street
import com.renvotix.dom.search_form_v2.presentation.adapters.SearchFormAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import com.renvotix.dom.search_form_v2.presentation.view.activity.CityFormActivity
import com.renvotix.dom.search_form_v2.presentation.view.activity.GeoFormActivity
import com.renvotix.dom.search_form_v2.presentation.view.activity.RealtyTypeFormActivity
import com.renvotix.dom.search_form_v2.presentation.view.activity.SortFormActivity
import com.renvotix.dom.search_form_v2.presentation.viewmodel.SearchFormViewModel
import com.renvotix.dom.search_form_v2.util.getCurrentData
import com.renvotix.dom.search_form_v2.util.view.DatePickerThreeButtonsDialog
import com.renvotix.resources.databinding.FragmentSearchFormV2Binding
import com.renvotix.resources.databinding.ItemSelectV2Binding
import com.renvotix.resources.databinding.SearchFormItemSwitchDefaultBinding
import com.renvotix.resources.databinding.SearchFormItemSwitchStylizedV2Binding
import com.renvotix.resources.databinding.SearchFormItemSwitchV2Binding
import com.renvotix.resources.databinding.SearchFormV2ItemCheckboxFlowComponentsBinding
import com.renvotix.resources.databinding.SearchFormV2ItemSelectDateBinding
import com.renvotix.resources.databinding.SearchFormV2ItemSingleCheckboxOptionFlowBinding
import com.renvotix.resources.databinding.SearchFormV2ItemSingleChipsBinding
import com.renvotix.resources.databinding.SearchFormV2ItemSingleTextBinding
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Cursor columns for city search suggestions
val CITY_COLUMNS = arrayOf(
    BaseColumns._ID,
    "city_id",
    "city_name",
    "state_id",
    "state_name",
    "area_id",
    "output"
)

// Cursor columns for newbuild search suggestions
val NEWBUILDS_COLUMNS = arrayOf(
    BaseColumns._ID,
    "newbuild_id",
    "newbuild_name"
)

/**
 * Implements the handler interfaces, so the adapter, view model, subscription flow and host
 * activity call back into it directly. Most state changes happen on the main thread, but
 * makeSearchByParams reads the adapter list and the parameter maps from Dispatchers.IO.
 */
class SearchFormFragment : Fragment(), ViewModelHandler, SearchFormHandler,
    SubscriptionCreationHandler, SearchFormFragmentMediator {

    // Events on searchFlow. REQUEST triggers a count for the current parameters and HIDE_LOADING
    // hides the count spinner; both go through the same debounce.
    enum class FlowState {
        HIDE_LOADING,
        REQUEST
    }

    companion object {
        private const val TAG = "SearchFormFragment"

        fun newInstance(): SearchFormFragment = SearchFormFragment()

        /**
         * Clears the "from" date: empties the field, sends "0" so the parameter keyed by the
         * option's value is dropped, deletes the stored date and closes the picker.
         */
        private fun onDateFromCleared(
            thisWith: SearchFormV2ItemSelectDateBinding,
            fragment: SearchFormFragment,
            option: Option,
            datePicker: DatePickerThreeButtonsDialog,
            view: View
        ) {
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

        /**
         * Applies a picked "from" date. It sets the shared calendar (the month is 0-based, as
         * DatePicker reports it), shows the date as dd.MM.yyyy and tags the field with the option
         * value and the Date. Then it sends and stores the date as yyyyMMdd under the option's
         * value.
         */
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
            calendar.set(
                year,
                month,
                dayOfMonth
            )
            thisWith.selectDateFrom.setText(
                fragment.dateFormat.format(calendar.time)
            )
            thisWith.selectDateFrom.setTag(
                Pair(
                    option.value,
                    calendar.time
                )
            )
            // The same yyyyMMdd string goes to the parameters and to preferences;
            // restorePreviousSelection parses it back with searchParamsDateFormat, so the two must
            // stay in the same format.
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

        /**
         * Mirror of onDateFromCleared for the "to" field.
         */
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

        /**
         * Mirror of onDateFromSelected for the "to" field, writing under the "to" option's value.
         */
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

        /**
         * Makes the option group behave like a radio group. Every checked model option is
         * unchecked and every ToggleButton child of the flow layout is cleared; then only the
         * clicked option is checked and its checkbox synced to it.
         */
        private fun onRadioCheckboxOptionClick(options: List<Option>, thisWith: SearchFormV2ItemCheckboxFlowComponentsBinding, option: Option, thisApply: SearchFormV2ItemSingleCheckboxOptionFlowBinding, fragment: SearchFormFragment, searchModel: SearchModel, view: View) {
            options.filter {
                it.checked
            }
                .forEach {
                    it.setOptionChecked(false)
                }

            // Resets the views as well as the models, so what is shown matches the unchecked
            // models above.
            thisWith.flowLayout.children.forEach {
                if (it is ToggleButton) {
                    it.isChecked = false
                }
            }

            option.setOptionChecked(true)
            thisApply.singleCheckbox.isChecked =
                option.checked

            // per_period removes the group's own parameter and stored value. Any other option's
            // value becomes the group's value: option value "7" under model value "period" yields
            // &period=7 in the query.
            val isPerPeriod = option.value == "per_period"

            if (isPerPeriod) {
                fragment.addOrRemoveSearchParams(
                    Pair(
                        searchModel.value ?: "",
                        "0"
                    )
                )
                fragment.sharedPrefDomSearch.edit {
                    remove(searchModel.value)
                }
            } else {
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

        /**
         * Entry point for every form model the view model publishes. With the extract_names_by_ids
         * flag set, names for the stored ids are fetched first and applyLocationAndData finishes
         * the bind. The flag is removed right away, so the next delivery takes the direct path.
         */
        private fun bindSearchFormData(fragment: SearchFormFragment, data: SearchFormData) {
            val extractNamesFromIds = fragment.sharedPrefDomSearch.getBoolean(
                "extract_names_by_ids", false
            )
            if (extractNamesFromIds) {
                // Passes the current city and the stored "s_id" string, or an empty string when
                // none is stored.
                fragment.viewModel.getLocationData(
                    fragment.cityId,
                    fragment.sharedPrefDomSearch.getString("s_id", "") ?: ""
                )

                fragment.viewModel.locationStreetWrapperLiveData.observe(
                    fragment.viewLifecycleOwner, { wrapper ->
                        fragment.applyLocationAndData(fragment, data, wrapper)
                    }
                )

                fragment.sharedPrefDomSearch.edit {
                    remove("extract_names_by_ids")
                }
            } else {
                fragment.searchFormAdapter.apply {
                    // Order matters: restorePreviousSelection sets selectedValue and the checked
                    // flags on these models, and setData then hands the same data object to the
                    // adapter.
                    fragment.restorePreviousSelection(data)
                    setData(data)
                }
                fragment.hideProgress()
            }
        }
    }

    // Set to null during restore; onNewbuildIdChanged acts only while this is non-null.
    private var newbuildSearchView: SearchView? = null
    private lateinit var citySearchView: SearchView
    // Read once at construction. It is sent with the newbuild query, and saveLocationForSharedPref
    // uses nameUk over nameRu for metro labels when it equals 4.
    private val langId = LocaleProvider.getLangId()
    // Written only by makeSearchStringSecondaryRealty, which runs on each debounced REQUEST. The
    // results screen, subscriptions and history therefore see the parameters as of the last count
    // request.
    internal var searchString: String = ""
    // Chooses the store for every change: mainSearchParamsNewbuilding and newbuildingCountBuilder
    // when true, mainSearchParams and characteristicSearchParams when false.
    internal var isNewbuilding = false
    // Set through initDistrictSearchModel; SuggestionAreaListener writes the chosen area name into
    // it.
    var districtSearchModel: SearchModel? = null

    // Persistent mirror of the search state, keyed by parameter names such as "209_f_",
    // "sort_type" or "district_obj". restorePreviousSelection and getCurrentData rebuild the form
    // from it.
    internal lateinit var sharedPrefDomSearch: SharedPreferences
    private lateinit var sharedPrefDefault: SharedPreferences
    // The shared SocketClient Gson instance; SearchHistorySaver serializes with it too.
    internal val gson: Gson = SocketClient.gson

    // Assigned by the SearchFormComponent injection in onCreate, so viewModel must not be accessed
    // before that.
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel: SearchFormViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentSearchFormV2Binding
    // The most recently bound date row; setupRadioCheckboxGroup reads its tagged dates when the
    // per_period option is checked.
    private var dateBinding: SearchFormV2ItemSelectDateBinding? = null

    // Set during restore when stored values were found for additional characteristics or filters,
    // so the additional section opens to show them.
    private var expandAdditionalCharacteristics = false
    // True only while onShowHideAdditionalFiltersClick reruns the restore, so the restore doesn't
    // reopen a section the user has just toggled.
    private var keepAdditionalVisibility = false
    private lateinit var sortingChangedReceiver: BroadcastReceiver

    // Fallback city and region until stored or chosen values replace them;
    // setupDefaultStateAndCity writes the same 10 to preferences.
    private var cityId: Int = 10
    private var stateId: Int = 10

    // Display format of the date fields.
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    // Format used for the parameters and for the stored dates; the restore parses stored dates
    // with this same pattern.
    private val searchParamsDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

    private lateinit var cityOnSuggestionListener: SearchView.OnSuggestionListener
    private lateinit var cityOnQueryTextListener: SearchView.OnQueryTextListener
    private lateinit var citySuggestionsAdapter: SimpleCursorAdapter

    private lateinit var newbuildOnSuggestionListener: SearchView.OnSuggestionListener
    private lateinit var newbuildOnQueryTextListener: SearchView.OnQueryTextListener
    private lateinit var newbuildsSuggestionsAdapter: SimpleCursorAdapter

    private lateinit var connectionDetector: ConnectionDetector

    // The "realty_id_only" field, kept so the search button and the by-id callbacks can read and
    // clear it. It stays null until that row is bound.
    private var searchByIdEditText: EditText? = null
    // The host context when it implements the mediator; navigation to results and subscriptions
    // goes through it.
    private var searchFormActivityMediator: SearchFormActivityMediator? = null
    internal var searchHistoryHandler: SearchHistoryHandler? = null

    private lateinit var searchFormAdapter: SearchFormAdapter

    internal var currentData: CurrentData? = null

    // Reused builders, cleared at the start of each makeSearchStringSecondaryRealty call.
    private val searchStringBuilder = StringBuilder()
    private val characteristicValuesBuilder = StringBuilder()
    // Secondary-realty characteristics keyed like "209_f_"; they are serialized into the single
    // ch= parameter.
    private val characteristicSearchParams = HashMap<String, String>()
    // Top-level query parameters. A value of "" means a bare flag key, and addOrRemoveSearchParams
    // treats "0" as removal.
    private val mainSearchParams = HashMap<String, String>()
    // Takes the role of mainSearchParams while isNewbuilding is true; only its "d_id" entry is
    // read back, by makeNewbuildsQuery.
    private val mainSearchParamsNewbuilding = HashMap<String, String>()
    // Has no replay and no buffer. Emissions reach the collector started in init, and both sides
    // run only while the fragment is started.
    private val searchFlow = MutableSharedFlow<FlowState>()
    // A long-lived builder. Each characteristic change sets its fields, and a field keeps its last
    // value until it is overwritten. makeNewbuildsQuery adds city, sort and districts just before
    // building, and makeSearchByParams serializes it for the results screen.
    private val newbuildingCountBuilder: GetNewbuildsCountBySearchParamsQuery.Builder = GetNewbuildsCountBySearchParamsQuery.builder()

    // The latest count from updateSearchButtonCount; the search button opens results only when it
    // is above zero.
    private var advertsCount = 0

    private lateinit var selectRealtyTypeResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectCityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectSortResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectGeoResultLauncher: ActivityResultLauncher<Intent>

    // Model of the last tapped select row. The realty-type result and the city suggestion handler
    // write into it.
    private var searchModel: SearchModel? = null
    private var searchModelNewbuildsInput: SearchModel? = null

    // The current geo selection. GeoFormActivity receives it, and its result rebuilds it; the
    // street list also feeds the s_id parameter.
    private var selectedDistricts: MutableList<LocalityItem> = mutableListOf()
    private var selectedMetros: MutableList<MetroStation> = mutableListOf()
    private var selectedComplexes: MutableList<ResidentialComplex> = mutableListOf()
    private var selectedStreets: MutableList<Street> = mutableListOf()

    // Fallback sort until a stored or chosen sort replaces it; the restore and the sorting
    // broadcast use its value as the default when reading sort_type.
    private var selectedSortType = SearchFormItemSort(null, "inspected_sort")

    // Builds the history summary of typed ranges. It returns a JSON object keyed by characteristic
    // id, holding the from and to values and the lowercased label. For the price ids it fills the
    // caller's realtyPriceData instead. Only children with itemViewType 1 are read: id 500 with
    // from "40" and no to gives
    // {"500":{"additional_characteristic_from":"40","additional_characteristic_label":...}}.
    private fun collectCharacteristicForHistory(
        mainParams: ArrayList<SearchModel>,
        secondaryParams: ArrayList<CharacteristicGroup>,
        realtyPriceData: JSONObject
    ): JSONObject {
        val additionalCharacteristicsData = JSONObject()

        // Stores the "from"/"to" range of a characteristic under its id, if at least one bound is filled
        fun rangedCharacteristicForHistory(item: CharacteristicItem) {
            val rangeData = JSONObject()
            var hasRange = false
            val userValueFrom = item.userValueFrom
            if (!userValueFrom.isNullOrBlank()) {
                rangeData.put("additional_characteristic_from", userValueFrom)
                hasRange = true
            }
            val userValueTo = item.userValueTo
            if (!userValueTo.isNullOrBlank()) {
                rangeData.put("additional_characteristic_to", userValueTo)
                hasRange = true
            }
            if (hasRange) {
                rangeData.put("additional_characteristic_label", item.label?.lowercase(Locale.ROOT))
                additionalCharacteristicsData.put(item.characteristicId.toString(), rangeData)
            }
        }

        // Handles children of main models. Price ids write the label, the currency sign and
        // thousands-formatted bounds into realtyPriceData; spaces are stripped first, so "1 200
        // 000" parses as 1200000, and a value that still isn't a whole number is left out. Other
        // ids are stored like secondary ranges.
        fun mainParamForHistory(item: CharacteristicItem) {
            // Price characteristics go into the separate price data instead of the characteristics object
            if (item.characteristicId == 234 || item.characteristicId == 235 || item.characteristicId == 237) {
                // Falls back to the generic price label when the item has none.
                val label = if (item.label.isNullOrEmpty()) {
                    getString(R.string.msg_search_form_price)
                } else {
                    item.label
                }
                realtyPriceData.put("price_label", label)
                realtyPriceData.put(
                    "currency_sign",
                    sharedPrefDomSearch.getString("currency_sign", "")
                )
                item.userValueFrom?.let { priceFrom ->
                    val value = priceFrom.replace(" ", "")
                    value.toLongOrNull()?.let { price ->
                        realtyPriceData.put("price_from", NumberTextWatcherForThousand.getDecimalFormattedString(price))
                    }
                }
                item.userValueTo?.let { priceTo ->
                    val value = priceTo.replace(" ", "")
                    value.toLongOrNull()?.let { price ->
                        realtyPriceData.put("price_to", NumberTextWatcherForThousand.getDecimalFormattedString(price))
                    }
                }
            } else {
                rangedCharacteristicForHistory(item)
            }
        }


        // Only main models with child items contribute; the !! holds because the filter above
        // dropped models whose lists are null or empty.
        mainParams.filter { item ->
            !item.items.isNullOrEmpty()
        }.forEach { item ->
            item.items!!.filter { it.itemViewType == 1 }.forEach { additionalItem ->
                mainParamForHistory(item = additionalItem)
            }
        }

        // Secondary groups only produce ranges, never price data, even for the price ids.
        secondaryParams.forEach { item ->
            item.items?.filter { it.itemViewType == 1 }?.forEach { additionalItem ->
                rangedCharacteristicForHistory(item = additionalItem)
            }
        }

        return additionalCharacteristicsData
    }

    // Restores the user's saved search selections from the stored preferences: updates the form's
    // displayed options, selected filters, locations, characteristics and search parameters.
    private fun restorePreviousSelection(searchFormData: SearchFormData) {
        //main settings restore
        characteristicSearchParams.clear()
        // Main parameters aren't cleared here; the branches below overwrite them key by key.
        searchFormData.main?.apply {
            for (model in this) {
                when (model.id) {
                    // realty type
                    15005 -> {
                        // The stored realty_type value, defaulting to the model's own
                        // selectedValue. The matching option's name becomes the display value, and
                        // its value is added as a bare flag key.
                        val realtyType = sharedPrefDomSearch.getString(
                            "realty_type", model.selectedValue
                        )
                        model.options?.find { it.value == realtyType }?.let {
                            model.selectedValue = it.name
                            addOrRemoveSearchParams(it.value.orEmpty() to "")
                        }
                    }
                    // city autocomplete
                    15010 -> {
                        // The display text falls back to the current city name. The city and state
                        // ids go into the parameters in every case, even if no text is found.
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
                        // Each list is stored as Gson JSON. A missing key reads as null, for which
                        // fromJson returns null, so the list falls back to empty.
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
                        // Rebuilds the location parameters and the selection GeoFormActivity will
                        // receive; the adapter then computes the row's display text from the same
                        // lists.
                        addLocationToSearch(districts, metros, complexes)
                        updateSelectedGeo(districts, metros, complexes)
                        model.selectedValue =
                            searchFormAdapter.setGeo(requireContext(), districts, metros, complexes)
                        // In newbuilding mode the row takes the district label.
                        if (isNewbuilding) model.name = getString(R.string.dom_district_label)
                        val streetsType: Type = object : TypeToken<List<Street?>?>() {}.type
                        val streets: List<Street> = SocketClient.gson.fromJson(
                            sharedPrefDomSearch.getString("street_obj", null),
                            streetsType
                        ) ?: emptyList()
                        model.streets = streets
                        // Each stored street is added again, which rebuilds s_id and writes
                        // street_obj back.
                        for (street in streets) {
                            updateStreet(street, isAdd = true)
                        }
                    }
                    // tabs
                    15009 -> {
                        // The tab id is stored under "id" and defaults to "1_2_1". It is searched
                        // among the top-level options first, then one level into their items, and
                        // the first match wins.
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
                            it.setOptionChecked(true)
                            // category and operation_type go through the path that removes "0",
                            // while realty_type is always set through addSearchParam.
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
                        // Nothing stored: continue moves on to the next model and leaves this one
                        // as delivered.
                        if (typedString.isNullOrBlank()) continue
                        val description =
                            model.options?.find { it.value == typedString }?.name
                        model.selectedValue = description
                        // The stored option value goes back as a bare key, the same shape
                        // onRadioComponentClick produces.
                        addOrRemoveSearchParams(typedString to "")
                    }
                }
            }
        }
        // Reset so onNewbuildIdChanged does nothing until the reference is set again.
        newbuildSearchView = null
        //characteristics restore
        searchFormData.main?.apply {
            // Switch rows (types 5 and 6) read a stored boolean keyed by the model's value,
            // defaulting to the model's checked flag. An unchecked row sends "0", which removes
            // the key.
            filter {
                it.itemViewType == 5 ||
                        it.itemViewType == 6
            }.onEach { searchModel ->
                val checked = sharedPrefDomSearch.getBoolean(
                    searchModel.value, searchModel.checked
                )
                searchModel.checked = checked
                addOrRemoveSearchParams(searchModel.value.orEmpty() to (if (checked) "" else "0"))
            }
            // Grouped characteristics (type 9) get two passes per item: first by characteristic id
            // for 209 and 1657, then by view type. One item can be handled by both.
            filter { it.itemViewType == 9 }
                .onEach { searchModel ->
                    searchModel.items?.forEach { perCharacteristicValue ->
                        when (perCharacteristicValue.characteristicId) {
                            // from/to range over the children
                            209 -> {
                                // The stored bounds are 1-based child positions, and a missing
                                // "to" reads as 0.
                                val fromAreaTotal = (sharedPrefDomSearch.getString(
                                    "${perCharacteristicValue.characteristicId}_f_", "0"
                                ) ?: "0").toInt()
                                val toAreaTotal = (sharedPrefDomSearch.getString(
                                    "${perCharacteristicValue.characteristicId}_t_", "0"
                                ) ?: "0").toInt()
                                if (fromAreaTotal > 0) {
                                    // An open upper bound checks children up to position 4: from 2
                                    // and to 0 checks positions 2, 3 and 4 (indices 1 to 3).
                                    // getOrNull skips positions past the last child. The
                                    // parameters still get the original to value of 0.
                                    val newToAreaTotal = if (toAreaTotal == 0) 4 else toAreaTotal
                                    //checked children restore
                                    if (fromAreaTotal <= newToAreaTotal) {
                                        for (position in fromAreaTotal..newToAreaTotal) {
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
                                // The value is stored as a ':'-joined list of child ids; "11:13"
                                // checks the children with ids 11 and 13 and sends the list
                                // unchanged.
                                val key = "${perCharacteristicValue.characteristicId}_"
                                val characteristicIds = sharedPrefDomSearch.getString(
                                    "${perCharacteristicValue.characteristicId}_", ""
                                ) ?: ""
                                if (characteristicIds.isNotEmpty()) {
                                    addCharacteristicToSearch(key to characteristicIds)
                                    val ids = characteristicIds.split(":")
                                    perCharacteristicValue.children?.forEach { subCharacteristicItem ->
                                        subCharacteristicItem.checked =
                                            ids.contains(subCharacteristicItem.characteristicId.toString())
                                    }
                                }
                            }
                        }
                        // Per-view-type pass: type 1 restores typed ranges, type 2 a single chosen
                        // child, type 16 a checkbox without children.
                        when (perCharacteristicValue.itemViewType) {
                            //text field items restore
                            1 -> {
                                restoreTextFields(perCharacteristicValue, false)
                            }
                            //active children restore
                            2 -> {
                                // Reads the stored child id, defaulting to the item's
                                // defaultValue. If no child has that id, nothing is selected or
                                // sent.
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
        // Reset here; the secondary characteristics and the filter additions below set it when
        // they find stored values.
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
                        // Unlike the main pass there is no default here. Only a stored, matching
                        // child is selected, and finding one opens the additional section.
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
                        // A checked child at index 3 or later sets showMorePressed, so a collapsed
                        // list opens far enough to show it.
                        val characteristicIds = sharedPrefDomSearch.getString(
                            "${perCharacteristicValue.characteristicId}_", ""
                        ) ?: ""
                        if (characteristicIds.isNotEmpty()) {
                            val ids = characteristicIds.split(":")
                            perCharacteristicValue.children?.onEachIndexed { index, subCharacteristicItem ->
                                subCharacteristicItem.checked =
                                    ids.contains(subCharacteristicItem.characteristicId.toString())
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
                    // The spinner value is stored under the item's value, and a value different
                    // from the model's default opens the additional section. A missing value
                    // restores the default, and "0" is sent when both are null.
                    val selectedDate =
                        sharedPrefDomSearch.getString(item.value, item.selectedValue)
                    item.options?.find { option -> option.value == selectedDate }
                        ?.checked = true
                    addOrRemoveSearchParams(item.value.orEmpty() to (selectedDate ?: "0"))
                    if (selectedDate != item.selectedValue) expandAdditionalCharacteristics = true
                }
                /*DateRange items*/
                14 ->
                    item.options?.forEach { option ->
                        val date = sharedPrefDomSearch.getString(option.value, null)
                        // Each date option's stored yyyyMMdd string is sent again, or "0" removes
                        // it. A parsed date lands in calendarFrom or calendarTo, which
                        // setupDateInput displays.
                        addOrRemoveSearchParams(option.value.orEmpty() to (date ?: "0"))
                        if (date != null) {
                            val calendar: Calendar = Calendar.getInstance()
                            // Stored dates must match searchParamsDateFormat (yyyyMMdd).
                            searchParamsDateFormat.parse(date)
                                ?.let { resultDate -> calendar.time = resultDate }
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
                            // Booleans are stored per option value; only true entries are
                            // restored, as bare keys.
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
        // Opens the additional section once, after all passes, unless the user's own toggle is
        // being kept.
        if (expandAdditionalCharacteristics && !keepAdditionalVisibility) searchFormAdapter.setShowAdditionalCharacteristics()

        // The current selectedSortType is the fallback sort.
        val newType = sharedPrefDomSearch.getString("sort_type", selectedSortType.value)
        // The last option whose value matches the stored sort_type wins; its name becomes the
        // sorting row's label, with a generic default when the name is missing.
        if (searchFormData.sorting != null) {
            searchFormData.sorting!!.options?.findLast { it.value == newType }?.apply {
                selectedSortType = this
                searchFormData.sorting!!.defaultValue =
                    name ?: requireContext().getString(R.string.default_sort)
                addOrRemoveSearchParams("sort" to (value ?: "0"))
            }
        }
    }

    // Sends one pair for each option that has a value: the selected value as a bare key and every
    // other value as "0", which removes it. Options a, b, c with b selected leave only &b in the
    // query. For ids 15005 and 15018 the selection is stored under realty_type or in_radius, which
    // restorePreviousSelection reads back.
    override fun onRadioComponentClick(
        searchModel: SearchModel,
        selectedValue: String?
    ) {
        searchModel.options?.let {
            // Assigned inside mapNotNull. It stays "" when no option matches selectedValue, and
            // that empty string is what gets stored.
            var realty_type: String? = ""
            addOrRemoveSearchParams(
                *it.mapNotNull { option ->
                    // Options without a value are skipped
                    Pair(
                        option.value ?: return@mapNotNull null,
                        if (option.value == selectedValue) {
                            realty_type = selectedValue
                            ""
                        } else "0"
                    )
                }
                    .toTypedArray()
            )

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

    // Writes the fallback city and region, both id 10, with their localized names. Called when no
    // region is stored yet and when a cleared search has no current location.
    private fun setupDefaultStateAndCity() {
        sharedPrefDomSearch.edit {

            putInt("city_id", 10)
            putString("city_name", getString(R.string.msg_search_form_default_city_name))

            putInt("region_id", 10)
            putString("region_name", getString(R.string.msg_search_form_default_state_name))
        }
    }

    // Rebuilds the option row on every bind: old views are removed, then one checkbox per option
    // is inflated and attached to the flow layout.
    override fun setupRadioCheckboxGroup(
        binding: SearchFormV2ItemCheckboxFlowComponentsBinding,
        searchModel: SearchModel
    ) {
        binding.flowLayout.removeAllViews()
        searchModel.apply {
            // The header is hidden when the model has no name. Otherwise it is shown with the
            // name.
            if (name.isNullOrEmpty()) {
                binding.flowHeader.isVisible = false
            } else {
                binding.flowHeader.isVisible = true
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
                            // Needs dateBinding from an earlier setupDateInput call; without it
                            // nothing is restored. Each child tagged with a (key, Date) pair has
                            // its date sent again as yyyyMMdd.
                            val group = dateBinding?.root as? ViewGroup
                            group?.apply {
                                (0 until childCount).forEach { idx ->
                                    getChildAt(idx).isVisible = true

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

                        // The handler gets the whole option list so it can uncheck the other
                        // options.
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

    // Starts the only collector when the fragment is constructed. It runs while the fragment is
    // started, acts after 300 ms without a new event, and collectLatest cancels an unfinished
    // handler when a newer event arrives. A burst such as the many parameter updates of a restore
    // therefore produces one count request, and a HIDE_LOADING followed within 300 ms by a REQUEST
    // is superseded.
    init {
        lifecycleScope.launchWhenStarted {
            searchFlow.debounce(300)
                .collectLatest { flow ->
                    when (flow) {
                        FlowState.REQUEST -> FlowStateCollector(this@SearchFormFragment)(flow)
                        FlowState.HIDE_LOADING -> hideSearchingProgress()
                    }
                }
        }
    }

    // Binds a single text row. Only the model values "with_phone" and "realty_id_only" get extra
    // behaviour; any other value gets just the label, the hint and the focus handling.
    override fun setupSingleTextInput(binding: SearchFormV2ItemSingleTextBinding, searchModel: SearchModel) {
        with(binding) {
            textField.text = searchModel.name
            editField.hint = searchModel.hint

            when(searchModel.value) {
                "with_phone" -> {
                    // Phone rows pass the typed number to the parameters through
                    // PhoneNumberInputWatcher.
                    editField.inputType = InputType.TYPE_CLASS_PHONE
                    editField.addTextChangedListener(PhoneNumberInputWatcher(this@SearchFormFragment, searchModel, editField))
                }
                "realty_id_only" -> {
                    searchByIdEditText = binding.editField
                    // DONE with non-blank text asks for a count and consumes the action; blank
                    // text returns false, so the default handling runs.
                    searchByIdEditText?.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            val text = searchByIdEditText?.text
                            if (text.isNullOrBlank()) return@setOnEditorActionListener false
                            emitSearchFlow()
                            return@setOnEditorActionListener true
                        }
                        false
                    }
                    binding.editField.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                        override fun afterTextChanged(editable: Editable?) {
                            // Emptying the id field asks for a fresh count for the form
                            // parameters.
                            if (editable.isNullOrEmpty()) {
                                emitSearchFlow()
                            }
                        }
                    })
                }
                else -> {}
            }

            // Hides the soft keyboard once the field loses focus
            editField.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    val inputMethodManager =
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }

    }

    // Serializes the secondary-realty state. Each non-empty main key becomes &key or &key=value,
    // and all characteristics join into one ch parameter as key+value items separated by commas.
    // {city_id=10, with_photo=""} with {209_f_=2, 209_t_=3} gives
    // "&city_id=10&with_photo&ch=209_f_2,209_t_3", in HashMap iteration order. The result is also
    // stored in searchString.
    internal fun makeSearchStringSecondaryRealty(): String {
        searchStringBuilder.clear()

        mainSearchParams.forEach {
            if (it.key.isNotEmpty()) {
                searchStringBuilder.append("&").append(it.key)
                if (it.value.isNotEmpty()) searchStringBuilder.append("=").append(it.value)
            }
        }

        characteristicValuesBuilder.clear()
        characteristicSearchParams.forEach {
            characteristicValuesBuilder.append(it.key).append(it.value).append(",")
        }
        try {
            if (characteristicValuesBuilder.isNotEmpty()) {
                // Drops the trailing comma; this is reached only when at least one item was
                // written.
                searchStringBuilder.append("&ch=").append(characteristicValuesBuilder.substring(0, characteristicValuesBuilder.length - 1))
            }
        } catch (e: Exception) {}

        searchString = searchStringBuilder.toString()
        return searchString
    }

    // Sends one analytics event per parameter. d_id sends district_id once for each ':'-separated
    // part, so "5:7" sends it twice. Keys containing '=' are cut before it, and other keys are
    // sent as they are. Characteristic keys are cut at the first underscore and get a direction
    // suffix: "209_f_" sends characteristic_209_from and "1657_" sends characteristic_1657.
    // Exceptions are logged rather than thrown.
    private fun sendSearchStatistics(){
        try {
            mainSearchParams.forEach {
                if (it.key == "d_id")
                    for (i in it.value.split(":"))
                        sendAnalytic("district_id")
                else if (it.key.indexOf('=') > 0) {
                    val index = it.key.indexOf('=')
                    sendAnalytic(it.key.substring(0, index))
                } else {
                    sendAnalytic(it.key)
                }
            }

            val number = "_.*".toRegex()

            characteristicSearchParams.forEach {
                when {
                    it.key.contains("_t_") -> {
                        sendAnalytic("characteristic_${it.key.replace(number,"")}_to")
                    }
                    it.key.contains("_f_") -> {
                        sendAnalytic("characteristic_${it.key.replace(number,"")}_from")
                    }
                    else -> {
                        sendAnalytic("characteristic_${it.key.replace(number,"")}")
                    }
                }
            }
        } catch (e : Exception){
            logE("SearchFormFragment","sendSearchStatistics failure: $e")
        }
    }

    // Replays a history entry. The preference snapshot replaces dom_search completely, then the
    // stored form JSON is posted to searchCharacteristics, so the usual bindSearchFormData restore
    // runs against the snapshot. Both extras must be non-empty, or nothing changes; failures are
    // only logged.
    override fun restoreDataFromHistory(intent: Intent) {
        val diffType: Type = object : TypeToken<HashMap<String?, Any?>?>() {}.type
        val data = intent.getStringExtra("history_json")
        val sharedPrefs = intent.getStringExtra("shared_pref_snapshot")
        if (!sharedPrefs.isNullOrEmpty() && !data.isNullOrEmpty()) {
            try {
                val map = gson.fromJson<MutableMap<String, Any>>(sharedPrefs, diffType)
                val editor = sharedPrefDomSearch.edit().clear()
                // Gson reads untyped JSON numbers as Double, so those are written back as Int;
                // values of any other type are skipped.
                map.forEach {
                    val value = it.value
                    if (value is String) editor.putString(it.key, value) else if (value is Boolean) editor.putBoolean(it.key, value) else if (value is Double) editor.putInt(
                        it.key,
                        value.toInt()
                    )
                }
                editor.apply()
                currentData = getCurrentData(requireContext(), sharedPrefDomSearch)
                isNewbuilding = currentData?.isNewbuilding ?: false

                // Clears the old parameters and the visible rows before the new model arrives; the
                // restore itself clears the characteristic map.
                mainSearchParams.clear()
                searchFormAdapter.submitList(listOf())

                cityId = sharedPrefDomSearch.getInt("city_id", 10)
                stateId = sharedPrefDomSearch.getInt("region_id", 10)

                addOrRemoveSearchParams("city_id" to cityId.toString(), "state_id" to stateId.toString())

                val convertType: Type = object : TypeToken<SearchFormData?>() {}.type

                val oldSearchFormData =
                    gson.fromJson<SearchFormData>(data, convertType)

                // postValue delivers on the main thread to the observer registered in
                // onViewCreated.
                viewModel.searchCharacteristics.postValue(oldSearchFormData)
            } catch (e : Exception) {
                logE("SearchFormFragment", "restoreDataFromHistory failure: $e")
            }
        }
    }

    // Shows the count spinner at once and queues REQUEST. The request itself runs after the
    // debounce, and the spinner is hidden when updateSearchButtonCount emits HIDE_LOADING.
    private fun emitSearchFlow() {
        lifecycleScope.launchWhenStarted {
            showSearchingProgress()
            searchFlow.emit(FlowState.REQUEST)
        }
    }

    // The bar in progressBinding covers loading of the whole form and the search action;
    // searchingProgress is the separate count spinner.
    private fun hideProgress(){
        binding.progressBinding.progressBar.isVisible = false
    }

    internal fun hideSearchingProgress(){
        binding.searchingProgress.isVisible = false
    }

    private fun showProgress(){
        binding.progressBinding.progressBar.isVisible = true
    }

    private fun showSearchingProgress(){
        binding.searchingProgress.isVisible = true
    }

    // One switch per option. When there is no header text, the header is removed and the flow gets
    // a top margin of 16.toPx instead.
    override fun setupSwitchGroup(
        binding: SearchFormV2ItemCheckboxFlowComponentsBinding, searchModel: SearchModel
    ) {
        binding.flowLayout.removeAllViews()
        if (!searchModel.name.isNullOrEmpty()) binding.flowHeader.text = searchModel.name
        else {
            binding.flowHeader.visibility = View.GONE

            // The flow layout's params must be LinearLayoutCompat.LayoutParams, or the cast
            // throws.
            val params =
                binding.flowLayout.layoutParams as LinearLayoutCompat.LayoutParams

            params.setMargins(0, 16.toPx, 0, 0)
        }

        searchModel.options?.forEach { option ->
            val itemBinding = SearchFormItemSwitchV2Binding.inflate(
                layoutInflater, binding.flowLayout, true
            )
            itemBinding.switcher.isChecked = option.checked
            itemBinding.switchText.text = option.name

            itemBinding.switcher.setOnClickListener {
                onSwitchOptionClick(option, this, it)
            }
        }
    }

    // Prepares what the view setup needs before super.onCreate. Injection sets viewModelFactory,
    // both preference files are opened, defaults are written when no region is stored, and
    // currentData sets the city, region and mode.
    override fun onCreate(savedInstanceState: Bundle?) {
        SearchFormComponent.create((requireActivity().application as AppWithFacade).facade).inject(this)
        connectionDetector = ConnectionDetector(requireContext().applicationContext)
        sharedPrefDefault = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        sharedPrefDomSearch = requireContext().getSharedPreferences("dom_search", Context.MODE_PRIVATE)
        // The host context supplies the history and navigation callbacks when it implements them;
        // otherwise they stay null and those steps are skipped.
        searchHistoryHandler = requireContext() as? SearchHistoryHandler
        searchFormActivityMediator = context as? SearchFormActivityMediator
        if (!sharedPrefDomSearch.contains("region_id"))
            setupDefaultStateAndCity()
        currentData = getCurrentData(requireContext(), sharedPrefDomSearch)
        currentData?.apply {
            cityId = currentCity.cityId
            stateId = currentRegion.regionId
            this@SearchFormFragment.isNewbuilding = isNewbuilding
        }
        super.onCreate(savedInstanceState)
    }

    // Inflates the binding first because the init calls below use it. Loading of the form model
    // starts right away, and the full progress stays shown until bindSearchFormData hides it.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_form_v2, container, false)
        viewModel.getSearchCharacteristics(currentData)
        // Starts the newbuild suggestion query with empty text for the current city.
        viewModel.queryNewbuildFlow.value = Pair("", cityId)

        showProgress()
        initSearchViewListeners()
        initSuggestionAdapters()
        initSearchFormAdapter()

        initSearchButton()
        initResultLaunchers()
        // Registers a new sorting receiver each time the view is created; onDestroyView
        // unregisters it, so the two calls must stay paired.
        initBroadcastReceivers()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData hands its latest value to a new observer, so a model loaded before the view
        // existed is still bound.
        viewModel.searchCharacteristics.observe(viewLifecycleOwner) { searchFormData ->
            bindSearchFormData(this@SearchFormFragment, searchFormData)
        }

        viewModel.citiesCursorArr.observe(viewLifecycleOwner) { cursor ->
            citySuggestionsAdapter.changeCursor(cursor)
        }

        viewModel.newbuildsCursorArr.observe(viewLifecycleOwner) { cursor ->
            newbuildsSuggestionsAdapter.changeCursor(cursor)
        }

    }

    // Second half of the name-extraction path. It writes the looked-up names into preferences
    // first, so the restore that follows reads them, then binds the data and hides progress.
    private fun applyLocationAndData(fragment: SearchFormFragment, data: SearchFormData, wrapper: LocationStreetWrapper) = fragment.apply {
        viewModel.extractNamesByIdToSearchPreferences(sharedPrefDomSearch, wrapper)
        restorePreviousSelection(data)
        searchFormAdapter.setData(data)
        hideProgress()
    }

    // Pairs with initBroadcastReceivers, which registers a new receiver every time the view is
    // created.
    override fun onDestroyView() {
        requireContext().unregisterReceiver(sortingChangedReceiver)
        super.onDestroyView()
    }

    // Receives count results. It stores the count for the search button and labels the button with
    // the show-results text, the count in decimal format, and either the zero-count title or the
    // plural form for the count. It does nothing before CREATED, and hides the spinner through the
    // debounced flow.
    override fun updateSearchButtonCount(count: Int) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            advertsCount = count

            binding.searchFormButtonText.text = buildString {
                append(getString(R.string.msg_search_form_show_search_result) + " ")
                append(getDecimalFormattedString(count.toString()) + " ")
                append(
                    if (count == 0)
                        getString(R.string.map_advert_count_title)
                    else {
                        resources.getQuantityString(R.plurals.advert_plurals_simple, count)
                    }
                )
            }
            lifecycleScope.launchWhenStarted {
                searchFlow.emit(FlowState.HIDE_LOADING)
            }
        }
    }

    // The by-id lookup found nothing. The count drops to 0, so the search button won't open
    // results; a toast explains, and the full progress is hidden.
    override fun noAdvertsById() {
        updateSearchButtonCount(0)
        Toast.makeText(requireContext(), R.string.msg_search_form_no_adverts_by_id_found, Toast.LENGTH_SHORT).show()
        hideProgress()
    }

    override fun hasAdvertsById() {
        // Sets the count to 1, which makes advertsCount positive.
        updateSearchButtonCount(1)
    }

    // Clears the id field, which through its text watcher also asks for a fresh count. A parameter
    // search follows only when the last known count is positive.
    override fun makeSearchByParamsInsteadById() {
        searchByIdEditText?.setText("")
        if (advertsCount > 0) makeSearchByParams()
    }

    // Opens the first returned advert through the VIEW_ADVERT_SECONDARY_REALTY action and ignores
    // any other entries. Nothing opens when the list is null or empty, or when no activity
    // resolves the intent.
    override fun openAdvertByID(secondaryRealtySmallInfoList: List<SecondaryRealtySmallInfo>?) {
        hideProgress()
        hideSearchingProgress()
        searchByIdEditText?.setText("")
        secondaryRealtySmallInfoList?.firstOrNull()?.run {
            val intent = Intent("VIEW_ADVERT_SECONDARY_REALTY")

            if (intent.resolveActivity(requireContext().packageManager) != null) {
                intent.apply {
                    // Inside run, this@run is the SecondaryRealtySmallInfo, not the intent.
                    putExtra("advert_id", this@run.realtyId)
                    putExtra("user_id_advert", this@run.userId)
                    putExtra("agency_id", this@run.agencyId)
                    putExtra("district_id", this@run.districtId)
                }
                intent.putExtra("referal_id", 38)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        }

    }

    override fun subscribeSaveError() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            Toast.makeText(
                requireContext(),
                getString(R.string.msg_search_form_subscribe_profile_creation_error),
                Toast.LENGTH_SHORT
            ).show()
    }

    // Status 1 means the subscription was created. Status 2 with exactly "user has more than 10
    // subscribes" shows the limit dialog, and any other status-2 message shows the already-exists
    // toast; other statuses show nothing. Nothing is shown unless the fragment is at least
    // STARTED.
    override fun subscribeSuccessful(response: JsonObject) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            when (response.get("status").asInt) {
                1 -> showMessageSubscriptionSuccessful()
                2 -> when (response.get("msg").asString) {
                    "user has more than 10 subscribes" -> showMessageSubscribeMaxCount()
                    else -> showMessageSubscribeExist()
                }
            }
    }

    // For ids 242 and 246, stores the child's name as currency_sign, which the price history reads
    // later. Then it sends "<id>_" = child id to the store of the current mode: (500, 501) becomes
    // 500_=501.
    override fun onRadioComponentClick(
        characteristicId: Int, subCharacteristicId: Int, subCharacteristicName: String?
    ) {
        // Currency characteristics: remember the chosen currency sign
        if (characteristicId == 242 || characteristicId == 246) {
            sharedPrefDomSearch.edit { putString("currency_sign", subCharacteristicName) }
        }

        if (isNewbuilding)
            addCharacteristicToNewbuildsCountBuilder(Pair("${characteristicId}_", subCharacteristicId.toString()))
        else
            addCharacteristicToSearch(Pair("${characteristicId}_", subCharacteristicId.toString()))
    }

    // Remembers the tapped model for the result callbacks, then opens the picker that matches the
    // model's value; other values open nothing.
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
                // GeoFormActivity receives the current selection so it opens filled in; its result
                // returns in locationResultLauncher.
                GeoFormActivity.launch(
                    isNewbuilding = isNewbuilding,
                    selectGeoResultLauncher,
                    requireActivity(),
                    selectedDistricts, selectedMetros, selectedComplexes
                )
            }
        }
    }

    // The picker receives the current sort value to mark; the result is handled in
    // sortResultLauncher.
    override fun onSelectSortClick(sorting: SearchFormSorting) {
        SortFormActivity.launch(
            selectSortResultLauncher,
            requireActivity(),
            sorting.options,
            selectedSortType.value
        )
    }

    // Toggles the additional section, then reruns the restore on the current model.
    // keepAdditionalVisibility stops that restore from reopening the section. The data is then
    // bound again.
    override fun onShowHideAdditionalFiltersClick() {
        searchFormAdapter.apply {
            toggleShowingAdditionalCharacteristics()
        }

        viewModel.searchCharacteristics.value?.let { searchFormData ->
            keepAdditionalVisibility = true
            restorePreviousSelection(searchFormData)
            keepAdditionalVisibility = false
            searchFormAdapter.setData(searchFormData)
        }

        // A one-shot observer: the first insertion scrolls the list by 400 px and unregisters it.
        // If nothing is inserted, it waits for the next insertion.
        searchFormAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.searchFormRecyclerView.smoothScrollBy(0, 400)
                searchFormAdapter.unregisterAdapterDataObserver(this)
            }
        })
    }

    // Turns the child checkboxes into a contiguous range. from and to are the 1-based positions of
    // the first and last checked child, and a click strictly inside the range, after from, shrinks
    // it to end at the click. With five children, positions 2 and 4 checked and a click at
    // position 3, from is 2 and to is 3. A to equal to the child count is sent as "0", an open
    // upper bound; with nothing checked both are sent as 0.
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
            for (i in 0 until it.size) {
                if (subItems[i].checked) {
                    toSelected = i + 1
                    fromSelected = if (fromSelected == 0) toSelected else fromSelected
                }
            }
            val indexViewFormatted = indexOfView + 1
            // The condition from+1 ≤ click < to means a click on the from position or on the last
            // checked position leaves the range as it is.
            if (fromSelected + 1 <= indexViewFormatted && indexViewFormatted < toSelected) {
                toSelected = indexViewFormatted
            }
            // Every child is set, which fills the gaps between from and to; with from 0 and to 0
            // the range 0..0 matches no position, so all children are cleared.
            subItems.forEachIndexed { i, subCharacteristicItem ->
                subCharacteristicItem.setCheckedItem(i + 1 in fromSelected..toSelected)
            }
        }

        val params = mutableListOf<Pair<String, String>>().apply {
            add(Pair(characteristicIdFrom, fromSelected.toString()))
            add(
                Pair(
                    characteristicIdTo,
                    if (toSelected != subItemSizeReal) toSelected.toString() else "0"
                )
            )
        }
        if (isNewbuilding) {
            addCharacteristicToNewbuildsCountBuilder(*params.toTypedArray())
        } else {
            addCharacteristicToSearch(*params.toTypedArray())
        }
    }

    // The key is "<id>_<tag>_", so tag "f" gives keys like "500_f_". Spaces are stripped, turning
    // "1 500" into "1500". An unknown tag or a null value sends "0": the secondary store removes
    // the key, and the newbuild builder sets the bound to 0.
    override fun onApplyValueFromEditText(characteristicItem: CharacteristicItem, tag: Any?) {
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

    // Joins the ids of the checked children with ':' under "<id>_": children 11 and 13 checked
    // give "11:13", the format restorePreviousSelection splits. No checked child sends "0". This
    // path writes to the secondary-realty store in both modes.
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
        val checkboxValue =
            if (value.isNotEmpty())
                // Cuts the trailing colon left by the loop.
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
        // A checked box sends its own id; restoreCheckboxWithoutChildren only checks that some
        // value is stored.
        addCharacteristicToSearch(Pair(id, value))
    }

    // Only the default and stylized switch bindings get a label and state, but any binding gets
    // the click listener on its root. A tap flips the model and sends a bare key or "0". It stores
    // the boolean under the model's value for the type 5/6 restore, then syncs the switch to the
    // model again.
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
            val checkedState = !searchModel.checked
            searchModel.setNewCheckedState(checkedState)

            val prmName = searchModel.value ?: ""
            val value = if (checkedState) "" else "0"
            val params = mutableListOf<Pair<String, String>>().apply {
                add(Pair(prmName, value))
            }

            addOrRemoveSearchParams(*params.toTypedArray())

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

    // DONE clears focus, hides the keyboard and, when the trimmed text isn't empty, looks that id
    // up. Returning false lets the default handling run as well. The focus listener is attached
    // only when isNew is true.
    fun setupSingleTextInput(view: TextView, isNew: Boolean) {
        view.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                v.hideKeyBoard()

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

    // Binds the first option to the from field and the last option to the to field, so a single
    // option drives both. Calendars restored from preferences are shown; otherwise the pickers
    // start at the current date. Each pick or clear updates the field text, its (key, Date) tag,
    // the parameter and the stored value.
    override fun setupDateInput(
        binding: SearchFormV2ItemSelectDateBinding,
        searchModel: SearchModel
    ) {
        // Kept for the per_period restore in setupRadioCheckboxGroup.
        dateBinding = binding
        val calDateFrom = searchModel.calendarFrom ?: Calendar.getInstance()
        val calDateTo = searchModel.calendarTo ?: Calendar.getInstance()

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
                            // Starts from the current calendar, so its time of day is kept and
                            // only year, month and day change.
                            mCal.time = calDateFrom.time
                            mCal.set(Calendar.YEAR, year)
                            mCal.set(Calendar.MONTH, month)
                            mCal.set(Calendar.DAY_OF_MONTH, day)
                            binding.selectDateFrom.text = dateFormat.format(mCal.time)
                            calDateFrom.time = mCal.time
                            binding.selectDateFrom.tag = Pair(option.value, mCal.time)
                            val date = searchParamsDateFormat.format(mCal.time)
                            addOrRemoveSearchParams(
                                Pair(
                                    option.value ?: "",
                                    date
                                )
                            )
                            sharedPrefDomSearch.edit { putString(option.value, date) }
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
                    // Fetched after show(). The replacement listener clears the field and
                    // dismisses the dialog itself.
                    val clearDateButton = alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
                    clearDateButton.setOnClickListener {
                        binding.selectDateFrom.text = ""
                        binding.selectDateFrom.tag = null
                        // Clearing sends "0" for the "from" bound and drops the saved date.
                        addOrRemoveSearchParams(
                            Pair(
                                option.value ?: "",
                                "0"
                            )
                        )
                        sharedPrefDomSearch.edit { remove(option.value) }
                        alertDialog.dismiss()
                    }
                }
            }
        }
        // Same flow as above for the last option and calDateTo.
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
                            calDateTo.time = mCal.time
                            binding.selectDateTo.tag = Pair(option.value, mCal.time)
                            val date = searchParamsDateFormat.format(mCal.time)
                            addOrRemoveSearchParams(
                                Pair(
                                    option.value ?: "",
                                    date
                                )
                            )
                            sharedPrefDomSearch.edit { putString(option.value, date) }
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
                    val clearDateButton = alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
                    clearDateButton.setOnClickListener {
                        binding.selectDateTo.text = ""
                        binding.selectDateTo.tag = null
                        addOrRemoveSearchParams(
                            Pair(
                                option.value ?: "",
                                "0"
                            )
                        )
                        sharedPrefDomSearch.edit { remove(option.value) }
                        alertDialog.dismiss()
                    }
                }
            }
        }
    }

    // Completes the shared builder with the language, the state, the current city as a one-element
    // list and the mapped sort, then parses d_id. "12:34:" splits into 12, 34 and an empty part,
    // which becomes 0 and is filtered out, giving [12, 34]. Without d_id an empty list is set,
    // which replaces any district list set before. Characteristic fields set earlier stay on the
    // builder.
    internal fun makeNewbuildsQuery(): GetNewbuildsCountBySearchParamsQuery {
        newbuildingCountBuilder.langId(langId)
            .stateId(stateId)
            .cityIds(listOf(cityId))
            .sortType(getNewbuildSortingFromSortType(selectedSortType.value))

        // District ids are stored as one ':'-separated string; empty and zero entries are dropped
        val districtIds = mainSearchParamsNewbuilding["d_id"]
        if (districtIds != null) {
            newbuildingCountBuilder.districtId(districtIds.split(":").map {
                if (it.isNotEmpty()) {
                    it.toInt()
                } else 0
            }.filter { it != 0 })
        } else {
            newbuildingCountBuilder.districtId(emptyList())
        }

        return newbuildingCountBuilder.build()
    }

    // Opens the three-button picker for one date option. An option with value "date_to" sends
    // picks and clears to the "to" handlers; any other value goes to the "from" handlers. The
    // calendar supplies the start date, and minDateCalendar sets the earliest date that can be
    // picked.
    private fun onDateInputClick(
        fragment: SearchFormFragment,
        calendar: Calendar,
        minDateCalendar: Calendar,
        itemBinding: SearchFormV2ItemSelectDateBinding,
        option: Option,
        view: View
    ) {

        val DateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, dayOfMonth ->
            if (option.value == "date_to") onDateToSelected(calendar, itemBinding, fragment, option, datePicker, year, month, dayOfMonth)
            else onDateFromSelected(calendar, itemBinding, fragment, option, datePicker, year, month, dayOfMonth)
        }

        val datePickerDialog = DatePickerThreeButtonsDialog(
            fragment.requireContext(),
            R.style.DatePickerThreeButtonsDialogTheme,
            DateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.datePicker.minDate = minDateCalendar.timeInMillis
        datePickerDialog.show()
        // getButton works only after show(). This listener replaces the button's own handling, so
        // the clear handler receives the dialog to act on.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            .setOnClickListener { view ->
                if (option.value == "date_to") onDateToCleared(itemBinding, fragment, option, datePickerDialog, view)
                else onDateFromCleared(
                    itemBinding,
                    fragment,
                    option,
                    datePickerDialog,
                    view
                )
            }
    }

    // Flips the model first, so onCheckboxClick sees the new state.
    private fun onSwitchOptionClick(option: Option, fragment: SearchFormFragment, view: View) {
        option.checked = !option.checked
        fragment.onCheckboxClick(option)
    }

    // A checked option puts its value as a bare key in the parameters and stores true for it, as
    // the type 15/19 restore expects. Unchecking removes both. Options without a value are
    // ignored.
    fun onCheckboxClick(option: Option) {
        val key = option.value
        if(key != null) {
            if (option.checked) {
                addOrRemoveSearchParams(Pair(key, ""))
                sharedPrefDomSearch.edit().putBoolean(key, true).apply()
            } else {
                addOrRemoveSearchParams(Pair(key, "0"))
                sharedPrefDomSearch.edit().remove(key).apply()
            }
        }

    }

    // Empties dom_search but keeps the location and the tab. currentData and the stored tab id are
    // read before clear(), which would remove them. City and region come back from currentData, or
    // the defaults when either is missing. Category, realty type and operation type are written
    // back only when all three are known; the parameter maps and the visible form are not changed
    // here.
    override fun clearSearch() {
        currentData = getCurrentData(requireContext(), sharedPrefDomSearch)
        val ipCurrentId = sharedPrefDomSearch.getString("id", "1_2_1")

        with(sharedPrefDomSearch.edit()) {
            clear()
            // apply() updates the in-memory preferences at once, so the writes below start from
            // the cleared state.
            apply()
        }
        // The selected location and category survive clearing the search
        val currentCity = currentData?.currentCity
        val currentRegion = currentData?.currentRegion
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

    // The search button. Without a connection it opens the no-internet screen and stops; otherwise
    // it shows the full progress before choosing an action.
    private fun initSearchButton() {
        binding.searchFormButtonSearch.setOnClickListener {
            if (!connectionDetector.isConnectingToInternet) {
                openNoInternetActivity()
                return@setOnClickListener
            }

            showProgress()
            // A typed id takes precedence over the parameters; the outcome returns through the
            // ViewModelHandler callbacks.
            val realtyId = searchByIdEditText?.text?.toString()?.trim() ?: ""
            if (realtyId.isNotEmpty()) {
                viewModel.getRealtyById(realtyId, this, true)
            } else {
                // With no id, a positive count opens results. A zero count shows the empty-result
                // alert for newbuildings and the subscription offer otherwise.
                when {
                    advertsCount > 0 -> makeSearchByParams()
                    isNewbuilding -> showAlertEmptySearchResult()
                    else -> showSubscribeWarning()
                }
            }
        }
    }

    private fun showAlertEmptySearchResult() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            hideProgress()
            AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.DialogBaseTheme))
                .setMessage(getString(R.string.msg_search_form_newbuilds_empty_search_result))
                .setPositiveButton(getString(R.string.msg_search_form_ok), null)
                .show()
        }
    }

    // Opens results for the current parameters. For secondary realty it first saves a history
    // entry and sends statistics, each in its own IO coroutine. Navigation then goes through the
    // mediator in either mode, and the full progress is hidden.
    private fun makeSearchByParams() {
        if (!isNewbuilding) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val mainParams = arrayListOf<SearchModel>()
                    val secondaryParams = arrayListOf<CharacteristicGroup>()
                    val additionParams = arrayListOf<SearchModel>()
                    var sorting: SearchFormSorting? = null

                    // The adapter list holds SearchModel, CharacteristicGroup and
                    // SearchFormSorting rows; isAdditionFilter separates the addition filters from
                    // the main models.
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
                    val characteristicForHistory = collectCharacteristicForHistory(mainParams, secondaryParams, realtyPriceData)
                    // Groups missing from the list are taken from the view model's model, so the
                    // saved history still contains them.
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
                        // The saver runs on the main thread.
                        SearchHistorySaver(this@SearchFormFragment, searchFormData, characteristicForHistory, realtyPriceData).save()
                    }
                } catch (e: Exception) {
                    logE(TAG, "makeSearchByParams failure: $e")
                }
            }

            // Statistics read the parameter maps as they are when this coroutine runs.
            lifecycleScope.launch(Dispatchers.IO) { sendSearchStatistics() }
        }
        // Navigation doesn't wait for the history coroutine. Secondary realty passes searchString
        // from the last count request; newbuildings pass the builder serialized with Gson, plus
        // the sort and location.
        searchFormActivityMediator?.apply {
            val extras = Bundle()
            if (isNewbuilding) {
                extras.apply {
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

    // Hides progress and offers to create a subscription instead; Create calls
    // addSubscribeToRemote, Cancel does nothing. The dialog appears only while at least STARTED.
    private fun showSubscribeWarning() {
        hideProgress()
        val builder = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.DialogBaseTheme))
            .setTitle(getString(R.string.msg_search_form_subscribe_adding))
            .setMessage(getString(R.string.msg_search_form_propose_to_add_subscribe))
            .setPositiveButton(getString(R.string.msg_search_form_create)) { _, _ -> addSubscribeToRemote() }
            .setNegativeButton(getString(R.string.msg_search_form_cancel)) { _, _ -> }
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            builder.show()
        }
    }

    // Runs once AuthorizedUserManager reports an authorized user. It sends searchString with the
    // stored user id (0 when missing) and web client id, and the result comes back through
    // SubscriptionCreationHandler. The analytics event fires with or without a connection.
    private fun addSubscribeToRemote() {
        AuthorizedUserManager.invokeOnAuthorized(requireContext(), lifecycle) {
            if (connectionDetector.isConnectingToInternet) {
                val user_id = sharedPrefDefault.getInt("user_id", 0)
                val web_cl_ID = sharedPrefDefault.getString("webClientID", "") ?: ""
                viewModel.createSubscription(this, searchString, user_id, web_cl_ID)
            } else {
                openNoInternetActivity()
            }
            EventSender.sendAnalytic("create_subscr_from_search_item")
        }
    }

    private fun showMessageSubscriptionSuccessful() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(requireContext(), getString(R.string.msg_search_form_subscribe_profile_created), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showMessageSubscribeExist() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(requireContext(), getString(R.string.msg_search_form_subscribe_profiles_exist), Toast.LENGTH_SHORT).show()
        }
    }

    // Opens the limit dialog; its action opens the subscriptions screen through the mediator, if
    // there is one.
    private fun showMessageSubscribeMaxCount() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val subscribeDialog = SubscribeDialogV2 {
                searchFormActivityMediator?.openSubscriptions()
            }
            subscribeDialog.show(requireActivity().supportFragmentManager, "")
        }
    }

    // An implicit action, skipped when no activity handles it.
    private fun openNoInternetActivity() {
        val intent = Intent("SHOW_NO_INTERNET_ACTIVITY")
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    // Maps stored sort values to the newbuild query's sorting; null or unknown values give
    // Sorting.DEFAULT.
    private fun getNewbuildSortingFromSortType(sortType: String?): Sorting {
        return when (sortType) {
            "p_a" -> Sorting.MIN_PRICE_FIRST
            "p_d" -> Sorting.MAX_PRICE_FIRST
            "created_at" -> Sorting.NEWEST_FIRST
            else -> Sorting.DEFAULT
        }
    }

    // Both adapters start without a cursor; the observers in onViewCreated swap in the view
    // model's cursors. The one target view, text1, takes the first from-column: output for cities,
    // newbuild_name for newbuilds.
    private fun initSuggestionAdapters() {
        citySuggestionsAdapter = SimpleCursorAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            null,
            arrayOf<String>(
                "output",
                "city_id",
                "city_name",
                "state_id",
                "state_name",
                "area_id"
            ),
            intArrayOf(android.R.id.text1),
            SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        )
        newbuildsSuggestionsAdapter = SimpleCursorAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            null,
            arrayOf<String>("newbuild_name", "newbuild_id"),
            intArrayOf(android.R.id.text1),
            SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        )
    }

    // City search: each text change goes to queryCityFlow for new suggestions.
    private fun initSearchViewListeners() {
        cityOnQueryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                onQueryTextSubmit("")
                viewModel.queryCityFlow.value = newText ?: ""
                // Clearing the city text resets to city 10 and region 10 and stores that with the
                // district entries removed, since isSameCity is false. It also drops d_id and m_id
                // and clears any chosen newbuild.
                if (newText.isNullOrEmpty()) {
                    cityId = 10
                    stateId = 10
                    val defaultCityName = getString(R.string.msg_search_form_default_city_name)
                    val defaultStateName = getString(R.string.msg_search_form_default_state_name)
                    putCityAndStateToSharedPref(cityId, defaultCityName, stateId, defaultStateName, defaultCityName, false)
                    addOrRemoveSearchParams(
                        "d_id" to "0", "m_id" to "0",
                        "city_id" to cityId.toString(),
                        "state_id" to stateId.toString()
                    )
                    onNewbuildIdChanged(null, false)
                }
                return true
            }
            override fun onQueryTextSubmit(query: String?): Boolean = false
        }

        cityOnSuggestionListener = object : SearchView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int): Boolean {
                citySearchView.clearFocus()
                return true
            }

            // Reads the suggestion row by column name, shows its output text from the start, then
            // updates preferences and currentData. isSameCity is worked out before currentData is
            // overwritten, so district entries are removed only for a different city.
            override fun onSuggestionClick(position: Int): Boolean {
                val cursor = citySuggestionsAdapter.getItem(position) as Cursor
                val outputText = cursor.getString(cursor.getColumnIndex("output"))
                citySearchView.setQuery(outputText, true)

                scrollSearchViewToStart(citySearchView)

                var districtModel = false

                currentData?.let {
                    val base_city_id = cursor.getInt(cursor.getColumnIndex("city_id"))
                    val base_city_name = cursor.getString(cursor.getColumnIndex("city_name"))
                    val area_id = cursor.getInt(cursor.getColumnIndex("area_id"))
                    val base_state_id = cursor.getInt(cursor.getColumnIndex("state_id"))
                    val base_state_name = cursor.getString(cursor.getColumnIndex("state_name"))
                    val autocomplete_text = cursor.getString(cursor.getColumnIndex("output"))


                    putCityAndStateToSharedPref(
                        base_city_id,
                        base_city_name,
                        base_state_id,
                        base_state_name,
                        autocomplete_text,
                        it.currentCity.cityId == base_city_id
                    )

                    it.currentCity.cityId = base_city_id
                    it.currentCity.cityName = base_city_name
                    it.currentRegion.regionId = base_state_id
                    it.currentRegion.regionName = base_state_name

                    // A new city resets the row's display value, the ids, the district and metro
                    // parameters and the newbuild suggestions.
                    if (cityId != base_city_id) {
                        searchModel?.selectedValue = base_city_name
                        cityId = base_city_id
                        stateId = base_state_id
                        addOrRemoveSearchParams(
                            "d_id" to "0", "m_id" to "0"
                        )
                        viewModel.queryNewbuildFlow.value = "" to base_city_id
                    }
                    // An area_id of 0 means the suggestion has no district. Otherwise the
                    // characteristics request below is skipped, and SuggestionAreaListener is reached
                    // only when the lookup returns a non-null district.
                    if (area_id != 0) {
                        // The district lookup continues the search form update once the district is known
                        searchFormActivityMediator?.getDistrictById(base_city_id, area_id) { district ->
                            district?.let { SuggestionAreaListener(this@SearchFormFragment, area_id)(it) }
                        }
                        districtModel = true
                    }
                }
                // With no area to resolve, including when currentData is null, the form model is
                // reloaded at once.
                if (!districtModel) {
                    viewModel.getSearchCharacteristics(currentData)
                }

                citySearchView.clearFocus()
                return true
            }
        }
        newbuildOnQueryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                onNewbuildIdChanged(newText, true)
                return true
            }
            override fun onQueryTextSubmit(query: String?): Boolean = false
        }
        newbuildOnSuggestionListener = object : SearchView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int): Boolean {
                newbuildSearchView?.clearFocus()
                return true
            }

            // Stores the chosen newbuild's id and name and sends the id under the input model's
            // value, or "newbuildId" when that model is unset; onNewbuildIdChanged removes the
            // same "newbuildId" key.
            override fun onSuggestionClick(position: Int): Boolean {
                val cursor = newbuildsSuggestionsAdapter.getItem(position) as Cursor
                val newbuildId = cursor.getInt(cursor.getColumnIndex("newbuild_id"))
                val newbuildName = cursor.getString(cursor.getColumnIndex("newbuild_name"))

                newbuildSearchView?.let {
                    it.setQuery(newbuildName, true)
                    scrollSearchViewToStart(it)
                    it.clearFocus()
                }

                searchModelNewbuildsInput?.selectedValue = newbuildName
                sharedPrefDomSearch.edit()
                    .putInt("newbuild_id", newbuildId)
                    .putString("newbuild_name", newbuildName)
                    .apply()
                addOrRemoveSearchParams(
                    (searchModelNewbuildsInput?.value ?: "newbuildId") to newbuildId.toString()
                )
                return true
            }
        }
    }

    // Adds a street unless one with the same streetId is already selected, or removes it by
    // equality. Then it rebuilds s_id as ':'-joined ids, so 5 and 9 give "5:9:", and an empty list
    // sends "0". Preferences and the adapter's chips follow the new list.
    private fun updateStreet(street: Street, isAdd: Boolean) {
        val stringBuilder = StringBuilder()
        if (isAdd) {
            if (!selectedStreets.map { item -> item.streetId }.contains(street.streetId)) {
                selectedStreets.add(street)
            }
        } else {
            selectedStreets.remove(street)
        }
        selectedStreets.forEach {
            stringBuilder.append(it.streetId).append(":")
        }
        addOrRemoveSearchParams(
            "s_id" to if (stringBuilder.isNotEmpty()) stringBuilder.toString() else "0"
        )
        updateStreetsForSharedPref(selectedStreets)
        searchFormAdapter.updateStreet(selectedStreets)
    }

    // Stores the location in one edit. For a different city the district, metro and complex
    // entries are removed too, so a restore doesn't bring back the old city's geo.
    private fun putCityAndStateToSharedPref(
        cityId: Int,
        cityName: String,
        stateId: Int,
        stateName: String,
        autocompleteText: String,
        isSameCity: Boolean
    ) {
        val editor = sharedPrefDomSearch.edit()
            .putInt("city_id", cityId)
            .putString("city_name", cityName)
            .putInt("region_id", stateId)
            .putString("region_name", stateName)
            .putString("autocomplete_text", autocompleteText)
        if (!isSameCity) {
            editor.remove("district_ids")
                .remove("district_names")
                .remove("district_obj")
                .remove("metro_obj")
                .remove("complex_obj")
        }
        editor.apply()
    }

    // The adapter calls back into this fragment, and the selected tab id (default "1_2_1") tells
    // it which realty type is active.
    private fun initSearchFormAdapter() {
        searchFormAdapter = SearchFormAdapter(this)
        val realtyType = sharedPrefDomSearch.getString("id", "1_2_1") ?: "1_2_1"
        searchFormAdapter.setSelectedRealtyType(realtyType)

        // Keeps up to 20 off-screen rows bound before they are recycled.
        binding.searchFormRecyclerView.setItemViewCacheSize(20)
        binding.searchFormRecyclerView.adapter = searchFormAdapter
    }

    // Moves the cursor to 0 in the query text so the start of a long selection is shown.
    private fun scrollSearchViewToStart(searchView: SearchView) {
        val searchText = searchView.findViewById<EditText>(R.id.search_src_text)
        searchText.setSelection(0)
    }

    // With nothing selected, the first option is marked checked. Each option is then copied field
    // by field into an OptionsItem for the picker's extras.
    private fun prepareOptionsMainToExtra(searchModel: SearchModel): List<OptionsList> {
        val optionsExtra = mutableListOf<OptionsList>()
        if (searchModel.selectedValue.isNullOrEmpty()) {
            searchModel.optionsMain?.firstOrNull()?.let {
                it.setOptionChecked(true)
            }
        }
        searchModel.optionsMain?.forEach {
            optionsExtra.add(
                OptionsItem(
                    it.id, it.label, it.slug, it.canBeChosen, it.refreshOnChange,
                    it.category, it.realtyType, it.operationType, it.className,
                    it.items, it.checked
                )
            )
        }
        return optionsExtra
    }

    // Newbuild counterpart of addCharacteristicToSearch; values are read as Int, and an empty
    // value counts as 0. Only the listed keys reach the builder: ("209_f_", "2") sets roomsMin 2,
    // ("242_", "239") sets currencyId 1, and any other 242_ value sets 0. Every key is still
    // persisted: 0 removes it, and any other value stores the original string. One count request
    // follows the batch.
    private fun addCharacteristicToNewbuildsCountBuilder(vararg characteristics: Pair<String, String>) {
        for (char in characteristics) {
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

            if (value == 0) sharedPrefDomSearch.edit { remove(char.first) }
            else sharedPrefDomSearch.edit { putString(char.first, char.second) }
        }
        emitSearchFlow()
    }

    // Empty or "0" removes the key from the map and from preferences; any other value is stored in
    // both under the same key, which restorePreviousSelection reads back. One count request
    // follows the batch.
    private fun addCharacteristicToSearch(vararg characteristics: Pair<String, String>) {
        for (char in characteristics) {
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

    // Writes to the store of the current mode: "0" removes the key, and any other value, ""
    // included, is stored. Unlike characteristics these values aren't persisted here, so callers
    // store what they need. Each call emits one REQUEST.
    internal fun addOrRemoveSearchParams(vararg realtyParams: Pair<String, String>) {
        val realtyParamsMap = if (isNewbuilding) mainSearchParamsNewbuilding else mainSearchParams
        for (realty in realtyParams) if (realty.second == "0") realtyParamsMap.remove(realty.first) else realtyParamsMap[realty.first] = realty.second
        emitSearchFlow()
    }

    // Stores the value even when it is "0".
    private fun addSearchParam(realty: Pair<String, String>) {
        (if (isNewbuilding) mainSearchParamsNewbuilding else mainSearchParams)[realty.first] = realty.second
        emitSearchFlow()
    }

    // Turns a geo selection into five ':'-joined parameters. Named districts go into d_id.
    // Nameless ones go into dt_id, with area id 0 sent as 1. Metros with nameUk go into m_id and
    // the others into msb_id, and complexes with a non-zero newbuildId go into n_id. Districts
    // A(name, 5), B(no name, 0) and C(no name, 7) give d_id "5:" and dt_id "1:7:"; each empty
    // group sends "0".
    private fun addLocationToSearch(districts: List<LocalityItem>, metros: List<MetroStation>, complexes: List<ResidentialComplex>) {

        var districtCityCount = 0
        val districtFirstStrBuilder = StringBuilder()
        val districtCityStrBuilder = StringBuilder()
        val metroStrBuilder = StringBuilder()
        val subwayStrBuilder = StringBuilder()
        val locStrBuilder = StringBuilder()

        for (l in districts) if (l.name != null) districtFirstStrBuilder.append(l.areaID).append(":") else {
            districtCityStrBuilder.append(if (l.areaID != 0) l.areaID else 1).append(":")
            districtCityCount++
        }

        metroStrBuilder.apply {
            metros.forEach {
                if (it.nameUk != null) append(it.stationId).append(":") else subwayStrBuilder.append(it.stationId).append(":")
            }
        }

        locStrBuilder.apply {
            complexes.forEach {
                if (it.newbuildId != 0) append(it.newbuildId).append(":")
            }
        }

        addOrRemoveSearchParams(Pair("d_id", if (districtFirstStrBuilder.isNotEmpty()) districtFirstStrBuilder.toString() else "0"))
        // dt_id is dropped when exactly four nameless districts are selected.
        addOrRemoveSearchParams(Pair("dt_id", if (districtCityStrBuilder.isNotEmpty() && districtCityCount != 4) districtCityStrBuilder.toString() else "0"))
        addOrRemoveSearchParams(Pair("m_id", if (metroStrBuilder.isNotEmpty()) metroStrBuilder.toString() else "0"))
        addOrRemoveSearchParams(Pair("msb_id", if (subwayStrBuilder.isNotEmpty()) subwayStrBuilder.toString() else "0"))
        addOrRemoveSearchParams(Pair("n_id", if (locStrBuilder.isNotEmpty()) locStrBuilder.toString() else "0"))
    }

    // Stores the selection as Gson JSON for restorePreviousSelection and as one comma-separated
    // display string under district_names.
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
            // Metro labels use nameUk when langId is 4 and nameUk is set, otherwise nameRu when
            // present.
            if (langId == 4 && it.nameUk != null) listNames.append(it.nameUk).append(", ") else it.nameRu?.let { nameRu -> listNames.append(nameRu).append(", ") }
        }

        complexes.forEach {
            listNames.append(it.name).append(", ")
        }

        val districtsJson = SocketClient.gson.toJson(districts)
        val metroJson = SocketClient.gson.toJson(metros)
        val complexJson = SocketClient.gson.toJson(complexes)
        // Cuts the last ", ", so "Center, Park, " becomes "Center, Park"; the string is empty when
        // nothing was added.
        val fullCustomName = if (listNames.isNotEmpty()) listNames.substring(0, listNames.lastIndexOf(",")) else ""

        sharedPrefDomSearch.edit {
            putString("district_obj", districtsJson)
            putString("metro_obj", metroJson)
            putString("complex_obj", complexJson)
            putString("district_names", fullCustomName)
        }
    }

    // One chip per street; tapping a chip removes that street through updateStreet.
    override fun setupStreetChips(binding: ItemSelectV2Binding, streets: List<Street>) = with(binding) {
        flowLayout.removeAllViews()
        streets.forEach { street ->
            val btn = SearchFormV2ItemSingleChipsBinding.inflate(layoutInflater, flowLayout, true)
            btn.title.text = street.name
            btn.root.setOnClickListener { onStreetChipClick(street, it) }
        }
    }

    // Any stored value under "<id>_" marks the box checked and sends the value again to the store
    // of the current mode; in the secondary pass it also opens the additional section.
    private fun restoreCheckboxWithoutChildren(char: CharacteristicItem, isSecondaryCharact: Boolean) {
        val key = "${char.characteristicId}_"
        val value = sharedPrefDomSearch.getString(key, "") ?: ""
        if (value.isNotEmpty()) {
            char.checked = true
            if (isNewbuilding) addCharacteristicToNewbuildsCountBuilder(Pair(key, value))
            else addCharacteristicToSearch(Pair(key, value))
            if (isSecondaryCharact) expandAdditionalCharacteristics = true
        }
    }

    // Stored bounds are read again as Long, and missing or non-numeric values count as 0 and are
    // skipped. Positive bounds go back into the store of the current mode and into the item as
    // thousands-formatted text; in the secondary pass they also open the additional section.
    private fun restoreTextFields(char: CharacteristicItem, isSecondaryCharact: Boolean) {
        val keyFrom = "${char.characteristicId}_f_"
        val keyTo = "${char.characteristicId}_t_"
        val valueFrom = sharedPrefDomSearch.getString(keyFrom, "0")?.toLongOrNull() ?: 0L
        val valueTo = sharedPrefDomSearch.getString(keyTo, "0")?.toLongOrNull() ?: 0L

        if (valueFrom > 0) {
            if (isNewbuilding) addCharacteristicToNewbuildsCountBuilder(Pair(keyFrom, valueFrom.toString()))
            else addCharacteristicToSearch(Pair(keyFrom, valueFrom.toString()))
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

    // Does nothing while newbuildSearchView is null. Empty text clears the chosen newbuild from
    // the model, preferences and parameters, and any text goes to queryNewbuildFlow with the
    // current city.
    private fun onNewbuildIdChanged(query: String?, fromNewbuildSearchView: Boolean) {

        newbuildSearchView?.apply {
            if (query.isNullOrEmpty()) {
                searchModelNewbuildsInput?.selectedValue = ""

                // setQuery calls onQueryTextChange again when the text changes, which calls back
                // here with the flag true, so the query is reset only once.
                if (!fromNewbuildSearchView) {
                    setQuery("", false)
                }

                sharedPrefDomSearch.edit {
                    remove("newbuild_id")
                    remove("newbuild_name")
                }

                addOrRemoveSearchParams(Pair("newbuildId", "0"))
            }

            viewModel.queryNewbuildFlow.value = Pair(query ?: "", cityId)
        }
    }

    // Registers all four pickers. Registration happens in onCreateView, before the fragment
    // starts, as the Activity Result API requires.
    private fun initResultLaunchers() {
        selectRealtyTypeResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                if (result.resultCode == Activity.RESULT_OK) {
                    showProgress()

                    val returnStr = result.data?.extras?.getString("last_selected_id", "")

                    // Unchecks every option, top-level and nested. The top-level option with the
                    // returned id is selected, or else the first nested one with it.
                    searchModel?.optionsMain?.let { options ->
                        var optionsItem: OptionsItem? = null
                        for (item in options) {
                            item.setOptionChecked(false)

                            if (item.id == returnStr) {
                                optionsItem = item
                            }

                            item.items?.let {
                                for (i in it) {
                                    i.setOptionChecked(false)

                                    if (i.id == returnStr && optionsItem == null) {
                                        optionsItem = i
                                    }
                                }
                            }
                        }

                        if (optionsItem != null) {
                            searchModel?.setNewSelectedValue(optionsItem.label)
                            optionsItem.setOptionChecked(true)

                            val newbuildings = isNewbuilding
                            // The mode follows the picked id. Entering newbuilding mode clears the
                            // districts, and only secondary realty sends category, operation type
                            // and realty type.
                            isNewbuilding = optionsItem.id == "newhomes_1"
                            if (!newbuildings && isNewbuilding) clearDistrict()
                            if (!isNewbuilding) {
                                addOrRemoveSearchParams(Pair("category", "${optionsItem.category}"), Pair("operation_type", "${optionsItem.operationType}"))
                                addSearchParam(Pair("realty_type", "${optionsItem.realtyType}"))
                            }

                            searchFormAdapter.setSelectedRealtyType(optionsItem.id)

                            // The geo selection GeoFormActivity receives is reset for the new
                            // type.
                            updateSelectedGeo(emptyList(), emptyList(), emptyList())

                            sharedPrefDomSearch.edit {
                                putString("id", optionsItem.id)
                                putInt("category_id", optionsItem.category)
                                putString("category_name", getCategoryNameByCategoryId(requireContext(), optionsItem.category))
                                putInt("realty_type_id", optionsItem.realtyType)
                                putInt("operation_type_id", optionsItem.operationType)
                                putString("operation_type_name", optionsItem.label.toString())
                            }

                            // currentData takes the new type and the form model is reloaded; the
                            // observer then binds it again and hides the progress shown above.
                            currentData?.apply {
                                currentCategory.categoryId = optionsItem.category
                                currentCategory.categoryName = optionsItem.label.toString()
                                currentRealtyType.realtyTypeId = optionsItem.realtyType
                                currentRealtyType.realtyTypeName = ""
                                currentOperationType.operationTypeId = optionsItem.operationType
                                currentOperationType.operationTypeName = optionsItem.label.toString()
                                this.isNewbuilding = this@SearchFormFragment.isNewbuilding
                                viewModel.getSearchCharacteristics(this)
                            }
                        }
                    }
                }
            }

        // These callbacks are properties declared further down; they are initialized at
        // construction, before this method runs.
        selectCityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), cityResultLauncher)
        selectGeoResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), locationResultLauncher)
        selectSortResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), sortResultLauncher)
    }

    // On the refresh broadcast, sort_type is read again and matched against the loaded sort
    // options, last match first. A match updates selectedSortType, the row label, the sort
    // parameter and the adapter. RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from
    // within the app.
    private fun initBroadcastReceivers() {
        sortingChangedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val sortValue = sharedPrefDomSearch.getString(
                    "sort_type",
                    selectedSortType.value
                )
                viewModel.searchCharacteristics.value?.sorting?.let { sorting ->
                    sorting.options.lastOrNull { it.value == sortValue }?.let { sort ->
                        selectedSortType = sort
                        sorting.defaultValue = selectedSortType.name ?: requireContext().getString(R.string.default_sort)
                        addOrRemoveSearchParams("sort" to (selectedSortType.value ?: "0"))
                        searchFormAdapter.updateSortType(
                            sortName = selectedSortType.name ?: requireContext().getString(R.string.default_sort)
                        )
                    }
                }
            }
        }
        ContextCompat.registerReceiver(requireContext(), sortingChangedReceiver, IntentFilter("ACTION_REFRESH_SEARCH_FORM_SORTING_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    // Copies into new mutable lists, so later additions don't change the caller's lists.
    private fun updateSelectedGeo(
        districts: List<LocalityItem>,
        metros: List<MetroStation>,
        complexes: List<ResidentialComplex>
    ) {
        selectedDistricts = districts.toMutableList()
        selectedMetros = metros.toMutableList()
        selectedComplexes = complexes.toMutableList()
    }

    // A non-empty list is saved as JSON. A null or empty one clears the selection, the adapter's
    // chips, the s_id parameter and the stored entry.
    private fun updateStreetsForSharedPref(streets: List<Street>?) {
        if (!streets.isNullOrEmpty()) {
            sharedPrefDomSearch.edit()
                .putString("street_obj", SocketClient.gson.toJson(streets))
                .apply()
        } else {
            selectedStreets.clear()
            searchFormAdapter.updateStreet(null)
            addOrRemoveSearchParams("s_id" to "0")
            sharedPrefDomSearch.edit().remove("street_obj").apply()
        }
    }

    // Empties districts, metros and complexes everywhere: the stored JSON and names, the five
    // location parameters, the picker selection and the adapter row.
    private fun clearDistrict() {
        saveLocationForSharedPref(emptyList(), emptyList(), emptyList())
        addLocationToSearch(
            districts = emptyList(),
            metros = emptyList(),
            complexes = emptyList()
        )

        updateSelectedGeo(emptyList(), emptyList(), emptyList())

        searchFormAdapter.setGeo(requireContext(), emptyList(), emptyList(), emptyList())
    }

    // Applies a city picked in CityFormActivity: parameters, adapter row, geo and street reset,
    // preferences, then a reload of the form model.
    private val cityResultLauncher = ActivityResultCallback { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The result must carry a City under selected_city, or the cast fails.
            val selectedCity = result.data?.extras?.getSerializable("selected_city") as City
            addOrRemoveSearchParams("city_id" to selectedCity.payload.cityId.toString(), "state_id" to selectedCity.payload.stateId.toString())

            searchFormAdapter.setCity(selectedCity)
            updateSelectedGeo(emptyList(), emptyList(), emptyList())
            updateStreetsForSharedPref(null)

            // isSameCity compares with cityId before it is updated below.
            putCityAndStateToSharedPref(
                cityId = selectedCity.payload.cityId,
                cityName = selectedCity.autocompleteText ?: selectedCity.cityName,
                stateId = selectedCity.payload.stateId,
                stateName = selectedCity.stateName,
                autocompleteText = selectedCity.autocompleteText ?: selectedCity.cityName,
                isSameCity = selectedCity.payload.cityId == cityId
            )
            if (currentData != null) {
                cityId = selectedCity.payload.cityId
                stateId = selectedCity.payload.stateId
            }
            // All location parameters are dropped; an area from the payload, if there is one, is
            // added back right after.
            addOrRemoveSearchParams("m_id" to "0")
            addOrRemoveSearchParams("msb_id" to "0")
            addOrRemoveSearchParams("n_id" to "0")
            addOrRemoveSearchParams("d_id" to "0")
            addOrRemoveSearchParams("dt_id" to "0")

            // A payload areaId becomes the only district and is persisted and sent; its id is also
            // stored as village_id. Without an areaId, village_id is removed.
            selectedCity.payload.areaId?.let {
                val id = it
                val name = selectedCity.label
                val type = selectedCity.type ?: "village"
                val localityItem = LocalityItem(name, id, null, null, type)
                selectedDistricts.add(localityItem)

                saveLocationForSharedPref(selectedDistricts, selectedMetros, selectedComplexes)
                addLocationToSearch(selectedDistricts, selectedMetros, selectedComplexes)

                sharedPrefDomSearch.edit().putInt("village_id", it).apply()
            } ?: sharedPrefDomSearch.edit().remove("village_id").apply()

            searchFormAdapter.setGeo(requireContext(), selectedDistricts, selectedMetros, selectedComplexes)
            // Reloads the form model from the preferences just written rather than from
            // currentData.
            viewModel.getSearchCharacteristics(getCurrentData(requireContext(), sharedPrefDomSearch))
        }
    }
    // Applies the geo picker's result. Missing lists count as empty, and a selected_street that is
    // a Street is added to the current streets rather than replacing them.
    private val locationResultLauncher = ActivityResultCallback { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedDistricts = result.data?.extras?.getParcelableArrayList<LocalityItem>("selected_districts") ?: emptyList()
            val selectedTransport = result.data?.extras?.getParcelableArrayList<MetroStation>("selected_metros") ?: emptyList()
            val selectedComplexes = result.data?.extras?.getParcelableArrayList<ResidentialComplex>("selected_complexes") ?: emptyList()
            val selectedStreet =
                result.data?.extras?.getSerializable("selected_street")

            saveLocationForSharedPref(selectedDistricts, selectedTransport, selectedComplexes)
            addLocationToSearch(selectedDistricts, selectedTransport, selectedComplexes)
            if (selectedStreet is Street) {
                updateStreet(selectedStreet, isAdd = true)
            }

            updateSelectedGeo(selectedDistricts, selectedTransport, selectedComplexes)
            searchFormAdapter.setGeo(requireContext(), selectedDistricts, selectedTransport, selectedComplexes)
        }
    }


    // A chosen sort is stored under sort_type, which restorePreviousSelection and the sorting
    // broadcast read.
    private val sortResultLauncher = ActivityResultCallback { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Without a sort extra, the previous selectedSortType is applied again.
            result.data?.extras?.getParcelable<SearchFormItemSort>("selected_sort")
                ?.let {
                    selectedSortType = it
                    sharedPrefDomSearch.edit()
                        .putString("sort_type", selectedSortType.value)
                        .apply()
                }
            addOrRemoveSearchParams("sort" to (selectedSortType.value ?: "0"))
            searchFormAdapter.updateSortType(
                sortName = selectedSortType.name ?: requireContext().resources.getString(R.string.default_sort)
            )
        }
    }

    private val subscribeWarningButtonClick = DialogInterface.OnClickListener { _, _ -> }

    private fun sendAnalytic(descriptor: String) {
        EventSender.sendAnalytic(descriptor)
    }

    // Removing a chip drops that street from the selection, the parameters and preferences.
    private fun onStreetChipClick(selectedStreet: Street, view: View) {
        updateStreet(street = selectedStreet, isAdd = false)
    }
}
