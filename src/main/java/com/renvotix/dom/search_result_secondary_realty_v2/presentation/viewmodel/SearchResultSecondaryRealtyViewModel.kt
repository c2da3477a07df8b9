/*
 * Backs the secondary-realty search results screen: it starts repository and helper work in
 * coroutines and publishes the results through shared flows that the screen collects, while the
 * subscription methods report through callbacks instead. It uses two scopes: the library
 * viewModelScope and its own mViewModelScope, which runs on Main under a SupervisorJob. cancelJob
 * stops only the work started in mViewModelScope, and onCleared ends that scope for good.
 * Map-selection paging emits to allRealtyId. The notepad check marks the matching models and emits
 * them to itemsInNotepad.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvotix.common.dto.InformerTargetParamsModel
import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.common.dto.MapsModel
import com.renvotix.common.dto.SecondaryRealtyAllId
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.util.logD
import com.renvotix.common.util.logE
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.dom.search_result_secondary_realty_v2.model.AdvertsCountAndMaxRealtyIdResponse
import com.renvotix.dom.search_result_secondary_realty_v2.repository.SearchResultSecondaryRealtyRepository

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SearchResultSecondaryRealtyViewModel(
    internal val repository: SearchResultSecondaryRealtyRepository
) : ViewModel() {
    var informerTargetParamsModel: InformerTargetParamsModel? = null
    /**
     * Id list that loadSelectedAdvertsOnMap pages through; while it is null, that method emits
     * nothing.
     */
    var selectedAdvertsOnMap: List<Int>? = null

    /**
     * Under a SupervisorJob, a child that fails does not cancel its siblings or the scope itself.
     */
    private var job: CompletableJob = SupervisorJob()
    private val mViewModelScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + job)

    fun cancelJob() {
        // Cancels running getRealtyById loads and null-branch notepad checks but leaves the scope
        // usable for new launches; coroutines in viewModelScope keep running.
        job.cancelChildren()
    }

    override fun onCleared() {
        super.onCleared()
        // After cancel, nothing launched later in mViewModelScope will run.
        mViewModelScope.cancel()
    }

    /**
     * allRealtyId replays its last value, so an answer that comes before the screen collects is
     * kept; the other flows have no replay, so a value emitted while nothing collects is dropped.
     */
    val allRealtyId: SharedFlow<SecondaryRealtyAllId>
        get() = _allRealtyId
    internal val _allRealtyId = MutableSharedFlow<SecondaryRealtyAllId>(replay = 1)
    val itemsInNotepad: SharedFlow<List<SecondaryRealtyModel>>
        get() = _itemsInNotepad
    internal val _itemsInNotepad = MutableSharedFlow<List<SecondaryRealtyModel>>()
    val advertDuplicates: SharedFlow<SecondaryRealtyModel>
        get() = _advertDuplicates
    internal val _advertDuplicates = MutableSharedFlow<SecondaryRealtyModel>()
    val realtyData: SharedFlow<SecondaryRealtyModel>
        get() = _realtyData
    internal val _realtyData = MutableSharedFlow<SecondaryRealtyModel>()
    val maps: SharedFlow<MapsModel>
        get() = _maps
    private val _maps = MutableSharedFlow<MapsModel>()
    val isLoading: SharedFlow<Boolean>
        get() = _isLoading
    internal val _isLoading = MutableSharedFlow<Boolean>()
    val isLastPage: SharedFlow<Boolean>
        get() = _isLastPage
    internal val _isLastPage = MutableSharedFlow<Boolean>()

    fun getAllRealtyId(
        searchString: String,
        sortTypeId: Int,
        page: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            loadAllRealtyId(page, searchString, sortTypeId)
        }
    }

    fun getRealtyById(
        listId: List<Int>,
        langId: Int
    ) {
        mViewModelScope.launch {
            // The loader gets this coroutine's scope, so cancelJob also cancels the work it starts
            // there.
            RealtyByIdLoader(listId, this@SearchResultSecondaryRealtyViewModel, langId).run(this)
        }
    }

    fun getMaps(searchString: String, regionId: Int, cityId: Int, langId: Int) {
        viewModelScope.launch {
            try {
                // Awaiting right away only moves the request onto IO; the result is null when the
                // request fails, and a MapsModel holding that null is still emitted.
                val mapsGeolocation = async(Dispatchers.IO) {
                    getMapsGeolocation(regionId, cityId, langId)
                }.await()
                _maps.emit(
                    MapsModel(
                        mapsGeolocation = mapsGeolocation,
                        searchString = searchString
                    )
                )
            } catch (e: Exception) {
                // Any exception, including one thrown while emitting, is only logged, and no
                // MapsModel is emitted.
                logD("SearchResultSecondaryRe", "getMaps failure: $e")
            }
        }
    }

    fun loadSelectedAdvertsOnMap(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val list = selectedAdvertsOnMap ?: return@launch
                val fullSize = list.size
                // With more than 20 ids, a page holds up to 20 of them. For 45 ids, page 1 covers
                // indices 20..39, page 2 covers 40..44 (5 ids), and page 3 gives an empty list
                // rather than null, without emitting isLastPage. Exactly 20 ids or fewer take the
                // else branch.
                val newList: List<Int>?
                if (fullSize > 20) {
                    // pages of 20 ids; indices past the end are skipped
                    val start = page * 20
                    val end = start + 19
                    newList = (start..end).mapNotNull { list.getOrNull(it) }
                } else {
                    // For a short list, only page 0 gets the ids; any other page emits isLastPage
                    // true and then still emits a null list.
                    if (page != 0) {
                        _isLastPage.emit(true)
                        newList = null
                    } else {
                        newList = list
                    }
                }
                // fullSize is the size of the whole selection, not of this page.
                val data = SecondaryRealtyAllId(newList, fullSize)
                _allRealtyId.emit(data)
            } catch (e: java.lang.Exception) {
                logE("SearchResultSecondaryRe", "loadSelectedAdvertsOnMap exception ${e.message}")
            }
        }
    }

    internal suspend fun getMapsGeolocation(regionId: Int, cityId: Int, langId: Int): MapsGeolocation? {
        try {
            val query = "node/api/getGeolocationByStateId?" +
                    "lang_id=${langId}&state_id=${regionId}&city_id=${if (cityId == 0) regionId else cityId}"
            val response = repository.getMapsGeolocation(query)
            response.let {
                // The body is returned only for a successful response with a non-null body; an
                // error status, an empty body or an exception all end in null.
                if (it.isSuccessful) {
                    it.body()?.let { body ->
                        return body
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            logD("SearchResultSecondaryRe", "getMapsGeolocation exception ${e.message}")
        }
        return null
    }

    internal fun getAdvertsInNotepad(realtyIdsForCheck: List<Int>, callback: (List<Int>?) -> Unit) {
        // The caller's callback is wrapped in AdvertsInNotepadCallback and passed to the helper
        // with the "realty" type.
        NotepadApiHelper.checkAdvertsInNotepad(realtyIdsForCheck, "realty", AdvertsInNotepadCallback(callback))
    }

    internal fun checkAdvertsInNotepad(realtyIdsForCheck: List<Int>, realtyData: List<SecondaryRealtyModel>, advertsInNotepad: List<Int>?) {
        // A null id list hands the check to checkAdvertsInNotepadSafely in mViewModelScope, with a
        // mutable copy of the ids.
        if (advertsInNotepad == null) {
            mViewModelScope.launch {
                checkAdvertsInNotepadSafely(realtyIdsForCheck.toMutableList(), this@SearchResultSecondaryRealtyViewModel, realtyData)
            }
        } else {
            val result: MutableList<SecondaryRealtyModel> = mutableListOf()
            // For each notepad id, the first model with the same realtyId is marked and added, so
            // the result follows the order of advertsInNotepad. Ids with no matching model are
            // skipped, duplicate ids add the same model twice, and models not listed keep their
            // current flag.
            advertsInNotepad.forEach { realtyId ->
                realtyData.find { it.realtyId == realtyId }?.let {
                    it.inNotepad = true
                    result.add(it)
                }
            }
            viewModelScope.launch {
                _itemsInNotepad.emit(result)
            }
        }
    }

    internal fun getActualDuplicatesInfo(model: SecondaryRealtyModel) {
        viewModelScope.launch {
            loadActualDuplicatesInfo(model, this@SearchResultSecondaryRealtyViewModel)
        }
    }

    fun getAdvertsBySearchParamsForUpdatingSubscription(searchString: String,
                                                        successCallback: (AdvertsCountAndMaxRealtyIdResponse) -> Unit,
                                                        errorCallback: () -> Unit) {
        viewModelScope.launch {
            try {
                // successCallback runs only for a successful response with a body; an error
                // status, a missing body or any Throwable leads to errorCallback.
                val response = repository.getAdvertsCountAndMaxRealtyIdBySearchParams(searchString)
                if (response.isSuccessful) {
                    response.body()?.let {
                        successCallback(it)
                    } ?: errorCallback()
                } else errorCallback()
            } catch (e: Throwable) {
                errorCallback()
            }
        }
    }

    /**
     * Обновление ид. последнего объявления для подписки пользователя
     * @param subscribeId - ид. подписки
     * @param lastRealtyId - ид. последнего объявления
     * @param userId - ид. пользователя
     * @param webClientID - ид. веб-клиента
     */
    fun updateSubscribeLastRealtyId(subscribeId: String, lastRealtyId: Int, userId: Int, webClientID: String) {
        viewModelScope.launch {
            // This runs in viewModelScope, so cancelJob does not stop the update.
            UpdateSubscribeLastRealtyIdCoroutine(userId, webClientID, this@SearchResultSecondaryRealtyViewModel, subscribeId, lastRealtyId).run()
        }
    }
}
