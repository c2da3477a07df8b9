/*
 * Holds the data behind the main page: recommendations, map geolocation, hidden adverts and
 * saved-search counts, exposed to the UI as LiveData. Recommendation IDs are fetched first, and
 * setting mRecommendationIds triggers an observer that splits them into pages of 20 and loads the
 * details for one page at a time. Most network work runs in mViewModelIoScope on Dispatchers.IO,
 * which cancelJob can empty without ending the scope. Hidden-advert and last-search work runs in
 * viewModelScope instead.
 */
package com.renvotix.dom.main_page.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvotix.common.AppContextProvider
import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.common.dto.MapsModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.dto.lastSearches.LastSearchModel
import com.renvotix.common.dto.recommendation.LelekaRecommendationModel
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.HiddenAdvertDao
import com.renvotix.core_api.dto.HiddenAdvert
import com.renvotix.dom.main_page.repository.MainPageRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlin.math.ceil

class MainPageViewModel constructor(
    internal val repository: MainPageRepository,
    private val hiddenAdvertDao: HiddenAdvertDao,
) : ViewModel() {

    internal val mRecommendationModel = MutableLiveData<RealtyBaseModel>()
    internal val mMaps = MutableLiveData<MapsModel>()
    internal val mItemInNotepad = MutableLiveData<RealtyBaseModel>()
    /**
     * Set to true when a recommendation load starts; the error path in getRecommendationIds sets
     * it back to false.
     */
    internal val mLoadingStatus = MutableLiveData<Boolean>()
    internal val mLastSearchCountResponse = MutableLiveData<List<LastSearchModel>>()
    /**
     * One-based page into mRecommendationIds; the observer in init resets it to 1 whenever a new
     * ID list arrives.
     */
    internal var currentRecommendationsPage = 1
    private var totalRecommendationsPages = 1
    /**
     * A SupervisorJob, so one failed child coroutine does not cancel its siblings or the scope.
     */
    private var job: CompletableJob = SupervisorJob()
    private val mViewModelIoScope = CoroutineScope(Dispatchers.IO + job)
    var recommendationVersion = "0"
        internal set
    internal val mRecommendationIds = MutableLiveData<List<LelekaRecommendationModel>>()
    internal val defaultPref: SharedPreferences = AppContextProvider.getAppContext()
        .getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
    /**
     * Read once at construction, so a later locale change does not alter the lang_id sent by
     * getMapsGeolocation.
     */
    internal val langId: Int = LocaleProvider.getLangId()

    /** General Functions */
    val recommendationModel: LiveData<RealtyBaseModel>
        get() = mRecommendationModel

    val maps: LiveData<MapsModel>
        get() = mMaps

    val itemsInNotepad: LiveData<RealtyBaseModel>
        get() = mItemInNotepad

    val loadingStatus: LiveData<Boolean>
        get() = mLoadingStatus

    val lastSearchCountResponse: LiveData<List<LastSearchModel>>
        get() = mLastSearchCountResponse

    init {
        mRecommendationIds.observeForever {
            currentRecommendationsPage = 1
            // For example, 45 IDs give ceil(2.25) = 3 pages, and an empty list gives 0 pages, so
            // isLastPage is true straight away.
            totalRecommendationsPages = ceil(it.size / 20.0).toInt()
            getRecommendationData(getRecommendationsByPage(currentRecommendationsPage))
        }
    }

    override fun onCleared() {
        super.onCleared()
        mViewModelIoScope.cancel()
    }

    fun cancelJob() {
        // Cancels only the coroutines in mViewModelIoScope and keeps the job active, so later
        // launches still run; viewModelScope work is not affected.
        job.cancelChildren()
    }

    fun getRecommendation(
        lastViewedAdvertIds: List<String>, regionId: Int
    ) {
        mLoadingStatus.postValue(true)

        // A missing or null value falls back to "0".
        val webClientId: String? = defaultPref.getString("webClientID", "0")
        getRecommendationIds(lastViewedAdvertIds, regionId, webClientId ?: "0")
    }

    fun getMoreRecommendation() {
        mLoadingStatus.postValue(true)
        getRecommendationData(
            getRecommendationsByPage(currentRecommendationsPage)
        )
    }

    /**
     * True once the page counter has moved past the total; nothing in this class increments the
     * counter.
     */
    fun isLastPage(): Boolean = currentRecommendationsPage > totalRecommendationsPages


    fun getMaps(searchString: String, regionId: Int, cityId: Int, operationTypeId: Int) {
        mViewModelIoScope.launch {
            mapsLoadJob(searchString, regionId, cityId)
        }
    }


    fun setAdvertHidden(advertId: Int, type: Int) {
        viewModelScope.launch {
            hiddenAdvertDao.addToHidden(HiddenAdvert(advertId, type))
        }
    }
    suspend fun isAdvertHidden(advertId: Int, type: Int) =
        hiddenAdvertDao.isHiddenAdvert(advertId, type)

    /** Maps Functions */
    internal suspend fun getMapsGeolocation(regionId: Int, cityId: Int): MapsGeolocation? {
        return try {
            // A cityId of 0 means no city, so the region ID is also sent as city_id; regionId 5
            // with cityId 0 gives state_id=5 and city_id=5, while cityId 12 gives city_id=12.
            var geoCityId = regionId
            cityId.takeIf { it != 0 }?.let {
                geoCityId = it
            }
            val url =
                "https://realty.example/node/api/getGeolocationByStateId?lang_id=$langId&state_id=$regionId&city_id=$geoCityId"
            val geolocationResponse = repository.getMapsGeolocation(url)
            geolocationResponse.body()

        } catch (e: Throwable) {
            null
        }
    }
    /** Recommendation Functions */
    private fun getRecommendationIds(
        lastViewedAdvertIds: List<String>, regionId: Int, webClientId: String
    ) {
        mViewModelIoScope.launch {
            try {
                flow {
                    emitRecommendationIds(
                        this, lastViewedAdvertIds, regionId, webClientId
                    )
                }.retryWhen { e, attempt -> shouldRetryRecommendations(e, attempt) }
                    .collect(RecommendationsCollector(this@MainPageViewModel))
            } catch (e: Throwable) {
                logE("MainPageViewModel", "$e")
                mLoadingStatus.postValue(false)
            }
        }
    }

    private fun getRecommendationData(recommendationIds: List<LelekaRecommendationModel>) {
        mViewModelIoScope.launch {
            collectRecommendations(
                recommendationIds
            )
        }
    }

    /** Private functions */
    private fun getRecommendationsByPage(pageNumber: Int): List<LelekaRecommendationModel> {
        val recommendationAdvertIdsPack: MutableList<LelekaRecommendationModel> = mutableListOf()
        // While mRecommendationIds has no value, an empty list is returned.
        mRecommendationIds.value?.let {
            // Page 2 covers indices 20 to 39. With 25 IDs, it adds indices 20 to 24, then index 25
            // throws; the catch ends the loop and the 5 gathered items are returned.
            var i = (pageNumber - 1) * 20
            val endIndex = pageNumber * 20
            try {
                while (i < endIndex) {
                    recommendationAdvertIdsPack.add(it[i++])
                }
            } catch (e: Exception) {
                logE("MainPageViewModel", "$e")
            }
        }

        return recommendationAdvertIdsPack
    }

    internal fun isSecondaryRealtyActive(secondaryRealtyModel: SecondaryRealtyModel): Boolean =
        if (!secondaryRealtyModel.isDelete.isNullOrEmpty() && secondaryRealtyModel.isDelete != "0") {
            false
        } else {
            // Otherwise the advert is active only when it has no sale date, which is stored as
            // null, an empty string or the text "null".
            secondaryRealtyModel.saleDate.isNullOrEmpty() || secondaryRealtyModel.saleDate == "null"
        }

    /** Last Searches Functions*/
    fun getLastSearchAdvertsCount(lastSearchModels: List<LastSearchModel>) {
        viewModelScope.launch {
            lastSearchAdvertsCountJob(lastSearchModels)
        }
    }

    fun getAdvertsBySearchParams(
        searchString: String, callback: (Int) -> Unit
    ) {
        viewModelScope.launch {
            flow {
                try {
                    emit(
                        repository.getLastSearchAdvertsCount(
                            "https://realty.example/node/searchEngine/v2/" + searchString.replace(
                                Regex("^&"), "?"
                            ) + "&with_last_id=1&with_max_realty_id=1&limit=1"
                        ).body()
                    )
                } catch (e: Exception) {
                    // A failed request is emitted as null rather than failing the flow, so
                    // AdvertsBySearchParamsCollector receives null for errors and retryWhen sees
                    // only throwables that are not Exceptions.
                    emit(null)
                }
            }.retryWhen { t, attempt -> advertsBySearchParamsRetryPredicate(t, attempt) }.collect(AdvertsBySearchParamsCollector(this, callback))
        }
    }
}
