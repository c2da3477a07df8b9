/*
 * Shows the user's saved listings as a paged list under a header view and, when nothing is saved,
 * an empty view with a horizontal strip of recommendations. Dependencies are injected in onCreate.
 * onViewCreated then builds the adapters and collects paged data from NotepadViewModel into
 * PagingDataSubmitter. It also observes the saved-item count, recommendations and map data. The
 * count observer drives most visibility, the shared alertState and the choice between requesting
 * recommendations and registering the bottom counter. Helper objects built with this fragment
 * reach back into its internal members, such as setupBottomCounter, setupMapLocation and
 * positionOffset. A broadcast receiver that lives from onCreate to onDestroy asks the view model
 * to refresh.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.dto.Geolocation
import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.common.dto.MapsModel
import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.dto.NewbuildingModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.events.Event526
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.notepad.FavoriteActivityMediator
import com.renvotix.common.interfaces.notepad.NotepadListener
import com.renvotix.common.util.HeaderHelperRecyclerView
import com.renvotix.common.util.LinearLayoutManagerAccurateOffset
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.notepad_v2.di.NotepadComponent
import com.renvotix.dom.notepad_v2.presentation.adapters.HeaderAdapter
import com.renvotix.dom.notepad_v2.presentation.adapters.NotepadAdapter
import com.renvotix.dom.notepad_v2.presentation.adapters.NotepadRecommendationAdapter
import com.renvotix.dom.notepad_v2.presentation.interfaces.FavoriteTabTitleMediator
import com.renvotix.dom.notepad_v2.presentation.view.uiLogic.NotepadAdapterHelper
import com.renvotix.dom.notepad_v2.presentation.view.uiLogic.NotepadUIHelper
import com.renvotix.dom.notepad_v2.presentation.viewmodel.NotepadViewModel
import com.renvotix.dom.notepad_v2.util.ItemTouchListenerViewPager2
import com.renvotix.notepad_v2.R
import com.renvotix.resources.databinding.FragmentNotepadV2Binding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements NotepadListener through scrollToTop. Several members are public or internal so that
 * the helpers and action objects given this fragment can read and call them.
 */
class NotepadFragment : Fragment(), NotepadListener {

    /**
     * Assigned in onCreateView. scrollToTop checks isInitialized because it can be called before
     * any view exists.
     */
    private lateinit var binding: FragmentNotepadV2Binding
    /**
     * This and the other injected fields are filled by NotepadComponent in onCreate, before
     * super.onCreate runs.
     */
    @Inject
    lateinit var newbuildDao: NewbuildDao
    @Inject
    lateinit var newbuildPlanDao: NewbuildPlanDao
    @Inject
    lateinit var secondaryRealtyDao: SecondaryRealtyDao

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily with the injected factory, so the first access must come after injection in
     * onCreate.
     */
    val viewModel: NotepadViewModel by viewModels { viewModelFactory }

    lateinit var notepadAdapter: NotepadAdapter
    private lateinit var recommendationAdapter: NotepadRecommendationAdapter
    lateinit var concatAdapter: ConcatAdapter
    /**
     * Nullable, so the maps observer updates it only through a safe call.
     */
    var headerAdapter: HeaderAdapter? = null

    /**
     * Read once when the fragment object is constructed and reused for every recommendations
     * request.
     */
    private val langId = LocaleProvider.getLangId()
    private lateinit var defaultPref: SharedPreferences
    /**
     * Subtracted from the last visible adapter position in setupBottomCounter. It is set outside
     * this class.
     */
    var positionOffset: Int = 0
    /**
     * Latest value from notepadCounter, shown as the total in the bottom counter text.
     */
    private var totalAdvertsCount = 0
    /**
     * Loaded from preferences in onCreate, falling back to "nice" when the key is absent or null.
     */
    private var photoQuality = "nice"

