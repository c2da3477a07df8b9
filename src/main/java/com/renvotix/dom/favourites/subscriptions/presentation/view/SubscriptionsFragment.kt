/*
 * Shows the signed-in user's saved search subscriptions and search history in a list, with a
 * Compose banner above it that asks the user to log in, go to search, or enable notifications.
 * onStart works out whether the user is authorised and calls getDataToDisplay, which asks
 * SubscribeViewModel for either history only or full subscriptions. The view model's LiveData then
 * drives the progress bar, the banner flags, the adapter rows and the tab title. The adapter calls
 * back through SubscriptionsClickHandler: tapping a subscription runs a one-row search through
 * DomDataProvider and opens the results screen, while deleting or adding a subscription goes
 * through a dialog and then the provider or the view model. alertState is shared by the lifecycle
 * callbacks, the observers and the composables, and every writer copies it so the flags it does
 * not set keep their values.
 */
package com.renvotix.dom.favourites.subscriptions.presentation.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event510
import com.renvotix.common.events.Event526
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.notepad.FavoriteActivityMediator
import com.renvotix.common.util.LinearLayoutManagerAccurateOffset
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.common.util.removeExcessParametersFromSearchString
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.domainlayer.util.RestDataCall
import com.renvotix.dom.favourites.subscriptions.model.HistoryModel
import com.renvotix.dom.favourites.subscriptions.model.SubscribeRequests
import com.renvotix.dom.favourites.subscriptions.model.SubscriptionModel
import com.renvotix.dom.favourites.subscriptions.presentation.adapters.SubscriptionsAdapter
import com.renvotix.dom.favourites.subscriptions.presentation.interfaces.HistoryHandler
import com.renvotix.dom.favourites.subscriptions.presentation.interfaces.SubscriptionsClickHandler
import com.renvotix.dom.favourites.subscriptions.presentation.interfaces.SubscriptionsHandler
import com.renvotix.dom.favourites.subscriptions.viewmodel.SubscribeViewModel
import com.renvotix.dom.notepad_v2.presentation.interfaces.FavoriteTabTitleMediator
import com.renvotix.dom.presentationlayer.activity.searchform.SearchFormV3Activity
import com.renvotix.dom.resources.CommonDialog
import com.renvotix.dom.subscribe.SubscribeResponse
import com.renvotix.resources.databinding.FragmentSubscriptionsV2Binding
import java.util.HashMap
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The adapter created in onCreate receives this fragment, so every row tap, delete and history
 * action comes back through the overrides below.
 */
class SubscriptionsFragment : Fragment(), SubscriptionsClickHandler {
    /**
     * Set in openSearchView and read later by showSearchResult when the response arrives; a
     * response for an earlier tap is not shown once a second tap has replaced it.
     */
    private var selectedSubscribeId: String = "0"
    /**
     * Copied from the tapped subscription in onSubscriptionItemClick and sent on as extras when
     * the results screen opens. They keep the values from the most recent tap.
     */
    private var cityId = ""
    private var cityName = ""

    private var regionId = ""
    private var regionName = ""

    /**
     * Set with the location fields above and passed on as the operation_type_name extra.
     */
    private var operationTypeName = ""

    /**
     * Null when the host does not implement the interface. Each use goes through a safe call, so
     * tab-title updates and notification checks simply do nothing then.
     */
    private var favoriteTabTitleMediator: FavoriteTabTitleMediator? = null
    private var favoriteActivityMediator: FavoriteActivityMediator? = null

    /**
     * Never assigned in this class, so it has to be filled by the inject call in onCreate before
     * onViewCreated starts observing it.
     */
    lateinit var subscribeViewModel: SubscribeViewModel
    /**
     * Inflated in onCreateView. Any view access before that point would throw.
     */
    private lateinit var binding: FragmentSubscriptionsV2Binding

    /**
     * Built in onCreate over the same preferences as sPref. It runs the subscription search,
     * deletion and last-id updates.
     */
    private lateinit var dataProvider: DomDataProvider
    /**
     * Supplies user_id, webClientID and dom_sorting_type_id to the methods below.
     */
    private lateinit var sPref: SharedPreferences

