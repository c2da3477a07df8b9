package com.renvotix.dom.search_form_v2.presentation.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.common.socket.SocketClient
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.City
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.model.SearchFormItemSort
import com.renvotix.dom.search_form_v2.model.Street
import com.renvotix.dom.search_form_v2.presentation.adapters.SearchFormAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import com.renvotix.dom.search_form_v2.util.getCurrentData

class SearchFormFragment : Fragment(), ViewModelHandler, SearchFormHandler, SubscriptionCreationHandler,
    SearchFormFragmentMediator {
    var currentData: CurrentData? = null
    private var cityId: Int = 0
    private var stateId: Int = 0
    lateinit var sharedPrefDomSearch: SharedPreferences
    private lateinit var searchFormAdapter: SearchFormAdapter

    private fun initBroadcastReceivers() {
        sortingChangedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The new sort comes from preferences rather than the intent, falling back to the
                // current selection's value when the key is absent.
                val sortValue = sharedPrefDomSearch.getString(
                    "sort_type",
                    selectedSortType.value
                )
                viewModel.searchCharacteristics.value?.sorting?.let { sorting ->
                    sorting.options.lastOrNull { it.value == sortValue }?.let { sort ->
                        selectedSortType = sort
                        sorting.defaultValue = selectedSortType.name ?: requireContext().getString(R.string.default_sort)
                        // A sort without a value is sent as "0".
                        addOrRemoveSearchParams("sort" to (selectedSortType.value ?: "0"))
                        searchFormAdapter.updateSortType(
                            sortName = selectedSortType.name ?: requireContext().getString(R.string.default_sort)
                        )
                    }
                }
            }
        }
        // This needs an attached context, because requireContext throws otherwise.
        requireContext().registerReceiver(sortingChangedReceiver, IntentFilter("ACTION_REFRESH_SEARCH_FORM_SORTING_CHANGED"))
    }

    private var selectedDistricts: MutableList<LocalityItem> = mutableListOf()
    private var selectedMetros: MutableList<MetroStation> = mutableListOf()
    private var selectedComplexes: MutableList<ResidentialComplex> = mutableListOf()
    private var selectedStreets: MutableList<Street> = mutableListOf()

    private lateinit var selectedSortType: SearchFormItemSort
    private lateinit var sortingChangedReceiver: BroadcastReceiver


    private fun updateSelectedGeo(
        districts: List<LocalityItem>,
        metros: List<MetroStation>,
        complexes: List<ResidentialComplex>
    ) {
        // Each list is copied, so later adds such as the city's district never modify the caller's
        // list.
        selectedDistricts = districts.toMutableList()
        selectedMetros = metros.toMutableList()
        selectedComplexes = complexes.toMutableList()
    }

    private fun updateStreetsForSharedPref(streets: List<Street>?) {
        // Non-empty streets are stored as JSON under "street_obj". Null or empty clears every
        // trace of the street.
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

    /**
     * Clears districts, metros and complexes in preferences, search parameters, fields and the
     * adapter. The street is left untouched.
     */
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

    private enum class FlowState {
        HIDE_LOADING,
        REQUEST;
    }

    companion object {
        fun newInstance(): SearchFormFragment = SearchFormFragment()
    }

    private val cityResultLauncher = ActivityResultCallback { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedCity = result.data?.extras?.getSerializable("selected_city") as City
            addOrRemoveSearchParams("city_id" to selectedCity.payload.cityId.toString(), "state_id" to selectedCity.payload.stateId.toString())

            searchFormAdapter.setCity(selectedCity)
            updateSelectedGeo(emptyList(), emptyList(), emptyList())
            // Passing null clears the street selection, the street chip, the s_id parameter and
            // the stored street.
            updateStreetsForSharedPref(null)

            putCityAndStateToSharedPref(
                cityId = selectedCity.payload.cityId,
                cityName = selectedCity.autocompleteText ?: selectedCity.cityName,
                stateId = selectedCity.payload.stateId,
                stateName = selectedCity.stateName,
                autocompleteText = selectedCity.autocompleteText ?: selectedCity.cityName,
                isSameCity = selectedCity.payload.cityId == cityId
            )
            // cityId and stateId change only when currentData is set, and only after isSameCity
            // has compared the new city against the old cityId.
            if (currentData != null) {
                cityId = selectedCity.payload.cityId
                stateId = selectedCity.payload.stateId
            }
            // A new city invalidates all geo filters, so each one is reset to "0" instead of being
            // dropped.
            addOrRemoveSearchParams("m_id" to "0")
            addOrRemoveSearchParams("msb_id" to "0")
            addOrRemoveSearchParams("n_id" to "0")
            addOrRemoveSearchParams("d_id" to "0")
            addOrRemoveSearchParams("dt_id" to "0")

            // The district list was just emptied, so a city with an areaId leaves exactly one
            // district, built from its label, with "village" as the type when none is given.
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
            // Characteristics are reloaded from the preferences, so every preference write above
            // has to happen before this call.
            viewModel.getSearchCharacteristics(requireContext().getCurrentData(sharedPrefDomSearch))
        }
    }
    private val locationResultLauncher = ActivityResultCallback { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra becomes an empty list, so an OK result without extras clears that
            // part of the location.
            val selectedDistricts = result.data?.extras?.getParcelableArrayList<LocalityItem>("selected_districts") ?: emptyList()
            val selectedTransport = result.data?.extras?.getParcelableArrayList<MetroStation>("selected_metros") ?: emptyList()
            val selectedComplexes = result.data?.extras?.getParcelableArrayList<ResidentialComplex>("selected_complexes") ?: emptyList()
            val selectedStreet =
                result.data?.extras?.getSerializable("selected_street")

            saveLocationForSharedPref(selectedDistricts, selectedTransport, selectedComplexes)
            addLocationToSearch(selectedDistricts, selectedTransport, selectedComplexes)
            // The current street is changed only when a Street comes back. Otherwise it is left as
            // it was.
            if (selectedStreet is Street) {
                updateStreet(selectedStreet, isAdd = true)
            }

            // These locals shadow the fields of the same name, and this call copies them into
            // those fields.
            updateSelectedGeo(selectedDistricts, selectedTransport, selectedComplexes)
            searchFormAdapter.setGeo(requireContext(), selectedDistricts, selectedTransport, selectedComplexes)
        }
    }


    private val sortResultLauncher = ActivityResultCallback { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Without a sort extra, the previous selectedSortType is applied again, so it must
            // already be initialized.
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

    private fun onStreetChipClick(selectedStreet: Street, view: View) {
        updateStreet(street = selectedStreet, isAdd = false)
    }
}
