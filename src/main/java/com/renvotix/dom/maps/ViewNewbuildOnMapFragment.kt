/*
 * Shows a bottom-sheet card for one new building picked on the map. newInstance stores the
 * building id in the fragment arguments. onCreate reads that id, injects the Apollo client and the
 * DAOs, and registers a receiver for the viewed broadcast. Once the view exists, getNewbuildData
 * queries the building over GraphQL, converts the result with Gson and hands it to
 * showNewbuildData, which fills the card through a chain of setup helpers and wires clicks to the
 * building page, the plans screen and the notepad toggle. Notepad state is read and changed
 * through NotepadApiHelper callbacks, which check the lifecycle before touching views, and each
 * successful change is broadcast to the rest of the app.
 */
package com.renvotix.dom.maps

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.coroutines.toFlow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.network.response.NewbuildsBySearchParamsData
import com.renvotix.common.dto.network.response.NewbuildsBySearchParamsResponse
import com.renvotix.common.events.Event597
import com.renvotix.common.events.Event937
import com.renvotix.common.events.EventSender
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.hide
import com.renvotix.common.util.logE
import com.renvotix.common.util.openFinalPageNewbuild
import com.renvotix.common.util.show
import com.renvotix.common.util.showToast
import com.renvotix.common.util.updateNotepadIconV2
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.common.util.extension.isNotZero
import com.renvotix.common.util.extension.setMargins
import com.renvotix.common.util.extension.toPx
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetNewbuildsForSearchResultQuery
import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.GeneralPlanningNewbuildActivity
import com.renvotix.resources.databinding.FragmentViewNewbuildOnMapBinding
import com.renvotix.resources.databinding.PlashkaCatalogLabelV3Binding
import com.renvotix.resources.databinding.PlashkaUtpDesignV2Binding
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlin.math.round
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * Bottom-sheet dialog showing a single new building; all state comes from the id passed in the
 * arguments and from one network response.
 */
class ViewNewbuildOnMapFragment : BottomSheetDialogFragment() {

    /**
     * Building id read from the arguments in onCreate; it stays 0 when the arguments are missing
     * or lack the key, and the notepad calls use it as well as the query.
     */
    private var newbuildId: Int = 0

    @Inject
    lateinit var apolloClient: ApolloClient

    @Inject
    lateinit var newbuildDao: NewbuildDao

    @Inject
    lateinit var viewedDao: ViewedDao

