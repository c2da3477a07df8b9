/*
 * Exposes the saved-items (notepad) screen state: a paged list of realty items, an item counter,
 * recommendations and map data. NotepadRepository supplies the paging source, the count and
 * geolocation, while ApolloClient runs the recommendations query. Results reach the UI through
 * LiveData and a cached paging Flow. When the counter changes after its first value, refreshData
 * invalidates the current paging source so the list reloads.
 */
package com.renvotix.dom.notepad_v2.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.common.dto.MapsModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetRealtyRecommendationsQuery
import com.renvotix.dom.notepad_v2.repository.NotepadModelPagingSource
import com.renvotix.dom.notepad_v2.repository.NotepadRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class NotepadViewModel(
    private val repository: NotepadRepository,
    private val apolloClient: ApolloClient,
) : ViewModel() {

    /**
     * Set only inside the pager's factory, so it always holds the newest paging source; it stays
     * unset until notepadData is first collected.
     */
    private lateinit var notepadModelPagingSource: NotepadModelPagingSource
    /**
     * Read once when the view model is built and used for geolocation requests.
     */
    private val langId: Int = LocaleProvider.getLangId()
    private object Config {
        const val TAG = "NotepadViewModel"
        // Also the initial load size, so the first page is the same size as later pages.
        const val PAGE_SIZE = 20
        const val PREFETCH_DISTANCE = 5
    }

    private val _notepadCounter = MutableLiveData<Int>()
    val notepadCounter: LiveData<Int> = _notepadCounter

    private val _recommendationsRealty = MutableLiveData<GetRealtyRecommendationsQuery.Data>()
    val recommendationsRealty: LiveData<GetRealtyRecommendationsQuery.Data> = _recommendationsRealty

    private val _maps = MutableLiveData<MapsModel>()
    val maps: LiveData<MapsModel> = _maps

    init {
        getNotepadCount()
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so new collectors reuse them instead of
     * reloading.
     */
    val notepadData: Flow<PagingData<RealtyBaseModel>> = Pager(
        config = PagingConfig(
            pageSize = Config.PAGE_SIZE,
            prefetchDistance = Config.PREFETCH_DISTANCE,
            initialLoadSize = Config.PAGE_SIZE,
        ),
        pagingSourceFactory = {
            notepadModelPagingSource = repository.getNotepadData(apolloClient)
            notepadModelPagingSource
        },
    ).flow.cachedIn(viewModelScope)

    fun getNotepadCount() {
        viewModelScope.launch {
            runCatching {
                repository.getNotepadCount {
                    // The first count only seeds the value; after that, a count that differs from
                    // the stored one (for example 3 then 4) triggers a reload, while an unchanged
                    // count does not.
                    if (_notepadCounter.value != null) {
                        if (_notepadCounter.value != it) {
                            refreshData()
                        }
                    }
                    _notepadCounter.postValue(it)
                }
            }.onFailure { e ->
                logE(Config.TAG, "getNotepadCount failure: $e")
            }
        }
    }

    fun getRecommendationsRealty(webId: String, realtyId: Int, langId: Int) {
        viewModelScope.launch {
            runCatching {
                // The langId here is the caller's argument, not the field.
                apolloClient.query(GetRealtyRecommendationsQuery.builder().webId(webId).realtyId(realtyId).langId(langId).build()).await()
            }.onSuccess { response ->
                response.data?.let { _recommendationsRealty.postValue(it) }
            }.onFailure { e ->
                logE(Config.TAG, "getRecommendationsRealty failure: $e")
            }
        }
    }

    fun getMaps(searchString: String, regionId: Int, cityId: Int) {
        viewModelScope.launch {
            runCatching {
                // Awaited at once, so this runs in sequence; a failed lookup gives a null
                // geolocation and a MapsModel is still posted.
                val geolocation = async { getMapsGeolocation(regionId, cityId) }.await()
                MapsModel(
                    mapsGeolocation = geolocation,
                    searchString = searchString
                )
            }.onSuccess {
                _maps.postValue(it)
            }.onFailure { e ->
                logE(Config.TAG, "getMaps failure: $e")
            }
        }
    }

    private suspend fun getMapsGeolocation(regionId: Int, cityId: Int): MapsGeolocation? {
        // Any exception, including a bad response, becomes null here rather than failing getMaps.
        return runCatching {
            // Without a city the region id is sent as the city id
            var cityId = cityId
            if (cityId == 0) cityId = regionId
            repository.getMapsGeolocation(
                "https://realty.example/node/api/getGeolocationByStateId?lang_id=" + langId + "&state_id=" + regionId + "&city_id=" + cityId
            ).body()
        }.getOrNull()
    }

    /**
     * Lets the caller replace the posted map state directly.
     */
    fun setMapsModel(mapsModel: MapsModel) {
        _maps.postValue(mapsModel)
    }

    /**
     * Requires notepadData to have been collected, since invalidating an unset source throws; the
     * list reloads and the count is fetched again.
     */
    fun refreshData() {
        notepadModelPagingSource.invalidate()
        getNotepadCount()
    }
}
