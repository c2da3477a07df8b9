package com.renvotix.dom.search_form_v2.presentation.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.edit
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.renvotix.common.dataProviders.ConnectionDetector
import com.renvotix.common.interfaces.search_form.SearchFormActivityMediator
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.common.interfaces.search_form.SearchHistoryHandler
import com.renvotix.common.util.getDecimalFormattedString
import com.renvotix.common.util.extension.toPx
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.di.SearchFormComponent
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.LocationStreetWrapper
import com.renvotix.dom.search_form_v2.model.SearchFormData
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.model.SecondaryRealtySmallInfo
import com.renvotix.dom.search_form_v2.presentation.adapters.SearchFormAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import com.renvotix.dom.search_form_v2.util.getCurrentData
import com.renvotix.resources.databinding.FragmentSearchFormV2Binding
import com.renvotix.resources.databinding.SearchFormItemSwitchV2Binding
import com.renvotix.resources.databinding.SearchFormV2ItemCheckboxFlowComponentsBinding
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchFormFragment : Fragment(), ViewModelHandler, SearchFormHandler, SubscriptionCreationHandler, SearchFormFragmentMediator {

    private lateinit var binding: FragmentSearchFormV2Binding
    private lateinit var sharedPrefDomSearch: SharedPreferences
    private lateinit var sharedPrefDefault: SharedPreferences
    private var searchFormActivityMediator: SearchFormActivityMediator? = null
    private var searchHistoryHandler: SearchHistoryHandler? = null

    private lateinit var searchFormAdapter: SearchFormAdapter
    private lateinit var citySuggestionsAdapter: SimpleCursorAdapter
    private lateinit var newbuildsSuggestionsAdapter: SimpleCursorAdapter

    private lateinit var connectionDetector: ConnectionDetector
    private var cityId: Int = 0
    private var stateId: Int = 0
    private var advertsCount: Int = 0
    private var searchByIdEditText: EditText? = null

    private var currentData: CurrentData? = null

    private lateinit var sortingChangedReceiver: BroadcastReceiver

    private var isNewbuilding: Boolean = false

    override fun setupSwitchGroup(
        binding: SearchFormV2ItemCheckboxFlowComponentsBinding, searchModel: SearchModel
    ) {
        // Old switches are cleared so that binding the same group again does not duplicate them.
        binding.flowLayout.removeAllViews()
        if (!searchModel.name.isNullOrEmpty()) binding.flowHeader.text = searchModel.name
        else {
            binding.flowHeader.visibility = View.GONE

            val params =
                binding.flowLayout.layoutParams as LinearLayoutCompat.LayoutParams

            // With the header hidden, a 16dp top margin keeps the switches spaced from the item
            // above.
            params.setMargins(0, 16.toPx, 0, 0)
        }

        searchModel.options?.forEach { option ->
            val itemBinding = SearchFormItemSwitchV2Binding.inflate(
                layoutInflater, binding.flowLayout, true
            )
            itemBinding.switcher.isChecked = option.checked
            itemBinding.switchText.text = option.name

            itemBinding.switcher.setOnClickListener {
                onSwitchOptionClicked(option, this, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component injects into this fragment before anything below uses viewModel. This must
        // stay ahead of onCreateView, which calls it straight away.
        SearchFormComponent.create((requireActivity().application as AppWithFacade).facade).inject(this)
        connectionDetector = ConnectionDetector(requireContext().applicationContext)
        sharedPrefDefault = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        sharedPrefDomSearch = requireContext().getSharedPreferences("dom_search", Context.MODE_PRIVATE)
        searchHistoryHandler = requireContext() as? SearchHistoryHandler
        searchFormActivityMediator = context as? SearchFormActivityMediator
        // Defaults are written only when no region has been saved yet. This has to happen before
        // getCurrentData reads the same preferences.
        if (!sharedPrefDomSearch.contains("region_id"))
            setupDefaultStateAndCity()
        currentData = getCurrentData(requireContext(), sharedPrefDomSearch)
        currentData?.apply {
            cityId = currentCity.cityId
            stateId = currentRegion.regionId
            // The qualifier assigns the fragment's field. Without it, the unqualified name would
            // point at the CurrentData property inside apply.
            this@SearchFormFragment.isNewbuilding = isNewbuilding
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_form_v2, container, false)
        viewModel.getSearchCharacteristics(currentData)
        // The newbuild suggestions start with an empty query scoped to the current city.
        viewModel.queryNewbuildFlow.value = Pair("", cityId)

        showProgress()
        initSearchViewListeners()
        initSuggestionAdapters()
        initSearchFormAdapter()

        initSearchButton()
        initResultLaunchers()
        initBroadcastReceivers()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again with a new view.
        viewModel.searchCharacteristics.observe(viewLifecycleOwner) { searchFormData ->
            onSearchFormDataReceived(this@SearchFormFragment, searchFormData)
        }

        viewModel.citiesCursorArr.observe(viewLifecycleOwner) { cursor ->
            citySuggestionsAdapter.changeCursor(cursor)
        }

        viewModel.newbuildsCursorArr.observe(viewLifecycleOwner) { cursor ->
            newbuildsSuggestionsAdapter.changeCursor(cursor)
        }

    }

    private fun applyLocationAndData(fragment: SearchFormFragment, data: SearchFormData, wrapper: LocationStreetWrapper) = fragment.apply {
        viewModel.extractNamesByIdToSearchPreferences(sharedPrefDomSearch, wrapper)
        restorePreviousSelection(data)
        searchFormAdapter.setData(data)
        // Progress is hidden only after the selection is restored and the adapter has its data.
        hideProgress()
    }

    private val searchFlow = MutableSharedFlow<FlowState>()

    enum class FlowState {
        HIDE_LOADING,
        REQUEST
    }

    override fun onDestroyView() {
        // This pairs with the registration in initBroadcastReceivers from onCreateView. Each view
        // creation registers once, and each view destruction unregisters once.
        requireContext().unregisterReceiver(sortingChangedReceiver)
        super.onDestroyView()
    }

    override fun updateSearchButtonCount(count: Int) {
        // Updates that arrive after the fragment is destroyed are dropped, since DESTROYED is
        // below CREATED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            advertsCount = count

            binding.searchFormButtonText.text = buildString {
                append(getString(R.string.msg_search_form_show_search_result) + " ")
                append(getDecimalFormattedString(count.toString()) + " ")
                // A count of zero gets its own title instead of the plural form, so the plural is
                // only looked up for counts of 1 or more.
                append(
                    if (count == 0)
                        getString(R.string.map_advert_count_title)
                    else {
                        resources.getQuantityString(R.plurals.advert_plurals_simple, count)
                    }
                )
            }
            // The emission waits until the fragment is at least STARTED, so a hidden fragment does
            // not consume HIDE_LOADING.
            lifecycleScope.launchWhenStarted {
                searchFlow.emit(FlowState.HIDE_LOADING)
            }
        }
    }

    override fun noAdvertsById() {
        updateSearchButtonCount(0)
        Toast.makeText(requireContext(), R.string.msg_search_form_no_adverts_by_id_found, Toast.LENGTH_SHORT).show()
        hideProgress()
    }

    override fun hasAdvertsById() {
        // A match by id is shown on the button as exactly one result.
        updateSearchButtonCount(1)
    }

    override fun makeSearchByParamsInsteadById() {
        searchByIdEditText?.setText("")
        // Searching by parameters runs only when the last reported count was above zero.
        if (advertsCount > 0) makeSearchByParams()
    }

    override fun openAdvertByID(secondaryRealtySmallInfoList: List<SecondaryRealtySmallInfo>?) {
        hideProgress()
        hideSearchingProgress()
        searchByIdEditText?.setText("")
        // Only the first entry is opened. A null or empty list just clears the field and hides
        // progress.
        secondaryRealtySmallInfoList?.firstOrNull()?.run {
            val intent = Intent("VIEW_ADVERT_SECONDARY_REALTY")

            // The advert screen is started only if some activity handles this action. Otherwise
            // nothing happens.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                intent.apply {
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

    override fun subscribeSuccessful(response: JsonObject) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            // Status 1 means success. Status 2 is split by message into the subscription limit
            // case and the already-exists case. Any other status shows nothing.
            when (response.get("status").asInt) {
                1 -> showMessageSubscriptionSuccessful()
                2 -> when (response.get("msg").asString) {
                    "user has more than 10 subscribes" -> showMessageSubscribeMaxCount()
                    else -> showMessageSubscribeExist()
                }
            }
    }

    override fun onRadioComponentClick(
        characteristicId: Int, subCharacteristicId: Int, subCharacteristicName: String?
    ) {
        // Currency characteristics: remember the chosen currency sign
        if (characteristicId == 242 || characteristicId == 246) {
            sharedPrefDomSearch.edit { putString("currency_sign", subCharacteristicName) }
        }

        if (isNewbuilding)
            // Keys are the characteristic id followed by an underscore, paired with the
            // sub-characteristic id. For example, 242 and 3 give ("242_", "3"). For newbuildings
            // the pair goes only to the newbuilds count builder.
            addCharacteristicToNewbuildsCountBuilder(Pair("${characteristicId}_", subCharacteristicId.toString()))
        else
            addCharacteristicToSearch(Pair("${characteristicId}_", subCharacteristicId.toString()))
    }

}
