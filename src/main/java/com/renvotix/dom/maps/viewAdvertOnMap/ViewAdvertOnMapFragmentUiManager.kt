/*
 * Loads adverts for a map fragment one page of its id list at a time and hands each advert to the
 * fragment's adapter. loadItems picks the ids for the fragment's currentPage and passes them to
 * getRealtyById. getRealtyById fetches each advert in turn with retries while a parallel coroutine
 * asks the notepad which ids it holds. Each advert then goes through loadBuildingInfo (until
 * building info has been found once) and, when it has duplicates, through getActualDuplicatesInfo.
 * Notepad flags that had not arrived while adverts were collected are applied afterwards by
 * checkAdvertsInNotepad.
 */
package com.renvotix.dom.maps.viewAdvertOnMap

import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.coroutines.toFlow
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.dto.network.request.AdvertDuplicatesRequest
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetSecondaryBuildInfoQuery
import com.renvotix.core_api.dto.BuildingInfo
import com.renvotix.core_api.dto.BuildingInfoSection
import com.renvotix.core_api.dto.BuildingInfoSectionSub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

private const val PAGE_SIZE = 20

class ViewAdvertOnMapFragmentUiManager(private val fragment: ViewAdvertOnMapFragment) {

    /**
     * Set by loadBuildingInfo on the first non-null building info; after that, collected adverts
     * are added without another building info query.
     */
    var buildingInfoLoaded = false

    fun loadItems() {
        fragment.showProgress()
        fragment.lifecycleScope.launch(Dispatchers.Main) {

            runCatching {
                // A list of up to PAGE_SIZE ids is served whole on page 0 only, and later pages
                // get nothing. Longer lists are sliced: with 45 ids, page 2 asks for indices
                // 40..59, and getOrNull keeps only 40..44, so 5 ids. Page 3 yields none.
                val realtyIdsForPage = if (fragment.realtyIds.size <= PAGE_SIZE) {
                    if (fragment.currentPage == 0) fragment.realtyIds else listOf()
                } else {
                    val startIndex = fragment.currentPage * PAGE_SIZE
                    val endIndex = startIndex + PAGE_SIZE - 1
                    (startIndex..endIndex)
                        .mapNotNull { index -> fragment.realtyIds.getOrNull(index) }
                }

                // An empty page ends paging, and progress is hidden here because no request will
                // hide it.
                if (realtyIdsForPage.isNotEmpty()) {
                    getRealtyById(realtyIdsForPage)
                } else {
                    fragment.isLastPage = true
                    fragment.hideProgress()
                }
            }.onFailure { t ->
                logE("ViewAdvertOnMapFragment", t.toString())
            }
        }
    }

    private fun getRealtyById(listId: List<Int>) {
        // Cleared again by onCompletion or by the catch block below.
        fragment.isLoading = true
        fragment.lifecycleScope.launch {
            // Written by the notepad callback in the child coroutine, so it may still be null
            // while adverts are being collected.
            var advertsInNotepad: List<Int>? = null

            // Holds only adverts that were collected before the notepad answer had arrived.
            val realtyData = mutableListOf<SecondaryRealtyModel>()

            // Counts ids already emitted, so a retry continues with the remaining ids.
            var emittedCount = 0

            // Check adverts in notepad in a separate coroutine, alongside loading the realty data
            this.launch {
                NotepadApiHelper.checkAdvertsInNotepad(
                    listId, "realty",
                    object : NotepadApiHelper.CheckAdvertsInNotepadCallback {
                        override fun inNotepad(realtyIds: List<Int>?) {
                            advertsInNotepad = realtyIds
                        }
                    }
                )
            }

            try {
                flow {
                    for (id in listId.drop(emittedCount)) {
                        val realty = fragment.apiEndpoint.getRealtyById(
                            "node/searchEngine/v2/view/realty/" + id + "?lang_id=" + fragment.langId
                        )
                        emit(realty)
                        // Incremented only after emit returns, so an id whose request threw is
                        // fetched again when the flow is retried.
                        emittedCount++
                    }
                }
                    .retryWhen { cause, attempt ->
                        if (cause is Exception && attempt < 5) {
                            delay(300)
                            true
                        } else false
                    }
                    .onCompletion {
                        // Runs whether the flow finished normally or with an error.
                        fragment.hideProgress()
                        fragment.isLoading = false
                    }
                    .collect { realty ->
                        val model = realty.body() ?: return@collect
                        // advertsInNotepad may still be null here, so adverts are kept to be checked later
                        advertsInNotepad.let {
                            // Once the notepad answer is known, the flag is set before the advert
                            // reaches the adapter.
                            if (it != null) {
                                model.inNotepad = it.contains(model.realtyId)
                            } else {
                                realtyData.add(model)
                            }
                        }

                        // Once building info has been loaded, it is not requested again
                        if (buildingInfoLoaded) {
                            fragment.addItemToAdapter(model, null)
                        } else {
                            // This suspends collection until the building info query finishes, so
                            // adverts reach the adapter in id order.
                            loadBuildingInfo(model)
                        }

                        // Duplicate info is requested when there is a positive original id or a
                        // non-empty copy map.
                        if (model.duplicateOriginal > 0
                            || (!model.duplicateCopy.isNullOrEmpty())
                        ) getActualDuplicatesInfo(model)
                    }
            } catch (t: Exception) {
                fragment.isLoading = false
                fragment.hideProgress()
                logE("ViewAdvertOnMapFragment", t.toString())
            }

            // Runs after the flow has ended, even if it failed. The notepad list may have arrived
            // since collection, and checkAdvertsInNotepad uses it if so.
            if (realtyData.isNotEmpty()) {
                checkAdvertsInNotepad(listId, realtyData, advertsInNotepad)
            }
        }
    }

