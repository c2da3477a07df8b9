/*
 * Shows one new-build flat plan: it loads the plan through the view model, then fills the screen
 * through three UI manager helpers that each receive this fragment. Arguments and injection are
 * handled in onCreate, and the load starts in onViewCreated, or again in onResume if an earlier
 * attempt never reached the view model. A loading shimmer stays visible until setupNewbuildPlans
 * has built every block. The offline flag read from the arguments decides whether the screen makes
 * network requests or uses data stored inside the plan. A scroll listener attached after the first
 * real layout hides, shows and recolours the host activity's toolbar once the user scrolls past
 * the photo pager.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import android.app.Activity
import android.content.ComponentName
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.renvotix.common.NetworkMonitor
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.connectWithUser.dto.NewbuildItem
import com.renvotix.common.constants.CommunicationChannel
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event227
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.di.NewbuildPlansComponent
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.Plan
import com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic.NewbuildPlansUIManager
import com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic.PlansLocationUIManager
import com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic.PlansUIManager
import com.renvotix.dom.newbuild_realty_v2.utils.interfaces.NewbuildPlanActivityMediator
import com.renvotix.dom.newbuild_realty_v2.utils.interfaces.NewbuildPlanFragmentMediator
import com.renvotix.dom.resources.customViewElements.CustomScrollView
import com.renvotix.resources.databinding.FragmentNewbuildPlansBinding

import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Acts as the NewbuildPlanFragmentMediator, so other parts can read the loaded plan and update the
 * favourites state through getPlanData and changeNotepadStatus.
 */
class NewbuildPlansFragment : Fragment(), NewbuildPlanFragmentMediator {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The lazy delegate builds the view model from the injected factory on first access, so
     * nothing may touch viewModel before injection in onCreate.
     */
    internal val viewModel: NewbuildPlansViewModel by viewModels { viewModelFactory }

    internal lateinit var binding: FragmentNewbuildPlansBinding
    /**
     * Set in initArguments only if the host activity implements the interface; otherwise it stays
     * null and every toolbar recolouring call is skipped.
     */
    internal var activityMediator: NewbuildPlanActivityMediator? = null
        private set
    internal var toolbarHandler: ToolbarHandler? = null
        private set
    internal var connectWithUser: ConnectWithUser? = null
        private set
    internal var advertParams: AdvertParams? = null
        private set
    /**
     * lateinit, assigned at the start of setupNewbuildPlans; getPlanData, openMapView and the UI
     * managers throw if they read it before the first plan arrives.
     */
    internal lateinit var plan: Plan
    internal lateinit var sPref: SharedPreferences

    /**
     * Read from the "planId" argument; stays 0 when the fragment was created with a null bundle.
     */
    private var planId = 0
    internal var workWithOfflineData = false
        private set
    /**
     * Set to true only when a load request is actually sent, so onResume retries after the
     * no-internet screen was shown instead.
     */
    private var isDownloadedNewbuildPlan = false
    /**
     * Read once when the fragment is constructed and reused for the district and recommendation
     * requests.
     */
    private var langId = LocaleProvider.getLangId()

    /**
     * Put back into the toolbar when it reappears below the photo pager; the pager-top state
     * clears it to an empty string.
     */
    internal var toolbarTitle = ""
    internal var toolbarSubtitle = ""

    //id, под которым пользователь зашел на сайт(нужен только для выборки реальти).
    private var webClientId = ""

    /**
     * Each UI manager gets this fragment at construction, before onCreate, so it must not read
     * binding or plan until the view exists and a plan has loaded.
     */
    private val newbuildPlansUIManager = NewbuildPlansUIManager(this)
    private val locationUIManager = PlansLocationUIManager(this)
    private val plansUIManager = PlansUIManager(this)

    /**
     * A factor of 2f makes hiding speed up and showing slow down; each instance is shared by every
     * toolbar animation.
     */
    private val accelerateInterpolator = AccelerateInterpolator(2f)
    private val decelerateInterpolator = DecelerateInterpolator(2f)

    /**
     * Registered as a field initializer so registration happens during fragment creation, which
     * the Activity Result API requires before the fragment is started.
     */
    internal val rateFinalPageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->

