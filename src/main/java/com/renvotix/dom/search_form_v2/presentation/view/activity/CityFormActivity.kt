/*
 * Lets the user pick a city from a list and returns it to the caller that started it through
 * launch(). onCreate reads the saved ids and search text from the "dom_search" preferences and
 * builds a CityAdapter from them. City lists from the view model's autocomplete live data feed
 * that adapter, and debounced text from the search view drives new autocomplete requests. Tapping
 * a city returns it as "selected_city" with RESULT_OK and closes the screen. defaultCityList and
 * loadAutocomplete are per-instance flags, so the query prefill and the skipping of the first
 * query each happen once.
 */
package com.renvotix.dom.search_form_v2.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvotix.common.util.extension.toPx
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.di.GeoFormComponent
import com.renvotix.dom.search_form_v2.model.City
import com.renvotix.dom.search_form_v2.presentation.adapters.CityAdapter
import com.renvotix.dom.search_form_v2.presentation.viewmodel.GeoFormViewModel
import com.renvotix.dom.search_form_v2.util.getQueryTextChangeStateFlow
import com.renvotix.resources.databinding.ActivityCityFormBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class CityFormActivity : AppCompatActivity() {

    lateinit var binding: ActivityCityFormBinding

    /**
     * Set by GeoFormComponent in onCreate, and read lazily by the viewModels delegate, so the view
     * model must not be touched before injection.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: GeoFormViewModel by viewModels { viewModelFactory }

    /**
     * Stays empty until the first city list arrives, which makes the query prefill in
     * setupAutoCompleteTextView run only once.
     */
    private val defaultCityList = mutableListOf<City>()

    private var loadAutocomplete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the live data is observed, because reaching viewModel earlier would
        // read the uninitialized lateinit factory and throw.
        GeoFormComponent.create((application as AppWithFacade).getFacade()).inject(this)

        binding = ActivityCityFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar()

        with(getSharedPreferences("dom_search", Activity.MODE_PRIVATE)) {
            // These defaults apply only when a key has never been saved.
            val cityId = getInt("city_id", 10)
            val regionId = getInt("region_id", 10)
            val villageId = getInt("village_id", -1)
            val autocompleteText = getString("autocomplete_text", "")

            val adapter = CityAdapter(cityId, regionId, villageId) { city ->
                val intent = Intent()
                intent.putExtra("selected_city", city)
                setResult(Activity.RESULT_OK, intent)
                hideKeyBoard()
                finish()
            }

            binding.recyclerView.layoutManager = LinearLayoutManager(this@CityFormActivity)
            binding.recyclerView.adapter = adapter

            // Every emitted list goes to the adapter, but only the first one triggers the search
            // view setup.
            viewModel.autoCompleteCitiesLiveData.observe(this@CityFormActivity) { citiesList ->
                adapter.addAutocomplete(citiesList)

                setupAutoCompleteTextView(citiesList, autocompleteText ?: "")
            }

            // Collection is suspended while the activity is not resumed, so no queries are sent
            // from the background.
            lifecycleScope.launchWhenResumed {
                // debounce(300) waits for a 300 ms pause, so fast typing of several letters sends
                // only the final text, and distinctUntilChanged drops a text equal to the previous
                // one.
                binding.searchView
                    .getQueryTextChangeStateFlow()
                    .debounce(300)
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.Default)
                    .collect {
                        // The first emitted query is skipped
                        if (loadAutocomplete) {
                            viewModel.getAutocompleteCities(it)
                            // A blank query switches the adapter out of search mode.
                            adapter.isSearchMode(it.isNotBlank())
                        } else {
                            loadAutocomplete = true
                        }
                    }
            }

            // Loads the initial list with no query argument, and its result triggers the prefill.
            viewModel.getAutocompleteCities()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            // Up first collapses an expanded search view and only leaves the screen when the
            // search is already iconified.
            if (!binding.searchView.isIconified) {
                binding.searchView.onActionViewCollapsed()
            } else {
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        hideKeyBoard()
        super.onBackPressed()
    }

    private fun setupAutoCompleteTextView(cities: List<City>, autocompleteText: String) {
        if (defaultCityList.isEmpty()) {
            defaultCityList.addAll(cities)
            // false puts the saved text in the field without submitting it. Expanding the view and
            // selecting all of the text lets the user's first keystroke replace it.
            binding.searchView.setQuery(autocompleteText, false)
            binding.searchView.isIconified = false
            with(binding.searchView) {
                findViewById<EditText>(R.id.search_src_text).selectAll()
            }
        }
    }

    private fun setUpActionBar() {
        // The white status bar with dark icons is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
            window.statusBarColor = Color.WHITE
            windowInsetsController.isAppearanceLightStatusBars = true
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.dom_city_label)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(binding.searchView.findViewById<LinearLayout>(R.id.search_edit_frame)) {
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            // Shifts the search text frame 8 units to the left, converted with toPx, to line it up
            // with the toolbar.
            layoutParams.leftMargin = -8.toPx
        }
    }

    private fun hideKeyBoard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token, so it works wherever the focus is.
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    companion object {
        @JvmStatic
        fun launch(
            selectCityResultLauncher: ActivityResultLauncher<Intent>,
            activity: Activity
        ) {
            // The activity is used only as the intent's context, and the result arrives in the
            // launcher's callback.
            val intent = Intent(activity, CityFormActivity::class.java)
            selectCityResultLauncher.launch(intent)
        }
    }
}
