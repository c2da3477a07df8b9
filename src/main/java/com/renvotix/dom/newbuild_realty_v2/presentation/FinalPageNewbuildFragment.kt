/*
 * Shows the detail page for one newbuild listing. initArguments reads the id and decides offline
 * mode, and loadNewbuildRealty asks the view model for the listing. The newbuildRealty observer
 * then runs setupNewbuildItem, which stores the item, builds advertParams and connectWithUser, and
 * hands each page section to the UI manager helpers built with this fragment. Those helpers can
 * reach the fragment's internal fields, so the order of assignments in setupNewbuildItem matters.
 * When no state block is shown, a scroll listener hides, shows and recolours the activity toolbar
 * as the user scrolls past the photo pager.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.RecommendationsAdapter
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.interfaces.ToolbarMediator
import com.renvotix.common.util.showToast
import com.renvotix.common.util.extension.gone
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.dto.ViewedData
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.di.FinalPageNewbuildRealtyComponent
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.util.setWhiteStatusBar
import com.renvotix.dom.newbuild_realty_v2.presentation.interfaces.FinalPageFragmentMediator
import com.renvotix.dom.newbuild_realty_v2.presentation.interfaces.FinalPageNewbuildActivityMediator
import com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic.CommunicationUIManager
import com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic.FeedbackUIManager
import com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic.InformationIUManager
import com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic.LocationUIManager
import com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic.NewbuildUIManager
import com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic.RatingUIManager
import com.renvotix.dom.newbuild_realty_v2.utils.Utils
import com.renvotix.dom.resources.customViewElements.CustomScrollView
import com.renvotix.resources.databinding.FragmentFinalPageNewbuildRealtyBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

/**
 * Acts as the FinalPageFragmentMediator (exposing the loaded listing and taking notepad status
 * changes) and as the AddToViewedMediator that records the listing as viewed.
 */
class FinalPageNewbuildFragment : Fragment(), FinalPageFragmentMediator, AddToViewedMediator {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var newbuildPlanDao: NewbuildPlanDao

    @Inject
    lateinit var secondaryRealtyDao: SecondaryRealtyDao

    @Inject
    lateinit var viewedDao: ViewedDao

    /**
     * Assigned in onCreateView; the launcher callbacks and every view access assume the view
     * already exists.
     */
    internal lateinit var binding : FragmentFinalPageNewbuildRealtyBinding
    /**
     * Set only when the first listing result arrives in setupNewbuildItem; newbuildRealty and
     * isSoldNewbuild throw if called before that.
     */
    internal lateinit var newbuildItem : NewbuildsItem

    /**
     * Applied to the activity toolbar when it slides back in on scroll-up; the empty defaults are
     * used until something assigns them.
     */
    internal var toolbarTitle: String = ""
    internal var toolbarSubtitle: String = ""

    /**
     * Read from shared preferences in initArguments, with "0" when the key is absent, and passed
     * only to the recommendations request.
     */
    private var webClientId = ""
    /**
     * Parsed from the "newbuild_id" string argument; stays 0 when there are no arguments or the
     * key is missing.
     */
    internal var newbuildId : Int = 0
        private set
    internal lateinit var advertParams : AdvertParams
    internal lateinit var connectWithUser: ConnectWithUser
    internal var toolbarHandler: ToolbarHandler? = null
        private set
    private var activityToolbarMediator: ToolbarMediator? = null
    internal var activityMediator: FinalPageNewbuildActivityMediator? = null
        private set
    internal lateinit var sharedPref: SharedPreferences
    /**
     * True only when the device was offline at creation and the listing already sits in local
     * storage. Loading then goes ahead without a network, the district rating comes from the
     * cached item, and the subscription and leave-request blocks are skipped.
     */
    internal var workWithOfflineData = false
        private set

    /**
     * Set in setupStateBlock for every state other than Default; while true, hideLoadingViewStatus
     * leaves the toolbar hidden and no scroll listener is installed.
     */
    private var hasStateBlock = false
    /**
     * Marks that a load request has already been sent, not that data arrived, so onResume does not
     * ask again after a successful start.
     */
    private var isDownloadedNewbuildItem = false
    /**
     * Example: offline at start, onViewCreated opens the no-internet screen and sets this flag.
     * The onResume that follows skips a second launch, onPause clears the flag, and the onResume
     * after returning retries the load.
     */
    private var isNoInternetScreenOpening = false

    /**
     * Read once when the fragment is constructed and sent with every listing, district and
     * recommendation request.
     */
    internal var langId: Int = LocaleProvider.getLangId()
        private set


