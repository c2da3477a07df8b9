/*
 * Feeds a RecyclerView of realty search results with header, map, secondary listing, new-building
 * plan, new-building, shimmer and empty rows, choosing the layout and holder from each model's
 * class. Changes to list membership go through submitList, either directly or through addItem,
 * addItems, addMapToPosition, removeAllItems and the hide buttons. The helpers build each new list
 * from the last submitted one, so appends do not wait on a running diff. Holders read adapter
 * state set beforehand (sortById, fromRealtyId, newRealtyCount) to mark new and other listings,
 * and they pass clicks, notepad changes and hides to CommonAdapterHandler and AdapterHelper.
 * Viewed status comes from ViewedAdvertHandler on bind, and one touch listener, shared by all
 * photo pagers, decides whether the outer list may take a swipe.
 */
package com.renvotix.common.adapters.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.renvotix.common.AppContextProvider
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.AdapterHelper
import com.renvotix.common.adapters.v2.interfaces.CommonAdapterHandler
import com.renvotix.common.adapters.v2.interfaces.ViewedAdvertHandler
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.dto.HeaderModel
import com.renvotix.common.dto.MapsModel
import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.dto.ShimmerModel
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.MapboxHelper
import com.renvotix.common.util.getRealtyTypeName
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.common.util.applyDim
import com.renvotix.common.util.clearDim
import com.renvotix.common.util.getRecyclerView
import com.renvotix.common.util.updateNotepadIconV2
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.extension.getOptionParametersDesignV2
import com.renvotix.common.util.extension.makeDuplicateString
import com.renvotix.common.util.extension.isPlanDuplicates
import com.renvotix.common.util.extension.getAresTypeByCharacteristicId
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.common.util.extension.withThousandSeparator
import com.renvotix.common.util.extension.isNotZero
import com.renvotix.common.util.extension.setMargins
import com.renvotix.core.LocaleProvider
import com.renvotix.resources.databinding.ItemSearchResultNewbuildBinding
import com.renvotix.resources.databinding.ItemSecondaryRealtyV2Binding
import com.renvotix.resources.databinding.ItemShimmerBinding
import com.renvotix.resources.databinding.PlashkaCatalogLabelV3Binding
import com.renvotix.resources.databinding.PlashkaUtpDesignV2Binding
import com.renvotix.resources.databinding.SearchResultSecondaryEmptyItemBinding
import com.renvotix.resources.databinding.SearchResultSecondaryHeaderV2ItemBinding
import com.renvotix.resources.databinding.SearchResultSecondaryMapsV2ItemBinding
import com.squareup.picasso.Picasso
import java.util.Locale
import kotlin.math.abs

/**
 * These are the view type codes returned by getItemViewType. onBindViewHolder dispatches on each
 * model's own itemViewType instead, so a model's class and its itemViewType must give the same
 * code for the holder casts there to hold.
 */
private const val HEADER_VIEW_TYPE = 1
private const val MAP_VIEW_TYPE = 2
private const val SECONDARY_VIEW_TYPE = 5
private const val NEWBUILD_PLAN_TYPE = 6
private const val NEWBUILD_VIEW_TYPE = 7
private const val SHIMMER_VIEW_TYPE = 9
private const val EMPTY_VIEW_TYPE = 10

/**
 * photoSwipeEnabled defaults to the remote-config boolean photo_swipe, read once when the adapter
 * is built. When it is false, or the listing is sold or deleted, secondary rows ask for one photo
 * instead of five. ListAdapter runs DiffUtilCallBack over each submitted list before currentList
 * changes.
 */
