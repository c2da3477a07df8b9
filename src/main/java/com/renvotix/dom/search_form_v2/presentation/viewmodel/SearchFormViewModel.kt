/*
 * Backs a search form: it turns typed text into city and newbuild suggestions, loads search
 * characteristics, asks for realty and newbuild counts, loads location data for a city, and
 * rewrites stored id lists in SharedPreferences. Typed text goes into queryCityFlow or
 * queryNewbuildFlow, which are debounced and handed to collector objects built with this
 * ViewModel. getAutoCompleteCities and getAutoCompleteNewbuild turn a successful response into a
 * MatrixCursor and post it to LiveData. Count requests share one IO scope, and each new count
 * request cancels the ones still running. getLocationData combines geo location with streets into
 * a LocationStreetWrapper.
 */
package com.renvotix.dom.search_form_v2.presentation.viewmodel

import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.logD
import com.renvotix.common.util.logE
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetNewbuildsCountBySearchParamsQuery
import com.renvotix.dom.search_form_v2.model.CityBySearchString
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.model.Location
import com.renvotix.dom.search_form_v2.model.LocationStreetWrapper
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.model.NewbuildBySearchString
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.model.SearchFormData
import com.renvotix.dom.search_form_v2.model.Street
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import com.renvotix.dom.search_form_v2.presentation.view.CITY_COLUMNS
import com.renvotix.dom.search_form_v2.presentation.view.NEWBUILDS_COLUMNS
import com.renvotix.dom.search_form_v2.repository.SearchFormRepository
import com.renvotix.dom.search_form_v2.usecase.GetGeoLocationUseCase

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

