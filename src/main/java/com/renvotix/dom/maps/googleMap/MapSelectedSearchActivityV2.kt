/*
 * Shows a paged list of secondary realty adverts in one of two modes, picked by the "type_flag"
 * extra. In "from_map" mode a JSON array of advert ids arrives in the intent and is fetched twenty
 * ids at a time through domGetById. In "from_advert_view" mode a seller-adverts query is built and
 * each page of ids comes from getAdvertsBySearchParams before being passed to domGetById. Both
 * paths end in getDomByIdCallback, which parses the models, appends them to the adapter, advances
 * the page, updates the subtitle and marks notepad state. The scroll listener starts the next load
 * near the end of the list, guarded by the loading flag and countAllAdvert.
 */
package com.renvotix.dom.maps.googleMap

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.CommonRealtyAdapter
import com.renvotix.common.adapters.v2.interfaces.CommonAdapterHandler
import com.renvotix.common.adapters.v2.interfaces.ViewedAdvertHandler
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dataProviders.ConnectionDetector
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.events.Event76
import com.renvotix.common.events.EventSender
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.common.util.showToast
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.ListingPageSecondaryRealtyActivity
import com.renvotix.resources.databinding.ActivityMapSelectedSearchV2Binding
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the adapter handler interfaces so CommonRealtyAdapter calls back here for viewed
 * checks, notepad toggles and item clicks.
 */
class MapSelectedSearchActivityV2 : AppCompatActivity(), CommonAdapterHandler, ViewedAdvertHandler {

    /**
     * Assigned by the injection call in onCreate, which runs before the adapter is created and can
     * query checkViewedExist.
     */
    lateinit var viewedDao: ViewedDao

    lateinit var binding: ActivityMapSelectedSearchV2Binding
    lateinit var adapter: CommonRealtyAdapter
    private lateinit var dataProvider: DomDataProvider
    private lateinit var connectionDetector: ConnectionDetector

    /**
     * In map mode, holds the advert ids not yet requested; getTwentyIdString removes them from the
     * front, so the list shrinks by up to 20 per load.
     */
    private val dataIntentArr = arrayListOf<String>()
    /**
     * Keeps the scroll listener from starting a second request while one is running; it is set
     * true before each request and cleared by showSearchResult, setIsLoading or an empty seller
     * page.
     */
    private var loading: Boolean = false
    /**
     * Total number of adverts expected: the id array length in map mode, or the first "count" from
     * the server in seller mode. Paging stops once the adapter holds this many items, and the
     * subtitle shows it.
     */
    var countAllAdvert: Int = 0
    private var totalItemCount: Int = 0
    private var visibleItemCount: Int = 0
    private var firstVisibleItem: Int = 0
    /**
     * Example: with 20 items loaded, 6 visible and first visible 9, 20 - 6 = 14 <= 9 + 5 = 14, so
     * the next load starts.
     */
    private val visibleThreshold = 5
    /**
     * Appended to the seller query; it starts at 0 and is incremented on every showSearchResult in
     * both modes.
     */
    private var page = 0

    private var fromMapFlag: Boolean = false
    private var fromAdvertViewFlag: Boolean = false
    /**
     * Makes the first result clear the adapter before new items are appended.
     */
    private var newSearch: Boolean = false
    private var inspected = false
    private var advertCategory: String = ""
    private var clientId: String = ""
    private var searchStrSellerAdverts = ""
    private var searchStr: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RiaApplication.getComponent().inject(this)
        binding = ActivityMapSelectedSearchV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        connectionDetector = ConnectionDetector(applicationContext)
        dataProvider = DomDataProvider(this, getSharedPreferences("dom_search", MODE_PRIVATE))
        binding.fabSubscribe.visibility = View.GONE