class CommonRealtyAdapter(
    val adapterHandler: CommonAdapterHandler,
    private val viewedAdvertHandler: ViewedAdvertHandler,
    val photoSwipeEnabled: Boolean = FirebaseRemoteConfig.getInstance().getBoolean("photo_swipe"),
    val photoSwipeEventKey: String? = null,
) : ListAdapter<RealtyBaseModel, RecyclerView.ViewHolder>(DiffUtilCallBack()) {
    /**
     * Holds the snapshot taken by saveCurrentState and resubmitted by restoreState. It stays null
     * until the first save, and a restore leaves it in place, so the same snapshot can be restored
     * again.
     */
    private var currentStateList: List<RealtyBaseModel>? = null

    // The list last handed to submitList: currentList changes only once its diff has run, so rows
    // added one after another on top of currentList dropped those whose diff was still running.
    private var submitted: List<RealtyBaseModel> = emptyList()

    /**
     * Records the list before handing it to ListAdapter. A null list, as sent by removeAllItems,
     * becomes an empty submitted list while the adapter clears its rows. Every list replacement in
     * this class goes through this override, which keeps submitted in step with what was last
     * requested.
     */
    override fun submitList(list: List<RealtyBaseModel>?) {
        submitted = list ?: emptyList()
        super.submitList(list)
    }
    /**
     * Realty ids above this value count as new proposals (see isNewProposal). With the default 0,
     * every positive id is new.
     */
    private var fromRealtyId: Int = 0
    /**
     * This count appears in the new-proposals title. A value of 0 switches the title to the plain
     * new_proposals string instead of the plural.
     */
    private var newRealtyCount = 0
    /**
     * Secondary rows show the new and other proposal titles, and the new-offer label, only when
     * this is true.
     */
    private var sortById: Boolean = false
    /**
     * Language code of the user locale, read once at construction.
     * SecondaryRealtyViewHolder.setupMetro compares it with "uk" to choose the station name.
     */
    private val lang = LocaleProvider.userLocale.language
    private val langId = LocaleProvider.getLangId()
    /**
     * These hold the first realty id bound as a new proposal and the first one bound afterwards as
     * an older proposal; -1 means none has been chosen yet. Each is set only once in this class,
     * during binding, so each title sits on a single row: the one bound first, which need not be
     * the first in list order.
     */
    private var realtyIdForNewProposals = -1
    private var realtyIdForOtherProposals = -1

    /**
     * Shared helper used for titles, photo URLs, notepad toggling and opening screens. It is built
     * with the application context, the handler and this adapter.
     */
    val adapterHelper = AdapterHelper(AppContextProvider.getAppContext(), adapterHandler, this)
    private val listOfBanners: MutableList<AdView> = mutableListOf()

    /**
     * Pixel sizes converted once from dp. NewbuildViewHolder uses them as catalog-label margins
     * and as icon padding.
     */
    private val margin8Dp: Int = 8.toPx
    private val margin4Dp: Int = 4.toPx

    /**
     * One instance is attached to every photo pager's inner RecyclerView. Each ACTION_DOWN
     * overwrites the stored start point, so the point always belongs to the current gesture. The
     * listener never intercepts on its own behalf; it only tells the outer parent whether that
     * parent may take the gesture.
     */
    private val itemTouchListenerForPager2 = object : RecyclerView.OnItemTouchListener {
        private var startX = 0f
        private var startY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // Horizontal swipes belong to the photo pager, not to the outer list
                    val isHorizontal = abs(e.x - startX) > abs(e.y - startY)
                    // This is re-evaluated on every move. With dx 30 and dy 10 the parent is told
                    // not to intercept. With dx 5 and dy 20 the parent may intercept again, so
                    // vertical scrolling of the list keeps working.
                    rv.parent?.requestDisallowInterceptTouchEvent(isHorizontal)
                }
            }
            // Returning false leaves every event to the pager's own handling, so onTouchEvent
            // below is never called for this listener.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Rebinds the rows whose notepad state changed. indexOf matches by equals on currentList, so
     * models that are not displayed give -1 and are skipped. The method only notifies; the models
     * must already hold the new inNotepad value that bind reads.
     */
    fun updateInNotepadData(realtyBaseModels: List<RealtyBaseModel>) {
        realtyBaseModels.forEach {
            val position = currentList.indexOf(it)
            if (position > -1) notifyItemChanged(position)
        }
    }

    /**
     * Single-model form of the method above, with the same equals lookup on currentList.
     */
    fun updateInNotepadData(realtyBaseModel: RealtyBaseModel) {
        val position = currentList.indexOf(realtyBaseModel)
        if (position > -1) notifyItemChanged(position)
    }

    /**
     * Rebinds a secondary row so that setupDuplicates reads the model's current duplicate fields.
     * It does nothing when the model is not in currentList.
     */
    fun updateAdvertDuplicatesInfo(secondaryRealty: SecondaryRealtyModel) {
        val position = currentList.indexOf(secondaryRealty)
        if (position > -1) notifyItemChanged(position)
    }

    /**
     * Appends to a fresh copy of submitted rather than to currentList, as the comment on submitted
     * explains. The submitted list itself is never mutated.
     */
    fun addItem(element: RealtyBaseModel) {
        submitList(mutableListOf<RealtyBaseModel>().apply {
            addAll(submitted)
            add(element)
        })
    }

    /**
     * Same as addItem for several elements. An empty list still submits a new copy, which diffs to
     * no change.
     */
    fun addItems(elements: List<RealtyBaseModel>) {
        submitList(mutableListOf<RealtyBaseModel>().apply {
            addAll(submitted)
            addAll(elements)
        })
    }

    /**
     * Inserts the map row once. The insert is skipped when any of the first three submitted items
     * is already a MapsModel. position must lie between 0 and the list size, because
     * MutableList.add throws otherwise. Example: submitted [header, a, b] with the default
     * position 1 becomes [header, map, a, b]. A second call then finds the map at index 1 and does
     * nothing.
     */
    fun addMapToPosition(position: Int = 1, model: MapsModel) {
        if (submitted.take(3).filterIsInstance<MapsModel>().isEmpty()) {
            submitList(mutableListOf<RealtyBaseModel>().apply {
                addAll(submitted)
                add(position, model)
            })
        }
    }

    /**
     * Updates the existing map row in place and rebinds it with notifyItemChanged. Submitting a
     * list would not work here, because the diff compares the same mutated object with itself and
     * sees no change. The method does nothing when no row reports MAP_VIEW_TYPE or the found item
     * is not a MapsModel.
     */
    fun updateMapsModel(model: MapsModel) {
        val position = currentList.indexOfFirst { it.itemViewType == MAP_VIEW_TYPE }
        if (position >= 0) {
            (currentList[position] as? MapsModel)?.apply {
                mapsCoordinates = model.mapsCoordinates
                mapsGeolocation = model.mapsGeolocation
                searchString = model.searchString
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Submitting null clears the rows and resets submitted to an empty list.
     */
    fun removeAllItems() {
        submitList(null)
    }

    /**
     * Copies currentList, which is the list already shown, not submitted. A list whose diff is
     * still running is therefore not captured.
     */
    fun saveCurrentState() {
        currentStateList = mutableListOf<RealtyBaseModel>().apply {
            addAll(currentList)
        }
    }

    /**
     * Resubmits the saved snapshot. This is a no-op when saveCurrentState was never called.
     */
    fun restoreState() {
        val restoredList = currentStateList
        restoredList?.let {
            submitList(restoredList)
        }
    }

    /**
     * Read-only view of the displayed list. It lags behind submitted while a diff is running.
     */
    val listItems: List<RealtyBaseModel> get() = currentList

    /**
     * Setters for the state that SecondaryRealtyViewHolder.bind reads. Rows that are already bound
     * pick up a change only when they are rebound.
     */
    fun setSortById(sortById: Boolean) {
        this.sortById = sortById
    }

    fun setFromRealtyId(fromRealtyId: Int) {
        this.fromRealtyId = fromRealtyId
    }

    fun setNewRealtiesCount(newRealtiesCount: Int) {
        newRealtyCount = newRealtiesCount
    }

    /**
     * Inflates the layout for the code from getItemViewType. Secondary rows and new-building plan
     * rows share ItemSecondaryRealtyV2Binding but get different holders. Any unmapped code gets
     * the empty row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER_VIEW_TYPE -> {
                val binding = SearchResultSecondaryHeaderV2ItemBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            MAP_VIEW_TYPE -> {
                val binding = SearchResultSecondaryMapsV2ItemBinding.inflate(inflater, parent, false)
                MapsViewHolder(binding)
            }

            SECONDARY_VIEW_TYPE -> {
                val binding = ItemSecondaryRealtyV2Binding.inflate(inflater, parent, false)
                SecondaryRealtyViewHolder(binding)
            }

            NEWBUILD_PLAN_TYPE -> {
                val binding = ItemSecondaryRealtyV2Binding.inflate(inflater, parent, false)
                NewbuildPlanViewHolder(binding)
            }

            NEWBUILD_VIEW_TYPE -> {
                val binding = ItemSearchResultNewbuildBinding.inflate(inflater, parent, false)
                NewbuildViewHolder(binding)
            }

            SHIMMER_VIEW_TYPE -> {
                val binding = ItemShimmerBinding.inflate(inflater, parent, false)
                ShimmerViewHolder(binding)
            }

            else -> {
                val binding = SearchResultSecondaryEmptyItemBinding.inflate(inflater, parent, false)
                EmptyViewHolder(binding)
            }
        }
    }

    /**
     * The code is chosen by the model's runtime class, and the first matching branch wins. Any
     * model of another class maps to EMPTY_VIEW_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeaderModel -> HEADER_VIEW_TYPE
            is MapsModel -> MAP_VIEW_TYPE
            is SecondaryRealtyModel -> SECONDARY_VIEW_TYPE
            is NewBuildPlanModel -> NEWBUILD_PLAN_TYPE
            is NewbuildingSearchResultModel -> NEWBUILD_VIEW_TYPE
            is ShimmerModel -> SHIMMER_VIEW_TYPE
            else -> EMPTY_VIEW_TYPE
        }
    }

    /**
     * Dispatches on model.itemViewType and casts the holder to match. Header, shimmer and empty
     * rows bind nothing, and any unknown code is treated as the empty row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        when (model.itemViewType) {
            HEADER_VIEW_TYPE -> (holder as HeaderViewHolder).bind()
            MAP_VIEW_TYPE -> (holder as MapsViewHolder).bind(model as MapsModel)
            SECONDARY_VIEW_TYPE -> (holder as SecondaryRealtyViewHolder).bind(model as SecondaryRealtyModel, position)
            NEWBUILD_PLAN_TYPE -> (holder as NewbuildPlanViewHolder).bind(model as NewBuildPlanModel, position)
            NEWBUILD_VIEW_TYPE -> (holder as NewbuildViewHolder).bind(model as NewbuildingSearchResultModel, position)
            SHIMMER_VIEW_TYPE -> (holder as ShimmerViewHolder).bind()
            EMPTY_VIEW_TYPE -> (holder as EmptyViewHolder).bind()
            else -> (holder as EmptyViewHolder).bind()
        }
    }

    /**
     * Example: with fromRealtyId 100, id 105 is new and id 100 is not.
     */
    private fun isNewProposal(realtyId: Int) = realtyId > fromRealtyId

    /**
     * Header row whose bind sets nothing, so the inflated layout is shown as it is.
     */
    inner class HeaderViewHolder(private val binding: SearchResultSecondaryHeaderV2ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {

        }
    }

    /**
     * Sets up a static map preview: gestures are off, the camera is centred on the model's
     * geolocation, and any tap goes to MapsItemClickListener with this adapter.
     */
    inner class MapsViewHolder(private val binding: SearchResultSecondaryMapsV2ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: MapsModel) {
            binding.mapView.run {
                val helper = MapboxHelper(this)
                val adapter = this@CommonRealtyAdapter
                // When the model has no search string, a built-in default query is passed instead.
                val mapboxMap = helper.setupMapbox(
                    searchString = model.searchString
                        ?: "operation_type=1&category=1&realty_type=2&operation=1&state_id=10&city_id=10",
                    enableGestures = false
                )
                // geoY is used as latitude and geoX as longitude, and each falls back to a fixed
                // coordinate when the model has no geolocation. Point.fromLngLat takes longitude
                // first, so the order of arguments below matters.
                val lat = model.mapsGeolocation?.geolocation?.geoY ?: 50.4019
                val lng = model.mapsGeolocation?.geolocation?.geoX ?: 30.5310
                val defaultCameraPosition = CameraOptions.Builder()
                    .center(Point.fromLngLat(lng, lat))
                    .zoom(14.0)
                    .build()
                mapboxMap.setCamera(defaultCameraPosition)
                mapboxMap.addOnMapClickListener(MapsItemClickListener(adapter))
            }

            // The stub is hidden only after the map and camera have been configured.
            binding.mapStub.hide()
        }
    }

    /**
     * Binds a secondary listing card. Because the holder is recycled across listings, most setup
     * steps set both the shown and the hidden state of the views they own.
     */
    inner class SecondaryRealtyViewHolder(val binding: ItemSecondaryRealtyV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder. It is unregistered and registered again on every bind, so a
         * pager never carries two registrations of it.
         */
        private val onPageChangeCallback = SecondaryRealtyPageChangeCallback(this@CommonRealtyAdapter, this)
        /**
         * Kept so the previous mediator can be detached before a new one is attached, leaving the
         * indicator driven by a single mediator.
         */
        private var tabLayoutMediator: TabLayoutMediator? = null

        /**
         * The option text is HTML built around the black bullet divider and is parsed in legacy
         * mode. The view is hidden when parsing leaves no text.
         */
        private fun setupOptionText(model: SecondaryRealtyModel) {
            with(binding.optionsOffer) {
                val contextVal = binding.root.context
                val divider =
                    context.getString(com.renvotix.common.R.string.black_bullet_divider)
                val optionText = model.getOptionParametersDesignV2(contextVal, divider)
                text = HtmlCompat.fromHtml(optionText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                visibility = if (text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        /**
         * The proposal title is hidden first and shown only on the row pinned by
         * realtyIdForNewProposals or realtyIdForOtherProposals. Example with fromRealtyId 100 and
         * ids bound in the order 105, 103, 98: 105 becomes the new-proposals title row, 103 only
         * gets the new_offer label, and 98, the first older id bound after a new one, gets the
         * other_proposal title.
         */
        fun bind(model: SecondaryRealtyModel, position: Int) {
            binding.proposalTitle.apply {
                hide()
                if (sortById) {
                    if (isNewProposal(model.realtyId)) {
                        // The first new id that gets bound claims the title.
                        if (realtyIdForNewProposals < 0) {
                            realtyIdForNewProposals = model.realtyId
                        }
                        if (realtyIdForNewProposals == model.realtyId) {
                            // A newRealtyCount of 2500 gives the new_proposal plural, with 2500
                            // formatted through withThousandSeparator. A count of 0 gives the
                            // generic new_proposals string.
                            text = if (newRealtyCount == 0) {
                                binding.root.context.getString(com.renvotix.common.R.string.new_proposals)
                            } else {
                                binding.root.context.resources
                                    .getQuantityString(
                                        com.renvotix.common.R.plurals.new_proposal,
                                        newRealtyCount,
                                        newRealtyCount.withThousandSeparator
                                    )
                            }
                            show()
                        }
                        // Every new listing gets the new_offer text and colour here. The viewed
                        // and sold/deleted steps below may overwrite both.
                        with(binding.newOfferViewedOrSoldPlashka) {
                            text = binding.root.context.getString(com.renvotix.common.R.string.new_offer)
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    com.renvotix.common.R.color.color_verification_design_v2
                                )
                            )
                        }
                    } else {
                        // The other-proposals title appears only after some new id has been
                        // pinned. A list with no new listings shows neither title.
                        if (realtyIdForNewProposals > 0) {
                            if (realtyIdForOtherProposals < 0) realtyIdForOtherProposals = model.realtyId
                            if (model.realtyId == realtyIdForOtherProposals) {
                                text = binding.root.context.getString(com.renvotix.common.R.string.other_proposal)
                                show()
                            }
                        }
                    }
                }
            }

            // Kotlin gives && priority over ||, so this reads: sold (saleDate set) or deleted
            // (isDelete set and not "0"). Example: a blank saleDate with isDelete "0" gives false,
            // while isDelete "1" gives true.
            var isDeleted = !model.saleDate.isNullOrBlank() || !model.isDelete.isNullOrBlank() && model.isDelete != "0"
            // Sold or deleted listings ask getFullPhotosUrls for a single photo.
            val photoCount = if (photoSwipeEnabled && !isDeleted) 5 else 1
            val imageUrls = model.getFullPhotosUrls(photoCount)

            // The static image is made invisible rather than gone, so it keeps its layout space
            // while the pager shows the photos.
            binding.imageOffer.visibility = View.INVISIBLE
            binding.viewPagerImage.visibility = View.VISIBLE
            // Unregistering and then registering again keeps exactly one registration across
            // rebinds.
            binding.viewPagerImage.unregisterOnPageChangeCallback(onPageChangeCallback)
            // A new image adapter is built on each bind. Its click handler carries this model and
            // the position at bind time.
            binding.viewPagerImage.adapter =
                CommonRealtyImageAdapter(imageUrls, SecondaryRealtyImageClick(this, this@CommonRealtyAdapter, model, position))
            binding.viewPagerImage.registerOnPageChangeCallback(onPageChangeCallback)

            // The old mediator is detached first. The new one rebuilds the indicator tabs from the
            // new image adapter when it attaches.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                binding.pagerIndicator,
                binding.viewPagerImage
            ) { _, _ -> }.also { it.attach() }
            // Nested scrolling is turned off on the pager's inner RecyclerView. The shared touch
            // listener is removed before it is added, so rebinding never stacks copies of it.
            binding.viewPagerImage.getRecyclerView()?.isNestedScrollingEnabled = false
            binding.viewPagerImage.getRecyclerView()
                ?.removeOnItemTouchListener(itemTouchListenerForPager2)
            binding.viewPagerImage.getRecyclerView()
                ?.addOnItemTouchListener(itemTouchListenerForPager2)

            // With one URL or none, the dots are hidden.
            binding.pagerIndicator.visibility = if (imageUrls.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The viewed flag is refreshed from ViewedAdvertHandler on every bind and written into
            // the model. This is one of the two fields that DiffUtilCallBack compares for
            // secondary rows.
            model.viewed = viewedAdvertHandler.checkViewedExist(model.realtyId, SECONDARY_VIEW_TYPE)

            if (model.viewed) {
                with(binding.newOfferViewedOrSoldPlashka) {
                    text = binding.root.context.getString(com.renvotix.common.R.string.is_viewed_advert)
                    setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            com.renvotix.common.R.color.color_background_blue_2
                        )
                    )
                }
            }

            // Order matters here. setupDeleteLabel runs after the viewed and new-offer texts are
            // set, so a sold or deleted listing's text and colour win. The visibility assignment
            // below runs last and overrides the hide inside setupDeleteLabel.
            setupLabelsOnImage(model)
            setupAddress(model)
            setupMetro(model)
            setupPrice(model)
            setupOptionText(model)
            setupUTP(model)
            setupDateInfoPublication(model)
            setupNotepadIcon(model)
            setupDeleteLabel(model)
            setupDuplicates(model)
            // The label stays visible when the listing is viewed, when it is new under id sort, or
            // when it is sold or deleted.
            binding.newOfferViewedOrSoldPlashka.visibility =
                if ((model.viewed || (isNewProposal(model.realtyId) && sortById)) || isDeleted) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // The click passes the position captured at bind time. The adapterPosition check drops
            // clicks on a holder that no longer has an adapter position, such as a row being
            // removed.
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    adapterHandler.openSecondaryRealtyItem(model, position)
                }
            }

            binding.hideAdvert.visibility =
                if (adapterHandler.isAdvertHideLogicAvailable()) View.VISIBLE else View.GONE
            // Hides the card locally by submitting currentList without this model; remove matches
            // by equals and drops only the first match. The realty id and view type are then
            // reported to the handler.
            binding.hideAdvert.setOnClickListener {
                val list = currentList.toMutableList()
                list.remove(model)
                submitList(list)
                adapterHandler.hideAdvert(model.realtyId, SECONDARY_VIEW_TYPE)
            }
        }

        /**
         * For lang "uk", metroStationNameUk is used when it is present; otherwise metroStationName
         * is used. Example: lang "uk" with both names set shows the Uk name, while lang "en" shows
         * metroStationName. When both names are blank, the icon and the text are hidden.
         */
        private fun setupMetro(model: SecondaryRealtyModel) {
            if (!model.metroStationName.isNullOrBlank() || !model.metroStationNameUk.isNullOrBlank()) {
                binding.metroOffer.apply {
                    text = if (!model.metroStationNameUk.isNullOrBlank() && lang == "uk") {
                        model.metroStationNameUk.toString()
                    } else {
                        if (model.metroStationName.isNullOrBlank()) {
                            ""
                        } else {
                            model.metroStationName.toString()
                        }
                    }
                    if (text.isNotEmpty()) {
                        show()
                        binding.metroImageView.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.metroImageView.visibility = View.GONE
                binding.metroOffer.visibility = View.GONE
            }
        }

        /**
         * The check badge shows at most one reason, in this priority: inspected, video, state
         * register, plan. The inspected case shows the realty type name instead of a fixed string.
         * Example: inspected 0 with videoInspected 1 shows video_inspected, even if inspectedPlan
         * is also set.
         */
        private fun setupLabelsOnImage(model: SecondaryRealtyModel) {
            val unCheckedImg = AppCompatResources.getDrawable(
                binding.root.context,
                com.renvotix.common.R.drawable.ic_i16_checked_realty_design_v2
            )
            // The icon is reset on every bind, so the drawable is present whichever text is
            // chosen.
            binding.plashkaCheckedOffer.setCompoundDrawablesRelativeWithIntrinsicBounds(unCheckedImg, null, null, null)
            if (model.inspected > 0) {
                binding.plashkaCheckedOffer.apply {
                    text = getRealtyTypeName(model.realtyTypeId).uppercase()
                    show()
                }

            } else if (model.videoInspected > 0) {
                binding.plashkaCheckedOffer.apply {
                    text = binding.root.context.getString(com.renvotix.common.R.string.video_inspected).uppercase()
                    show()
                }
            } else if (model.digitallyInspected > 0) {
                binding.plashkaCheckedOffer.apply {
                    text = binding.root.context.getString(com.renvotix.common.R.string.checked_in_state_register).uppercase()
                    show()
                }
            } else if (model.inspectedPlan > 0) {
                binding.plashkaCheckedOffer.apply {
                    text = binding.root.context.getString(com.renvotix.common.R.string.checked_plan).uppercase()
                    show()
                }
            } else {
                binding.plashkaCheckedOffer.hide()
            }

            // A levels value above 0 shows the top badge, with levels formatted into
            // msg_search_result_top.
            if (model.levels > 0) {
                binding.plashkaTopOffer.text =
                    binding.root.context.getString(com.renvotix.common.R.string.msg_search_result_top, model.levels)
                binding.plashkaTopOffer.show()
            } else {
                binding.plashkaTopOffer.hide()
            }
        }

        /**
         * Badges are cleared first because the holder is recycled. secondaryUtp is used when it is
         * not empty; otherwise newbuildUtp is used. When both are null or empty, the container is
         * hidden.
         */
        private fun setupUTP(model: SecondaryRealtyModel) {
            binding.utpContainer.removeAllViews()
            val argsList = if (!model.secondaryUtp.isNullOrEmpty()) {
                model.secondaryUtp
            } else {
                model.newbuildUtp
            }
            if (argsList.isNullOrEmpty()) {
                binding.utpContainer.hide()
            } else {
                // Each badge is inflated with attachToRoot false, so it gets layout params from
                // the container, and is then added by hand.
                argsList.forEach {
                    PlashkaUtpDesignV2Binding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.utpContainer,
                        false
                    )
                        .apply {
                            textUtpMessage.text = it
                            binding.utpContainer.addView(root)
                        }
                }
                binding.utpContainer.show()
            }
        }

        /**
         * The view is hidden first, then shown with every dot removed, so "a.b." reads "ab".
         */
        private fun setupDateInfoPublication(model: SecondaryRealtyModel) {
            binding.dateInfo.hide()
            if (model.publishingDateInfo?.isNotEmpty() == true) {
                binding.dateInfo.apply {
                    text = model.publishingDateInfo?.replace(".", "")
                    show()
                }
            }
        }

        /**
         * The icon reflects model.inNotepad. Taps go to AdapterHelper with the icon view and this
         * model.
         */
        private fun setupNotepadIcon(model: SecondaryRealtyModel) {
            binding.notepadIcon.updateNotepadIconV2(model.inNotepad)
            binding.notepadIcon.setOnClickListener {
                adapterHelper.addRemoveFromNotepad(binding.notepadIcon, model)
            }
        }

        /**
         * Each of the three address lines comes from AdapterHelper and is hidden when the helper
         * returns an empty string.
         */
        private fun setupAddress(model: SecondaryRealtyModel) {
            val streetOffer = adapterHelper.generateStreetTitle(model, langId)
            if (streetOffer.isEmpty()) {
                binding.streetOffer.visibility = View.GONE
            } else {
                binding.streetOffer.visibility = View.VISIBLE
                binding.streetOffer.text = streetOffer
            }

            val textDistrict = adapterHelper.generateDistrictAndCityTitle(
                binding.root.context,
                model,
                langId
            )
            if (textDistrict.isEmpty()) {
                binding.districtOffer.visibility = View.GONE
            } else {
                binding.districtOffer.visibility = View.VISIBLE
                binding.districtOffer.text = textDistrict
            }

            val textHome = adapterHelper.generateNewBuildNameTitle(model, langId)

            if (textHome.isEmpty()) {
                binding.homeOffer.visibility = View.GONE
            } else {
                binding.homeOffer.visibility = View.VISIBLE
                binding.homeOffer.text = textHome
            }
        }

        /**
         * A sold listing (saleDate set) takes precedence over a deleted one. advertTypeId 3 or 4
         * selects the dom_was_rent_v2 text; any other type selects dom_was_sold_v2. Sold and
         * deleted cards both drop the top and check badges, but only deleted cards dim the photos.
         */
        private fun setupDeleteLabel(model: SecondaryRealtyModel) {
            if (!model.saleDate.isNullOrBlank()) {
                if (model.advertTypeId == 3 || model.advertTypeId == 4) {
                    binding.newOfferViewedOrSoldPlashka.text =
                        binding.root.context.getString(com.renvotix.common.R.string.dom_was_rent_v2)
                } else {
                    binding.newOfferViewedOrSoldPlashka.text =
                        binding.root.context.getString(com.renvotix.common.R.string.dom_was_sold_v2)
                }
                binding.newOfferViewedOrSoldPlashka.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        com.renvotix.common.R.color.color_accent_design_v2
                    )
                )
                binding.viewPagerImage.clearDim()
                removeAllLabels()
            } else if (!model.isDelete.isNullOrBlank() && model.isDelete != "0") {
                // Deleted listings dim the photos. The other branches clear the dim so a recycled
                // holder does not keep it from a previous listing.
                binding.viewPagerImage.applyDim()
                binding.newOfferViewedOrSoldPlashka.apply {
                    text = binding.root.context.getString(com.renvotix.common.R.string.dom_was_deleted_v2)
                    show()
                }
                removeAllLabels()
            } else {
                // The listing is neither sold nor deleted, so the dim is cleared and the label
                // hidden here. bind still sets the label's final visibility afterwards.
                binding.viewPagerImage.clearDim()
                binding.newOfferViewedOrSoldPlashka.hide()
            }
        }

        /**
         * The duplicates link appears only when the model marks its duplicate info as current and
         * the count is above 0.
         */
        private fun setupDuplicates(model: SecondaryRealtyModel) {
            val isDuplicates = model.isDuplicateActualInfo && model.actualDuplicateCount > 0
            if (isDuplicates) {
                with(binding.anotherDuplicate) {
                    text = makeDuplicateString(binding.root.context, model.actualDuplicateCount, isPlanDuplicates(model))
                    setOnClickListener {
                        // The action runs through NetworkMonitor.isOnline with the model, the link
                        // view and this holder.
                        NetworkMonitor.isOnline(
                            binding.root.context,
                            SecondaryRealtyDuplicatesAction(model, this, this@SecondaryRealtyViewHolder)
                        )
                    }
                    show()
                }

            } else {
                binding.anotherDuplicate.hide()
            }
        }

        /**
         * Called by the sold and deleted branches, so the top and check badges never appear on
         * such cards.
         */
        private fun removeAllLabels() {
            binding.plashkaTopOffer.hide()
            binding.plashkaCheckedOffer.hide()
        }

        /**
         * advertTypeId 3 and 4 show a single price. When both USD and UAH strings exist, the UAH
         * value goes into priceUsd with a грн suffix. Otherwise a price above 0 with a currency is
         * grouped in uk-UA form, so 1500000 becomes 1 500 000 followed by the currency. With
         * neither, the msg_search_result_dogovornaya_simple text is shown.
         */
        private fun setupPrice(model: SecondaryRealtyModel) {
            val divider = binding.root.context.getString(com.renvotix.common.R.string.gray_bullet)
            if (model.advertTypeId == 3 || model.advertTypeId == 4) {
                if (!model.priceArr?.USD.isNullOrBlank() && !model.priceArr?.UAH.isNullOrBlank()) {
                    binding.priceUsd.text = model.priceArr?.UAH + " грн"
                    binding.priceUah.hide()
                } else if (model.price > 0 && !model.currencyType.isNullOrBlank()) {
                    val priceVal = String.format(Locale("uk", "UA"), "%,d", model.price)
                    binding.priceUsd.text = "$priceVal ${model.currencyType}"
                    binding.priceUah.hide()
                } else {
                    binding.priceUsd.text =
                        binding.root.context.getString(com.renvotix.common.R.string.msg_search_result_dogovornaya_simple)
                    binding.priceUah.hide()
                }
            } else {
                // Other types show the USD price with a $ suffix as the main line. The second line
                // shows either the per-unit priceItem or the UAH total.
                if (!model.priceArr?.USD.isNullOrBlank() && !model.priceArr?.UAH.isNullOrBlank()) {
                    binding.priceUsd.text = "${model.priceArr?.USD} $"
                    binding.priceUah.show()
                    // A priceItem above 0 gives the black bullet, the grouped priceItem, the
                    // currencyType (or $ when it is null) and the unit from
                    // getAresTypeByCharacteristicId.
                    if (model.priceItem > 0) {
                        binding.priceUah.text =
                            "${binding.root.context.getString(com.renvotix.common.R.string.black_bullet)}${(model.priceItem.withThousandSeparator)} ${model.currencyType ?: "$"} ${model.getAresTypeByCharacteristicId()}"
                    } else {
                        // The gray bullet divider is prepended, and the result is parsed as HTML.
                        val uahPrice = divider + "${model.priceArr?.UAH} грн"
                        binding.priceUah.text = HtmlCompat.fromHtml(uahPrice, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }

                } else if (model.price > 0 && !model.currencyType.isNullOrBlank()) {
                    val priceVal = String.format(Locale("uk", "UA"), "%,d", model.price)
                    binding.priceUsd.text = "$priceVal ${model.currencyType}"
                    binding.priceUah.hide()
                } else {
                    binding.priceUsd.text =
                        binding.root.context.getString(com.renvotix.common.R.string.msg_search_result_dogovornaya_simple)
                    binding.priceUah.hide()
                }
            }

        }
    }

    /**
     * Binds a new-building plan into the secondary card layout. It fills one plan image, the
     * building address, the total and per-square-metre prices, rooms and area, the viewed label,
     * metro, UTP badges and the hide button.
     */
    inner class NewbuildPlanViewHolder(val binding: ItemSecondaryRealtyV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebuilt on each bind, because it is constructed with the current image adapter.
         */
        private var pageChangeCallback: NewbuildPlanPageChangeCallback? = null
        private var tabLayoutMediator: TabLayoutMediator? = null

        /**
         * The building name goes to streetOffer and its street to homeOffer. District names
         * containing "null" in any case are dropped. Example: area "North" with city "Town" gives
         * "North, Town", while area "null" with city "Town" gives just "Town".
         */
        private fun setupAddress(model: NewBuildPlanModel) {
            val streetOffer = model.newbuild?.name
            if (streetOffer.isNullOrEmpty()) {
                binding.streetOffer.visibility = View.GONE
            } else {
                binding.streetOffer.visibility = View.VISIBLE
                binding.streetOffer.text = streetOffer
            }

            val city = model.newbuild?.city?.nominative.orEmpty()
            val districtName = model.newbuild?.area?.name
                ?.takeUnless { it.contains("null", ignoreCase = true) }.orEmpty()

            val textDistrict = districtName +
                (if (city.isNotEmpty() && districtName.isNotEmpty()) ", " else "") +
                city

            binding.districtOffer.text = textDistrict
            binding.districtOffer.visibility = if (textDistrict.isNotEmpty()) View.VISIBLE else View.GONE

            val numberBuilding = model.newbuild?.street

            if (numberBuilding.isNullOrEmpty()) {
                binding.homeOffer.visibility = View.GONE
            } else {
                binding.homeOffer.visibility = View.VISIBLE
                binding.homeOffer.text = numberBuilding
            }
        }

        fun bind(model: NewBuildPlanModel, position: Int) {
            binding.plashkaNewbuild.show()
            // Only the first photo is used. With no photo, the URL is an empty string, and it is
            // still passed to the image adapter.
            val photoUrl = model.photos?.firstOrNull()?.photoId?.let {
                adapterHelper.getNebuildPlanPhotoUrl(it.toInt())
            }.orEmpty()

            // This list always holds one URL, so the page indicator below is always hidden.
            val urls = listOf(photoUrl)

            binding.imageOffer.visibility = View.INVISIBLE
            binding.viewPagerImage.visibility = View.VISIBLE

            binding.viewPagerImage.adapter =
                NewbuildPlanImageAdapter(urls, NewbuildPlanImageClick(this, model, position))

            // The old callback is unregistered before the new one is registered, which keeps one
            // registration per pager.
            pageChangeCallback?.let { binding.viewPagerImage.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = NewbuildPlanPageChangeCallback(
                this@CommonRealtyAdapter,
                binding.viewPagerImage.adapter as NewbuildPlanImageAdapter,
                this
            )
            binding.viewPagerImage.registerOnPageChangeCallback(pageChangeCallback!!)

            // Uses the same detach-then-attach and touch-listener handling as the secondary
            // holder.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                binding.pagerIndicator,
                binding.viewPagerImage
            ) { _, _ -> }.also { it.attach() }

            binding.viewPagerImage.getRecyclerView()?.isNestedScrollingEnabled = false
            binding.viewPagerImage.getRecyclerView()
                ?.removeOnItemTouchListener(itemTouchListenerForPager2)
            binding.viewPagerImage.getRecyclerView()
                ?.addOnItemTouchListener(itemTouchListenerForPager2)
            binding.pagerIndicator.visibility = if (urls.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.notepadIcon.updateNotepadIconV2(model.inNotepad)

            binding.notepadIcon.setOnClickListener {
                adapterHelper.addRemoveFromNotepad(binding.notepadIcon, model)
            }

            setupAddress(model)

            // The total is prefixed with from_v2, and DeviceParams.priceOutput formats the USD
            // total with a $ sign.
            val fullAreaPriceUsd =
                "${binding.root.context.getString(com.renvotix.common.R.string.from_v2)} " + DeviceParams.priceOutput(model.fullAreaPriceUsd.toString(), "$")

            binding.priceUsd.text = fullAreaPriceUsd
            // The per-square-metre price is in USD when areaPriceUsd is above 0, otherwise in UAH.
            // Example: areaPriceUsd 0 with areaPrice 42000 gives the grouped 42000 followed by грн
            // за м².
            val areaPriceTxt = (if (model.areaPriceUsd > 0) {
                "${model.areaPriceUsd.withThousandSeparator} $ за м²"
            } else {
                "${model.areaPrice.withThousandSeparator} грн за м²"
            })

            binding.priceUah.text = "${binding.root.context.getString(com.renvotix.common.R.string.black_bullet)}${areaPriceTxt}"

            // Example: roomCount 2 with areaMin 45.7 gives 2, the room plural, the divider, then
            // 45 м², because toInt truncates.
            val roomCount = model.roomCount
            val areaMin = model.areaMin.toInt()
            val optionText = roomCount.toString() + " " +
                    binding.root.context.resources
                        .getQuantityString(com.renvotix.common.R.plurals.rooms_plurals, roomCount) +
                    binding.root.context.getString(com.renvotix.common.R.string.black_bullet_divider) + "${areaMin} м²"
            binding.optionsOffer.text = HtmlCompat.fromHtml(optionText, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Viewed state is looked up by planId with NEWBUILD_PLAN_TYPE on each bind. The
            // label's text and colour are always set; only its visibility depends on the lookup.
            binding.newOfferViewedOrSoldPlashka.apply {
                val viewed = viewedAdvertHandler.checkViewedExist(model.planId, NEWBUILD_PLAN_TYPE)
                visibility = if (viewed) View.VISIBLE else View.GONE
                text = binding.root.context.getString(com.renvotix.common.R.string.is_viewed_advert)
                setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        com.renvotix.common.R.color.color_background_blue_2
                    )
                )
            }

            // Tapping the card goes through openNewbuildPlans, which checks connectivity first.
            binding.root.setOnClickListener {
                openNewbuildPlans(model, position)
            }

            setupMetro(model)
            setupUTP(model)
            binding.hideAdvert.visibility =
                if (adapterHandler.isAdvertHideLogicAvailable()) View.VISIBLE else View.GONE
            // Uses the same local removal as secondary rows, reported with planId.
            binding.hideAdvert.setOnClickListener {
                val list = currentList.toMutableList()
                list.remove(model)
                submitList(list)
                adapterHandler.hideAdvert(model.planId, NEWBUILD_PLAN_TYPE)
            }
        }

        /**
         * The metro name comes from the building, and the icon and text are shown or hidden
         * together.
         */
        private fun setupMetro(model: NewBuildPlanModel) {
            val metro = model.newbuild?.metro

            if (!metro.isNullOrEmpty()) {
                binding.metroOffer.apply {
                    text = model.newbuild?.metro
                    show()
                }
                binding.metroImageView.show()
            } else {
                binding.metroOffer.hide()
                binding.metroImageView.hide()
            }
        }

        /**
         * The from_developer badge is always shown, plus one advantage picked at random on each
         * bind, so a rebind may show a different one. A missing advantage is skipped. The
         * container is always shown because the first badge always exists.
         */
        private fun setupUTP(model: NewBuildPlanModel) {
            binding.utpContainer.removeAllViews()
            val argsList = arrayOf(binding.root.context.getString(com.renvotix.common.R.string.from_developer),
                model.newbuild?.advantageItems?.randomOrNull()?.advantage)

            argsList.forEach {
                if (it != null) {
                    PlashkaUtpDesignV2Binding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.utpContainer,
                        false
                    )
                        .apply {
                            textUtpMessage.text = it
                            binding.utpContainer.addView(root)
                        }
                }
            }
            binding.utpContainer.show()
        }

        /**
         * Passes the model, the bound position and this holder to NewbuildPlanOpenAction through
         * NetworkMonitor.isOnline.
         */
        fun openNewbuildPlans(model: NewBuildPlanModel, position: Int) {
            val context = binding.root.context
            NetworkMonitor.isOnline(
                context,
                NewbuildPlanOpenAction(this@CommonRealtyAdapter, model, position, this@NewbuildPlanViewHolder)
            )
        }
    }

    /**
     * Binds a new-building card with its own layout. The main photo loads through Picasso, and the
     * rest of the card is filled by the setup steps in bind, followed by the plan link and the
     * hide button.
     */
    inner class NewbuildViewHolder(val binding: ItemSearchResultNewbuildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Labels are inflated straight into the container with attachToRoot true, so setMargins
         * applies to layout params the container has already assigned. Null or blank texts are
         * skipped.
         */
        private fun setupCatalogLabels(model: NewbuildingSearchResultModel) {
            binding.catalogLabels.removeAllViews()
            model.catalogLabelsV2?.forEach { label ->
                label.text?.let { text ->
                    if (text.isNotBlank()) {
                        val view = PlashkaCatalogLabelV3Binding
                            .inflate(
                                LayoutInflater.from(binding.root.context),
                                binding.catalogLabels,
                                true
                            ).catalogLabel
                        view.text = text
                        view.setMargins(right = margin4Dp, bottom = margin8Dp)
                        // Inspected labels get a leading check icon with 8dp padding.
                        if (label.isInspectedIcon) view.apply {
                            compoundDrawablePadding = margin8Dp
                            setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    com.renvotix.common.R.drawable.ic_i16_checked_realty_dark
                                ),
                                null, null, null
                            )
                        }
                    }
                }
            }
        }

        /**
         * Builds one line of text. A released building shows only object_leased. Otherwise the
         * ready part and the under-construction part are joined by default_divider, each using
         * developer_houses for sectionNameId 2, developer_queue for 3 and developer_sections for
         * any other value. Example: ready 2, not ready 1, sectionNameId 3 and quarter "IV" give
         * rent, the queue plural for 2, the divider, under_construction_v2, the queue plural for
         * 1, then до IV кв.
         */
        private fun setupConstructionProgressInfo(model: NewbuildingSearchResultModel) {
            val context = binding.root.context
            val productionInfo = StringBuilder()
            if (isNewbuildingReleased(model)) {
                productionInfo.append(context.getString(com.renvotix.common.R.string.object_leased))
            } else {
                if (model.readySectionsCount > 0) {
                    productionInfo.append(context.getString(com.renvotix.common.R.string.rent))
                    productionInfo.append(" ")
                    productionInfo.append(
                        when (model.sectionNameId) {
                            2 -> context.resources
                                .getQuantityString(
                                    com.renvotix.common.R.plurals.developer_houses,
                                    model.readySectionsCount,
                                    model.readySectionsCount
                                )
                            3 -> context.resources
                                .getQuantityString(
                                    com.renvotix.common.R.plurals.developer_queue,
                                    model.readySectionsCount,
                                    model.readySectionsCount
                                )

                            else -> context.resources
                                .getQuantityString(
                                    com.renvotix.common.R.plurals.developer_sections,
                                    model.readySectionsCount,
                                    model.readySectionsCount
                                )
                        }
                    )
                }
                if (model.notReadySectionsCount > 0) {
                    if (productionInfo.isNotEmpty()) productionInfo.append(context.getString(com.renvotix.common.R.string.default_divider))
                    productionInfo.append(context.getString(com.renvotix.common.R.string.under_construction_v2))
                    productionInfo.append(" ")
                    val resStr = when (model.sectionNameId) {
                        2 -> context.resources
                            .getQuantityString(
                                com.renvotix.common.R.plurals.developer_houses,
                                model.notReadySectionsCount,
                                model.notReadySectionsCount
                            )
                        3 -> context.resources
                            .getQuantityString(
                                com.renvotix.common.R.plurals.developer_queue,
                                model.notReadySectionsCount,
                                model.notReadySectionsCount
                            )

                        else -> context.resources
                            .getQuantityString(
                                com.renvotix.common.R.plurals.developer_sections,
                                model.notReadySectionsCount,
                                model.notReadySectionsCount
                            )
                    }
                    productionInfo.append(resStr)

                    // Quarter and year are appended independently of each other. A year of 0 or
                    // less is left out.
                    model.release?.let { release ->
                        if (!release.quarter.isNullOrBlank()) {
                            productionInfo.append(" до ")
                            productionInfo.append(release.quarter)
                            productionInfo.append(" кв.")
                        }

                        if (release.year > 0) {
                            productionInfo.append(" ")
                            productionInfo.append(release.year)
                        }
                    }
                }
            }
            // When nothing was appended, the view is hidden.
            binding.constructionProgressInfo.apply {
                text = productionInfo.toString()
                visibility = if (productionInfo.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        /**
         * Advantages are sorted by NewbuildUtpComparator and the first three are kept before
         * blanks are dropped, so fewer than three badges can appear. Visibility follows the final
         * child count.
         */
        private fun setupUTP(model: NewbuildingSearchResultModel) {
            binding.utpContainer.removeAllViews()
            val argsList = model.advantageItems?.sortedWith(NewbuildUtpComparator())?.take(3)

            argsList?.forEach {
                val utpText = it.advantage
                if (!utpText.isNullOrBlank()) PlashkaUtpDesignV2Binding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.utpContainer,
                    true
                ).apply {
                    textUtpMessage.text = utpText
                }
            }

            binding.utpContainer.visibility = if (binding.utpContainer.childCount > 0) View.VISIBLE else View.GONE
        }

        /**
         * The USD line shows only for a priceUSD that is not blank and not zero. The UAH line
         * prefers priceFormated over the grouped price, and gets a leading divider only when the
         * USD line has text.
         */
        private fun setupPrice(model: NewbuildingSearchResultModel) {
            val priceUsd = model.priceUSD
            if (!priceUsd.isNullOrBlank() && priceUsd.isNotZero()) {
                binding.priceUsd.text = formatUsdPrice(binding.root.context, priceUsd)
                binding.priceUsd.show()
            } else {
                binding.priceUsd.text = ""
                binding.priceUsd.hide()
            }

            val price = if (!model.priceFormated.isNullOrBlank()) {
                model.priceFormated
            } else {
                model.price.withThousandSeparator
            }

            if (price.isNotBlank() && price.isNotZero()) {
                val priceUah = "${binding.root.context.getString(com.renvotix.common.R.string.from_v2)} " + "$price " +
                        "${binding.root.context.getString(com.renvotix.common.R.string.currency_uah)} " +
                        "${binding.root.context.getString(com.renvotix.common.R.string.per_square_meter)}"
                binding.priceUah.text = "${if (binding.priceUsd.text.isNullOrEmpty()) "" else binding.root.context.getString(com.renvotix.common.R.string.default_divider)}$priceUah"
                // The view is shown only in the pre-draw pass, once the line count is known, so
                // the divider can be dropped before it becomes visible.
                binding.priceUah.doOnPreDraw {
                    // A wrapped price starts on its own line, so the divider is dropped
                    if (binding.priceUah.lineCount > 1) binding.priceUah.text = priceUah
                    binding.priceUah.show()
                }
            } else {
                binding.priceUah.hide()
            }
        }

        /**
         * Joins the plan-count plural and the flat-count plural with default_divider. Either part
         * is left out when its count is 0, and the view hides when both are 0.
         */
        private fun setupPlanRoomCountInfo(model: NewbuildingSearchResultModel) {
            val context = binding.root.context
            val productionInfo = StringBuilder()

            if (model.plansCount > 0) {
                productionInfo.append(
                    context.resources.getQuantityString(
                        com.renvotix.common.R.plurals.newbuild_plans_plurals,
                        model.plansCount,
                        model.plansCount
                    )
                )
            }

            if (model.flatsCount > 0) {
                if (productionInfo.isNotEmpty()) productionInfo.append(
                    context.getString(com.renvotix.common.R.string.default_divider)
                )
                productionInfo.append(
                    context.resources.getQuantityString(
                        com.renvotix.common.R.plurals.developer_apartments,
                        model.flatsCount,
                        model.flatsCount
                    )
                )
            }

            binding.planRoomCountInfo.apply {
                text = productionInfo.toString()
                visibility = if (productionInfo.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        /**
         * A model already marked as viewed skips the lookup. Otherwise the handler is asked by
         * newbuildId, and a positive answer is cached with updateViewed so later binds skip the
         * lookup.
         */
        private fun setupViewed(model: NewbuildingSearchResultModel) {
            if (model.viewed()) {
                binding.plashkaViewed.show()
            } else {
                val viewed = viewedAdvertHandler.checkViewedExist(model.newbuildId, NEWBUILD_VIEW_TYPE)
                binding.plashkaViewed.visibility = if (viewed) View.VISIBLE else View.GONE
                if (viewed) model.updateViewed()
            }
        }

        fun bind(model: NewbuildingSearchResultModel, position: Int) {
            val photo = model.photos?.firstOrNull()?.photoId
            val photoUrl = photo?.let {
                adapterHelper.getNebuildPhotoUrl(it.toInt())
            }
            // Picasso loads the first photo with a loading placeholder and uses no_photo_newbuild
            // on error. Without a photo id, that fallback image is set directly.
            if (photoUrl != null) {
                Picasso.get()
                    .load(photoUrl)
                    .placeholder(com.renvotix.common.R.drawable.dom_photo_loading_v2)
                    .error(com.renvotix.common.R.drawable.no_photo_newbuild)
                    .into(binding.mainImage)
            } else {
                binding.mainImage.setImageResource(com.renvotix.common.R.drawable.no_photo_newbuild)
            }

            binding.favouriteIcon.updateNotepadIconV2(model.inNotepad)

            // Favourite toggling reaches NewbuildFavouriteAction only through
            // NetworkMonitor.isOnline.
            binding.favouriteIcon.setOnClickListener {
                NetworkMonitor.isOnline(
                    binding.root.context,
                    NewbuildFavouriteAction(this@CommonRealtyAdapter, this, model)
                )
            }

            model.name.let {
                if (!it.isNullOrBlank()) {
                    binding.newbuildName.text = it
                    binding.newbuildName.show()
                } else {
                    binding.newbuildName.hide()
                }
            }
            // let on a nullable value still runs when the value is null, so the isNullOrBlank
            // check also covers a missing area or developer.
            model.area?.name.let {
                if (!it.isNullOrBlank()) {
                    binding.newbuildLocation.text = it
                    binding.newbuildLocation.show()
                } else {
                    binding.newbuildLocation.hide()
                }
            }

            // The developer line is the developer string followed by the localized name.
            model.developerFinal?.localizedName.let {
                if (!it.isNullOrBlank()) {
                    binding.developerName.text = "${binding.root.context.getString(com.renvotix.common.R.string.developer)} $it"
                    binding.developerName.show()
                } else {
                    binding.developerName.hide()
                }
            }

            setupPrice(model)
            setupMetro(model)
            setupCatalogLabels(model)
            setupViewed(model)
            setupSold(model)
            setupUTP(model)
            setupConstructionProgressInfo(model)
            setupPlanRoomCountInfo(model)

            // Opening the building passes the bound position to NewbuildOpenAction after the
            // connectivity check.
            binding.root.setOnClickListener {
                NetworkMonitor.isOnline(
                    binding.root.context,
                    NewbuildOpenAction(this@CommonRealtyAdapter, model, position, this@NewbuildViewHolder)
                )
            }

            val planUrls = model.plansUrl
            val sold = model.sold
            // The plan link is hidden when there are no plan URLs, the sold value is not empty,
            // noLegalStatus is 1 or plansCount is 0. Otherwise it opens the general planning
            // screen for newbuildId and sends the event_view_planPage_newbuild_on_catalog
            // analytic.
            if (planUrls.isNullOrEmpty() || !sold.isNullOrEmpty() || model.noLegalStatus == 1 || model.plansCount == 0) {
                binding.watchPlan.hide()
            } else {
                val clickListener = View.OnClickListener {
                    adapterHelper.openNewbuildGeneralPlanningActivity(
                        binding.root.context,
                        model.newbuildId
                    )
                    EventSender.sendAnalytic("event_view_planPage_newbuild_on_catalog")
                }
                with(binding.watchPlan) {
                    show()
                    setOnClickListener(clickListener)
                }
            }

            // Uses the same local removal as the other rows, reported with newbuildId.
            binding.hideAdvert.visibility =
                if (adapterHandler.isAdvertHideLogicAvailable()) View.VISIBLE else View.GONE
            binding.hideAdvert.setOnClickListener {
                val list = currentList.toMutableList()
                list.remove(model)
                submitList(list)
                adapterHandler.hideAdvert(model.newbuildId, NEWBUILD_VIEW_TYPE)
            }
        }

        /**
         * Example: usdPrice "45 000" gives from_v2, a space, 45 000, a space and then
         * currency_usd.
         */
        fun formatUsdPrice(context: Context, usdPrice: String): String =
            "${context.getString(com.renvotix.common.R.string.from_v2)} " + "$usdPrice " +
                    context.getString(com.renvotix.common.R.string.currency_usd)

        /**
         * Only the first nearest station is used. Without a station, or without its metro data,
         * both metro views are hidden.
         */
        private fun setupMetro(model: NewbuildingSearchResultModel) {
            val station = model.nearestMetroStations?.firstOrNull()
            val metro = station?.metroStation
            if (station == null || metro == null) {
                hideMetroUi()
                return
            }

            binding.metroName.let { metroName ->
                with(metroName) {
                    // The divider after the name appears only when a duration follows it.
                    text =
                        "${metro.name}${if (station.duration > 0) binding.root.context.getString(com.renvotix.common.R.string.default_divider) else ""}"
                    // metro.line values 1, 2 and 3 map to the green, blue and red icons. Any other
                    // value gets the generic metro icon.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            when (metro.line) {
                                1 -> com.renvotix.common.R.drawable.ic_metro_green
                                2 -> com.renvotix.common.R.drawable.ic_metro_blue
                                3 -> com.renvotix.common.R.drawable.ic_metro_red
                                else -> com.renvotix.common.R.drawable.ic_i16_metro_design_v2
                            }
                        ),
                        null, null, null
                    )
                    show()
                }
            }

            if (station.duration > 0) {
                binding.metroDuration.let { duration ->
                    with(duration) {
                        // duration is divided by 60 and rounded with Math.rint, which sends halves
                        // to the even number: 90 gives 2, 150 gives 2 and 210 gives 4. A mode of 1
                        // gets the walk icon; any other mode gets the bus icon.
                        val minutes = Math.rint(station.duration / 60.0).toInt().toString()
                        text = binding.root.context.getString(com.renvotix.common.R.string.time, minutes)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                if (station.mode == 1) com.renvotix.common.R.drawable.ic_i16_walk_dark else com.renvotix.common.R.drawable.ic_i16_bus_dark
                            ),
                            null, null, null
                        )
                        show()
                    }
                }
            } else {
                binding.metroDuration.hide()
            }
        }

        private fun hideMetroUi() {
            binding.metroName.hide()
            binding.metroDuration.hide()
        }

        /**
         * Any non-empty sold value shows the sold badge and fades the photo to 40% opacity.
         * Otherwise full opacity is restored, so a recycled holder does not stay faded.
         */
        private fun setupSold(model: NewbuildingSearchResultModel) {
            if (model.sold.isNullOrEmpty()) {
                binding.plashkaSold.hide()
                binding.mainImage.alpha = 1f
            } else {
                binding.plashkaSold.show()
                binding.mainImage.alpha = 0.4f
            }
        }
    }

    /**
     * Loading placeholder row; its bind sets nothing.
     */
    inner class ShimmerViewHolder(private val binding: ItemShimmerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
        }
    }

    /**
     * Row for models of any unmapped class; its bind sets nothing.
     */
    inner class EmptyViewHolder(private val binding: SearchResultSecondaryEmptyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
        }
    }

    /**
     * Rows keep their identity by itemId. For two secondary listings, only inNotepad and viewed
     * are compared, so other field changes under the same itemId do not trigger a rebind. Other
     * types compare with equals.
     */
    private class DiffUtilCallBack : DiffUtil.ItemCallback<RealtyBaseModel>() {

        override fun areItemsTheSame(oldItem: RealtyBaseModel, newItem: RealtyBaseModel): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: RealtyBaseModel, newItem: RealtyBaseModel): Boolean {
            return if (oldItem is SecondaryRealtyModel && newItem is SecondaryRealtyModel) {
                oldItem.inNotepad == newItem.inNotepad && oldItem.viewed == newItem.viewed
            } else {
                oldItem == newItem
            }
        }
    }

    /**
     * Pauses, destroys and empties every AdView in listOfBanners. The list itself is not cleared.
     */
    fun clearAdView() {
        listOfBanners.forEach {
            it.pause()
            it.destroy()
            it.removeAllViews()
        }
    }
}