class SearchFormViewModel(
  internal val repository: SearchFormRepository,
  private val getGeoLocationUseCase: GetGeoLocationUseCase
) : ViewModel() {
  
  /**
   * Read on first access and then kept, so a later change of the default locale is not picked up.
   */
  internal val locale: String by lazy { Locale.getDefault().language }
  /**
   * Reused by every getSearchCharacteristics call, which clears it and fills it again, so it holds
   * only the latest request's parameters.
   */
  internal val searchQueryMap = hashMapOf<String, String>()
  val searchCharacteristics = MutableLiveData<SearchFormData>()
  private val _citiesCursorArr = MutableLiveData<Cursor>()
  val citiesCursorArr: LiveData<Cursor> get() = _citiesCursorArr
  
  private val _newbuildsCursorArr = MutableLiveData<Cursor>()
  val newbuildsCursorArr: LiveData<Cursor> get() = _newbuildsCursorArr
  
  /**
   * A StateFlow hands its current value to a new collector, so the initial empty string also
   * reaches the collector 400 ms after start unless a new query replaces it first.
   */
  val queryCityFlow: MutableStateFlow<String> = MutableStateFlow("")
  // Pair of the search string and the city id
  val queryNewbuildFlow: MutableStateFlow<Pair<String, Int>> =
    MutableStateFlow(Pair("", 10))
  
  internal val _locationStreetWrapperLiveData: MutableLiveData<LocationStreetWrapper> =
    MutableLiveData()
  val locationStreetWrapperLiveData: LiveData<LocationStreetWrapper>
    get() = _locationStreetWrapperLiveData
  
  /**
   * This job is a child of viewModelScope's job, so it ends when the ViewModel is cleared. As a
   * supervisor, it is not cancelled when one child fails, and cancelChildren leaves it active for
   * later launches.
   */
  private var mViewModelJob: CompletableJob = SupervisorJob(viewModelScope.coroutineContext[Job])
  /**
   * mViewModelJob comes last in the sum, so it replaces the Job element taken from
   * viewModelScope's context.
   */
  private val mViewModelScopeIO = CoroutineScope(
    viewModelScope.coroutineContext + Dispatchers.IO + mViewModelJob
  )
  
  init {
    viewModelScope.launch(Dispatchers.IO) {
      // Only a value that stays unchanged for 400 ms passes. Typing "ab" and then "abc" within 400
      // ms sends only "abc".
      queryCityFlow
        .debounce(400)
        .collect(AutoCompleteCitiesCollector(this@SearchFormViewModel))
    }
    
    viewModelScope.launch(Dispatchers.IO) {
      queryNewbuildFlow
        .debounce(400)
        .collect(AutoCompleteNewbuildCollector(this@SearchFormViewModel))
    }
  }
  
  /**
   * Ids are stored as colon-separated strings, and parts that are not numbers are dropped, so
   * "3:x:7" gives 3 and 7. Matching objects from the loaded locations are written as JSON under
   * *_obj keys. The id keys are then removed.
   */
  fun extractNamesByIdToSearchPreferences(
    sharedPrefDomSearch: SharedPreferences,
    locationStreetWrapper: LocationStreetWrapper
  ) {
    // All puts and removes go through this one editor and are written together by apply at the
    // end, which does not wait for the disk write.
    sharedPrefDomSearch.edit().apply {
      for (location in locationStreetWrapper.location.orEmpty()) {
        when (location) {
          is Location.District -> {
            putString("city_name", location.districtName)
            putString("region_name", "")
            putString("autocomplete_text", location.districtName)
            
            // dt_id and d_id feed the same list, so an id present under both keys adds its
            // localities twice.
            val districtIds = mutableListOf<LocalityItem>()
            sharedPrefDomSearch.getString("dt_id", "")
              .takeIf {
                !it.isNullOrBlank()
              }
              ?.let { idsStr ->
                districtIds.addAll(getDistrictNamesByIds(idsStr, location))
              }
            
            sharedPrefDomSearch.getString("d_id", "")
              .takeIf {
                !it.isNullOrBlank()
              }
              ?.let { idsStr ->
                districtIds.addAll(getDistrictNamesByIds(idsStr, location))
              }
            
            // district_obj is written only when something matched; otherwise the value already
            // stored under that key stays.
            districtIds.takeIf {
              it.isNotEmpty()
            }?.let {
              val json = SocketClient.gson.toJson(districtIds)
              putString("district_obj", json)
            }
          }
          is Location.Metro -> {
            // msb_id values are matched against lines, and each matched line is stored as a
            // MetroStation holding only the line id and line name.
            val metro = mutableListOf<MetroStation>()
            sharedPrefDomSearch.getString("msb_id", "")
              .takeIf {
                !it.isNullOrBlank()
              }
              ?.let { idsStr ->
                idsStr.split(":")
                  .mapNotNull { it.toIntOrNull() }
                  .forEach { id ->
                    location.data.firstOrNull {
                      // The comparison is by string, so a parsed id of 5 matches lineId "5" but
                      // not "05".
                      it.lineId == id.toString()
                    }?.let {
                      val metroStation = MetroStation(
                        it.lineId.toIntOrDefault(),
                        null,
                        null,
                        it.lineName
                      )
                      metro.add(metroStation)
                    }
                  }
              }
            
            // Each m_id value is looked up in every metro area, so a station found in two areas is
            // added twice.
            sharedPrefDomSearch.getString("m_id", "")
              .takeIf {
                !it.isNullOrBlank()
              }
              ?.let { idsStr ->
                idsStr.split(":")
                  .mapNotNull { it.toIntOrNull() }
                  .forEach { id ->
                    location.data.mapNotNull { metroArea ->
                      metroArea.items.find { metroStations ->
                        metroStations.stationId == id
                      }
                    }.forEach {
                      metro.add(it)
                    }
                  }
              }
            metro.takeIf {
              it.isNotEmpty()
            }?.let {
              val json = SocketClient.gson.toJson(metro)
              putString("metro_obj", json)
            }
          }
          is Location.Complex -> {
            // Only the first complex whose newbuildId equals each id is kept.
            sharedPrefDomSearch.getString("n_id", "")
              .takeIf {
                !it.isNullOrBlank()
              }
              ?.let { idsStr ->
                val complexes = mutableListOf<ResidentialComplex>()
                idsStr.split(":")
                  .mapNotNull { it.toIntOrNull() }
                  .forEach {
                    location.data.find { complex ->
                      complex.newbuildId == it
                    }?.let { complex ->
                      complexes.add(complex)
                    }
                  }
                complexes.takeIf {
                  it.isNotEmpty()
                }?.let {
                  val json = SocketClient.gson.toJson(complexes)
                  putString("complex_obj", json)
                }
              }
          }
        }
      }
      
      // The street is written whenever the wrapper has one, whatever location types are present.
      locationStreetWrapper.street?.let {
        val json = SocketClient.gson.toJson(it)
        putString("street_obj", json)
      }
      
      // Removing the id keys means a second call finds no ids, and it leaves the *_obj values
      // already written in place.
      remove("d_id")
      remove("dt_id")
      remove("m_id")
      remove("msb_id")
      remove("n_id")
      remove("s_id")
      apply()
    }
    
  }
  
  /**
   * Runs on viewModelScope's default dispatcher and clears the map first, so parameters from an
   * earlier call never leak into this one.
   */
  fun getSearchCharacteristics(currentData: CurrentData?) {
    viewModelScope.launch {
      searchQueryMap.clear()
      // With null currentData, only the fixed parameters below are sent.
      currentData?.let {
        searchQueryMap["cityId"] = it.currentCity.cityId.toString()
        searchQueryMap["category"] = currentData.currentCategory.categoryId.toString()
        searchQueryMap["realty_type"] = it.currentRealtyType.realtyTypeId.toString()
        searchQueryMap["operation_type"] =
          currentData.currentOperationType.operationTypeId.toString()
        
        // For a non-newbuilding search the key is left out rather than set to "0".
        if (currentData.isNewbuilding) {
          searchQueryMap["newbuilding"] = "1"
        }
      }
      
      searchQueryMap["langId"] = LocaleProvider.getLangId().toString()
      searchQueryMap["secondary"] = "0"
      
      searchQueryMap["vueSearch"] = "1"
      searchQueryMap["action_type"] = "advancedSearch"
      searchQueryMap["withOptions"] = "1"
      searchQueryMap["isMobile"] = "1"
      
      try {
        // Only an IOException is retried. Attempts 0, 1 and 2 pass the check, so there are at most
        // four tries. Any other error, or a fourth IOException, ends in the catch and is only
        // logged.
        flow { emit(repository.getSearchCharacteristics(searchQueryMap)) }
          .retryWhen { cause, attempt -> cause is IOException && attempt < 3 }
          .collect(SearchCharacteristicsEmitter(this@SearchFormViewModel))
      } catch (ce: Exception) {
        logD("SearchFormViewModel", "getSearchCharacteristics failure: $ce")
      }
    }
  }
  
  /**
   * Cancels count requests still running but keeps the job usable for the next launch.
   */
  private fun cancelJob() {
    mViewModelJob.cancelChildren()
  }
  
  fun getNewbuildingCount(
    query: GetNewbuildsCountBySearchParamsQuery,
    callback: ViewModelHandler
  ) {
    // A newer count request cancels the older one, so a stale result is not delivered after a
    // fresh one.
    cancelJob()
    mViewModelScopeIO.launch {
      try {
        // With null data the callback is not called at all.
        repository.getNewbuildsCount(query).data?.let {
          withContext(Dispatchers.Main) {
            updateNewbuildsCount(callback, it)
          }
        }
      } catch (ce: Exception) {
        // A request cancelled by a newer one also lands here. withContext then throws at once in
        // the cancelled coroutine, so the reset and the log are skipped.
        withContext(Dispatchers.Main) {
          resetNewbuildsCount(callback)
        }
        logD("SearchFormViewModel", "getNewbuildsCount failure: $ce")
      }
    }
  }
  
  fun getRealtyCount(searchUrl: String, callback: ViewModelHandler) {
    cancelJob()
    // This shares the cancellation used by getNewbuildingCount, so starting either kind of count
    // request cancels the other.
    mViewModelScopeIO.launch { RealtyCountRequest(searchUrl, this@SearchFormViewModel, callback).run() }
  }
  
  fun getRealtyById(
    realtyId: String,
    callback: ViewModelHandler?,
    fromSearchButton: Boolean
  ) {
    // Launched on viewModelScope, so cancelJob does not cancel it.
    viewModelScope.launch { loadRealtyById(callback, realtyId, fromSearchButton) }
  }
  
  /**
   * An unsuccessful response or a null body posts nothing, and the previous cursor stays.
   */
  internal suspend fun getAutoCompleteCities(searchStr: String?) {
    try {
      val response = repository.getAutoCompleteCities(searchStr.orEmpty())
      if (response.isSuccessful) {
        response.body()?.let {
          convertAutoCompleteCitiesToCursor(it)
        }
      }
    } catch (ce: Exception) {
      logD("SearchFormViewModel", "getAutoCompleteCities failure: $ce")
    }
  }
  
  private
  fun convertAutoCompleteCitiesToCursor(cityList: List<CityBySearchString>) {
    // A city without a payload is skipped. cityId fills the first two columns. postValue is used
    // because this runs on an IO thread.
    MatrixCursor(CITY_COLUMNS).apply {
      cityList.forEach { city ->
        city.payload?.let { payload ->
          val cityId = payload.cityId
          val cityName = city.cityName.orEmpty()
          val aid = payload.areaId
          
          addRow(arrayOf(cityId, cityId, cityName, payload.stateId,
            city.stateName.orEmpty(), aid, city.output.orEmpty()))
        }
      }
      _citiesCursorArr.postValue(this)
    }
  }
  
  internal suspend fun getAutoCompleteNewbuild(searchStr: String?, cityId: Int) {
    try {
      val response =
        repository.getAutoCompleteNewbuild(searchStr.orEmpty(), cityId)
      if (response.isSuccessful) {
        response.body()?.let {
          convertAutoCompleteNewbuildsToCursor(it)
        }
      }
    } catch (ce: Exception) {
      logD("SearchFormViewModel", "getAutoCompleteNewbuild failure: $ce")
    }
  }
  
  private fun convertAutoCompleteNewbuildsToCursor(newBuilds: List<NewbuildBySearchString>) {
    // newbuildId fills the first two columns. An empty list still posts an empty cursor.
    MatrixCursor(NEWBUILDS_COLUMNS).apply {
      newBuilds.forEach { newbuild ->
        addRow(arrayOf(newbuild.newbuildId, newbuild.newbuildId, newbuild.name.orEmpty()))
      }
      _newbuildsCursorArr.postValue(this)
    }
  }
  
  fun createSubscription(
    subscriptionCreationHandler: SubscriptionCreationHandler?, searchString: String,
    userId: Int, webClientID: String,
  ) {
    viewModelScope.launch {
      createSubscriptionRequest(searchString, userId, webClientID, subscriptionCreationHandler)
    }
  }
  
  /**
   * combine emits once both flows have produced a value, and again whenever either produces a new
   * one.
   */
  fun getLocationData(cityId: Int, streetIds: String) {
    viewModelScope.launch {
      try {
        val geoLocationFlow = getGeoLocationUseCase.execute(GetGeoLocationUseCase.Param(cityId))
        
        // Streets are retried like the search characteristics. Any error left after the retries
        // becomes a single null, so location still arrives with null streets.
        val streetsFlow = flow<List<Street>?> { collectStreets(streetIds, this) }
          .retryWhen { cause, attempt -> cause is IOException && attempt < 3 }
          .catch { emit(null) }
        
        val result =
          geoLocationFlow.combine(streetsFlow) { location, streets ->
            LocationStreetWrapper(location, streets)
          }
        
        result.collect(LocationStreetWrapperCollector(this@SearchFormViewModel))
      } catch (ce: Throwable) {
        // Catches Throwable, so cancellation of the scope also ends here and is logged.
        logE("SearchFormViewModel", "getLocationData failure: $ce")
      }
    }
  }
  
  /**
   * Each id is matched against areaID in every district item, and all matches are added. If two
   * items each hold a locality with areaID 4, the id "4" yields two localities.
   */
  private fun getDistrictNamesByIds(
    idsStr: String,
    location: Location.District
  ): MutableList<LocalityItem> {
    val localities = mutableListOf<LocalityItem>()
    idsStr.split(":")
      .mapNotNull { it.toIntOrNull() }
      .forEach { id ->
        location.data.forEach { districtItem ->
          val locality = districtItem.items.filter {
            // TODO why areaId instead of localId
            it.areaID == id
          }
          
          localities.addAll(locality)
        }
      }
    return localities
  }
  
}
