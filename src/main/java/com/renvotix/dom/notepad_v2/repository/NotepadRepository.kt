/*
 * Supplies the notepad (favourites) screen with data: it builds a paging source wired to the
 * Retrofit favourites service, request headers, language id and three local DAOs, reports the
 * favourites count, and forwards geolocation lookups. The count comes from the network when
 * online, or from the summed row counts of the local tables when offline. Headers and language id
 * are read once, at construction, while connectivity is checked again on every count request.
 */
package com.renvotix.dom.notepad_v2.repository

import com.apollographql.apollo.ApolloClient
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.common.util.getHeadersForNotepadQueries
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.dom.notepad_v2.api.FavouritesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit

class NotepadRepository(
    retrofit: Retrofit,
    private val secondaryRealtyDao: SecondaryRealtyDao,
    private val newbuildDao: NewbuildDao,
    private val newbuildPlanDao: NewbuildPlanDao
) {

    private val favouritesService = retrofit.create(FavouritesApi::class.java)
    /**
     * Captured once per repository instance, so later changes to headers or locale are not seen by
     * sources built afterwards.
     */
    private val notepadHeaders = getHeadersForNotepadQueries()
    private val langId = LocaleProvider.getLangId()
    /**
     * A getter rather than a stored value, so each access asks NetworkMonitor again and picks up
     * connectivity changes between calls.
     */
    private val offlineWork get() = !NetworkMonitor.isOnline()

    /**
     * Returns a new source on every call, all sharing this repository's service, headers, language
     * id and DAOs.
     */
    fun getNotepadData(
        apolloClient: ApolloClient
    ) = NotepadModelPagingSource(
        favouritesService = favouritesService,
        notepadHeaders = notepadHeaders,
        langId = langId,
        apolloClient = apolloClient,
        secondaryRealtyDao = secondaryRealtyDao,
        newbuildDao = newbuildDao,
        newbuildPlanDao = newbuildPlanDao
    )

    /**
     * The callback thread differs by path: online it runs wherever NotepadApiHelper delivers its
     * result, offline on the IO dispatcher.
     */
    suspend fun getNotepadCount(callback: (Int) -> Unit) {
        if (!offlineWork) {
            NotepadApiHelper.getNotepadCount(object : NotepadApiHelper.NotepadCountCallback {
                override fun onResult(count: Int) {
                    callback.invoke(count)
                }
            })
        } else withContext(Dispatchers.IO) {
            // Offline: total of the locally stored favourites
            val notepadCount =
                secondaryRealtyDao.getSecondaryRealtyCount() +
                        newbuildDao.getNewbuildCount() + newbuildPlanDao.getNewbuildPlanCount()
            // Example: 3 secondary, 2 newbuild and 1 plan rows give 6.
            callback.invoke(notepadCount)
        }
    }

    suspend fun getMapsGeolocation(searchUrl: String): Response<MapsGeolocation?> =
        favouritesService.getMapsGeolocation(searchUrl)
}