    /**
     * Shows the viewed badge when the app broadcasts that a listing was viewed; it writes to
     * binding, so it relies on the view having been inflated by the time a broadcast arrives.
     */
    private val advertViewedReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            binding.newbuildBinding.plashkaViewed.show()
        }
    }

    /**
     * Assigned in onCreateView; every helper below reads views through it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: FragmentViewNewbuildOnMapBinding

    companion object {

        /**
         * Passes the id through the arguments Bundle rather than a constructor so that the value
         * survives when the system recreates the fragment.
         */
        fun newInstance(newbuildId: Int): ViewNewbuildOnMapFragment {

            return ViewNewbuildOnMapFragment()
                .apply {
                    arguments = Bundle().apply {
                        putInt("newbuild_id", newbuildId)
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Injection has to happen before onViewCreated, because the query and the DAO calls there
        // use the injected fields.
        RiaApplication.component.inject(this)
        arguments?.let {
            newbuildId = it.getInt("newbuild_id", 0)
        }
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment lifetime; RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside
        // the app.
        ContextCompat.registerReceiver(
            requireContext(),
            advertViewedReceiver,
            IntentFilter("com.renvotix.dom.ACTION_IS_VIEWED"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        EventSender.sendAnalytic("map_sr_newbuild_modal_view")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentViewNewbuildOnMapBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Wraps the default dialog creation to adjust the sheet behaviour before it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (dialog is BottomSheetDialog) {
            // Opens the sheet fully expanded instead of at its peek height, so the whole card is
            // visible at once.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.setDismissWithAnimation(true)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until showNewbuildData hides it; on the offline path and on
        // query failure nothing hides it.
        binding.progress.isVisible = true

        // Loads data only when the monitor reports a connection; otherwise the no-internet screen
        // is opened and the sheet keeps its spinner.
        if (NetworkMonitor.isOnline) {
            getNewbuildData()
            // Sets the favourite icon early from the arguments id; showNewbuildData checks again
            // with the id from the response.
            checkNewbuildInNotepad(newbuildId)
        } else {
            DeviceParams.startNoInternetActivity(requireContext())
        }
    }

    override fun onPause() {
        super.onPause()
        dialog?.window?.setWindowAnimations(-1)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; unregistering before super keeps the context
        // available while the receiver is removed.
        requireContext().unregisterReceiver(advertViewedReceiver)
        super.onDestroy()
    }

    /**
     * Runs the query in lifecycleScope, so the request is cancelled when the fragment is
     * destroyed; any exception, cancellation included, lands in the catch and is only logged.
     */
    private fun getNewbuildData() {
        lifecycleScope.launch {
            try {
                // Asks for exactly one id, with language from LocaleProvider, so the response list
                // is expected to hold at most this building.
                apolloClient.query(
                    GetNewbuildsForSearchResultQuery.builder()
                        .langId(LocaleProvider.getLangId())
                        .ids(listOf(newbuildId))
                        .estateType(0)
                        .build()
                )
                    .toFlow()
                    .retryWhen { _, attempt ->
                        delay(200L)
                        // attempt starts at 0, so the predicate is true for attempts 0 through 4:
                        // up to five retries spaced 200 ms apart, six tries in all, before the
                        // error reaches the catch block.
                        attempt < 5
                    }
                    .collect {
                        // Round-trips the Apollo data through JSON so it can be read as the app's
                        // own NewbuildsBySearchParamsResponse model; when the data is null, null
                        // is passed to Gson.
                        val response = SocketClient.gson.fromJson(
                            if (it.data != null) it.data!!.toJson() else null,
                            NewbuildsBySearchParamsResponse::class.java
                        )
                        // Called once for each emission of the flow, so each response repaints the
                        // card.
                        showNewbuildData(response.data)
                    }
            } catch (e: Throwable) {
                logE("ViewNewbuildOnMapFragme", "getNewbuildData failure: $e")
            }
        }
    }

    /**
     * Hides the spinner, reveals the card and fills it from the first building in the response;
     * when the list is null or empty, the card is shown with its layout defaults.
     */
    private fun showNewbuildData(newbuildData: NewbuildsBySearchParamsData) {
        binding.progress.hide()
        binding.newbuildBinding.root.show()

        // The badge is shown only when checkViewedExist returns exactly true; both false and null
        // hide it.
        binding.newbuildBinding.plashkaViewed.isVisible =
            viewedDao.checkViewedExist(newbuildId, 7) == true

        // Only the first element is used; any further buildings in the response are ignored.
        newbuildData.newbuilds?.firstOrNull()?.let { newbuildItem ->
            val photoUrl =
                newbuildItem.photos?.firstOrNull()?.photoId?.let { getNebuildPhotoUrl(it) }

            // Picasso shows the loading drawable while fetching and swaps to the no-photo drawable
            // on error; with no photo id, that drawable is set directly.
            if (photoUrl != null) {
                Picasso.get()
                    .load(photoUrl)
                    .placeholder(R.drawable.dom_photo_loading_v2)
                    .error(R.drawable.no_photo_newbuild)
                    .into(binding.newbuildBinding.mainImage)
            } else {
                binding.newbuildBinding.mainImage.setImageResource(R.drawable.no_photo_newbuild)
            }

            // Checks the notepad state again with the id taken from the response.
            checkNewbuildInNotepad(newbuildItem.newbuildId)
            binding.newbuildBinding.favouriteIcon.setOnClickListener {
                AuthorizedUserManager.invokeOnAuthorized(requireContext(), lifecycle) {
                    NetworkMonitor.isOnline(requireContext()) {
                        addRemoveNotepad(newbuildItem)
                    }
                }
            }

            // Each text field is shown only when its value is non-blank; otherwise the view is
            // hidden so no empty row is left.
            if (newbuildItem.name.isNullOrBlank().not()) {
                binding.newbuildBinding.newbuildName.text = newbuildItem.name
                binding.newbuildBinding.newbuildName.show()
            } else {
                binding.newbuildBinding.newbuildName.hide()
            }

            if (newbuildItem.area?.name.isNullOrBlank().not()) {
                binding.newbuildBinding.newbuildLocation.text = newbuildItem.area?.name
                binding.newbuildBinding.newbuildLocation.show()
            } else {
                binding.newbuildBinding.newbuildLocation.hide()
            }

            if (newbuildItem.developerFinal?.localizedName.isNullOrBlank().not()) {
                // Prefixes the developer's localized name with the localized label.
                binding.newbuildBinding.developerName.text =
                    "${getString(R.string.developer)} ${newbuildItem.developerFinal?.localizedName}"
                binding.newbuildBinding.developerName.show()
            } else {
                binding.newbuildBinding.developerName.hide()
            }

            // Order only matters for visibility; each helper writes its own views and reads
            // nothing written by the others.
            setupPrice(newbuildItem)
            setupMetro(newbuildItem)
            setupCatalogLabels(newbuildItem)
            setupSold(newbuildItem)
            setupUTP(newbuildItem)
            setupConstructionProgressInfo(newbuildItem)
            setupPlanRoomCountInfo(newbuildItem)

            // Tapping anywhere on the card opens the full building page, but only when the monitor
            // reports a connection; the analytics event fires inside that branch.
            binding.newbuildBinding.root.setOnClickListener {
                NetworkMonitor.isOnline(requireContext()) {
                    requireContext().openFinalPageNewbuild(
                        newbuildId = newbuildItem.newbuildId.toString()
                    )
                    EventSender.sendAnalytic("event_go_newbuildPage_mapPview")
                }
            }

            // Shared by the plans button and the plan and room count row, so both open the same
            // plans screen.
            val goPlansAction = View.OnClickListener {
                NetworkMonitor.isOnline(requireContext()) {
                    GeneralPlanningNewbuildActivity.openGeneralPlanningNewbuild(
                        requireContext(),
                        newbuildItem.newbuildId
                    )
                }
                EventSender.sendAnalytic("event_view_planPage_newbuild_mapPview")
            }

            // Plans are offered only when a plans URL exists and the building is not marked sold;
            // otherwise the button is hidden and neither view gets this listener.
            if (newbuildItem.plansUrl.isNullOrEmpty().not() && newbuildItem.sold.isNullOrEmpty()) {
                binding.newbuildBinding.watchPlan.show()
                binding.newbuildBinding.watchPlan.setOnClickListener(goPlansAction)
                binding.newbuildBinding.planRoomCountInfo.setOnClickListener(goPlansAction)
            } else {
                binding.newbuildBinding.watchPlan.hide()
            }

            // Sets the favourite icon's click listener to a call that runs addRemoveNotepad after
            // authorization; addRemoveNotepad checks connectivity itself.
            binding.newbuildBinding.favouriteIcon.setOnClickListener {
                AuthorizedUserManager.invokeOnAuthorized(requireContext(), lifecycle) {
                    addRemoveNotepad(newbuildItem)
                }
            }
        }
    }

    /**
     * Builds the USD and UAH price lines; the UAH line starts with a divider when the USD line has
     * text.
     */
    private fun setupPrice(newbuildItem: NewbuildingSearchResultModel) {
        val priceUsd = newbuildItem.priceUSD
        // USD appears as "from X USD" only when the string is present, non-blank and not a zero
        // value.
        if (priceUsd != null && (priceUsd.isNotBlank() and priceUsd.isNotZero())) {
            binding.newbuildBinding.priceUsd.text =
                getString(R.string.from_v2) + " " + priceUsd + " " + getString(R.string.currency_usd)
            binding.newbuildBinding.priceUsd.show()
        } else {
            binding.newbuildBinding.priceUsd.hide()
        }

        // A preformatted price from the server is preferred; otherwise the raw price is formatted
        // with thousand separators, and a blank or zero result hides the line.
        val formattedPriceUsd = if (newbuildItem.priceFormated.isNullOrBlank()) {
            newbuildItem.price.getWithThousandSeparator()
        } else {
            newbuildItem.priceFormated.orEmpty()
        }

        if (formattedPriceUsd.isNotBlank() and formattedPriceUsd.isNotZero()) {
            // The divider is added only when the USD view already holds text, so with no USD price
            // the line begins directly with "from".
            binding.newbuildBinding.priceUah.text = "${
                if (binding.newbuildBinding.priceUsd.text.isNullOrEmpty()
                    .not()
                ) getString(R.string.default_divider) else ""
            }" +
                    getString(R.string.from_v2) + " " + formattedPriceUsd + " " +
                    getString(R.string.currency_uah) + " " + getString(R.string.per_square_meter)
            binding.newbuildBinding.priceUah.show()
        } else {
            binding.newbuildBinding.priceUah.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupMetro(newbuildItem: NewbuildingSearchResultModel) {
        // Only the first station in the list is shown; a null list, an empty list or a missing
        // station hides both metro views and returns early.
        val nearestMetro = newbuildItem.nearestMetroStations?.firstOrNull()
        val metroStation = nearestMetro?.metroStation

        if (nearestMetro == null || metroStation == null) {
            binding.newbuildBinding.metroName.hide()
            binding.newbuildBinding.metroDuration.hide()
            return
        }

        // The divider after the station name is added only when a duration will follow it on the
        // next line.
        binding.newbuildBinding.metroName.text =
            metroStation.name +
                    "${
                        if (nearestMetro.duration > 0) getString(R.string.default_divider)
                        else ""
                    }"
        val line = metroStation.line
        binding.newbuildBinding.metroName.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                requireContext(),
                when (line) {
                    1 -> R.drawable.ic_metro_green
                    2 -> R.drawable.ic_metro_blue
                    3 -> R.drawable.ic_metro_red
                    else -> R.drawable.ic_i16_metro_design_v2
                }
            ),
            null,
            null,
            null
        )
        binding.newbuildBinding.metroName.show()

        if (nearestMetro.duration > 0) {
            // Divides by 60 and rounds to the nearest whole number, ties going to the even
            // neighbour: 90 gives 1.5 and then 2, 150 gives 2.5 and then 2, 210 gives 3.5 and then
            // 4.
            val min = round(nearestMetro.duration / 60.0).toInt()
            binding.newbuildBinding.metroDuration.text = getString(
                R.string.time,
                min.toString()
            )
            // Mode 1 selects the walking icon and every other mode the bus icon.
            binding.newbuildBinding.metroDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (nearestMetro.mode == 1) R.drawable.ic_i16_walk_dark
                    else R.drawable.ic_i16_bus_dark
                ),
                null,
                null,
                null
            )
            binding.newbuildBinding.metroDuration.show()
        } else {
            binding.newbuildBinding.metroDuration.hide()
        }
    }

    /**
     * A non-empty sold value shows the sold badge and dims the photo to 40% opacity; otherwise
     * opacity is reset to full.
     */
    private fun setupSold(newbuildItem: NewbuildingSearchResultModel) {
        if (newbuildItem.sold.isNullOrEmpty()) {
            binding.newbuildBinding.plashkaSold.hide()
            binding.newbuildBinding.mainImage.alpha = 1.0f
        } else {
            binding.newbuildBinding.plashkaSold.show()
            binding.newbuildBinding.mainImage.alpha = 0.4f
        }
    }

    private fun setupCatalogLabels(newbuildItem: NewbuildingSearchResultModel) {
        // Pixel values converted from the dp amounts; the bottom value is reused as the icon
        // padding below.
        val bottomMargin = 8.toPx
        val rightMargin = 4.toPx

        // Labels with blank text are skipped; each remaining label inflates its own chip and
        // attaches it to the container at once.
        newbuildItem.catalogLabelsV2?.forEach { label ->
            if (label.text.isNullOrBlank()) return@forEach

            val itemView = PlashkaCatalogLabelV3Binding.inflate(
                LayoutInflater.from(requireContext()),
                binding.newbuildBinding.catalogLabels,
                true
            )

            val catalogLabel = itemView.catalogLabel
            catalogLabel.text = label.text
            catalogLabel.setMargins(
                right = rightMargin,
                bottom = bottomMargin,
            )
            // Inspected labels get a leading check icon spaced from the text by the same padding
            // as the bottom margin.
            if (label.isInspectedIcon) {
                catalogLabel.compoundDrawablePadding = bottomMargin
                catalogLabel.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_i16_checked_realty_dark
                    ),
                    null,
                    null,
                    null,
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupUTP(newbuildItem: NewbuildingSearchResultModel) {
        // Sorts by advantage length, shortest first with null lengths ahead, then takes three
        // before filtering blanks. If one of those three is blank, fewer than three chips appear
        // even when longer non-blank items exist.
        newbuildItem.advantageItems?.sortedBy { it.advantage?.length }
            ?.take(3)?.forEach {
                if (it.advantage.isNullOrBlank().not()) {
                    val itemView = PlashkaUtpDesignV2Binding.inflate(
                        LayoutInflater.from(requireContext()),
                        binding.newbuildBinding.utpContainer,
                        true
                    )
                    itemView.textUtpMessage.text = it.advantage
                }

                // Shows the container only when at least one chip has been inflated; this runs
                // after each item, so the last item decides the final state.
                binding.newbuildBinding.utpContainer.isVisible =
                    binding.newbuildBinding.utpContainer.children.none().not()

            }
    }

    @SuppressLint("SetTextI18n")
    private fun setupConstructionProgressInfo(newbuildItem: NewbuildingSearchResultModel) {
        val constructionProgressInfo = StringBuilder()

        // A released building shows only the leased text; otherwise ready and under-construction
        // parts are built separately and joined.
        if (isNewbuildingReleased(newbuildItem)) {
            constructionProgressInfo.append(getString(R.string.object_leased))
        } else {
            // The counted noun follows sectionNameId: 2 uses the houses plurals, 3 the queue
            // plurals, and any other value the sections plurals. The count picks the plural form
            // and is also inserted into the text.
            if (newbuildItem.readySectionsCount > 0) {
                constructionProgressInfo.append(
                    "${getString(R.string.rent)} " +
                            when (newbuildItem.sectionNameId) {

                                2 ->
                                    resources.getQuantityString(
                                        R.plurals.developer_houses,
                                        newbuildItem.readySectionsCount,
                                        newbuildItem.readySectionsCount
                                    )

                                3 ->
                                    resources.getQuantityString(
                                        R.plurals.developer_queue,
                                        newbuildItem.readySectionsCount,
                                        newbuildItem.readySectionsCount
                                    )

                                else ->
                                    resources.getQuantityString(
                                        R.plurals.developer_sections,
                                        newbuildItem.readySectionsCount,
                                        newbuildItem.readySectionsCount
                                    )
                            }
                )
            }

            // The divider goes in only when the ready part was written; for example, 0 ready and 3
            // not ready gives just the under-construction text.
            if (newbuildItem.notReadySectionsCount > 0) {
                if (constructionProgressInfo.isNotEmpty()) {
                    constructionProgressInfo.append(getString(R.string.default_divider))
                }
                constructionProgressInfo.append(
                    getString(R.string.under_construction_v2) + " " +
                            when (newbuildItem.sectionNameId) {

                                2 ->
                                    resources.getQuantityString(
                                        R.plurals.developer_houses,
                                        newbuildItem.notReadySectionsCount,
                                        newbuildItem.notReadySectionsCount
                                    )

                                3 ->
                                    resources.getQuantityString(
                                        R.plurals.developer_queue,
                                        newbuildItem.notReadySectionsCount,
                                        newbuildItem.notReadySectionsCount
                                    )

                                else ->
                                    resources.getQuantityString(
                                        R.plurals.developer_sections,
                                        newbuildItem.notReadySectionsCount,
                                        newbuildItem.notReadySectionsCount
                                    )
                            }
                )

                // The quarter is appended only when non-blank, and the year only when greater than
                // 0, so either can appear without the other.
                if (newbuildItem.release?.quarter.isNullOrBlank().not()) {
                    constructionProgressInfo.append(
                        " до ${newbuildItem.release?.quarter} кв."
                    )
                }
                if ((newbuildItem.release?.year ?: 0) > 0) {
                    constructionProgressInfo.append(
                        " ${newbuildItem.release?.year}"
                    )
                }
            }
        }

        // An empty builder hides the row entirely instead of leaving a blank line.
        binding.newbuildBinding.constructionProgressInfo.text =
            constructionProgressInfo.toString()
        binding.newbuildBinding.constructionProgressInfo.isVisible =
            constructionProgressInfo.isNotEmpty()
    }

    @SuppressLint("SetTextI18n")
    private fun setupPlanRoomCountInfo(newbuildItem: NewbuildingSearchResultModel) {
        val planRoomCountInfo = StringBuilder()
        if (newbuildItem.plansCount > 0) {
            planRoomCountInfo.append(
                resources.getQuantityString(
                    R.plurals.newbuild_plans_plurals,
                    newbuildItem.plansCount,
                    newbuildItem.plansCount
                )
            )
        }


        if (newbuildItem.flatsCount > 0) {
            if (planRoomCountInfo.isNotEmpty()) {
                planRoomCountInfo.append(getString(R.string.default_divider))
            }
            planRoomCountInfo.append(
                resources.getQuantityString(
                    R.plurals.developer_apartments,
                    newbuildItem.flatsCount,
                    newbuildItem.flatsCount
                )
            )
        }


        binding.newbuildBinding.planRoomCountInfo.text = planRoomCountInfo.toString()
        binding.newbuildBinding.planRoomCountInfo.isVisible = planRoomCountInfo.isNotEmpty()
    }

    /**
     * Reads the photo_quality preference, with "nice" as the default: "auto" and "nice" select the
     * larger 620x460 image, and any other value selects the 300x200 one.
     */
    private fun getNebuildPhotoUrl(photoId: Int): String {
        val photoQuality = requireContext().getSharedPreferences(
            "com.renvotix.dom_preferences",
            Context.MODE_PRIVATE
        )
            .getString("photo_quality", "nice")

        return if (photoQuality == "auto" || photoQuality == "nice") {
            "https://cdn.photos.example/newbuild_photo/__" +
                    "${photoId}-620x460x80.jpg"
        } else {
            "https://cdn.photos.example/newbuild_photo/__" +
                    "${photoId}-300x200x80.jpg"
        }
    }

    /**
     * Asynchronous lookup of whether the building is in the user's notepad; the result only
     * repaints the favourite icon.
     */
    private fun checkNewbuildInNotepad(newbuildId: Int) {
        NotepadApiHelper.checkAdvertInNotepad(
            realtyId = newbuildId,
            notepadType = "newbuild",
            callback = object : NotepadApiHelper.CheckAdvertInNotepadCallback {

                override fun existsInNotepad(exists: Boolean) {
                    // The callback can arrive after the fragment has stopped or been destroyed, so
                    // views are touched only while it is at least STARTED.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).not()) {
                        return
                    }
                    binding.newbuildBinding.favouriteIcon.updateNotepadIconV2(exists)
                }
            }
        )
    }

    /**
     * Toggles the notepad entry after asking the server for the current state, so the choice
     * between add and remove rests on that answer, not on the icon.
     */
    private fun addRemoveNotepad(newbuildItem: NewbuildingSearchResultModel) {
        if (NetworkMonitor.isOnline.not()) {
            DeviceParams.startNoInternetActivity(requireContext())
            return
        }
        NotepadApiHelper.checkAdvertInNotepad(
            realtyId = newbuildId,
            notepadType = "newbuild",
            callback = object : NotepadApiHelper.CheckAdvertInNotepadCallback {

                override fun existsInNotepad(exists: Boolean) {
                    // Present means remove, absent means add; each branch reports success through
                    // updateNotepad and sends its own analytics event.
                    if (exists) {
                        NotepadApiHelper.removeFromNotepadNewbuilds(
                            newbuildId = newbuildId,
                            callback = object : NotepadApiHelper.AddRemoveNotepadCallback {

                                override fun onSuccess() {
                                    updateNotepad(false)
                                    EventSender.sendAnalytic("event_del_favorite_newbuild_mapPview")
                                    newbuildItem.let {
                                        // Removal event carrying the building's ids, price and
                                        // type; a missing developer is sent as 0, and build
                                        // readiness is 1 when released and 2 otherwise.
                                        EventSender.send(
                                            Event937.Builder()
                                                .setNewbuildId(it.newbuildId)
                                                .setCityId(it.cityId)
                                                .setStateId(it.stateId)
                                                .setDeveloperId(
                                                    it.developerFinal?.developerId ?: 0
                                                )
                                                .setRealtyTypeId(it.estateType)
                                                .setPrice(it.price)
                                                .setCommercial(it.commercial)
                                                .setBuildReady(if (isNewbuildingReleased(it)) 1 else 2)
                                                .setNotepadPosition(NotepadPosition.MAP_FINAL_PAGE)
                                                .build()
                                        )
                                    }
                                }

                                override fun onFailure() {
                                    addRemoveNotepadFailure()
                                }
                            })
                    } else {
                        NotepadApiHelper.addToNotepadNewbuilds(
                            newbuildId = newbuildId,
                            callback = object : NotepadApiHelper.AddRemoveNotepadCallback {

                                override fun onSuccess() {
                                    updateNotepad(true)
                                    EventSender.sendAnalytic("event_add_favorite_newbuild_mapPview")
                                    newbuildItem.let {
                                        // Addition event with the same fields as the removal
                                        // event, built from the same item.
                                        EventSender.send(
                                            Event597.Builder()
                                                .setNewbuildId(it.newbuildId)
                                                .setCityId(it.cityId)
                                                .setStateId(it.stateId)
                                                .setDeveloperId(
                                                    it.developerFinal?.developerId ?: 0
                                                )
                                                .setRealtyTypeId(it.estateType)
                                                .setPrice(it.price)
                                                .setCommercial(it.commercial)
                                                .setBuildReady(if (isNewbuildingReleased(it)) 1 else 2)
                                                .setNotepadPosition(NotepadPosition.MAP_FINAL_PAGE)
                                                .build()
                                        )
                                    }
                                }

                                override fun onFailure() {
                                    addRemoveNotepadFailure()
                                }
                            })
                    }
                }
            }
        )
    }

    /**
     * Runs after a successful add or remove. It shows a toast and, on removal, clears the offline
     * copy, then broadcasts so that other screens refresh their notepad state.
     */
    private fun updateNotepad(isAddedToNotepad: Boolean) {
        // Like the other callbacks, it does nothing once the fragment is below STARTED; in that
        // case no broadcasts are sent either.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).not()) {
            return
        }
        binding.newbuildBinding.favouriteIcon.updateNotepadIconV2(isAddedToNotepad)

        if (isAddedToNotepad) {
            requireContext().showToast(getString(R.string.added_to_notepad_v2))
        } else {
            requireContext().showToast(getString(R.string.deleted_from_notepad_v2))
            removeFromNotepadOffline()

        }
        // One broadcast tells listeners to refresh the notepad; the second carries an
        // added_to_notepad flag so that receivers know which way the state changed.
        requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))

        val updateNotepadNewbuildIntent = Intent("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_NEWBUILD")
        updateNotepadNewbuildIntent.putExtra("added_to_notepad", isAddedToNotepad)
        requireContext().sendBroadcast(updateNotepadNewbuildIntent)
    }

    /**
     * Runs only on removal: deletes the saved copy and its files only when the building was stored
     * offline, and then shows a second toast.
     */
    private fun removeFromNotepadOffline() {
        if (newbuildDao.checkIsNewbuildInDao(newbuildId)) {
            newbuildDao.removeNewbuildByIdFromDao(newbuildId)
            DeviceParams.removeOfflineNotepadFiles(requireContext(), newbuildId)
            requireContext().showToast(getString(R.string.removed_from_offline))
        }
    }

    /**
     * Both add and remove failures end here; nothing is shown if the fragment is no longer at
     * least STARTED.
     */
    private fun addRemoveNotepadFailure() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).not()) {
            return
        }
        requireContext().showToast(getString(R.string.advert_deletion_error))
    }
}
