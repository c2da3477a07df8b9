/*
 * Backs a form for sending a request about new-build estates, built on Compose state holders that
 * the UI reads and writes. On creation it loads the list of states, and two snapshot flows chain
 * further loads: a new stateId loads that state's cities, and a new cityId loads its areas and
 * adjusts the near-metro feature. Each GraphQL response is turned back into JSON and parsed with
 * Gson into the local model classes. All selections live in one immutable
 * LeaveRequestNewbuildParams value that is replaced by copy(). Sending checks the phone, builds a
 * DomRiaRequest from those params and turns the mutation's status into a screen state or a
 * message.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.coroutines.toFlow
import com.renvotix.common.AppContextProvider
import com.renvotix.common.GlobalConstants
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.mutations.CreateDomRiaRequestMutation
import com.renvotix.core.domApi.queries.GetAreasNewbuildQuery
import com.renvotix.core.domApi.queries.GetCitiesNewbuildQuery
import com.renvotix.core.domApi.queries.GetStatesNewbuildQuery
import com.renvotix.core.domApi.type.DomRiaRequest
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.select.SelectModel
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.di.LeaveRequestNewBuildComponent
import com.renvotix.dom.newbuild_realty_v2.model.AreasByCityOfUkraineNewbuild
import com.renvotix.dom.newbuild_realty_v2.model.AreasByCityOfUkraineNewbuildData
import com.renvotix.dom.newbuild_realty_v2.model.CitiesByStatesOfUkraineNewbuild
import com.renvotix.dom.newbuild_realty_v2.model.CitiesByStatesOfUkraineNewbuildData
import com.renvotix.dom.newbuild_realty_v2.model.EstateResponseData
import com.renvotix.dom.newbuild_realty_v2.model.LeaveRequestNewbuildParams
import com.renvotix.dom.newbuild_realty_v2.model.LeaveRequestScreenState
import com.renvotix.dom.newbuild_realty_v2.model.StatesOfUkraineNewbuild
import com.renvotix.dom.newbuild_realty_v2.model.StatesOfUkraineNewbuildData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Dependencies are injected in init through a component made from the application context, so the
 * application object must implement AppWithFacade or the cast throws.
 */
class LeaveRequestNewbuildViewModel : ViewModel() {

    /**
     * Filled by inject() in init, which runs before any query is launched.
     */
    @Inject
    lateinit var apolloClient: ApolloClient

    /**
     * The three option lists are assigned only in initNecessaryParams and only when a localized
     * context is available; otherwise reading them throws UninitializedPropertyAccessException.
     */
    internal lateinit var estateTypes: List<SelectModel<Int>>
    internal lateinit var currencyTypes: List<SelectModel<String>>
    internal lateinit var pricePerTypes: List<SelectModel<Int>>

    /**
     * Stays DefaultScreen until sendEstateRequest gets an "ok" response or the no-newbuilds error.
     */
    internal val screenState = mutableStateOf<LeaveRequestScreenState>(LeaveRequestScreenState.DefaultScreen)
    /**
     * The three location states stay null until the first successful response for their query.
     */
    internal val statesOfUkraine = mutableStateOf<StatesOfUkraineNewbuild?>(null)
    internal val citiesByStateOfUkraine = mutableStateOf<CitiesByStatesOfUkraineNewbuild?>(null)
    internal val areasByCityOfUkraine = mutableStateOf<AreasByCityOfUkraineNewbuild?>(null)
    /**
     * Replaced as a whole on every change; the snapshot flows in init read stateId and cityId from
     * it, so a copy that changes either one starts a reload.
     */
    internal val leaveRequestNewbuildParams = mutableStateOf(LeaveRequestNewbuildParams())

    internal val toolbarTitleStringResId = mutableStateOf(R.string.leave_request)
    /**
     * True from the start of the mutation until a response has been handled or an error caught.
     */
    internal val estateRequestLoadingStatus = mutableStateOf(false)

    /**
     * Has no replay or buffer, so a message emitted while nothing collects is lost.
     */
    @StringRes
    internal val messagesFlow = MutableSharedFlow<Int>()
    /**
     * Rebuilt only by initRoomTypes, both at start and in setDefaultParams.
     */
    internal var roomTypes = mutableStateOf<List<SelectModel<Int>>>(listOf())
        private set
    /**
     * With referential equality, assigning a new list instance notifies readers even when its
     * items equal the old ones.
     */
    internal val additionalFeatures =
        mutableStateOf<List<SelectModel<String>>>(listOf(), policy = referentialEqualityPolicy())

    // Errors
    @StringRes
    internal val phoneErrorState = mutableStateOf<Int?>(null)

    /**
     * cityId values for which the near-metro option is offered.
     */
    private val METRO_CITY_IDS = intArrayOf(7, 10, 11)