    /**
     * Maps the query response to BuildingInfo. Each emission adds the model to the adapter, with
     * the info when the response holds it and with null otherwise.
     */
    private suspend fun loadBuildingInfo(model: SecondaryRealtyModel) {
        fragment.apolloClient.query(
            GetSecondaryBuildInfoQuery.builder()
                .realtyId(model.realtyId)
                .langId(fragment.langId)
                .build()
        )
            .toFlow()
            .map { response ->
                response.data?.realty()?.buildingInfo()?.let { info ->
                    BuildingInfo(
                        info.buildingLocation(),
                        info.cityName(),
                        info.districtName(),
                        info.sections()?.map { section ->
                            BuildingInfoSection(
                                section.header(),
                                section.sub()?.map { sub -> BuildingInfoSectionSub(sub.title()) }
                            )
                        }
                    )
                }
            }
            .onEach { buildingInfo ->
                if (buildingInfo != null) {
                    buildingInfoLoaded = true
                    fragment.addItemToAdapter(model, buildingInfo)
                } else {
                    fragment.addItemToAdapter(model, null)
                }
            }
            .catch {
                // A failed query still adds the advert, without building info, so it is not
                // dropped from the list.
                fragment.addItemToAdapter(model, null)
            }
            .collect()
    }

    private fun checkAdvertsInNotepad(
        realtyIds: List<Int>,
        realtyData: List<SecondaryRealtyModel>,
        advertsInNotepad: List<Int>?
    ) {
        // If no answer had arrived, the notepad is asked again for all ids. Otherwise the list
        // already received is applied.
        if (advertsInNotepad == null) {
            fragment.lifecycleScope.launch {
                try {
                    NotepadApiHelper.checkAdvertsInNotepad(
                        realtyIds, "realty",
                        object : NotepadApiHelper.CheckAdvertsInNotepadCallback {
                            override fun inNotepad(realtyIds: List<Int>?) {
                                val inNotepadData = mutableListOf<SecondaryRealtyModel>()
                                // Only returned ids that match an advert in realtyData are
                                // flagged. Adverts flagged during collection are not in realtyData
                                // and are left alone.
                                realtyIds?.forEach { id ->
                                    val realty = realtyData.find { it.realtyId == id }

                                    realty?.let {
                                        it.inNotepad = true
                                        inNotepadData.add(it)
                                    }
                                }

                                fragment.commonRealtyAdapter.updateInNotepadData(inNotepadData)
                            }
                        }
                    )
                } catch (t: Throwable) {
                    logE("ViewAdvertOnMapFragment", t.toString())
                }

            }
        } else {
            // Same matching as the callback path, applied to the list received during collection.
            val inNotepadData = mutableListOf<SecondaryRealtyModel>()
            advertsInNotepad.forEach { id ->
                val realty = realtyData.find { it.realtyId == id }
                realty?.let {
                    it.inNotepad = true
                    inNotepadData.add(it)
                }
            }

            fragment.commonRealtyAdapter.updateInNotepadData(inNotepadData)
        }
    }

    private fun getActualDuplicatesInfo(realtyData: SecondaryRealtyModel) {
        fragment.lifecycleScope.launch {
            val actualDuplicateInfo = runCatching {
                // The copy map wins when it is non-empty, and its values become the id array.
                // Otherwise the single original id is sent.
                val useDuplicateCopy = !realtyData.duplicateCopy.isNullOrEmpty()
                val duplicateIds = if (useDuplicateCopy) {
                    realtyData.duplicateCopy?.values?.toIntArray() ?: intArrayOf(0)
                } else {
                    intArrayOf(realtyData.duplicateOriginal)
                }

                val apiRequest = AdvertDuplicatesRequest(
                    realtyData.realtyId,
                    realtyData.userId,
                    0,
                    0,
                    duplicateIds,
                    LocaleProvider.getLangId(),
                    useDuplicateCopy,
                    true
                )

                fragment.apiEndpoint.getAdvertDuplicates(apiRequest)
            }.getOrNull()?.body()

            if (!actualDuplicateInfo.isNullOrEmpty()) {
                realtyData.isDuplicateActualInfo = true
                // The count is the number of entries returned; for example, three entries give an
                // actualDuplicateCount of 3.
                realtyData.actualDuplicateCount = actualDuplicateInfo.size
                fragment.commonRealtyAdapter.updateAdvertDuplicatesInfo(realtyData)
            }
        }
    }
}