    /**
     * Unregistered from notepadAdapter in onDestroyView when it has been set.
     */
    var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Both helpers receive this fragment at construction, before onAttach, so they hold the
     * instance rather than any view.
     */
    private val notepadAdapterHelper: NotepadAdapterHelper = NotepadAdapterHelper(this)
    internal val notepadUIHelper: NotepadUIHelper = NotepadUIHelper(this)
    private val headerHelperRecyclerView by lazy { HeaderHelperRecyclerView() }
    /**
     * Lazy because requireContext would throw during construction. It is first touched in
     * initNotepadAdapters, after the fragment is attached.
     */
    private val recyclerViewLayoutManager by lazy { LinearLayoutManagerAccurateOffset(requireContext()) }
    /**
     * Defaults to "0" and is passed as webId when recommendations are requested.
     */
    private var webClientId = ""
    private var favoriteActivityMediator: FavoriteActivityMediator? = null
    private var favoriteTabTitleMediator: FavoriteTabTitleMediator? = null

    /**
     * One state object drives both ComposeViews set up in setAlertsContent. Updates use copy so
     * that flags not being changed keep their current values.
     */
    private val alertState: MutableState<AlertState> = mutableStateOf(AlertState())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast leaves this null when the host does not implement the interface, and
        // tab-title updates are then skipped.
        favoriteTabTitleMediator = context as? FavoriteTabTitleMediator
    }
    /**
     * Injection runs before super.onCreate, so the view-model factory and DAOs exist before
     * anything else in the fragment can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as AppWithFacade).facade
            .let { facade ->
                NotepadComponent.create(facade).inject(this)
            }
        super.onCreate(savedInstanceState)
        defaultPref =
            requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        photoQuality = defaultPref.getString("photo_quality", "nice") ?: "nice"
        // When the activity is not a FavoriteActivityMediator this stays null, and
        // updateShowingNotificationAlert then changes nothing.
        favoriteActivityMediator = requireActivity() as? FavoriteActivityMediator

        webClientId = defaultPref.getString("webClientID", "0") ?: "0"
        // Registered in onCreate and unregistered in onDestroy, so refresh broadcasts still reach
        // the view model while no view exists.
        registerReceivers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. Each view recreation replaces the binding.
        binding = FragmentNotepadV2Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initNotepadAdapters creates notepadAdapter, which initOnClickListeners
        // then uses for its load-state listener. Calling them the other way round would throw on
        // the lateinit field.
        showLoading()
        initNotepadAdapters()
        initRecommendationAdapter()
        initOnClickListeners()
        setAlertsContent()

        viewLifecycleOwner.lifecycleScope.launch {
            // Scoped to the view lifecycle, so collection stops when the view is destroyed. With
            // collectLatest, a new emission cancels work still running for the previous one.
            viewModel.notepadData.collectLatest(PagingDataSubmitter(this@NotepadFragment))
        }

        viewModel.notepadCounter.observe(viewLifecycleOwner) { notepadCount ->
            totalAdvertsCount = notepadCount
            favoriteTabTitleMediator?.updateNotepadTabTitle(notepadCount)
            // The empty view is shown only when online. The offline-and-empty case instead opens
            // the no-internet screen further down.
            binding.noFavouritesBinding.container.isVisible = NetworkMonitor.isOnline() && notepadCount == 0
            binding.bottomCounter.isVisible = notepadCount > 0
            binding.notepadContainer.isVisible = notepadCount > 0
            // For example, a count of 3 uses the plural resource with 3, while 0 or 1 falls back
            // to the single fixed string.
            binding.headerTitle.text = if (notepadCount > 1)
                resources.getQuantityString(R.plurals.multi_favorite_proposal, notepadCount, notepadCount)
            else
                getString(R.string.favorite_proposal)
            // showGoToSearch follows the count, and the login alert is recomputed from the stored
            // user id on every count emission.
            alertState.value = alertState.value.copy(
                showGoToSearch = notepadCount == 0,
                showUnauthorisedUser = !isUserAuthorized()
            )
            // An empty notepad asks for recommendations; otherwise the bottom counter is set up
            // for the saved items.
            if (notepadCount == 0) {
                // realtyId is 0 because no particular listing is the basis for these
                // recommendations.
                viewModel.getRecommendationsRealty(
                    webId = webClientId,
                    realtyId = 0,
                    langId = langId
                )
            } else {
                // Runs in the fragment's lifecycleScope and starts once for each nonzero count
                // emission.
                lifecycleScope.launch(block = BottomCounterRegistrar(this@NotepadFragment))
            }
            
            // Checked on every count emission, so each empty result while offline starts the
            // no-internet screen again.
            if (!NetworkMonitor.isOnline() && notepadCount == 0) {
                DeviceParams.startNoInternetActivity(requireContext())
            }
        }

        viewModel.recommendationsRealty.observe(viewLifecycleOwner) { recommendation ->
            val recommendationsRealty = recommendation.realtyRecommendations()?.items()
            // A null list leaves the strip unchanged. An empty list hides the recommendation
            // container but is still passed to the adapter.
            if (recommendationsRealty != null) {
                binding.noFavouritesBinding.recommendationContainer.isVisible =
                    recommendationsRealty.isNotEmpty()
                recommendationAdapter.items = recommendationsRealty
                recommendationAdapter.notifyDataSetChanged()
            }
        }

        viewModel.maps.observe(viewLifecycleOwner) { maps ->
            headerAdapter?.updateMapItem(maps, 0)
        }

        binding.swipeToRefresh.setOnRefreshListener {
            // While swipeToRefresh is refreshing, the load-state listener skips the full-screen
            // spinner. hideLoading clears the refreshing flag once loading ends.
            viewModel.refreshData()
        }
    }

    override fun onStart() {
        super.onStart()

        // Asked on every start, so the count and everything its observer drives are re-evaluated
        // when the screen becomes visible.
        viewModel.getNotepadCount()

        // The action block comes from the "action_block" argument. It falls back to the bottom-bar
        // constant when the key is missing or when there are no arguments at all.
        Event526.Builder()
            .setFormType(331)
            .setActionBlock(arguments?.getInt("action_block", Event526.ActionBlock.FAVOURITES_SHOW_SCREEN_FROM_BOTTOM_BAR.event)
                ?: Event526.ActionBlock.FAVOURITES_SHOW_SCREEN_FROM_BOTTOM_BAR.event)
            .build()
            .let { EventSender.send(it) }

        EventSender.sendAnalytic("notepad_view")
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the notification setting on each resume and rebinds the loaded rows if there
        // are any.
        updateShowingNotificationAlert()
        if(notepadAdapter.itemCount > 0) {
            notepadAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the observer is removed here; the adapter is rebuilt in the next onViewCreated.
        adapterDataObserver?.let { notepadAdapter.unregisterAdapterDataObserver(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceivers in onCreate. The context is still available here because
        // onDestroy runs before onDetach.
        requireContext().unregisterReceiver(refreshReceiver)
    }

    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.renvotix.dom.ACTION_REFRESH")
            addAction("com.renvotix.dom.ACTION_REFRESH_NOTEPAD")
        }
        // With RECEIVER_NOT_EXPORTED, broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(requireContext(), refreshReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Created during construction, so it already exists when registerReceivers runs in onCreate.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.refreshData()
        }
    }

    private fun updateOffsetHeader() {
        // Called from the load-state listener whenever loading settles, so the header offset
        // matches the new content.
        headerHelperRecyclerView.updateOffsetHeader(binding.notepadRecyclerView, binding.layoutHeader)
    }

    private fun updateShowingNotificationAlert() {
        // Does nothing without a mediator. Otherwise it updates the login and notification flags
        // together.
        lifecycleScope.launch {
            favoriteActivityMediator?.let { mediator ->
                val isNotificationEnabled = mediator.isNotificationEnabled()
                alertState.value = alertState.value.copy(
                    showUnauthorisedUser = !isUserAuthorized(),
                    showEnableNotification = !isNotificationEnabled
                )
                // Posted so the padding is measured after the layout pass caused by the changed
                // alert content.
                binding.notepadRecyclerView.post {
                    headerHelperRecyclerView.updatePaddingRecyclerView(binding.notepadRecyclerView, binding.layoutHeader)
                }
            }
        }
    }

    private fun initNotepadAdapters() {
        // Clicking the map item passes MapItemClickAction to NetworkMonitor.isOnline together with
        // the context.
        headerAdapter = HeaderAdapter(object : HeaderAdapter.HeaderAdapterClickHandler{
            override fun onMapItemClick(searchString: String) {
                NetworkMonitor.isOnline(requireContext()) {
                    MapItemClickAction(this@NotepadFragment, searchString)()
                }
            }
        })

        // The user id defaults to -1 when none is stored. The remove dialog is chosen from
        // offlineWork at click time, not at creation.
        notepadAdapter = NotepadAdapter(
            requireActivity(),
            notepadAdapterHelper,
            defaultPref.getInt("user_id", -1),
            removeNotepad = {
                if(!offlineWork) {
                    notepadAdapterHelper.showRemoveFromNotepadDialog(it)
                }else{
                    notepadAdapterHelper.showRemoveFromNotepadOfflineDialog(it)
                }
            }
        )

        concatAdapter = ConcatAdapter(notepadAdapter)

        binding.notepadRecyclerView.let {
            // The header is attached before the layout manager and adapter are set on the same
            // RecyclerView.
            headerHelperRecyclerView.addHeader(it, binding.layoutHeader)
            it.layoutManager = recyclerViewLayoutManager
            it.adapter = concatAdapter

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A new ScrollBottomCounterUpdater coroutine is launched for every onScrolled
                    // callback.
                    lifecycleScope.launch(block = ScrollBottomCounterUpdater(this@NotepadFragment))
                }
            })
        }
    }

    private fun initRecommendationAdapter() {
        // Adding goes through AuthorizedUserManager, which is given RecommendationAddAction to run
        // once the user is authorized.
        recommendationAdapter = NotepadRecommendationAdapter(
            addToNotepad = {
                AuthorizedUserManager.invokeOnAuthorized(
                    requireContext(),
                    lifecycle,
                    executeOnAuthorized = RecommendationAddAction(it, this)
                )
            },
            openProposal = {
                notepadUIHelper.openRecommendation(it)
            }
        )
        binding.noFavouritesBinding.recyclerViewRecommendations.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = recommendationAdapter
            // Added to the horizontal list with ItemTouchListenerViewPager2.
            addOnItemTouchListener(ItemTouchListenerViewPager2)
        }
    }

    private fun initOnClickListeners() {
        // Refresh loading shows the full-screen spinner unless a swipe refresh is active, and
        // append or prepend loading shows the bottom spinner. Any other state counts as settled.
        // Errors are then checked in the order prepend, append, refresh, and only the first is
        // shown. For example, if both append and refresh fail, only the append message appears.
        notepadAdapter.addLoadStateListener { state: CombinedLoadStates ->
            if (state.refresh is LoadState.Loading) {
                if (!binding.swipeToRefresh.isRefreshing) {
                    showLoading()
                    binding.notepadContainer.visibility = View.GONE
                }
            } else if (state.append is LoadState.Loading || state.prepend is LoadState.Loading) {
                showBottomLoading()
            } else {
                updateOffsetHeader()
                hideLoading()
                val errorState = when {
                    state.prepend is LoadState.Error -> state.prepend as LoadState.Error
                    state.append is LoadState.Error -> state.append as LoadState.Error
                    state.refresh is LoadState.Error -> state.refresh as LoadState.Error
                    else -> null
                }
                errorState?.let {
                    Toast.makeText(
                        requireContext(),
                        it.error.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun showLoading(){
        binding.progress.progressBar.show()
        binding.noFavouritesBinding.container.hide()
    }

    private fun hideLoading(){
        binding.swipeToRefresh.isRefreshing = false
        binding.progress.progressBar.hide()
        binding.bottomProgress.hide()
    }

    private fun showBottomLoading(){
        binding.bottomProgress.show()
    }

    internal fun setupBottomCounter() {
        // For example, last visible index 9 with positionOffset 2 gives 8. An empty list reports
        // -1, which gives 0 or less, and the text then shows 1.
        val lastPosition = recyclerViewLayoutManager.findLastVisibleItemPosition()
        val currentPosition: Int = lastPosition + 1 - positionOffset

        // Both numbers are formatted with thousand separators into the "x of total" resource.
        binding.bottomCounter.text = getString(
            R.string.msg_search_result_from_v2,
            (if (currentPosition > 0) getWithThousandSeparator(currentPosition) else 1),
            getWithThousandSeparator(totalAdvertsCount)
        )
    }

    override fun scrollToTop() {
        if (::binding.isInitialized) {
            binding.notepadRecyclerView.scrollToPosition(0)
        }
    }

    // Centres the map on the first saved item that has a location:
    // secondary realty first, then new buildings, then new building plans.
    internal fun setupMapLocation() {
        // Reads only the items already loaded in the paging snapshot, not the full saved list.
        val items = notepadAdapter.snapshot().items

        val secondaryRealty = items.firstOrNull {
            // The elvis operator binds tighter than the comparison, so a missing longitude counts
            // as 0.0 and fails the check.
            it.itemViewType == 5 && (it as? SecondaryRealtyModel)?.longitude ?: 0.0 > 0
        } as? SecondaryRealtyModel
        if(secondaryRealty != null) {
            // Secondary realty has coordinates, so the maps model is built here directly. The
            // other two branches ask the view model to load map data instead.
            viewModel.setMapsModel(
                MapsModel(
                    mapsGeolocation = MapsGeolocation(
                        geolocation = Geolocation(
                            geoX = secondaryRealty.longitude,
                            geoY = secondaryRealty.latitude
                        ),
                        stateId = secondaryRealty.stateId
                    ),
                    searchString = getMapSearchString(
                        secondaryRealty.stateId ?: 0,
                        secondaryRealty.cityId ?: 0
                    )
                )
            )
            return
        }

        val newBuilding = items.firstOrNull {
            // For new buildings and plans, a positive stateId is required rather than coordinates.
            it.itemViewType == 7 && (it as? NewbuildingModel)?.stateId ?: 0 > 0
        } as? NewbuildingModel
        if(newBuilding != null) {
            val stateId = newBuilding.stateId ?: 0
            val cityId = newBuilding.cityId ?: 0
            viewModel.getMaps(getMapSearchString(stateId, cityId), stateId, cityId)
            return
        }

        val newBuildPlan = items.firstOrNull {
            it.itemViewType == 6 && (it as? NewBuildPlanModel)?.stateId ?: 0 > 0
        } as? NewBuildPlanModel
        if(newBuildPlan != null) {
            val stateId = newBuildPlan.stateId ?: 0
            val cityId = newBuildPlan.cityId ?: 0
            viewModel.getMaps(getMapSearchString(stateId, cityId), stateId, cityId)
            return
        }
    }

    private fun getMapSearchString(regionId: Int, cityId: Int): String {
        // A city id of 0 falls back to the region id. For example, regionId 3 and cityId 0 give
        // "&state_id=3&city_id=3".
        val cityIdCorrect = if(cityId == 0) regionId else cityId
        val stateParam = "&state_id=$regionId"
        val cityParam = "&city_id=$cityIdCorrect"
        // The price flag, sort order and ch parameter are fixed parts of every search string.
        return "with_price=1${stateParam}${cityParam}&sort=inspected_sort&ch=242_239,247_252"
    }

    private fun isUserAuthorized(): Boolean {
        // Any stored user id above 0 counts as authorized. A missing key reads as 0, so it counts
        // as unauthorized.
        return defaultPref
            .getInt("user_id", 0) > 0
    }

    /**
     * All flags default to false, so no alert shows until an observer or resume sets one.
     */
    internal data class AlertState(
        val showGoToSearch: Boolean = false,
        val showUnauthorisedUser: Boolean = false,
        val showEnableNotification: Boolean = false
    )

    /**
     * Recomputed from NetworkMonitor on every read.
     */
    internal val offlineWork get() = !NetworkMonitor.isOnline()

    @Composable
    private fun SetupAlertState(state: MutableState<AlertState>) {
        /**
         * remember keeps the same MutableState across recompositions. Reading its value subscribes
         * this composable, so every copy assignment redraws the alerts.
         */
        val alertState = remember { state }
        DomTheme {
            Column {
                // Alerts stack in a fixed order: search, then login, then notifications.
                if (alertState.value.showGoToSearch) {
                    GoToSearchAlert()
                }
                if (alertState.value.showUnauthorisedUser) {
                    UnauthorisedUserAlert()
                }
                if (alertState.value.showEnableNotification) {
                    EnableNotificationAlert()
                }
            }
        }
    }

    /**
     * The modifier parameter applies only to the inner Column; the top spacer always uses a fresh
     * Modifier.
     */
    @Composable
    internal fun GoToSearchAlert(modifier: Modifier = Modifier) {
        Spacer(
            modifier = Modifier
                .height(32.dp)
                .background(DomTheme.colors.light)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            Text.TitleM(
                stringResource(R.string.no_adverts_in_notepad_v2_title)
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            Text.Body(
                stringResource(R.string.no_adverts_in_notepad_v2_message)
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            // Checked during composition, so the search button appears or disappears only when
            // this composable recomposes.
            if (offlineWork.not())
        ButtonSecondary(
                onClick = {
                    val goToSearchIntent = Intent("OPEN_DOM_SEARCH_FORM")
                    if (goToSearchIntent.resolveActivity(requireContext().packageManager) != null) {
                        goToSearchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        startActivity(goToSearchIntent)
                    }
                    EventSender.sendAnalytic("search_button_notepad_click")
                },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.to_the_search_v2)
            )
        }
    }

    @Composable
    internal fun UnauthorisedUserAlert(modifier: Modifier = Modifier) {
        Spacer(
            modifier = Modifier
                .height(32.dp)
                .background(DomTheme.colors.light)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            Text.TitleM(
                stringResource(R.string.unauthorised_user_alert_title)
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            Text.Body(
                stringResource(R.string.unauthorised_user_alert_message_favourites)
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            ButtonSecondary(
                onClick = {
                    AuthorizedUserManager.invokeOnAuthorized(
                        requireContext(),
                        lifecycle,
                        executeOnAuthorized = UnauthorisedUserAlertClick()
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.log_in)
            )
        }
    }

    @Composable
    internal fun EnableNotificationAlert(modifier: Modifier = Modifier) {
        Spacer(
            modifier = Modifier
                .height(32.dp)
                .background(DomTheme.colors.light)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            Text.TitleM(
                stringResource(R.string.alert_in_notepad_v2)
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            ButtonSecondary(
                onClick = {
                    favoriteActivityMediator
                        ?.enableNotification()
                    updateShowingNotificationAlert()
                },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.enable_notifications)
            )
        }
    }

    private fun setAlertsContent(){
        // Both the list header and the empty view host the same alerts, driven by the one
        // alertState.
        binding.alertComposeView.setContent {
            SetupAlertState(alertState)
        }
        binding.noFavouritesBinding.alertComposeView.setContent {
            SetupAlertState(alertState)
        }
    }

    companion object {
        /**
         * The bundle becomes the arguments, and onStart reads "action_block" from them.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?) =
            NotepadFragment().apply {
                arguments = bundle
            }
    }
}
