package com.renvotix.dom.search_form_v2.presentation.view

import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SearchView
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.dataProviders.ConnectionDetector
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.search_form.SearchFormActivityMediator
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.core.domApi.type.Sorting
import com.renvotix.dom.resources.SubscribeDialogV2
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.OptionsItem
import com.renvotix.dom.search_form_v2.model.OptionsList
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.model.Street
import com.renvotix.dom.search_form_v2.presentation.adapters.SearchFormAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import com.renvotix.resources.databinding.FragmentSearchFormV2Binding

class SearchFormFragment : Fragment(), ViewModelHandler, SearchFormHandler,
    SubscriptionCreationHandler, SearchFormFragmentMediator {

    private lateinit var binding: FragmentSearchFormV2Binding
    private var searchFormActivityMediator: SearchFormActivityMediator? = null
    private lateinit var citySearchView: SearchView
    private lateinit var citySuggestionsAdapter: SimpleCursorAdapter
    private lateinit var newbuildsSuggestionsAdapter: SimpleCursorAdapter
    private lateinit var cityOnQueryTextListener: SearchView.OnQueryTextListener
    private lateinit var cityOnSuggestionListener: SearchView.OnSuggestionListener
    private lateinit var connectionDetector: ConnectionDetector
    private lateinit var sharedPrefDefault: SharedPreferences
    private lateinit var newbuildOnQueryTextListener: SearchView.OnQueryTextListener
    private lateinit var newbuildOnSuggestionListener: SearchView.OnSuggestionListener
    private var newbuildSearchView: SearchView? = null
    private lateinit var searchFormAdapter: SearchFormAdapter
    lateinit var sharedPrefDomSearch: SharedPreferences
    private var searchModel: SearchModel? = null
    private var searchModelNewbuildsInput: SearchModel? = null
    private var cityId: Int = 0
    private var stateId: Int = 0
    private var selectedStreets: MutableList<Street> = mutableListOf()
    private var searchString = ""
    var currentData: CurrentData? = null

    /**
     * The progress indicator is hidden even when the dialog is not shown, because a fragment below
     * STARTED skips it.
     */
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

    private fun addSubscribeToRemote() {
        // The block runs only once the user is authorized. The analytics event is sent whether or
        // not a connection is available.
        AuthorizedUserManager.invokeOnAuthorized(requireContext(), lifecycle) {
            if (connectionDetector.isConnectingToInternet) {
                // Missing values fall back to 0 and an empty string.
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

    private fun showMessageSubscribeMaxCount() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val subscribeDialog = SubscribeDialogV2 {
                searchFormActivityMediator?.openSubscriptions()
            }
            subscribeDialog.show(requireActivity().supportFragmentManager, "")
        }
    }

    private fun openNoInternetActivity() {
        val intent = Intent("SHOW_NO_INTERNET_ACTIVITY")
        // Nothing is started when no activity handles this action, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Null and unrecognised sort types map to Sorting.DEFAULT.
     */
    private fun getNewbuildSortingFromSortType(sortType: String?): Sorting {
        return when (sortType) {
            "p_a" -> Sorting.MIN_PRICE_FIRST
            "p_d" -> Sorting.MAX_PRICE_FIRST
            "created_at" -> Sorting.NEWEST_FIRST
            else -> Sorting.DEFAULT
        }
    }

    private fun initSuggestionAdapters() {
        // Only the first column, "output", is bound to text1. The other columns are listed because
        // the click listener reads them from the same cursor row. No cursor is attached until
        // suggestions arrive.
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

    private fun initSearchViewListeners() {
        cityOnQueryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                onQueryTextSubmit("")
                viewModel.queryCityFlow.value = newText ?: ""
                // Clearing the city field falls back to city and state id 10 with the default
                // names. Passing false for isSameCity also drops the stored district, metro and
                // complex selections, and the newbuild filter is cleared.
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
            // Returning true marks the event as handled, so SearchView does not apply its default
            // suggestion behaviour.
            override fun onSuggestionSelect(position: Int): Boolean {
                citySearchView.clearFocus()
                return true
            }

            override fun onSuggestionClick(position: Int): Boolean {
                // The cursor returned by getItem is already moved to the clicked row, so every
                // column below is read from that one suggestion.
                val cursor = citySuggestionsAdapter.getItem(position) as Cursor
                val outputText = cursor.getString(cursor.getColumnIndex("output"))
                // setQuery fires onQueryTextChange with non-empty text, so the default-city reset
                // above does not run for a picked suggestion.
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


                    // isSameCity must be computed before currentData is overwritten below; after
                    // the assignment the comparison would always be true and district, metro and
                    // complex selections would never be cleared.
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

                    // District and metro filters and the newbuild suggestions are reset only when
                    // the chosen city differs from the one held in cityId; picking the same city
                    // again keeps them.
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
                    // characteristics request below is skipped, and onSelectedDistrict is reached
                    // only when the lookup returns a non-null district.
                    if (area_id != 0) {
                        // The district lookup continues the search form update once the district is known
                        searchFormActivityMediator?.getDistrictById(base_city_id, area_id) { district ->
                            district?.let { onSelectedDistrict(it, area_id) }
                        }
                        districtModel = true
                    }
                }
                // This also runs when currentData is null, in which case getSearchCharacteristics
                // receives null.
                if (!districtModel) {
                    viewModel.getSearchCharacteristics(currentData)
                }

                citySearchView.clearFocus()
                return true
            }
        }
        newbuildOnQueryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every edit, including clearing the field, is forwarded as a newbuild change.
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

            override fun onSuggestionClick(position: Int): Boolean {
                val cursor = newbuildsSuggestionsAdapter.getItem(position) as Cursor
                val newbuildId = cursor.getInt(cursor.getColumnIndex("newbuild_id"))
                val newbuildName = cursor.getString(cursor.getColumnIndex("newbuild_name"))

                newbuildSearchView?.let {
                    // setQuery also fires newbuildOnQueryTextListener, so onNewbuildIdChanged
                    // receives the chosen name before the id is stored.
                    it.setQuery(newbuildName, true)
                    scrollSearchViewToStart(it)
                    it.clearFocus()
                }

                searchModelNewbuildsInput?.selectedValue = newbuildName
                sharedPrefDomSearch.edit()
                    .putInt("newbuild_id", newbuildId)
                    .putString("newbuild_name", newbuildName)
                    .apply()
                // The search parameter key comes from the model's value, or "newbuildId" when the
                // model or its value is null.
                addOrRemoveSearchParams(
                    (searchModelNewbuildsInput?.value ?: "newbuildId") to newbuildId.toString()
                )
                return true
            }
        }
    }

    private fun updateStreet(street: Street, isAdded: Boolean) {
        val stringBuilder = StringBuilder()
        if (isAdded) {
            // Adding is de-duplicated by streetId, but removal relies on Street equality.
            if (!selectedStreets.map { item -> item.streetId }.contains(street.streetId)) {
                selectedStreets.add(street)
            }
        } else {
            selectedStreets.remove(street)
        }
        // Streets 12 and 45 give "12:45:" with a trailing colon; an empty selection sends "0".
        selectedStreets.forEach {
            stringBuilder.append(it.streetId).append(":")
        }
        addOrRemoveSearchParams(
            "s_id" to if (stringBuilder.isNotEmpty()) stringBuilder.toString() else "0"
        )
        updateStreetsForSharedPref(selectedStreets)
        searchFormAdapter.updateStreet(selectedStreets)
    }

    private fun putCityAndStateToSharedPref(
        cityId: Int,
        cityName: String,
        stateId: Int,
        stateName: String,
        autocompleteText: String,
        isSameCity: Boolean
    ) {
        // All keys are written through one editor and committed together by the single apply call
        // at the end.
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

    private fun initSearchFormAdapter() {
        searchFormAdapter = SearchFormAdapter(this)
        // "1_2_1" is used when no realty type has been stored under "id".
        val realtyType = sharedPrefDomSearch.getString("id", "1_2_1") ?: "1_2_1"
        searchFormAdapter.setSelectedRealtyType(realtyType)

        // Up to 20 off-screen rows are kept without rebinding.
        binding.searchFormRecyclerView.setItemViewCacheSize(20)
        binding.searchFormRecyclerView.adapter = searchFormAdapter
    }

    private fun scrollSearchViewToStart(searchView: SearchView) {
        // Moving the cursor to position 0 shows the start of a long query instead of its end.
        val searchText = searchView.findViewById<EditText>(R.id.search_src_text)
        searchText.setSelection(0)
    }

    private fun prepareOptionsMainToExtra(searchModel: SearchModel): List<OptionsList> {
        val optionsExtra = mutableListOf<OptionsList>()
        // With nothing selected, the first main option is checked on the model itself before
        // copying, so the caller's model is changed too.
        if (searchModel.selectedValue.isNullOrEmpty()) {
            searchModel.optionsMain?.firstOrNull()?.let {
                it.optionChecked = true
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
}
