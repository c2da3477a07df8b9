/*
 * Hosts the search filter form and turns a finished search into navigation and saved history.
 * onCreate reads the launch extras, injects the DAOs and the mediator, registers the refresh
 * receivers and puts the form fragment in place through the injected mediator; the fragment then
 * calls back through the SearchFormActivityMediator and SearchHistoryHandler methods. When called
 * back with a finished search, the activity either opens a result screen or hands the search back
 * to its caller, depending on the start_for_result, from_map and from_newbuild extras.
 * saveDataForHistory writes each search to two stores: the full history (at most ten rows, keyed
 * by an MD5 hash of the search string) and a short active history keyed by a hash of a readable
 * summary.
 */
package com.renvotix.dom.presentationlayer.activity.searchform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.eventBus.PublishEvent
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.search_form.SearchFormActivityMediator
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.common.interfaces.search_form.SearchHistoryHandler
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.common.util.logD
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.ActiveHistoryDao
import com.renvotix.core_api.database.HistoryDao
import com.renvotix.core_api.dto.ActiveHistoryData
import com.renvotix.core_api.dto.SearchHistoryData
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.SearchFormV2Mediator
import com.renvotix.dom.R
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.presentationlayer.activity.searchResultNewbuild.SearchResultNewbuildActivity
import com.renvotix.dom.presentationlayer.activity.searchform.di.SearchFormV3ActivityComponent
import com.renvotix.resources.databinding.ActivitySearchFormV3Binding
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Date
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SearchFormV3Activity : AppCompatActivity(), SearchHistoryHandler, SearchFormActivityMediator {

    /**
     * Injected in onCreate before super.onCreate, so it is ready before any fragment restored by
     * super can call back into the history methods.
     */
    @Inject
    lateinit var historyDao: HistoryDao

    @Inject
    lateinit var activeHistoryDao: ActiveHistoryDao

    @Inject
    lateinit var searchFormV2Mediator: SearchFormV2Mediator

    /**
     * Set from the start_for_result extra and read by init(), so getExtrasFromBundle must run
     * first in onCreate.
     */
    private var searchActivityForResult: Boolean = false

    private var fromMap: Boolean = false

    private var fromNewbuild: Boolean = false

    private lateinit var dataProvider: DomDataProvider

    /**
     * Registered in initReceiver for com.renvotix.dom.ACTION_REFRESH and unregistered in
     * onDestroy; any such broadcast rebuilds the activity.
     */
    private val refreshReceiverApp = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            recreate()
        }
    }

    private lateinit var binding: ActivitySearchFormV3Binding
    private lateinit var searchHistoryResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Null when the fragment from the mediator does not implement SearchFormFragmentMediator;
     * every use goes through ?. so such calls are skipped.
     */
    private var searchFormFragmentMediator: SearchFormFragmentMediator? = null

    /**
     * Created only when the activity was not started for a result. It listens for the broadcast
     * that a for-result instance sends from onDestroy, so a form already on screen rebuilds itself
     * afterwards.
     */
    private var refreshReceiver: BroadcastReceiver? = null

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the locale from LocaleProvider, so resources and getString
        // calls in this activity use that locale.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, and the later steps depend on order: the
        // extras are read before init() decides whether to create refreshReceiver, and
        // initReceiver registers what init() created. dataProvider is assigned before
        // replaceFragment adds the fragment.
        SearchFormV3ActivityComponent.create((application as AppWithFacade).facade).inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_form_v3)
        getExtrasFromBundle()
        setupActionBar()
        initResultLaunchers()
        init()
        initReceiver()
        dataProvider = DomDataProvider(this, getSharedPreferences("com.renvotix.dom_preferences", 0))
        replaceFragment()

        EventSender.sendAnalytic("activity_search_form")
    }

    override fun onDestroy() {
        // A for-result instance tells a non-for-result form, if one is registered, to recreate, so
        // it shows the state this instance saved.
        if (searchActivityForResult) {
            sendBroadcast(Intent("ACTION_REFRESH_SEARCH_FORM_ACTIVITY"))
        }

        // refreshReceiverApp is always registered in initReceiver, so unregistering it without a
        // check matches that.
        unregisterReceiver(refreshReceiverApp)
        refreshReceiver?.let {
            unregisterReceiver(it)
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.dom_search_form_v2, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow only finishes the activity. No result is set here.
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_new_search -> {
                showClearSearchDialog()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun openSubscriptions() {
        DeviceParams.openSubscriptions(this)
    }

    /**
     * Three outcomes. Started for a result from the newbuild screen: merges the bundle into the
     * launch intent and returns RESULT_OK. Started for a result from elsewhere: sets the custom
     * code -2, opens the newbuild results and stays open. Started normally: only opens the
     * newbuild results.
     */
    override fun startWithNewBuildFragment(bundle: Bundle) {
        if (searchActivityForResult) {
            if (fromNewbuild) {
                val intent = intent
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                setResult(-2, intent)
                startSearchResultNewbuild(bundle)
            }
        } else {
            startSearchResultNewbuild(bundle)
        }
    }

    /**
     * The results screen gets the search string, the operation type and historyHash, an MD5 hash
     * from generateHistoryHash that matches the key saveDataForHistory uses for the same string.
     * For a newbuild caller, the newbuild fragment is told to close and the secondary results open
     * on top. Any other for-result caller receives the intent as its result instead. The
     * target=map extra is added only in for-result mode.
     */
    override fun startSearchResultSecondaryRealty(searchString: String, operationTypeName: String) {
        val intent = getSearchResultSecondaryRealtyIntent(packageManager)
        intent.putExtra("search_str", searchString)
        intent.putExtra("operation_type_name", operationTypeName)
        intent.putExtra("historyHash", generateHistoryHash(searchString))
        if (searchActivityForResult) {
            if (fromMap) {
                intent.putExtra("target", "map")
            }
            if (fromNewbuild) {
                sendBroadcast(Intent("com.renvotix.dom.ACTION_FINISH_NEWBUILD_FRAGMENT"))
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            } else {
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    override fun getDistrictById(cityId: Int, areaId: Int, callback: (String) -> Unit) {
        // A null response from the data provider gives an empty district name, so the callback
        // always receives a non-null string.
        dataProvider.getDistrictById(cityId, areaId) { response ->
            callback(response?.name.orEmpty())
        }
    }

    private fun replaceFragment() {
        // Also called again by clearSearch, which swaps in a new fragment and points
        // searchFormFragmentMediator at it.
        val fragment =
            searchFormV2Mediator.startSearchFormFragment(R.id.fragment_container, supportFragmentManager)
        searchFormFragmentMediator = fragment as? SearchFormFragmentMediator
    }

    /**
     * Gives the lowercase hex of the MD5 of the string's bytes. BigInteger(1, digest) reads the
     * digest as a positive number and toString(16) drops leading zeros, so the result can be
     * shorter than 32 characters. It is the same for the same input. On any exception it returns
     * an empty string.
     */
    private fun generateHistoryHash(searchStringWithParameters: String): String {
        var result = ""
        try {
            val md5Hash = MessageDigest.getInstance("md5")
            md5Hash.update(searchStringWithParameters.toByteArray())
            val digest = md5Hash.digest()
            val hexString = BigInteger(1, digest).toString(16)

            result = hexString
        } catch (e: Exception) {
            logD(TAG, "generateHistoryHash: exception $e")
        }
        return result
    }

    /**
     * Reads the current filters from searchPreferences and builds three things: a labelled string
     * (e.g. "<label>: Sale;<label>: R; <label>: C; "), JSON for the query and its characteristics,
     * and a short summary for the active history. Example: rooms 2–3, price 100–200 in currency S,
     * city C and no other filters give "2 - 3 к · 100 - 200 S · C".
     */
    override fun saveDataForHistory(
        searchString: String,
        searchFormDataJsonString: String,
        searchPreferences: SharedPreferences,
        characteristicObj: JSONObject,
        realtyPriceData: JSONObject
    ) {
        val jsonObj = JSONObject()
        val jsonObjLocation = JSONObject()
        val descriptionObj = JSONObject()
        val historyJsonObj = JSONObject()
        var searchStringResult = ""
        var regionResult = ""
        var cityResult = ""

        val operationTypeName =
            searchPreferences.getString(
                OPERATION_TYPE_NAME,
                getString(R.string.default_dom_oper_type)
            )
        searchStringResult = "${getString(R.string.operation_type_label)}: $operationTypeName;"
        jsonObj.put(OPERATION_TYPE_NAME, operationTypeName)
        descriptionObj.put(OPERATION_TYPE_NAME, operationTypeName)
        // Holds only the operation type name, despite its name. It becomes the prefix of the
        // active history hash and is stored with that row.
        val operationTypeAndRealtyType = operationTypeName.toString()
        jsonObj.put(
            CATEGORY_NAME,
            searchPreferences.getString(CATEGORY_NAME, getString(R.string.default_dom_category))
        )
        val region = searchPreferences.getString(REGION_NAME, getString(R.string.default_region_name))
        if (region != null) {
            searchStringResult += "${getString(R.string.dom_region_label)}: $region; "
            jsonObjLocation.put(REGION_NAME, region)
            jsonObj.put(REGION_NAME, region)
            regionResult = region
        }
        val city = searchPreferences.getString(CITY_NAME, getString(R.string.default_city_name))
        if (city != null) {
            searchStringResult += "${getString(R.string.dom_city_label)}: $city; "
            jsonObjLocation.put(CITY_NAME, city)
            jsonObj.put(CITY_NAME, city)
            cityResult = city
        }

        // The room part comes first. Each later part adds " · " only when something is already
        // there, so an empty room part leaves no leading separator.
        var searchStringAdditionalResult = generateRoomsCountForLast3Search(searchPreferences)

        val price = generatePriceForLast3Search(realtyPriceData)
        if (price.isNotBlank()) {
            searchStringAdditionalResult += "${if (searchStringAdditionalResult.isEmpty()) "" else " · "}$price"
        }

        // City is shown when known, otherwise the region
        searchStringAdditionalResult +=
            "${if (searchStringAdditionalResult.isEmpty()) "" else " · "}${cityResult.ifEmpty { regionResult }}"

        jsonObjLocation.put(CITY_ID, searchPreferences.getInt(CITY_ID, DEFAULT_CITY_ID))
        // Districts are appended with " · " even though the summary may be empty. Normally the
        // city or region is already there, because those reads have non-null defaults.
        val districtsList: String? = searchPreferences.getString(DISTRICT_NAMES_API_V2, "")
        if (!TextUtils.isEmpty(districtsList)) {
            searchStringResult += "${getString(R.string.dom_district_label)}: $districtsList; "
            jsonObjLocation.put(DISTRICT_NAMES_API_V2, districtsList)
            jsonObj.put(DISTRICT_NAMES_API_V2, districtsList)
            searchStringAdditionalResult += " · $districtsList"
        }

        val searchStringAdditionalParams = generateAdditionalParamsLast3Search(searchPreferences)
        searchStringAdditionalResult += searchStringAdditionalParams

        // A failure while nesting the JSON objects is only logged. The row is still saved, and
        // historyCharacteristics may then be missing some keys.
        try {
            descriptionObj.put(ADDITIONAL_CHARACTERISTIC_LEVEL, characteristicObj)
            historyJsonObj.put(REALTY_TYPE_DESCRIPTION, descriptionObj)
            historyJsonObj.put(REALTY_LOCATION, jsonObjLocation)
            historyJsonObj.put(REALTY_PRICE, realtyPriceData)
        } catch (e: Exception) {
            logD(TAG, "saveDataForHistory: failure $e")
        }
        val historyHash = generateHistoryHash(searchString)
        val checkExist = historyDao.checkExist(historyHash)
        // checkExist returns 0 for an unseen hash. A new search takes a new row, and when ten or
        // more rows already exist the last one is deleted first to keep the cap. A repeated search
        // only gets its date refreshed and its counter increased.
        if (checkExist == 0L) {
            /* если в истории что-то есть и оно больше или равно десяти, то удаляем последний элемент */
            if (historyDao.getHistoryCount() >= HISTORY_STORAGE_SIZE) {
                historyDao.deleteLastHistory(historyDao.getLastHistory()!!)
            }

            val searchObject = jsonObj.toString()
            val historyCharacteristics = historyJsonObj.toString()
            // The whole preference map is serialized with Gson, so the row keeps every filter key,
            // including ones not shown in the summary.
            val preferences =
                Gson().toJson(searchPreferences.all)
            val currentTimeMillis = System.currentTimeMillis()
            val data = SearchHistoryData(
                0,
                searchStringResult,
                searchStringResult,
                searchObject,
                searchFormDataJsonString,
                historyHash,
                preferences,
                historyCharacteristics,
                searchString,
                currentTimeMillis,
                1
            )
            historyDao.addToHistory(data)
        } else {
            historyDao.updateDate(historyHash, System.currentTimeMillis())
            historyDao.updateHistorySearchCounter(historyHash)
        }
        // The active history hash is built from the operation type plus the readable summary, not
        // from the full search string. Two searches that differ only in filters missing from the
        // summary share one active history entry.
        val historyHashActive = generateHistoryHash("$operationTypeAndRealtyType$searchStringAdditionalResult")

        saveLast3SearchHistory(searchString, historyHashActive, searchStringAdditionalResult, operationTypeAndRealtyType)
    }

    private fun saveLast3SearchHistory(searchString: String, historyHashActive: String, searchStringAdditionalResult: String, operationTypeAndRealtyType: String) {
        // An existing entry only gets a new timestamp. Either way, the refresh_last_3_searches
        // event is posted afterwards on the default EventBus.
        if (activeHistoryDao.isExist(historyHashActive)) {
            activeHistoryDao.updateDate(Date().time, historyHashActive)
        } else {
            activeHistoryDao.insertOrReplaceHistoryData(
                ActiveHistoryData(
                    0,
                    searchString,
                    historyHashActive,
                    Date().time,
                    HISTORY_SEARCH_TYPE,
                    searchStringAdditionalResult,
                    operationTypeAndRealtyType
                )
            )
        }
        EventBus.getDefault().post(
            PublishEvent.builder().setMessageType("refresh_last_3_searches").build()
        )
    }

    private fun setupActionBar() {
        binding.toolbarNewDesign.setVisibility(View.VISIBLE)
        binding.toolbar.setVisibility(View.GONE)
        setSupportActionBar(binding.toolbarNewDesign)
        supportActionBar?.let { abar ->
            abar.title = getString(R.string.msg_search_result_secondary_filters)
            abar.setDisplayHomeAsUpEnabled(true)
        }

        // The status bar is made white with dark icons only from API 23, where light status bar
        // icons are available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.also {
                val wic = WindowInsetsControllerCompat(it, binding.root)
                it.statusBarColor = Color.WHITE
                wic.isAppearanceLightStatusBars = true
            }
        }
    }

    private fun initResultLaunchers() {
        // Must be registered during onCreate, before the activity is started. A RESULT_OK result
        // that has data goes to the current fragment through restoreDataFromHistory. Other results
        // are ignored.
        searchHistoryResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    it.data?.let { data ->
                        searchFormFragmentMediator?.restoreDataFromHistory(data)
                    }
                }
            }
    }

    private fun init() {
        // Only a form that was not started for a result listens for
        // ACTION_REFRESH_SEARCH_FORM_ACTIVITY. A for-result instance is the one that sends it.
        if (!searchActivityForResult) {
            refreshReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    recreate()
                }
            }
        }
    }

    private fun initReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction("com.renvotix.dom.ACTION_REFRESH")
        }
        // Both receivers are registered as not exported.
        ContextCompat.registerReceiver(this, refreshReceiverApp, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        refreshReceiver?.let {
            ContextCompat.registerReceiver(
                this,
                it,
                IntentFilter().apply {
                    addAction("ACTION_REFRESH_SEARCH_FORM_ACTIVITY")
                },
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun showClearSearchDialog() {
        // clearSearch runs only when the dialog's confirm callback fires.
        ClearFiltersDialog(getString(R.string.search_cleaning_question)) {
            clearSearch()
        }.show(supportFragmentManager, "")
    }

    private fun clearSearch() {
        // The clearing block is passed to NetworkMonitor.isOnline as a callback. It clears the
        // current fragment's state, then replaces the fragment so a new form is created.
        NetworkMonitor.isOnline(this) {
            searchFormFragmentMediator?.clearSearch()
            replaceFragment()
        }
    }

    /**
     * Builds the sleeping places, area and parking parts, in that order. Each part starts with " ·
     * ", so the result joins straight onto the summary, or is empty when none of them is set.
     */
    private fun generateAdditionalParamsLast3Search(searchPreferences: SharedPreferences): String {
        val additionalParams = StringBuilder()
        generateSleepPlaceCount(searchPreferences, additionalParams)
        generateTotalArea(searchPreferences, additionalParams)
        generateCarParkingSpace(searchPreferences, additionalParams)
        return additionalParams.toString()
    }

    private fun generateCarParkingSpace(
        searchPreferences: SharedPreferences,
        additionalParams: StringBuilder
    ) {
        // Missing keys fall back to "0" and mean no bound. A stored value must be an integer
        // string for parseInt.
        val carPlaceCountFrom = Integer.parseInt(
            searchPreferences.getString("211_f_", "0") ?: "0"
        )
        val carPlaceCountTo = Integer.parseInt(
            searchPreferences.getString("211_t_", "0") ?: "0"
        )
        setPlaceCount(carPlaceCountFrom, carPlaceCountTo, additionalParams)
    }

    private fun generateTotalArea(
        searchPreferences: SharedPreferences,
        additionalParams: StringBuilder
    ) {
        val sleepAreaFrom = Integer.parseInt(
            searchPreferences.getString("214_f_", "0") ?: "0"
        )
        val sleepAreaTo = Integer.parseInt(
            searchPreferences.getString("214_t_", "0") ?: "0"
        )
        // As in setPlaceCount, equal bounds still show a range, e.g. 40 and 40 give " · 40 - 40
        // м²".
        if (sleepAreaFrom > 0 && sleepAreaTo > 0) {
            additionalParams.apply {
                append(" · ")
                append(sleepAreaFrom)
                append(" - ")
                append(sleepAreaTo)
                append(" м²")
            }
        } else if (sleepAreaFrom > 0) {
            additionalParams.apply {
                append(" · ")
                append(getString(R.string.from_hint))
                append(" ")
                append(sleepAreaFrom)
                append(" м²")
            }
        } else if (sleepAreaTo > 0) {
            additionalParams.apply {
                append(" · ")
                append("до ")
                append(sleepAreaTo)
                append(" м²")
            }
        }
    }

    private fun generateSleepPlaceCount(
        searchPreferences: SharedPreferences,
        additionalParams: StringBuilder
    ) {
        val placeCountFrom = Integer.parseInt(
            searchPreferences.getString("212_f_", "0") ?: "0"
        )
        val placeCountTo = Integer.parseInt(
            searchPreferences.getString("212_t_", "0") ?: "0"
        )
        setPlaceCount(placeCountFrom, placeCountTo, additionalParams)
    }

    /**
     * Each if covers one combination of bounds, so at most one of them appends. A negative bound
     * matches none of them, and nothing is added.
     */
    private fun setPlaceCount(placeCountFrom: Int, placeCountTo: Int, additionalParams: StringBuilder) {
        // Equal non-zero bounds still show a range. The plural form follows the upper bound: 2 and 4
        // give " · 2 - 4 " plus the plural for 4.
        if (placeCountFrom > 0 && placeCountTo > 0) {
            additionalParams.apply {
                append(" · ")
                append(placeCountFrom)
                append(" - ")
                append(placeCountTo)
                append(" ")
                append(resources.getQuantityString(R.plurals.sleeps_plurals_2, placeCountTo))
            }
        }
        // With only a lower bound, the plural form follows the lower bound, e.g. 3 gives " ·
        // <from_hint> 3 " plus the plural for 3.
        if (placeCountFrom > 0 && placeCountTo == 0) {
            additionalParams.apply {
                append(" · ")
                append(getString(R.string.from_hint))
                append(" ")
                append(placeCountFrom)
                append(" ")
                append(resources.getQuantityString(R.plurals.sleeps_plurals_2, placeCountFrom))
            }
        }
        if (placeCountFrom == 0 && placeCountTo > 0) {
            additionalParams.apply {
                append(" · ")
                append("до ")
                append(placeCountTo)
                append(" ")
                append(resources.getQuantityString(R.plurals.sleeps_plurals_2, placeCountTo))
            }
        }
    }

    /**
     * Room counts are kept as strings and shown only when both bounds are set. Equal values give
     * "2 к", different ones "1 - 3 к". A single bound gives an empty string.
     */
    private fun generateRoomsCountForLast3Search(searchPreferences: SharedPreferences): String {
        val countRoomsCntFrom =
            searchPreferences.getString("209_f_", "")
                .orEmpty()
        val countRoomsCntTo =
            searchPreferences.getString("209_t_", "")
                .orEmpty()
        return if (countRoomsCntFrom.isNotEmpty() && countRoomsCntTo.isNotEmpty()) {
            StringBuilder().apply {
                if (countRoomsCntFrom == countRoomsCntTo) {
                    append(countRoomsCntFrom)
                    append(" к")
                } else {
                    append(countRoomsCntFrom)
                    append(" - ")
                    append(countRoomsCntTo)
                    append(" к")
                }
            }.toString()
        } else {
            ""
        }
    }

    /**
     * optString returns an empty string for missing keys, so an absent price bound is treated as
     * unset. Both bounds give "100 - 200 S", and only a lower bound gives "<from_hint> 100 S".
     * With no bound, the result is empty and nothing is appended.
     */
    private fun generatePriceForLast3Search(realtyPriceData: JSONObject): String {
        val price =
            StringBuilder().apply {
                val priceFrom = realtyPriceData.optString("price_from")
                val priceTo = realtyPriceData.optString("price_to")
                val currencySign = realtyPriceData.optString("currency_sign")
                if (priceFrom.isNotEmpty() && priceTo.isNotEmpty()) {
                    append(priceFrom)
                    append(" - ")
                    append(priceTo)
                    append(" ")
                    append(currencySign)
                } else if (priceFrom.isNotEmpty()) {
                    append(getString(R.string.from_hint))
                    append(" ")
                    append(priceFrom)
                    append(" ")
                    append(currencySign)
                } else if (priceTo.isNotEmpty()) {
                    append("до ")
                    append(priceTo)
                    append(" ")
                    append(currencySign)
                }
            }.toString()
        return price
    }

    private fun getExtrasFromBundle() {
        // Missing extras leave all three flags false, so the form behaves as a plain, non-result
        // launch.
        intent?.let { intent ->
            intent.extras?.let {
                searchActivityForResult =
                    it.getBoolean("start_for_result")
                fromMap = it.getBoolean("from_map")
                fromNewbuild = it.getBoolean("from_newbuild")
            }
        }
    }

    private fun startSearchResultNewbuild(bundle: Bundle) {
        // Opens the newbuild results as a new activity with the given bundle. The form stays on
        // the back stack.
        val intent = Intent(
            this,
            SearchResultNewbuildActivity::class.java
        ).also { intent ->
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    companion object {
        private const val TAG = "SearchFormV3Activity"
        private const val OPERATION_TYPE_NAME = "operation_type_name"
        private const val CATEGORY_NAME = "category_name"
        private const val REGION_NAME = "region_name"
        private const val CITY_NAME = "city_name"
        private const val CITY_ID = "city_id"
        /**
         * Used when no city_id is stored, so every saved location has a city id.
         */
        private const val DEFAULT_CITY_ID = 10
        private const val DISTRICT_NAMES_API_V2 = "district_names"
        private const val ADDITIONAL_CHARACTERISTIC_LEVEL = "additional_characteristic"
        private const val REALTY_TYPE_DESCRIPTION = "realty_type_description"
        private const val REALTY_LOCATION = "realty_location"
        private const val REALTY_PRICE = "realty_price"
        /**
         * Cap on the full history table. At this count or more, the oldest row is deleted before a
         * new one is inserted.
         */
        private const val HISTORY_STORAGE_SIZE = 10
        /**
         * Stored as the type of every active history row written from here.
         */
        private const val HISTORY_SEARCH_TYPE = "1"
    }
}
