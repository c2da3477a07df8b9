package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetSecondaryRealtyBasicParamsQuery
import com.renvotix.core.domApi.queries.GetSecondaryRealtyQuery
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.core_api.dto.ViewedData
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.di.FinalPageSecondaryRealtyComponent
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.SecondaryRealtyActivityMediator
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.FinalPageSecondaryRealtyViewModel
import com.renvotix.dom.resources.ProgressDialog
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(), AddToViewedMediator,
    UserValidationCallback {
    @Inject
    lateinit var newbuildPlanDao: NewbuildPlanDao

    @Inject
    lateinit var secondaryRealtyDao: SecondaryRealtyDao

    @Inject
    lateinit var viewedDao: ViewedDao

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var progressDialog: ProgressDialog

    private val viewModel: FinalPageSecondaryRealtyViewModel by viewModels { viewModelFactory }

    private var isLoadingToOffline: Boolean = false

    private var panoramaLoaded = false
    private var isOwnAdvert: Boolean = false
    private var toolbarHandler: ToolbarHandler? = null
    /**
     * Read once when the fragment is created; a later locale change does not update it.
     */
    private var langId: Int = LocaleProvider.getLangId()
    private var openingViaSwipe: Boolean = false
    private var existsInOfflineNotepad: Boolean = false
    private var takeBundleForFinalPageExternal: Boolean = false
    private var agencyId: Int = 0
    private var districtId: Int = 0
    private var realtyId: Int = 0
    private var userId: Int = 0
    /**
     * -1 marks the owner as unknown until bundle data sets it, so ownership and the full query
     * both stay off.
     */
    private var userIdAdvert: Int = -1
    private var localTarget: String = ""

    @JvmField
    var secondaryRealty: RealtyData? = null
    var activityMediator: SecondaryRealtyActivityMediator? = null

    private fun showLoading() {
        // A swiped-in page keeps its toolbar visible; only a directly opened one hides it while
        // loading.
        if (!openingViaSwipe) {
            toolbarHandler?.toolBar?.visibility = View.GONE
        }
        binding.shimmerContainer.visibility = View.VISIBLE
        binding.advertLayout.visibility = View.GONE
        binding.connectWithUserBinding.buttonsContainer.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressBinding.progress.visibility = View.VISIBLE
    }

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
                val token = facade.getToken()
                // Without a user id or token, the tell-truth screen opens and the target is
                // remembered so it resumes after recreation; otherwise updateVersion runs.
                if (userId.isZero() || token.isEmpty()) {
                    startTellTruthActivity()
                    localTarget = "tellTruth"
                } else {
                    updateVersion()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Falls back to the given context when no localized one is returned.
        super.onAttach(LocaleProvider.updateLocale(context) ?: context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before anything reads viewModel, since the viewModels delegate uses
        // viewModelFactory, which is lateinit and throws if read before it is set.
        FinalPageSecondaryRealtyComponent
            .create((requireActivity().application as AppWithFacade).facade)
            .inject(this)
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscription covers the whole
        // fragment lifetime, not just the view's.
        EventBus.getDefault().register(this)
        setHasOptionsMenu(true)
        initVariables()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the pending action across recreation so onViewCreated can resume it.
        outState.putString("target", localTarget)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBundleData()
        setFormType()
        // Requiring userId > 0 keeps a logged-out user (0) from matching an unset advert owner
        // (-1).
        isOwnAdvert = userId > 0 && userId == userIdAdvert

        // Offline mode applies only when there is no network and this realty is already stored
        // locally; it also marks the advert as present in the offline notepad.
        workWithOfflineData = !NetworkMonitor.isOnline() && viewModel.checkIsSecondaryRealtyInDao(realtyId)
        if (workWithOfflineData) existsInOfflineNotepad = true

        // Null when there is no saved state, so the pending target falls back to empty and nothing
        // is resumed.
        val target = savedInstanceState?.getString("target", "")
        localTarget = target ?: ""

        // The external bundle path skips the network check and requests below, showing only the
        // shimmer.
        if (takeBundleForFinalPageExternal) {
            binding.shimmerContainer.show()
            binding.advertLayout.hide()
            binding.connectWithUserBinding.buttonsContainer.hide()
            getBundleForFinalPageExternal()
        } else {
            lifecycleScope.launch {
                setupObservables()
                setupViews()

                // With no network and no stored copy, nothing can be shown, so the no-internet
                // screen opens instead of a request.
                if (!NetworkMonitor.isOnline() && !workWithOfflineData) {
                    DeviceParams.startNoInternetActivity(context)
                } else {
                    // The full query needs both ids; without them only basic parameters are
                    // requested, with userId 0.
                    if (realtyId > 0 && userIdAdvert > 0) {
                        val query = GetSecondaryRealtyQuery.builder()
                            .realtyId(realtyId)
                            .userId(userIdAdvert)
                            .agencyId(agencyId)
                            .districtId(districtId)
                            .langId(langId)
                            .build()
                        viewModel.getSecondaryRealty(query, realtyId, workWithOfflineData)
                        // Seller answer time is fetched only online; offline data covers the
                        // advert alone.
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
        // The analytics event and ad cleanup run before the base teardown.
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
        val toolBar = toolbarHandler?.toolBar
        return toolBar
    }

    override fun saveAdvertForOffline() {
        // Saving waits until the fragment is at least STARTED and both photos and panorama are
        // loaded; earlier calls do nothing.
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
        // A missing mediator or toolbar mediator counts as not transparent.
        return activityMediator?.toolbarMediator?.isTransparentToolbar == true
    }

    override fun addToViewed(advertId: Int, itemType: Int) {
        if (advertId > 0) {
            // The timestamp is epoch milliseconds from the current clock.
            viewedDao.addToViewed(ViewedData(advertId, 5, Date().time))
            val i = Intent("com.renvotix.dom.ACTION_IS_VIEWED")
            // The list position is forwarded only when the caller supplied it, so receivers must
            // treat it as optional.
            arguments?.let { arg ->
                if (arg.containsKey("absolute_position")) {
                    val r = arg.getInt("absolute_position")
                    i.putExtra("absolute_position", r)
                }
            }
            requireContext().sendBroadcast(i)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        return when (itemId) {
            R.id.action_share -> {
                secondaryRealty?.let {
                    recommendAdvert(it)
                    sendEventsShareAdvertClick(it)
                }
                true
            }

            R.id.action_to_notepad -> {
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
                // While an offline save is in progress, repeated taps are ignored.
                if (isLoadingToOffline.not()) {
                    secondaryRealty?.let { addRemoveOffline(it) }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