    /**
     * The latest load for each level is kept so that a new id cancels the previous request, and a
     * slower older response cannot overwrite newer data.
     */
    private var citiesJob: Job? = null
    private var areasJob: Job? = null

    internal var isBaseRequestParamsSet = false

    /**
     * Injection must run before getStatesOfUkraine, which uses apolloClient.
     */
    init {
        val context = AppContextProvider.getAppContext()

        LeaveRequestNewBuildComponent.create((context as AppWithFacade).facade).inject(this)

        getStatesOfUkraine()
        initNecessaryParams()

        // snapshotFlow emits the current stateId when collection starts and after that only when
        // the value differs, so cities load once for the initial state and again on each real
        // change.
        snapshotFlow {
            leaveRequestNewbuildParams.value.stateId
        }.onEach {
            getCitiesByStateOfUkraine(it)
        }.launchIn(viewModelScope)

        // Loading cities sets cityId, so a state change flows on to this collector and reloads
        // areas as well.
        snapshotFlow {
            leaveRequestNewbuildParams.value.cityId
        }.onEach {
            getAreasByCityOfUkraine(it)
            addRemoveMetroFeature(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Clears every feature's selection but keeps the list and its near-metro entry; the boolean
     * flags in leaveRequestNewbuildParams are not touched here.
     */
    fun setDefaultParams() {
        initRoomTypes()

        additionalFeatures.value = additionalFeatures.value.map { it.copy(selected = false) }
    }

    /**
     * Nothing is sent when the phone check fails; that check has already set phoneErrorState for
     * the UI.
     */
    fun sendEstateRequest() {
        viewModelScope.launch {
            val canSend = checkLeaveRequestParams()

            if (canSend) {
                estateRequestLoadingStatus.value = true

                try {
                    val estateRequest = CreateDomRiaRequestMutation
                        .builder()
                        .request(createDomRiaRequest())
                        .build()

                    // Each response from the flow is handled on its own, and the loading flag is
                    // cleared after each one.
                    apolloClient
                        .mutate(estateRequest)
                        .toFlow()
                        .collect { response ->
                            val estateResponseData = SocketClient
                                .gson
                                .fromJson(
                                    response.data?.toJson(),
                                    EstateResponseData::class.java
                                )

                            val estateRequestResponse = estateResponseData.data.createDomRiaRequest

                            // For example, status "ok" with count 5 shows the success screen with
                            // 5; status "error" with exactly "Can't find newbuilds" shows the
                            // no-items screen; any other message or status only emits the error
                            // text.
                            when {
                                estateRequestResponse.status == "ok" -> {
                                    screenState.value =
                                        LeaveRequestScreenState.RequestSuccessScreen(
                                            estateRequestResponse.count
                                        )
                                }

                                estateRequestResponse.status == "error" -> {
                                    if (estateRequestResponse.message == "Can't find newbuilds") {
                                        screenState.value =
                                            LeaveRequestScreenState.NoItemsByParamsScreen
                                    } else {
                                        messagesFlow.emit(R.string.operation_error)
                                    }
                                }

                                else -> {
                                    messagesFlow.emit(R.string.operation_error)
                                }
                            }

                            estateRequestLoadingStatus.value = false
                        }
                } catch (e: Throwable) {
                    messagesFlow.emit(R.string.operation_error)

                    estateRequestLoadingStatus.value = false
                }
            } else {
                return@launch
            }
        }
    }

    /**
     * Builds localized option lists; the entries marked selected must match the defaults copied
     * into the params at the end. If updateLocale returns null, none of this runs.
     */
    private fun initNecessaryParams() {
        initRoomTypes()

        val context = LocaleProvider.updateLocale(AppContextProvider.getAppContext())

        context?.let { ctx ->
            estateTypes = listOf(
                SelectModel(
                    title = ctx.getString(R.string.apartment_text),
                    value = 1,
                    selected = true
                ),
                SelectModel(
                    title = ctx.getString(R.string.townhouse_text),
                    value = 3,
                    selected = false
                ),
                SelectModel(
                    title = ctx.getString(R.string.house_text),
                    value = 2,
                    selected = false
                )
            )

            currencyTypes = listOf(
                SelectModel(
                    title = ctx.getString(R.string.currency_usd),
                    value = "1",
                    selected = false
                ),
                SelectModel(
                    title = ctx.getString(R.string.currency_uah),
                    value = "3",
                    selected = true
                )
            )

            pricePerTypes = listOf(
                SelectModel(
                    title = ctx.getString(R.string.per_object),
                    value = 2,
                    selected = false
                ),
                SelectModel(
                    title = ctx.getString(R.string.per_square_meter_v2),
                    value = 0,
                    selected = true
                )
            )

            additionalFeatures.value = listOf(
                SelectModel(
                    title = ctx.getString(R.string.with_installment_plan),
                    value = "installment",
                    selected = false
                ),
                SelectModel(
                    title = ctx.getString(R.string.estate_done),
                    value = "done",
                    selected = false
                ),
                SelectModel(
                    title = ctx.getString(R.string.with_parking),
                    value = "parking",
                    selected = false
                )
            )

            // Keeps the params in line with the preselected options: currency "3", pricePerType 0,
            // estateType 1.
            leaveRequestNewbuildParams.value = leaveRequestNewbuildParams.value.copy(
                currencyId = "3",
                pricePerType = 0,
                estateType = 1
            )
        }
    }

    /**
     * Titles are literal labels; "4+" is sent as value 4.
     */
    private fun initRoomTypes() {
        roomTypes.value = listOf(
            SelectModel(
                title = "1",
                value = 1
            ),
            SelectModel(
                title = "2",
                value = 2
            ),
            SelectModel(
                title = "3",
                value = 3
            ),
            SelectModel(
                title = "4+",
                value = 4
            )
        )
    }

    /**
     * retryWhen resubmits the query after any failure while attempt, counted from 0, is below 20,
     * so there are up to 21 tries before the catch reports an error.
     */
    private fun getStatesOfUkraine() {
        viewModelScope.launch {
            try {
                val statesQuery = GetStatesNewbuildQuery
                    .builder()
                    .langId(LocaleProvider.getLangId())
                    .build()

                apolloClient
                    .query(statesQuery)
                    .toFlow()
                    .retryWhen { _, attempt -> attempt < 20 }.collect { response ->
                        val states = SocketClient
                            .gson
                            .fromJson(
                                response.data?.toJson(),
                                StatesOfUkraineNewbuildData::class.java
                            )

                        states.data.states?.let {
                            // The current stateId is kept if the server still lists it; otherwise
                            // the first state is used. An empty list makes first() throw, which
                            // ends up in the catch.
                            val state = it.firstOrNull { stateModel ->
                                stateModel.stateId == leaveRequestNewbuildParams.value.stateId
                            } ?: it.first()

                            // If the chosen stateId equals the previous one, the snapshot flow
                            // does not emit and cities are not reloaded.
                            leaveRequestNewbuildParams.value = leaveRequestNewbuildParams.value.copy(
                                stateId = state.stateId,
                                stateName = state.nominative
                            )
                        }

                        // The list is published after the selection, so the UI shows the new list
                        // together with the chosen state.
                        statesOfUkraine.value = states.data
                    }
            } catch (e: Throwable) {
                messagesFlow.emit(R.string.operation_error)
            }
        }
    }

    /**
     * Same retry scheme as the states query, scoped to a single stateId.
     */
    private fun getCitiesByStateOfUkraine(stateId: Int) {
        citiesJob?.cancel()
        citiesJob = viewModelScope.launch {
            try {
                val citiesByStatesQuery = GetCitiesNewbuildQuery
                    .builder()
                    .langId(LocaleProvider.getLangId())
                    .stateId(stateId)
                    .build()

                apolloClient
                    .query(citiesByStatesQuery)
                    .toFlow()
                    .retryWhen { _, attempt -> attempt < 20 }.collect { response ->
                        val cities = SocketClient
                            .gson
                            .fromJson(
                                response.data?.toJson(),
                                CitiesByStatesOfUkraineNewbuildData::class.java
                            )

                        cities.data.cities?.let {
                            // A new city list always resets the selection to its first city,
                            // replacing any city picked under the previous state. An empty list
                            // makes first() throw, and the catch below reports that.
                            leaveRequestNewbuildParams.value = leaveRequestNewbuildParams.value.copy(
                                cityId = it.first().cityId,
                                cityName = it.first().nominative
                            )
                        }

                        // Stored even when cities is null, which clears any list shown for the
                        // previous state.
                        citiesByStateOfUkraine.value = cities.data
                    }
            } catch (e: Throwable) {
                // Cancelling citiesJob for a newer stateId arrives here as a CancellationException
                // and is not reported to the user.
                if (e !is CancellationException) {
                    messagesFlow.emit(R.string.operation_error)
                }
            }
        }
    }

    /**
     * Any failure, including running out of retries, is swallowed without a message, so
     * areasByCityOfUkraine keeps its previous value.
     */
    private fun getAreasByCityOfUkraine(cityId: Int) {
        areasJob?.cancel()
        areasJob = viewModelScope.launch {
            try {
                val areasQuery = GetAreasNewbuildQuery
                    .builder()
                    .langId(LocaleProvider.getLangId())
                    .cityId(cityId)
                    .build()

                apolloClient
                    .query(areasQuery)
                    .toFlow()
                    .retryWhen { _, attempt -> attempt < 20 }.collect { response ->
                        val areas = SocketClient
                            .gson
                            .fromJson(
                                response.data?.toJson(),
                                AreasByCityOfUkraineNewbuildData::class.java
                            )

                        areasByCityOfUkraine.value = areas.data

                        // Area selections are emptied on each areas response, so area ids chosen
                        // under a previous city are never sent in createDomRiaRequest.
                        leaveRequestNewbuildParams.value = leaveRequestNewbuildParams.value.copy(
                            areasByCityOfUkraine = listOf()
                        )
                    }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * For example, cityId 10 inserts "nearMetro" at the top if it is missing and leaves an
     * existing entry alone; any cityId not in METRO_CITY_IDS removes the entry and always resets
     * nearMetro to false.
     */
    private fun addRemoveMetroFeature(cityId: Int) {
        viewModelScope.launch {
            // Changes are made on a copy and assigned back as a new instance, which the
            // referential policy always reports.
            val additionalFeaturesList = additionalFeatures.value.toMutableList()

            val nearMetro = additionalFeaturesList.firstOrNull {
                it.value == "nearMetro"
            }

            if (cityId in METRO_CITY_IDS) {
                if (nearMetro == null) {
                    LocaleProvider
                        .updateLocale(AppContextProvider.getAppContext())?.let { context ->
                            additionalFeaturesList.add(
                                0,
                                SelectModel(
                                    title = context.getString(R.string.near_metro),
                                    value = "nearMetro",
                                    selected = false
                                )
                            )

                            // The flag is reset only when the entry is newly added, so a fresh
                            // option never starts out as selected.
                            leaveRequestNewbuildParams.value = leaveRequestNewbuildParams.value
                                .copy(nearMetro = false)
                        }
                }
            } else {
                nearMetro?.also {
                    additionalFeaturesList.remove(nearMetro)
                }

                leaveRequestNewbuildParams.value =
                    leaveRequestNewbuildParams.value.copy(nearMetro = false)
            }

            additionalFeatures.value = additionalFeaturesList
        }
    }

    /**
     * Validates only the trimmed phone against GlobalConstants.PHONE_PATTERN_UKRAINE; the field's
     * error is set on failure and cleared on success.
     */
    private fun checkLeaveRequestParams(): Boolean {
        val requestParams = leaveRequestNewbuildParams.value

        return if (GlobalConstants.PHONE_PATTERN_UKRAINE.matches(requestParams.userPhone.trim())) {
            phoneErrorState.value = null

            true
        } else {
            phoneErrorState.value = R.string.wrong_phone

            false
        }
    }

    /**
     * Reads one snapshot of the params, so every field comes from the same state of the form.
     */
    private fun createDomRiaRequest(): DomRiaRequest {
        val newbuildEstateRequestParams = leaveRequestNewbuildParams.value

        // currencyId falls back to 3 when it is not numeric, so "1" sends 1 while "" sends 3.
        val requestBuilder = DomRiaRequest
            .builder()
            .langId(newbuildEstateRequestParams.langId)
            .stateId(newbuildEstateRequestParams.stateId)
            .cityId(newbuildEstateRequestParams.cityId)
            .estateType(newbuildEstateRequestParams.estateType)
            .priceType(newbuildEstateRequestParams.pricePerType)
            .currencyId(newbuildEstateRequestParams.currencyId
                .toIntOrDefault("3".toInt()))
            .comment(newbuildEstateRequestParams.comment)
            .userName(newbuildEstateRequestParams.userName)
            .userPhone(newbuildEstateRequestParams.userPhone.trim())
            .webUserId(newbuildEstateRequestParams.userId)
            .webIdString(newbuildEstateRequestParams.webClientId)
            .done(newbuildEstateRequestParams.done)
            .parking(newbuildEstateRequestParams.parking)
            .nearMetro(newbuildEstateRequestParams.nearMetro)
            .installment(newbuildEstateRequestParams.installment)
            .pageUrl(newbuildEstateRequestParams.pageUrl)

        // Numeric filters are added only when the text parses as an Int; "" or "12.5" leaves that
        // filter out of the request.
        newbuildEstateRequestParams.priceMax.toIntOrNull()?.let {
            requestBuilder.priceMax(it)
        }

        newbuildEstateRequestParams.areaMin.toIntOrNull()?.let {
            requestBuilder.areaMin(it)
        }

        newbuildEstateRequestParams.areaMax.toIntOrNull()?.let {
            requestBuilder.areaMax(it)
        }

        // Rooms and areas are sent only when at least one is selected; areas go as their areaId
        // values.
        if (newbuildEstateRequestParams.roomCount.isNotEmpty()) {
            requestBuilder.roomCount(newbuildEstateRequestParams.roomCount)
        }

        if (newbuildEstateRequestParams.areasByCityOfUkraine.isNotEmpty()) {
            requestBuilder.areaIds(newbuildEstateRequestParams.areasByCityOfUkraine.map { it.areaId })
        }

        return requestBuilder.build()
    }
}
