/*
 * Shows a paged, tabbed list of notifications in Compose, with pull-to-refresh, swipe removal, a
 * remove-all action and a bottom bar that each subclass supplies. onCreate injects the view model
 * factory, asks for notification counts, then sets the content. Content switches on the view
 * model's screen state: a full skeleton while loading, and tabs plus DataContainer once it
 * succeeds. Tabs, DataContainer and NotificationsList share the view model's tab list, selected
 * index, refreshing flag and remove-all icon flag. Tabs writes the filter and refreshes the paged
 * items, and DataContainer reads both to choose between a skeleton, the list or an empty
 * placeholder.
 */
package com.renvotix.dom.notifications.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.showToast
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.alert.AlertMessage
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.tabs.ScrollableTabs
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.notifications.R
import com.renvotix.dom.notifications.di.NotificationsComponent
import com.renvotix.dom.notifications.logic.entity.EntityNotification
import com.renvotix.dom.notifications.logic.entity.NotificationsScreenState
import com.renvotix.dom.notifications.logic.helper.NotificationMapper
import com.renvotix.dom.notifications.logic.helper.NotificationsFirebaseEvents
import com.renvotix.dom.notifications.logic.viewmodel.NotificationsListViewModel
import com.renvotix.dom.notifications.ui.compose.EmptyListPlaceholder
import com.renvotix.dom.notifications.ui.compose.NotificationItemSwipeWrapper
import com.renvotix.dom.notifications.ui.compose.SkeletonFull
import com.renvotix.dom.notifications.ui.compose.SkeletonList
import com.renvotix.dom.notifications.ui.helper.RouteHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

abstract class BaseNotificationsListActivity : AppCompatActivity() {

    /**
     * Set by the NotificationsComponent injection in onCreate, which must run before the lazy
     * viewModel below is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access using viewModelFactory, so any read before injection would fail on
     * the uninitialized lateinit field.
     */
    private val viewModel by viewModels<NotificationsListViewModel> { viewModelFactory }

    @Composable
    abstract fun bottomBar()

    @Composable
    fun Tabs(pagingItems: LazyPagingItems<EntityNotification>) {
        // remember keeps the same view model holders across recompositions, so reading their value
        // still follows later changes.
        val tabs = remember { viewModel.tabs }
        val currentPage = remember { viewModel.selectedTabIndex }
        ScrollableTabs(
            titles = tabs.value.map { NotificationMapper.prepareNotificationTabTitle(resources, it) },
            state = currentPage,
            modifier = Modifier.padding(top = DomTheme.dimens.spacing_m),
            backgroundColor = DomTheme.colors.white
        ) { position ->
            viewModel.selectedTabIndex.value = position
            // position indexes tabs.value. The selection is stored first, then the tab's type and
            // archive flag become the new filter.
            tabs.value[position].let {
                viewModel.updateNotificationsType(
                    type = it.type,
                    archive = it.archive
                )
                // Reloads the paged items after the filter has changed, so the list is fetched
                // again for the chosen tab.
                pagingItems.refresh()
                // The analytic is sent only when a non-null name comes back. An archive value of 1
                // counts as the archive tab.
                NotificationsFirebaseEvents.getTabClickEventName(it.type, it.archive == 1)
                    ?.let(EventSender::sendAnalytic)
            }
        }
    }

