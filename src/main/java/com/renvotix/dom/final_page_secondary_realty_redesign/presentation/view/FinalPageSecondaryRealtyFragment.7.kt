package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.eventBus.AdvertSwipeEvent
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.SecondaryRealtyActivityMediator
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.dom.resources.ProgressDialog
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FinalPageSecondaryRealtyFragment :
    BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(R.layout.fragment_final_page_secondary_realty), UserValidationCallback,

    AddToViewedMediator {

    /**
     * -1 means no "user_id_advert" was passed in the arguments.
     */
    private var userIdAdvert: Int = -1

    internal var realtyId = 0
    private var openingViaSwipe = false
    internal var isFromLink = false
    internal var fromLastSearch = false
    internal var searchString: String = ""

    // 202 when the "design_v3_search_result" remote flag is on, otherwise 201
    internal var formType: Int = 201

    //user
    internal var userId = 0
    internal var referalId = 0
    internal var districtId = 0
    private var agencyId = 0
    internal var isInactiveAdvert = false
    internal var langStr: String = "uk"

    //toolbarHandler
    private var toolbarHandler: ToolbarHandler? = null


    internal var activityMediator: SecondaryRealtyActivityMediator? = null

    /**
     * Set from the "without_data" argument.
     */
    private var takeBundleForFinalPageExternal = false
    internal var toolbarTitle: String = ""
    internal var toolbarSubTitle: String = ""
    private var progressDialog: ProgressDialog? = null

    private var optionsMenu: Menu? = null
    private var existsInNotepad = false
    private var existsInOfflineNotepad = false
    private var adView: AdManagerAdView? = null

    //token to use with swap method
    private var bundleCallbackToken = ""

    internal var webClientId = ""

    private fun initVariables() {
        val sharedPreferences =
            requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        setDefaultSharedPref(sharedPreferences)
        langStr = LocaleProvider.getCurrentLangName()
        // 0 when no "user_id" is stored.
        userId = getDefaultSharedPref().getInt("user_id", 0)
       // A missing or null "webClientID" becomes "0", so this field is never null.
       webClientId = getDefaultSharedPref().getString("webClientID", "0") ?: "0"
        toolbarHandler = requireActivity() as? ToolbarHandler
        activityMediator = requireActivity() as? SecondaryRealtyActivityMediator
        progressDialog = ProgressDialog(requireContext(), getString(R.string.data_progress))
    }

    override fun getBindingFromView(view: View): FragmentFinalPageSecondaryRealtyBinding =
        FragmentFinalPageSecondaryRealtyBinding.bind(view)

    private fun getBundleData() {
        // Without arguments every field keeps its initial value. Missing keys fall back to 0, -1,
        // "" or false.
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
                // Only the reply carrying this fragment's own token is accepted, and only once.
                // Replies meant for other pages, or a second reply, are ignored.
                if (event.callbackToken == bundleCallbackToken && !openingViaSwipe) {
                    openingViaSwipe = true
                    arguments = event.bundle
                    // Unregistering before the rebuild stops further swipe events from reaching
                    // this instance.
                    EventBus.getDefault().unregister(this)
                    // Detaching and then reattaching rebuilds the view, so the page re-reads the
                    // swapped-in arguments. This is done in two separate transactions.
                    parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
                    parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
                }
            }
        }
    }

    private fun getBundleForFinalPageExternal() {
        lifecycleScope.launch(Dispatchers.Default) {
            // A fresh token is made per request, so a reply to an earlier request no longer
            // matches.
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
        // The rates block shows only when needToShowRatesBlock() is true and the page is not
        // working with offline data.
        binding.sendFeedback.container.visibility =
            if (needToShowRatesBlock() && !workWithOfflineData) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.checkingEverySellerBinding.howWeCheckSellers.setOnClickListener {
            // Offline data gives a toast instead of opening the page. With no connection the click
            // does nothing.
            if (workWithOfflineData) {
                showToastOfflineMode()
                return@setOnClickListener
            }
            NetworkMonitor.isOnline(requireContext()) { isOnline ->
                if (isOnline) {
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
            NetworkMonitor.isOnline(requireContext()) { isOnline ->
                if (isOnline) {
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
        toolbarHandler?.getToolBar()?.let { toolbar ->
            val checkNoDrawerMenuItem: MenuItem? = toolbar.menu.findItem(R.id.action_to_notepad)
            val checkOfflineNoDrawerMenuItem: MenuItem? =
                toolbar.menu.findItem(R.id.action_to_offline)
            val share: MenuItem? = toolbar.menu.findItem(R.id.action_share)

            //TODO this kostyl because dark share icon
            share?.icon?.let { checkDrawDarkIcon(it) }

            // The offline item starts hidden. Online, it is shown only once the advert is
            // confirmed to be in the notepad.
            checkOfflineNoDrawerMenuItem?.isVisible = false
            if (!workWithOfflineData) {
                NotepadApiHelper.checkAdvertInNotepad(
                    realtyId,
                    "realty",
                    object : NotepadApiHelper.CheckAdvertInNotepadCallback {
                        override fun existsInNotepad(exists: Boolean) {
                            // The notepad check answers asynchronously. Results arriving after the
                            // fragment drops below STARTED are dropped, so icons and state stay
                            // unchanged.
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
                                            // The offline-notepad hint is shown only when the
                                            // advert is in the notepad but not yet saved offline.
                                            // It runs 100 ms after the item is made visible.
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
        // Toolbar styling is reapplied only for a page opened by swipe.
        if (openingViaSwipe) {
            activityMediator?.getToolbarMediator()?.let { mediator ->
                lifecycleScope.launch {
                    // An inactive advert gets a white toolbar with title and subtitle. An active
                    // one gets a transparent toolbar with both cleared.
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

    override fun userValidationDoAction(action: Int) {
        // Only codes 1, 2 and 3 are handled. Any other value does nothing.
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

                // The message TextView is looked up only after show(), because an AlertDialog
                // builds its views when first shown.
                dialog.show()
                dialog.findViewById<TextView>(android.R.id.message).movementMethod =
                    object : TextViewLinkHandler() {
                        // Links inside the HTML message open in the web activity instead of an
                        // external browser. The dialog is dismissed when that finishes.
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
        adView?.let {
            // The ad is paused before it is destroyed, and its child views are removed afterwards.
            it.pause()
            it.destroy()
            it.removeAllViews()
        }
    }
}