        when (result.resultCode) {
            Activity.RESULT_CANCELED -> {
                // A result with no data gives a null rating and exits early; data without the
                // extra gives 0, which leaves the stars unchanged.
                val rating = result.data?.getIntExtra("stars_count", 0)
                if (rating == null) return@registerForActivityResult
                if (rating > 0) binding.sendFeedbackBlock.containerMarks.setSelectedStars(rating)
            }

            Activity.RESULT_OK -> {
                // An OK result hides the whole feedback block for this screen instance.
                binding.sendFeedbackBlock.container.visibility = View.GONE
            }
        }
    }

    val reservationResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a successful reservation rebuilds the reservation block; a cancelled one leaves
            // it as it was.
            plansUIManager.reSetupReservationBlock()
        }
    }

    companion object {

        fun newInstance(bundle: Bundle?): NewbuildPlansFragment {

            // A null bundle leaves arguments unset, so initArguments keeps planId at 0 and online
            // mode.
            return NewbuildPlansFragment().apply { if (bundle != null) arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().let {
            // Injection has to happen before initArguments and before any viewModel access,
            // because the lazy view model delegate needs viewModelFactory.
            NewbuildPlansComponent.create((it.application as AppWithFacade).getFacade())
                .inject(this@NewbuildPlansFragment)
        }
        initArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNewbuildPlansBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observers exist; LiveData still passes the latest value to an
        // observer that registers later, so an early result is not lost.
        loadNewbuildPlan()
        setupObservables()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // If the first attempt only opened the no-internet screen, coming back to the fragment
        // retries the load; a sent request is not repeated.
        if (!isDownloadedNewbuildPlan) loadNewbuildPlan()
    }

    private fun loadNewbuildPlan() {
        // Without a network connection, online mode opens the no-internet screen, while offline
        // mode still loads from local storage.
        if (!NetworkMonitor.isOnline() && !workWithOfflineData) {
            DeviceParams.startNoInternetActivity(requireContext())
        } else {
            isDownloadedNewbuildPlan = true
            // The shimmer is shown before the request and is hidden only at the end of
            // setupNewbuildPlans.
            showLoadingViewStatus()
            viewModel.getNewbuildPlans(planId, workWithOfflineData)
        }
    }

    private fun initArguments() {
        arguments?.let {
            // Missing keys fall back to Bundle defaults: planId 0 and workWithOfflineData false.
            planId = it.getInt("planId")
            workWithOfflineData = it.getBoolean("work_from_local_storage")
        }

        activityMediator =
            if (requireActivity() is NewbuildPlanActivityMediator) requireActivity() as NewbuildPlanActivityMediator else null

        toolbarHandler = if (requireActivity() is ToolbarHandler) requireActivity() as ToolbarHandler else null

        sPref = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        // The stored value may be missing, and getString can still return null, so both cases
        // become "0".
        webClientId = (sPref.getString("webClientID", "0") ?: "0")
    }

    private fun setupListeners() {
        // The pager height is 0 during the first layout passes, so the scroll logic is set up only
        // once a real height is known.
        binding.photoContainerBinding.photoPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val startAnimationPosition: Int = binding.photoContainerBinding.photoPager.height

                //делаю проверку на 0, так-как метод getHeight вызывается один раз при старте фрагмента и на 0, в этом
                //случае не нужно удалять OnGlobalLayoutListener
                if (startAnimationPosition == 0) return
                // The listener removes itself after the first non-zero height, so only one scroll
                // listener is ever added.
                binding.photoContainerBinding.photoPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.scrollView.addVerticalScrollChangeListener(object : CustomScrollView.VerticalScrollChangeListener {
                    // These two flags stop the toolbar from being animated again on every scroll
                    // event within the same state.
                    private var toolbarVisible = true
                    private var isTopOfScreen = true

                    override fun onScrollChanged(newScrollYPosition: Int, oldScrollYPosition: Int) {
                        when {

                            //если значение newScrollY больше чем высота pager, то это означает,
                            //что мы ушли ниже границы pager и можно закрасить toolbar и statusbar
                            newScrollYPosition >= startAnimationPosition -> {

                                // Example with a pager height of 600: scrolling from 590 to 620
                                // hides the toolbar and sets a white status bar once, because
                                // toolbarVisible then becomes false.
                                if (newScrollYPosition > oldScrollYPosition) {

                                    if (toolbarVisible) {
                                        toolbarVisible = false
                                        isTopOfScreen = false

                                        hideToolbarAnimated()
                                        activityMediator?.getToolbarMediator()?.apply {
                                            setWhiteStatusBar()
                                        }
                                    }
                                } else if (newScrollYPosition < oldScrollYPosition) {

                                    if (!toolbarVisible) {

                                        // At the very bottom canScrollVertically(1) is false, so
                                        // scroll-ups there do not bring the toolbar back; it
                                        // returns only while content remains below.
                                        if (binding.scrollView.canScrollVertically(1)) {
                                            toolbarVisible = true
                                            showToolbarAnimated()
                                            activityMediator?.getToolbarMediator()?.apply {
                                                setWhiteToolbarAndStatusBar()
                                                setToolbarTitle(toolbarTitle)
                                                setToolbarSubtitle(toolbarSubtitle)
                                            }
                                        }
                                    }
                                }
                            }

                            // Coming back above the pager (for example to 500 after hiding at 620)
                            // shows a transparent toolbar with an empty title, matching the state
                            // over the photos.
                            newScrollYPosition < startAnimationPosition -> {

                                // isTopOfScreen is cleared only when hiding below the pager, so
                                // this reset runs once per return to the top area.
                                if (!isTopOfScreen) {
                                    isTopOfScreen = true
                                    toolbarVisible = true
                                    showToolbarAnimated()
                                    activityMediator?.getToolbarMediator()?.apply {
                                    setTransparentToolbarAndStatusBar()
                                    setToolbarTitle("")
                                    setToolbarSubtitle("")
                                    }
                                }
                            }
                        }
                    }
                })
            }
        })
    }

    private fun hideToolbarAnimated() {
        toolbarHandler?.getToolBar()?.apply {
            // Moving up by the toolbar's own height pushes it fully off screen;
            // showToolbarAnimated moves it back to translation 0.
            animate()
                .translationY(-height.toFloat())
                .setInterpolator(accelerateInterpolator)
        }
    }

    private fun showToolbarAnimated() {
        toolbarHandler?.getToolBar()?.apply {
            animate()
                .translationY(0f)
                .setInterpolator(decelerateInterpolator)
        }
    }

    private fun setupObservables() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are not added
        // twice if the view is recreated.
        viewModel.newbuildPlans.observe(viewLifecycleOwner) {
            setupNewbuildPlans(it)
        }

        viewModel.districtRating.observe(viewLifecycleOwner) {
            locationUIManager.setupDistrictRating(districtRating = it)
        }

        viewModel.recommendationsRealty.observe(viewLifecycleOwner) {
            // A recommendations response without items is ignored, and the recommendations block
            // is never set up.
            it.data.realtyRecommendations.items?.let { recommendations ->
                plansUIManager.setupRecommendations(listRecommendation = recommendations)
            }
        }
    }

    private fun setupNewbuildPlans(plan: Plan) {
        // The lateinit plan field is assigned first so that every step below and every mediator
        // call can read it.
        this@NewbuildPlansFragment.plan = plan
        plan.newbuild?.let {
            viewModel.newBuildId = it.newbuildId
            EventSender.send(
                Event227.Builder()
                    .setNewBuildId(it.newbuildId)
                    .build()
            )
        }

        (requireActivity() as? AddToViewedMediator)?.run { addToViewed(planId, 6) }
        // Online, the district stats and recommendations are requested here, and their results
        // reach the UI later through the observers in setupObservables.
        if (!workWithOfflineData) {
            plan.newbuild?.let {
                viewModel.getDistrictStat(districtId = it.districtId, langId = langId)
            }
            plan.newbuild?.let {
                viewModel.getRecommendationsRealty(webId = webClientId, cityId = it.cityId, langId = langId)
            }
            newbuildPlansUIManager.setupAdView(plan.newbuild)
        } else {
            // Offline, no request is made; the district rating stored in the plan, if any, is
            // shown directly.
            plan.newbuild?.districtRating?.let {
                locationUIManager.setupDistrictRating(districtRating = it)
            }
        }

        // connectWithUser and advertParams are built before the UI manager setup below, so they
        // are set by the time setupConnectWithUser runs.
        createConnectWithUser(plan = plan)
        with(newbuildPlansUIManager) {
            setupPhotoPager()
            setupDescription()
            setupUtp()
            setupAboutDeveloper()
            setupInstallment()
            setupFeedbackBlockNewbuild()
            setupConnectWithUser()
            setSaleDepartment()
        }

        with(locationUIManager) {
            setLocationMetro()
            setLocationMap()
            setupInfrastructureItems()
        }

        with(plansUIManager) {
            setupFlatsThisPlan()
            setupSimilarPlan()
            setupInfoAboutFlats()
        }

        // The subscription block is set up only in online mode; offline it is never given content.
        if (!workWithOfflineData) {

            val privacyPolicyClick: (String) -> Unit = { url ->
                openWebActivity(url, getString(R.string.privacy_policy))
            }
            val newbuildName = plan.newbuild?.name ?: ""
            binding.subscriptions.apply {
                val title = getString(R.string.subscribe_and_receive_updates_from, newbuildName)
                setContent {
                    NotificationSubscription(
                        viewModel = viewModel,
                        title = title,
                        onClickPrivacyPolicy = privacyPolicyClick,
                        onClickViber = { viewModel.sendSubscribeClickAnalytic(CommunicationChannel.VIBER) },
                        onClickEmail = { viewModel.sendSubscribeClickAnalytic(CommunicationChannel.EMAIL) }
                    )
                }
            }
        }
        // Runs only after every block above has been set up, so the user never sees a half-filled
        // layout.
        hideLoadingViewStatus()

        EventSender.sendAnalytic("layout_view_adverts")
        EventSender.sendAnalytic("view_adverts_new_build")
    }

    /**
     * Toggles the toolbar, shimmer, advert layout and contact buttons together;
     * showLoadingViewStatus is its exact inverse.
     */
    private fun hideLoadingViewStatus() {
        toolbarHandler?.getToolBar()?.visibility = View.VISIBLE
        binding.shimmerContainer.visibility = View.GONE
        binding.advertLayout.visibility = View.VISIBLE
        binding.connectWithUserBinding.buttonsContainer.visibility = View.VISIBLE
    }

    private fun showLoadingViewStatus() {
        toolbarHandler?.getToolBar()?.visibility = View.GONE
        binding.shimmerContainer.visibility = View.VISIBLE
        binding.advertLayout.visibility = View.GONE
        binding.connectWithUserBinding.buttonsContainer.visibility = View.GONE
    }

    private fun createConnectWithUser(plan: Plan) {

        // With the decimal separator hidden for whole numbers, an area of 45.0 becomes "45" and
        // 45.5 becomes "45.5" in the default locale.
        val formatter = DecimalFormat().apply { isDecimalSeparatorAlwaysShown = false }
        // Example: name "Sunrise", title "1-room" and areaMin 45.5 give "Sunrise, 1-room 45.5 м²";
        // an area of 0 drops the area part, and a null name drops the prefix and comma.
        val areaPlan: String = if (plan.areaMin != 0.0f) {
            "${plan.newbuild?.name?.plus(", ") ?: ""}${plan.title} ${formatter.format(plan.areaMin)} м²"
        } else {
            "${plan.newbuild?.name?.plus(", ") ?: ""}${plan.title}"
        }

        val connectWithUserBuilder = ConnectWithUser.Builder().activeActivity(requireActivity())
        // Every nullable newbuild field falls back to 0, false, 0f or an empty string, so a plan
        // without a newbuild still produces complete advert parameters.
        advertParams = AdvertParams.Builder()
            .secureKey(plan.chatSecureKey ?: "")
            .advertId(plan.planId)
            .chatAdvertType(2)
            .advertOwnerId(plan.newbuild?.userId ?: 0)
            .newbuildId(plan.newbuild?.newbuildId ?: 0)
            .isNewBuild(true)
            .isInspectedRealty(plan.newbuild?.isInspected ?: false)
            .callPrice(plan.newbuild?.callPrice ?: 0)
            .callConversionValue(plan.newbuild?.callConversionValue ?: 0f)
            .setCommercial(plan.newbuild?.commercial ?: 0)
            .hasCustomCallPrice(plan.newbuild?.showDynamic ?: false)
            .priceUsdFormatted(plan.fullAreaPriceUsd.toString())
            .priceUahFormatted(plan.fullAreaPrice.toString())
            .sellerName(plan.newbuild?.name ?: (plan.newbuild?.developer?.name ?: ""))
            .advertTitle(areaPlan)
            .advertLink(plan.planUrl ?: "")
            .cityName(plan.newbuild?.city?.nominative ?: "")
            .isButtonsVisible(true)
            .phoneDataList(
                ConnectWithUser.phonesStrToPhoneData(
                    phones = plan.newbuild?.phones
                )
            )
            .setNewbuild(
                plan.newbuild?.let {
                    // This item is built only when the plan has a newbuild; otherwise setNewbuild
                    // receives null.
                    NewbuildItem(
                        it.name ?: "",
                        it.developerAddressCommon,
                        it.developerFinal?.localizedName ?: it.developerFinal?.name,
                        it.developerFinal?.logoCircle,
                        it.newbuildId,
                        "https://newbuilds.example" + plan.planUrlRequest,
                        it.hasConsultation,
                        it.hasCallback,
                        it.calls ?: 0,
                        it.commercial ?: 0,
                        it.showPhone,
                        it.showDynamic,
                        it.showRequest,
                        it.phones ?: listOf(),
                        it.cityId,
                        it.stateId,
                        plan.roomCount
                    )
                }
            )
            .build()

        // advertParams was assigned just above, so this let always runs; it only lets the nullable
        // field be passed in.
        advertParams?.let { connectWithUserBuilder.advertParams(it) }
        connectWithUser = connectWithUserBuilder
            .build()
    }

    override fun getPlanData(): Plan = plan

    /**
     * The same flag picks both the heart icon and its label, so they cannot get out of step.
     */
    override fun changeNotepadStatus(isExistInNotepad: Boolean) {
        with(binding.descriptionContainerBinding) {
            notepadIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isExistInNotepad) R.drawable.ic_i16_heart_on_black_bold
                    else R.drawable.ic_i16_heart_off_black_bold
                )
            )

            notepadText.text = getString(
                if (isExistInNotepad) R.string.in_favourites
                else R.string.into_favourites
            )
        }
    }

    /**
     * Does nothing when offline or when no activity handles the action, and then callback is not
     * called either; unlike openMapView, no offline toast is shown.
     */
    internal fun openWebActivity(url: String, title: String = "", entry: String? = "", callback: () -> Unit = {}) {
        if (NetworkMonitor.isOnline()) {

            val appListIntent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
            val appListActivities: ComponentName? = appListIntent.resolveActivity(requireActivity().packageManager)

            if (appListActivities != null) {
                appListIntent.putExtra("request_url", url)
                appListIntent.putExtra("window_title", title)
                // The default empty entry and any blank value are omitted, so the receiving screen
                // sees the extra only when a real value was passed.
                if (entry != null && entry.isNotBlank()) appListIntent.putExtra("entry", entry)
                // Brings an already running instance of the target activity to the front instead
                // of starting a new one.
                appListIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(appListIntent)
                callback()
            }
        }
    }

    fun showToastOfflineMode() {
        Toast.makeText(requireContext(), R.string.offline_mode, Toast.LENGTH_SHORT).show()
    }

    internal fun openMapView() {
        // Offline it shows the offline toast; online with no handler for the action it does
        // nothing.
        if (NetworkMonitor.isOnline()) {

            val appListIntent = Intent("VIEW_SINGLE_REALTY_ON_MAP")
            val appListActivities: ComponentName? = appListIntent.resolveActivity(requireContext().packageManager)

            if (appListActivities != null) {
                // this can be null here, so each extra falls back to a null value instead of
                // throwing.
                with(plan.newbuild) {
                    appListIntent.putExtra("title", this?.name)
                    appListIntent.putExtra("latitude", this?.latitude)
                    appListIntent.putExtra("longitude", this?.longitude)
                    appListIntent.putExtra("is_radius_location", false)
                    appListIntent.putExtra("price",   "${this?.fullPriceFormated} грн")
                    appListIntent.putExtra("realty_type", 6)
                }
                startActivity(appListIntent)
            }
        } else showToastOfflineMode()
    }

    internal fun openChat() {
        EventSender.sendAnalytic("write_to_chat_layout")
        // Before the first plan has loaded connectWithUser is null, so only the analytic event is
        // sent.
        connectWithUser?.openChat()
    }

    override fun onDestroy() {
        // The ad view is cleared before super.onDestroy, while the UI manager still holds its
        // reference to it.
        newbuildPlansUIManager.clearAdView()
        super.onDestroy()
    }


}
