/*
 * Keeps the plan filter screen state for one newbuild: it loads the filter options from the
 * repository, turns them into UI blocks and keeps a count of the matching plans as selections
 * change. Loading writes the section, release, room and currency blocks into planFilters and then
 * starts a count. The section, release, room and currency change methods rewrite one block by copy
 * and recount at once, while price edits reach the count only through a 300 ms debounce. Only one
 * count runs at a time, held in countJob, and each new count cancels the previous one.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.coroutines.toFlow
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.newbuild_realty_v2.model.planning.CounterResult
import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanFilter
import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanFilterParams
import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository
import com.renvotix.dom.newbuild_realty_v2.utils.toUiCurrencyFilterBlock
import com.renvotix.dom.newbuild_realty_v2.utils.toUiReleaseFilterBlock
import com.renvotix.dom.newbuild_realty_v2.utils.toUiRoomFilterBlock
import com.renvotix.dom.newbuild_realty_v2.utils.toUiSectionFilterBlock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

internal class PlanningFilterViewModel(
    private val repository: FinalPageNewbuildRepository
) : ViewModel() {

    /**
     * Remembered newbuild id; it lets repeated loads for the same id be skipped, and later counts
     * run against it.
     */
    private var newbuildId: Int = 0
    /**
     * Snapshot taken by storeScreenState; while it is null, restoreScreenState does nothing.
     */
    private var startState: PlanFilter? = null

    private val _screenState = MutableStateFlow<PlanFilterScreenState>(PlanFilterScreenState.LoadingScreen)
    val screenState: StateFlow<PlanFilterScreenState> = _screenState

    private val _planFilters = MutableStateFlow(PlanFilter())
    val planFilters: StateFlow<PlanFilter> = _planFilters

    /**
     * Raw price text. A StateFlow drops values equal to the current one, so setting the same text
     * again starts no recount.
     */
    private val priceValue = MutableStateFlow("")

    /**
     * The count request in flight; cancelling it before a new one starts stops an older response
     * from overwriting a newer counter.
     */
    private var countJob: Job? = null

    init {
        // Recount plans once the price input settles
        viewModelScope.launch {
            // Only a value left unchanged for 300 ms passes, so typing "12000" quickly starts one
            // count, not five.
            priceValue.debounce(300L).collect {
                getPlansCount(newbuildId)
            }
        }
    }

    fun storeScreenState() {
        with(planFilters.value) {
            // A snapshot is taken only after options have loaded, so an empty pre-load state never
            // replaces a saved one.
            if (sectionFilter.sectionFilterItems.isNotEmpty()
                || roomFilter.roomFilterItems.isNotEmpty()
                || releaseFilter.releaseFilterItems.isNotEmpty()
                || currencyFilter.currencyFilterItems.isNotEmpty()
            ) {
                startState = _planFilters.value
            }
        }
    }

    fun restoreScreenState() {
        // Brings back the whole snapshot, including its counter, and starts no new count.
        startState?.let { _planFilters.tryEmit(it) }
    }

    /**
     * A clear request skips the same-id guard and passes no preselected values to the block
     * mappers.
     */
    fun clearFilter(id: Int) {
        getNewbuildPlanningFilter(id, true)
    }

    fun getNewbuildPlanningFilter(
        id: Int,
        isClearRequest: Boolean = false,
        sectionValue: String? = null,
        releaseValue: String? = null,
        roomValue: String? = null

    ) {
        // Without a clear request, a second call for the current id returns before any network
        // call.
        if (!isClearRequest && newbuildId == id) return
        newbuildId = id
        setCounterLoading()
        viewModelScope.launch {
            try {
                val responsePlansFilters = repository.getNewbuildPlanningFilter(
                    newbuildId = id,
                    langId = LocaleProvider.getLangId()
                ).toFlow()

                responsePlansFilters
                    .retryWhen { _, attempt -> attempt < 20L }
                    .collect {
                        val commonPlansFilter = it.data?.commonPlansFilter()
                        // The blocks are copied onto the current state so that counterResult stays
                        // unchanged.
                        val curFilter = _planFilters.value

                        _planFilters.emit(
                            curFilter.copy(
                                sectionFilter = commonPlansFilter?.sectionFilter().toUiSectionFilterBlock(sectionValue),
                                releaseFilter = commonPlansFilter?.releaseFilter().toUiReleaseFilterBlock(releaseValue),
                                roomFilter = commonPlansFilter?.roomFilter().toUiRoomFilterBlock(roomValue),
                                currencyFilter = commonPlansFilter?.currencyFilter().toUiCurrencyFilterBlock()
                            )
                        )

                        // The count starts after the new blocks are emitted, so
                        // getPlanFilterParams reads the freshly mapped keys.
                        getPlansCount(id)
                        _screenState.tryEmit(PlanFilterScreenState.GeneralScreen)
                    }
            } catch (ex: Throwable) {
                logE("PlanningFilterViewModel", "${"getNewbuildPlanningFilter failure"}: $ex")
            }
        }
    }

    fun showSectionSelectScreen() {
        _screenState.tryEmit(PlanFilterScreenState.SelectSectionScreen)
    }

    fun showGeneralScreen() {
        _screenState.tryEmit(PlanFilterScreenState.GeneralScreen)
    }

    fun changePrice(price: String) {
        // Digits only; values that overflow Int are clamped to Int.MAX_VALUE
        var priceResult = price.trimStart('0').filter { it.isDigit() }

        if (priceResult.isNotEmpty()) {
            priceResult = priceResult.toIntOrNull()?.toString() ?: Int.MAX_VALUE.toString()
        }

        _planFilters.tryEmit(
            _planFilters.value.copy(
                currencyFilter = _planFilters.value.currencyFilter.copy(
                    priceValue = priceResult
                )
            )
        )

        // The untrimmed input feeds the debounce, while the cleaned value is what the filter
        // params read.
        this.priceValue.value = price
    }

    fun changeSection(position: Int) {
        // The position must lie within the loaded items, otherwise the list access throws.
        val sectionFilterItem = planFilters.value.sectionFilter.sectionFilterItems[position]

        // Section keeps both the item value and its key, while the release, room and currency
        // methods store the item value as the key.
        _planFilters.tryEmit(
            _planFilters.value.copy(
                sectionFilter = _planFilters.value.sectionFilter.copy(
                    selectPos = position,
                    selectValue = sectionFilterItem.value,
                    selectKey = sectionFilterItem.key
                )
            )
        )

        getPlansCount(newbuildId)
        // Choosing a section also leaves the section picker for the general screen.
        showGeneralScreen()
    }

    fun changeRelease(position: Int) {
        val data = planFilters.value.releaseFilter.releaseFilterItems[position]

        _planFilters.tryEmit(
            _planFilters.value.copy(
                releaseFilter = _planFilters.value.releaseFilter.copy(
                    selectPos = position,
                    selectKey = data.value
                )
            )
        )

        getPlansCount(newbuildId)
    }

    fun changeRoom(position: Int) {
        val data = planFilters.value.roomFilter.roomFilterItems[position]

        _planFilters.tryEmit(
            _planFilters.value.copy(
                roomFilter = _planFilters.value.roomFilter.copy(
                    selectPos = position,
                    selectKey = data.value
                )
            )
        )

        getPlansCount(newbuildId)
    }

    fun changeCurrency(position: Int) {
        val data = planFilters.value.currencyFilter.currencyFilterItems[position]

        _planFilters.tryEmit(
            _planFilters.value.copy(
                currencyFilter = _planFilters.value.currencyFilter.copy(
                    selectPos = position,
                    selectKey = data.value
                )
            )
        )

        getPlansCount(newbuildId)
    }

    fun getPlanFilterParams(): PlanFilterParams =
        PlanFilterParams(
            section = planFilters.value.sectionFilter.selectKey,
            release = planFilters.value.releaseFilter.selectKey,
            room = planFilters.value.roomFilter.selectKey,
            priceTo = planFilters.value.currencyFilter.priceValue.toIntOrNull(),
            currency = planFilters.value.currencyFilter.selectKey
        )

    private fun getPlansCount(newbuildId: Int) {
        setCounterLoading()
        // Cancelling before relaunch means a count for outdated params never finishes.
        countJob?.cancel()
        countJob = viewModelScope.launch {
            try {
                val response = repository.getPlansCount(
                    newbuildId = newbuildId,
                    plansFilterParams = getPlanFilterParams(),
                    langId = LocaleProvider.getLangId()
                ).toFlow()

                response.retryWhen { _, attempt ->
                    attempt < 20L
                }.collect {
                    _planFilters.emit(
                        planFilters.value.copy(
                            counterResult = CounterResult(
                                counter = it.data?.commonPlans()?.count()?.toInt() ?: 0,
                                isLoading = false
                            )
                        )
                    )
                }
            } catch (e: Throwable) {
                // Cancellation from a newer count is rethrown. Otherwise it would be logged and
                // would clear the loading flag that the newer request just set.
                if (e is CancellationException) throw e
                // Counter failures are logged and the loading state is cleared
                logE("PlanningFilterViewModel", "${"getPlansCount failure"}: $e")
                _planFilters.tryEmit(
                    planFilters.value.copy(
                        counterResult = CounterResult(
                            isLoading = false
                        )
                    )
                )
            }
        }
    }

    /**
     * Replaces the whole counterResult, so the earlier number is not kept while loading.
     */
    private fun setCounterLoading() {
        _planFilters.tryEmit(
            planFilters.value.copy(
                counterResult = CounterResult(
                    isLoading = true
                )
            )
        )
    }
}
