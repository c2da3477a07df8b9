/*
 * Drives the detail page of a new-build listing. It loads the listing, district statistics,
 * recommendations and recently viewed previews through the repository, and publishes them into
 * LiveData and Compose state. Each Apollo query becomes a flow with a retry predicate and a
 * collector object that is handed this view model; the mutable fields are internal, so those
 * helpers can reach them. Rating, like and secondary-realty lookups report back through caller
 * callbacks, and `getNewBuildState` sorts a listing into one status by a fixed priority.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.coroutines.toFlow
import com.google.gson.JsonObject
import com.renvotix.common.dto.SecondaryRealtyAllId
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.events.Event313
import com.renvotix.common.events.Event37
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.DistrictStat
import com.renvotix.core_api.dto.ResponseRecommendations
import com.renvotix.dom.newbuild_realty_v2.model.FeedbackLike
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.model.Rating
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.RecommendationItem
import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository
import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository
import com.renvotix.resources.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

class FinalPageNewbuildViewModel(
    internal val repository: FinalPageNewbuildRepository,
    subscriptionRepository: NotificationSubscriptionRepository
) : NotificationSubscriptionViewModel(subscriptionRepository) {

    /**
     * Backing fields are internal and mutable; screens see only the read-only LiveData getters
     * below.
     */
    internal val _newbuildRealty = MutableLiveData<NewbuildsItem>()
    internal val _districtRating = MutableLiveData<DistrictStat>()
    internal val _recommendationsRealty = MutableLiveData<ResponseRecommendations>()

    val newbuildRealty: LiveData<NewbuildsItem>
        get() = _newbuildRealty
    val districtRating: LiveData<DistrictStat>
        get() = _districtRating
    val recommendationsRealty: LiveData<ResponseRecommendations>
        get() = _recommendationsRealty

    /**
     * Starts empty; the items it holds are the kind `prepareViewedPreviews` builds from preview
     * responses.
     */
    val viewedNewbuilds: MutableState<List<RecommendationItem>> = mutableStateOf(emptyList())

    /**
     * Starts false; this class only creates it and never changes it.
     */
    val isAddedToNotepad = mutableStateOf(false)

    /**
     * Runs in `viewModelScope`, so the load is cancelled when the view model is cleared.
     */
    fun getNewbuildRealty(id: Int, langId: Int, workWithOfflineData: Boolean) {
        viewModelScope.launch {
            loadNewbuildRealty(
                workWithOfflineData = workWithOfflineData,
                id = id,
                langId = langId
            )
        }
    }

    /**
     * A non-numeric id becomes 0, e.g. "abc" sends new-build id 0 rather than failing.
     */
    fun sendStatisticsToMetkiService(newbuildId: String) {
        EventSender.send(
            Event37.Builder()
                .setNewBuildId(newbuildId.toIntOrNull() ?: 0)
                .isNewbuild(1)
                .setFormType(2)
                .build()
        )
    }

    /**
     * Same id parsing as above, but sends an `Event313` with no new-build flag.
     */
    fun sendChatStatisticsToMetkiService(newbuildId: String) {
        EventSender.send(
            Event313.Builder()
                .setNewBuildId(newbuildId.toIntOrNull() ?: 0)
                .setFormType(2)
                .build()
        )
    }

    fun getDistrictStat(districtId: Int, langId: Int) {
        viewModelScope.launch {
            try {
                // When the flow fails, `retryDistrictStat` gets the cause and attempt number and
                // decides whether to resubscribe. If the retries run out, the error ends in the
                // catch below and is only logged, so nothing is rethrown to the UI.
                repository.getDistrictStat(districtId, langId)
                    .toFlow()
                    .retryWhen { e, attempt -> retryDistrictStat(e, attempt) }
                    .collect(DistrictStatCollector(this@FinalPageNewbuildViewModel))
            } catch (error: Throwable) {
                logE("FinalPageNewbuildViewMo", "getDistrictRating failure: $error")
            }
        }
    }

    fun getRecommendationsRealty(webId: String, cityId: Int, langId: Int) {
        viewModelScope.launch {
            try {
                // A fresh predicate is built on each failure and called with the flow collector as
                // receiver, along with the cause and attempt count.
                repository.getRecommendationRealty(webId, cityId, langId)
                    .toFlow()
                    .retryWhen { cause, attempt -> RecommendationsRetryPredicate()(this, cause, attempt) }
                    .collect(RecommendationsCollector(this@FinalPageNewbuildViewModel))
            } catch (e: Throwable) {
                logE("FinalPageNewbuildViewMo", "getRecommendationsRealty failure: $e")
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, with no coroutine.
     */
    fun checkIsNewbuildRealtyInDao(newbuildId: Int): Boolean {
        return repository.checkIsNewbuildInDao(newbuildId)
    }

    fun sendRatingNewbuild(rating: Rating, isSuccess: (isSuccess: Boolean) -> Unit): Job =
        viewModelScope.launch {
            // The callback runs inside the coroutine. Traced: an HTTP success with body {"err":""}
            // gives true; {"err":"x"}, a body with no "err", a body that is not a JsonObject or an
            // HTTP error each give false.
            val response = repository.sendRatingNewbuild(rating)
            // Success means the body carries an empty "err" field
            isSuccess.invoke(
                response.isSuccessful && (response.body() as? JsonObject)?.has("err") == true &&
                        (response.body() as? JsonObject)?.get("err")?.asString?.isEmpty() == true
            )
        }

    fun sendFeedbackLike(feedbackLike: FeedbackLike, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The plain Boolean callback is wrapped in `LikeFeedbackCallback` before it goes to
            // the repository.
            repository.sendFeedbackLike(feedbackLike, LikeFeedbackCallback(callback))
        }
    }

    fun getFeedbackById(feedbackId: Int) = repository.getFeedbackById(feedbackId)

    fun getSecondaryRealtyCount(
        searchString: String,
        callback: (SecondaryRealtyAllId?) -> Unit
    ) {
        viewModelScope.launch {
            // The loader is built and then invoked at once through its `invoke` operator (the
            // trailing `()`), with this view model passed in.
            SecondaryRealtyCountLoader(
                searchString = searchString,
                callback = callback,
                viewModel = this@FinalPageNewbuildViewModel
            )()
        }
    }

    fun getRealtiesById(
        listId: List<Int>,
        langId: Int,
        callback: (List<SecondaryRealtyModel>?) -> Unit
    ) {
        viewModelScope.launch {
            RealtiesByIdLoader(
                listId = listId,
                callback = callback,
                viewModel = this@FinalPageNewbuildViewModel,
                langId = langId
            )()
        }
    }

    /**
     * `getNewBuildState` picks exactly one of these for each listing; `Default` means no special
     * status applies.
     */
    sealed class NewBuildState {
        object Default : NewBuildState()
        object Sold : NewBuildState()
        object StoppedByWar : NewBuildState()
        object ProblemBuilding : NewBuildState()
        object Stopped : NewBuildState()
    }

    fun getViewedEarlierPreviews(newbuildId: Int, resources: Resources) {
        viewModelScope.launch {
            // A null list counts as empty. The current listing is dropped and at most the first 20
            // ids are kept in order, e.g. [5, 7, 5, 9] with newbuildId 5 gives [7, 9].
            val viewedIds = repository.getViewedIds().orEmpty().map { it.advertId }
                .filter { it != newbuildId }
                .take(20)
            loadViewedPreviews(resources, viewedIds)
        }
    }

    /**
     * Starts its own coroutine; a failure after retries is logged and leaves `viewedNewbuilds` as
     * it was.
     */
    private fun loadViewedPreviews(resources: Resources, ids: List<Int>) {
        viewModelScope.launch {
            try {
                repository.getNewbuildsPreviews(ids, LocaleProvider.getLangId())
                    .toFlow()
                    .retryWhen { cause, attempt -> ViewedPreviewsRetryPredicate()(this, cause, attempt) }
                    .collect(ViewedPreviewsCollector(this@FinalPageNewbuildViewModel, resources))
            } catch (error: Throwable) {
                logE("FinalPageNewbuildViewMo", "loadViewedPreviews failure: $error")
            }
        }
    }

    internal fun prepareViewedPreviews(
        resources: Resources,
        response: List<NewbuildsItem>
    ): List<RecommendationItem> {
        // The price suffix is the currency string and the per-square-metre string joined by a
        // space.
        val uah = listOf(
            resources.getString(R.string.currency_uah),
            resources.getString(R.string.per_square_meter)
        ).joinToString(" ")
        return buildList {
            // A null newbuildId becomes an empty id. Price is set only when priceFormated is
            // present, e.g. "1 000" becomes "1 000" followed by the suffix. The address skips null
            // parts, so a listing with neither city nor street gets "".
            response.forEach {
                RecommendationItem(
                    id = it.newbuildId.orEmpty(),
                    name = it.name,
                    imageUrl = it.img,
                    price = it.priceFormated?.let {
                        listOf(it, uah).joinToString(" ")
                    },
                    address = listOfNotNull(it.city?.nominative, it.street).joinToString(", ")
                ).let { add(it) }
            }
        }
    }

    /**
     * The first matching branch wins, so a sold listing that also has salesStopped = 1 is `Sold`.
     * Only an explicit workInWar == false gives `StoppedByWar`; a missing developer address or a
     * null flag does not.
     */
    fun getNewBuildState(newbuildsItem: NewbuildsItem): NewBuildState {
        return when {
            newbuildsItem.sold != null -> NewBuildState.Sold
            newbuildsItem.developerAddress?.workInWar == false -> NewBuildState.StoppedByWar
            newbuildsItem.noLegalStatus == 1 -> NewBuildState.ProblemBuilding
            newbuildsItem.salesStopped == 1 -> NewBuildState.Stopped
            else -> NewBuildState.Default
        }
    }

    /**
     * Each of these checks recomputes the full state, so for a given listing at most one of them
     * returns true, the one with the highest priority.
     */
    fun isSold(newbuildsItem: NewbuildsItem): Boolean {
        return getNewBuildState(newbuildsItem) == NewBuildState.Sold
    }

    fun isStoppedByWar(newbuildsItem: NewbuildsItem): Boolean {
        return getNewBuildState(newbuildsItem) == NewBuildState.StoppedByWar
    }

    fun isProblemBuilding(newbuildsItem: NewbuildsItem): Boolean {
        return getNewBuildState(newbuildsItem) == NewBuildState.ProblemBuilding
    }

    fun isStopped(newbuildsItem: NewbuildsItem): Boolean {
        return getNewBuildState(newbuildsItem) == NewBuildState.Stopped
    }
}