    internal lateinit var subscriptionsAdapter: SubscriptionsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement the mediator leaves the field null and no
        // exception is thrown.
        favoriteTabTitleMediator = context as? FavoriteTabTitleMediator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = RiaApplication.component
        // This must run first in onCreate, because the observers in onViewCreated read the
        // injected view model.
        component.plus().inject(this)

        // Looked up from the activity rather than from the attach context, and cast safely, so it
        // may be null.
        favoriteActivityMediator = requireActivity() as? FavoriteActivityMediator

        sPref = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        dataProvider = DomDataProvider(requireContext(), sPref)
        // The adapter is created once per fragment instance. A recreated view reuses it, along
        // with any rows it already holds.
        subscriptionsAdapter = SubscriptionsAdapter(this)

        EventSender.sendAnalytic("activity_subscribes")
        // The action block comes from the action_block argument. If there are no arguments or the
        // key is missing, the bottom-bar value is used instead.
        EventSender.send(
            Event526.Builder()
                .setFormType(331)
                .setActionBlock(
                    arguments?.getInt(
                        "action_block",
                        Event526.ActionBlock.FAVOURITES_SHOW_SCREEN_FROM_BOTTOM_BAR.event
                    ) ?: Event526.ActionBlock.FAVOURITES_SHOW_SCREEN_FROM_BOTTOM_BAR.event
                ).build()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent. The fragment's container attaches the returned root.
        binding = FragmentSubscriptionsV2Binding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The authorisation flag has to be refreshed before getDataToDisplay, which reads it to
        // choose between history only and full subscriptions. This happens on every start, so
        // logging in elsewhere is picked up when the user returns.
        alertState.value = alertState.value.copy(
            showUnauthorisedUser = !isUserAuthorized()
        )
        getDataToDisplay()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume. When offline, the no-internet screen opens on top.
        if (!NetworkMonitor.isOnline) {
            DeviceParams.startNoInternetActivity(requireContext())
        }
        // Also runs on every resume, so the notification banner reflects any change made while the
        // fragment was paused.
        updateShowingNotificationAlert()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list needs its layout manager and adapter before any subscriptionsData emission
        // reaches the adapter.
        binding.rvSubscriptions.layoutManager = LinearLayoutManagerAccurateOffset(requireContext())
        binding.rvSubscriptions.adapter = subscriptionsAdapter

        setupAlerts()

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // attach again for a new view.
        subscribeViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // When there are no subscriptions, the search prompt is shown. The notification prompt is
        // only rechecked when subscriptions exist, because the banner shows the search prompt
        // ahead of it anyway.
        subscribeViewModel.subscriptionsIsExist.observe(viewLifecycleOwner) {
            alertState.value = alertState.value.copy(
                showGoToSearch = !it,
                showUnauthorisedUser = !isUserAuthorized()
            )

            if (it) updateShowingNotificationAlert()
        }

        subscribeViewModel.subscriptionsData.observe(viewLifecycleOwner) {
            // Each emission is handed to the adapter's addSubscription, which decides how the rows
            // change.
            subscriptionsAdapter.addSubscription(it)
        }

        subscribeViewModel.subscriptionsCount.observe(viewLifecycleOwner) {
            // The tab title gets the count from the view model, including the count updated after
            // a deletion.
            favoriteTabTitleMediator?.updateSubscriptionsTabTitle(it)
        }

        // Pull-to-refresh reloads the same data. The spinner is cleared by hideProgress once
        // loading turns false.
        binding.swipeToRefresh.setOnRefreshListener { getDataToDisplay() }
    }

