package com.renvotix.dom.search_form_v2.presentation.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetNewbuildsCountBySearchParamsQuery
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.model.SearchFormData
import com.renvotix.dom.search_form_v2.model.SearchFormItemSort
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.model.Street
import com.renvotix.dom.search_form_v2.presentation.adapters.SearchFormAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import com.renvotix.dom.search_form_v2.presentation.viewmodel.SearchFormViewModel
import com.renvotix.dom.search_form_v2.util.getCurrentData
import com.renvotix.resources.databinding.FragmentSearchFormV2Binding
import com.renvotix.resources.databinding.SearchFormV2ItemSingleTextBinding
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class SearchFormFragment : Fragment(), ViewModelHandler, SearchFormHandler,
    SubscriptionCreationHandler, SearchFormFragmentMediator {

    private lateinit var binding: FragmentSearchFormV2Binding
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: SearchFormViewModel by viewModels { viewModelFactory }
    private lateinit var searchFormAdapter: SearchFormAdapter
    private var currentData: CurrentData? = null
    private var isNewbuilding = false


    /**
     * The same default is read back in restoreDataFromHistory when the preferences hold no value.
     */
    private var cityId: Int = 10
    private var stateId: Int = 10

    private var searchString = ""

    private var searchByIdEditText: EditText? = null

    private val searchStringBuilder = StringBuilder()
    private val characteristicValuesBuilder = StringBuilder()
    private val characteristicSearchParams = hashMapOf<String, String>()
    private val mainSearchParams = hashMapOf<String, String>()
    private val mainSearchParamsNewbuilding = hashMapOf<String, String>()



    private lateinit var sharedPrefDomSearch: SharedPreferences



    private val gson = SocketClient.gson

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", LocaleProvider.getUserLocale())
    private val searchParamsDateFormat = SimpleDateFormat("yyyy-MM-dd", LocaleProvider.getUserLocale())


    private val searchFlow = MutableSharedFlow<FlowState>()

    private val newbuildingCountBuilder = GetNewbuildsCountBySearchParamsQuery.builder()

    private var selectedDistricts: List<LocalityItem> = ArrayList()
    private var selectedMetros: List<MetroStation> = ArrayList()
    private var selectedComplexes: List<ResidentialComplex> = ArrayList()
    private var selectedStreets: List<Street> = ArrayList()
    private var selectedSortType = SearchFormItemSort(null, "inspected_sort")

    init {
        lifecycleScope.launchWhenStarted {
            // Bursts of emissions within 300 ms collapse into the last one, and collectLatest
            // cancels a still-running startMainSearch when a newer state arrives. The collector
            // runs only while the fragment is at least started.
            searchFlow.debounce(300)
                .collectLatest { flow ->
                    when (flow) {
                        FlowState.REQUEST -> startMainSearch()
                        FlowState.HIDE_LOADING -> hideSearchingProgress()
                    }
                }
        }
    }



    enum class FlowState {
        HIDE_LOADING, REQUEST
    }

    override fun setupSingleTextInput(binding: SearchFormV2ItemSingleTextBinding, searchModel: SearchModel) {
        with(binding) {
            textField.text = searchModel.name
            editField.hint = searchModel.hint

            when(searchModel.value) {
                "with_phone" -> {
                    editField.inputType = InputType.TYPE_CLASS_PHONE
                    editField.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(editable: Editable?) {
                            val text = editable.toString()
                            searchModel.apply {
                                isVisible = true
                                this.text = text
                            }
                            when (text.length) {
                                0 -> {
                                    mainSearchParams.remove("with_phone")
                                    // emitSearchFlow below shows the searching indicator again
                                    // until HIDE_LOADING arrives.
                                    showProgress()
                                    hideSearchingProgress()
                                    emitSearchFlow()
                                    // Either branch detaches this watcher, so only the first empty
                                    // or 18-character value reaches mainSearchParams.
                                    editField.removeTextChangedListener(this)
                                }
                                18 -> {
                                    hideProgress()
                                    mainSearchParams["with_phone"] = text
                                    editField.removeTextChangedListener(this)
                                }
                            }

                        }

                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    })
                }
                "realty_id_only" -> {
                    searchByIdEditText = binding.editField
                    searchByIdEditText?.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            val text = searchByIdEditText?.text
                            // Returning false for blank input lets the default Done handling run
                            // and starts no search.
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
                            // Clearing the id field searches again without the id filter.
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

    /**
     * Every key gets a leading "&", and a key with an empty value is appended without "=". For
     * example, {"city_id":"10"} with characteristics {"a":"1","b":"2"} gives
     * "&city_id=10&ch=a1,b2", with entries in HashMap iteration order.
     */
    private fun makeSearchStringSecondaryRealty(): String {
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
                // Drops the trailing comma left by the loop above.
                searchStringBuilder.append("&ch=").append(characteristicValuesBuilder.substring(0, characteristicValuesBuilder.length - 1))
            }
        } catch (e: Exception) {}

        searchString = searchStringBuilder.toString()
        return searchString
    }

    private fun sendSearchStatistics(){
        try {
            mainSearchParams.forEach {
                if (it.key == "d_id")
                    // Sends one "district_id" event per ":"-separated entry; "1:2:3" sends three.
                    for (i in it.value.split(":"))
                        sendAnalytic("district_id")
                else if (it.key.indexOf('=') > 0) {
                    val index = it.key.indexOf('=')
                    sendAnalytic(it.key.substring(0, index))
                } else {
                    sendAnalytic(it.key)
                }
            }

            // Removes everything from the first underscore, so "234_f_1" becomes "234" and is
            // reported as "characteristic_234_from".
            val number = "_.*".toRegex()

            characteristicSearchParams.forEach {
                when {
                    // "_t_" is checked first, so a key that contains both markers counts as "_to".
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

    override fun restoreDataFromHistory(intent: Intent) {
        val diffType: Type = object : TypeToken<HashMap<String?, Any?>?>() {}.type
        val data = intent.getStringExtra("history_json")
        val sharedPrefs = intent.getStringExtra("shared_pref_snapshot")
        // Both extras are required; if either is missing or empty, the current form is left
        // untouched.
        if (!sharedPrefs.isNullOrEmpty() && !data.isNullOrEmpty()) {
            try {
                val map = gson.fromJson<MutableMap<String, Any>>(sharedPrefs, diffType)
                // clear() makes the snapshot replace the whole preference file rather than merge
                // into it. apply() updates the in-memory values at once, so getCurrentData below
                // already reads the restored data.
                val editor = sharedPrefDomSearch.edit().clear()
                map.forEach {
                    val value = it.value
                    // Gson parses every JSON number as Double, so numeric entries go back as Int
                    // with any fractional part truncated. Values of other types, such as lists or
                    // objects, are dropped.
                    if (value is String) editor.putString(it.key, value) else if (value is Boolean) editor.putBoolean(it.key, value) else if (value is Double) editor.putInt(
                        it.key,
                        value.toInt()
                    )
                }
                editor.apply()
                currentData = getCurrentData(requireContext(), sharedPrefDomSearch)
                isNewbuilding = currentData?.isNewbuilding ?: false

                // Old parameters and list items are removed before city and state are re-added, so
                // nothing from the previous search survives the restore.
                mainSearchParams.clear()
                searchFormAdapter.submitList(listOf())

                // These fallbacks match the initial values of cityId and stateId, so a snapshot
                // without these keys restores the same defaults.
                cityId = sharedPrefDomSearch.getInt("city_id", 10)
                stateId = sharedPrefDomSearch.getInt("region_id", 10)

                addOrRemoveSearchParams("city_id" to cityId.toString(), "state_id" to stateId.toString())

                val convertType: Type = object : TypeToken<SearchFormData?>() {}.type

                val oldSearchFormData =
                    gson.fromJson<SearchFormData>(data, convertType)

                viewModel.searchCharacteristics.postValue(oldSearchFormData)
            } catch (e : Exception) {
                logE("SearchFormFragment", "restoreDataFromHistory failure: $e")
            }
        }
    }

    private fun emitSearchFlow() {
        // Waits until the fragment is started before showing the indicator and emitting, so no
        // emission is lost while searchFlow's collector is suspended.
        lifecycleScope.launchWhenStarted {
            showSearchingProgress()
            searchFlow.emit(FlowState.REQUEST)
        }
    }

    private fun hideProgress(){
        binding.progressBinding.progressBar.isVisible = false
    }

    private fun hideSearchingProgress(){
        binding.searchingProgress.isVisible = false
    }

    private fun showProgress(){
        binding.progressBinding.progressBar.isVisible = true
    }

    private fun showSearchingProgress(){
        binding.searchingProgress.isVisible = true
    }
}
