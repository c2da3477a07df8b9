/*
 * Lets the user pick districts, metro stations, residential complexes or a street, and hands the
 * choice back to the caller as an activity result. The caller's current selection arrives through
 * intent extras and seeds the pager adapter, while the view model loads the city's location groups
 * into the pages. Search view text is debounced and sent to the view model, which fills an
 * autocomplete list. Either picking a suggestion or pressing accept copies the pages' selection
 * into the shared result, optionally adds the found item from the cached locations, and
 * callbackResult returns everything with RESULT_OK and finishes.
 */
package com.renvotix.dom.search_form_v2.presentation.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.renvotix.common.util.extension.toPx
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.di.GeoFormComponent
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.model.Location
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.model.Street
import com.renvotix.dom.search_form_v2.presentation.adapters.geo.AutocompleteGeoFormAdapter
import com.renvotix.dom.search_form_v2.presentation.adapters.geo.GeoFormViewPagerAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.GeoFormHandler
import com.renvotix.dom.search_form_v2.presentation.viewmodel.GeoFormViewModel
import com.renvotix.dom.search_form_v2.util.getCurrentData
import com.renvotix.dom.search_form_v2.util.getQueryTextChangeStateFlow
import com.renvotix.resources.databinding.ActivityGeoFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * Also serves as the GeoFormHandler for its pages, whose showButtonApply call reveals the accept
 * container.
 */
class GeoFormActivity : AppCompatActivity(), GeoFormHandler {

    companion object {
        @JvmStatic
        fun launch(
            isNewbuilding: Boolean,
            selectGeoResultLauncher: ActivityResultLauncher<Intent>,
            activity: Activity,
            districts: List<LocalityItem>,
            metros: List<MetroStation>,
            complexes: List<ResidentialComplex>
        ) {
            // These extra keys are the ones onCreate reads, and callbackResult replies under the
            // same three keys, so the caller gets back lists in the shape it sent.
            val intent = Intent(activity, GeoFormActivity::class.java)
            intent.putExtra("is_newbuild", isNewbuilding)
            intent.putExtra("selected_districts", ArrayList(districts))
            intent.putExtra("selected_metros", ArrayList(metros))
            intent.putExtra("selected_complexes", ArrayList(complexes))
            selectGeoResultLauncher.launch(intent)
        }
    }

    /**
     * Becomes false when the stored category id is 24; it then gates both reading the complexes
     * extra and asking the view model for complexes.
     */
    private var withComplexes: Boolean = false
    /**
     * Set only when more than one location group arrives, so setSearchMode never reveals tabs for
     * a single page.
     */
    private var isTabVisible: Boolean = false
    /**
     * Overwritten in onCreate from the current city before any load or autocomplete request uses
     * it.
     */
    private var cityId: Int = 10
    private val viewModel: GeoFormViewModel by viewModels { viewModelFactory }
    private var isNewbuilding: Boolean = false
    /**
     * Accumulates the answer that callbackResult packs into the reply intent.
     */
    private val result = Result()
    /**
     * Holds the latest location groups from the view model; the getFounded helpers search it when
     * a suggestion is chosen.
     */
    private val locations = ArrayList<Location>()

