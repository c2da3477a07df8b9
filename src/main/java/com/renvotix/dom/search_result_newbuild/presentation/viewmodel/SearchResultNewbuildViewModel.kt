/*
 * Loads newbuild search results through Apollo GraphQL, converts each response into the app's data
 * objects through a JSON round trip with Gson, and publishes them, the loading flag and the
 * last-page flag through LiveData. Results come either from a caller-built query or from the ids
 * held in selectedAdvertsOnMap, which must be set before loadSelectedAdvertsOnMap runs. Both loads
 * run on a private supervisor scope, so cancelJob stops them without affecting the map geolocation
 * request, which runs on the framework's viewModelScope. After each non-empty page, the notepad is
 * asked which of the shown newbuilds it holds, and those are posted to itemsInNotepad.
 */
package com.renvotix.dom.search_result_newbuild.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.coroutines.toFlow
import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.common.dto.MapsModel
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.network.response.NewbuildsBySearchParamsData
import com.renvotix.common.dto.network.response.NewbuildsBySearchParamsResponse
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.logD
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetNewbuildsForSearchResultQuery
import com.renvotix.dom.search_result_newbuild.repository.SearchResultNewbuildRepository

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

class SearchResultNewbuildViewModel(
    private val repository: SearchResultNewbuildRepository,
    private val apolloClient: ApolloClient
) : ViewModel() {

    /**
     * Ids picked on the map; while null, loadSelectedAdvertsOnMap only clears the loading flag and
     * returns.
     */
    var selectedAdvertsOnMap: List<Int>? = null

    /**
     * A supervisor job, so a failed load does not cancel the others, and cancelChildren leaves the
     * scope usable for later launches.
     */
    private var job: CompletableJob = SupervisorJob()
    private val mViewModelScope = CoroutineScope(Dispatchers.Main + job)

    private val _newbuildData = MutableLiveData<NewbuildsBySearchParamsData>()
    internal val newbuildData: LiveData<NewbuildsBySearchParamsData>
        get() = _newbuildData

    private val _itemsInNotepad = MutableLiveData<List<NewbuildingSearchResultModel>>()
    val itemsInNotepad: LiveData<List<NewbuildingSearchResultModel>>
        get() = _itemsInNotepad

    private val _maps = MutableLiveData<MapsModel>()
    val maps: LiveData<MapsModel>
        get() = _maps

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _isLastPage = MutableLiveData<Boolean>()
    val isLastPage: LiveData<Boolean>
        get() = _isLastPage

    /**
     * The custom scope is not tied to the ViewModel, so it has to be cancelled here; after this it
     * accepts no new work.
     */
    override fun onCleared() {
        super.onCleared()
        mViewModelScope.cancel()
    }

    /**
     * Cancels only the running loads; the job itself stays active, so getNewbuildData and
     * loadSelectedAdvertsOnMap can still be called.
     */
    fun cancelJob() {
        job.cancelChildren()
    }

    fun getNewbuildData(searchResultQuery: GetNewbuildsForSearchResultQuery) {
        mViewModelScope.launch(Dispatchers.IO) {
            try {
                // retryWhen numbers attempts from 0, so an exception is retried up to 20 times,
                // 300 ms apart, before it reaches the catch below.
                apolloClient.query(searchResultQuery)
                    .toFlow()
                    .retryWhen { cause, attempt ->
                        if (cause is Exception && attempt < 20) {
                            delay(300)
                            true
                        } else {
                            false
                        }
                    }
                    .collect { response ->
                        response.data?.run {
                            // Apollo's data is serialized to JSON and parsed again with Gson,
                            // which yields the shared NewbuildsBySearchParamsData type.
                            val data = this.toJson()
                            val realtyData = SocketClient.gson.fromJson(
                                data,
                                NewbuildsBySearchParamsResponse::class.java
                            ).data

                            // A null or empty list is taken as the end of paging, and the
                            // previously posted data is left unchanged.
                            if (realtyData.newbuilds.isNullOrEmpty()) {
                                _isLastPage.postValue(true)
                            } else {
                                _newbuildData.postValue(realtyData)
                                checkAdvertsInNotepad(realtyData)
                            }
                        }
                        // Runs for every emission, including one whose data is null, so the
                        // loading indicator is always cleared.
                        _isLoading.postValue(false)
                    }
            } catch (e: Exception) {
                _isLoading.postValue(false)
                logD(TAG, "getNewbuildData exception " + e.message)
            }
        }
    }

    fun getMaps(searchString: String, regionId: Int, cityId: Int, langId: Int) {
        // Runs on viewModelScope rather than mViewModelScope, so cancelJob does not cancel it.
        viewModelScope.launch {
            try {
                // Awaiting right after async just moves the call onto IO; a failed request gives
                // null here, so a MapsModel with no geolocation can still be posted.
                val mapsGeolocation = async(Dispatchers.IO) {
                    getMapsGeolocation(regionId, cityId, langId)
                }.await()
                _maps.postValue(MapsModel(mapsGeolocation = mapsGeolocation, searchString = searchString))
            } catch (e: Exception) {
                logD(TAG, "getMaps failure: $e")
            }
        }
    }

    fun loadSelectedAdvertsOnMap(page: Int) {
        mViewModelScope.launch(Dispatchers.IO) {
            try {
                var selectedIds: List<Int>? = selectedAdvertsOnMap ?: run {
                    _isLoading.postValue(false)
                    return@launch
                }
                // Taken before paging, so it stays the total number of selected ids.
                val count = selectedIds!!.size

                if (count > 20) {
                    // Pages are 1-based with 20 ids each: for page 3, the indexes run from 40 to
                    // 59, and getOrNull skips any index past the end. A page of 0 or less gives
                    // negative indexes and therefore an empty list.
                    val startPageId = (page - 1) * 20
                    val endPageId = startPageId + 19

                    val pageIds = ArrayList<Int>()
                    for (i in startPageId..endPageId) {
                        selectedIds!!.getOrNull(i)?.let { pageIds.add(it) }
                    }
                    selectedIds = pageIds
                } else {
                    // With 20 ids or fewer, everything fits on page 1, and any other page is
                    // treated as empty.
                    if (page != 1)
                        selectedIds = null
                }

                // Covers both a page past the end and the cleared small selection, so no request
                // is made.
                if (selectedIds.isNullOrEmpty()) {
                    _isLastPage.postValue(true)
                    _isLoading.postValue(false)
                    return@launch
                }

                // Asks only for the ids of this page, at most 20, in the current app language.
                apolloClient.query(
                    GetNewbuildsForSearchResultQuery.builder()
                        .ids(selectedIds)
                        .limit(20)
                        .langId(LocaleProvider.getLangId())
                        .estateType(0)
                        .build()
                )
                    .toFlow()
                    .retryWhen { cause, attempt ->
                        if (cause is Exception && attempt < 20) {
                            delay(300)
                            true
                        } else {
                            false
                        }
                    }
                    .collect { response ->
                        response.data?.run {
                            val data = this.toJson()
                            val realtyData =
                                SocketClient.gson.fromJson(data, NewbuildsBySearchParamsResponse::class.java).data

                            if (realtyData.newbuilds.isNullOrEmpty()) {
                                _isLastPage.postValue(true)
                            } else {
                                // The count field carries the total number of selected ids, not the
                                // number of newbuilds on this page.
                                _newbuildData.postValue(realtyData.copy(newbuildsCount = count))
                                checkAdvertsInNotepad(realtyData)
                            }
                        }
                        _isLoading.postValue(false)
                    }
            } catch (e: Exception) {
                _isLoading.postValue(false)
                logE(TAG, "loadSelectedAdvertsOnMap exception " + e.message)
            }
        }
    }

    private suspend fun getMapsGeolocation(regionId: Int, cityId: Int, langId: Int): MapsGeolocation? {
        return try {
            val mapsGeoLocationUrl =
                "node/api/getGeolocationByStateId?lang_id=$langId&state_id=$regionId&city_id=${if (cityId == 0) regionId else cityId}"
            val response = repository.getMapsGeolocation(mapsGeoLocationUrl)
            // A non-successful response and a thrown exception both end as null.
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            logD(TAG, "getMapsGeolocation exception ${e.message}")
            null
        }
    }

    /**
     * Sends the ids of the listed newbuilds to the notepad helper and keeps those it reports back.
     * Each reported id has the form of the newbuild id followed by "_newbuild", and a match sets
     * inNotepad on the same object that was already posted in newbuildData. An empty list is
     * posted when nothing matches.
     */
    private fun checkAdvertsInNotepad(newbuildData: NewbuildsBySearchParamsData) {
        val newbuilds = newbuildData.newbuilds
        if (newbuilds != null) {
            val newbuildIds = ArrayList<Int>(newbuilds.size)
            for (newbuild in newbuilds) {
                newbuildIds.add(newbuild.newbuildId)
            }
            NotepadApiHelper.checkNewbuildsInNotepad(newbuildIds, object : NotepadApiHelper.CheckNewbuildsInNotepadCallback {
                override fun inNotepad(realtyIds: List<String>) {
                    val newBuildInNotepad = mutableListOf<NewbuildingSearchResultModel>()
                    realtyIds?.forEach { id ->
                        newbuilds.firstOrNull { "${it.newbuildId}_newbuild" == id }?.run {
                            inNotepad = true
                            newBuildInNotepad.add(this)
                        }
                    }
                    _itemsInNotepad.postValue(newBuildInNotepad)
                }
            })
        }
    }

    companion object {
        /**
         * Exactly 23 characters long, the traditional limit for an Android log tag.
         */
        private const val TAG = "SearchResultNewbuildVie"
    }

}
