/*
 * Backs a newbuild's general-planning screen. It loads the newbuild's details and its plan blocks
 * from the repository as Apollo flows and publishes them through StateFlows. It also keeps each
 * plan's notepad flag in step with the server, the local NewbuildPlanDao and the UI state, and it
 * handles email or Viber notification subscriptions, contact parameters and purchase terms. Both
 * network flows retry while the device is online, waiting one more second per attempt up to ten
 * seconds, and give up once it is offline; failures are only logged. Every change to
 * _generalPlanning goes through copy, so concurrent updates to loading, fetchError and plansBlock
 * leave the other fields intact.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.coroutines.toFlow
import com.google.gson.JsonObject
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.connectWithUser.dto.DeveloperAddress
import com.renvotix.common.connectWithUser.dto.NewbuildItem
import com.renvotix.common.constants.CommunicationChannel
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event843
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.logE
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.toFloatOrDefault
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.common.util.newbuild.DateUtils
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetNewbuildGeneralPlanningQuery
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.dom.composesystem.template.PurchaseTerm
import com.renvotix.dom.composesystem.template.PurchaseTermItem
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeOnState
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeParams
import com.renvotix.dom.newbuild_realty_v2.model.SubscribedOnState
import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning
import com.renvotix.dom.newbuild_realty_v2.model.planning.Plan
import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanBlock
import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanFilterParams
import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository
import com.renvotix.dom.newbuild_realty_v2.repository.toNewbuildRealty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import com.renvotix.common.R as CommonR

/**
 * The DAO is internal rather than private so that code outside this class in the module can reach
 * the same local notepad store.
 */