    lateinit var binding: ActivityGeoFormBinding
    /**
     * Filled by the injection in onCreate, which must run before the lazy viewModel delegate is
     * first read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so that viewModelFactory is set before anything touches viewModel.
        GeoFormComponent.create((application as AppWithFacade).facade).inject(this)
        binding = ActivityGeoFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Mode 0 is MODE_PRIVATE; a missing category id defaults to 1, which keeps complexes
        // enabled.
        val sharedPrefDomSearch = getSharedPreferences("dom_search", 0)
        val categoryId = sharedPrefDomSearch.getInt("category_id", 1)
        withComplexes = categoryId != 24
        isNewbuilding = intent.getBooleanExtra("is_newbuild", false)
        val districts = intent.getParcelableArrayListExtra<LocalityItem>("selected_districts")
        val metros = intent.getParcelableArrayListExtra<MetroStation>("selected_metros")
        setUpActionBar()
        val currentDataHelper = getCurrentData(this, sharedPrefDomSearch)
        cityId = currentDataHelper.currentCity.cityId
        val adapter = GeoFormViewPagerAdapter(this)
        adapter.setIsNewbuilding(isNewbuilding)
        districts?.let { adapter.setDistricts(it) }
        metros?.let { adapter.setMetros(it) }
        if (withComplexes) {
            intent.getParcelableArrayListExtra<ResidentialComplex>("selected_complexes")
                ?.let { adapter.setComplexes(it) }
        }
        binding.viewPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate them.
        binding.viewPager.offscreenPageLimit = 3
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> tab.text = getString(adapter.getTitleFotTabLayout(position)) }.attach()
        // Picking a suggestion adds it to the current selection and closes the form
        val autocompleteAdapter = AutocompleteGeoFormAdapter { autocompleteLocation ->
            getSelectedLocations(adapter)
            // A kind outside these four, or a null id, adds nothing, yet the form still closes
            // with the pages' current selection.
            when (autocompleteLocation.kind) {
                "street" -> {
                    autocompleteLocation.streetId?.let {
                        // A chosen street replaces any earlier one, since result holds a single
                        // street.
                        result.street =
                            Street(autocompleteLocation.streetId, autocompleteLocation.name)
                    }
                }
                "metro" -> {
                    autocompleteLocation.metroId?.let { getFoundedMetro(it) }
                }
                "district" -> {
                    autocompleteLocation.areaId?.let { getFoundedDistrict(it) }
                }
                "newbuild" -> {
                    autocompleteLocation.newbuildId?.let { getFoundedComplex(it) }
                }
            }
            hideKeyBoard()
            callbackResult()
        }
        binding.autocompleteRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.autocompleteRecyclerView.adapter = autocompleteAdapter
        // Each emission replaces the cached locations entirely; in newbuilding mode only district
        // groups survive the filter.
        viewModel.locationLiveData.observe(this, Observer { items ->
            var list = items
            if (isNewbuilding) list = items.filterIsInstance<Location.District>()
            locations.clear()
            locations.addAll(list)
            adapter.add(list)
            hideProgress()
            // No groups hides the search view behind the empty message; three groups, for example,
            // pass the size check below and show the tabs.
            if (list.isEmpty()) {
                showEmptyView(sharedPrefDomSearch, currentDataHelper)
            }
            if (list.size > 1) {
                isTabVisible = true
                binding.tabLayout.visibility = View.VISIBLE
                binding.shadowToolbar.visibility = View.VISIBLE
            }
        })
        viewModel.autoCompleteLocationsLiveData.observe(this, Observer { items ->
            items?.let {
                autocompleteAdapter.addAutocomplete(it)
                setSearchMode(true)
            }
        })
        binding.searchView.visibility = if (isNewbuilding) View.GONE else View.VISIBLE
        // Collection pauses while the activity is not resumed, so no autocomplete requests go out
        // in the background.
        lifecycleScope.launchWhenResumed {
            // Typing "lo" then "lon" within 300 ms sends only "lon", repeating the same query is
            // dropped, and an empty query clears the list without a request.
            binding.searchView.getQueryTextChangeStateFlow()
                .debounce(300L)
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .collect { query ->
                    if (query.isNotEmpty()) {
                        viewModel.getAutoCompleteLocations(cityId, query)
                    } else {
                        autocompleteAdapter.clear()
                    }
                }
        }

        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            setSearchMode(hasFocus)
        }
        // The spinner stays until the first locationLiveData emission hides it.
        showProgress()
        viewModel.loadLocationData(cityId, withComplexes)
        binding.acceptButton.setOnClickListener {
            getSelectedLocations(adapter)
            callbackResult()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // While the search view is expanded, the up arrow collapses it and restores the pager
            // instead of leaving.
            if (!binding.searchView.isIconified) {
                binding.searchView.onActionViewCollapsed()
                setSearchMode(false)
            } else {
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun showButtonApply() {
        binding.acceptContainer.visibility = View.VISIBLE
    }

    private fun showEmptyView(
        sharedPrefDomSearch: SharedPreferences,
        currentDataHelper: CurrentData
    ) {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.searchView.visibility = View.GONE
        // The message names the stored autocomplete text, falling back to the current city's name
        // when none is stored.
        val autocompleteText = sharedPrefDomSearch.getString(
            "autocomplete_text", currentDataHelper.currentCity.cityName
        )
        binding.textEmpty.text = resources.getString(R.string.empty_geo_text, autocompleteText)
    }

    private fun getSelectedLocations(pageAdapter: GeoFormViewPagerAdapter) {
        // Copies replace the previous result lists, so items added afterwards do not change the
        // adapter's own lists.
        result.districts = ArrayList(pageAdapter.getDistricts())
        result.metros = ArrayList(pageAdapter.getMetros())
        result.complexes = ArrayList(pageAdapter.getComplexes())
    }

    private fun getFoundedComplex(newbuildId: Int) {
        // Only the last complex group is searched, and at most one matching complex, the last with
        // that id, is appended.
        locations.findLast { it is Location.Complex }?.let { location ->
            (location as Location.Complex).data.findLast { item -> item.newbuildId == newbuildId }
                ?.let { item -> result.complexes.add(item) }
        }
    }

    private fun getFoundedMetro(metroId: Int) {
        // Searches each entry of the last metro group and appends the last matching station from
        // each entry, so a station listed under two entries is added twice.
        locations.findLast { it is Location.Metro }?.let { location ->
            (location as Location.Metro).data.forEach {
                it.items.findLast { it.stationId == metroId }?.let {
                    result.metros.add(it)
                }
            }
        }
    }

    private fun setSearchMode(isSearch: Boolean) {
        // The autocomplete list and the pager are shown alternately; the tabs and the toolbar
        // shadow follow the pager only when tabs were enabled.
        binding.autocompleteRecyclerView.visibility = if (isSearch) View.VISIBLE else View.GONE
        binding.viewPager.visibility = if (!isSearch) View.VISIBLE else View.GONE
        if (isTabVisible) {
            binding.tabLayout.visibility = if (!isSearch) View.VISIBLE else View.GONE
            binding.shadowToolbar.visibility = if (isSearch) View.GONE else View.VISIBLE
        }
    }

    private fun getFoundedDistrict(areaId: Int) {
        val districts = result.districts
        // Districts without a name are dropped before the found one is added
        districts.removeAll { it.name == null }
        // Mirrors the metro lookup: every entry of the last district group may add its last item
        // whose areaID matches.
        locations.findLast { it is Location.District }?.let { location ->
            (location as Location.District).data.forEach {
                it.items.findLast { it.areaID == areaId }?.let {
                    result.districts.add(it)
                }
            }
        }
    }

    private fun callbackResult() {
        val data = Intent()
        data.putExtra("selected_districts", result.districts)
        data.putExtra("selected_metros", result.metros)
        data.putExtra("selected_complexes", result.complexes)
        // The street may be null when no street suggestion was picked.
        data.putExtra("selected_street", result.street)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun setUpActionBar() {
        // From API 23 the status bar turns white with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val insetsController = WindowInsetsControllerCompat(
                window,
                binding.root
            )
            window.statusBarColor = Color.WHITE
            insetsController.isAppearanceLightStatusBars = true
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(
            if (!isNewbuilding) R.string.district_title
            else R.string.dom_district_label
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val plateLayout =
            binding.searchView.findViewById<LinearLayout>(R.id.search_edit_frame).layoutParams
        (plateLayout as LinearLayout.LayoutParams).leftMargin = (-8).toPx
    }

    private fun showProgress() {
        binding.progressBar.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.progressBar.visibility = View.GONE
    }

    private fun hideKeyBoard() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * A mutable holder whose lists getSelectedLocations replaces before any found item is added.
     */
    class Result {
        var street: Street? = null
        var districts: ArrayList<LocalityItem> = ArrayList<LocalityItem>()
        var metros: ArrayList<MetroStation> = ArrayList()
        var complexes: ArrayList<ResidentialComplex> = ArrayList()
    }
}
