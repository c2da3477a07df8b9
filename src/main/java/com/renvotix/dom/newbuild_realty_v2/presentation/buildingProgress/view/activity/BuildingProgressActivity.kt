/*
 * Shows a building-progress screen for the new-build whose id arrives in the launching intent,
 * drawn with Compose from the view model's screen state. onCreate injects dependencies, sets the
 * Compose content and then calls loadData, which hands the id to the view model and starts
 * loading. The scaffold shows a skeleton while Loading and the full page on Success. On Success,
 * connectWithUser is built from the view model's advert params before Content runs, and the
 * footer, seller and purchase-term buttons use it for phone dialogs and consultation requests.
 * Rating results come back through rateLauncher, which writes into the same view-model state the
 * rating block reads, while other taps open building steps, a photo gallery or a web page.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.constants.CommunicationChannel
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.openFinalPageNewbuild
import com.renvotix.common.util.showToast
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.element.button.ButtonElevated
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.template.PurchaseTerms
import com.renvotix.dom.composesystem.template.RatingSeller
import com.renvotix.dom.composesystem.template.SellerAchievement
import com.renvotix.dom.composesystem.template.SellerInfo
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.di.BuildingProgressComponent
import com.renvotix.dom.newbuild_realty_v2.presentation.NotificationSubscription
import com.renvotix.dom.newbuild_realty_v2.presentation.RateActivity
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.logic.BuildingProgressViewModel
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model.BuildingProgress
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model.BuildingProgressScreenState
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model.Seller
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.util.setWhiteStatusBar
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Footer
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Header
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.InspectionBadge
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Queue
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.QueueItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.QueuePhotoSection
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Rating
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.RecommendationsList
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Sales
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Section
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Skeleton
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerL
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerM
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerXL
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Videos
import java.io.Serializable
import javax.inject.Inject

class BuildingProgressActivity : AppCompatActivity() {

    /**
     * Filled by the component's inject call in onCreate, so it must be set before viewModel is
     * first read, because the viewModels lambda reads this factory on that first access.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, which in onCreate happens only after injection has run.
     */
    private val viewModel: BuildingProgressViewModel by viewModels { viewModelFactory }

    /**
     * Assigned only in initConnectWithUser, on the Success branch; every click handler that uses
     * it is composed inside Content or Seller, which only run after that assignment.
     */
    private lateinit var connectWithUser: ConnectWithUser

    // A finished rating hides the block; a cancelled one keeps the chosen stars
    private val rateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // RESULT_OK sets ratingVisibility to false, and the AnimatedVisibility in Content
            // reads that same state, so the rating block animates out.
            RESULT_OK -> {
                viewModel.ratingVisibility.value = false
            }

            RESULT_CANCELED -> {
                // A missing result Intent or a missing extra both give 0, and 0 leaves the current
                // value alone; for example, a returned 4 becomes 4.0f in ratingValue, so the stars
                // the user picked stay shown.
                val starsCount = result.data?.getIntExtra("stars_count", 0) ?: 0
                if (starsCount > 0) {
                    viewModel.ratingValue.value = starsCount.toFloat()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: both setContent and loadData read viewModel, which needs
        // viewModelFactory to be set.
        BuildingProgressComponent.create((application as AppWithFacade).facade).inject(this)
        setWhiteStatusBar(this)
        // Sent once per onCreate, so it is sent again whenever the activity is recreated.
        EventSender.sendAnalytic("construction_screen_viewed")
        setContent {
            DomTheme {
                Scaffold(topBar = { TopBar() }) { paddingValues ->
                    with(viewModel.screenState.value) {
                        // Any state other than Loading and Success draws nothing here; errors
                        // reach the user as a toast through the error observer set up in loadData.
                        when (this) {
                            BuildingProgressScreenState.Loading -> Skeleton()
                            is BuildingProgressScreenState.Success -> {
                                // Runs on each composition of the Success branch, so
                                // connectWithUser is rebuilt from the current advertParams each
                                // time before Content uses it.
                                initConnectWithUser()
                                Content(paddingValues, entity)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        // Called after setContent, so the first frame shows whatever state the view model starts
        // in.
        loadData()
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is replaced with the one LocaleProvider returns, so resources and
        // getString in this activity resolve through that context.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    private fun loadData() {
        // A null intent, missing extras or a missing key all yield 0, so the view model receives 0
        // as the id in those cases.
        viewModel.newBuildId = intent?.extras?.getInt("newbuild_id") ?: 0
        viewModel.loadData(resources)
        // The observer is tied to this activity's lifecycle; an empty error string is skipped so
        // no blank toast appears.
        viewModel.error.observe(this) { error ->
            if (error.isNotEmpty()) {
                showToast(error)
            }
        }
    }

    private fun initConnectWithUser() {
        connectWithUser = ConnectWithUser.Builder()
            .activeActivity(this)
            .advertParams(viewModel.advertParams)
            .build()
    }

    /**
     * Wraps the design-system TopBar with this screen's title; the back arrow sends an analytic
     * event before calling onBackPressed.
     */
    @Composable
    fun TopBar(): Unit = TopBar(
        title = stringResource(R.string.building_progress),
        navigationIcon = {
            TopBarIconAction(
                iconId = R.drawable.ic_24_back,
                onClick = {
                    EventSender.sendAnalytic("construction_topbar_arrow_clicked")
                    onBackPressed()
                },
            )
        }
    )

    /**
     * The outer Column stacks a weighted scroll area above the optional Footer, so the footer
     * stays pinned at the bottom while the page scrolls.
     */
    @Composable
    fun Content(paddingValues: PaddingValues, entity: BuildingProgress) {
        Column {
            // weight(1f) gives the scroll area all the height the footer does not use; without it
            // the footer could be pushed off screen.
            Column(modifier = Modifier.weight(1f)) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .background(color = DomTheme.colors.white)
                ) {
                    Header(entity.header, entity.response.newbuildId, this@BuildingProgressActivity)
                    // The badge is drawn only when the text is both non-null and not blank; its
                    // title joins the building_progress string and the response name with one
                    // space, for example "<building_progress> Sky" for the name Sky.
                    entity.inspectionBadge?.let {
                        if (it.isNotBlank()) {
                            InspectionBadge(
                                title = listOf(
                                    getString(R.string.building_progress),
                                    entity.response.name
                                ).joinToString(" "),
                                description = it
                            )
                            VerticalSpacerXL()
                        }
                    }
                    Text.TitleM(
                        text = stringResource(R.string.building_progress_sections_info),
                        modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
                    )
                    // A positive sectionId narrows the list to queues with that id; for example, 3
                    // shows only queue 3, or nothing if no queue has that id, while 0 or a missing
                    // extra shows every queue.
                    val sectionId = intent?.extras?.getInt("sectionId") ?: 0
                    (if (sectionId > 0) entity.queueList?.filter { it.id == sectionId }
                    else entity.queueList).let { list ->
                        Column {
                            // A null queue list draws no sections.
                            list?.forEach { queue ->
                                Section(queue, {
                                    EventSender.sendAnalytic("construction_steps_view_clicked")
                                    // The analytic is sent even when steps is null, in which case
                                    // no screen opens.
                                    queue.steps?.let { openBuildingSteps(it) }
                                }, { openPhotos(it, queue) })
                            }
                        }
                    }
                    VerticalSpacerXL()
                    // A null or empty video list hides both the heading and the Videos block.
                    if (entity.videoList.isNullOrEmpty().not()) {
                        Text.TitleM(
                            text = getString(R.string.building_progress_video, entity.response.name),
                            modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
                        )
                        VerticalSpacerM()
                        Videos(entity.videoList, this@BuildingProgressActivity)
                        VerticalSpacerXL()
                    }
                    // purchaseTermList is read without a null check, so only an empty list hides
                    // the terms block; its button opens a consultation request with the flag true.
                    if (entity.purchaseTermList.isEmpty().not()) {
                        PurchaseTerms(
                            items = entity.purchaseTermList,
                            description = entity.purchaseTermDescription,
                            onClick = { connectWithUser.startVisitConsultationActivity(true) }
                        )
                        VerticalSpacerXL()
                    }
                    // The seller block is drawn on every Success, whatever the other lists
                    // contain.
                    Seller(entity.seller)
                    VerticalSpacerXL()
                    // Sales are shown only for a non-null, non-empty list; the heading formats the
                    // city's genitive name, or an empty string when city or genitive is null.
                    if (entity.saleList.isNullOrEmpty().not()) {
                        Text.TitleM(
                            text = getString(
                                R.string.building_progress_sales,
                                entity.response.city?.genitive ?: ""
                            ),
                            modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
                        )
                        VerticalSpacerM()
                        // Each sale passes its own new-build id back, which opens that new-build's
                        // final page after an analytic event.
                        Sales(entity.saleList) { newBuildId ->
                            EventSender.sendAnalytic("newbuild_sales_recom_clicked")
                            openFinalPageNewbuild(this@BuildingProgressActivity, newBuildId)
                        }
                        VerticalSpacerXL()
                    }
                    if (entity.recommendationList.isNullOrEmpty().not()) {
                        Text.TitleM(
                            text = stringResource(R.string.also_will_be_interest),
                            modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
                        )
                        // Recommendations use the same navigation as sales but send their own
                        // analytic event name.
                        RecommendationsList(entity.recommendationList) { newBuildId ->
                            EventSender.sendAnalytic("newbuild_interest_recom_clicked")
                            openFinalPageNewbuild(this@BuildingProgressActivity, newBuildId)
                        }
                        VerticalSpacerXL()
                    }
                    val title = getString(R.string.building_progress_subscribtion_title)
                    // Subscription clicks report the chosen channel through the view model; the
                    // privacy-policy link opens in the web activity under the privacy_policy
                    // title.
                    NotificationSubscription(
                        viewModel = viewModel,
                        title = title,
                        onClickPrivacyPolicy = { url ->
                            openWebActivity(url, getString(R.string.privacy_policy))
                        },
                        onClickViber = {
                            viewModel.sendSubscribeClickAnalytic(CommunicationChannel.VIBER)
                        },
                        onClickEmail = {
                            viewModel.sendSubscribeClickAnalytic(CommunicationChannel.EMAIL)
                        }
                    )

                    // remember keeps the view model's own state objects, so writes from
                    // rateLauncher, which targets the same fields, recompose this block.
                    val ratingVisibility = remember { viewModel.ratingVisibility }
                    val ratingValue = remember { viewModel.ratingValue }
                    VerticalSpacerXL()
                    // The view model decides whether the block is shown at all; ratingVisibility
                    // only animates it in or out within that.
                    if (viewModel.shouldShowRatingBlock()) {
                        AnimatedVisibility(ratingVisibility.value) {
                            Rating(ratingValue) { stars ->
                                rateLauncher.launch(
                                    Intent(
                                        this@BuildingProgressActivity,
                                        RateActivity::class.java
                                    ).apply {
                                        // The Float star value is truncated to an Int, for example
                                        // 3.7 becomes 3; RateActivity can return a count in the
                                        // same key on cancel.
                                        putExtra("stars_count", stars.toInt())
                                        putExtra(
                                            "page_type",
                                            "hodStroitelstvaRedesign"
                                        )
                                        putExtra(
                                            "title",
                                            getString(R.string.building_progress_rating_title)
                                        )
                                        putExtra(
                                            "from",
                                            "from_building_progress"
                                        )
                                        // A null newbuildUrl is sent as an empty string rather
                                        // than left out.
                                        putExtra(
                                            "newbuild_url",
                                            entity.response.newbuildUrl ?: ""
                                        )
                                    }
                                )
                            }
                            VerticalSpacerXL()
                        }
                    }
                }
            }
            // The footer appears only when at least one of call or request is enabled, and each
            // button shows only for its own flag.
            val phone = entity.showPhone
            val request = entity.showRequest
            if (phone || request) {
                Footer(
                    showCall = phone,
                    showRequest = request,
                    callClick = { connectWithUser.showNewbuildPhoneDialog(supportFragmentManager) },
                    requestClick = { connectWithUser.startVisitConsultationActivity(true) },
                )
            }
        }
    }

    /**
     * Renders the seller card; tapping the seller info or the rating opens the seller's page
     * through onSellerClicked.
     */
    @Composable
    fun Seller(entity: Seller) {
        SellerInfo(
            sellerInfo = entity.info,
            sellerInfoClick = {
                onSellerClicked(entity)
            },
            content = {
                VerticalSpacerL()
                if (entity.showPhone) {
                    // One full-width button per formatted phone, each labelled with that phone;
                    // every button opens the same newbuild phone dialog, and a null phone list
                    // draws none.
                    entity.phonesFormatted?.forEach { phone ->
                        ButtonPrimary(
                            onClick = { connectWithUser.showNewbuildPhoneDialog(supportFragmentManager) },
                            text = phone,
                            modifier = Modifier.fillMaxWidth()
                        )
                        VerticalSpacerM()
                    }
                }
                if (entity.showRequest) {
                    // The appointment and consultation buttons both open the consultation screen
                    // and differ only in the flag passed, false here and true below.
                    ButtonElevated(
                        onClick = {
                            connectWithUser.startVisitConsultationActivity(false)
                        },
                        text = stringResource(R.string.make_an_appointment),
                        modifier = Modifier.fillMaxWidth()
                    )
                    VerticalSpacerM()
                    ButtonElevated(
                        onClick = {
                            connectWithUser.startVisitConsultationActivity(true)
                        },
                        text = stringResource(R.string.get_consultation),
                        modifier = Modifier.fillMaxWidth()
                    )
                    VerticalSpacerL()
                }
                if (entity.rating > 0) {
                    RatingSeller(
                        rating = entity.rating,
                        onClick = {
                            onSellerClicked(entity)
                        }
                    )
                    VerticalSpacerL()
                } else {
                    VerticalSpacerM()
                }
                entity.achievements.forEachIndexed { index, item ->
                    SellerAchievement(item)
                    // Spacers go only between achievements, so three items get two spacers and a
                    // single item gets none.
                    if (index < entity.achievements.size - 1) {
                        VerticalSpacerL()
                    }
                }
            }
        )
    }

    /**
     * A null url or name is passed on as an empty string, and the page opens through
     * openWebActivity.
     */
    private fun onSellerClicked(entity: Seller) {
        EventSender.sendAnalytic("developer_rating_clicked")
        openWebActivity(entity.url.orEmpty(), entity.name.orEmpty())
    }

    /**
     * Starts BuildingStepsActivity with the queue's steps under QUEUE_LIST as a Serializable
     * extra, plus the advert params as JSON.
     */
    private fun openBuildingSteps(items: List<QueueItem>) {
        val airlockIntent = Intent(this, BuildingStepsActivity::class.java).apply {
            putExtra("QUEUE_LIST", items as Serializable)
            putExtra("advert_params_json", viewModel.advertParams.toJson())
        }
        this.startActivity(airlockIntent)
    }

    private fun openPhotos(photo: QueuePhotoSection, queue: Queue) {
        // Opens the gallery through an implicit action; if no activity resolves it,
        // resolveActivity returns null and nothing happens.
        val intent = Intent("OPEN_DOM_PHOTO_GALLERY_V2_ACTIVITY")
        intent.resolveActivity(packageManager)?.also {
            intent.putExtra("advert_params_json", viewModel.advertParams.toJson())
            // The gallery receives all photos of the tapped queue, grouped by section, and starts
            // at the tapped section's first photo.
            intent.putExtra("photos_grouped_by_sections", queue.photosForGallery)
            // Reads index 0, so the tapped section must hold at least one photo.
            intent.putExtra("active_position", photo.photos[0].position)
            intent.putExtra("hide_menu", true)
            // SINGLE_TOP reuses a gallery already on top of the task rather than starting a second
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    /**
     * Opens url in a web activity titled title, through an implicit action.
     */
    private fun openWebActivity(url: String, title: String) {
        // The intent is built and started only inside the callback given to
        // NetworkMonitor.isOnline.
        NetworkMonitor.isOnline(this) {
            val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
            // If no activity handles the action, nothing is started.
            intent.resolveActivity(packageManager)?.also {
                intent.putExtra("request_url", url)
                intent.putExtra("window_title", title)
                // REORDER_TO_FRONT brings an existing web activity in this task to the front
                // instead of creating a new one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
            }
        }
    }
}