class GeneralPlanningNewbuildViewModel(
    private val repository: FinalPageNewbuildRepository,
    internal val newbuildPlanDao: NewbuildPlanDao
) : ViewModel() {

    companion object {
        private const val TAG = "GeneralPlanningNewbuildViewModel"
    }

    /**
     * Stays null until the first response whose newbuild is non-null has been mapped; later
     * responses without a newbuild do not clear it.
     */
    internal val _newbuildRealty = MutableStateFlow<NewbuildsItem?>(null)
    val newbuildRealty: StateFlow<NewbuildsItem?>
        get() = _newbuildRealty

    /**
     * Starts with loading = true, so the screen shows a loading state before getPlans or
     * getNewbuildRealty has produced anything.
     */
    internal val _generalPlanning = MutableStateFlow(GeneralPlanning(loading = true))
    val generalPlanning: StateFlow<GeneralPlanning>
        get() = _generalPlanning

    /**
     * A SharedFlow with no replay or buffer: a message emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    internal val toastMessagesFlow = MutableSharedFlow<Int>()

    internal val subscribeOnActiveState: MutableState<SubscribeOnState> =
        mutableStateOf(SubscribeOnState.SubscribeOnStateDefault)

    /**
     * Holds the email, Viber and earlier-subscription flags that subscribeOnNotification sets;
     * each update copies the previous value so that other flags stay as they were.
     */
    internal val subscribedOnActiveState = mutableStateOf(SubscribedOnState())

    fun getNewbuildRealty(
        context: Context,
        id: Int,
        userId: Int,
        webUi: String,
        sectionValue: String?,
        releaseValue: String?,
        roomValue: String?
    ) {
        // Everything runs in one coroutine; any exception, including the one left after retryWhen
        // gives up offline, ends in the catch below and is only logged.
        viewModelScope.launch {
            try {
                repository.getNewbuildPlanningRemote(
                    newbuildId = id,
                    langId = LocaleProvider.getLangId(),
                    userId = userId,
                    webUi = webUi,
                    sectionValue = sectionValue,
                    releaseValue = releaseValue,
                    roomValue = roomValue
                ).toFlow()
                    .retryWhen { cause, attempt ->
                        if (NetworkMonitor.isOnline()) {
                            logE(TAG, "getNewbuildPlanningRemote connecting: " + attempt + " cause " + cause)
                            // retryWhen counts attempts from 0, so the waits are 0 s, 1 s, 2 s and
                            // so on, capped at 10 s; attempt 15, for example, waits 10000 ms.
                            // Retrying never stops while the device stays online.
                            val maxRetries = if (attempt > 10) 10 else attempt
                            delay(1000L * maxRetries.toInt())
                            true
                        } else {
                            logE(TAG, "getNewbuildPlanningRemote not connecting attempt: " + attempt)
                            // Returning false rethrows the cause, so collection stops and the
                            // catch block logs it.
                            false
                        }
                    }
                    .onEach {
                        // A new collector is created for each response that carries a newbuild;
                        // responses without one skip this step.
                        if (it.data?.newbuild() != null) {
                            NewbuildRealtyCollector<Unit>(GeneralPlanningForwarder(this@GeneralPlanningNewbuildViewModel), this@GeneralPlanningNewbuildViewModel, context).emit(it)
                        }
                    }
                    .onEach {
                        // Runs for every response, including those without a newbuild, so
                        // fetchError always reflects the latest response's GraphQL errors.
                        _generalPlanning.value = _generalPlanning.value.copy(fetchError = it.hasErrors())
                    }
                    .mapNotNull { newbuild ->
                        val newbuildRealtyRemote = newbuild.data?.newbuild()
                        if (newbuildRealtyRemote != null) {
                            // Phones are fetched again for every response, inside the flow, before
                            // the remote newbuild is mapped.
                            val phones = repository.getNewbuildPhones(listOf(newbuildRealtyRemote.id().toString()))
                            newbuildRealtyRemote.toNewbuildRealty(
                                context = context,
                                currencyId = DeviceParams.getCurrencyId(),
                                phones = phones
                            )
                        } else null
                    }.collect {
                        // Only non-null mapped items reach this point, because mapNotNull drops
                        // responses whose newbuild is null.
                        _newbuildRealty.value = it
                    }
            } catch (ex: Throwable) {
                logE(TAG, "getNewbuildRealty failure: " + ex)
            }
        }
    }

    fun getPlans(id: Int, planFilterParams: PlanFilterParams) {
        // Loading is set synchronously, before the coroutine starts, so the UI turns to loading as
        // soon as this is called.
        _generalPlanning.value = _generalPlanning.value.copy(loading = true)
        viewModelScope.launch {
            try {
                repository.getPlans(id, planFilterParams, LocaleProvider.getLangId())
                    .toFlow()
                    .retryWhen { cause, attempt ->
                        if (NetworkMonitor.isOnline()) {
                            logE(TAG, "getPlans connecting: $attempt cause $cause")
                            // Same back-off as getNewbuildRealty: the wait grows by one second per
                            // attempt and stays at ten seconds from attempt 10 on.
                            delay(1000L * if (attempt > 10) 10 else attempt.toInt())
                            true
                        } else {
                            logE(TAG, "getPlans not connecting attempt: $attempt")
                            false
                        }
                    }
                    .let { PlanBlockListFlow(it) }
                    .collect {
                        // On a null or empty list the previous plansBlock is kept and only loading
                        // is cleared, so a filter with no results leaves the earlier plans in the
                        // state.
                        if (it.isNullOrEmpty()) {
                            _generalPlanning.value = _generalPlanning.value.copy(loading = false)
                        } else {
                            _generalPlanning.value = _generalPlanning.value.copy(plansBlock = it, loading = false)
                        }
                    }
            } catch (ex: Throwable) {
                logE(TAG, "getPlans failure: " + ex)
                // Loading is cleared on any failure so the screen does not stay in its loading
                // state.
                _generalPlanning.value = _generalPlanning.value.copy(loading = false)
            }
        }
    }

    /**
     * Does nothing if no activity handles the action; the extras are attached only once a handler
     * has been found.
     */
    fun openNewbuildPlansActivity(context: Context, planId: Int, sectionId: Int, newbuildId: Int) {
        val intent = Intent("VIEW_ADVERT_NEWBUILD_PLAN")

        val componentName: ComponentName? = intent.resolveActivity(context.packageManager)
        if (componentName != null) {
            intent.putExtra("planId", planId)
            intent.putExtra("sectionId", sectionId)
            intent.putExtra("newbuildId", newbuildId)
            context.startActivity(intent)
        }
    }

    fun openNewbuildActivity(context: Context, newbuildId: Int) {
        val intent = Intent("VIEW_ADVERT_NEWBUILD_REALTY")
        // The id is sent as a String under "newbuild_id", unlike the Int "newbuildId" extra that
        // openNewbuildPlansActivity sends.
        intent.putExtra("newbuild_id", newbuildId.toString())
        context.startActivity(intent)
    }

    /**
     * While offline the no-internet screen is shown and no notepad call is made.
     */
    fun addRemoveNotepad(context: Context, planId: Int, sectionId: Int, roomCount: Int, fullAreaPrice: Int) {
        if (NetworkMonitor.isOnline()) {
            NotepadApiHelper.checkAdvertInNotepad(
                planId,
                "newbuildPlan",
                object : NotepadApiHelper.CheckAdvertInNotepadCallback {
                    override fun existsInNotepad(exists: Boolean) {
                        when {
                            // A plan is added only when it is neither in the server notepad nor in
                            // the local DAO. Any other case removes it, for example exists = false
                            // with the plan still stored locally.
                            !exists && !checkOfflineExist(planId) -> {
                                NotepadApiHelper.addToNotepadNewbuildPlan(planId, sectionId,
                                    NotepadAddCallback(this@GeneralPlanningNewbuildViewModel, context, planId, roomCount, fullAreaPrice))
                            }
                            else -> {
                                NotepadApiHelper.removeFromNotepadNewbuildPlan(planId, sectionId,
                                    NotepadRemoveCallback(this@GeneralPlanningNewbuildViewModel, context, planId, roomCount, fullAreaPrice))
                            }
                        }

                    }
                }
            )
        } else {
            DeviceParams.startNoInternetActivity(context)
        }
    }

    /**
     * Every plan in every block whose planId matches gets the new inNotepad value; other plans and
     * all other state fields are copied unchanged.
     */
    fun updateFavoriteState(planId: String, isAddedToNotepad: Boolean) {
        val prevState = _generalPlanning.value
        val prevPlansBlock = _generalPlanning.value.plansBlock
        val plansBlock = prevPlansBlock.map { block ->
            block.copy(
                plans = block.plans.map { plan ->
                    if (plan.planId == planId) plan.copy(inNotepad = isAddedToNotepad)
                    else plan
                }
            )
        }
        _generalPlanning.value = prevState.copy(plansBlock = plansBlock)
    }

    internal fun buildConnectWithUser(activeActivity: Activity, newbuildItem: NewbuildsItem): ConnectWithUser {
        return ConnectWithUser
            .Builder()
            .activeActivity(activeActivity)
            .advertParams(getAdvertParams(newbuildItem))
            .build()
    }

    /**
     * A newbuildId that is null or not numeric becomes 0 and is used for both advertId and
     * newbuildId.
     */
    private fun getAdvertParams(newbuildItem: NewbuildsItem): AdvertParams {
        val newbuildId = newbuildItem.newbuildId?.toIntOrNull() ?: 0
        return AdvertParams.Builder()
            .advertId(newbuildId)
            .newbuildId(newbuildId)
            .apply {
                callPrice(callPrice)
                hasCustomCallPrice(newbuildItem.showDynamic)
                advertTitle("${newbuildItem.name} ${newbuildItem.fullAddress}")
                sellerName(newbuildItem.name.orEmpty())
                advertOwnerId(newbuildItem.developerFinal?.developerId ?: 0)
                secureKey(newbuildItem.chatSecureKey.orEmpty())
                chatAdvertType(5)
                isNewBuild(true)
                callConversionValue(callConversionValue)
                isButtonsVisible(true)
                    .phoneDataList(ConnectWithUser.phonesStrToPhoneData(newbuildItem.phones))

                // The three formatted optional fields are set only when present, so the builder's
                // own values stay in place for missing ones.
                newbuildItem.priceUSD?.let {
                    priceUsdFormatted(it)
                }
                newbuildItem.priceFormated?.let {
                    priceUahFormatted(it)
                }
                newbuildItem.newbuildUrl?.let {
                    advertLink(it)
                }

                setNewbuild(
                    NewbuildItem(
                        newbuildItem.name.orEmpty(),
                        newbuildItem.developerAddress,
                        newbuildItem.developerFinal?.localizedName,
                        newbuildItem.developerFinal?.logoCircle,
                        newbuildId,
                        "https://realty.example" + newbuildItem.newbuildUrlRequest,
                        newbuildItem.hasCallback,
                        newbuildItem.hasConsultation,
                        newbuildItem.calls ?: 0,
                        commercial,
                        newbuildItem.showPhone,
                        newbuildItem.showDynamic,
                        newbuildItem.showRequest,
                        newbuildItem.phones.orEmpty(),
                        newbuildItem.cityId,
                        newbuildItem.stateId,
                        0
                    )
                )
                setCommercial(commercial)

                setPage(2)
            }
            .build()
    }

    /**
     * Checks the local DAO on the calling thread.
     */
    private fun checkOfflineExist(planId: Int): Boolean {
        return newbuildPlanDao.checkIsNewbuildPlanInDao(planId)
    }

    /**
     * Order: the UI flag is updated first, the local copy is removed only when the plan was taken
     * out of the notepad, and then the toast and broadcasts follow.
     */
    internal fun updateNotepad(context: Context, planId: String, isAddedToNotepad: Boolean) {
        updateFavoriteState(planId, isAddedToNotepad)
        if (!isAddedToNotepad) {
            // A planId that is not a valid integer is converted by toIntOrDefault before the DAO
            // lookup.
            removeFromNotepadOffline(context, planId.toIntOrDefault())
        }
        showAddRemoveNotepadMsg(context, isAddedToNotepad)
    }

    private fun showAddRemoveNotepadMsg(view: Context, isAddedToNotepad: Boolean) {
        if (isAddedToNotepad) {
            Toast.makeText(view, R.string.added_to_notepad_v2, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(view, R.string.deleted_from_notepad_v2, Toast.LENGTH_LONG).show()
        }
        // Sends two broadcasts: a general notepad refresh, and a plan-specific action that carries
        // whether the plan was added.
        view.sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))
        val intent = Intent("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_NEWBUILD_PLAN").apply {
            putExtra("added_to_notepad", isAddedToNotepad)
        }
        view.sendBroadcast(intent)
    }

    internal fun addRemoveNotepadFailure(view: Context) {
        Toast.makeText(view, R.string.advert_deletion_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The first and last schedule entries are read as the opening and closing times. When today
     * has no schedule or the current time is outside it, the text gives the first time of the day
     * at position 0 together with that day's name. Otherwise it shows a closing time, taken from
     * the day at position 0 rather than from today's dateNumber.
     */
    internal fun getTimeWork(context: Context, dto: DeveloperAddress, dateUtils: DateUtils): String {
        // Returns "" when the address has no opening or closing times, or no day has visit times.
        return if (dto.isAtLeastOneTimeToAndTimeFromNotNull() && dateUtils.listVisit.isNotEmpty()) {
            val dateNumber = dateUtils.todayDayNumberOfWeek
            val timeTo = dateUtils.getScheduleByDay(dateNumber)?.last()
            val timeFrom = dateUtils.getScheduleByDay(dateNumber)?.first()

            val nextWorkingDayNumber = dateUtils.getDayNumberByPosition(0)
            if (timeTo == null || timeFrom == null || !dateUtils.isWorkingHours(timeFrom, timeTo)) {
                context.getString(CommonR.string.department_sell_working_from, dateUtils.getScheduleByDay(nextWorkingDayNumber)?.first() + " " + dateUtils.getNameByDay(nextWorkingDayNumber))
            } else {
                context.getString(CommonR.string.department_sell_working_to,
                    dateUtils.getScheduleByDay(nextWorkingDayNumber)?.last()
                )
            }
        } else ""
    }

    fun subscribeOnNotification(
        userId: Int,
        newbuildId: Int,
        mode: Int,
        webUserId: String,
        recipient: String
    ) {
        viewModelScope.launch {
            // error is null when the request throws and "" when the body is null or carries
            // neither key; both fall through to the error toast below.
            val error = try {
                val response = repository.subscribeOnNotification(
                    SubscribeParams(
                        mode,
                        userId,
                        LocaleProvider.getLangId(),
                        newbuildId,
                        webUserId,
                        recipient
                    )
                )
                val jsonObject: JsonObject? = response.body()
                // The server reports the result either in "error" or in "msg"
                when {
                    jsonObject == null -> ""
                    // When both keys are present, "error" wins over "msg".
                    jsonObject.has("error") -> jsonObject.get("error").asString
                    jsonObject.has("msg") -> jsonObject.get("msg").asString
                    else -> ""
                }
            } catch (ex: Throwable) {
                null
            }

            // Only mode 1 (email) and mode 3 (Viber) are handled. A recognised code with any other
            // mode changes nothing and shows no toast.
            when (error) {
                "alreadySubscribed" -> {
                    // "alreadySubscribed" marks the channel as subscribed and sends both the named
                    // analytic and an Event843 for the channel.
                    if (mode == 1) {
                        subscribedOnActiveState.value =
                            subscribedOnActiveState.value.copy(email = true)
                        EventSender.sendAnalytic("subscribe_email_newbuild")
                        EventSender.send(
                            Event843.Builder()
                                .setNewBuildId(newbuildId)
                                .setPage(2)
                                .setCommunicationChannel(CommunicationChannel.EMAIL)
                                .build()
                        )
                    } else if (mode == 3) {
                        subscribedOnActiveState.value =
                            subscribedOnActiveState.value.copy(viber = true)
                        EventSender.sendAnalytic("subscribe_viber_newbuild")
                        EventSender.send(
                            Event843.Builder()
                                .setNewBuildId(newbuildId)
                                .setPage(2)
                                .setCommunicationChannel(CommunicationChannel.VIBER)
                                .build()
                        )
                    }
                }
                "tryResubscribe" -> {
                    // "tryResubscribe" sets only the earlier-subscription flag for the channel and
                    // sends no analytics.
                    if (mode == 1) {
                        subscribedOnActiveState.value =
                            subscribedOnActiveState.value.copy(emailEarlier = true)
                    } else if (mode == 3) {
                        subscribedOnActiveState.value =
                            subscribedOnActiveState.value.copy(viberEarlier = true)
                    }
                }
                else -> {
                    // Any other value, including null and "", emits the error message, which is
                    // lost if nothing is collecting toastMessagesFlow.
                    toastMessagesFlow.emit(R.string.operation_error)
                }
            }
        }
    }


    /**
     * Picks the layout from the first section alone. If that section has no installment, the
     * newbuild's own installment and credit are returned as one untitled term. Otherwise one
     * titled term is built for each section that has an installment, and the newbuild's
     * installment follows as an "another queue" term; credit is not shown in that case.
     */
    internal fun parsePurchaseTerm(context: Context, newBuild: GetNewbuildGeneralPlanningQuery.Newbuild): List<PurchaseTerm> {
        val installment = newBuild.sections()?.getOrNull(0)?.installment()
        if (installment == null) {
            // No per-section installments: show the newbuild's own installment and credit terms
            val newbuildInstallment = newBuild.installment()
            val credit = newBuild.credit()
            // With neither installment nor credit the result is empty, so no purchase-term block
            // is built.
            return if (newbuildInstallment == null && credit == null) {
                emptyList()
            } else {
                listOf(
                    PurchaseTerm(
                        items = listOfNotNull(
                            newbuildInstallment?.let {
                                PurchaseTermItem(
                                    title = context.getString(R.string.installments) + " " + (newbuildInstallment.annualRate()
                                        ?: "") + (newbuildInstallment.annualRateType() ?: "") + "  " + (
                                            newbuildInstallment.paymentTerm() ?: ""),
                                    description = context.getString(R.string.first_payment) + " " + (newbuildInstallment.firstContribution() ?: "") + " " + (newbuildInstallment.firstContributionType() ?: ""),
                                    hasConsultation = newBuild.hasConsultation() == 1
                                )
                            },
                            credit?.let {
                                PurchaseTermItem(
                                    title = context.getString(R.string.credit) + " " + (credit.annualRate()
                                        ?: "") + (credit.annualRateType() ?: "") + " " + (credit.paymentTerm()
                                        ?: ""),
                                    description = context.getString(R.string.first_payment) + " " + (credit.firstContribution() ?: "") + " " + (credit.firstContributionType() ?: "") + " ",
                                    hasConsultation = newBuild.hasConsultation() == 1
                                )
                            })
                    )
                )
            }
        }
        // Sections without an installment are skipped. For example, sections A (with an
        // installment) and B (without one), plus a newbuild installment, give [A, another queue].
        val installments = newBuild.sections()?.mapNotNull { section ->
            val sectionInstallment = section.installment()
            if (sectionInstallment != null) {
                PurchaseTerm(
                    title = "${section.sectionName().orEmpty().capitalize()} ${section.sectionNumber().orEmpty()}",
                    items = listOf(
                        PurchaseTermItem(
                            title = context.getString(R.string.installments) + " " + (sectionInstallment.annualRate()
                                ?: "") + (sectionInstallment.annualRateType() ?: "") + " " + (
                                    sectionInstallment.paymentTerm() ?: ""),
                            description = context.getString(R.string.first_payment) + " " + (sectionInstallment.firstContribution() ?: "") + " " + (sectionInstallment.firstContributionType() ?: ""),
                            hasConsultation = newBuild.hasConsultation() == 1
                        ))
                )
            } else {
                null
            }
        } ?: emptyList()
        // With no newbuild-level installment, only the per-section terms are returned.
        val anotherQueue = newBuild.installment() ?: return installments
        val newbuildInstallment = PurchaseTerm(
            title = context.getString(R.string.another_queue),
            items = listOf(
                PurchaseTermItem(
                    title = context.getString(R.string.installments) + " " + (anotherQueue.annualRate()
                        ?: "") + (anotherQueue.annualRateType() ?: "") + "  " + (
                            anotherQueue.paymentTerm() ?: ""),
                    description = context.getString(R.string.first_payment) + " " + (anotherQueue.firstContribution() ?: "") + " " + (anotherQueue.firstContributionType() ?: ""),
                    hasConsultation = newBuild.hasConsultation() == 1
                ))
        )
        return installments + listOf(newbuildInstallment)
    }

    private fun removeFromNotepadOffline(context: Context, planId: Int) {
        viewModelScope.launch {
            // The DAO is checked on viewModelScope's dispatcher, and only a plan that is actually
            // stored leads to the removal work on Dispatchers.IO.
            if (newbuildPlanDao.checkIsNewbuildPlanInDao(planId)) {
                withContext(Dispatchers.IO, RemoveNotepadOfflineAction(this@GeneralPlanningNewbuildViewModel, planId, context))
            }
        }
    }
}