    @Composable
    fun TopBar() {
        // Local Compose flag. Every dialog button and dismissal resets it, and only the positive
        // button calls removeAllNotifications.
        val showRemoveAllNotificationsDialog = remember { mutableStateOf(false) }

        if (showRemoveAllNotificationsDialog.value) {
            AlertMessage(
                title = getString(R.string.notifications_remove_all_title),
                text = getString(R.string.notifications_remove_all_description),
                negativeButton = getString(R.string.cancel_v2),
                positiveButton = getString(R.string.delete),
                positiveButtonListener = {
                    showRemoveAllNotificationsDialog.value = false
                    viewModel.removeAllNotifications()
                },
                negativeButtonListener = { showRemoveAllNotificationsDialog.value = false },
                dismissListener = { showRemoveAllNotificationsDialog.value = false }
            )
        }

        // The garbage icon's opacity follows removeAllIconVisibility, which DataContainer rewrites
        // on each composition. Tapping the icon only opens the confirmation dialog.
        TopBar(
            title = stringResource(R.string.notifications_title),
            navigationIcon = {
                TopBarIconAction(
                    iconId = R.drawable.ic_24_back,
                    onClick = { onBackPressed() }
                )
            },
            actions = {
                val removeAllIconVisible = remember { viewModel.removeAllIconVisibility }
                Image(
                    painter = painterResource(R.drawable.ic_24_garbage),
                    contentDescription = stringResource(R.string.content_description),
                    modifier = Modifier
                        .alpha(
                            if (removeAllIconVisible.value) 1f
                            else 0f
                        )
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = {
                                showRemoveAllNotificationsDialog.value = true
                                EventSender.sendAnalytic("notifications_topbar_delete_all_clicked")
                            }
                        )
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the application to implement AppWithFacade. Injection has to come
        // before getNotificationsCount on the next lines, because that call creates the view
        // model.
        NotificationsComponent.create((application as AppWithFacade).facade).inject(this)
        EventSender.sendAnalytic("notifications")
        viewModel.getNotificationsCount()
        setWhiteStatusBar()

        setContent {
            DomTheme {
                Column {
                    Scaffold(
                        topBar = { TopBar() },
                        bottomBar = { bottomBar() }
                    ) {
                        // padding(it) applies the Scaffold's inner padding so the content sits
                        // between the top bar and the bottom bar.
                        Column(
                            Modifier
                                .padding(it)
                                .fillMaxSize()
                                .background(color = DomTheme.colors.light)
                                .fillMaxSize()
                        ) {
                            Content()
                        }
                    }
                }
            }
        }

        // Collection pauses while the activity is below STARTED. Each emitted value is a string
        // resource id that is shown as a toast.
        lifecycleScope.launchWhenStarted {
            viewModel.operationResultText.collectLatest {
                showToast(getString(it))
            }
        }
    }

    @Composable
    fun Content() {
        // Any state other than Loading or Success renders nothing.
        when (viewModel.screenState.value) {
            NotificationsScreenState.Loading -> {
                SkeletonFull()
            }
            is NotificationsScreenState.Success -> {
                // The paged items are collected from the wrapper's current flow, so replacing the
                // wrapper's value switches collection to the new flow.
                val notificationsList = viewModel.notificationsPagingFlowWrapper.value.collectAsLazyPagingItems()
                Tabs(notificationsList)
                Spacer(Modifier.height(DomTheme.dimens.spacing_m))
                DataContainer(notificationsList)
            }
            else -> {}
        }
    }

    @Composable
    fun DataContainer(pagingItems: LazyPagingItems<EntityNotification>) {
        // selectedTabIndex has to be a valid index into tabs.value when this runs.
        val currentTab = viewModel.tabs.value[viewModel.selectedTabIndex.value]
        val isRefreshing = viewModel.isRefreshing.value
        val notificationsCount = currentTab.count
        // An unknown count is treated as non-empty. For example, null gives 1 > 0, which is true,
        // while a count of 0 gives false.
        val hasNotifications = (notificationsCount ?: 1) > 0
        val refreshState = pagingItems.loadState.refresh
        val isNotificationsLoading = refreshState is LoadState.Loading
        // A refresh error whose message is exactly "0" is read as "no notifications" rather than
        // as a failure.
        val isNoNotifications = refreshState is LoadState.Error &&
            refreshState.error.message.equals("0")

        when {
            // A skeleton is shown only when the tab is expected to have items, loading or the "0"
            // error is in progress, and no pull refresh is active. For example, count 3 with
            // refresh Loading and isRefreshing false shows the skeleton. During a pull refresh
            // with items already loaded, the next branch keeps the list on screen instead.
            hasNotifications && (isNoNotifications || isNotificationsLoading) && !isRefreshing -> {
                SkeletonList()
                viewModel.removeAllIconVisibility.value = false
            }
            // Every branch writes view model state during composition, which can trigger another
            // recomposition.
            pagingItems.itemCount > 0 && !isNoNotifications -> {
                val isArchive = currentTab.archive == 1
                NotificationsList(
                    notificationsList = pagingItems,
                    isArchive = isArchive
                )
                // The icon is visible only on a non-archive tab with a positive total count. For
                // example, a non-archive tab with a total of 5 gives true, and any archive tab
                // gives false.
                viewModel.removeAllIconVisibility.value = !(isArchive || viewModel.getAllNotificationsCount() <= 0)
                // Clears the pull-refresh indicator once items are on screen. The empty branch
                // below does the same.
                viewModel.setRefreshing(false)
            }
            else -> {
                // Remembered dialog flag for the placeholder. When the user has no phone, the
                // button sets this flag instead of opening the add-advert screen, and the analytic
                // is sent in both cases.
                val showAddAdvertMessage = remember { mutableStateOf(false) }
                EmptyListPlaceholder(
                    dialogNoPhoneVisibility = showAddAdvertMessage,
                    onButtonClick = {
                        if (viewModel.isUserHasPhone()) {
                            RouteHelper.openAddAdvert(this)
                        } else
                            showAddAdvertMessage.value = true
                        EventSender.sendAnalytic("notifications_add_advert_button_clicked")
                    },
                    onTextLinkClick = { RouteHelper.openWebView(this, getString(R.string.profile_title), it) }
                )
                viewModel.setRefreshing(false)
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun NotificationsList(notificationsList: LazyPagingItems<EntityNotification>, isArchive: Boolean) {
        // A pull sets refreshing to true before reloading. DataContainer sets it back to false
        // when the list or the placeholder is composed.
        SwipeRefresh(
            state = rememberSwipeRefreshState(
                isRefreshing = viewModel.isRefreshing.collectAsState().value
            ),
            onRefresh = {
                viewModel.setRefreshing(true)
                notificationsList.refresh()
            },
        ) {
            LazyColumn {
                // Items are keyed by id so animateItemPlacement can follow moves. Keys must be
                // unique across every loaded page. Null entries, which are placeholders for items
                // not yet loaded, render nothing.
                items(notificationsList, { it.id }) { notification ->
                    if (notification != null) {
                        Column(
                            Modifier.animateItemPlacement()
                        ) {
                            NotificationItemSwipeWrapper(
                                notification = notification,
                                activity = this@BaseNotificationsListActivity,
                                removeNotification = { viewModel.removeNotification(notification) },
                                onClick = {
                                    if (notification.isRead.not() && !isArchive) {
                                        // Only unread notifications outside the archive are marked
                                        // as watched, but the details screen opens in every case.
                                        viewModel.markWatchedNotification(notification.id)
                                    }
                                    RouteHelper.openNotificationDetails(this@BaseNotificationsListActivity, notification)
                                },
                                isArchive = isArchive
                            )
                            Spacer(Modifier.height(DomTheme.dimens.spacing_m))
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing below API 23. On newer versions it makes the status bar white and asks for dark
     * status bar icons so they stay visible on the white background.
     */
    fun setWhiteStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            WindowInsetsControllerCompat(window, findViewById(R.id.root))
                .isAppearanceLightStatusBars = true
        }
    }
}
