/*
 * Renders the page of a single secondary-realty advert. The page reads advert ids from its
 * arguments, or first asks a swipe host for a bundle over EventBus. It then asks the view model to
 * load the advert and builds the page from the LiveData it publishes: photo pager, description,
 * inspection blocks, seller contacts, map, recommendations, newbuild extras and an ad banner.
 * setupObservables must run before the load requests so that results reach setupSecondaryRealty,
 * setupNewbuildData and the other handlers. Mutable fields such as secondaryRealty, userId,
 * userIdAdvert, workWithOfflineData and isInactiveAdvert are filled during setup and read later by
 * click handlers and menu code. When the signed-in user owns the advert, the contact blocks are
 * hidden and the Compose block MyAdvertBlock is shown instead, and an advert can be copied for
 * offline reading through the DAO and local media files.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.text.HtmlCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.AdapterHandler
import com.renvotix.common.adapters.v2.InfrastructureAdapter
import com.renvotix.common.adapters.v2.RatingDistrictAdapter
import com.renvotix.common.adapters.v2.RecommendationsAdapter
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.connectWithUser.dto.DeveloperAddress
import com.renvotix.common.connectWithUser.dto.NewbuildItem
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.constants.UserAction
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.dto.InformerTargetParamsModel
import com.renvotix.common.eventBus.AdvertSwipeEvent
import com.renvotix.common.events.Event315
import com.renvotix.common.events.Event316
import com.renvotix.common.events.Event317
import com.renvotix.common.events.Event318
import com.renvotix.common.events.Event320
import com.renvotix.common.events.Event321
import com.renvotix.common.events.Event527
import com.renvotix.common.events.Event564
import com.renvotix.common.events.Event572
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.popups.InspectPopup
import com.renvotix.common.sharing.ShareAdvertDecorator
import com.renvotix.common.util.CircleTransform
import com.renvotix.common.util.DFPBannerParamsProvider
import com.renvotix.common.util.Filename
import com.renvotix.common.util.MapboxHelper
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.VisitDurationUtil
import com.renvotix.common.util.copyToClipboard
import com.renvotix.common.util.extension.getAresTypeByCharacteristicId
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.common.util.extension.isAvailablePhotoWithXgSize
import com.renvotix.common.util.extension.isPlanDuplicates
import com.renvotix.common.util.extension.isThisYear
import com.renvotix.common.util.extension.makeDuplicateString
import com.renvotix.common.util.extension.parseAndFormatDateForUi
import com.renvotix.common.util.extension.parseAndFormatDateWithYearForUi
import com.renvotix.common.util.extension.setMargins
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.extension.toStringTrimZero
import com.renvotix.common.util.extension.visible
import com.renvotix.common.util.getJwtToken
import com.renvotix.common.util.getRealtyTypeById
import com.renvotix.common.util.getRemainingCountOfDays
import com.renvotix.common.util.hide
import com.renvotix.common.util.isAdvertFromDeveloper
import com.renvotix.common.util.isNewbuildAsSecondaryRealty
import com.renvotix.common.util.logD
import com.renvotix.common.util.logE
import com.renvotix.common.util.saveMediaToLocalStorage
import com.renvotix.common.util.setHiddenPhone
import com.renvotix.common.util.show
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetSecondaryRealtyBasicParamsQuery
import com.renvotix.core.domApi.queries.GetSecondaryRealtyQuery
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.dto.AdditionalChars
import com.renvotix.core_api.dto.Detailed
import com.renvotix.core_api.dto.DigitalInspection
import com.renvotix.core_api.dto.InfrastructureItems
import com.renvotix.core_api.dto.InternetInspectorData
import com.renvotix.core_api.dto.NearestMetroStations
import com.renvotix.core_api.dto.Newbuild
import com.renvotix.core_api.dto.NewbuildCharacteristic
import com.renvotix.core_api.dto.NewbuildRealty
import com.renvotix.core_api.dto.PartPayment
import com.renvotix.core_api.dto.Promo
import com.renvotix.core_api.dto.QualityRecommendations
import com.renvotix.core_api.dto.Realty
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.core_api.dto.ResponseBasicParameters
import com.renvotix.core_api.dto.SellerAnswerTime
import com.renvotix.core_api.dto.ViewedData
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.button.ButtonIconElevated
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.dom.composesystem.element.rating.RatingCircular
import com.renvotix.dom.composesystem.element.text.Action
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleL
import com.renvotix.dom.composesystem.element.tooltip.AnimatedTooltip
import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdge
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.di.FinalPageSecondaryRealtyComponent
import com.renvotix.dom.final_page_secondary_realty_redesign.model.CreateSubscribeRequest
import com.renvotix.dom.final_page_secondary_realty_redesign.model.PublishAdvertStatus
import com.renvotix.dom.final_page_secondary_realty_redesign.model.UserInfo
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.SecondaryRealtyHelper
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters.ImageAdapter
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters.PromosAdapter
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.SecondaryRealtyActivityMediator
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.FinalPageSecondaryRealtyViewModel
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.FinalPageSecondaryRealtyViewModel.SubscribeCheckStatus
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.FinalPageSecondaryRealtyViewModel.SubscribeStatus
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.State
import com.renvotix.dom.resources.ProgressDialog
import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView
import com.renvotix.dom.resources.customViewElements.StarRangeBarBlack
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler
import com.renvotix.resources.databinding.AdvertDescriptionBinding
import com.renvotix.resources.databinding.ButtonPhoneBinding
import com.renvotix.resources.databinding.DeleteAdvertAlertDialogBinding
import com.renvotix.resources.databinding.DigitalInspectionContainerBinding
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import com.renvotix.resources.databinding.InfoAboutNewbuildingBinding
import com.renvotix.resources.databinding.ItemCheckedParamBinding
import com.renvotix.resources.databinding.ItemMetroBinding
import com.renvotix.resources.databinding.ItemNewbuildCharacteristicBinding
import com.renvotix.resources.databinding.ItemNotCheckedParamBinding
import com.renvotix.resources.databinding.ItemShortPlanInfoBinding
import com.renvotix.resources.databinding.ItemUserSpecifiedParameterBinding
import com.renvotix.resources.databinding.PlashkaUtpDesignV2Binding
import com.renvotix.resources.databinding.SellerContainerBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Implements AddToViewedMediator, which lets the page record itself as viewed. It also implements
 * UserValidationCallback: startUserValidation is handed this fragment, and the outcome comes back
 * through userValidationSuccess or userValidationDoAction.
 */
