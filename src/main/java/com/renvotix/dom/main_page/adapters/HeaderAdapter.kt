/*
 * Renders the single header row of a RecyclerView: a non-interactive Mapbox preview, a nested list
 * of recent and popular searches, a search button and a brand message, which can be swapped for a
 * tech-troubles notice. The view binding is inflated once when the adapter is attached, and
 * onCreateViewHolder wraps it and sets up the map from it. Because binding is lateinit,
 * onAttachedToRecyclerView must run before onCreateViewHolder, updateMapItem or setTechTroubles.
 * updateMapItem polls on the header's view until the map exists, and the other public methods
 * forward list updates to the shared nested adapter.
 */
package com.renvotix.dom.main_page.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.renvotix.common.dto.MapsModel
import com.renvotix.common.dto.lastSearches.LastSearchBaseModel
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.MapboxHelper
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.common.util.extension.toPx
import com.renvotix.dom.main_page.R
import com.renvotix.dom.main_page.interfaces.HeaderAdapterClickHandler
import com.renvotix.resources.databinding.ItemMainPageHeaderBinding

class HeaderAdapter(private val clickHandler: HeaderAdapterClickHandler) :
    RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {

    /**
     * Stays null until onCreateViewHolder runs and setupMapbox returns a map; updateMapItem uses
     * this null check to decide whether to retry.
     */
    private var mapBox: MapboxMap? = null

    /**
     * Created once per header, so the nested list keeps its data across rebinds of the header row.
     */
    private val lastSearchesAdapter = LastSearchesAdapter(clickHandler)

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    private var mapboxHelper: MapboxHelper? = null

    /**
     * Reading this before onAttachedToRecyclerView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemMainPageHeaderBinding

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // attachToParent is false because RecyclerView adds the holder's view itself.
        binding = ItemMainPageHeaderBinding.inflate(
            LayoutInflater.from(recyclerView.context),
            recyclerView,
            false
        )
    }

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        // Wraps the binding inflated at attach time rather than inflating a new view from parent.
        val holder = HeaderViewHolder(binding)
        mapboxHelper = MapboxHelper(binding.mapView)
        // Gestures are disabled; map taps are handled by the click listener set in updateMapItem.
        mapBox = mapboxHelper?.setupMapbox(enableGestures = false)
        return holder
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) = holder.bind()

    /**
     * Centres the preview on the model's location once the map exists; otherwise it re-posts
     * itself every 300 ms. A call with attempt 21 or more stops, so starting from 0 gives at most
     * 21 retries, about 6.3 seconds.
     */
    fun updateMapItem(model: MapsModel, attempt: Int) {
        if (mapBox != null) {
            // Each missing coordinate falls back to its own fixed value independently, and the
            // zoom is always 14.
            val cameraOptions = CameraOptions.Builder()
                .center(
                    Point.fromLngLat(
                        model.mapsGeolocation?.geolocation?.geoX ?: 30.531,
                        model.mapsGeolocation?.geolocation?.geoY ?: 50.4019
                    )
                )
                .zoom(14.0)
                .build()
            mapBox?.setCamera(cameraOptions)
            // Search parameters are passed on only when the model has a search string.
            model.searchString?.let {
                mapboxHelper?.updateSearchParameters(it)
            }

            // Returning true consumes the tap, so the map does nothing else with it.
            mapBox!!.addOnMapClickListener {
                clickHandler.openMapsItem()
                true
            }

            // The button appears and the placeholder is hidden only once the map is ready.
            binding.viewOnMapBtn.show()
            binding.viewOnMapBtn.setOnClickListener {
                clickHandler.openMapsItem()
            }
            binding.mapStub.hide()
        } else {
            // The map is not set up yet; try again a bit later
            if (attempt <= 20) binding.root.postDelayed({
                updateMapItem(model, attempt + 1)
            }, 300)
        }
    }

    fun setLastSearchData(lastSearchList: List<LastSearchBaseModel>) {
        // The list is diffed with LastSearchesAdapter's callback before rows update.
        lastSearchesAdapter.submitList(lastSearchList)
    }

    fun updateSearchHistoryCount(models: List<LastSearchBaseModel>) {
        // Each position comes from indexOf, which matches by equals against the current list, so
        // rows redraw without a new list being submitted.
        models.forEach { item ->
            lastSearchesAdapter.notifyItemChanged(lastSearchesAdapter.currentList.indexOf(item))
        }
    }

    inner class HeaderViewHolder(private val binding: ItemMainPageHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            with(binding) {
                lastSearchesRV.run {
                    adapter = lastSearchesAdapter
                    setHasFixedSize(true)
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    // bind can run more than once; this check stops a margin being added on every
                    // bind.
                    if (itemDecorationCount == 0) addItemDecoration(
                        MarginItemDecoration(
                            spaceSize = 8.toPx,
                            1
                        )
                    )
                }


                filterBtn.setOnClickListener {
                    val action = "OPEN_DOM_SEARCH_FORM"
                    // Implicit intent by action; the activity is started only if one resolves,
                    // which avoids ActivityNotFoundException, while the analytics events below are
                    // sent either way.
                    val intent = Intent(action)
                    val components = intent.resolveActivity(root.context.packageManager)
                    if (components != null) {
                        // Brings an existing instance of the target activity forward instead of
                        // creating another.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        root.context.startActivity(intent)
                    }
                    EventSender.sendAnalytic("search_button_main_page")
                    EventSender.send(Event527.Builder()
                        .setActionBlock(Event527.ActionBlock.SEARCH_BUTTON_MAIN_PAGE.event)
                        .setFormType(211)
                        .build())
                }

                val brandMessage = remoteConfig.getString("brand_message")
                // An empty remote value falls back to the bundled string resource.
                binding.brandMessage.text = if (brandMessage.isEmpty()) root.context.getString(
                    R.string.brand_message
                ) else brandMessage
            }
        }
    }

    /**
     * Shows the tech-troubles group in place of the logo and hides the brand message, or the
     * reverse when false.
     */
    fun setTechTroubles(isTechTroubles: Boolean) {
        with(binding) {
            techTroublesGroup.isVisible = isTechTroubles
            domLogo.isVisible = !isTechTroubles
            brandMessage.isGone = isTechTroubles
        }
    }
}
