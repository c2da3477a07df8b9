package com.renvotix.dom.notifications.logic.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.renvotix.common.AppContextProvider
import com.renvotix.common.events.EventSender
import com.renvotix.dom.notifications.R
import com.renvotix.dom.notifications.data.repository.NotificationsRepository
import com.renvotix.dom.notifications.logic.entity.EntityNotification
import com.renvotix.dom.notifications.logic.entity.EntityNotificationTab
import com.renvotix.dom.notifications.logic.entity.NotificationPagingDataState
import com.renvotix.dom.notifications.logic.entity.NotificationsScreenState
import com.renvotix.dom.notifications.logic.entity.ViewEventState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NotificationsListViewModel(
    val repository: NotificationsRepository
): ViewModel() {

    private val preferences: SharedPreferences = AppContextProvider.getAppContext()
        .getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)

    // Screen state --------------------------------------------------------------------------------
    internal val screenState = mutableStateOf<NotificationsScreenState>(
        NotificationsScreenState.Loading
    )

    // Paging data ---------------------------------------------------------------------------------
    private val modificationEvents =
        MutableStateFlow(emptyList<ViewEventState>())
    /**
     * The default type 0 and archive 0 match the first tab, which is selected at start.
     */
    val pagingDataState = mutableStateOf(NotificationPagingDataState(0, 0, false))

    fun updateNotificationsType(type: Int, archive: Int) = pagingDataState.run {
        // Each call sets forceRefresh to true on a new state object, which the paging source reads
        // through the shared holder.
        value = NotificationPagingDataState(
            type = type,
            archive = archive,
            forceRefresh = true
        )
    }

    // Cached pager flow with the pending view events (remove, mark viewed, ...) applied on top
    val notificationsPagingFlowWrapper = MutableStateFlow(
        combine(
            Pager(
                PagingConfig(pageSize = 20),
                pagingSourceFactory = { repository.getNotificationsData(pagingDataState, preferences) }
            ).flow.cachedIn(viewModelScope),
            modificationEvents
        ) { paging, sampleViewEvents ->
            sampleViewEvents.fold(paging) { pagingData, viewEvents ->
                applyEvents(pagingData, viewEvents)
            }
        }
    )

    // Tabs ----------------------------------------------------------------------------------------
    val tabs = mutableStateOf(emptyList<EntityNotificationTab>())
    val selectedTabIndex = mutableStateOf(0)

    // Counter -------------------------------------------------------------------------------------
    fun getNotificationsCount(refresh: Boolean = false) {
        viewModelScope.launch {

            val getNotificationCountResult = runCatching {
                repository.getNotificationsCount()
            }

            if (getNotificationCountResult.isSuccess) {
                val response = getNotificationCountResult.getOrThrow()

                // A successful response with an empty body still builds the tabs, with null
                // counts.
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    val updatedTabs = updateNotificationsCount(
                        total = responseBody?.getTotal(),
                        emergency = responseBody?.emergency,
                        important = responseBody?.important,
                        informingOld = responseBody?.informingOld
                    )
                    // A refresh still updates tabs through updateNotificationsCount, but it leaves
                    // the screen state untouched, so the list is not swapped back to a fresh
                    // Success state.
                    if (!refresh) screenState.value = NotificationsScreenState.Success(updatedTabs)
                } else operationResultText.emit(R.string.operation_error)
            } else operationResultText.emit(R.string.operation_error)
        }
    }

    private fun updateNotificationsCount(total: Int?, emergency: Int?, important: Int?,
        informingOld: Int?): List<EntityNotificationTab> = mutableListOf<EntityNotificationTab>()
        .apply {
            // Insertion order fixes the tab index used by selectedTabIndex: 0 all, 1 extra, 2
            // important, 3 info, 4 archive.
            add(
                EntityNotificationTab(
                    name = R.string.notifications_tab_all,
                    count = total,
                    type = 0,
                    archive = 0
                )
            )
            add(
                EntityNotificationTab(
                    name = R.string.notifications_tab_extra,
                    count = emergency,
                    type = 3,
                    archive = 0
                )
            )
            add(
                EntityNotificationTab(
                    name = R.string.notifications_tab_important,
                    count = important,
                    type = 2,
                    archive = 0
                )
            )
            add(
                EntityNotificationTab(
                    name = R.string.notifications_tab_info,
                    count = informingOld,
                    type = 1,
                    archive = 0
                )
            )
            // The archive tab has no count, so it adds nothing to getAllNotificationsCount.
            add(
                EntityNotificationTab(
                    name = R.string.notifications_tab_archive,
                    count = null,
                    type = 0,
                    archive = 1
                )
            )
            // Every call publishes the new list to tabs as well as returning it. The remove-all
            // path relies on this to zero the badges.
            tabs.value = this
        }

    // Refresh -------------------------------------------------------------------------------------
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    fun setRefreshing(isRefreshing: Boolean) {
        viewModelScope.launch {
            _isRefreshing.emit(isRefreshing)
            // This only emits the flag. Turning it off needs a later call with false.
            if (isRefreshing) getNotificationsCount(true)
        }
    }

    // Remove --------------------------------------------------------------------------------------
    fun removeNotification(item: EntityNotification) {
        // The id is read before launching, so the event refers to the item as it was passed in.
        val id = item.id
        viewModelScope.launch {
            val removeNotificationResult = runCatching {
                repository.removeNotification(id)
            }

            if (removeNotificationResult.isSuccess) {
                val response = removeNotificationResult.getOrThrow()

                // Success needs both a successful status and a non-null body. Anything else marks
                // the row as a failed removal instead of hiding it.
                if (response.isSuccessful && response.body() != null) {

                    EventSender.sendAnalytic("delete_notification")
                    operationResultText.emit(R.string.notifications_remove_successful)
                    onViewEvent(ViewEventState.Remove(id))

                    // Counts are re-fetched one second after the row is hidden, so the badges
                    // change after the removal shows.
                    delay(1000)

                    getNotificationsCount(true)
                    // Only removing an unread item lowers the stored unread counter.
                    if (!item.isRead) decrementUnreadCount()
                } else {
                    operationResultText.emit(R.string.notifications_remove_error)
                    onViewEvent(ViewEventState.RemoveError(id))
                }
            } else {
                operationResultText.emit(R.string.notifications_remove_error)
                onViewEvent(ViewEventState.RemoveError(id))
            }
        }
    }

    // Remove all ----------------------------------------------------------------------------------
    val removeAllIconVisibility = mutableStateOf(false)
    /**
     * This has no replay or buffer, so a message emitted while nothing is collecting is dropped.
     */
    val operationResultText = MutableSharedFlow<Int>()

    fun removeAllNotifications() {
        viewModelScope.launch {
            val removeAllNotificationsResult = runCatching {
                repository.removeAllNotifications()
            }

            if (removeAllNotificationsResult.isSuccess) {
                val response = removeAllNotificationsResult.getOrThrow()

                if (response.isSuccessful && response.body() != null) {
                    operationResultText.emit(R.string.notifications_remove_all_successful)
                    onViewEvent(ViewEventState.RemoveAll)
                    // Resets the four counted tabs to 0. The archive tab stays null.
                    updateNotificationsCount(0, 0, 0, 0)
                } else operationResultText.emit(R.string.notifications_remove_error)
            } else operationResultText.emit(R.string.notifications_remove_error)
        }
    }

    // Notification viewed -------------------------------------------------------------------------
    fun markWatchedNotification(id: String) {
        viewModelScope.launch {
            val markWatchedNotificationResult = runCatching {
                repository.markWatchedNotification(id)
            }

            if (markWatchedNotificationResult.isSuccess) {
                val response = markWatchedNotificationResult.getOrThrow()

                // Failures here are ignored: no message is shown and the row stays unread.
                if (response.isSuccessful && response.body() != null) {
                    onViewEvent(ViewEventState.MakeViewed(id))
                    decrementUnreadCount()
                }
            }
        }
    }

    // Paging data events --------------------------------------------------------------------------
    private fun applyEvents(
        paging: PagingData<EntityNotification>,
        sampleViewEvents: ViewEventState
    ): PagingData<EntityNotification> = when (sampleViewEvents) {
        is ViewEventState.Remove -> paging.filter { notification ->
            sampleViewEvents.id != notification.id
        }
        is ViewEventState.RemoveError -> paging.map { notification ->
            if (sampleViewEvents.id == notification.id) {
                return@map notification.copy(resetDismissState = true)
            }
            return@map notification
        }
        is ViewEventState.MakeViewed -> paging.map { notification ->
            if (sampleViewEvents.id == notification.id) {
                return@map notification.copy(isRead = true)
            }
            return@map notification
        }
        is ViewEventState.RemoveAll -> paging.filter {
            // The predicate ignores the item, so it keeps every row when the selected tab is the
            // archive tab and drops every row on any other tab. It reads the tab state each time a
            // page is filtered, not when the event was queued.
            tabs.value[selectedTabIndex.value].archive == 1
        }
    }

    private fun onViewEvent(sampleViewEvents: ViewEventState) {
        // Events are only ever appended, never cleared. The whole list is replayed in order over
        // every new page emission, so earlier removals stay hidden after paging reloads.
        modificationEvents.value += sampleViewEvents
    }

    // Shared preferences --------------------------------------------------------------------------
    fun isUserHasPhone(): Boolean
        = preferences.getString("user_phones", "").orEmpty().length > 2

    private fun decrementUnreadCount() {
        val notificationsCount = preferences.getInt("notifications_counter", 0)
        // The stored counter never goes below zero. A missing key reads as 0 and is left alone.
        if (notificationsCount > 0) {
            preferences.edit().putInt("notifications_counter", notificationsCount - 1).apply()
        }
    }

    fun getAllNotificationsCount(): Int {
        var total = 0
        // A null count adds 0. For example, all 5, extra 2, important 1, info 2 and a null archive
        // give 10.
        tabs.value.forEach { total += it.count ?: 0 }
        return total
    }

}