class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(),
    AddToViewedMediator,
    UserValidationCallback {

    companion object {
        @JvmStatic
        fun newInstance(): FinalPageSecondaryRealtyFragment {
            return FinalPageSecondaryRealtyFragment()
        }

        /**
         * Preference key for the number of times the video tooltip has been shown. tooltipShowed
         * increments the counter, and isTooltipNeedShow compares the same key's value against 2.
         */
        private const val VIDEO_TOOLTIP_COUNT_SHOWN_KEY = "video_tooltip_count_showed"

        /**
         * Thirty days in milliseconds: 1000 × 60 × 60 × 24 × 30 = 2,592,000,000. This is larger
         * than Int.MAX_VALUE, so the leading 1000L keeps the whole product in Long arithmetic.
         */
        private const val MILLIS_IN_30_DAYS = 1000L * 60 * 60 * 24 * 30
        private const val DEFAULT_USER_ADVERT_ID = -1
        private const val FORM_TYPE_BASE = 201

        /**
         * Intent action that openInternetInspectorUrl and startTellTruthActivity resolve and
         * launch through their login result launchers.
         */
        private const val LOGIN_LAUNCHER_ACTION = "LOGIN_INTO_DOM_RIA"
        /**
         * Source tags passed to AuthorizedUserManager.invokeOnAuthorized by openAuthFragment, one
         * for each entry point that can require sign-in.
         */
        private const val CHAT_SOURCE = "chat"
        private const val CALL_SOURCE = "call"
        private const val SUBSCRIBE_SOURCE = "subscribe"

        /**
         * Hands a lambda to NetworkMonitor.isOnline with the fragment's context. The lambda opens
         * the inspector page, or the login screen when there is no user id, and then sends the
         * cabinet-inspector event through the view model.
         */
        private fun internetInspectorFirstClick(fragment: FinalPageSecondaryRealtyFragment, view: View) {
            NetworkMonitor.isOnline(fragment.requireContext()) {
                fragment.openInternetInspectorUrl()
                fragment.sendEventInternetInspectorUrlClicked()
            }
        }

        /**
         * Same body as the helper above; it is bound to the click of the default-title branch of
         * setInternetInspectorInfo.
         */
        private fun internetInspectorSecondClick(fragment: FinalPageSecondaryRealtyFragment, view: View) {
            NetworkMonitor.isOnline(fragment.requireContext()) {
                fragment.openInternetInspectorUrl()
                fragment.sendEventInternetInspectorUrlClicked()
            }
        }

        /**
         * Same body again; it is bound when the response carries no internetInspectorInfo at all.
         */
        private fun internetInspectorThirdClick(fragment: FinalPageSecondaryRealtyFragment, view: View) {
            NetworkMonitor.isOnline(fragment.requireContext()) {
                fragment.openInternetInspectorUrl()
                fragment.sendEventInternetInspectorUrlClicked()
            }
        }

        /**
         * Delegates to startTellTruthActivity, which branches on whether a user id is known.
         */
        private fun reviewInfoClick(fragment: FinalPageSecondaryRealtyFragment, view: View) {
            fragment.startTellTruthActivity()
        }

        /**
         * Copies the realty's id as text to the clipboard and logs the listing_copy_id_clicked
         * analytic event. It is wired to the ID label in setupAdvertDescription.
         */
        private fun copyRealtyIdClick(fragment: FinalPageSecondaryRealtyFragment, realty: Realty, view: View) {
            copyToClipboard(fragment.requireContext(), realty.realtyId.toString())
            fragment.sendAnalytic("listing_copy_id_clicked")
        }
    }

    /**
     * Set by the injection component in onCreate before super.onCreate. The viewModels delegate
     * reads this factory lazily, so the view model cannot be created before injection has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injected DAO; addToViewed writes a ViewedData row into it on each call with a positive id.
     */
    @Inject
    lateinit var viewedDao: ViewedDao

    @Inject
    lateinit var secondaryRealtyDao: SecondaryRealtyDao

    @Inject
    lateinit var newbuildPlanDao: NewbuildPlanDao

    /**
     * Set in initVariables only when the host activity implements SecondaryRealtyActivityMediator.
     * While it is null, every toolbar-mediator call in this class is skipped through the safe
     * calls.
     */
    var activityMediator: SecondaryRealtyActivityMediator? = null

    /**
     * Host activity cast to ToolbarHandler in initVariables. Code that shows, hides, animates or
     * reads the toolbar menu goes through it and does nothing when it is null.
     */
    private var toolbarHandler: ToolbarHandler? = null

    /**
     * Created on first access with the injected factory and scoped to this fragment, so it
     * survives configuration changes together with its LiveData.
     */
    internal val viewModel: FinalPageSecondaryRealtyViewModel by viewModels { viewModelFactory }

    /**
     * Bridges the recommendations adapter to the fragment. Item clicks go through a network check,
     * and notepad toggles run only after AuthorizedUserManager confirms a signed-in user.
     */
    private val recommendationsAdapterHandler = object : AdapterHandler {
        override fun onItemClicked(recommendations: Recommendations, position: Int) {
            // Hands the click to NetworkMonitor.isOnline with a RecommendationClickAction that
            // carries the item, this fragment and the position.
            NetworkMonitor.isOnline(
                requireContext(),
                RecommendationClickAction(recommendations, this@FinalPageSecondaryRealtyFragment, position)
            )
        }

        override fun checkIfExistInNotepad(
            realtyId: Int,
            type: String,
            callback: (Boolean) -> Unit
        ) {
            // Asks the notepad API whether the recommended advert is saved and forwards the
            // boolean to the adapter's callback through RecommendationExistsCheckCallback.
            NotepadApiHelper.checkAdvertInNotepad(
                realtyId, type,
                RecommendationExistsCheckCallback(callback)
            )
        }

        override fun addRemoveNotepad(
            recommendation: Recommendations,
            callback: (Boolean) -> Unit
        ) {
            // Wraps the toggle in invokeOnAuthorized, tied to the fragment lifecycle, so the
            // add/remove action for ordinary adverts runs once the user is authorized.
            AuthorizedUserManager.invokeOnAuthorized(
                requireContext(),
                lifecycle,
                executeOnAuthorized = RecommendationAddRemoveNotepadAction(
                    recommendation,
                    this@FinalPageSecondaryRealtyFragment,
                    callback
                )
            )
        }

        override fun addRemoveNotepadNewbuildPlan(
            recommendation: Recommendations,
            callback: (Boolean) -> Unit
        ) {
            // Same flow as above, but for newbuild plan recommendations, which use
            // NewbuildPlanAddRemoveNotepadAction.
            AuthorizedUserManager.invokeOnAuthorized(
                requireContext(),
                lifecycle,
                executeOnAuthorized = NewbuildPlanAddRemoveNotepadAction(
                    recommendation,
                    this@FinalPageSecondaryRealtyFragment,
                    callback
                )
            )
        }
    }

    /**
     * Built in initConnectWithUser, which setupSecondaryRealty calls. openChat, showPhoneDialog,
     * callPrompt and the visit/consultation openers use it, so they can only run after the advert
     * has loaded; until then the lateinit field throws on access.
     */
    private lateinit var connectWithUser: ConnectWithUser
    /**
     * The current banner. setupAdView replaces it, and clearAdView pauses, destroys and empties it
     * in onDestroy and before a new banner is made.
     */
    private var adView: AdManagerAdView? = null
    /**
     * Assigned in setupSecondaryRealty only while online and when both coordinates are positive.
     * For radius locations it holds the randomly shifted point, so the embedded map and
     * openMapView show the same spot.
     */
    private lateinit var mapMarkerPosition: LatLng
    /**
     * Filled by the sellerAnswerTime observer. initConnectWithUser reads it when building
     * AdvertParams; if the answer time has not arrived by then, the params carry offline and an
     * empty last visit.
     */
    private var sellerAnswerTime: SellerAnswerTime? = null

    /**
     * Built in initConnectWithUser. It is passed to every MediaDataFragment page and to
     * openAuthFragment.
     */
    private lateinit var advertParams: AdvertParams
    /**
     * Exposed as a plain JVM field. It stays null until setupSecondaryRealty stores the loaded
     * advert, and most handlers wrap their work in secondaryRealty?.let, so they do nothing before
     * that.
     */
    @JvmField
    var secondaryRealty: RealtyData? = null
    /**
     * Advert id from the "advert_id" argument; 0 when absent. It is used for queries, DAO lookups,
     * notepad checks and the URLs built in this class.
     */
    var realtyId: Int = 0
    var referalId: Int = 0
    /**
     * Owner id of the advert, from arguments (-1 by default) or from the basic-parameters
     * response. A value above 0 together with realtyId above 0 lets onViewCreated load the advert
     * directly.
     */
    private var userIdAdvert: Int = -1
    var districtId: Int = 0
    private var agencyId: Int = 0
    private var optionsMenu: Menu? = null

    /**
     * Written by setupInactiveAdvert and read by initConnectWithUser into isButtonsVisible.
     * setupSecondaryRealty calls the former first, so the flag is current when the params are
     * built.
     */
    private var isBottomPhoneChatShow: Boolean = true

    /**
     * Set to true by setupInactiveAdvert for sold or deleted adverts. It changes the
     * recommendations layout, the toolbar colours and title, and when hideLoading is called.
     */
    internal var isInactiveAdvert: Boolean = false
    private var isNewbuildAsSecondaryRealty: Boolean = false
    private var isOwnAdvert: Boolean = false
    internal var fromLastSearch: Boolean = false
    /**
     * Set once when a swipe bundle arrives. While true, showLoading and hideLoading leave the
     * toolbar visibility alone, and onPrepareOptionsMenu restyles the toolbar and slides it back
     * in.
     */
    private var openingViaSwipe: Boolean = false
    /**
     * Last answer of the notepad API check in onPrepareOptionsMenu. It drives the favourite button
     * and the notepad menu icon.
     */
    private var existsInNotepad: Boolean = false
    /**
     * Whether a copy is stored in the offline DAO. It is set to true when opened from offline data
     * or after saving, and to false after removal; it selects the offline menu icon.
     */
    private var existsInOfflineNotepad: Boolean = false
    /**
     * From the "without_data" argument. When true, the page shows a placeholder and requests its
     * real arguments from the swipe host instead of loading right away.
     */
    private var takeBundleForFinalPageExternal: Boolean = false
    private lateinit var progressDialog: ProgressDialog

    /**
     * Panorama download state for offline saving. countDownloadedPanorama counts finished
     * callbacks up to panoramasCount, and panoramaLoaded becomes true when the last one ends.
     */
    private var panoramaLoaded: Boolean = false
    private var panoramasCount: Int = 0
    private var countDownloadedPanorama: Int = 0

    /**
     * Signed-in user id from the "user_id" preference; 0 means nobody is signed in.
     * resetAuthorization re-reads it after login.
     */
    internal var userId: Int = 0
    var langId: Int = LocaleProvider.getLangId()
    /**
     * Placeholder until initVariables replaces it with LocaleProvider's current language name. It
     * is used as the language path segment in the web URLs built here.
     */
    var langStr: String = "uk"
    var toolbarTitle: String = ""
    var toolbarSubTitle: String = ""
    /**
     * Search query string, either from the "search_str" argument or built by buildSearchString.
     * Subscriptions, recommendations and the search-result intents use it.
     */
    var searchString: String = ""
    /**
     * maincharsTitle of the realty, passed as operation_type_name when opening search results from
     * recommendations.
     */
    private var operationTitle: String = ""
    /**
     * Random UUID made per external-bundle request. onEvent accepts a prepared bundle only when
     * its token matches, so replies meant for other page instances are ignored.
     */
    private var bundleCallbackToken: String = ""
    /**
     * Photo URLs collected for offline saving. The main photo is inserted at index 0 and the rest
     * are appended; removeFromNotepadOffline resets the list.
     */
    private var photosStrArr: ArrayList<String> = ArrayList()
    private var mainPhotoUrl: String = ""
    /**
     * Action to resume after login or recreation ("internetInspector" or "tellTruth"). It is saved
     * in onSaveInstanceState and replayed near the end of onViewCreated.
     */
    private var localTarget: String = ""
    /**
     * True while an offline save or removal is in progress. The offline menu action is ignored
     * while it is set.
     */
    private var isLoadingToOffline: Boolean = false

    private var isFromLink: Boolean = false
    internal var readMoreDescriptionClicked: Boolean = false
    private val visitDurationUtil = VisitDurationUtil()
    /**
     * Both interpolators use factor 2.0, giving a quadratic ease: the hiding toolbar accelerates
     * out and the returning one decelerates in.
     */
    private val accelerateInterpolator = AccelerateInterpolator(2.0f)
    private val decelerateInterpolator = DecelerateInterpolator(2.0f)
    /**
     * Web client id from preferences, with "0" when missing. It is sent with recommendation
     * requests and subscription checks.
     */
    internal var webClientId: String = ""


    /**
     * When a notepad screen returns RESULT_OK with data, reads "advert_id_notepad" (0 if absent)
     * and has the recommendations adapter refresh the heart icon of that advert.
     */
    val notepadRecommendationLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val advertId = data.getIntExtra("advert_id_notepad", 0)
                (binding?.otherOffers?.recyclerView?.adapter as RecommendationsAdapter)
                    .updateNotepadIcon(advertId)
            }
        }
    }
    /**
     * RESULT_OK hides the feedback block. RESULT_CANCELED with a positive "stars_count" puts the
     * chosen stars back on the bar, so the user's selection is not lost when they leave the rating
     * screen.
     */
    private val rateFinalPageLauncher =
        registerForActivityResult(StartActivityForResult()) { activityResult ->
            when (activityResult.resultCode) {
                Activity.RESULT_OK -> {
                    binding?.sendFeedback?.container?.visibility = View.GONE
                }
                Activity.RESULT_CANCELED -> {
                    val data = activityResult.data
                    if (data != null) {
                        val starsCount = data.getIntExtra("stars_count", 0)
                        if (starsCount > 0) {
                            binding?.sendFeedback?.containerMarks?.setSelectedStars(starsCount)
                        }
                    }
                }
            }
        }

    // After a successful login the page is asked to refresh itself
    private val loginInternetInspectorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // localTarget is set before the refresh broadcast. If the page is recreated,
                // onSaveInstanceState keeps it and onViewCreated reopens the inspector page for
                // the now signed-in user.
                localTarget = "internetInspector"
                requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_FINAL_PAGE"))
            }
        }

    private val loginTellThuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Same pattern as the inspector launcher above, with the tell-truth screen as the
                // pending target.
                localTarget = "tellTruth"
                requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_FINAL_PAGE"))
            }
        }

    /**
     * When the review screen returns RESULT_OK, updateReviewInfo asks the view model again whether
     * a review is sent and swaps the button for the info text.
     */
    private val reviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                updateReviewInfo()
            }
        }

    /**
     * Form type sent with analytics events and AdvertParams. setFormType replaces it with 202 or
     * 201 depending on a remote-config flag.
     */
    internal var formType: Int = 201

    /**
     * Builds a large-size photo URL. For example, "avatars/123.png" becomes the CDN prefix plus
     * "avatars/123l.jpg": everything after the last dot is cut and "l.jpg" is appended. Null,
     * blank, inputs of two characters or fewer, or inputs without a dot return the prefix alone.
     */
    private fun makeImageUrl(url: String?): String {
        var imageUrl = "https://cdn.riastatic.com/photos/"
        if (url != null && url.isNotBlank() && url.length > 2 && url.contains(".")) {
            imageUrl += url.substring(0, url.lastIndexOf(".")) + "l.jpg"
        }
        return imageUrl
    }

    /**
     * Starts the in-app web screen through an implicit intent. Extras, the REORDER_TO_FRONT flag,
     * startActivity and onDone all run only if some activity resolves the action; otherwise
     * nothing happens and onDone is not called. "entry" is added only when it is not blank.
     */
    internal fun openWebActivity(
        url: String,
        title: String,
        entry: String? = null,
        onDone: () -> Unit = OpenWebActivityNoop
    ) {
        val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY").apply {
            if (resolveActivity(requireActivity().packageManager) != null) {
                putExtra("request_url", url)
                putExtra("window_title", title)
                entry?.takeIf(String::isNotBlank)?.let { putExtra("entry", it) }
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(this)
                onDone.invoke()
            }
        }
    }

    /**
     * Does nothing for a null or blank URL. Otherwise it takes a file name from the URL with
     * Filename and starts the download into the directory; SaveMainPhotoCallback receives the
     * directory, the photo list and this fragment.
     */
    private fun saveMainPhoto(
        photosDirStr: String, mainPhotoUrl: String?, photosArr: ArrayList<String>
    ) {
        photosDirStr.apply {
            if (!mainPhotoUrl.isNullOrBlank()) {
                val filename = Filename('/', '.').apply {
                    path = mainPhotoUrl
                }.filename()

                saveMediaToLocalStorage(
                    mainPhotoUrl,
                    photosDirStr,
                    filename,
                    SaveMainPhotoCallback(photosDirStr, photosArr, this@FinalPageSecondaryRealtyFragment)
                )
            }
        }
    }

    /**
     * Fills the general inspection part of the checked-params block: the title, an info line with
     * the report date and inspector name, and one row per main characteristic.
     */
    private fun setGeneralInspectedParams(data: RealtyData) {
        val inspectedParamsBinding = binding.advertDescriptionBinding.checkedParamsBinding

        inspectedParamsBinding.titleInspected.visibility = View.VISIBLE
        val blankDiv = getString(R.string.black_bullet)

        val inspectionAddInfo = StringBuilder()
        // The info line reads "<report from> <date>", then a bullet and "<inspector> <name>". If
        // only the name exists, the line starts with the bullet; if neither exists, the info view
        // stays hidden.
        val dateofInspection = data.realty.inspectedAt
        if (dateofInspection != null && dateofInspection.isNotBlank()) {
            inspectionAddInfo.append(getString(R.string.report_from_v2))
                .append(" ").append(formatDateOfInspection(dateofInspection))
        }
        val inspectorName = data.inspector.name
        if (inspectorName != null && inspectorName.isNotBlank()) {
            inspectionAddInfo
                .append(blankDiv)
                .append(getString(R.string.inspector))
                .append(" ")
                .append(inspectorName)
        }
        if (inspectionAddInfo.isNotEmpty()) {
            val inspectedInfo = inspectedParamsBinding.inspectorInfo
            inspectedInfo.text = inspectionAddInfo.toString()
            inspectedInfo.visibility = View.VISIBLE
        }

        // Each row shows the value when it is non-empty, otherwise the values list joined with the
        // bullet string (["a","b"] becomes "a" + bullet + "b"), and otherwise an empty string. A
        // row is still inflated in that last case.
        data.realty.mainChars?.forEach { inspectedParam ->
            val paramValue = inspectedParam.value.let {
                if (!it.isNullOrEmpty()) {
                    it
                } else {
                    val values = inspectedParam.values
                    if (!values.isNullOrEmpty()) {
                        values.joinToString(blankDiv)
                    } else {
                        ""
                    }
                }
            }
            ItemCheckedParamBinding
                .inflate(layoutInflater, binding.advertDescriptionBinding.checkedParamsBinding.inspectedParamsContainer, true)
                .inspectedParam.text = paramValue
        }

        // The container is shown when at least one row was inflated; with no mainChars it stays
        // GONE.
        binding.advertDescriptionBinding.checkedParamsBinding.inspectedParamsContainer.visibility =
            if (binding.advertDescriptionBinding.checkedParamsBinding.inspectedParamsContainer.childCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Makes the truth block visible and picks one of three title/subtitle variants. It finishes
     * with updateReviewInfo so the review button state matches the view model.
     */
    private fun setInternetInspectorInfo(data: InternetInspectorData) {
        binding.advertTruth.container.visibility = View.VISIBLE
        data.internetInspector?.internetInspectorInfo?.apply {
            // The rating variant needs a rating object whose level is not 0. Level 5, for example,
            // gives the inspector title formatted with "5", the inspector name as subtitle and the
            // photo plashka.
            if (inspectorRating?.rating != null && inspectorRating?.rating?.level != 0) {
                binding.advertTruth.titleInspector.apply {
                    text = getString(R.string.tell_truth_inspector_title, "${inspectorRating?.rating?.level}")
                    setOnClickListener { internetInspectorFirstClick(this@FinalPageSecondaryRealtyFragment, it) }
                }

                binding.advertTruth.subtitleInspector.text = getString(R.string.tell_truth_inspector_subtitle, userInspector?.name)
                val url = userInspector?.photo
                if (url != null && url.isNotBlank()) {
                    // The photo is cropped to a circle, and the placeholder padding is removed so
                    // the loaded image fills the view.
                    Picasso.get().load(url).transform(CircleTransform()).into(binding.advertTruth.inspectorImage)
                    binding.advertTruth.inspectorImage.setPadding(0, 0, 0, 0)
                }

                binding.advertTruth.inspectorImagePlashka.visibility = View.VISIBLE
            } else {
                binding.advertTruth.titleInspector.apply {
                    text = getString(R.string.tell_truth_default_title)
                    setOnClickListener { internetInspectorSecondClick(this@FinalPageSecondaryRealtyFragment, it) }
                }
                binding.advertTruth.subtitleInspector.text = getString(R.string.tell_truth_default_subtitle)
                binding.advertTruth.inspectorImagePlashka.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.advertTruth.titleInspector.apply {
                text = getString(R.string.tell_truth_default_title)
                setOnClickListener { internetInspectorThirdClick(this@FinalPageSecondaryRealtyFragment, it) }
            }
            binding.advertTruth.subtitleInspector.text = getString(R.string.tell_truth_default_subtitle)
            binding.advertTruth.inspectorImagePlashka.visibility = View.GONE
        }
        updateReviewInfo()
    }

    /**
     * Fills the video inspection part. When a general inspection is also shown (inspected > 0),
     * the top margin of the video title is set to 0 so the two parts sit close together.
     */
    private fun setVideoInspectedParams(data: RealtyData) {
        binding.advertDescriptionBinding.checkedParamsBinding.titleVideoInspected.apply {
            if (data.realty.inspected > 0) {
                setMargins(top = 0)
            }
            visibility = View.VISIBLE
            // Uses the server title when it is non-empty, otherwise the local video_inspected
            // string.
            text = data.realty
                .videoInspection
                ?.inspectedTitle
                ?.takeIf(String::isNotEmpty) ?: requireContext().getString(R.string.video_inspected)
        }

        val addInfoBuilder = StringBuilder()
        val dateofInspection = data.realty.videoInspectedAt
        // The report date line is set and shown only when videoInspectedAt is present and not
        // blank.
        if (dateofInspection != null && dateofInspection.isNotBlank()) {
            addInfoBuilder.append(getString(R.string.report_from_v2))
                .append(" ").append(formatDateOfInspection(dateofInspection))
            binding.advertDescriptionBinding.checkedParamsBinding.videoInspectedInfo.apply {
                this.text = addInfoBuilder.toString()
                visibility = View.VISIBLE
            }
        }

        // Only non-blank values become rows; null or blank values are skipped.
        data.realty.videoInspection?.videoChars?.forEach {
            it.value?.takeIf(String::isNotBlank)?.let { paramValue ->
                ItemCheckedParamBinding
                    .inflate(layoutInflater, binding.advertDescriptionBinding.checkedParamsBinding.videoInspectedContainer, true)
                    .apply {
                        inspectedParam.text = paramValue
                    }
            }
        }
        binding.advertDescriptionBinding.checkedParamsBinding.videoInspectedContainer.visibility =
            if (binding.advertDescriptionBinding.checkedParamsBinding.videoInspectedContainer.childCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Fills the description card from the realty: title, location, prices, inspection blocks, UTP
     * plashkas, description with extra groups, meta lines and building info.
     */
    private fun setupAdvertDescription(realtyData: RealtyData) {
        with(realtyData.realty) {
            val locationBullet = getString(R.string.black_bullet)

            binding.advertDescriptionBinding.apply {
                // Prefers titleV2 and falls back to the plain title when titleV2 is null or empty.
                title.text = if (titleV2.isNullOrEmpty()) this@with.title else titleV2
                // Without fullAddress the location is put together from its parts; city "A", metro
                // "B" and district "C" give "A" + bullet + "<metro> B" + bullet + "<district> C".
                // Missing parts are left out, and without a city the text starts with the bullet.
                locationTitle.text = if (!fullAddress.isNullOrEmpty()) {
                    fullAddress
                } else {
                    StringBuilder().apply {
                        if (!cityName.isNullOrBlank()) {
                            append(cityName)
                        }
                        if (!metroStationName.isNullOrBlank()) {
                            append(locationBullet)
                            append(getString(R.string.metro))
                            append(" ")
                            append(metroStationName)
                        }
                        if (!districtName.isNullOrBlank()) {
                            append(locationBullet)
                            append(getString(R.string.district))
                            append(" ")
                            append(districtName)
                        }
                    }.toString()
                }

                // Price init
                if (advertTypeId == 3 || advertTypeId == 4) {
                    priceUsd.text = "${prices?.priceUah} грн"
                    priceUah.text = "${prices?.priceUsd} $"
                } else {
                    priceUsd.text = "${prices?.priceUsd} $"
                    priceUah.text = "${prices?.priceUah} грн"
                    // With a positive priceItem, the per-unit price is appended. 1234.9 is cut to
                    // 1234 by toInt and formatted with a thousand separator, followed by the
                    // currency (or "$") and the area unit from getAresTypeByCharacteristicId.
                    if (priceItem > 0F) {
                        priceUah.text = StringBuilder().apply {
                            append(priceUah.text)
                            append(locationBullet)
                            append(priceItem.toInt().getWithThousandSeparator())
                            append(" ")
                            append(currencyType ?: "$")
                            append(" ")
                            append(getAresTypeByCharacteristicId())
                        }
                    }
                }

                // Checked params init
                val isUncheckedParams = if (inspected > 0 || videoInspected > 0) {
                    setInspectedParams(realtyData)
                    checkedParamsBinding.digitalInspectionBinding.rootContainer.updatePadding(top = 0)
                    false
                } else {
                    setUncheckedParams(realtyData)
                    true
                }

                digitalInspection?.let {
                    setupDigitalInspectionBlock(
                        digitalInspection = it,
                        withStateRegisterPlashka = isUncheckedParams,
                        digitalInspectionBinding = checkedParamsBinding.digitalInspectionBinding,
                    )
                }

                // One plashka per UTP string. The container is shown only when the list is
                // non-empty.
                utp?.forEach { item ->
                    PlashkaUtpDesignV2Binding.inflate(layoutInflater, utpContainer, true)
                        .textUtpMessage.text = item
                }
                utpContainer.isVisible = !utp.isNullOrEmpty()
                // With neither description nor additional groups, the description view is hidden.
                // Otherwise a layout listener is added before the text is set, so it sees the view
                // after the text change has been laid out.
                if (description.isNullOrEmpty() && additionalChars.isNullOrEmpty()) {
                    descriptionTitle.hide()
                } else {
                    descriptionTitle.viewTreeObserver.addOnGlobalLayoutListener(
                        AdvertDescriptionLayoutListener(
                            binding = this,
                            owner = this@FinalPageSecondaryRealtyFragment,
                        ),
                    )
                    descriptionTitle.text = description
                    // isNotBlankDescription decides whether the first group gets a leading blank
                    // line to separate it from the description text.
                    setupAdditionalCharsData(
                        additionalChars = additionalChars,
                        isNotBlankDescription = descriptionTitle.text.isNotBlank(),
                    )
                }
                // The publishing date goes through formatDateOfInspection, so dates from the
                // current year are shown without the year.
                advertCreated.text =
                    "${getString(R.string.advert_created_v2)} ${publishingDate?.let { formatDateOfInspection(it) }}"

                // The label shows "ID" and the id. Tapping it copies the id and sends an analytic
                // event through copyRealtyIdClick.
                advertId.apply {
                    text = "ID $realtyId"
                    setOnClickListener { view: View ->
                        copyRealtyIdClick(fragment = this@FinalPageSecondaryRealtyFragment, realty = this@with, view = view)
                    }
                }

                advertViews.text = "${getString(R.string.views)} ${realtyViewsCount.getWithThousandSeparator()}"
                inNotepadCount.text = getString(R.string.added_to_favorites, realtyNotepadCount)

                // The location line of the building is shown only when buildingInfo carries one.
                realtyData.realty.buildingInfo?.buildingLocation?.let {
                    buildingInfoLocation.text = it
                    buildingInfoLocation.visible()
                }
                // SecondaryRealtyHelper fills the layout with the full building details (showFull
                // = true) when buildingInfo is present.
                buildingInfo.also { layout ->
                    realtyData.realty.buildingInfo?.also {
                        SecondaryRealtyHelper.initBuildingInfo(
                            linear = layout,
                            entity = it,
                            layoutInflater = layoutInflater,
                            showFull = true,
                        )
                    }
                }
            }
        }
    }

    /**
     * Настраиваем данные блока продавца
     */
    private fun setupBlockOfContacts(realtyData: RealtyData) {
        // Verified realtors get the badge and a verification background. Other sellers get a title
        // made from userTypeName, or the generic seller string when it is null.
        with(binding.sellerContainerBinding) {
            val hasInspectedRealtor = realtyData.ownerData.isInspectedRealtor
            if (hasInspectedRealtor) {
                inspectedRealtorBinding.inspectedRealtor.visibility = View.VISIBLE
                sellerContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_verification_design_v2))
            } else {
                inspectedRealtorBinding.inspectedRealtor.visibility = View.GONE
                sellerTitle.text = realtyData.ownerData.userTypeName ?: getString(R.string.seller)
                sellerTitle.visibility = View.VISIBLE
            }

            // The realtor page link is built from userIdAdvert, the id from arguments or basic
            // parameters, not from ownerData.userId.
            val userLink = "https://listings.example/realtor-${userIdAdvert}.html"

            val name = realtyData.ownerData.name
            val isUserNameExisting = !name.isNullOrEmpty()
            sellerName.text = if (isUserNameExisting) name else getString(R.string.name_not_specified)
            sellerName.visibility = View.VISIBLE
            // The name opens the realtor page only when a name exists; the "not specified"
            // placeholder stays inert.
            if (name != null && isUserNameExisting) {
                sellerName.setOnClickListener {
                    openRealtorPage(name, userLink)
                }
            }

            // Аватар
            val userAvatar = realtyData.ownerData.avatar
            // The avatar is loaded and made clickable only for a non-blank path. makeImageUrl
            // turns it into a large-size URL, and an unknown-avatar drawable is used when loading
            // fails.
            if (!userAvatar.isNullOrBlank()) {
                Picasso.get()
                    .load(makeImageUrl(userAvatar))
                    .transform(CircleTransform())
                    .error(R.drawable.ic_avatar_unknown)
                    .into(avatar)

                avatar.setOnClickListener {
                    openRealtorPage(realtyData.ownerData.name.orEmpty(), userLink)
                }
            }

            // A numeric agency id above 0 shows the seller rating right away. A missing, zero or
            // non-numeric id ("abc" becomes 0) first asks the view model about the user's
            // commercial package and shows the rating only if that answer is true.
            val isAgencyLinkExists = (realtyData.agencyData.agencyId?.toIntOrNull() ?: 0) > 0
            if (isAgencyLinkExists) {
                showRatingOfSeller(realtyData)
            } else {
                viewModel.getUserCommercialPackage(userIdAdvert) { isRiaPlus ->
                    if (isRiaPlus) showRatingOfSeller(realtyData)
                }
            }

            // Offline pages get none of these buttons. Newbuild adverts get visit and
            // consultation, and other adverts get chat.
            val chatsAvailable = !workWithOfflineData && !isNewbuildAsSecondaryRealty
            chatButton.visibility = if (chatsAvailable) View.VISIBLE else View.GONE

            val isVisitAvailable = !workWithOfflineData && isNewbuildAsSecondaryRealty
            visitButton.visibility = if (isVisitAvailable) View.VISIBLE else View.GONE
            consultationButton.visibility = if (isVisitAvailable) View.VISIBLE else View.GONE

            if (!workWithOfflineData)
                if (isNewbuildAsSecondaryRealty) {
                    visitButton.setOnClickListener {
                        openVisitRealtiFragment()
                    }
                    consultationButton.setOnClickListener {
                        openAddConsultationFragment()
                    }
                } else {
                    chatButton.setOnClickListener {
                        openChat()
                    }
                }

            if (realtyData.ownerData.worksWithSite.isNullOrBlank().not()) {
                workWithRia.visibility = View.VISIBLE
                workWithRia.text = realtyData.ownerData.worksWithSite
            }

            // Runs under the same condition as the block above. It replaces the text with the
            // work_with_site label followed by the trimmed value.
            if (realtyData.ownerData.worksWithSite.isNullOrBlank().not()) {
                workWithRia.visibility = View.VISIBLE
                workWithRia.text =
                    "${getString(R.string.work_with_site)} ${realtyData.ownerData.worksWithSite?.trim()}"
            }

            // The count of the seller's adverts is shown only when it is positive and an agency id
            // from arguments or from the data is above 0. The plural resource receives the count
            // both as the quantity and as the format argument.
            if (realtyData.realty.allRealtiesCount > 0 && (agencyId > 0 || (realtyData.agencyData.agencyId?.toIntOrNull() ?: 0) > 0)) {
                sellerAdvertsCount.apply {
                    text = resources.getQuantityString(
                        R.plurals.total_seller_adverts,
                        realtyData.realty.allRealtiesCount,
                        realtyData.realty.allRealtiesCount
                    )
                    visibility = View.VISIBLE

                    setOnClickListener {
                        openSellerAdverts()
                    }
                }
            }

            val phones = realtyData.ownerData.phones
            if (!phones.isNullOrEmpty()) {

                // With three phones and no custom price, three buttons are added, and the first
                // two get a 16 dp bottom margin. With a custom call price, the loop stops after
                // the first button.
                val phonesAmount = phones.size
                val hasCustomPrice = realtyData.ownerData.hasCustomCallPrice
                // С индивидуальной ценой звонка показывается только первый телефон
                for ((index, phone) in phones.withIndex()) {
                    // Inflated with attachToRoot = false but with the container as parent, so
                    // layoutParams is already a LinearLayoutCompat.LayoutParams. The cast below
                    // relies on that.
                    val phoneBtn = ButtonPhoneBinding.inflate(
                        layoutInflater,
                        binding.sellerContainerBinding.phoneContainer,
                        false
                    ).apply {
                        phoneButton.apply {
                            setHiddenPhone(phone)

                            if (index != phonesAmount - 1) {
                                (layoutParams as LinearLayoutCompat.LayoutParams).setMargins(
                                    0,
                                    0,
                                    0,
                                    16.toPx
                                )
                            }
                        }

                        phoneButton.setOnClickListener {
                            callPrompt(it)
                        }
                    }
                    binding.sellerContainerBinding.phoneContainer.addView(phoneBtn.root)
                    if (hasCustomPrice) break
                }
            }

            // Opens the complaint screen through the navigation graph from the clicked view.
            complainToUser.setOnClickListener { view ->
                view.findNavController()
                    .navigate(
                        FinalPageSecondaryRealtyFragmentDirections.actionFinalPageSecondaryRealtyFragmentToComplaintToUserFragment()
                    )
            }
        }
    }

    /**
     * Настраиваем отображение ЭК в зависимости от того привязан этот блок
     * к бэйдажу "Проверено регистратором" или к блоку "ЭК"
     */
    private fun setupDigitalInspectionBlock(
        digitalInspection: DigitalInspection,
        withStateRegisterPlashka: Boolean,
        digitalInspectionBinding: DigitalInspectionContainerBinding
    ) {
        // Without an inspection date nothing is shown at all, even when other digital fields are
        // filled.
        if (digitalInspection.inspectedAt.isNullOrBlank()) return

        // Only the unchecked-params path passes true. It shows the checked badge container titled
        // with the state-register text in upper case.
        if (withStateRegisterPlashka) {
            val checkedBadgeBinding = binding.advertDescriptionBinding.checkedParamsBinding
            checkedBadgeBinding.rootContainer.show()
            checkedBadgeBinding.inspectedRealtyBinding.inspectedRealty.text =
                getString(R.string.checked_in_state_register).uppercase()
        }
        digitalInspectionBinding.rootContainer.visibility = View.VISIBLE

        // отображение времени последней проверки ЭК
        digitalInspection.inspectedAt?.let { dateString ->
            if (dateString.isNotBlank()) {
                digitalInspectionBinding.lastDigitalInspectionDate.text =
                    getString(
                        R.string.last_inspection,
                        formatDigitalInspectionDate(dateString)
                    )
                digitalInspectionBinding.lastDigitalInspectionDate.visibility = View.VISIBLE
                digitalInspectionBinding.digitallyInspected.visibility = View.VISIBLE
            }
        }

        setupDigitalInspectionValues(digitalInspection, digitalInspectionBinding)

        // если ЭК не содержит данных, то показать соответствующий лейбл
        digitalInspectionBinding.noDataFound.text = getString(
            if (digitalInspection.onlyPlotData) {
                R.string.no_information_in_electronic_register_about_home
            } else {
                R.string.no_information_in_electronic_register
            }
        )
        digitalInspectionBinding.noDataFound.visibility =
            if (digitalInspection.emptyData || digitalInspection.onlyPlotData) View.VISIBLE else View.GONE
    }

    /**
     * Inflates one row per digital register value into digitalValuesContainer: cadastral number,
     * registration number, grouped values with their incorrect variants, and main characteristics.
     */
    private fun setupDigitalInspectionValues(
        digitalInspection: DigitalInspection,
        digitalInspectionBinding: DigitalInspectionContainerBinding
    ) {
        if (digitalInspection.cadastralNumber.isNullOrEmpty().not()) {
            ItemCheckedParamBinding.inflate(
                layoutInflater,
                digitalInspectionBinding.digitalValuesContainer,
                true
            ).apply {
                val cadastralBuilder = StringBuilder()

                // The elements of cadastralNumber are appended with no separator between them,
                // then shown after the cadastral label and a colon.
                digitalInspection.cadastralNumber?.forEach {
                    cadastralBuilder.append(it)
                }
                inspectedParam.text =
                    "${getString(R.string.cadastral_number)}: $cadastralBuilder"
            }
        }

        if (digitalInspection.registrationNumber.isNullOrEmpty().not()) {
            ItemCheckedParamBinding.inflate(
                layoutInflater,
                digitalInspectionBinding.digitalValuesContainer,
                true
            ).apply {
                val registrationNumberBuilder = StringBuilder()
                digitalInspection.registrationNumber?.forEach {
                    registrationNumberBuilder.append(it)
                }
                inspectedParam.text =
                    "${getString(R.string.registration_number)}: $registrationNumberBuilder"
            }
        }

        if (digitalInspection.grouped.isNullOrEmpty().not()) {
            // A group's values are joined with bullets and followed by a colon; ["a","b"] gives
            // "a" + bullet + "b:". incorrectValues, when present, are joined the same way into a
            // separate user-specified row that follows it.
            digitalInspection.grouped?.forEach { digitalInspectionItem ->
                digitalInspectionItem.values?.let {
                    val bullet = getString(R.string.black_bullet)

                    val builder = StringBuilder().apply {
                        it.forEachIndexed { index, value ->
                            append("${if (index > 0) bullet else ""}$value")
                        }
                    }
                    ItemCheckedParamBinding.inflate(
                        layoutInflater,
                        digitalInspectionBinding.digitalValuesContainer,
                        true
                    ).apply {
                        if (builder.toString().isNotBlank()) {
                            inspectedParam.text = "$builder:"
                        }
                        // The builder is cleared and reused for the incorrect values, so the row
                        // above keeps the text it already received.
                        digitalInspectionItem.incorrectValues?.let { incorrectFeatures ->
                            builder.clear()
                            incorrectFeatures.forEachIndexed { index, value ->
                                builder.append(
                                    "${if (index > 0) bullet else ""}$value"
                                )
                            }
                            ItemUserSpecifiedParameterBinding.inflate(
                                layoutInflater,
                                digitalInspectionBinding.digitalValuesContainer,
                                true
                            ).apply {
                                param.text = builder.toString()
                            }
                        }
                    }
                }
                // A single non-blank value gets its own row, and a non-blank incorrectValue gets a
                // user-specified row after it.
                digitalInspectionItem.value?.let {
                    if (it.isNotBlank()) {
                        ItemCheckedParamBinding.inflate(
                            layoutInflater,
                            digitalInspectionBinding.digitalValuesContainer,
                            true
                        ).apply {
                            inspectedParam.text = digitalInspectionItem.value
                        }
                        digitalInspectionItem.incorrectValue?.takeIf { value -> value.isNotBlank() }?.let { incorrectValue ->
                            ItemUserSpecifiedParameterBinding.inflate(
                                layoutInflater,
                                digitalInspectionBinding.digitalValuesContainer,
                                true
                            ).apply {
                                param.text = incorrectValue
                            }
                        }
                    }
                }
            }
        }

        if (digitalInspection.main.isNullOrEmpty().not()) {
            // A value that matches the pattern as a whole, such as "2020-05-17", is treated as a
            // date and reformatted with its year. Other values are shown unchanged after the
            // title.
            val pattern = Regex("\\w{4}-\\w{2}-\\w{2}")

            digitalInspection.main?.forEach { propertyCharacteristic ->
                ItemCheckedParamBinding.inflate(
                    layoutInflater,
                    digitalInspectionBinding.digitalValuesContainer,
                    true
                ).apply {
                    inspectedParam.text =
                        "${propertyCharacteristic.title}: ${
                            if (propertyCharacteristic.value?.matches(pattern) == true) {
                                formatDigitalInspectionDate(propertyCharacteristic.value!!)
                            } else {
                                propertyCharacteristic.value
                            }
                        }"
                }
            }
        }
        // The container is hidden when no row was added.
        digitalInspectionBinding.digitalValuesContainer.visibility =
            if (digitalInspectionBinding.digitalValuesContainer.childCount > 0) View.VISIBLE else View.GONE
        // With more than five rows, DigitalInspectionLayoutListener is attached to act on the
        // laid-out container.
        if (digitalInspectionBinding.digitalValuesContainer.childCount > 5) {
            digitalInspectionBinding.digitalValuesContainer.viewTreeObserver.addOnGlobalLayoutListener(
                DigitalInspectionLayoutListener(
                    digitalInspectionBinding.digitalValuesContainer,
                    digitalInspectionBinding,
                    this
                )
            )
        }
    }

    /**
     * Adds the newbuild extras to the page: a clickable complex name, metro stations, advantage
     * plashkas, purchase terms, promos, short plan rows, infrastructure and characteristics.
     * Nothing happens when the response has no newbuild.
     */
    private fun setupNewbuildData(newbuildRealty: NewbuildRealty) {
        val newbuild = newbuildRealty.newbuild ?: return
        newbuild.name?.takeIf { it.isNotBlank() }?.let { name ->
            binding?.advertDescriptionBinding?.newbuildingName?.apply {
                text = name
                visibility = View.VISIBLE
                // The name is always clickable once shown, but it opens the complex page only when
                // newbuildUrl is not blank; the call goes through NetworkMonitor.
                setOnClickListener {
                    newbuild.newbuildUrl?.takeIf { it.isNotBlank() }?.let { url ->
                        NetworkMonitor.isOnline(requireContext(), newbuildUrlAction(this@FinalPageSecondaryRealtyFragment, url, name))
                    }
                }
            }
        }

        // A non-null station list shows the metro block, with the complex name in the title and
        // its street as the location.
        newbuild.nearestMetroStations?.let { metroStations ->
            binding?.metroContainerBinding?.rootContainer?.visibility = View.VISIBLE
            binding?.metroContainerBinding?.locationTitle?.text = "${getString(R.string.location)} ${newbuild.name}"
            binding?.metroContainerBinding?.location?.text =  newbuild.street
            binding?.let { setMetroStations(metroStations) }
        }

        // Newbuild advantages fill the UTP container only when the advert has no UTP of its own,
        // so the two sources never mix.
        if (secondaryRealty?.realty?.utp.isNullOrEmpty()) {
            binding?.advertDescriptionBinding?.let { advertDescriptionBinding ->
                newbuild.advantageItems?.let { advantageItemsList ->
                    for (advantageItems in advantageItemsList) {
                        val utpContainer =
                            PlashkaUtpDesignV2Binding.inflate(
                                layoutInflater,
                                advertDescriptionBinding.utpContainer,
                                true
                            )
                        utpContainer.textUtpMessage.text = advantageItems.advantage
                    }
                    if (advertDescriptionBinding.utpContainer.childCount > 0) {
                        advertDescriptionBinding.utpContainer.visibility = View.VISIBLE
                        advertDescriptionBinding.utpContainer.viewTreeObserver.addOnGlobalLayoutListener(
                            newbuildUtpLayoutListener(advertDescriptionBinding)
                        )
                    }

                }

            }
        }

        secondaryRealty?.realty?.let {
            // Payment terms, promos and plans are shown only for developer adverts. Installment
            // comes before credit in the list, and each gets its type set before it is added.
            if (isAdvertFromDeveloper(it)) {
                val listOfPartPayment = mutableListOf<PartPayment>()

                newbuild.installment?.let { installment ->
                    installment.type = PartPayment.PartPaymentType.INSTALLMENTS
                    listOfPartPayment.add(installment)
                }
                newbuild.credit?.let { credit ->
                    credit.type = PartPayment.PartPaymentType.CREDIT
                    listOfPartPayment.add(credit)
                }
                if (listOfPartPayment.isNotEmpty()) {
                    setupPartPayment(listOfPartPayment)
                }

                if (!newbuild.promos.isNullOrEmpty()) {
                    setupPromos(newbuild.promos!!)
                }

                if (!newbuild.plans.isNullOrEmpty()) {
                    binding?.advertDescriptionBinding?.flatsOfThisPlanBinding?.let {
                        var showAllBtnUrl: String? = null
                        var flatQuantity = 0
                        var counter = 0
                        // The counter grows for each shown flat and once more after each plan
                        run lit@{
                            // Worked example: plan P1 with one flat and P2 with three. P1's flat
                            // is shown (counter 1), the end of P1 raises the counter to 2, and
                            // P2's first flat raises it to 3, which leaves the run block. One row
                            // is shown, flatQuantity is 4, and showAllBtnUrl is P2's URL.
                            newbuild.plans!!.forEach { newbuildPlan ->
                                showAllBtnUrl = newbuildPlan.planUrl
                                flatQuantity += newbuildPlan.flats.size
                                newbuildPlan.flats.forEach { plan ->
                                    counter++
                                    if (counter>2) return@lit
                                    val container = ItemShortPlanInfoBinding.inflate(
                                        layoutInflater,
                                        it.planInfoContainer,
                                        true
                                    )

                                    container.floor.text =
                                        "${plan.floor} ${getString(R.string.floor)}"

                                    container.square.text = getString(
                                        R.string.total_square_meters_capital,
                                        plan.areaMin.toStringTrimZero()
                                    )
                                    // Shows the full USD price, a bullet and the USD price per
                                    // square metre. Both are cut to whole numbers by toInt and
                                    // formatted with a thousand separator.
                                    container.price.text = "${getWithThousandSeparator(plan.fullAreaPriceUsd.toInt())}\$${getString(R.string.black_bullet)}${getWithThousandSeparator(plan.areaPrice.toInt())} \$ за м²"
                                }
                                counter++
                                if (counter>2) return@lit
                            }
                        }
                        // The show-all button needs more than two counted flats and a non-blank
                        // URL. Only plans reached before the loop exits add to flatQuantity and
                        // can set showAllBtnUrl.
                        if (flatQuantity > 2 && !showAllBtnUrl.isNullOrBlank()) {
                            it.showAllFloors.visibility = View.VISIBLE
                            it.showAllFloors.setOnClickListener { view ->
                                onPlanClick(this@FinalPageSecondaryRealtyFragment, showAllBtnUrl!!, newbuild, view)
                            }
                        }

                        // The plans block is visible only when at least one flat row was inflated.
                        it.rootContainer.isVisible = it.planInfoContainer.childCount > 0
                    }
                }

            }
        }

        newbuild.infrastructureItems?.let { listInfrastructureItems ->
            if (listInfrastructureItems.isNotEmpty()) {
                var counter = 0
                // Leaves the loop at the first item with nearest items, so counter ends at 0 or 1.
                // Infrastructure is shown only when at least one category has something nearby.
                run lit@{
                    listInfrastructureItems.forEach {
                        if (it.nearestItems?.isNotEmpty() == true) {
                            counter++
                            return@lit
                        }
                    }
                }
                if (counter > 0) {
                    setupInfrastructureItems(newbuild.name.orEmpty(), listInfrastructureItems)
                }
            }
        }

        if (!newbuild.newbuildCharacteristics.isNullOrEmpty()) {
            binding?.infoAboutNewbuildingBinding?.let { infoAboutNewbuildingBinding ->
                infoAboutNewbuildingBinding.rootContainer.visibility = View.VISIBLE
                infoAboutNewbuildingBinding.title.text =
                    getString(R.string.about_building, newbuild.name)

                infoAboutNewbuildingBinding.showMore.setOnClickListener { view ->
                    onMoreInfoClick(
                        infoAboutNewbuildingBinding,
                        this@FinalPageSecondaryRealtyFragment,
                        view
                    )
                }
                setNewbuildCharacteristics(newbuild.newbuildCharacteristics!!)

                // With more than four characteristics, the list is collapsed after layout. post
                // waits until the children are measured, so the fourth child's bottom is known.
                if (infoAboutNewbuildingBinding.characteristicsContainer.childCount > 4) {
                    infoAboutNewbuildingBinding.showMore.isVisible = true

                    infoAboutNewbuildingBinding.characteristicsContainer.post {
                        adjustCharacteristicsHeight(infoAboutNewbuildingBinding)
                    }
                }
            }
        }
    }

    /**
     * Raises the stored tooltip counter by one. isTooltipNeedShow stops offering the tooltip once
     * the counter reaches 2.
     */
    fun tooltipShowed() {
        defaultSharedPref.edit {
            val showedTimes = defaultSharedPref.getInt(VIDEO_TOOLTIP_COUNT_SHOWN_KEY, 0)
            putInt(VIDEO_TOOLTIP_COUNT_SHOWN_KEY, showedTimes + 1)
        }
    }

    /**
     * Swaps the shimmer for the content and starts the visit timer that sendAnalyticsEvent564
     * reads in onDestroy. The toolbar is shown here only when the page was not opened by a swipe.
     */
    private fun hideLoading() {
        if (!openingViaSwipe) {
            toolbarHandler?.getToolBar()?.visibility = View.VISIBLE
        }
        visitDurationUtil.startTimeTracker()
        binding.shimmerContainer.visibility = View.GONE
        binding.advertLayout.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBinding.progress.isVisible = false
    }

    /**
     * Shows the bottom floating buttons. Chat is hidden offline; a newbuild relabels it to a
     * request. The phone button shows the first phone in hidden form.
     */
    private fun setupConnectWithUserFloatingButtons(realtyData: RealtyData) {
        binding.connectWithUserBinding.buttonsContainer.visibility = View.VISIBLE


        if (workWithOfflineData) {
            binding.connectWithUserBinding.chatButton.isVisible = false
            binding.connectWithUserBinding.phoneChatDivider.isVisible = false
        } else {
            binding.connectWithUserBinding.chatButton.apply {
                if (isNewbuildAsSecondaryRealty) {
                    text = getString(com.renvotix.common.R.string.request_newbuild)
                }
                setOnClickListener {
                    // Without a user id, the tap opens authorization with the chat source. With
                    // one, it is routed by the private isNewbuildAsSecondaryRealty overload: chat,
                    // or the consultation request for a newbuild.
                    if (!userValidated()) {
                        openAuthFragment(advertParams, localTarget, CHAT_SOURCE, 7)
                    } else {
                        isNewbuildAsSecondaryRealty(
                            isNewbuildAsSecondaryRealty,
                            secondaryRealty?.realty?.realtyId ?: "",
                            false
                        )
                    }
                }
            }
        }

        realtyData.ownerData.phones?.firstOrNull()?.let { phone ->
            binding.connectWithUserBinding.phoneButton.setHiddenPhone(phone)
        }

        // Same gate for the phone button. After authorization the call path shows the bottom phone
        // dialog.
        binding.connectWithUserBinding.phoneButton.setOnClickListener {
            if (!userValidated()) {
                openAuthFragment(advertParams, localTarget, CALL_SOURCE, 8)
            } else {
                isNewbuildAsSecondaryRealty(
                    isNewbuildAsSecondaryRealty,
                    secondaryRealty?.realty?.realtyId ?: "",
                    true
                )
            }
        }
    }

    /**
     * Main handler for the loaded advert. It stores the data, works out ownership and inactivity,
     * builds ConnectWithUser, and then sets up subscriptions, the agency, duplicates, district
     * stats, the ad, the map, the media pager and the description.
     */
    private fun setupSecondaryRealty(realtyData: RealtyData) {
        // Ownership is recomputed from the loaded owner data, replacing the guess onViewCreated
        // made from the arguments.
        isOwnAdvert = if (userId > 0) userId == realtyData.ownerData.userId else false
        // The string id is converted and stored on the data object; a null id gives 0. addToViewed
        // later uses this number.
        realtyData.id = realtyData.realty.realtyId?.toInt() ?: 0
        secondaryRealty = realtyData
        // Must be set before setupInactiveAdvert and initConnectWithUser, which read it into the
        // contact setup and AdvertParams.
        isNewbuildAsSecondaryRealty = isNewbuildAsSecondaryRealty(realtyData.realty)
        setupInactiveAdvert(realtyData)
        initConnectWithUser()
        // Builds the search query only when the arguments did not supply one, so a query from the
        // search screen is kept.
        if (searchString.isEmpty()) buildSearchString(realtyData.realty)
        setTitleForActionBarIfNeed()
        binding.subscribeNewOffers.subscribeButton.setOnClickListener {
            // Signed-out users go to authorization with the subscribe source. Signed-in users run
            // CreateSubscribeAction.
            if (!userValidated()) {
                openAuthFragment(advertParams, localTarget, SUBSCRIBE_SOURCE, 1)
            } else {
                CreateSubscribeAction(this@FinalPageSecondaryRealtyFragment).invoke()
            }
        }
        // Subscription state is checked only for other people's adverts; on inactive pages the
        // subscribe block is first recoloured.
        if (!isOwnAdvert) {
            changeColorsForSubscribeInactive()
            checkSubscribe()
        }
        setupAgency()
        // Duplicate lookups are skipped offline.
        if (!workWithOfflineData) {
            setupDuplicates(realtyData)
        }
        if (realtyData.districtStat.detailed != null) {
            setupDistrictStats()
        }
        // The banner is built only once the fragment reaches RESUMED, because it needs a context
        // and the description container.
        lifecycleScope.launchWhenResumed {
            setupAdView(realtyData)
        }
        if (NetworkMonitor.isOnline()) {
            // Recommendations are requested only for other people's adverts. Newbuild parameters
            // are requested for every online page.
            if (!isOwnAdvert) {
                viewModel.getRecommendationsRealty(webClientId, realtyId, langId)
            }
            viewModel.getNewBuildParams(realtyId, langId)

            // Both coordinates must be positive to show the map. For a radius location the marker
            // is shifted by up to 0.0005 degrees in each axis.
            if (realtyData.realty.latitude > 0 && realtyData.realty.longitude > 0) {
                binding.mapContainerBinding.mapContainer.visibility = View.VISIBLE
                mapMarkerPosition = if (realtyData.realty.isRadiusLocation) {
                    getLatLngWithRandomOffset(realtyData.realty.latitude.toDouble(), realtyData.realty.longitude.toDouble())
                } else {
                    LatLng(realtyData.realty.latitude.toDouble(), realtyData.realty.longitude.toDouble())
                }
                val mapView = binding.mapContainerBinding.mapView
                val helper = MapboxHelper(mapView)
                val map = helper.setupMapboxSinglePoint(
                    mapMarkerPosition.longitude,
                    mapMarkerPosition.latitude,
                    secondaryRealty?.realty?.isRadiusLocation ?: false
                )
                // A map tap sends the 527 event with action block 328 and opens the full map.
                // Returning true consumes the click.
                map.addOnMapClickListener { point: Point ->
                    EventSender.send(
                        Event527.Builder()
                            .setFormType(201)
                            .setActionBlock(328)
                            .build()
                    )
                    sendAnalytic("event_open_map_from_final_view")
                    openMapView()
                    true
                }
            }
        }
        binding.advertDescriptionBinding.shareAndFavouriteContainer.isVisible = !workWithOfflineData
        // For the user's own adverts, statistics are requested only when not sold, not deleted,
        // with publish type 1 and online. The contact UI is hidden either way.
        if (isOwnAdvert) {
            if (realtyData.realty.saleDate.isNullOrEmpty()
                && realtyData.realty.isDelete == 0
                && realtyData.realty.advertPublishType == 1
                && !workWithOfflineData
            ) {
                viewModel.getStatisticsParameters(realtyId)
            }
            hideUiOwnOrInactiveAdvert()
        } else {
            // For other adverts, contacts are set up when not sold, not deleted and with a publish
            // type other than 13; otherwise the contact and share areas are hidden.
            if (realtyData.realty.saleDate.isNullOrEmpty()
                && realtyData.realty.isDelete == 0
                && realtyData.realty.advertPublishType != 13
            ) {
                setupBlockOfContacts(realtyData)
                setupConnectWithUserFloatingButtons(realtyData)
                viewModel.getInternetInspectorInfo(userId, langId)
            } else {
                hideUiOwnOrInactiveAdvert()
                binding.advertDescriptionBinding.shareAndFavouriteContainer.hide()
            }
        }

        val realty = realtyData.realty
        val adapter = ImageAdapter(childFragmentManager)

        // Index of the video page: 1 without a panorama, 2 with one. With photos, a panorama and a
        // video, the pages are photo 0, panorama 1, video 2.
        var videoPosition = 1
        // A panorama page needs an inspected advert (inspected == 1), publish type 1 and at least
        // one panorama.
        val showPanorama = realty.inspected == 1 && realty.advertPublishType == 1 && !realty.panoramas.isNullOrEmpty()
        val hasVideo = !realty.youtubeLink.isNullOrEmpty()

        // The first page always exists: "no_photo" mode without photos, "photo" otherwise.
        if (realty.photos.isNullOrEmpty()) {
            adapter.addFragment(MediaDataFragment.newInstance(advertParams, "no_photo"))
        } else {
            adapter.addFragment(MediaDataFragment.newInstance(advertParams, "photo"))
        }
        binding.photoButton.setOnClickListener {
            binding.imageContainerBinding.imageViewPager.currentItem = 0
        }

        if (showPanorama) {
            videoPosition++
            binding.panoramaButton.apply {
                visibility = View.VISIBLE
                // The panorama button gets the middle background when a video button follows, and
                // the end background when it is the last button.
                setBackgroundResource(if (hasVideo) R.drawable.bg_black_button_center else R.drawable.bg_black_button_end)
            }
            binding.panoramaButton.setOnClickListener {
                binding.imageContainerBinding.imageViewPager.currentItem = 1
            }
            adapter.addFragment(MediaDataFragment.newInstance(advertParams, "panorama"))
        } else binding.mediaButtonsGroup.removeView(binding.panoramaButton)

        if (hasVideo) {
            binding.videoButton.visibility = View.VISIBLE
            binding.videoButton.setOnClickListener {
                binding.imageContainerBinding.imageViewPager.currentItem = videoPosition
            }
            adapter.addFragment(MediaDataFragment.newInstance(advertParams, "video"))
        }

        // The media switcher appears only when there is more than one page.
        binding.mediaButtonsGroup.isVisible = adapter.count > 1

        binding.imageContainerBinding.imageViewPager.adapter = adapter
        binding.imageContainerBinding.imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                (binding.mediaButtonsGroup.getChildAt(position) as? RadioButton)?.isChecked = true
                // The map-location button over the slider is hidden while the video page is
                // selected.
                binding.imageContainerBinding.mapLocationComposeView.isVisible = !(position == videoPosition)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        lifecycleScope.launchWhenResumed {
            // The view is recorded with item type 5 once the fragment is resumed.
            addToViewed(realtyData.id, 5)
        }

        setupAdvertDescription(realtyData)
        setupListeners()
        setupMapLocationButton(realty)

        // Loading ends here for active adverts, offline inactive ones and the user's own. An
        // online inactive advert of someone else waits until setupRecommendationRealty receives a
        // non-empty list and calls hideLoading.
        if (!isInactiveAdvert || isInactiveAdvert && workWithOfflineData || isOwnAdvert) {
            hideLoading()
        }

    }

    private fun showLoading() {
        if (!openingViaSwipe) {
            toolbarHandler?.getToolBar()?.visibility = View.GONE
        }
        binding.shimmerContainer.visibility = View.VISIBLE
        binding.advertLayout.visibility = View.GONE
        binding.connectWithUserBinding.buttonsContainer.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressBinding.progress.visibility = View.VISIBLE
    }

    /**
     * Shows the review info text once a review for this realty id is recorded. Otherwise it shows
     * the review button, which re-reads the user id before opening the tell-truth flow.
     */
    private fun updateReviewInfo() {
        val reviewButton = binding.advertTruth.tellTheTruth
        val reviewInfo = binding.advertTruth.reviewInfo
        val isReviewSent = viewModel.isReviewSent(realtyId.toString())
        if (isReviewSent) {
            reviewButton.visibility = View.GONE
            reviewInfo.visibility = View.VISIBLE
        } else {
            reviewButton.visibility = View.VISIBLE
            reviewInfo.visibility = View.GONE

            reviewButton.setOnClickListener {
                resetAuthorization()
                val token = getJwtToken(requireContext())
                // Without a user id or token, the tell-truth screen opens and the target is
                // remembered so it resumes after recreation; otherwise the tell-truth screen opens.
                if (userId == 0 || token.isEmpty()) {
                    startTellTruthActivity()
                    localTarget = "tellTruth"
                } else {
                    startTellTruthActivity()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Attaches with a context localised by LocaleProvider; when updateLocale returns null, the
        // original context is used.
        super.onAttach(LocaleProvider.updateLocale(context) ?: context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory and DAOs are set before anything
        // later in creation reads them.
        FinalPageSecondaryRealtyComponent
            .create((requireActivity().application as AppWithFacade).facade)
            .inject(this)
        super.onCreate(savedInstanceState)
        // Registration pairs with the unregister in onDestroy, or with the earlier one in onEvent
        // when a swipe bundle arrives.
        EventBus.getDefault().register(this)
        setHasOptionsMenu(true)
        initVariables()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the pending post-login action across recreation. onViewCreated reads it back.
        outState.putString("target", localTarget)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBundleData()
        setFormType()
        // First ownership guess from the arguments; setupSecondaryRealty recomputes it from the
        // loaded data.
        isOwnAdvert = userId > 0 && userId == userIdAdvert

        // Offline mode applies only when there is no network and this realty is stored in the DAO;
        // then it also counts as saved offline.
        workWithOfflineData = !NetworkMonitor.isOnline() && viewModel.checkIsSecondaryRealtyInDao(realtyId)
        if (workWithOfflineData) existsInOfflineNotepad = true

        val target = savedInstanceState?.getString("target", "")
        localTarget = target ?: ""

        // Swipe placeholder path: the page shows a shimmer and posts a bundle request. The actual
        // load happens after onEvent reattaches the fragment with the new arguments.
        if (takeBundleForFinalPageExternal) {
            binding.shimmerContainer.show()
            binding.advertLayout.hide()
            binding.connectWithUserBinding.buttonsContainer.hide()
            getBundleForFinalPageExternal()
        } else {
            lifecycleScope.launch {
                // Observers are registered before any request, so results posted by the view model
                // reach the setup handlers.
                setupObservables()
                setupViews()

                // Offline with no stored copy: the no-internet screen is started and no data
                // request is made.
                if (!NetworkMonitor.isOnline() && !workWithOfflineData) {
                    DeviceParams.startNoInternetActivity(context)
                } else {
                    // With both ids known the advert is loaded directly, plus the seller answer
                    // time when online. Otherwise basic parameters are fetched first, and
                    // handleBasicParameters fills userIdAdvert, agencyId and districtId before
                    // loading.
                    if (realtyId > 0 && userIdAdvert > 0) {
                        val query = GetSecondaryRealtyQuery.builder()
                            .realtyId(realtyId)
                            .userId(userIdAdvert)
                            .agencyId(agencyId)
                            .districtId(districtId)
                            .langId(langId)
                            .build()
                        viewModel.getSecondaryRealty(query, realtyId, workWithOfflineData)
                        if (!workWithOfflineData) viewModel.getSellerAnswerTime(userIdAdvert, langId)
                    } else {
                        viewModel.getBasicRequestParameters(
                            GetSecondaryRealtyBasicParamsQuery.builder()
                                .realtyId(realtyId)
                                .userId(0)
                                .langId(langId)
                                .build()
                        )
                    }
                }

                // The shimmer stays until hideLoading runs from setupSecondaryRealty or
                // setupRecommendationRealty.
                showLoading()

                // Resume the action that was pending before the state was saved
                when (localTarget) {
                    "internetInspector" -> openInternetInspectorUrl()
                    "tellTruth" -> startTellTruthActivity()
                }
            }
        }
    }

    override fun onDestroy() {
        // The visit event is sent while secondaryRealty and the timer are still available, then
        // the banner is released.
        sendAnalyticsEvent564()
        clearAdView()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setViewBinding() {
        binding = FragmentFinalPageSecondaryRealtyBinding.inflate(layoutInflater)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_advert_view, menu)
    }

    override fun getAdvertId(): Int {
        return realtyId
    }

    override fun getToolbar(): Toolbar? {
        return toolbarHandler?.getToolBar()
    }

    override fun saveAdvertForOffline() {
        // Writes the offline copy only once photos and panoramas have both finished and the
        // fragment is at least STARTED. Several completion paths call this method, and the last of
        // them performs the save.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && photosLoaded && panoramaLoaded) {
            insertSecondaryRealtyToDao()

            isLoadingToOffline = false
            existsInOfflineNotepad = true

            progressDialog.hide()
            switchOfflineIcon(getOfflineNotepadIconByCurrentState(existsInOfflineNotepad))
            Toast.makeText(requireContext(), getString(R.string.added_to_offline), Toast.LENGTH_SHORT).show()
        }
    }

    override fun isTransparentToolbar(): Boolean {
        return activityMediator?.getToolbarMediator()?.isTransparentToolbar() == true
    }

    /**
     * Ids of 0 or below are ignored. Otherwise the view is stored with item type 5 and a broadcast
     * is sent, carrying "absolute_position" when the arguments have it so a list can mark that row
     * as viewed.
     */
    override fun addToViewed(advertId: Int, itemType: Int) {
        if (advertId > 0) {
            viewedDao.addToViewed(ViewedData(advertId, 5, Date().time))
            val viewedIntent = Intent("com.renvotix.dom.ACTION_IS_VIEWED")
            arguments?.let { arg ->
                if (arg.containsKey("absolute_position")) {
                    val absolutePosition = arg.getInt("absolute_position")
                    viewedIntent.putExtra("absolute_position", absolutePosition)
                }
            }
            requireContext().sendBroadcast(viewedIntent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        return when (itemId) {
            // Shares the advert and sends the share events; the menu click counts as handled even
            // before data exists.
            R.id.action_share -> {
                secondaryRealty?.let {
                    recommendAdvert(it)
                    sendEventsShareAdvertClick(it)
                }
                true
            }

            R.id.action_to_notepad -> {
                // Toggles the notepad state and sends the added or removed event for the toolbar
                // position once the result is known.
                addRemoveNotepad(realtyId) { isAdded ->
                    secondaryRealty?.let {
                        if (isAdded) {
                            sendEventAddedToNotepadSlonik(it, NotepadPosition.FINAL_PAGE_TOOLBAR)
                        } else {
                            sendEventRemovedFromNotepadSlonik(it, NotepadPosition.FINAL_PAGE_TOOLBAR)
                        }
                    }
                }
                true
            }

            R.id.action_to_offline -> {
                // Taps are ignored while an offline save or removal is in progress.
                if (isLoadingToOffline.not()) {
                    secondaryRealty?.let { addRemoveOffline(it) }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reads preferences, the language, the user and web client ids, and the host interfaces. It
     * runs in onCreate, before any view exists.
     */
    private fun initVariables() {
        val sharedPreferences =
            requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        defaultSharedPref = sharedPreferences
        langStr = LocaleProvider.getCurrentLangName()
        userId = defaultSharedPref.getInt("user_id", 0)
       webClientId = defaultSharedPref.getString("webClientID", "0") ?: "0"
        toolbarHandler = requireActivity() as? ToolbarHandler
        activityMediator = requireActivity() as? SecondaryRealtyActivityMediator
        progressDialog = ProgressDialog(requireContext(), getString(R.string.data_progress))
    }

    fun getBindingFromView(view: View): FragmentFinalPageSecondaryRealtyBinding =
        FragmentFinalPageSecondaryRealtyBinding.bind(view)

    /**
     * Reads the launch arguments. Missing keys give 0, -1 for userIdAdvert, an empty search string
     * and false flags.
     */
    private fun getBundleData() {
        arguments?.let {
            takeBundleForFinalPageExternal = it.getBoolean("without_data", false)
            realtyId = it.getInt("advert_id", 0)
            userIdAdvert = it.getInt("user_id_advert", -1)
            agencyId = it.getInt("agency_id", 0)
            districtId = it.getInt("district_id", 0)
            referalId = it.getInt("referal_id", 0)
            searchString = it.getString("search_str", "")
            isFromLink = it.getBoolean("is_from_link")
            fromLastSearch = it.getBoolean("from_last_search")
        }
    }

    private fun setFormType() {
        // The remote flag switches the form type sent with events between 202 and 201.
        formType = if (FirebaseRemoteConfig.getInstance()
                .getBoolean("design_v3_search_result")
        ) {
            202
        } else {
            201
        }
    }

    @Subscribe
    fun onEvent(event: AdvertSwipeEvent) {
        when (event) {
            is AdvertSwipeEvent.PreparedBundleForFinalPageEvent -> {
                // Accepts only the reply to this page's own request, and only once. The fragment
                // unregisters, takes the bundle as its arguments, and is detached and attached
                // again so a new view is created from them. commitAllowingStateLoss lets this run
                // even after state has been saved.
                if (event.callbackToken == bundleCallbackToken && !openingViaSwipe) {
                    openingViaSwipe = true
                    arguments = event.bundle
                    EventBus.getDefault().unregister(this)
                    parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
                    parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
                }
            }
            else -> {}
        }
    }

    private fun getBundleForFinalPageExternal() {
        // The token is assigned before posting, so a reply delivered synchronously already
        // compares against the new value.
        lifecycleScope.launch(Dispatchers.Default) {
            bundleCallbackToken = UUID.randomUUID().toString()
            EventBus.getDefault().post(
                AdvertSwipeEvent.PrepareBundleForFinalPageEvent(
                    bundleCallbackToken,
                    arguments?.getInt("active_position", 0) ?: 0
                )
            )
        }
    }

    private fun setupViews() {
        // The rating block is shown when the user has not voted within the last 30 days and the
        // page is online.
        binding.sendFeedback.container.visibility =
            if (needToShowRatesBlock() && !workWithOfflineData) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.checkingEverySellerBinding.howWeCheckSellers.setOnClickListener {
            if (workWithOfflineData) {
                showToastOfflineMode()
                return@setOnClickListener
            }
            // Offline pages show a toast. Otherwise the web page opens only if NetworkMonitor
            // reports a connection when the block runs.
            NetworkMonitor.isOnline(requireContext()) {
                if (NetworkMonitor.isOnline) {
                    openWebActivity(
                        "https://realty.example/$langStr/how-we-check-sellers/",
                        getString(R.string.how_we_check_sellers),
                        onDone = {}
                    )
                }
            }
        }

        binding.checkingEverySellerBinding.aboutSafeBuyingAndSelling.setOnClickListener {
            if (workWithOfflineData) {
                showToastOfflineMode()
                return@setOnClickListener
            }
            NetworkMonitor.isOnline(requireContext()) {
                if (NetworkMonitor.isOnline) {
                    openWebActivity(
                        "https://realty.example/$langStr/safe-deal/",
                        getString(R.string.about_safe_buying_and_selling),
                        onDone = {}
                    )
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        optionsMenu = menu
        // Items are looked up in the host toolbar's menu, not in the menu parameter. The offline
        // item starts hidden until the notepad check answers.
        toolbarHandler?.getToolBar()?.let { toolbar ->
            val checkNoDrawerMenuItem: MenuItem? = toolbar.menu.findItem(R.id.action_to_notepad)
            val checkOfflineNoDrawerMenuItem: MenuItem? =
                toolbar.menu.findItem(R.id.action_to_offline)
            val share: MenuItem? = toolbar.menu.findItem(R.id.action_share)

            //TODO this kostyl because dark share icon
            share?.icon?.let { checkDrawDarkIcon(it) }

            checkOfflineNoDrawerMenuItem?.isVisible = false
            if (!workWithOfflineData) {
                // The check is asynchronous; its callback updates the icons only while the
                // fragment is at least STARTED. An advert in the notepad shows the offline item,
                // and one not yet saved offline also gets a hint on that item 100 ms later.
                NotepadApiHelper.checkAdvertInNotepad(
                    realtyId,
                    "realty",
                    object : NotepadApiHelper.CheckAdvertInNotepadCallback {
                        override fun existsInNotepad(exists: Boolean) {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                existsInNotepad = exists
                                updateFavouriteButton(existsInNotepad)
                                if (existsInNotepad) {
                                    existsInOfflineNotepad = checkOfflineExist()
                                    checkNoDrawerMenuItem?.setIcon(
                                        getNotepadIconByCurrentState(
                                            true
                                        )
                                    )
                                    if (existsInOfflineNotepad) {
                                        checkOfflineNoDrawerMenuItem?.let {
                                            it.setIcon(
                                                getOfflineNotepadIconByCurrentState(
                                                    existsInOfflineNotepad
                                                )
                                            )
                                            it.isVisible = true
                                        }
                                    } else {
                                        checkOfflineNoDrawerMenuItem?.let {
                                            it.setIcon(
                                                getOfflineNotepadIconByCurrentState(
                                                    existsInOfflineNotepad
                                                )
                                            )
                                            it.isVisible = true
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                this@FinalPageSecondaryRealtyFragment.showDescriptionOnToolbarElement(
                                                    it
                                                )
                                            }, 100L)
                                        }
                                    }
                                } else {
                                    checkNoDrawerMenuItem?.setIcon(
                                        getNotepadIconByCurrentState(
                                            false
                                        )
                                    )
                                    checkOfflineNoDrawerMenuItem?.let {
                                        it.setIcon(
                                            getOfflineNotepadIconByCurrentState(
                                                existsInOfflineNotepad
                                            )
                                        )
                                        it.isVisible = false
                                    }
                                }
                            }
                        }
                    }
                )
            } else {
                checkNoDrawerMenuItem?.isVisible = false
                checkOfflineNoDrawerMenuItem?.let {
                    it.setIcon(
                        getOfflineNotepadIconByCurrentState(
                            existsInOfflineNotepad
                        )
                    )
                    it.isVisible = true
                }
            }
        }
        // Swipe-opened pages restyle the toolbar here: white with titles for inactive adverts,
        // transparent and untitled otherwise. The toolbar then slides back into view.
        if (openingViaSwipe) {
            activityMediator?.getToolbarMediator()?.let { mediator ->
                lifecycleScope.launch {
                    if (isInactiveAdvert) {
                        mediator.setWhiteToolbarAndStatusBar()
                        mediator.setToolbarTitle(toolbarTitle)
                        mediator.setToolbarSubtitle(toolbarSubTitle)
                    } else {
                        mediator.setTransparentToolbarAndStatusBar()
                        mediator.setToolbarTitle("")
                        mediator.setToolbarSubtitle("")
                    }
                }
            }
            showToolbarAnimated()
        }
    }

    /**
     * Handles the codes reported by user validation: 1 shows a server-error toast, 2 offers to add
     * a phone in the profile, and 3 shows the phone-blocked notice with clickable numbers.
     */
    override fun userValidationDoAction(action: Int) {
        when (action) {
            1 -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.server_doesnt_respond),
                    Toast.LENGTH_SHORT
                ).show()
            }

            2 -> {
                val dialog = AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.add_phone_title))
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        openWebActivity(
                            "https://realty.example/" + langStr + "/editprofile/",
                            getString(R.string.profile_title),
                            onDone = {
                                dialog.dismiss()
                            }
                        )
                    }
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setMessage(
                        HtmlCompat.fromHtml(
                            getString(R.string.no_user_phone_dom_ria),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    ).create()

                dialog.show()
                // The message view can be found only after show(), so the link handler is
                // installed afterwards. Tapped links open in the web screen and dismiss the
                // dialog.
                dialog.findViewById<TextView>(android.R.id.message).movementMethod =
                    object : TextViewLinkHandler() {
                        override fun onLinkClick(url: String) {
                            openWebActivity(
                                url,
                                getString(R.string.profile_title),
                                onDone = {
                                    dialog.dismiss()
                                }
                            )
                        }
                    }
            }

            3 -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.phone_blocked_title))
                    .setMessage(getString(R.string.phone_blocked))
                    .setPositiveButton("OK", null)
                    .show()
                    .apply {
                        findViewById<TextView>(android.R.id.message).apply {
                            autoLinkMask = Linkify.PHONE_NUMBERS
                            setLinksClickable(true)
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
            }
        }
    }

    private fun clearAdView() {
        // Pauses, destroys and detaches the banner's children so it stops loading and releases its
        // resources.
        adView?.let {
            it.pause()
            it.destroy()
            it.removeAllViews()
        }
    }

    private fun setupListeners() {
        binding.apply {
            // Choosing stars opens the rating screen with the rating, the search string and the
            // page type. The launcher's result then hides the block or restores the stars.
            sendFeedback.containerMarks.setOnRangeBarChangeListener(object :
                StarRangeBarBlack.StarRangeBarChangeListener {
                override fun onStarRatingChange(rating: Int) {
                    rateFinalPageLauncher.launch(Intent(requireContext(), RateActivity::class.java).apply {
                        putExtra("stars_count", rating)
                        putExtra("search_str", searchString)
                        putExtra("page_type", "FinalPageSecondaryRealty Android")
                    })
                }
            })

            imageContainerBinding.pagerContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {

                // Waits for a layout pass where the slider has a real height, then removes itself.
                // The scroll listener is registered once, with that height as its threshold.
                override fun onGlobalLayout() {
                    val height = binding.imageContainerBinding.pagerContainer.height

                    if (height == 0) return

                    binding.imageContainerBinding.pagerContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    binding.scrollView.addVerticalScrollChangeListener(
                        ScrollChangeListener(
                            imageSliderHeight = height,
                            callback = this@FinalPageSecondaryRealtyFragment
                        )
                    )
                }
            })

            advertDescriptionBinding.shareButton.setOnClickListener {
                secondaryRealty?.let { realty ->
                    recommendAdvert(realty)

                    with(realty.realty) {
                        // The share button sends 315 with social type 2; the toolbar share path in
                        // sendEventsShareAdvertClick uses 1.
                        EventSender.send(
                            Event315.Builder()
                                .setAgencyId(agencyId)
                                .setOwnerId(userId)
                                .setProposalId(realtyId?.toIntOrNull() ?: 0)
                                .setSocialType(2)
                                .setFormType(formType)
                                .build()
                        )
                    }
                }
            }

            advertDescriptionBinding.favouriteButton.setOnClickListener {
                // Toggles the notepad from the description card; NotepadCallback reports the
                // outcome to this fragment.
                addRemoveNotepad(realtyId, callback = NotepadCallback(this@FinalPageSecondaryRealtyFragment))
            }
        }
    }

    private fun setupMapLocationButton(realty: Realty) {
        // The floating map button is added only for positive coordinates, the same rule the
        // embedded map uses.
        if (realty.latitude > 0 && realty.longitude > 0) {
            binding.imageContainerBinding.mapLocationComposeView.show()
            binding.imageContainerBinding.mapLocationComposeView.setContent { MapLocationButton() }
        }
    }

    @Composable
    private fun MapLocationButton() {
        DomTheme {
            ButtonIconElevated(icon = R.drawable.ic_location, onClick = MapLocationClickAction(this))
        }
    }

    private fun sendEventsShareAdvertClick(realtyData: RealtyData) {
        EventSender.sendAnalytic("share_advert")
        EventSender.send(with(realtyData.realty) {
            Event315.Builder()
                .setAgencyId(agencyId)
                .setOwnerId(userId)
                .setProposalId(realtyId?.toIntOrNull() ?: 0)
                .setSocialType(1)
                .setFormType(formType)
                .build()
        })
    }

    /**
     * Both notepad events copy the same realty fields and differ only in the UserAction.
     */
    internal fun sendEventAddedToNotepadSlonik(realtyData: RealtyData, notepadPosition: NotepadPosition) {
        EventSender.send(with(realtyData.realty) {
            Event316.Builder()
                .setRealtyOperationTypeId(advertTypeId)
                .setRealtyCheck(inspected)
                .setRealtyCategoryId(realtyTypeParentId)
                .setProposalId(realtyId?.toIntOrNull() ?: 0)
                .setOwnerId(userId)
                .setAgencyId(agencyId)
                .setNotepadPosition(notepadPosition)
                .setUserAction(UserAction.ADD)
                .build()
        })
    }

    internal fun sendEventRemovedFromNotepadSlonik(realtyData: RealtyData, notepadPosition: NotepadPosition) {
        EventSender.send(
            with(realtyData.realty) {
                Event316.Builder()
                    .setRealtyOperationTypeId(advertTypeId)
                    .setRealtyCheck(inspected)
                    .setRealtyCategoryId(realtyTypeParentId)
                    .setProposalId(realtyId?.toIntOrNull() ?: 0)
                    .setOwnerId(userId)
                    .setAgencyId(agencyId)
                    .setNotepadPosition(notepadPosition)
                    .setUserAction(UserAction.REMOVE)
                    .build()
            }
        )
    }

    /**
     * Connects each view model LiveData to its handler for the lifetime of the view.
     */
    private fun setupObservables() {
        with(viewModel) {
            recommendationsRealty.observe(viewLifecycleOwner) {
                setupRecommendationRealty(data = it.data.realtyRecommendations.items)
            }

            secondaryRealty.observe(viewLifecycleOwner) { realty ->
                setupSecondaryRealty(realtyData = realty)
            }

            newBuildParams.observe(viewLifecycleOwner) { newbuildRealty ->
                setupNewbuildData(newbuildRealty)
            }

            internetInspectorInfo.observe(viewLifecycleOwner) {
                setInternetInspectorInfo(data = it)
            }

            // Statistics for the user's own advert show the Compose management block. The JSON is
            // passed as it arrives.
            statisticsParameters.observe(viewLifecycleOwner) { params ->
                binding.promoMenu.visible()
                binding.promoMenu.setContent { MyAdvertBlock(positionObject = params) }
            }

            // EXIST shows the thanks panel, NOT_EXIST the subscribe panel, and any other status
            // hides both.
            subscribeCheckStatus.observe(viewLifecycleOwner) { status ->
                when (status) {
                    SubscribeCheckStatus.EXIST -> {
                        binding.subscribeNewOffers.container.visibility = View.GONE
                        binding.subscribeThanks.container.visibility = View.VISIBLE
                    }
                    SubscribeCheckStatus.NOT_EXIST -> {
                        binding.subscribeNewOffers.container.visibility = View.VISIBLE
                        binding.subscribeThanks.container.visibility = View.GONE
                    }
                    else -> {
                        binding.subscribeNewOffers.container.visibility = View.GONE
                        binding.subscribeThanks.container.visibility = View.GONE
                    }
                }
            }


            subscribeStatus.observe(viewLifecycleOwner) { status ->
                when (status) {
                    SubscribeStatus.SUCCESS -> {
                        showSubscribeSuccessfulMessage()
                    }
                    SubscribeStatus.EXIST -> {
                        showSubscribeExistMessage()
                    }
                    SubscribeStatus.ERROR -> {
                        showSubscribeErrorMessage()
                    }
                    SubscribeStatus.MAX_COUNT -> {
                        showMessageSubscribeMaxCount()
                    }
                    else -> {}
                }
            }

            sellerAnswerTime.observe(viewLifecycleOwner) {
                // Cached for initConnectWithUser before the online status line is updated.
                this@FinalPageSecondaryRealtyFragment.sellerAnswerTime = it
                setupOnlineStatus(it)
            }

            basicParameters.observe(viewLifecycleOwner) {
                handleBasicParameters(this@FinalPageSecondaryRealtyFragment, it)
            }

            qualityRecommendations.observe(viewLifecycleOwner) {
                handleQualityRecommendations(this@FinalPageSecondaryRealtyFragment, it)
            }
        }
    }

    /**
     * The parameter named viewModel is the fragment. Inside apply, this.viewModel is that
     * fragment's view model, while the bare names write the fragment's fields.
     */
    private fun handleBasicParameters(
        viewModel: FinalPageSecondaryRealtyFragment,
        basicParameters: ResponseBasicParameters?
    ) {
        basicParameters?.basicParametersData
            ?.basicParametersRealty
            ?.let { parameters ->
                viewModel.apply {
                    userIdAdvert = parameters.userId
                    agencyId = parameters.agencyId
                    districtId = parameters.districtId

                    // Loads the advert once the ids are known, if there is a connection or a
                    // stored copy; otherwise the no-internet screen opens. The seller answer time
                    // is requested only online.
                    if (NetworkMonitor.isOnline() || workWithOfflineData) {
                        this.viewModel.getSecondaryRealty(
                            GetSecondaryRealtyQuery
                                .builder()
                                .realtyId(realtyId)
                                .userId(userIdAdvert)
                                .agencyId(agencyId)
                                .districtId(districtId)
                                .langId(langId)
                                .build(),
                            realtyId,
                            workWithOfflineData
                        )
                        //Не работает в оффлайн режиме
                        if (workWithOfflineData.not()) {
                            this.viewModel
                                .getSellerAnswerTime(
                                    userId = userIdAdvert,
                                    langId = langId
                                )
                        }
                    } else {
                        DeviceParams.startNoInternetActivity(context)
                    }
                }
            }
    }

    private fun handleQualityRecommendations(
        viewModel: FinalPageSecondaryRealtyFragment,
        qualityRecommendations: QualityRecommendations?
    ) {
        // A response without recommendations opens no popup.
        val listRecommendations =
            qualityRecommendations
                ?.recommendations ?: return
        viewModel.showQualityRecommendationsPopup(listRecommendations)
    }

    /**
     * True when the stored vote time is more than 30 days ago. Without a stored vote the default 0
     * makes it true.
     */
    private fun needToShowRatesBlock() =
        defaultSharedPref.getLong("final_page_secondary_form_voted_time", 0) <
            System.currentTimeMillis() - MILLIS_IN_30_DAYS

    private fun changeColorsForSubscribeInactive() {
        // Inactive pages get accent backgrounds, the main subscribe text and the black 16 style
        // for the secondary text.
        if (isInactiveAdvert) {
            binding.apply {
                subscribeThanks.container.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.color_accent_design_v2)
                )
                subscribeNewOffers.container.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.color_accent_design_v2)
                )
                subscribeNewOffers.subscribeNewOffersMainText.visibility = View.VISIBLE
                TextViewCompat.setTextAppearance(
                    subscribeNewOffers.subscribeNewOffersText,
                    R.style.StyleDesignV2TextBlack16
                )
            }
        }
    }

    /**
     * The click helpers below take the fragment as their first parameter; the View argument is not
     * used for the action.
     */
    private fun onSubscribeClick(viewModel: FinalPageSecondaryRealtyFragment, view: View) {
        viewModel.createSubscribe()
    }

    /**
     * Moves the slider to the photo tab with animation and sends the tab-photo 320 event when the
     * advert is loaded.
     */
    private fun onPhotoTabClick(viewModel: FinalPageSecondaryRealtyFragment, currentPhotoTab: Int, view: View) {
        viewModel.binding
            .imageContainerBinding
            .imageViewPager
            .setCurrentItem(currentPhotoTab, true)
        viewModel.secondaryRealty?.let {
            viewModel.viewModel.sendEvent320(it, Event320.Event.TAB_PHOTO)
        }
    }

    private fun onPanoramaTabClick(viewModel: FinalPageSecondaryRealtyFragment, currentPanoramaTab: Int, view: View) {
        viewModel.apply {
            sendAnalytic("event_panorama_tab_click")
            binding.imageContainerBinding
                .imageViewPager
                .setCurrentItem(currentPanoramaTab, true)
            secondaryRealty?.let { event ->
                this.viewModel.sendEvent320(event, Event320.Event.TAB_PANORAMA)
            }
        }
    }

    /**
     * The video index arrives as a Ref.IntRef, so the value read at click time is used.
     */
    private fun onVideoTabClick(viewModel: FinalPageSecondaryRealtyFragment, currentVideoTab: Ref.IntRef, view: View) {
        viewModel.binding.imageContainerBinding
            .imageViewPager
            .setCurrentItem(currentVideoTab.element, true)
        viewModel.apply {
            secondaryRealty?.let { event ->
                this.viewModel.sendEvent320(event, Event320.Event.TAB_VIDEO)
            }
        }
    }

    /**
     * Opens the plan page through a network check with PlanNetworkCallback.
     */
    private fun onPlanClick(viewModel: FinalPageSecondaryRealtyFragment, notNullPlanUrl: String, newbuild: Newbuild, view: View) {
        viewModel.apply {
            NetworkMonitor.isOnline(
                requireContext(),
                PlanNetworkCallback(
                    this,
                    notNullPlanUrl,
                    newbuild
                )
            )
        }
    }

    private fun onMoreInfoClick(
        infoBinding: InfoAboutNewbuildingBinding,
        viewModel: FinalPageSecondaryRealtyFragment,
        it: View
    ) {
        // Expanding replaces the fixed collapsed height with WRAP_CONTENT, hides the show-more
        // button and sends the about-house 527 event.
        infoBinding.characteristicsContainer.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
        it.visibility = View.GONE
        viewModel.apply {
            secondaryRealty?.let { realtyToSend ->
                this.viewModel
                    .sendEvent527(
                        realtyToSend,
                        Event527.ActionBlock.ABOUT_HOUSE_MORE_INFO,
                        formType
                    )
            }
        }
    }

    // Collapses the characteristics list to end at the bottom of its fourth item
    private fun adjustCharacteristicsHeight(infoBinding: InfoAboutNewbuildingBinding) {
        // The height becomes the bottom of child index 3; the caller checks for more than four
        // children before posting this.
        infoBinding.characteristicsContainer.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                infoBinding.characteristicsContainer[3].bottom
            )
    }

    private fun setupPartPayment(partPayment: List<PartPayment>) {
        binding.apply {
            termsOfPurchase.container.visibility = View.VISIBLE
            // Payment terms use a horizontal list in the order given: installment first, then
            // credit.
            termsOfPurchase.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            termsOfPurchase.recyclerView.adapter = PromosAdapter(partPayment.toMutableList())
            termsOfPurchase.title.text = getString(R.string.terms_of_purchase)
        }
    }

    private fun setupPromos(promos: List<Promo>) {
        binding.apply {
            promosBlock.container.visibility = View.VISIBLE
            promosBlock.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            promosBlock.recyclerView.adapter = PromosAdapter(promos.toMutableList())
            promosBlock.title.text = getString(R.string.promo)
        }
    }

    private fun setupInfrastructureItems(
        newbuildName: String,
        infrastructureItems: List<InfrastructureItems>
    ) {
        binding.apply {
            infrastructureBlock.container.visibility = View.VISIBLE
            infrastructureBlock.title.text =
                getString(R.string.infrastructure_title) + " " + newbuildName
            infrastructureBlock.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets the full list, including categories without nearby items.
            infrastructureBlock.recyclerView.adapter =
                InfrastructureAdapter(infrastructureItems)
        }
    }

    private fun onDuplicatesClick(
        realtyData: RealtyData,
        viewModel: FinalPageSecondaryRealtyFragment,
        textView: DrawableAtTheEndOfTextView,
        view: View
    ) {
        // The duplicates screen opens through an implicit intent with a fragment name. The 572
        // event is sent whether or not the intent resolves.
        val intent = Intent("OPEN_SINGLE_FRAGMENT_ACTIVITY")

        if (intent.resolveActivity(textView.context.packageManager) != null) {
            // An advert with copies counts as the original and passes the copy ids, where a
            // non-numeric id becomes 0. Otherwise it passes its original's id alone.
            val isOriginal: Boolean =
                realtyData.realty.duplicateCopy.isNullOrEmpty().not()
            val arrayOfIds: IntArray =
                if (isOriginal) {
                    realtyData.realty.duplicateCopy
                        ?.map { it.toIntOrNull() ?: 0 }
                        ?.toIntArray()
                        ?: intArrayOf(0)
                } else {
                    intArrayOf(realtyData.realty.duplicateOriginal)
                }
            val bundle = Bundle()
            bundle.putString(
                "fragment_name",
                "com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view.AdvertDuplicatesFragment"
            )
            bundle.putString(
                "title",
                viewModel.binding.anotherDuplicate.text.toString()
            )
            bundle.putBoolean("show_toolbar", false)
            bundle.putBoolean("is_original", isOriginal)
            bundle.putInt("realty_id", realtyData.id)
            bundle.putInt("user_id_advert", realtyData.realty.userId)
            bundle.putInt("planId", realtyData.realty.newbuildPlanId)
            bundle.putInt("flat_id", realtyData.realty.newbuildFlatId)
            bundle.putIntArray("realty_ids", arrayOfIds)
            intent.putExtras(bundle)
            textView.context.startActivity(intent)
        }

        EventSender.send(
            Event572.Builder()
                .setProposalId(realtyData.id)
                .setInfoBlock(20)
                .setFormType(viewModel.formType)
                .build()
        )
    }

    // The first four characteristics with a known icon go to the top of the list,
    // all others are appended at the end
    private fun setNewbuildCharacteristics(characteristics: List<NewbuildCharacteristic>?) {
        var iconItemsCount = 0
        // Characteristics with a known id and fewer than four icon rows so far get an icon and are
        // inserted at index iconItemsCount, which keeps them in order at the top. Order floorMax,
        // X, heatingType becomes floorMax, heatingType, X.
        characteristics?.forEach { characteristic ->
            val characteristicBinding = ItemNewbuildCharacteristicBinding.inflate(
                layoutInflater,
                binding.infoAboutNewbuildingBinding.characteristicsContainer,
                false
            )
            characteristicBinding.textValue.text =
                characteristic.title + ": " + characteristic.text
            val characteristicId: Int? =
                when (iconItemsCount < 4) {
                    true ->
                        when (characteristic.id) {
                            "heatingType" -> R.drawable.ic_i24_heating_type
                            "floorMax" -> R.drawable.ic_i24_floors_count
                            "wallsType" -> R.drawable.ic_i24_wall_types
                            "buildClassName" -> R.drawable.ic_i24_realty_class
                            "ceilingHeight" -> R.drawable.ic_i24_ceiling_height
                            else -> null
                        }
                    false -> null
                }
            characteristicId?.let {
                characteristicBinding.icon.setImageResource(it)
                characteristicBinding.icon.visibility = View.VISIBLE
                val layoutParams =
                    characteristicBinding.root.layoutParams as LinearLayoutCompat.LayoutParams
                layoutParams.setMargins(0, 8.toPx, 0, 0)
            }
            if (characteristicId != null) {
                // If the index insert throws, the row is appended instead; the counter still
                // grows.
                try {
                    binding.infoAboutNewbuildingBinding.characteristicsContainer.addView(
                        characteristicBinding.root,
                        iconItemsCount
                    )
                } catch (e: Exception) {
                    binding.infoAboutNewbuildingBinding.characteristicsContainer.addView(
                        characteristicBinding.root
                    )
                }
                iconItemsCount++
            } else {
                binding.infoAboutNewbuildingBinding.characteristicsContainer.addView(
                    characteristicBinding.root
                )
            }
        }
    }

    private fun onRealtorPhoneClick(viewModel: FinalPageSecondaryRealtyFragment,
                                    realtorWebSite: String,
                                    realtorPhone: String?,
                                    view: View) {
        // Offline pages show a toast instead of opening the realtor site.
        if(viewModel.workWithOfflineData){
            viewModel.showToastOfflineMode()
        }else{
            NetworkMonitor.isOnline(
                viewModel.requireContext(),
                RealtorUrlSellerClickAction(
                    viewModel,
                    realtorWebSite,
                    realtorPhone
                )
            )
        }
    }

    private fun onRealtorClick(viewModel: FinalPageSecondaryRealtyFragment,
                               realtorWebSite: String,
                               realtyData: RealtyData,
                               it: View) {
        if(viewModel.workWithOfflineData){
            viewModel.showToastOfflineMode()
        }else{
            NetworkMonitor.isOnline(
                viewModel.requireContext(),
                RealtorUrlOwnerClickAction(
                    viewModel,
                    realtorWebSite,
                    realtyData
                )
            )
        }
    }

    private fun onConsultationClick(viewModel: FinalPageSecondaryRealtyFragment, item: View) {
        viewModel.connectWithUser.startVisitConsultationActivity(false)
    }

    private fun SellerContainerBinding.showRatingOfSeller(realtyData: RealtyData) {
        // Shown only when the owner has a rate. langId 2 picks titleRu, any other value titleUk,
        // and the details list goes to RatingSellerActivity as parcelables.
        realtyData.ownerData.rate?.let { rate ->
            ratingSellerBinding.container.show()
            ratingSellerBinding.customCircleRating
                .setupValue(rate.value)
            ratingSellerBinding.ratingValue
                .text = rate.value.toString()
            val rateTitle = if (langId == 2) rate.titleRu else rate.titleUk
            ratingSellerBinding.averageSellerRating.text = rateTitle
            ratingSellerBinding.container.setOnClickListener {
                val intent = Intent(requireContext(), RatingSellerActivity::class.java)
                intent.putExtra("rate_value", rate.value)
                intent.putExtra("rate_title", rateTitle)
                intent.putParcelableArrayListExtra("rate_list", ArrayList(realtyData.ownerData.rateDetails?.toMutableList() ?: arrayListOf()))
                startActivity(intent)
            }
        }
    }

    private fun setupOnlineStatus(sellerAnswerTime: SellerAnswerTime) {
        binding.sellerContainerBinding.apply {
            // The indicator is only turned on here, never off. The text is the online label alone,
            // or that label followed by the time since the last visit.
            if (sellerAnswerTime.isOnline) {
                onlineStatusIndicator.visibility = View.VISIBLE
            }
            lastVisit.text = if (sellerAnswerTime.isOnline) {
                getString(R.string.online)
            } else {
                "${getString(R.string.online)} ${sellerAnswerTime.timeFromLastVisit}"
            }
        }
    }

    private fun openChat() {
        NetworkMonitor.isOnline(requireContext()) { connectWithUser.openChat() }
    }

    private fun setupRecommendationRealty(data: List<Recommendations>?) {
        data?.let {
            if (it.isNotEmpty()) {
                if (!isInactiveAdvert) {
                    // With more than three items, the first tap asks the adapter to show the full
                    // list. When showFullList returns true, the button switches to go-to-search.
                    // Lists of three or fewer offer go-to-search directly.
                    if (it.size > 3) {
                        binding.otherOffers.showMore.text = getString(R.string.watch_more)
                        binding.otherOffers.showMore.setOnClickListener {
                            secondaryRealty?.let { realty ->
                                viewModel.sendEvent527(realty, Event527.ActionBlock.RECOMMENDATION_SHOW_MORE, formType)
                            }
                            if((binding.otherOffers.recyclerView.adapter as RecommendationsAdapter).showFullList()) {
                                binding.otherOffers.showMore.text = getString(R.string.go_to_search)
                                binding.otherOffers.showMore.setOnClickListener {
                                    secondaryRealty?.let { realty ->
                                        viewModel.sendEvent527(realty, Event527.ActionBlock.RECOMMENDATION_GO_TO_SEARCH, formType)
                                    }
                                    val intent = getSearchResultSecondaryRealtyIntent(requireContext().packageManager)
                                    intent.putExtra("search_str", searchString)
                                    intent.putExtra("operation_type_name", operationTitle)
                                    intent.putExtra("from_recommendations", true)
                                    startActivity(intent)
                                }
                            }
                        }
                    } else {
                        binding.otherOffers.showMore.text = getString(R.string.go_to_search)
                        binding.otherOffers.showMore.setOnClickListener {
                            secondaryRealty?.let { realty ->
                                viewModel.sendEvent527(realty, Event527.ActionBlock.RECOMMENDATION_GO_TO_SEARCH, formType)
                            }
                            val intent = getSearchResultSecondaryRealtyIntent(requireContext().packageManager)
                            intent.putExtra("search_str", searchString)
                            intent.putExtra("operation_type_name", operationTitle)
                            intent.putExtra("from_recommendations", true)
                            startActivity(intent)
                        }
                    }
                }
                binding.otherOffers.container.visibility = View.VISIBLE
                // Inactive pages show a horizontal list without the show-more button and end the
                // loading shimmer here.
                if (isInactiveAdvert) {
                    binding.otherOffers.recyclerView.apply {
                        setPadding(8.toPx, 0, 8.toPx, 0)
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        adapter = RecommendationsAdapter(
                            it,
                            recommendationsAdapterHandler,
                            RecommendationsAdapter.ViewType.HORIZONTAL
                        )
                        addOnItemTouchListener(RecommendationTouchListener())
                    }
                    binding.otherOffers.showMore.visibility = View.GONE
                    hideLoading()
                } else {
                    binding.otherOffers.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    binding.otherOffers.recyclerView.adapter = RecommendationsAdapter(it, recommendationsAdapterHandler)
                }
                // Collects the recommendation loading events while resumed, driving the Lottie
                // loader.
                lifecycleScope.launchWhenResumed {
                    viewModel.recommendationsFlow.asSharedFlow().collect { event ->
                        when (event) {
                            is State.Recommendations.ShowLoading -> {
                                binding.otherOffers.loadingLottie.show()
                                binding.otherOffers.loadingLottie.playAnimation()
                            }
                            is State.Recommendations.HideLoading -> {
                                binding.otherOffers.loadingLottie.cancelAnimation()
                                binding.otherOffers.loadingLottie.hide()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows one plain row per main characteristic, using the same value, values and empty fallback
     * as the checked rows.
     */
    private fun setUncheckedParams(realtyData: RealtyData) {
        realtyData.realty.mainChars?.let { parameters ->
            binding.advertDescriptionBinding.notCheckedParamsBinding.paramsContainer.show()

            parameters.forEach { parameter ->
                val divider = getString(R.string.black_bullet)
                val param  = when {
                    !parameter.value.isNullOrEmpty() -> parameter.value!!

                    parameter.values.isNullOrEmpty() -> ""

                    else -> parameter.values!!.joinToString(divider)
                }

                val binding = ItemNotCheckedParamBinding.inflate(
                    layoutInflater,
                    binding.advertDescriptionBinding.notCheckedParamsBinding.paramsContainer,
                    true
                )

                binding.param.text = param
            }
        }
    }

    private fun setupAdditionalCharsData(
        additionalChars: List<AdditionalChars>?,
        isNotBlankDescription: Boolean
    ) {
        additionalChars?.let {
            val descriptionTitleText = getString(R.string.black_bullet)
            // With description "Nice" and a group "Heating" with items gas and own, this appends
            // "\n\nHeating: gas" + bullet + "own". The first group has no leading newlines when
            // the description is blank.
            it.forEachIndexed { index, addChars ->
                val isShowSeparator = index > 0 || (index == 0 && isNotBlankDescription)
                val descriptionGroup = StringBuilder().apply {
                    if (isShowSeparator) {
                        append("\n").append("\n")
                    }
                    append(addChars.groupName)
                    append(": ")
                    addChars.items?.forEachIndexed { groupItemIndex, addCharsItem ->
                        append(if (groupItemIndex > 0) descriptionTitleText else "").append(addCharsItem)
                    }
                }

                if (isShowSeparator) {
                    try {
                        // A 22 dp size span covers index 1 to 2, the second newline, so the gap
                        // between groups is taller than a normal line. If span setup throws, the
                        // plain text is appended.
                        val stringBuilder = SpannableString(descriptionGroup.toString())
                        stringBuilder.setSpan(
                            AbsoluteSizeSpan(
                                22,
                                true
                            ), 1, 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.advertDescriptionBinding.descriptionTitle.append(stringBuilder)
                    } catch (e: Exception) {
                        binding.advertDescriptionBinding.descriptionTitle.append(descriptionGroup.toString())
                    }
                } else {
                    binding.advertDescriptionBinding.descriptionTitle.append(descriptionGroup.toString())
                }
            }
        }
    }

    private fun removeSecondaryRealtyByIdFromDao(realtyId: Int) {
        viewModel.removeSecondaryRealtyByIdFromDao(realtyId)
    }

    /**
     * Does nothing before the advert has loaded.
     */
    private fun insertSecondaryRealtyToDao() {
        secondaryRealty?.let {
            viewModel.insertSecondaryRealtyToDao(it)
        }
    }

    fun updateFavouriteButton(inNotepad: Boolean) {
        // Switches the favourite label and the end heart icon between the in-notepad and
        // not-in-notepad states.
        if (inNotepad) {
            binding.advertDescriptionBinding.favouriteButton.apply {
                text = getString(R.string.in_favourites)
                setCompoundDrawablesRelative(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_i16_heart_on_black_bold),
                    null
                )
            }
        } else {
            binding.advertDescriptionBinding.favouriteButton.apply {
                text = getString(R.string.into_favourites)
                setCompoundDrawablesRelative(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_i16_heart_off_black_bold),
                    null
                )
            }
        }
    }

    private fun goToDomRiaOffers() {
        // Opens search results with the toolbar title, the search string and the
        // from_another_offers flag, then sends 321 with the realty id (0 if it is not numeric).
        secondaryRealty?.realty?.let { realty ->
            val manager = requireContext().packageManager
            getSearchResultSecondaryRealtyIntent(manager).also {
                it.putExtra("operation_type_name", toolbarTitle)
                it.putExtra("search_str", searchString)
                it.putExtra("from_another_offers", true)
                startActivity(it)
            }
            Event321.Builder().setProposalId(realty.realtyId?.toIntOrNull() ?: 0).build().also(EventSender::send)
        }
    }

    private fun setTitleForActionBarIfNeed() {
        // For pages opened from a link, the toolbar titles are set when a positive realty count
        // arrives for the search string. Tapping the toolbar then opens those offers.
        if (isFromLink) {
            secondaryRealty?.realty?.let { realty ->
                viewModel.realtyCount.observe(viewLifecycleOwner) {
                    if (it > 0) {
                        operationTitle = realty.maincharsTitle ?: ""

                        val realtyTypeName = getRealtyTypeById(realty.realtyTypeId, requireContext())
                        // Realty type 2 with rooms adds the room count to the title, as in "2к"
                        // followed by the type name; otherwise only the type name and the city are
                        // used.
                        toolbarTitle = if (realty.roomsCount > 0 && isNeedConsiderRoomsCount(realty.realtyTypeId)) {
                            getString(R.string.new_offers_dom_ria, "${realty.roomsCount}к $realtyTypeName", realty.cityName)
                        } else {
                            getString(R.string.new_offers_dom_ria, realtyTypeName, realty.cityName)
                        }
                        // The subtitle is the count formatted with a thousand separator, followed
                        // by the proposal plural; 1500 gives the separated 1500 and the plural for
                        // 1500.
                        toolbarSubTitle = "${it.getWithThousandSeparator()} ${resources.getQuantityString(R.plurals.proposals_plurals, it)}"
                        activityMediator?.getToolbarMediator()?.also { toolbarMediator ->
                            toolbarMediator.setToolbarTitle(toolbarTitle)
                            toolbarMediator.setToolbarSubtitle(toolbarSubTitle)
                        }
                        toolbarHandler?.getToolBar()?.also { toolbar ->
                            toolbar.setOnClickListener { goToDomRiaOffers() }
                        }
                        if (isInactiveAdvert)
                            optionsMenu?.clear()
                    }
                }
                viewModel.getRealtyCount(searchString)
            }
        } else {
            secondaryRealty?.realty?.also { realty ->
                operationTitle = realty.maincharsTitle ?: ""
                toolbarTitle = realty.titleV2 ?: ""
                // Other pages take titleV2 and the main price: UAH for types 3 and 4, USD
                // otherwise. Only inactive adverts push them to the toolbar and clear the menu.
                toolbarSubTitle = when(realty.advertTypeId) {
                    3, 4 -> realty.prices?.priceUah?.let { "$it грн" } ?: ""
                    else -> realty.prices?.priceUsd?.let { "$it \$" } ?: ""
                }
                if (isInactiveAdvert) {
                    activityMediator?.getToolbarMediator()?.also { toolbarMediator ->
                        lifecycleScope.launchWhenResumed {
                            toolbarMediator.setToolbarTitle(toolbarTitle)
                            toolbarMediator.setToolbarSubtitle(toolbarSubTitle)
                        }
                    }
                    optionsMenu?.clear()
                }
            }
        }
    }

    private fun buildSearchString(realty: Realty) {
        val inspected = if (realty.inspected == 1) "&inspected=1" else ""
        // With stateId 10, inspected 1, category 1, type 2, operation 1, city 10 and 3 rooms, this
        // gives
        // "state_id=10&inspected=1&wo_dupl=1&category=1&realty_type=2&operation_type=1&city_id=10&ch=209_f_3,209_t_3".
        searchString = "state_id=${realty.stateId}$inspected&wo_dupl=1&category=${realty.realtyTypeParentId}" +
                "&realty_type=${realty.realtyTypeId}&operation_type=${realty.advertTypeId}&city_id=${realty.cityId}"
        if (isNeedConsiderRoomsCount(realty.realtyTypeId))
            searchString += "&ch=209_f_${realty.roomsCount},209_t_${realty.roomsCount}"
    }

    fun openInternetInspectorUrl() {
        // Signed-in users get the inspector page. Others get the login screen with target
        // all_features when one resolves, and the launcher replays the action on success.
        if (userId > 0)
            openWebActivity("https://listings.example/v/$langStr/internet-inspector.html", getString(R.string.inspector))
        else {
            val intent = Intent(LOGIN_LAUNCHER_ACTION)
            val componentName: ComponentName? = intent.resolveActivity(requireContext().packageManager)
            if (componentName != null) {
                intent.putExtra("target", "all_features")
                loginInternetInspectorLauncher.launch(intent)
            }
        }
    }

    fun sendEventInternetInspectorUrlClicked() {
        secondaryRealty?.also {
            viewModel.sendEvent527(it, Event527.ActionBlock.GO_TO_CABINET_INSPECTOR, formType)
        }
    }

    private fun startTellTruthActivity() {
        // Signed-in users open the review screen with the advert, agency, inspection flag, owner
        // and first phone number, and the 527 event is sent. Signed-out users go to login with
        // target tell_truth.
        if (userId > 0) {
            val intent = Intent(requireContext(), TellTruthActivity::class.java)
            intent.putExtra("advert_id", realtyId)
            intent.putExtra("advertLinkStr", "https://listings.example/$langStr/realty-$realtyId.html")
            intent.putExtra("agency_id", agencyId)
            secondaryRealty?.also {
                intent.putExtra("is_inspected_realty", it.realty.inspected)
                intent.putExtra("owner_id", it.ownerData.userId)
                val sellerPhone = it.ownerData.phones?.getOrNull(0)?.phoneNum ?: ""
                intent.putExtra("phone_of_seller", sellerPhone)
            }
            reviewLauncher.launch(intent)

            secondaryRealty?.also { realtyForEvent ->
                viewModel.sendEvent527(realtyForEvent, Event527.ActionBlock.TELL_TRUTH, formType)
            }
        } else {
            NetworkMonitor.isOnline(requireContext()) {
                val intent = Intent(LOGIN_LAUNCHER_ACTION)
                val componentName: ComponentName? = intent.resolveActivity(requireContext().packageManager)
                if (componentName != null) {
                    intent.putExtra("target", "tell_truth")
                    loginTellThuthLauncher.launch(intent)
                }
            }
        }
    }

    fun hideToolbarAnimated() {
        lifecycleScope.launch {
            // Slides the toolbar up by its own height with the accelerating interpolator.
            toolbarHandler?.getToolBar()?.let { toolBar ->
                toolBar.animate().translationY(-toolBar.height.toFloat()).setInterpolator(accelerateInterpolator)
            }
        }
    }

    fun showToolbarAnimated() {
        lifecycleScope.launch {
            // Returns the toolbar to translation 0 with the decelerating interpolator.
            toolbarHandler?.getToolBar()?.animate()?.translationY(0f)?.setInterpolator(decelerateInterpolator)
        }
    }

    fun sendEvent527() {
        secondaryRealty?.also { realty ->
            viewModel.sendEvent527(realty, Event527.ActionBlock.FULL_DESCRIPTION, formType)
        }
    }

    private fun setInspectedParams(realtyData: RealtyData) {
        binding.advertDescriptionBinding.checkedParamsBinding.apply {
            rootContainer.visibility = View.VISIBLE
            // The badge text prefers inspectedPlaqueTitle and falls back to the video inspection's
            // plate title.
            inspectedRealtyBinding.inspectedRealty.text =
                if (!realtyData.realty.inspectedPlaqueTitle.isNullOrEmpty()) realtyData.realty.inspectedPlaqueTitle
                else realtyData.realty.videoInspection?.plateTitle
            if (realtyData.realty.inspected > 0) setGeneralInspectedParams(realtyData)
            if (realtyData.realty.videoInspected > 0) setVideoInspectedParams(realtyData)
        }
    }

    private fun formatDateOfInspection(dateString: String): String? {
        // Dates in the current year are shown without the year; other dates include it.
        return if (dateString.isThisYear()) dateString.parseAndFormatDateForUi()
        else dateString.parseAndFormatDateWithYearForUi()
    }

    private fun formatDigitalInspectionDate(dateString: String): String? {
        return dateString.parseAndFormatDateWithYearForUi()
    }

    private fun setupInactiveAdvert(realtyData: RealtyData) {
        // Checked in order: sold date, then deletion, then publish type 13, then active. Sold and
        // deleted pages get the dim overlay, the banner text and the moved layout, and all but the
        // active case hide the contact UI.
        when {
            realtyData.realty.saleDate.isNullOrBlank().not() -> {
                binding.imageContainerBinding.soldPlashkaBinding.plashkaSoldText.visibility =
                    View.VISIBLE
                binding.imageContainerBinding.dimView.visibility = View.VISIBLE
                hideUiOwnOrInactiveAdvert()
                isBottomPhoneChatShow = false
                isInactiveAdvert = true
                changePositionOfViewsByInactiveAdvert()
                // A sold advert of type 3 or 4 gets the rented text instead of the default sold
                // text.
                if (realtyData.realty.advertTypeId == 3
                    || realtyData.realty.advertTypeId == 4
                ) {
                    binding.imageContainerBinding.soldPlashkaBinding.plashkaSoldText.text =
                        this.getString(R.string.dom_was_rent_v2)
                }
            }

            realtyData.realty.isDelete != 0 -> {
                binding.imageContainerBinding.soldPlashkaBinding.plashkaSoldText.visibility =
                    View.VISIBLE
                binding.imageContainerBinding.dimView.visibility = View.VISIBLE
                hideUiOwnOrInactiveAdvert()
                changePositionOfViewsByInactiveAdvert()
                isInactiveAdvert = true
                isBottomPhoneChatShow = false
                binding.imageContainerBinding.soldPlashkaBinding.plashkaSoldText.text =
                    this.getString(R.string.dom_was_deleted_v2)
            }

            realtyData.realty.advertPublishType == 13 -> {
                hideUiOwnOrInactiveAdvert()
                isBottomPhoneChatShow = false
            }

            else -> {
                isBottomPhoneChatShow = true
                binding.imageContainerBinding.soldPlashkaBinding.plashkaSoldText.visibility =
                    View.GONE
                binding.imageContainerBinding.dimView.visibility = View.GONE
            }
        }
    }

    private fun changePositionOfViewsByInactiveAdvert() {
        val typedValue = TypedValue()
        var heightOfToolbar = 0
        // Spacer height = the theme's actionBarSize in pixels plus the toolbar's top padding, so
        // the moved blocks start below a toolbar that may reach under the status bar.
        if (requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
        ) {
            heightOfToolbar +=
                TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }
        toolbarHandler?.getToolBar()?.let { toolbar -> heightOfToolbar += toolbar.paddingTop }
        val emptySpaceView = View(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightOfToolbar)
        }
        lifecycleScope.launchWhenResumed {
            activityMediator?.getToolbarMediator()?.setWhiteToolbarAndStatusBar()
        }
        val otherOffersBinding = binding.otherOffers.root
        val subscribeNewOffers = binding.subscribeNewOffers.root
        val subscribeThanksBinding = binding.subscribeThanks.root
        // Each block is removed and then inserted at index 0, so the final top order is spacer,
        // subscribe offer, subscribe thanks, other offers.
        binding.advertLayout.removeView(otherOffersBinding)
        binding.advertLayout.removeView(subscribeNewOffers)
        binding.advertLayout.removeView(subscribeThanksBinding)
        binding.advertLayout.addView(otherOffersBinding, 0)
        binding.advertLayout.addView(subscribeThanksBinding, 0)
        binding.advertLayout.addView(subscribeNewOffers, 0)
        binding.advertLayout.addView(emptySpaceView, 0)
    }

    private fun hideUiOwnOrInactiveAdvert() {
        binding.advertTruth.container.hide()
        binding.sellerContainerBinding.sellerContainer.hide()
        binding.connectWithUserBinding.buttonsContainer.hide()
        binding.checkingEverySellerBinding.rootContainer.hide()
        // The bottom padding is posted, so it applies after the pending layout and the floating
        // buttons are already hidden.
        binding.advertLayout.post {
            binding.advertLayout.setPadding(0, 0, 0, 16.toPx)
        }
    }

    /**
     * Builds ConnectWithUser for the host activity. When the advert has loaded, it also builds
     * AdvertParams and, for newbuilds, a NewbuildItem with the developer's address and schedule.
     */
    private fun initConnectWithUser() {
        val connectWithUserBuilder = ConnectWithUser.Builder()
            .activeActivity(requireActivity())
        secondaryRealty?.let { realtyData ->
            val realty = realtyData.realty
            val newbuildData: NewbuildItem? = realty.newbuild?.let {
                NewbuildItem(
                    it.name.orEmpty(),
                    DeveloperAddress(
                        address = it.developerAddress?.address,
                        dayFrom = it.developerAddress?.dayFrom,
                        dayTo = it.developerAddress?.dayTo,
                        timeFrom = it.developerAddress?.timeFrom,
                        timeTo = it.developerAddress?.timeTo,
                        saturdayTimeTo = it.developerAddress?.saturdayTimeTo,
                        saturdayTimeFrom = it.developerAddress?.saturdayTimeFrom,
                        sundayTimeFrom = it.developerAddress?.sundayTimeFrom,
                        sundayTimeTo = it.developerAddress?.sundayTimeTo,
                        isWork = true,
                        schedule = it.developerAddress?.schedule.orEmpty()
                    ),
                    null,
                    null,
                    it.newbuildId?.toInt() ?: 0,
                    it.newbuildUrl,
                    0,
                    0,
                    it.calls?.toInt() ?: 0,
                    it.commercial?.toInt() ?: 0,
                    it.showPhone,
                    false,
                    it.showRequest,
                    emptyList(),
                    it.cityId?.toInt() ?: 0,
                    it.stateId?.toInt() ?: 0,
                    0
                )
            }
            advertParams = AdvertParams.Builder()
                .secureKey(realty.secureKey ?: "")
                .advertId(realty.realtyId?.toIntOrNull() ?: 0)
                .chatAdvertType(1)
                .advertTitle(realty.titleV2 ?: "")
                .advertOwnerId(userIdAdvert)
                .priceUsdFormatted(realty.prices?.priceUsd ?: "")
                .priceUahFormatted(realty.prices?.priceUah ?: "")
                .advertLink(
                    with(realty.beautifulUrl) {
                        // Prefix the link with the user language unless it already starts with one
                        if (this != null && !this.contains("^/?\\w{2}/".toRegex())) {
                            val locale = LocaleProvider.getUserLocale()
                            "${locale.language}/${this}"
                        } else {
                            this
                        }
                    }.orEmpty()
                )
                .isInspectedRealtor(realtyData.ownerData.isInspectedRealtor)
                .isSellerOnline(sellerAnswerTime?.isOnline ?: false)
                .sellerLastVisit(sellerAnswerTime?.timeFromLastVisit.orEmpty())
                .sellerName(realtyData.ownerData.name.orEmpty())
                .sellerType(realtyData.ownerData.userTypeName ?: this.getString(R.string.seller))
                .sellerAvatar(makeImageUrl(realtyData.ownerData.avatar))
                .isNewbuildAsSecondaryRealty(isNewbuildAsSecondaryRealty)
                .isInspectedRealty(realty.inspected == 1)
                .isCalltracking(realtyData.realty.isCalltracking == 1)
                .isButtonsVisible(isBottomPhoneChatShow)
                .secureKey(realty.secureKey.orEmpty())
                .callPrice(realty.callPrice?.toInt() ?: 0)
                .hasCustomCallPrice(realtyData.ownerData.hasCustomCallPrice)
                .refferalId(referalId)
                .formType(formType)
                .realtyData(realtyData)
                .phoneDataList(ConnectWithUser.phonesToPhoneData(realtyData.ownerData.phones))
                .callConversionValue(realty.newbuild?.callConversionValue ?: 0.0f)
                .setNewbuild(newbuildData)
                .build()
            connectWithUserBuilder.advertParams(advertParams)
        }
        connectWithUser = connectWithUserBuilder.build()
    }

    internal fun sendAnalytic(event: String) = EventSender.sendAnalytic(event)

    internal fun openMapView() {
        // Runs only while STARTED and when a map activity resolves. It passes the shifted marker
        // position, the radius flag and the same price text rule the page uses.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            secondaryRealty?.let {
                it.realty?.let { realty ->
                    val intent = Intent("VIEW_SINGLE_REALTY_ON_MAP")
                    intent.resolveActivity(requireContext().packageManager) ?: return
                    intent.putExtra("title", realty.title)
                    intent.putExtra("latitude", mapMarkerPosition.latitude)
                    intent.putExtra("longitude", mapMarkerPosition.longitude)
                    intent.putExtra(
                        "is_radius_location",
                        realty.isRadiusLocation
                    )
                    if (realty.advertTypeId == 3 || realty.advertTypeId == 4) {
                        intent.putExtra(
                            "price",
                            "${realty.prices?.priceUah} грн"
                        )
                    } else {
                        intent.putExtra(
                            "price",
                            "${realty.prices?.priceUsd} $"
                        )
                    }
                    intent.putExtra(
                        "realty_type",
                        5
                    )
                    startActivity(intent)
                }
            }
        }
    }

    // Shifts the point by a small random amount so the exact location is not shown
    private fun getLatLngWithRandomOffset(latitude: Double, longitude: Double): LatLng {
        val offset = 0.0005f
        return LatLng(
            DeviceParams.randDouble(latitude - offset, latitude + offset),
            DeviceParams.randDouble(longitude - offset, longitude + offset)
        )
    }

    private fun showPhoneDialog(positionBlock: Int) {
        connectWithUser.showBottomPhoneDialog(requireActivity().supportFragmentManager, positionBlock)
    }

    internal fun showToastOfflineMode() {
        Toast.makeText(requireContext(), R.string.offline_mode, Toast.LENGTH_SHORT).show()
    }

    internal fun openMapSelectedSearchActivity(advertType: Int?) {
        // Opens the map search of the advert owner's offers, with the category as a string; null
        // becomes "null".
        val intent = Intent("OPEN_MAP_SELECTED_SEARCH_ACTIVITY_V2")
        intent.resolveActivity(requireContext().packageManager) ?: return
        intent.putExtra("type_flag", "from_advert_view")
        intent.putExtra("client_id", userIdAdvert.toString())
        intent.putExtra("advert_category", advertType.toString())
        startActivity(intent)
    }

    private fun createSubscribe() {
        // Runs only for an authorized user. When online it rechecks the subscription, otherwise it
        // shows the offline toast.
        AuthorizedUserManager.invokeOnAuthorized(requireContext(), lifecycle) {
            NetworkMonitor.isOnline(
                requireContext()
            ) {
                if (NetworkMonitor.isOnline) {
                    checkSubscribe()
                } else {
                    showToastOfflineMode()
                }
            }
        }
    }

    private fun showSubscribeErrorMessage() {
        // Messages and dialogs below show only while the fragment is at least STARTED, so late
        // results after the page is stopped do nothing.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(
                requireContext(),
                getString(R.string.msg_search_result_subscribe_creation_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showSubscribeExistMessage() {
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val alertDialogBuilder = AlertDialog.Builder(requireContext())
            alertDialogBuilder.setMessage(getString(R.string.msg_search_result_subscribe_already_subscribed))
            alertDialogBuilder.setPositiveButton(
                getString(R.string.action_search_result_go_to_section),
                DialogInterface.OnClickListener { _, _ ->
                    val intent = Intent("OPEN_FAVOURITES_ACTIVITY")
                    intent.resolveActivity(requireContext().packageManager) ?: return@OnClickListener
                    intent.putExtra("target", 1)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(intent)
                })
            alertDialogBuilder.setNegativeButton(
                getString(R.string.action_search_result_subscribe_cancel),
                null
            )
            alertDialogBuilder.create()
            alertDialogBuilder.show()
        }
    }

    private fun showSubscribeSuccessfulMessage() {
        binding.subscribeNewOffers.container.setVisibility(View.GONE)
        binding.subscribeThanks.container.setVisibility(View.VISIBLE)
    }

    private fun showMessageSubscribeMaxCount() {
        // The max-count text includes the literal limit 10 between its two string parts.
        show(
            getString(R.string.msg_search_result_subscribe_adding),
            getString(R.string.msg_search_result_subscribe_max_count) +
                    " " +
                    10 +
                    ". " +
                    getString(R.string.msg_search_result_subscribe_profiles_limit)
        )
    }

    private fun show(title: String, msg: String) {
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(title)
            builder.setMessage(msg)
            builder.setPositiveButton(getString(R.string.action_search_result_subscribe_ok), null)
            builder.create()
            builder.show()
        }
    }

    private fun checkSubscribe() {
        // From the last search, the with_last_id and with_max_realty_id flags are removed from the
        // query before it is sent.
        val query: String = if (fromLastSearch) searchString.replace("&with_last_id=1&with_max_realty_id=1", "") else searchString
        val createSubscribeRequest = CreateSubscribeRequest.Builder()
            .setQuery(query)
            .setTime("0 */15 * * * *")
            .setLatRealtyId(0)
            .build()

        viewModel.checkSubscribe(userId = userId, webClientID = webClientId, request = createSubscribeRequest)
    }

    private fun setupAgency() = secondaryRealty?.agencyData?.let { agency ->
        if ((agency.agencyId?.toIntOrNull() ?: 0) == 0 ) {
            binding.agencyBlock.container.setVisibility(View.GONE)
        } else {
            binding.agencyBlock.container.setVisibility(View.VISIBLE)
            if (agency.verified) {
                binding.agencyBlock.container.setBackgroundResource(R.color.color_verification_design_v2)
                binding.agencyBlock.agencyNotInspectedTitle.setVisibility(View.INVISIBLE)
                binding.agencyBlock.plashkaInspectedAgency.inspectedAgency.setVisibility(View.VISIBLE)
            }
            binding.agencyBlock.agencyName.text = secondaryRealty?.agencyData?.name
            secondaryRealty?.agencyData?.logo?.let { logo ->
                if (logo.length > 0) {
                    Picasso
                        .get()
                        .load(makeImageUrl(logo))
                        .transform(CircleTransform())
                        .error(R.drawable.ic_i24_empty_logo_agency)
                        .into(binding.agencyBlock.agencyLogo, object : Callback {
                            // A successful logo load removes the placeholder padding and
                            // background; a failed load only logs, and Picasso's error drawable
                            // stays.
                            override fun onSuccess() {
                                binding.agencyBlock.agencyLogo.setPadding(0,0,0,0)
                                binding.agencyBlock.agencyLogo.setBackgroundResource(0)
                            }
                            override fun onError(e: Exception) = logD(TAG, "Picasso load Exception $e")
                        })
                }
            }
            binding.agencyBlock.container.setOnClickListener {
                if (workWithOfflineData) {
                    showToastOfflineMode()
                } else {
                    NetworkMonitor.isOnline(
                        requireContext()
                    ) {
                        // The agency id is stored from the clicked agency before the event and the
                        // contact action run.
                        if (NetworkMonitor.isOnline) {
                            agencyId = agency.agencyId?.toInt() ?: 0
                            sendEvent527()
                            AgencyContactClickAction(this, agency)()
                        }
                    }
                }
            }
        }
    }

    private fun setupDuplicates(realtyData: RealtyData) {
        // Duplicates are shown only with a positive count; the label wording depends on whether
        // the duplicates are plan duplicates.
        if (realtyData.realty.actualDuplicateCount > 0) {
            binding.anotherDuplicate.text = makeDuplicateString(requireContext(), realtyData.realty.actualDuplicateCount, isPlanDuplicates(realtyData.realty))
            binding.anotherDuplicate.setOnClickListener {
                onDuplicatesClick(realtyData, this, binding.anotherDuplicate, it)
            }
            binding.anotherDuplicate.show()
        } else {
            binding.anotherDuplicate.hide()
        }
    }

    private fun setupDistrictStats() {
        binding.ratingDistrict.container.setVisibility(View.VISIBLE)
        binding.ratingDistrict.title.text = "${getString(R.string.rating_district_title)} ${secondaryRealty?.districtStat?.name}"
        binding.ratingDistrict.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val detailedList = mutableListOf<Detailed>()
        secondaryRealty?.districtStat?.let { districtStat ->
            if (districtStat.rate > 0f) {
                detailedList.add(
                    Detailed(
                        key = getString(R.string.total_rating),
                        value = districtStat.rate)
                )
            }
            districtStat.detailed?.let { detailedList.addAll(it) }
        }
        binding.ratingDistrict.recyclerView.adapter = RatingDistrictAdapter(detailedList)
        // Expanding shows the full list and swaps the button for the read-all and add-feedback
        // links.
        binding.ratingDistrict.openMoreStats.setOnClickListener {
            (binding.ratingDistrict.recyclerView.adapter as RatingDistrictAdapter).setupFullList()
            binding.ratingDistrict.openMoreStats.setVisibility(View.GONE)
            binding.ratingDistrict.readAllFeedbacks.setVisibility(View.VISIBLE)
            binding.ratingDistrict.addFeedback.setVisibility(View.VISIBLE)
            secondaryRealty?.let {
                viewModel.sendEvent527(it, Event527.ActionBlock.RATING_DISTRICT_MORE_INFO, formType)
            }
        }
        binding.ratingDistrict.readAllFeedbacks.text = secondaryRealty?.districtStat?.reviewReadTextV2
        binding.ratingDistrict.addFeedback.setOnClickListener {
            if (workWithOfflineData) {
                showToastOfflineMode()
            } else {
                NetworkMonitor.isOnline(
                    requireContext()
                ) {
                    if (!NetworkMonitor.isOnline) {
                        showToastOfflineMode()
                    } else DistrictEstimationClickAction(this)()
                }
            }
        }
        binding.ratingDistrict.readAllFeedbacks.setOnClickListener {
            if (workWithOfflineData) {
                showToastOfflineMode()
            } else {
                NetworkMonitor.isOnline(
                    requireContext()
                ) {
                    if (!NetworkMonitor.isOnline) {
                        showToastOfflineMode()
                    } else openWebActivity("https://listings.example/" + langStr + "/rate-region-stat/" + districtId, getString(R.string.read_all_review))
                }
            }

        }
    }

    private fun setMetroStations(metroStations: List<NearestMetroStations>) {
        metroStations.forEach { station ->
            val itemBinding =
                ItemMetroBinding.inflate(layoutInflater, binding.metroContainerBinding.metroContainer, true)
            // Duration comes in seconds and is shown in minutes
            val duration = station.duration.toDouble() / 60
            itemBinding.metro.text = buildString {
                append(station.metroStation?.name)
                append(getString(R.string.black_bullet))
                append(duration.roundToInt())
                append(" ")
                append(getString(R.string.minutes))
            }
            val lineDrawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    when (station.metroStation?.line) {
                        2 -> R.drawable.ic_metro_blue
                        3 -> R.drawable.ic_metro_red
                        else -> R.drawable.ic_metro_green
                    }
                )
            val modeDrawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    when (station.mode) {
                        1 -> R.drawable.ic_i16_walk_dark
                        else -> R.drawable.ic_i16_bus_dark
                    }
                )
            itemBinding.metro.setCompoundDrawablesRelativeWithIntrinsicBounds(lineDrawable, null, modeDrawable, null)
        }
    }

    private fun changeUserPhoneNumber() {
        val url = "https://login.listings.example/profile/3/$langId/"
        val title = getString(R.string.profile_title)
        openWebActivity(url, title)
    }

    private fun showDeletionDialog() {
        // Reason 0 stays until a radio choice maps it to 6–9. Choosing a reason also enables and
        // recolours the archive button.
        var deletionReason = 0
        val dialogBinding = DeleteAdvertAlertDialogBinding.inflate(layoutInflater)
        dialogBinding.textViewRemoveAdvert.text = getString(R.string.advert_deletion_question)
        val deletionAlert =
            AlertDialog.Builder(requireContext()).setTitle(getString(R.string.advert_deletion))
                .setView(dialogBinding.root)
                .create()
        deletionAlert.show()
        dialogBinding.removeToArchiveBtn.setOnClickListener {
            sendAnalytic("move_to_archive_my_advert_delete")
            // Archiving finishes the host activity once the view model reports completion.
            viewModel.removeAdvertToArchive(
                realtyId,
                deletionReason
            ) { requireActivity().finish() }
            deletionAlert.dismiss()
        }
        dialogBinding.cancelRemoveToArchiveBtn.setOnClickListener {
            deletionAlert.dismiss()
        }
        dialogBinding.radioButtonGroup.setOnCheckedChangeListener { _, id ->
            deletionReason =
                when (id) {
                    dialogBinding.radioButtonRemoveAdvertReason1.id -> 6
                    dialogBinding.radioButtonRemoveAdvertReason2.id -> 7
                    dialogBinding.radioButtonRemoveAdvertReason3.id -> 8
                    dialogBinding.radioButtonRemoveAdvertReason4.id -> 9
                    else -> deletionReason
                }
            dialogBinding.removeToArchiveBtn.apply {
                isEnabled = true
                setTextColor(ContextCompat.getColor(requireContext(), R.color.curious_blue))
            }
        }
    }

    private fun checkAdvert(x: Float, y: Float) {
        // The popup is anchored at x, y, the window coordinates of the check button from
        // MyAdvertBlock.
        val inspectAnalytics =
            InspectPopup.Analytics(
                InspectPopup.TypeScreen.VIEW_MY_ADVERT,
                realtyId,
                agencyId,
                secondaryRealty?.realty?.cityId ?: 0,
                secondaryRealty?.realty?.realtySaleType?.toIntOrNull() ?: 0
            )
        InspectPopup(requireContext(), inspectAnalytics).createPopupAndStartInspectActivity(
            activity,
            x,
            y
        )
        EventSender.send(
            Event527.Builder().setActionBlock(Event527.ActionBlock.BUTTON_CHECK_CLICK.event)
                .setFormType(201)
                .build()
        )
    }

    private fun showReportSellingWindow() {
        // advertTypeId 1 selects the selling texts; any other type selects the rent texts.
        val isSelling = secondaryRealty?.realty?.advertTypeId == 1
        val reportTitle =
            if (isSelling) getString(R.string.report_selling_title) else getString(R.string.report_rent_title)
        val successMessageWithApproval =
            if (isSelling) getString(R.string.success_report_selling) else getString(R.string.success_report_rent)
        val reportQuestion =
            if (isSelling) getString(R.string.report_selling_text) else getString(R.string.report_rent_text)
        val reportDialog =
            AlertDialog.Builder(requireContext())
                .setTitle(reportTitle)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    sendAnalytic("check_as_sold_my_advert_ok")
                    viewModel.reportSellingAdvert(
                        getJwtToken(requireContext()),
                        realtyId
                    ) { showSuccessReportSellingDialog(successMessageWithApproval) }
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .setMessage(reportQuestion)
                .create()
        reportDialog.show()
    }

    private fun showSuccessReportSellingDialog(successSellingMassage: String) {
        val reportDialog =
            AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .setMessage(successSellingMassage)
                .create()
        reportDialog.show()
    }

    override fun userValidationSuccess(
        response: UserInfo?,
        currentAction: String
    ) {
        // An owner without checked phones is sent to the profile to confirm one. Otherwise the
        // progress is hidden and the pending action runs.
        val isCheckedPhone = secondaryRealty?.ownerData?.isCheckedPhones == true
        if (!isCheckedPhone) {
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.confirm_phone_title))
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    val url = "https://homes.listings.example/$langStr/editprofile/"
                    val title = getString(R.string.profile_title)
                    openWebActivity(url, title) { dialog.dismiss() }
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .setMessage(HtmlCompat.fromHtml(getString(R.string.confirm_phone_text), HtmlCompat.FROM_HTML_MODE_LEGACY))
                .create()
            dialog.show()
            dialog.findViewById<TextView>(android.R.id.message).movementMethod =
                object : TextViewLinkHandler() {
                    override fun onLinkClick(url: String) {
                        openWebActivity(url, getString(R.string.profile_title)) { dialog.dismiss() }
                    }
                }
        } else {
            hideProgress()
            when (currentAction) {
                "change_price" -> openEditAdvertPage(true, viewModel.isAddedOldForm)
                "re_publish_advert" -> rePublishAdvert()
                "promote_advert" -> promoteAdvert()
                "edit_advert" -> openEditAdvertPage(false, viewModel.isAddedOldForm)
            }
        }
    }

    private fun openEditAdvertPage(changePrice: Boolean, isOldForm: Boolean) {
        val editNewIntent = Intent("ADD_EDIT_NEW_ADVERT_DOM_RIA")
        // The edit screen opens only when it resolves; edit_active_advert is false for publish
        // type 13, and the price flag is added only for price changes.
        editNewIntent.resolveActivity(requireActivity().packageManager)?.let {
            editNewIntent.apply {
                putExtra("inspected", if (secondaryRealty?.realty?.inspected == 1) "1" else "0")
                putExtra("video_inspected", if (secondaryRealty?.realty?.videoInspected == 1) "1" else "0")
                putExtra("realty_id", realtyId)
                putExtra("is_old_form", isOldForm)
                putExtra("entry", "advert_view")
                putExtra("edit_active_advert", secondaryRealty?.realty?.advertPublishType != 13)
                if (changePrice) putExtra("edit_price", true)
            }
            startActivity(editNewIntent)
        }
    }

    private fun promoteAdvert() {
        val urlWithUserData = "https://homes.listings.example/node/$langStr/realty/levelsPopup/${realtyId}"
        openWebActivity(urlWithUserData, getString(R.string.popup_menu_up_adv), "final_page")
    }


    private fun rePublishAdvert() {
        // Asks for the publish URL and either opens it in the web screen or shows the error
        // dialog; other results are ignored.
        viewModel.getPublishUrlForWebView(realtyId, langStr) { response ->
            when (response) {
                is PublishAdvertStatus.WebView -> publishAdvertWebView(response.url)
                is PublishAdvertStatus.Error -> publishAdvertError()
                else -> Unit
            }
        }
    }

    private fun publishAdvertError() {
        AlertDialog.Builder(requireContext()).setTitle(getString(R.string.failure))
            .setPositiveButton(getString(R.string.ok), null)
            .setMessage(getString(R.string.advert_deletion_error)).create().show()
    }

    private fun publishAdvertWebView(url: String) {
        openWebActivity(url, getString(R.string.publish_form_title))
    }

    private fun addRemoveNotepad(realtyId: Int, callback: (Boolean) -> Unit) {
        // Requires authorization and a connection. The current state is checked first, and
        // NotepadExistenceCheckCallback decides whether to add or remove.
        AuthorizedUserManager.invokeOnAuthorized(requireContext(), lifecycle) {
            NetworkMonitor.isOnline(requireContext()) {
                if (NetworkMonitor.isOnline) {
                    addRemoveNotepadClick = true
                    NotepadApiHelper.checkAdvertInNotepad(realtyId, "realty", NotepadExistenceCheckCallback(realtyId, this, callback))
                }
            }
        }
    }

    fun updateNotepad(isAddedToNotepad: Boolean) {
        // Removing from the notepad also removes the offline copy. Both paths refresh the menu and
        // broadcast the change with the list position when there is one.
        if (isAddedToNotepad) {
            Toast.makeText(requireContext(), getString(R.string.added_to_notepad_v2), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(requireContext(), getString(R.string.deleted_from_notepad_v2), Toast.LENGTH_LONG).show()
            removeFromNotepadOffline()
        }
        requireActivity().invalidateOptionsMenu()
        requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))
        val context = requireContext()
        val intent = Intent("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_SECONDARY_REALTY")
        intent.putExtra("added_to_notepad", isAddedToNotepad)
        arguments?.let { args ->
            if (args.containsKey("absolute_position")) {
                intent.putExtra("absolute_position", args.getInt("absolute_position"))
            }
        }
        context.sendBroadcast(intent)
    }

    private fun addRemoveOffline(realtyData: RealtyData) {
        // An existing offline copy is removed. Otherwise photo and panorama downloads start, and
        // saveAdvertForOffline runs when both report done.
        if (checkOfflineExist()) {
            removeFromNotepadOffline()
        } else {
            NetworkMonitor.isOnline(requireContext()) {
                isLoadingToOffline = true
                progressDialog.show()
                if (!realtyData.realty.photos.isNullOrEmpty()) {
                    // The main photo is recognised by the part of its name between the last '_' and the last '.'
                    val mainPhotoName = realtyData.realty.mainPhoto?.run {
                        substring(lastIndexOf("_") + 1, lastIndexOf("."))
                    } ?: ""
                    val photoTypeName = if (isAvailablePhotoWithXgSize(mainPhotoName, false)) "xg.jpg" else "f.jpg"
                    realtyData.realty.photos!!.forEach { photoItem ->
                        photoItem.file?.let { urlFile ->
                            val tempPhotoName = urlFile.replace(".jpg", photoTypeName)
                            val photoUrl = "https://realty.example/cdn_photos/$tempPhotoName"
                            // The photo whose URL contains the main photo key is stored as
                            // mainPhotoUrl and moved to the front of the list.
                            if (photoUrl.contains(mainPhotoName)) {
                                mainPhotoUrl = photoUrl
                                photosStrArr.add(0, photoUrl)
                            } else {
                                photosStrArr.add(photoUrl)
                            }
                        }
                    }
                    saveAdvertPhotosForOffline()
                } else {
                    photosLoaded = true
                }
                if (!realtyData.realty.panoramas.isNullOrEmpty()) {
                    saveAdvertPanoramaForOffline()
                } else {
                    panoramaLoaded = true
                }
                if (photosLoaded && panoramaLoaded) {
                    saveAdvertForOffline()
                }
                EventSender.sendAnalytic("add_notepad_offline")
            }
        }
        // The refresh broadcast is sent right away in both branches, before downloads finish.
        requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))
    }

    private fun checkOfflineExist(): Boolean {
        return viewModel.checkIsSecondaryRealtyInDao(realtyId)
    }

    private fun saveAdvertPhotosForOffline() {
        // With a main photo, it is saved first through SaveMainPhotoCallback; otherwise the whole
        // list goes to saveAllAdvertPhotos.
        if (mainPhotoUrl.isNotEmpty()) {
            saveMainPhoto(getPhotosDirStr(), mainPhotoUrl, photosStrArr)
        } else {
            saveAllAdvertPhotos(photosStrArr)
        }
    }

    private fun saveAdvertPanoramaForOffline() {
        // Panoramas go into a folder named after the realty id under the app's files directory,
        // created when missing.
        val advertPanoramaDir = File(requireContext().filesDir, "com.renvotix.dom/panorama/DOM.RIA.$realtyId")
        if (!advertPanoramaDir.exists()) {
            advertPanoramaDir.mkdirs()
        }
        val advertPanoramaDirStr = advertPanoramaDir.path

        panoramasCount = secondaryRealty?.realty?.panoramas?.size ?: 0
        repeat(panoramasCount) { index ->
            val tempPhotoName = secondaryRealty?.realty?.panoramas?.get(index)?.img?.replace(".jpg", "m.jpg")
            val photoUrl = "https://realty.example/cdn_photos/$tempPhotoName"
            val photoName = Filename('/', '.').apply { path = photoUrl }.filename()
            saveMediaToLocalStorage(photoUrl, advertPanoramaDirStr, photoName) { isSuccess ->
                if (++countDownloadedPanorama >= panoramasCount) {
                    panoramaLoaded = true
                    saveAdvertForOffline()
                }
                if (!isSuccess) context?.let { Toast.makeText(it, R.string.msg_loading_error, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    fun addRemoveNotepadFailure() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(requireContext(), R.string.advert_deletion_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun removeFromNotepadOffline() {
        // Removes the DAO row and the files, then resets the counters and flags so a later save
        // starts from scratch.
        if (checkOfflineExist()) {
            isLoadingToOffline = true
            removeSecondaryRealtyByIdFromDao(realtyId)
            DeviceParams.removeOfflineNotepadFiles(requireContext(), realtyId)
            photosStrArr = arrayListOf()
            photosLoaded = false
            panoramaLoaded = false
            countDownloadedPhotos = 0
            countDownloadedPanorama = 0
            isLoadingToOffline = false
            existsInOfflineNotepad = false
            val offlineIcon = ContextCompat.getDrawable(requireContext(), R.drawable.notepad_offline_off)
            checkDrawDarkIcon(offlineIcon)
            switchOfflineIcon(offlineIcon)
            Toast.makeText(requireContext(), getString(R.string.removed_from_offline), Toast.LENGTH_SHORT).show()
            EventSender.sendAnalytic("remove_notepad_offline")
        }
    }

    private fun switchOfflineIcon(icon: Drawable?) {
        toolbarHandler?.getToolBar()?.run {
            // Changes the icon of the offline item in the host toolbar's menu, if that item
            // exists.
            menu.findItem(R.id.action_to_offline)?.also {
                it.icon = icon
            }
        }
    }

    private fun recommendAdvert(realtyData: RealtyData) {
        val title = realtyData.realty.title ?: ""
        val priceUsd = realtyData.realty.prices?.priceUsd ?: ""
        val priceUah = realtyData.realty.prices?.priceUah ?: ""
        val link = getUrlForShareAdvert(realtyData.realty)
        val decorator = ShareAdvertDecorator(
            requireContext(), title, "", priceUsd, priceUah, link, 5
        )

        // Opens a plain-text share chooser with the subject and body from ShareAdvertDecorator.
        ShareCompat.IntentBuilder(requireContext())
            .setType("text/plain")
            .setSubject(decorator.subject)
            .setChooserTitle(getString(R.string.share))
            .setText(decorator.messageBody)
            .startChooser()
    }

    private fun getUrlForShareAdvert(realty: Realty): String {
        val lang = LocaleProvider.getUserLocale().language
        // Without a stored path, the link is built from the realty id. With one, the first
        // two-letter segment is dropped and the user's language is put in front:
        // "/uk/realty-x.html" becomes "<lang>/realty-x.html".
        return if (realty.beautifulUrl.isNullOrBlank()) {
            "https://realty.example/$lang/realty-${realty.realtyId}.html"
        } else {
            // The language segment of the stored url is replaced with the user's language
            "https://realty.example/$lang/" + realty.beautifulUrl?.replaceFirst(Regex("/\\w{2}/"), "")
        }
    }

    /**
     * Sends 317 with the given block identifier for a loaded advert.
     */
    fun sendEventActionInContactsBlock(identifier: Int) {
        secondaryRealty?.realty?.let { realty ->
            EventSender.send(
                Event317.Builder()
                    .setProposalId(realty.realtyId?.toIntOrNull() ?: 0)
                    .setOwnerId(realty.userId)
                    .setAgencyId(realty.agencyId)
                    .setRealtyCheck(realty.inspected)
                    .setIsCalls(realty.isCalltracking)
                    .setFormType(formType)
                    .setUserBlockInfo(identifier)
                    .build()
            )
        }
    }

    private fun sendEventFloatingChatBtnClicked() {
        EventSender.send(
            Event318.Builder()
                .setChatPosition(Event318.ChatPosition.WRITE_TO_CHAT.event)
                .build()
        )
        EventSender.sendAnalytic("write_to_chat")
    }

    private fun sendEventContactsBlockChatBtnClicked() {
        sendAnalytic("write_to_seller")
        secondaryRealty?.realty?.let { realty ->
            EventSender.send(
                Event318.Builder()
                    .setOwnerId(realty.userId)
                    .setAgencyId(realty.agencyId)
                    .setProposalId(realty.realtyId?.toIntOrNull() ?: 0)
                    .setRealtyCheck(realty.inspected)
                    .setChatPosition(Event318.ChatPosition.WRITE_TO_SELLER.event)
                    .build()
            )
        }
    }

    private fun sendAnalyticsEvent564() {
        // Nothing is sent when the timer shows no time, for example when hideLoading never ran.
        val visitDuration = visitDurationUtil.calculateTimeCount()
        if (visitDuration > 0) {
            secondaryRealty?.let { realtyData ->
                val realty = realtyData.realty
                EventSender.send(
                    Event564.Builder().setOwnerId(realty.userId)
                        .setAgencyId(realty.agencyId)
                        .setProposalId(realty.realtyId?.toIntOrNull() ?: 0)
                        .setCityId(realty.cityId)
                        .setStateId(realty.stateId)
                        .setRealtyCheck(realty.inspected)
                        .setRealtyTypeId(realty.realtyTypeId)
                        .setRealtySaleType(realty.realtySaleType?.toIntOrNull() ?: 1)
                        .setRealtyCategoryId(realty.realtyTypeParentId)
                        .setRealtyOperationTypeId(realty.advertTypeId)
                        .setIsCalls(realty.isCalltracking)
                        .setIsAuction(realtyData.ownerData.auctionRate)
                        .setRoomCount(realty.roomsCount)
                        .setVisitDuration(visitDuration)
                        .setFormType(formType)
                        .setBrowserWidth(resources.displayMetrics.widthPixels)
                        .setBrowserHeight(resources.displayMetrics.heightPixels)
                        .build()
                )
            }
        }
    }

    @Composable
    fun MyAdvertBlock(positionObject: JSONObject) {
        val time = Calendar.getInstance().time
        var position = 0
        var viewsCount = 0
        var notepadCount = 0
        var phonesCount = 0
        try {
            val json = positionObject.getJSONObject(realtyId.toString())
            position = json.optInt("position")
            viewsCount = json.optInt("viewsCount")
            notepadCount = json.optInt("notepadCount")
            phonesCount = json.optInt("phonesCount")
        } catch (e: Exception) {
            logE(TAG, e.toString())
        }

        DomTheme {
            Column(
                modifier = Modifier
                    .background(color = DomTheme.colors.light)
                    .padding(horizontal = DomTheme.dimens.spacing_m)
            ) {
                Spacer(Modifier.height(DomTheme.dimens.spacing_m))

                Text.TitleL(
                    text = getString(
                        R.string.position_on_search_secondary_realty_v2,
                        position
                    ),
                )
                // The rest of the block is skipped until the advert has loaded.
                val realty = secondaryRealty?.realty ?: return@Column
                Spacer(Modifier.height(DomTheme.dimens.spacing_xs))
                Text.Footnote(
                    text = realty.maincharsTitle + ", " + realty.cityName,
                )
                Spacer(Modifier.height(DomTheme.dimens.spacing_xl))
                Text.Action(
                    text = "ID $realtyId",
                    modifier = Modifier.clickable(onClick = CopyRealtyIdAction(this@FinalPageSecondaryRealtyFragment))
                )
                Spacer(Modifier.height(20.dp))
                Row {
                    Link(
                        text = viewsCount.toString(),
                        startIcon = R.drawable.ic_visibility,
                        onClick = { Unit }
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Link(
                        text = phonesCount.toString(),
                        startIcon = R.drawable.ic_24_phone,
                        onClick = { Unit }
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Link(
                        text = notepadCount.toString(),
                        startIcon = R.drawable.ic_24_heart,
                        onClick = { Unit }
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
                Spacer(Modifier.height(DomTheme.dimens.spacing_m))

                Text.TitleL(
                    text = stringResource(R.string.forecasted_position_on_search_secondary_realty_v2),
                )
                // inspectedTill is preferred over videoInspectedTill. When both are missing or
                // empty, the levels inspection position is shown instead.
                val inspectionValidTill =
                    if (!realty.inspectedTill.isNullOrEmpty() || !realty.videoInspectedTill.isNullOrEmpty()) {
                        realty.inspectedTill ?: realty.videoInspectedTill
                    } else {
                        null
                    }
                Spacer(Modifier.height(DomTheme.dimens.spacing_l))
                Text.Body(
                    text = inspectionValidTill?.let {
                        buildAnnotatedString {
                            append(
                                getString(
                                    R.string.inspected_till,
                                    formatDateOfInspection(it)
                                )
                            )
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(" (")
                                append(
                                    getRemainingCountOfDays(
                                        requireContext(),
                                        it,
                                        time
                                    )
                                )
                                append(")")
                            }
                        }
                    }
                        ?: buildAnnotatedString {
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(
                                    getString(
                                        R.string.position,
                                        realty.levelsInspectionPosition
                                    )
                                )
                            }
                            append(" ")
                            append(getString(R.string.inspection_position))
                        }
                )
                if (realty.isInspectionAvailable) {
                    Spacer(Modifier.height(DomTheme.dimens.spacing_s))
                    // Window position of the check button, used to anchor the inspection popup
                    var buttonWidth = 0F
                    var buttonHeight = 0F
                    Box(contentAlignment = Alignment.TopStart) {
                        val isButtonPositioned = remember { mutableStateOf(false) }
                        val isTooltipVisible = remember { mutableStateOf(false) }
                        val screenHeight = LocalConfiguration.current.screenHeightDp.toPx
                        ButtonPrimary(
                            text = stringResource(R.string.check),
                            startIcon = R.drawable.ic_i16_checked_realty_dark,
                            onClick = {
                                myAdvertCheck(
                                    buttonWidth,
                                    buttonHeight
                                )
                            },
                            modifier = Modifier.fillMaxWidth().onGloballyPositioned { coordinates ->
                                buttonWidth = coordinates.boundsInWindow().left
                                buttonHeight = coordinates.boundsInWindow().bottom
                                // The tooltip is offered once, the first time the button's bottom
                                // is above the screen height in pixels, and only if the fragment
                                // is resumed at that moment.
                                if (!isButtonPositioned.value && buttonHeight < screenHeight) {
                                    isButtonPositioned.value = true
                                    isTooltipVisible.value = isResumed
                                }
                            },
                        )
                        AnimatedTooltip(
                            visible = isTooltipVisible.value,
                            text = stringResource(R.string.video_tooltip),
                            anchorEdge = AnchorEdge.Bottom,
                            onDismissRequest = TooltipDismissAction(isTooltipVisible, this@FinalPageSecondaryRealtyFragment)
                        )
                    }
                }
                Spacer(Modifier.height(DomTheme.dimens.spacing_l))
                Text.Body(
                    text = if (!realty.levelsExpired.isNullOrEmpty() && realty.levels > 0) {
                        buildAnnotatedString {
                            append(
                                getString(
                                    R.string.top_till,
                                    realty.levels,
                                    formatDateOfInspection(
                                        realty.levelsExpired ?: ""
                                    )
                                )
                            )
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(" (")
                                append(
                                    getRemainingCountOfDays(
                                        requireContext(),
                                        realty.levelsExpired,
                                        time
                                    )
                                )
                                append(")")
                            }
                        }
                    } else {
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(
                                    getString(
                                        R.string.position,
                                        realty.levels15TopPosition
                                    )
                                )
                            }
                            append(" ")
                            append(getString(R.string.by_top_15))
                        }
                    }
                )
                Spacer(Modifier.height(DomTheme.dimens.spacing_s))
                ButtonPrimary(
                    text = stringResource(R.string.up_to_top),
                    onClick = UpToTopAction(this@FinalPageSecondaryRealtyFragment),
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(DomTheme.dimens.spacing_l))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RatingCircular(
                        value = realty.quality.toFloat().div(100),
                        content = qualityPercentLabel
                    )
                    Spacer(modifier = Modifier.width(DomTheme.dimens.spacing_m))
                    Link(
                        text = stringResource(R.string.filling_quality),
                        endIcon = R.drawable.ic_16_arrow_right,
                        onClick = LoadQualityRecommendationsAction(this@FinalPageSecondaryRealtyFragment)
                    )
                }
                Spacer(Modifier.height(DomTheme.dimens.spacing_m))
                ButtonSecondary(
                    text = stringResource(R.string.msg_edit),
                    onClick = EditAdvertAction(this@FinalPageSecondaryRealtyFragment),
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(DomTheme.dimens.spacing_l))
                val dateEnd = realty.dateEnd
                // The republish row appears only with a non-blank end date.
                if (!dateEnd.isNullOrBlank()) {
                    Text.Body(
                        text = buildAnnotatedString {
                            append(
                                getString(
                                    R.string.published_till,
                                    formatDateOfInspection(dateEnd)
                                )
                            )
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(" (")
                                append(
                                    getRemainingCountOfDays(
                                        requireContext(),
                                        dateEnd,
                                        time
                                    )
                                )
                                append(")")
                            }
                        }
                    )


                    Spacer(Modifier.height(DomTheme.dimens.spacing_s))
                    ButtonSecondary(
                        text = stringResource(R.string.republish),
                        onClick = RepublishAction(this@FinalPageSecondaryRealtyFragment),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                Spacer(Modifier.height(20.dp))
                Link(
                    text = stringResource(if (realty.advertTypeId == 1) R.string.report_sale else R.string.report_rental),
                    endIcon = R.drawable.ic_16_arrow_right,
                    onClick = ReportAdvertAction(this@FinalPageSecondaryRealtyFragment)
                )
                Link(
                    text = stringResource(R.string.add_to_archive),
                    endIcon = R.drawable.ic_16_arrow_right,
                    onClick = ArchiveAdvertAction(this@FinalPageSecondaryRealtyFragment)
                )
                Link(
                    text = stringResource(R.string.change_price),
                    endIcon = R.drawable.ic_16_arrow_right,
                    onClick = ChangePriceAction(this@FinalPageSecondaryRealtyFragment)
                )
                Link(
                    text = stringResource(R.string.change_phone_number),
                    endIcon = R.drawable.ic_16_arrow_right,
                    onClick = EditPhoneAction(this@FinalPageSecondaryRealtyFragment)
                )
            }
        }
    }

    fun myAdvertCheck(x: Float, y: Float) {
        // Starts the inspection popup at the button coordinates and sends the check 315 event;
        // this runs inside NetworkMonitor.isOnline.
        NetworkMonitor.isOnline(requireContext()) {
            sendAnalytic("check_my_advert")
            checkAdvert(x, y)

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.CHECK, formType)
            }
        }
    }

    fun myAdvertUpToTop() {
        NetworkMonitor.isOnline(requireContext()) {
            // Actions that need user validation show progress first; userValidationSuccess hides
            // it before running the chosen action.
            showProgress()
            sendAnalytic("advert_raise_ad_top")
            viewModel.startUserValidation("promote_advert", this)

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.UP_TO_TOP, formType)
            }
        }
    }

    fun myAdvertEdit() {
        NetworkMonitor.isOnline(requireContext()) {
            showProgress()
            sendAnalytic("edit_advert_my_advert")
            viewModel.startUserValidation("edit_advert", this)

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.EDIT_ADVERT, formType)
            }
        }
    }

    fun myAdvertRepublish() {
        NetworkMonitor.isOnline(requireContext()) {
            showProgress()
            sendAnalytic("republish_my_advert")
            viewModel.startUserValidation("re_publish_advert", this)

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.PUSH_ADVERT_AGAIN, formType)
            }
        }
    }

    fun myAdvertReport() {
        NetworkMonitor.isOnline(requireContext()) {
            sendAnalytic("check_as_sold_my_advert")
            showReportSellingWindow()

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.LINK_ABOUT_SALES, formType)
            }
        }
    }

    fun myAdvertArchive() {
        NetworkMonitor.isOnline(requireContext()) {
            sendAnalytic("move_to_archive_my_advert")
            showDeletionDialog()

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.LINK_TO_ARCHIV, formType)
            }
        }
    }

    fun myAdvertChangePrice() {
        NetworkMonitor.isOnline(requireContext()) {
            showProgress()
            sendAnalytic("edit_price_my_advert")
            viewModel.startUserValidation("change_price", this)

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.CHANGE_PRICE, formType)
            }
        }
    }

    fun myAdvertEditPhone() {
        NetworkMonitor.isOnline(requireContext()) {
            sendAnalytic("edit_phone_my_advert")
            changeUserPhoneNumber()

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.CHANGE_PHONE, formType)
            }
        }
    }

    private fun showQualityRecommendationsPopup(criteriaList: List<String>) {
        // The popup shows the criteria with quality divided by 100 and is skipped when the
        // fragment manager is destroyed.
        fragmentManager?.let { fragmentManager ->
            if (!fragmentManager.isDestroyed) {
                secondaryRealty?.realty?.let {
                    RealtyQualityFragment
                        .newInstance(criteriaList, it.quality.div(100f), realtyId)
                        .show(requireFragmentManager(), "")
                }
            }
        }
    }

    /**
     * True while the tooltip counter is below 2 and the remote flag is on.
     */
    val isTooltipNeedShow: Boolean
        get() = defaultSharedPref.getInt("video_tooltip_count_showed", 0) < 2 &&
                FirebaseRemoteConfig.getInstance().getBoolean("video_review_enabled")

    private fun isNeedConsiderRoomsCount(realtyTypeId: Int): Boolean {
        // Only realty type 2 adds the room count to search strings and titles.
        return realtyTypeId == 2
    }

    private fun openRealtorPage(name: String, url: String) {
        NetworkMonitor.isOnline(requireContext(), RealtorUrlSellerClickAction(this, url, name))
    }

    private fun openVisitRealtiFragment() = connectWithUser.startVisitConsultationActivity(false)

    private fun openAddConsultationFragment() = connectWithUser.startVisitConsultationActivity(true)

    private fun openSellerAdverts() {
        NetworkMonitor.isOnline(requireContext(), OpenInspectedAdvertsClickAction(this))
    }

    private fun callPrompt(view: View) {
        // Shows the bottom phone dialog with position block 30 and sends the phone event with 21.
        showPhoneDialog(30)
        connectWithUser.sendEventPhoneButtonClicked(21)
    }

    private fun newbuildUrlAction(fragment: FinalPageSecondaryRealtyFragment, url: String, name: String): () -> Unit =
        { fragment.openWebActivity(url, name) }

    /**
     * Collapses the advantages to their first four plashkas once laid out; show-more expands them.
     */
    private fun newbuildUtpLayoutListener(advertDescriptionBinding: AdvertDescriptionBinding) =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val container = advertDescriptionBinding.utpContainer
                // The listener removes itself first, so the collapse runs once. Four advantages or
                // fewer stay fully visible.
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (container.childCount <= 4) return
                // Collapses to the bottom of the fourth plashka; the show-more button restores
                // WRAP_CONTENT and hides itself.
                container.layoutParams.height = container[3].bottom
                container.requestLayout()
                advertDescriptionBinding.showMoreUtp.visible()
                advertDescriptionBinding.showMoreUtp.setOnClickListener {
                    container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    container.requestLayout()
                    it.hide()
                }
            }
        }

    // A user id above 0 counts as signed in.
    private fun userValidated(): Boolean = userId > 0

    /**
     * Asks for login; once authorized the user id is read again, so the next tap performs the action.
     */
    private fun openAuthFragment(advertParams: AdvertParams, target: String, source: String, requestCode: Int) {
        // The source tag is passed on, and resetAuthorization reloads userId once authorization
        // succeeds.
        localTarget = target
        AuthorizedUserManager.invokeOnAuthorized(requireContext(), lifecycle, source) { resetAuthorization() }
    }

    private fun resetAuthorization() {
        userId = defaultSharedPref.getInt("user_id", 0)
    }

    // A call shows the phone dialog; otherwise a newbuild opens the consultation request and any other advert the chat.
    private fun isNewbuildAsSecondaryRealty(isNewbuild: Boolean, realtyId: String, isCall: Boolean) {
        when {
            // The call path shows the phone dialog with block 29 and sends the phone event with
            // 20.
            isCall -> {
                showPhoneDialog(29)
                connectWithUser.sendEventPhoneButtonClicked(20)
            }
            isNewbuild -> connectWithUser.startVisitConsultationActivity(true)
            else -> {
                sendEventFloatingChatBtnClicked()
                openChat()
            }
        }
    }

    /**
     * The ad unit path is built from the remote-config value "dfp_id"; the container is shown only
     * once an ad loads. The banner is kept in adView so clearAdView can release it.
     */
    private fun setupAdView(realtyData: RealtyData) {
        // Any previous banner is released before a new one is created, so repeated setup keeps one
        // live banner.
        clearAdView()
        adView = AdManagerAdView(requireContext()).apply {
            adUnitId = "/" + FirebaseRemoteConfig.getInstance().getString("dfp_id") + "/DOM.RIA_app_android/realty_adv_page"
            adSize = AdSize.MEDIUM_RECTANGLE
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.advertDescriptionBinding.adViewContainer.show()
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    binding.advertDescriptionBinding.adViewContainer.hide()
                }
            }
            binding.advertDescriptionBinding.adViewContainer.addView(this)
            // loadAd is posted after the view is attached, with targeting built from the state,
            // category and operation type of the realty.
            post {
                loadAd(
                    DFPBannerParamsProvider().prepareParamsForDFP(
                        InformerTargetParamsModel(
                            realtyData.realty.stateId,
                            realtyData.realty.realtyTypeParentId,
                            realtyData.realty.advertTypeId,
                            true
                        )
                    )
                )
            }
        }
    }
}