        adapter = CommonRealtyAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this@MapSelectedSearchActivityV2)
        binding.recyclerView.adapter = adapter

        // The check runs only when the scroll state changes, such as when a drag starts or the
        // list settles, not on every scrolled pixel.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                visibleItemCount = binding.recyclerView.childCount
                totalItemCount = adapter.itemCount
                firstVisibleItem =
                    (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Loads more only when nothing is in flight, something is already shown and fewer
                // items than countAllAdvert are loaded.
                if (!loading && totalItemCount > 0 && totalItemCount < countAllAdvert) {
                    if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                        // End has been reached
                        if (connectionDetector.isConnectingToInternet) {
                            // Set before the request so that further scroll-state changes do not
                            // send the same request twice.
                            loading = true
                            // Only one flag is true, because each is set from a different value of
                            // the same extra.
                            if (fromMapFlag) {
                                binding.searchMoreRow.visibility = View.VISIBLE
                                getNewDomItemsByID()
                            }
                            if (fromAdvertViewFlag) {
                                binding.searchMoreRow.visibility = View.VISIBLE
                                getNewDomItems()
                            }
                        }
                    }
                }
            }
        })

        // The id array is read only in map mode, and the seller extras only in advert-view mode.
        val advertArrId = intent.getStringExtra("all_advert_id")
        val packageString = intent.getStringExtra("type_flag")
        searchStr = intent.getStringExtra("search_str") ?: ""

        if (packageString == "from_map") {
            fromMapFlag = true
            try {
                // Each element is read as a string id. A JSONException from parsing is caught and
                // printed, leaving dataIntentArr empty.
                val jsonArray = JSONArray(advertArrId)
                if (jsonArray.length() != 0) {
                    if (adapter.currentList.isEmpty()) {
                        newSearch = true
                        // Example: 45 ids give countAllAdvert 45 and loads of 20, 20 and 5 ids.
                        countAllAdvert = jsonArray.length()

                        for (i in 0 until countAllAdvert) {
                            dataIntentArr.add(jsonArray.getString(i))
                        }

                        loading = true
                        if (fromMapFlag) {
                            // The skeleton covers the first load only; later loads show
                            // searchMoreRow instead.
                            binding.skeletonContainer.skeletonContainer.visibility = View.VISIBLE
                            getNewDomItemsByID()
                        }
                    } else {
                        binding.toolbar.subtitle =
                            "${adapter.itemCount} ${this.resources.getString(R.string.from)} ${countAllAdvert.getWithThousandSeparator()}"
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The analytics event is sent only when a connection is detected.
            if (connectionDetector.isConnectingToInternet) {
                EventSender.send(makeEventForMetki())
            }
        }
        if (packageString == "from_advert_view") {
            fromAdvertViewFlag = true
            clientId = intent.getStringExtra("client_id") ?: ""
            advertCategory = intent.getStringExtra("advert_category") ?: ""
            inspected = intent.getBooleanExtra("inspected", false)

            // When inspected is set, the query adds a category filter. limit=20 matches the
            // twenty-id batches of map mode.
            searchStrSellerAdverts = if (inspected)
                "inspected=1&user_id=$clientId&category=$advertCategory&characteristic[242]=239&limit=20"
            else
                "inspected=0&user_id=$clientId&characteristic[242]=239&limit=20"

            if (adapter.currentList.isEmpty()) {
                newSearch = true
                loading = true
                binding.skeletonContainer.skeletonContainer.visibility = View.VISIBLE
                getNewDomItems()
            }
        }

        setupActionBar()
    }

    /**
     * Delegates straight to viewedDao on the calling thread.
     */
    override fun checkViewedExist(advertId: Int, itemType: Int): Boolean {
        return viewedDao.checkViewedExist(advertId, itemType)
    }

    /**
     * All restyling is skipped below API 23 (M), which leaves the theme's colors. The status bar
     * is turned white with dark icons, and the toolbar gets a white background with dark text.
     */
    private fun setWhiteToolbarAndStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = true

            val toolbar = binding.toolbar
            val textColor = ContextCompat.getColor(this, R.color.color_dark_design_v2)

            toolbar.setBackgroundColor(Color.WHITE)
            toolbar.setTitleTextColor(textColor)
            toolbar.setSubtitleTextColor(textColor)
            // mutate() keeps the tint from spreading to other users of the same drawable.
            toolbar.navigationIcon?.mutate()?.colorFilter =
                PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Builds the Event76 analytics event from searchStr. The city id is taken from "city_id", else
     * "city_id[]", else "city_id[1]". State and city are skipped when empty or "0"; realty type,
     * operation type and category are copied whenever their keys are present.
     */
    private fun makeEventForMetki(): Event76 {


        val eventBuilder = Event76.Builder()
        // searchStr is appended as a query to a fixed base address and parsed by
        // DeviceParams.getQueryParams. The resulting map is then checked key by key.
        val stringBase = "http://realty.example/?$searchStr"
        val searchMap = DeviceParams.getQueryParams(stringBase)
        var cityId = ""
        if (searchMap.containsKey("city_id")) {
            cityId = searchMap["city_id"] ?: ""
        } else if (searchMap.containsKey("city_id[]")) {
            cityId = searchMap["city_id[]"] ?: ""
        } else if (searchMap.containsKey("city_id[1]")) {
            cityId = searchMap["city_id[1]"] ?: ""
        }
        // The !! follows a containsKey check on the same key.
        if (searchMap.containsKey("state_id") && searchMap["state_id"]!!.isNotEmpty() && searchMap["state_id"] != "0")
            eventBuilder.setStateId(searchMap["state_id"])
        if (cityId.isNotEmpty() && cityId != "0")
            eventBuilder.setCityId(cityId)
        if (searchMap.containsKey("realty_type"))
            eventBuilder.setRealtyTypeId(searchMap["realty_type"])
        if (searchMap.containsKey("operation_type"))
            eventBuilder.setRealtyOperationTypeId(searchMap["operation_type"])
        if (searchMap.containsKey("category"))
            eventBuilder.setRealtyCategoryId(searchMap["category"])


        return eventBuilder.build()
    }

    /**
     * Returns up to 20 ids and removes them from dataIntentArr, so no id is requested twice.
     * Example: with 5 left, all 5 are returned and the list becomes empty. When nothing is left,
     * it returns an empty list.
     */
    private fun getTwentyIdString(): ArrayList<String> {
        val returnArray = arrayListOf<String>()
        val elementCount: Int = dataIntentArr.size

        if (dataIntentArr.isNotEmpty()) {
            if (elementCount >= 20) {
                for (i in 0 until 20) {
                    returnArray.add(dataIntentArr.removeAt(0))
                }
            } else {
                for (i in 0 until elementCount) {
                    returnArray.add(dataIntentArr.removeAt(0))
                }
            }
        }
        return returnArray
    }

    /**
     * Called for the first map-mode load and from the scroll listener. With no ids left, it only
     * hides the progress views.
     */
    fun getNewDomItemsByID() {
        val twentyIdStringArray: ArrayList<String> = getTwentyIdString()
        if (!twentyIdStringArray.isNullOrEmpty()) {
            dataProvider.domGetById(twentyIdStringArray, getDomByIdCallback)
        } else {
            binding.skeletonContainer.skeletonContainer.visibility = View.GONE
            binding.searchMoreRow.visibility = View.GONE
        }
    }

    /**
     * Example: after two results, page is 2 and the query ends in "&page=2".
     */
    private fun getNewDomItems() {
        val tempSearchStr = "$searchStrSellerAdverts&page=${page}"
        dataProvider.getAdvertsBySearchParams(tempSearchStr, null, getAdvertsBySearchParamsCallback, null)
    }

    /**
     * Reads the "items" id array from a search response. "count" is taken only while
     * countAllAdvert is still 0, so later pages cannot change the total. Non-empty id lists go to
     * domGetById. An empty or missing list clears loading and hides the progress views, which ends
     * seller paging.
     */
    private val getAdvertsBySearchParamsCallback: DomDataProvider.GetAdvertsBySearchParamsCallback =
        DomDataProvider.GetAdvertsBySearchParamsCallback { searchResultObj ->
            try {
                val jsonArray = searchResultObj.optJSONArray("items")
                val searchIdStringArray = arrayListOf<String>()

                if (jsonArray != null) {
                    if (countAllAdvert == 0 && searchResultObj.has("count")) {
                        countAllAdvert = searchResultObj.getInt("count")
                    }
                    for (i in 0 until jsonArray.length()) {
                        searchIdStringArray.add(jsonArray.getString(i))
                    }
                    if (searchIdStringArray.size > 0) {
                        dataProvider.domGetById(searchIdStringArray, getDomByIdCallback)
                    }
                }
                if (searchIdStringArray.isEmpty()) {
                    loading = false
                    binding.skeletonContainer.skeletonContainer.visibility = View.GONE
                    binding.searchMoreRow.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        }

    /**
     * Shared by both modes, so map and seller loads are rendered the same way.
     */
    private val getDomByIdCallback: DomDataProvider.DomGetByIdCallback = object : DomDataProvider.DomGetByIdCallback {
        // Lets the data provider set the loading flag directly.
        override fun setIsLoading(isLoading: Boolean) {
            loading = isLoading
        }

        override fun showSearchResult(searchResultObj: MutableList<JSONObject>) {
            binding.skeletonContainer.skeletonContainer.visibility = View.GONE
            binding.searchMoreRow.visibility = View.GONE
            page += 1
            if (newSearch) {
                adapter.removeAllItems()
                newSearch = false
            }
            // A one-shot observer: on the first insert it unregisters itself and sets the subtitle
            // to "loaded from total". This reflects the count after submitList has applied the new
            // items.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    adapter.unregisterAdapterDataObserver(this)
                    binding.toolbar.subtitle =
                        "${adapter.itemCount} ${this@MapSelectedSearchActivityV2.resources.getString(R.string.from)} ${countAllAdvert.getWithThousandSeparator()}"
                }
            })
            // Each JSONObject is converted through Gson. Items that throw are dropped, so tempList
            // can be shorter than the response.
            val tempList = mutableListOf<SecondaryRealtyModel>()
            searchResultObj.forEach { item ->
                try {
                    val gson = SocketClient.gson
                    val model: SecondaryRealtyModel =
                        gson.fromJson(
                            item.toString(),
                            object :
                                TypeToken<SecondaryRealtyModel>() {}.type
                        )
                    tempList.add(model)
                } catch (_: Exception) { }
            }

            // The notepad lookup runs in lifecycleScope. Its callback flags inNotepad on the same
            // model objects that were just submitted and passes them to updateInNotepadData, which
            // can happen after the submitList below.
            lifecycleScope.launch {
                val ids = tempList.map { it.realtyId }
                NotepadApiHelper.checkAdvertsInNotepad(
                    ids,
                    "realty",
                    object : NotepadApiHelper.CheckAdvertsInNotepadCallback {
                        override fun inNotepad(realtyIds: List<Int>?) {
                            realtyIds?.forEach { id ->
                                tempList.find { it.realtyId == id }?.inNotepad = true
                            }
                            adapter.updateInNotepadData(tempList)
                        }
                    })

            }
            // The adapter's current list is copied into a new mutable list with the new items
            // appended. The combined list is then submitted instead of changing the existing list
            // in place.
            val currentList = adapter.currentList.toMutableList()
            currentList.addAll(tempList)
            adapter.submitList(currentList)
            loading = false
        }
    }

    /**
     * Passes the original search string and the advert's ids to the listing page.
     * FLAG_ACTIVITY_SINGLE_TOP reuses that activity if it is already on top.
     */
    private fun openAdvertView(
        advertId: Int,
        userId: Int,
        agencyId: Int,
        districtId: Int
    ) {
        val intentListingPage = Intent(
            this@MapSelectedSearchActivityV2,
            ListingPageSecondaryRealtyActivity::class.java
        )
        intentListingPage.putExtra("search_str", searchStr)
        intentListingPage.putExtra("advert_id", advertId)
        intentListingPage.putExtra("user_id_advert", userId)
        intentListingPage.putExtra("agency_id", agencyId)
        intentListingPage.putExtra("district_id", districtId)
        intentListingPage.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intentListingPage)
    }

    /**
     * The title depends on the mode. The white styling is applied after setSupportActionBar and
     * setDisplayHomeAsUpEnabled, so the navigation icon already exists to be tinted.
     */
    private fun setupActionBar() {
        if (fromMapFlag) {
            title = resources.getString(R.string.action_search)
        }
        if (fromAdvertViewFlag) {
            title = resources.getString(R.string.seller_adverts_activity_title)
        }

        setSupportActionBar(this.binding.toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setWhiteToolbarAndStatusBar()
    }

    /**
     * The toolbar's up arrow closes this screen; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle Toolbar item selection
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override val ownerLifecycle: Lifecycle
        get() = lifecycle

    /**
     * Tells the adapter which notepad position these items belong to.
     */
    override val notepadPosition: NotepadPosition
        get() = NotepadPosition.ALL_USER_ADVERTS

    /**
     * Newbuilding items are not handled on this screen.
     */
    override fun addRemoveNotepadNewbuild(
        model: NewbuildingSearchResultModel,
        callback: (Boolean) -> Unit
    ) {
        // nothing
    }

    override fun addRemoveNotepadNewbuildPlan(
        planId: Int,
        sectionId: Int,
        callback: (Boolean) -> Unit
    ) {
        // nothing
    }

    /**
     * Toggles notepad state by first asking whether the advert is saved, then removing it if so or
     * adding it otherwise. On success, the callback gets the new state (false after removal, true
     * after adding) and an analytics event is sent. Both happen only while the activity is at
     * least STARTED.
     */
    override fun addRemoveNotepadSecondaryRealty(
        realtyId: Int,
        callback: (Boolean) -> Unit
    ) {
        NotepadApiHelper.checkAdvertInNotepad(
            realtyId,
            "realty",
            object : NotepadApiHelper.CheckAdvertInNotepadCallback {

                override fun existsInNotepad(exists: Boolean) {
                    if (exists) {
                        NotepadApiHelper.removeFromNotepadSecondaryRealty(
                            realtyId,
                            object : NotepadApiHelper.AddRemoveNotepadCallback {
                                override fun onSuccess() {
                                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                        callback(false)
                                        EventSender.sendAnalytic("remove_notepad_all_user_adverts")
                                    }
                                }

                                override fun onFailure() {
                                    addRemoveNotepadFailure()
                                }
                            })
                    } else {
                        NotepadApiHelper.addToNotepadSecondaryRealty(
                            realtyId,
                            object : NotepadApiHelper.AddRemoveNotepadCallback {
                                override fun onSuccess() {
                                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                        callback(true)
                                        EventSender.sendAnalytic("add_notepad_all_user_adverts")
                                    }
                                }

                                override fun onFailure() {
                                    addRemoveNotepadFailure()
                                }
                            })
                    }
                }
            })
    }

    /**
     * Shows the error toast for both add and remove failures, but only while the activity is at
     * least STARTED.
     */
    private fun addRemoveNotepadFailure() {
        if (this@MapSelectedSearchActivityV2.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            this@MapSelectedSearchActivityV2.showToast(
                getString(R.string.advert_deletion_error)
            )
        }
    }

    /**
     * Recommendation analytics and map items are not used here.
     */
    override fun sendRecommendationAnalytic(
        model: RealtyBaseModel,
        position: Int,
        recommendationEventType: Int
    ) {
        // nothing
    }

    override fun openMapsItem() {
        // nothing
    }

    /**
     * Opens the advert only when NetworkMonitor reports a connection. A null or non-numeric
     * districtId becomes 0.
     */
    override fun openSecondaryRealtyItem(model: SecondaryRealtyModel, modelPosition: Int) {
        NetworkMonitor.isOnline(
            binding.root.context,
        ) {
            openAdvertView(
                model.realtyId, model.userId,
                model.agencyId,
                model.districtId?.toIntOrNull() ?: 0
            )
        }
    }
}