    /**
     * Shown when the user has no subscriptions. REORDER_TO_FRONT brings an existing search form
     * forward instead of stacking another copy.
     */
    @Composable
    internal fun GoToSearchAlert(
        modifier: Modifier = Modifier
    ) {
        Column(modifier) {
            Text.TitleM(text = stringResource(id = R.string.no_subscribe_title))

            Spacer(modifier = Modifier.height(16.dp))

            Text.Body(text = stringResource(id = R.string.no_subscribe_message))

            Spacer(modifier = Modifier.height(16.dp))

            ButtonSecondary(
                text = stringResource(id = R.string.to_the_search_v2),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    val intent = Intent(requireContext(), SearchFormV3Activity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    }
                    requireContext().startActivity(intent)
                    EventSender.sendAnalytic("search_button_subscribes_click")
                }
            )
        }
    }

    /**
     * Shown in place of every other banner while user_id is not positive. The callback passed to
     * invokeOnAuthorized is empty, so the banner only changes when onStart or the observers
     * recompute alertState.
     */
    @Composable
    internal fun UnauthorisedUserAlert(
        modifier: Modifier = Modifier
    ) {
        Column(modifier) {
            Text.TitleM(text = stringResource(id = R.string.unauthorised_user_alert_title))

            Spacer(modifier = Modifier.height(16.dp))

            Text.Body(text = stringResource(id = R.string.unauthorised_user_alert_message_subscriptions))

            Spacer(modifier = Modifier.height(16.dp))

            ButtonSecondary(
                text = stringResource(id = R.string.log_in),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    AuthorizedUserManager.invokeOnAuthorized(requireContext(), lifecycle) {}
                }
            )
        }
    }

    /**
     * After asking the host to enable notifications, it rechecks right away so the banner can hide
     * if the setting changed.
     */
    @Composable
    internal fun EnableNotificationAlert(
        modifier: Modifier = Modifier
    ) {
        Column(modifier) {
            Text.TitleM(text = stringResource(id = R.string.alert_in_notepad_v2_subscriptions))

            Spacer(modifier = Modifier.height(16.dp))

            ButtonSecondary(
                text = stringResource(id = R.string.enable_notifications),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    favoriteActivityMediator?.enableNotification()
                    updateShowingNotificationAlert()
                }
            )
        }
    }

    /**
     * This runs in lifecycleScope, so the coroutine is cancelled when the fragment is destroyed.
     * With no mediator, nothing changes. It also refreshes the authorisation flag, because it
     * writes alertState independently of onStart.
     */
    private fun updateShowingNotificationAlert() {
        lifecycleScope.launch {
            favoriteActivityMediator?.let { mediator ->
                val isNotificationEnabled = mediator.isNotificationEnabled()

                alertState.value = alertState.value.copy(
                    showUnauthorisedUser = !isUserAuthorized(),
                    showEnableNotification = !isNotificationEnabled
                )
            }
        }
    }

    private fun showProgress() {
        binding.progress.progressBar.visibility = View.VISIBLE
    }

    /**
     * This also stops the pull-to-refresh spinner, so a swipe reload ends when loading finishes.
     */
    private fun hideProgress() {
        binding.swipeToRefresh.isRefreshing = false
        binding.progress.progressBar.visibility = View.GONE
    }

    /**
     * The work runs inside the NetworkMonitor.isOnline callback. Missing ids fall back to "0" and
     * missing names to empty strings before they are stored for showSearchResult.
     */
    override fun onSubscriptionItemClick(subscription: SubscriptionModel) {
        NetworkMonitor.isOnline(requireContext()) {
            regionId = subscription.params?.stateId ?: "0"
            cityId = subscription.params?.cityId ?: "0"
            regionName = subscription.stateName ?: ""
            cityName = subscription.cityName ?: ""
            operationTypeName = subscription.advertTypeName ?: ""
            openSearchView(
                DeviceParams.htmlSpecialCharsDecode(subscription.searchStr),
                subscription.id,
                subscription.params?.fromRealtyId ?: 0
            )
            EventSender.sendAnalytic("evnt_open_subscribe_srch_rslts")
        }
    }

    /**
     * Runs a one-row search for the subscription's query. The two added flags ask the server for
     * the last and maximum realty ids, and removeExcessParametersFromSearchString then tidies the
     * combined string.
     */
    private fun openSearchView(searchString: String, subscribeId: String, fromRealtyId: Int) {
        selectedSubscribeId = subscribeId
        // The sorting type comes from preferences and defaults to 0 when none has been saved.
        val sortingType = sPref.getInt("dom_sorting_type_id", 0)
        val newSearchString = removeExcessParametersFromSearchString(
            "$searchString&with_last_id=1&with_max_realty_id=1"
        )

        // Extra request parameters for the provider. The limit value carries its own leading & and
        // limits the result to a single row.
        val map = HashMap<String, String>()
        map["dom_sorting_type_id"] = sortingType.toString()
        map["limit"] = "&limit=1"
        map["from_realty_id"] = fromRealtyId.toString()

        dataProvider.getAdvertsBySearchParams(
            newSearchString, map,
            null, object : RestDataCall<JSONObject>() {
                override fun onSuccess(response: JSONObject?) {
                    // A null response is dropped with no message. A response is also dropped when
                    // selectedSubscribeId no longer matches the id captured for this call. For
                    // example, if ids "17" and then "23" are tapped, the reply for "17" is
                    // ignored.
                    response?.takeIf { selectedSubscribeId == subscribeId }?.let {
                        showSearchResult(
                            it,
                            newSearchString,
                            if (map.containsKey("from_realty_id")) map["from_realty_id"] ?: "0" else "0"
                        )
                    }
                }
            })
    }

    /**
     * There are three outcomes. A positive count opens the results screen, a server_error key
     * shows that message, and anything else shows a no-data message. optInt returns 0 when count
     * is missing, which leads to the no-data branch.
     */
    fun showSearchResult(searchResObj: JSONObject, searchString: String, fromRealtyId: String) {
        if (searchResObj.optInt("count") > 0) {
            val searchResultSecondaryRealtyIntent =
                getSearchResultSecondaryRealtyIntent(requireContext().packageManager)
            // Stores one past the newest id seen as the subscription's last id. For example, a
            // max_realty_id of 5000 saves 5001, while the subscribe_last_search_id extra below
            // carries 5000.
            dataProvider.updateUserSubscribeLastRealtyId(
                selectedSubscribeId,
                searchResObj.optInt("max_realty_id") + 1
            )
            searchResultSecondaryRealtyIntent.putExtra("search_str", searchString)
            searchResultSecondaryRealtyIntent.putExtra("from_subscribe", true)
            searchResultSecondaryRealtyIntent.putExtra(
                "realty_type_id",
                com.renvotix.dom.dataProviders.DeviceParams.getRealtyTypeFromSearchString(searchString)
            )
            searchResultSecondaryRealtyIntent.putExtra(
                "count_all_advert",
                searchResObj.optInt("count")
            )
            // The string was produced by Int.toString in openSearchView, so parsing it restores
            // the original number.
            searchResultSecondaryRealtyIntent.putExtra("from_realty_id", fromRealtyId.toInt())
            searchResultSecondaryRealtyIntent.putExtra("subscribe_id", selectedSubscribeId)
            searchResultSecondaryRealtyIntent.putExtra(
                "subscribe_last_search_id",
                searchResObj.optInt("max_realty_id")
            )
            searchResultSecondaryRealtyIntent.putExtra("region_id", regionId)
            searchResultSecondaryRealtyIntent.putExtra("region_name", regionName)
            searchResultSecondaryRealtyIntent.putExtra("city_id", cityId)
            searchResultSecondaryRealtyIntent.putExtra("city_name", cityName)
            searchResultSecondaryRealtyIntent.putExtra("operation_type_name", operationTypeName)
            // CLEAR_TOP removes any activities above an existing results screen instead of
            // stacking a second one.
            searchResultSecondaryRealtyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(searchResultSecondaryRealtyIntent)
        } else if (searchResObj.has("server_error")) {
            Toast.makeText(
                requireContext(),
                searchResObj.optString("server_error"),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.no_data_for_current_profile),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Opens results straight from a stored history query, with no preliminary search. SINGLE_TOP
     * reuses the results screen if it is already on top.
     */
    override fun onHistoryItemClick(history: HistoryModel) {
        NetworkMonitor.isOnline(requireContext()) {
            val intent =
                getSearchResultSecondaryRealtyIntent(requireContext().packageManager).apply {
                    putExtra("refresh_main_page", true)
                    putExtra("from_search_history", true)
                    putExtra("search_str", history.searchRequest)
                    putExtra("operation_type_name", history.operationRealtyType)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            startActivity(intent)
        }
    }

    /**
     * Nothing is cleared until the positive button is pressed. Then the view model clears the
     * history and an analytics event is sent.
     */
    override fun onHistoryClearClick() {
        CommonDialog(
            type = CommonDialog.Type.NORMAL,
            message = getString(R.string.last_search_deletion_question),
            positiveButtonText = getString(R.string.clean_params),
            positiveButtonClickListener = {
                subscribeViewModel.clearHistory()
                EventSender.sendAnalytic("subscribes_history_clear_all")
            }
        ).show(childFragmentManager, "")
    }

    /**
     * Cancelling calls hideLoading so the row's spinner stops. Confirming passes the same callback
     * on, where it runs only after a successful removal while the fragment is started.
     */
    override fun onDeleteSubscriptionItemClick(subscriptionId: String, hideLoading: () -> Unit) {
        CommonDialog(
            type = CommonDialog.Type.NORMAL,
            message = getString(R.string.profile_deletion_question_v2),
            positiveButtonClickListener = {
                removeSelectedSubscription(
                    subscriptionId,
                    hideLoading
                )
            },
            negativeButtonClickListener = { hideLoading() }
        ).show(childFragmentManager, "")
    }

    /**
     * UI updates run only while the fragment is at least STARTED, so a reply that arrives after it
     * stops changes no views. The analytics events are sent either way, even when the returned id
     * is null.
     */
    private fun removeSelectedSubscription(subscriptionId: String, hideLoading: () -> Unit) {
        NetworkMonitor.isOnline(requireContext()) {
            dataProvider.removeUserSubscribe(object : SubscriptionsHandler {
                override fun subscriptionRemovedSuccess(subscriptionId: String?) {
                    subscriptionId?.let {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            hideLoading()
                            // The adapter returns the remaining list, so the tab count can be set
                            // without asking the server again.
                            val subscribeList = subscriptionsAdapter.removeSubscriptionItem(it)
                            Toast.makeText(
                                requireContext(),
                                R.string.subscription_delete_v2_title,
                                Toast.LENGTH_SHORT
                            ).show()

                            subscribeViewModel.updateSubscriptionsCount(subscribeList.size)

                            // Deleting the last subscription triggers a reload, which lets the
                            // view model report that none exist and bring back the search prompt.
                            if (subscribeList.isEmpty()) getDataToDisplay()
                        }
                    }

                    EventSender.send(
                        Event510.Builder()
                            .setFormType(331)
                            .setActionBlock(Event510.ActionBlock.DELETE_SUBSCRIPTION.event)
                            .build()
                    )

                    EventSender.sendAnalytic("delete_subscribe")
                }

                override fun subscriptionRemovedFailure(errorMessage: String?) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        Toast.makeText(
                            requireContext(),
                            errorMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Only the removal callbacks matter to this call, so the list callbacks are left
                // empty.
                override fun getSubscriptionsSuccess(subscribeResponse: SubscribeResponse?) {}

                override fun getSubscriptionsFailure(errorMessage: String?) {}
            }, subscriptionId)
        }
    }

    override fun onAddedSubscriptionItemClick(history: HistoryModel, hideLoading: () -> Unit) {
        // When the keys are absent, userId is 0 and the token is empty. These are passed to the
        // view model as they are.
        val userId = sPref.getInt("user_id", 0)
        val userToken = sPref.getString("webClientID", "") ?: ""

        NetworkMonitor.isOnline(requireContext()) {
            // Builds a subscription from the history entry's query, with a last realty id of 0.
            // Each of the four outcomes closes the row's loader through hideLoading.
            subscribeViewModel.createSubscribe(
                userId = userId,
                webClientID = userToken,
                request = SubscribeRequests.Builder()
                    .setQuery(history.searchRequest)
                    .setTime("0 */15 * * * *")
                    .setLatRealtyId(0)
                    .build(),
                callback = object : HistoryHandler {
                    // Confirming the success dialog reloads the list so the new subscription
                    // appears.
                    override fun showSubscribeSuccessfulMessage() {
                        CommonDialog(
                            type = CommonDialog.Type.ONE_BUTTON,
                            message = getString(R.string.msg_search_form_subscribe_profile_created_v2),
                            positiveButtonClickListener = { getDataToDisplay() }
                        ).show(childFragmentManager, "")
                        hideLoading()
                        EventSender.sendAnalytic("search_history_create_subscr")
                    }

                    override fun showMessageSubscribeMaxCount() {
                        CommonDialog(
                            type = CommonDialog.Type.ONE_BUTTON,
                            message = getString(R.string.msg_search_form_subscribe_profiles_limit_v2)
                        ).show(childFragmentManager, "")
                        hideLoading()
                    }

                    override fun showSubscribeErrorMessage() {
                        Toast.makeText(
                            context,
                            R.string.msg_search_form_subscribe_profile_creation_error,
                            Toast.LENGTH_SHORT
                        ).show()
                        hideLoading()
                    }

                    override fun showSubscribeExistMessage() {
                        CommonDialog(
                            type = CommonDialog.Type.ONE_BUTTON,
                            message = getString(R.string.msg_search_form_subscribe_profiles_exist_v2)
                        ).show(childFragmentManager, "")
                        hideLoading()
                    }
                }
            )
        }
    }

    /**
     * Which load runs depends on the current alertState, so onStart refreshes the authorisation
     * flag before calling this.
     */
    internal fun getDataToDisplay() {
        if (alertState.value.showUnauthorisedUser) {
            subscribeViewModel.getHistoryOnly()
        } else {
            subscribeViewModel.getSubscriptions()
        }
    }

    /**
     * Compose state. Writing a new copy to value recomposes the banner set up in setupAlerts. The
     * property initializer runs at construction, so it already exists by onStart.
     */
    private val alertState = mutableStateOf(AlertState())

    /**
     * Authorised means a positive user_id. A missing key reads as 0 and counts as not authorised.
     */
    private fun isUserAuthorized(): Boolean {
        return sPref.getInt("user_id", 0) > 0
    }

    private fun setupAlerts() {
        binding.alertComposeView.setContent {
            // remember keeps the same state object, and reading value inside the composition
            // subscribes the banner to later writes.
            val state = remember { alertState }
            DomTheme {
                Column {
                    // The login prompt wins; otherwise the search prompt, then the notification prompt
                    if (state.value.showUnauthorisedUser) {
                        UnauthorisedUserAlert(
                            modifier = Modifier
                                .padding(top = 32.dp)
                                .background(color = DomTheme.colors.light)
                                .padding(horizontal = 16.dp)
                        )
                    } else {
                        // This modifier is shared by the search and notification prompts, which
                        // use the accent background instead of the light one.
                        val modifier = Modifier
                            .padding(top = 32.dp)
                            .background(color = DomTheme.colors.accent)
                            .padding(horizontal = 16.dp, vertical = 24.dp)
                        if (state.value.showGoToSearch) {
                            GoToSearchAlert(modifier = modifier)
                        } else if (state.value.showEnableNotification) {
                            EnableNotificationAlert(modifier = modifier)
                        }
                    }
                }
            }
        }
    }

    /**
     * An immutable set of banner flags. Writers use copy, so the fields they do not name keep
     * their previous values.
     */
    private data class AlertState(
        val showGoToSearch: Boolean = false,
        val showUnauthorisedUser: Boolean = false,
        val showEnableNotification: Boolean = false
    )
}
