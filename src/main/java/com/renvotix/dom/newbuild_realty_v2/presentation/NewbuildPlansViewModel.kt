/*
 * Loads a new-build plan, its district statistics, recommended listings and flat reservation data
 * for a screen, and sends plan ratings and subscription analytics. Each GraphQL query is turned
 * into a flow and retried on failure. Its data is then written back to JSON so the shared socket
 * Gson can map it onto the app's response models. Plan, district and recommendation results are
 * published through private mutable LiveData behind read-only getters, while reservation flats and
 * rating outcomes go to caller callbacks. The plan can come from a local database row instead when
 * offline data is requested, and subscription successes reported by the parent view model become
 * analytics events tagged with this page's constant.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.coroutines.toFlow
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renvotix.common.constants.CommunicationChannel
import com.renvotix.common.events.Event841
import com.renvotix.common.events.Event843
import com.renvotix.common.events.EventSender
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.dto.DistrictStat
import com.renvotix.core_api.dto.ResponseRecommendations
import com.renvotix.dom.newbuild_realty_v2.model.Rating
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.DistrictRatingObject
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.Flats
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.NewbuildPlansResponse
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.Plan
import com.renvotix.dom.newbuild_realty_v2.repository.NewbuildPlansRepository
import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

class NewbuildPlansViewModel(
    private val repository: NewbuildPlansRepository,
    private val newbuildPlanDao: NewbuildPlanDao,
    subscriptionRepository: NotificationSubscriptionRepository
) : NotificationSubscriptionViewModel(subscriptionRepository) {
    /**
     * Only the view model writes this mutable backing field, and observers get the read-only
     * LiveData below.
     */
    private val mNewbuildPlans = MutableLiveData<Plan>()
    val newbuildPlans: LiveData<Plan>
        get() = mNewbuildPlans

    private val _districtRating = MutableLiveData<DistrictStat>()
    val districtRating: LiveData<DistrictStat>
        get() = _districtRating

    private val _recommendationsRealty = MutableLiveData<ResponseRecommendations>()
    val recommendationsRealty: LiveData<ResponseRecommendations>
        get() = _recommendationsRealty

    /**
     * When workWithOfflineData is true, the network is never touched: the stored JSON for planId
     * is used, and the result is flagged offlineData so the screen can tell the two sources apart.
     * An exception in either branch is printed, and nothing is posted.
     */
    fun getNewbuildPlans(planId: Int, workWithOfflineData: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!workWithOfflineData) {
                    // attempt counts from zero, so attempt < 20 allows up to twenty retries, and
                    // the next failure escapes to the catch below.
                    repository.getNewbuildPlansRemote(planId, LocaleProvider.langId).toFlow()
                        .retryWhen { cause, attempt ->
                            attempt < 20
                        }
                        .collect { response ->
                            val gson = SocketClient.gson
                            val planData =
                                gson.fromJson(response.data?.toJson(), NewbuildPlansResponse::class.java)
                            // A response whose plan is null posts nothing, so observers keep
                            // whatever value they last received.
                            planData.data.plan?.let {
                                // postValue is used rather than setValue because this coroutine
                                // runs on Dispatchers.IO.
                                mNewbuildPlans.postValue(it)
                            }
                        }
                } else {
                    val offlinePlan = newbuildPlanDao.getNewbuildPlanById(planId)
                    val newBuild = Gson().fromJson(offlinePlan?.planObj, Plan::class.java)
                    newBuild.offlineData = true
                    mNewbuildPlans.postValue(newBuild)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This runs on viewModelScope's default main dispatcher and catches Throwable rather than
     * Exception, so any failure, including after the retries run out, is logged under this tag.
     */
    fun getDistrictStat(districtId: Int, langId: Int) {
        viewModelScope.launch {
            try {
                repository.getDistrictStat(districtId, langId).toFlow()
                    .retryWhen { cause, attempt -> attempt < 20 }
                    .collect { response ->
                        val gson = SocketClient.gson
                        val ratingSongle =
                            gson.fromJson(response.data?.toJson(), DistrictRatingObject::class.java)
                        _districtRating.postValue(ratingSongle.data.districtStat)
                    }
            } catch (exception: Throwable) {
                logE("NewbuildPlansViewMod", "getDistrictRating failure: " + exception)
            }
        }
    }

    /**
     * Reports true only when the HTTP call succeeded and the body is a JSON object whose "err"
     * field is present and is an empty string. For example, {"err":""} gives true, while
     * {"err":"x"} or {} gives false. Errors thrown by the request are not caught here, and the
     * returned Job lets the caller wait for or cancel the send.
     */
    fun sendRatingNewbuild(rating: Rating, isSuccess: (Boolean) -> Unit): Job =
        viewModelScope.launch {
            val response = repository.sendRatingNewbuild(rating)
            isSuccess(response.isSuccessful && (response.body() as? JsonObject)?.has("err") == true
                    && (response.body() as? JsonObject)?.get("err")?.asString?.isEmpty() == true)
        }

    fun getRecommendationsRealty(webId: String, cityId: Int, langId: Int) {
        viewModelScope.launch {
            try {
                repository.getRecommendationRealty(webId, cityId, langId).toFlow()
                    .retryWhen { cause, attempt -> attempt < 20 }
                    .collect { response ->
                        response.data?.let {
                            // Emissions with null data are skipped, so recommendations keep their
                            // last posted value.
                            val realty = SocketClient.gson.fromJson(it.toJson(), ResponseRecommendations::class.java)
                            _recommendationsRealty.postValue(realty)
                        }
                    }
            } catch (exception: Throwable) {
                logE("NewbuildPlansViewMod", "getRecommendationsRealty failure: " + exception)
            }
        }
    }

    /**
     * Reuses the plan response model but hands only the flats list to the callback, and only when
     * that list is non-empty. The callback runs on the IO dispatcher, so a caller that touches
     * views must switch threads itself.
     */
    fun getReservationInfo(
        planId: Int, callback: (List<Flats?>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getReservationInfo(planId, LocaleProvider.langId).toFlow()
                    .retryWhen { cause, attempt ->
                        attempt < 20
                    }
                    .collect { response ->
                        val gson = SocketClient.gson
                        val planData =
                            gson.fromJson(response.data?.toJson(), NewbuildPlansResponse::class.java)
                        planData.data.plan?.flats?.let {
                            if (it.isNotEmpty()) callback(it)
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Records a subscribe click for the current new build, where newBuildId is inherited from the
     * parent view model.
     */
    fun sendSubscribeClickAnalytic(communicationChannel: CommunicationChannel) {
        EventSender.send(
            Event841.Builder()
                .setNewBuildId(newBuildId)
                .setPage(PAGE)
                .setCommunicationChannel(communicationChannel)
                .build()
        )
    }

    /**
     * The parent invokes these after a successful subscription, and each one sends the same
     * success event with its own channel.
     */
    override fun subscribeViberSuccess() {
        sendSubscribeSuccessAnalytic(CommunicationChannel.VIBER)
    }

    override fun subscribeEmailSuccess() {
        sendSubscribeSuccessAnalytic(CommunicationChannel.EMAIL)
    }

    private fun sendSubscribeSuccessAnalytic(communicationChannel: CommunicationChannel) {
        EventSender.send(
            Event843.Builder()
                .setNewBuildId(newBuildId)
                .setPage(PAGE)
                .setCommunicationChannel(communicationChannel)
                .build()
        )
    }

    /**
     * Both analytics events share PAGE, so clicks and successes report the same page value.
     */
    private companion object {
        const val PAGE = 7
    }
}