    internal val utils = Utils()
    /**
     * Factor 2 gives a stronger ease-in for hiding and a stronger ease-out for showing the
     * toolbar.
     */
    private val accelerateInterpolator = AccelerateInterpolator(2f)
    private val decelerateInterpolator = DecelerateInterpolator(2f)


    /**
     * Each manager gets this fragment at construction and is used only from setupNewbuildItem
     * onward, plus clearAdView in onDestroy.
     */
    private val newbuildUIManager = NewbuildUIManager(this)
    private val locationUIManager = LocationUIManager(this)
    private val ratingUIManager = RatingUIManager(this)
    private val communicationUIManager = CommunicationUIManager(this)
    private val informationIUManager = InformationIUManager(this)
    private val feedbackUIManager = FeedbackUIManager(this)

    /**
     * Created lazily through the injected factory, which is why injection must happen before
     * initArguments touches viewModel.
     */
    internal val viewModel: FinalPageNewbuildViewModel by viewModels { viewModelFactory }


    /**
     * Registered during construction, as the result API requires before the fragment is created.
     * On RESULT_OK it reads "advert_id_notepad" (0 when absent) and refreshes that item's notepad
     * icon in the recommendations list, whose adapter is cast to RecommendationsAdapter.
     */
    internal val notepadRecommendationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            result.data?.let { data ->
                val id = data.getIntExtra("advert_id_notepad", 0)
                (binding.otherOffers.recyclerView.adapter as RecommendationsAdapter).updateNotepadIcon(
                    id
                )
            }
        }

    /**
     * RESULT_OK hides the whole feedback block. RESULT_CANCELED restores the star selection the
     * user made, so "stars_count" = 3 shows three stars, while 0 or a missing extra leaves the
     * stars unchanged.
     */
    internal val rateFinalPageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    binding.sendFeedbackBlock.container.visibility = View.GONE
                }
                Activity.RESULT_CANCELED -> {
                    result.data?.let { data ->
                        if (data.getIntExtra("stars_count", 0) > 0) {
                            val stars = data.getIntExtra("stars_count", 0)
                            binding.sendFeedbackBlock.containerMarks.setSelectedStars(stars)
                        }
                    }
                }
            }
        }

    /**
     * Order: inject, then initArguments (which uses viewModel, the activity and preferences), then
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FinalPageNewbuildRealtyComponent.create((requireActivity().application as AppWithFacade).facade)
            .inject(this)
        initArguments()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment container attaches the returned root.
        binding = FragmentFinalPageNewbuildRealtyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the first load so the result cannot arrive unobserved.
        initObservables()
        loadNewbuildRealty()
    }

    override fun onResume() {
        super.onResume()
        // Retries a load that never started, for example after returning from the no-internet
        // screen, but not while that screen is being opened.
        if (!isDownloadedNewbuildItem && !isNoInternetScreenOpening) {
            loadNewbuildRealty()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the fragment, usually because the no-internet activity came to the front, lets
        // the next onResume try again.
        isNoInternetScreenOpening = false
    }

    private fun loadNewbuildRealty() {
        // Offline with no cached copy opens the no-internet activity; otherwise the loading
        // shimmer is shown and the view model loads either remote or cached data, as chosen by
        // workWithOfflineData.
        if (!NetworkMonitor.isOnline() && !workWithOfflineData) {
            DeviceParams.startNoInternetActivity(requireContext())
            isNoInternetScreenOpening = true
        } else {
            isDownloadedNewbuildItem = true
            showLoadingViewStatus()
            viewModel.getNewbuildRealty(newbuildId, langId, workWithOfflineData)
        }
    }


    private fun initArguments() {
        arguments?.let { bundle ->
            newbuildId = bundle.getString("newbuild_id")?.toInt() ?: 0
            viewModel.newBuildId = newbuildId
        }

        // Sent every time onCreate runs, including when the fragment is re-created.
        viewModel.sendStatisticsToMetkiService(newbuildId.toString())

        toolbarHandler = if (requireActivity() is ToolbarHandler) {
            (requireActivity() as ToolbarHandler)
        } else {
            null
        }
        // If the activity is not a FinalPageNewbuildActivityMediator, both mediators stay null and
        // every toolbar colour or title change below is skipped.
        activityMediator = requireActivity() as? FinalPageNewbuildActivityMediator
        activityToolbarMediator = activityMediator?.getToolbarMediator()

        sharedPref = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        webClientId = sharedPref.getString("webClientID", "0") ?: "0"

        // Decided once at creation; connectivity changes later do not switch modes for this
        // fragment.
        workWithOfflineData = !NetworkMonitor.isOnline() && viewModel.checkIsNewbuildRealtyInDao(newbuildId)
    }

    /**
     * Needs advertParams to be assigned first, which setupNewbuildItem does just before calling
     * this.
     */
    private fun buildConnectWithUser(): ConnectWithUser {
        return ConnectWithUser.Builder()
            .activeActivity(requireActivity())
            .advertParams(advertParams)
            .build()
    }

    private fun initObservables() {
        // Runs on every listing emission, so the whole page is rebuilt and the listing is recorded
        // as viewed again each time.
        viewModel.newbuildRealty.observe(viewLifecycleOwner) { data ->
            setupNewbuildItem(data)
            if (!workWithOfflineData) {
                // Online, the district statistics are requested and arrive through the
                // districtRating observer below; offline, the rating cached inside the item is
                // used directly.
                viewModel.getDistrictStat(data.districtId, langId)
            } else {
                data.districtRating?.let { districtRatingRealty ->
                    ratingUIManager.setupDistrictRating(districtRatingRealty)
                }
            }
            // 7 is the newbuild realty type
            addToViewed(newbuildId, 7)
        }

        viewModel.districtRating.observe(viewLifecycleOwner) { districtRatingRealty ->
            ratingUIManager.setupDistrictRating(districtRatingRealty)
        }

        // A null items list leaves the recommendations section untouched.
        viewModel.recommendationsRealty.observe(viewLifecycleOwner) { data ->
            data.data.realtyRecommendations.items?.let {
                informationIUManager.setupRecommendations(it)
            }
        }

        // Collection runs in the view lifecycle scope and stops when the view is destroyed;
        // collectLatest drops handling of an older message when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toastMessagesFlow.collectLatest { messageId ->
                showToastMessage(messageId)
            }
        }

        // Requested on each view creation, independently of whether the listing load succeeds.
        viewModel.getViewedEarlierPreviews(newbuildId, resources)
    }

    private fun setupListeners() {
        // Waits for a layout pass in which the photo pager has a non-zero height, then removes
        // itself so the scroll listener is installed exactly once with that height captured.
        binding.photoContainerBinding.photoPager.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val photoHeight = binding.photoContainerBinding.photoPager.height
                if (photoHeight == 0) return
                binding.photoContainerBinding.photoPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.scrollView.addVerticalScrollChangeListener(object :
                    CustomScrollView.VerticalScrollChangeListener {

                    // Both start true because the page opens at the top with the toolbar shown.
                    private var isTopOfScreen = true
                    private var toolbarVisible = true

                    override fun onScrollChanged(newY: Int, oldY: Int) {
                        // Example with photoHeight 600: scrolling down to 700 hides the toolbar;
                        // scrolling back up to 650 shows it white with the titles; scrolling up to
                        // 500 makes it transparent with empty titles again.
                        if (newY < photoHeight) {
                            if (!isTopOfScreen) {
                                isTopOfScreen = true
                                toolbarVisible = true
                                showToolbarAnimated()
                                activityToolbarMediator?.let { mediator ->
                                    mediator.setTransparentToolbarAndStatusBar()
                                    mediator.setToolbarTitle("")
                                    mediator.setToolbarSubtitle("")
                                }
                            }
                        } else if (newY > oldY) {
                            if (toolbarVisible) {
                                toolbarVisible = false
                                isTopOfScreen = false
                                hideToolbarAnimated()
                                activityToolbarMediator?.setTransparentStatusBar()
                            }
                        } else if (newY < oldY && !toolbarVisible) {
                            // At the bottom of the content, where it cannot scroll further down,
                            // an upward bounce does not bring the toolbar back.
                            if (binding.scrollView.canScrollVertically(1)) {
                                toolbarVisible = true
                                showToolbarAnimated()
                                activityToolbarMediator?.let { mediator ->
                                    mediator.setWhiteToolbarAndStatusBar()
                                    mediator.setToolbarTitle(toolbarTitle)
                                    mediator.setToolbarSubtitle(toolbarSubtitle)
                                }
                            }
                        }
                    }
                })
            }
        })
    }

    /**
     * The connect-with-user buttons are hidden here, and hideLoadingViewStatus does not show them
     * again.
     */
    private fun showLoadingViewStatus() {
        toolbarHandler?.getToolBar()?.visibility = View.GONE
        binding.shimmerContainer.visibility = View.VISIBLE
        binding.advertLayout.visibility = View.GONE
        binding.connectWithUserBinding.buttonsContainer.visibility = View.GONE
    }

    internal fun hideLoadingViewStatus() {
        // With a state block the toolbar is left GONE, as set by showLoadingViewStatus.
        if (!hasStateBlock) {
            toolbarHandler?.getToolBar()?.visibility = View.VISIBLE
        }
        binding.shimmerContainer.visibility = View.GONE
        binding.advertLayout.visibility = View.VISIBLE
    }

    private fun hideToolbarAnimated() {
        toolbarHandler?.getToolBar()?.apply {
            // Moves the toolbar up by its own height so it slides out of view while staying
            // VISIBLE; showToolbarAnimated moves it back to 0.
            animate().translationY((-height).toFloat()).interpolator = accelerateInterpolator
        }
    }

    private fun showToolbarAnimated() {
        toolbarHandler?.getToolBar()?.apply {
            animate().translationY(0f).interpolator = decelerateInterpolator
        }
    }

    /**
     * Order matters: newbuildItem is stored first, then advertParams and connectWithUser, then
     * setupStateBlock, because later steps read these values.
     */
    private fun setupNewbuildItem(data : NewbuildsItem) {
        newbuildItem = data

        val newBuildState = viewModel.getNewBuildState(newbuildItem)
        // Recommendations are requested only for the Default and Sold states; other states get no
        // recommendations request here.
        if(newBuildState == FinalPageNewbuildViewModel.NewBuildState.Default ||
            newBuildState == FinalPageNewbuildViewModel.NewBuildState.Sold
        ) {
            viewModel.getRecommendationsRealty(webClientId, newbuildId, langId)
        }

        advertParams = newbuildUIManager.getAdvertParams()
        connectWithUser = buildConnectWithUser()
        setupStateBlock()
        newbuildUIManager.setupPhotoPager()
        newbuildUIManager.setupDescription()
        newbuildUIManager.setupUtp()
        newbuildUIManager.setupAboutNewbuild()
        newbuildUIManager.setupAboutDeveloper()
        newbuildUIManager.setupConnectWithUser()
        newbuildUIManager.setupFeedbackBlockNewbuild()
        newbuildUIManager.setupRiaWinner()


        // Plans and installment terms appear only when the listing is neither sold, a problem
        // building, nor stopped.
        if (!viewModel.isSold(newbuildItem) && !viewModel.isProblemBuilding(newbuildItem) && !viewModel.isStopped(
                newbuildItem
            )
        ) {
            newbuildUIManager.setupPlans()
            newbuildUIManager.setupInstallment()
        }

        // Build progress needs at least one section and is skipped for stopped listings.
        if (!viewModel.isStopped(newbuildItem) && !data.sections.isNullOrEmpty()) {
            newbuildUIManager.setupBuildProgress()
        }

        // The subscription and leave-request compose blocks are set only when online data is in
        // use and the listing is not sold.
        if (!workWithOfflineData && !isSoldNewbuild()) {

            val onPrivacyPolicyClicked: (String) -> Unit = { url ->
                openWebActivity(url, getString(R.string.privacy_policy))
            }
            val subscribeText = getString(R.string.subscribe_and_receive_updates_from,data.name ?: "")
            // The last two arguments of NotificationSubscription get empty lambdas, so those
            // callbacks do nothing here.
            binding.subscribesComposeView.setContent{
                NotificationSubscription(
                    viewModel,
                    subscribeText,
                    onPrivacyPolicyClicked,
                    {},
                    {}
                )
            }
            binding.leaveRequestComposeView.setContent {
                LeaveRequestUi(newbuildItem)
            }
        }

        communicationUIManager.setSaleDepartment()
        if (!viewModel.isStopped(newbuildItem)) {
            communicationUIManager.setLegalInformation()
        }


        locationUIManager.setLocationMetro()
        locationUIManager.setLocationMap()
        locationUIManager.setupInfrastructureItems()

        informationIUManager.setAboutText()
        informationIUManager.setupVideos()

        // The help-us block is hidden for sold listings and problem buildings.
        if (!viewModel.isSold(newbuildItem) && !viewModel.isProblemBuilding(newbuildItem)) {
            informationIUManager.setupHelpUs()
        }

        // Sales are shown for every state except Default.
        if (viewModel.getNewBuildState(newbuildItem) != FinalPageNewbuildViewModel.NewBuildState.Default) {
            informationIUManager.setupSales()
        }
        informationIUManager.setupViewedEarlier()


        // For sold, problem or stopped listings the "also will be interesting" items go into the
        // header container; otherwise the header container is hidden and the items go into the
        // lower container.
        if((viewModel.isSold(newbuildItem) || viewModel.isProblemBuilding(newbuildItem) || viewModel.isStopped(newbuildItem))){
            informationIUManager.setupAlsoWillBeInterest(binding.alsoWillBeInterestInHeader)
        }
        else{
            binding.alsoWillBeInterestInHeader.gone()
            val targetContainer = binding.alsoWillBeInterest
            informationIUManager.setupAlsoWillBeInterest(targetContainer)
        }

        // Feedback is set up for every listing except problem buildings and stopped ones.
        if (!viewModel.isProblemBuilding(newbuildItem) && !viewModel.isStopped(newbuildItem)) {
            feedbackUIManager.setupFeedback()
        }

        // Only unsold listings leave the loading state in this method; for a sold listing this
        // method does not call hideLoadingViewStatus.
        if (!isSoldNewbuild()) {
            hideLoadingViewStatus()
        }

    }


    /**
     * A non-Default state gets a header, its own toolbar setup, a white status bar and
     * recalculated root paddings from the activity; the Default state gets the scroll-driven
     * toolbar instead.
     */
    private fun setupStateBlock() {
        val newBuildState = viewModel.getNewBuildState(newbuildItem)
        hasStateBlock = newBuildState != FinalPageNewbuildViewModel.NewBuildState.Default
        if (hasStateBlock) {
            newbuildUIManager.setupHeader(newBuildState)
            newbuildUIManager.setupToolbar()
            setWhiteStatusBar(requireActivity())
            activityMediator?.invalidateRootPaddings()
        } else {
            setupListeners()
        }
    }


    /**
     * Throws until the first listing has been received, because newbuildItem is lateinit.
     */
    override val newbuildRealty get() = newbuildItem

    override fun changeNotepadStatus(isExistInNotepad: Boolean) {
        // Calls arriving before STARTED are dropped entirely, so neither the icon nor the view
        // model state changes.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            viewModel.isAddedToNotepad.value = isExistInNotepad
            binding.descriptionContainerBinding.notepadIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isExistInNotepad) R.drawable.ic_i16_heart_on_black_bold else R.drawable.ic_i16_heart_off_black_bold
                )
            )

            binding.descriptionContainerBinding.notepadText.text = getString(if (isExistInNotepad) R.string.in_favourites else R.string.into_favourites)

            // Adding sets only favourite; removing clears both favourite and favouriteEarlier.
            if (isExistInNotepad) viewModel.subscribedOnActiveState.value = viewModel.subscribedOnActiveState.value!!.copy(favourite = isExistInNotepad)
            else viewModel.subscribedOnActiveState.value = viewModel.subscribedOnActiveState.value!!.copy(favourite = false, favouriteEarlier = false)
        }
    }


    /**
     * Stores the id, the item type and the current time in milliseconds, then broadcasts an intent
     * so other components can refresh their viewed lists.
     */
    override fun addToViewed(advertId: Int, itemType: Int) {
        viewedDao.addToViewed(ViewedData(advertId, itemType, Date().time))
        requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_IS_VIEWED"))
    }

    internal fun openWebActivity(
        url: String,
        title: String = "",
        entry: String? = "",
        disableSignParams: Boolean = false,
        callback: () -> Unit = {}
    ) {
        // The work is passed as a block to NetworkMonitor.isOnline. If no activity resolves the
        // action, nothing starts and callback is not called.
        NetworkMonitor.isOnline(requireContext()) {
            val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
            intent.resolveActivity(requireActivity().packageManager)?.let { _ ->
                intent.putExtra("request_url", url)
                intent.putExtra("window_title", title)
                // "entry" is added only when non-blank, and the sign-params flag only when true;
                // otherwise the receiver sees the extras as absent.
                if (!entry.isNullOrBlank()) intent.putExtra("entry", entry)
                if (disableSignParams) intent.putExtra("need_disable_sign_params", true)
                // REORDER_TO_FRONT brings an existing web activity forward instead of stacking a
                // new one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                callback()
            }
        }
    }

    internal fun openMapView() {
        // Offline, or when no activity resolves the action, nothing happens and the user gets no
        // message.
        if (NetworkMonitor.isOnline()) {
            val intent = Intent(
                "VIEW_SINGLE_REALTY_ON_MAP"
            )
            intent.resolveActivity(requireContext().packageManager)?.let { _ ->
                intent.putExtra("title", newbuildItem.name)
                intent.putExtra("latitude", newbuildItem.latitude.toDouble())
                intent.putExtra("longitude", newbuildItem.longitude.toDouble())
                intent.putExtra("is_radius_location", false)
                intent.putExtra("price", newbuildItem.fullPriceFormated + " грн")
                // The same type code 7 that is used when the listing is recorded as viewed.
                intent.putExtra("realty_type", 7)
                startActivity(intent)
            }
        }
    }

    fun showToastOfflineMode() {
        Toast.makeText(requireContext(), R.string.offline_mode, Toast.LENGTH_SHORT).show()
    }


    /**
     * Opens the chat through connectWithUser, which exists only after a listing has loaded, then
     * reports the event to analytics and to the view model's statistics call.
     */
    internal fun openChat() {
        connectWithUser.openChat()
        EventSender.sendAnalytic("write_to_chat_new")
        viewModel.sendChatStatisticsToMetkiService(newbuildId.toString())
    }


    /**
     * A listing counts as sold whenever its sold field is non-null, whatever its value.
     */
    internal fun isSoldNewbuild() =
        newbuildItem.sold != null


    /**
     * Composable block inviting the user to leave a request; its button opens a single-fragment
     * activity with the listing's location, price and area as arguments.
     */
    @Composable
    private fun LeaveRequestUi(data: NewbuildsItem){
        DomTheme{
            Column(
                modifier = Modifier
                    .background(DomTheme.colors.accent_0d7)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 24.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text.TitleM(text = stringResource(R.string.did_not_find_your_ideal_home))

                Text.Body(
                    text = stringResource(R.string.enter_your_ideal_home_characteristics),
                    modifier = Modifier.padding(top = 24.dp),
                )
                ButtonSecondary(
                    onClick = {
                        EventSender.sendAnalytic("new_build_select_rc_request_button")
                        val intent = Intent(
                            "OPEN_SINGLE_FRAGMENT_ACTIVITY"
                        )
                        intent.resolveActivity(requireContext().packageManager)?.let { _ ->
                            val args = Bundle()
                            args.putBoolean("show_toolbar", false)
                            args.putInt("city_id", data.cityId)
                            args.putInt("state_id", data.stateId)
                            // Nullable calls and commercial flags become 0, and the conversion
                            // value is converted with toIntOrDefault.
                            args.putInt("has_calls", data.calls ?: 0)
                            args.putInt("commercial", data.commercial ?: 0)
                            args.putInt("conversion_value", data.callConversionValue.toIntOrDefault())
                            // The listing's string id is parsed here; a null or non-numeric value
                            // becomes 0.
                            args.putInt("newbuild_id", data.newbuildId?.toIntOrNull() ?: 0)
                            // Price and minimum area are optional: price is added only when
                            // non-null, and area_min only when it parses to a value above 0.
                            data.price?.let {
                                args.putString("price", it.toString())
                            }
                            val areaMin = data.areaMin.toIntOrDefault()
                            if (areaMin > 0) {
                                args.putString("area_min", areaMin.toString())
                            }
                            // Built from a fixed host, the listing's own URL path and an app=true
                            // query.
                            args.putString("page_url", "https://listings.example" + data.newbuildUrl + "?app=true")
                            // Passes the qualified class name of LeaveRequestNewBuildFragment
                            // under "fragment_name".
                            args.putString("fragment_name", LeaveRequestNewBuildFragment::class.qualifiedName)
                            intent.putExtras(args)
                            requireContext().startActivity(intent)
                        }
                    },
                    text = stringResource(R.string.leave_request),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp)
                )
            }
        }
    }


    private fun showToastMessage(@StringRes stringResourceId: Int) {
        // Messages emitted while the fragment is below STARTED are dropped, not queued.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            requireContext().showToast(getString(stringResourceId))
        }
    }

    /**
     * Creates the fragment without arguments, so newbuildId stays 0 unless arguments are set
     * afterwards.
     */
    companion object {
        @JvmStatic
        fun newInstance() = FinalPageNewbuildFragment()
    }

    override fun onDestroy() {
        // The ad view is released before super.onDestroy.
        clearAdView()
        super.onDestroy()
    }

    private fun clearAdView() {
        // If the manager returns an ad view, it is paused, destroyed and emptied of child views in
        // that order; a null ad view is skipped.
        newbuildUIManager.getAdView()?.run {
            pause()
            destroy()
            removeAllViews()
        }
    }
}
