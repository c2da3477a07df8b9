/*
 * Supplies pages of saved realty items to the Paging library, keyed by page numbers starting at 1.
 * When online, `load` fetches one page from `FavouritesApi`, converts it with
 * `NotepadEntityConverter`, then runs an Apollo query for contact info of every newbuild the page
 * refers to and attaches the results to matching buildings and plans. When offline, it reads all
 * saved items from three DAOs once into `offlineNotepadData` and serves fixed-size slices of that
 * list. An empty page ends paging. The services, headers and DAOs come only from the full
 * constructor, so that constructor must be used before `load` runs.
 */
package com.renvotix.dom.notepad_v2.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.coroutines.toFlow
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.dto.NewbuildContactInfo
import com.renvotix.common.dto.NewbuildContactInfoObject
import com.renvotix.common.dto.NewbuildingModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.logE
import com.renvotix.core.domApi.queries.GetNewbuildsContactInfoQuery
import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.dom.notepad_v2.api.FavouritesApi
import com.renvotix.dom.notepad_v2.util.NotepadEntityConverter
import java.net.SocketTimeoutException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class NotepadModelPagingSource : PagingSource<Int, RealtyBaseModel> {

    private lateinit var favouritesService: FavouritesApi

    private lateinit var notepadHeaders: Map<String, String>

    private lateinit var apolloClient: ApolloClient

    lateinit var secondaryRealtyDao: SecondaryRealtyDao
    lateinit var newbuildDao: NewbuildDao
    lateinit var newbuildPlanDao: NewbuildPlanDao

    /**
     * Filled on the first offline load and reused by every later offline load, because the fill
     * runs only while this property is uninitialized.
     */
    lateinit var offlineNotepadData: MutableList<RealtyBaseModel>

    /**
     * Stays 4 unless the full constructor replaces it; it is sent to both the REST call and the
     * GraphQL query.
     */
    private var langId = 4

    /**
     * Leaves every lateinit field unset, so a `load` on such an instance fails inside the try and
     * comes back as `LoadResult.Error`.
     */
    constructor()

    constructor(
        favouritesService: FavouritesApi,
        notepadHeaders: Map<String, String>,
        langId: Int,
        apolloClient: ApolloClient,
        secondaryRealtyDao: SecondaryRealtyDao,
        newbuildDao: NewbuildDao,
        newbuildPlanDao: NewbuildPlanDao,
    ) : this() {
        this.favouritesService = favouritesService
        this.notepadHeaders = notepadHeaders
        this.langId = langId
        this.apolloClient = apolloClient
        this.secondaryRealtyDao = secondaryRealtyDao
        this.newbuildDao = newbuildDao
        this.newbuildPlanDao = newbuildPlanDao
    }

    /**
     * Example: an anchor page with prevKey 2 gives 3, and a first page with prevKey null and
     * nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, RealtyBaseModel>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey; you need to handle nullability
        // here.
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey are null -> anchorPage is the
        //    initial page, so return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                anchorPosition
            )?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RealtyBaseModel> {

        return try {
            // A null key means the initial load, which starts at page 1.
            val nextPageNumber = params.key ?: 1


            val notepadModelPageList: List<RealtyBaseModel> =
                if (NetworkMonitor.isOnline()) {
                    // `body()` can be null, so `realties` reaches the converter as a nullable
                    // value.
                    val data = favouritesService.getNotepadData(
                        notepadHeaders, nextPageNumber, PAGE_SIZE, langId
                    ).body()

                    val modelList =
                        NotepadEntityConverter.mapJsonToNotepadBaseModel(data?.realties)
                    //load contact info
                    kotlin.run {
                        val newbuildingIds =
                            modelList.filterIsInstance<NewbuildingModel>().map { it.newbuildId }

                        val newbuildIdFromPlans =
                            modelList.filterIsInstance<NewBuildPlanModel>()
                                .mapNotNull { it.newbuild?.newbuildId }

                        // Ids from plans come first, then building ids, and any duplicates are
                        // sent unchanged.
                        val ids = newbuildIdFromPlans + newbuildingIds

                        val listInfo = mutableListOf<NewbuildContactInfo>()

                        // `collect` suspends until the query flow completes. A response whose data
                        // does not parse down to `newbuilds` is skipped by `return@collect`, and
                        // `listInfo` stays as it was.
                        getNewbuildsContactInfo(
                            ids, langId
                        ).toFlow().collect { response ->
                            val responseInfo = SocketClient.gson.fromJson(
                                response.data?.toJson(),
                                NewbuildContactInfoObject::class.java
                            )?.data?.newbuilds ?: return@collect

                            listInfo.addAll(responseInfo)
                        }

                        // Ids are compared as strings because contact ids are strings. Only the
                        // last matching `NewbuildingModel` receives a contact, but every matching
                        // plan does. A plan without a newbuild compares as the text "null".
                        for (contact in listInfo) {
                            modelList.filterIsInstance<NewbuildingModel>().lastOrNull {
                                it.newbuildId.toString() == contact.newbuildId
                            }?.let { build ->
                                build.contactInfo = contact
                            }

                            modelList.filterIsInstance<NewBuildPlanModel>().filter {
                                it.newbuild?.newbuildId.toString() == contact.newbuildId
                            }.forEach {
                                it.contactInfo = contact
                            }
                        }
                    }
                    modelList
                } else {
                    if (!::offlineNotepadData.isInitialized) {
                        // `runBlocking` does not return until all three launched jobs have
                        // finished adding their items, so the list is complete before the slice is
                        // taken.
                        runBlocking {
                            offlineNotepadData = mutableListOf()

                            launch {
                                val secondaryRealtyModels =
                                    NotepadEntityConverter.mapSecondaryRealtyToRealtyBaseModel(
                                        secondaryRealtyDao.getAllSecondaryRealty()
                                    )
                                secondaryRealtyModels?.let { offlineNotepadData.addAll(it) }
                            }

                            launch {
                                val newbuildEntities = newbuildDao.getAllNewbuildings()

                                offlineNotepadData.addAll(
                                    NotepadEntityConverter.mapNewbuildingsToNewbuildingModel(
                                        newbuildEntities
                                    )
                                )
                            }

                            launch {
                                val newbuildPlanEntities = newbuildPlanDao.getAllNewbuildPlans()

                                offlineNotepadData.addAll(
                                    NotepadEntityConverter.mapNewbuildPlanToNewBuildPlanModel(
                                        newbuildPlanEntities
                                    )
                                )
                            }
                        }
                    }

                    getPortionOfOfflineData(nextPageNumber)
                }

            // Example: with 45 offline items, page 3 returns 5 items and nextKey 4, then page 4
            // returns nothing and nextKey becomes null.
            val nextKey = if (notepadModelPageList.isEmpty()) {
                null
            } else {
                nextPageNumber + 1
            }

            LoadResult.Page(
                data = notepadModelPageList,
                prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextKey = nextKey
            )
        } catch (e: Throwable) {
            // A timeout calls `load` again with the same params. Any other failure is returned as
            // `LoadResult.Error`.
            if (e is SocketTimeoutException) {
                load(params)
            } else
                LoadResult.Error(e)
        }
    }

    private fun getNewbuildsContactInfo(
        newbuildId: List<Int>, langId: Int
    ): ApolloQueryCall<GetNewbuildsContactInfoQuery.Data> {
        return apolloClient.query(
            GetNewbuildsContactInfoQuery.builder().langId(langId)
                .ids(newbuildId).build()
        )
    }

    /**
     * Starts at index `PAGE_SIZE * (pageNumber - 1)` and loops `pageNumber * PAGE_SIZE - i` times,
     * which is always `PAGE_SIZE`. Example with 45 items: page 3 starts at 40 and copies indices
     * 40 to 44. Reading index 45 throws, the exception is logged, and the 5 items gathered so far
     * are returned. Page 4 starts at 60 and returns an empty list.
     */
    private fun getPortionOfOfflineData(pageNumber: Int): List<RealtyBaseModel> {
        val mutableList = mutableListOf<RealtyBaseModel>()

        var i = (PAGE_SIZE * (pageNumber - 1))

        try {
            for (count in 0 until (pageNumber * PAGE_SIZE - i)) {
                mutableList.add(offlineNotepadData[i++])
            }
        } catch (e: Exception) {
            logE("NotepadModelPagingSourc", e.toString())
        }


        return mutableList
    }

    companion object {
        /**
         * Used both as the requested page size online and as the slice length offline.
         */
        private const val PAGE_SIZE = 20
    }
}
