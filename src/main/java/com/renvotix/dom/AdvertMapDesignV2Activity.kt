/*
 * Shows a single advert location on a Mapbox map, with zoom buttons and a toolbar that carries the
 * title and price from the intent. onCreate reads the coordinates, radius flag and realty type
 * from the extras, builds the UI, and sends a view event chosen by realty type. onStop and
 * onRestart shift startTime forward by each stopped span. onDestroy uses it to report how many
 * seconds the screen was shown, under a name chosen by the same realty type.
 */
package com.renvotix.dom

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.renvotix.common.events.Event406
import com.renvotix.common.events.Event54
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.MapboxHelper
import com.renvotix.resources.databinding.ActivityAdvertMapDesignV2Binding

class AdvertMapDesignV2Activity : AppCompatActivity() {
    private lateinit var binding: ActivityAdvertMapDesignV2Binding
    /**
     * Stays 0.0 when the extras are absent, and getDouble also returns 0.0 for a missing key.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var isRadiusLocation = false
    /**
     * Set when the activity object is constructed. onRestart moves it later so that time spent
     * stopped is not counted.
     */
    private var startTime = System.currentTimeMillis()
    private var pauseTime: Long = 0
    /**
     * Used when there are no extras or no "realty_type" key. Every value except 6 and 7 takes the
     * else branches below.
     */
    private var realtyType: Int = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdvertMapDesignV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            latitude = it.getDouble("latitude")
            longitude = it.getDouble("longitude")
            isRadiusLocation = it.getBoolean("is_radius_location")
            realtyType = it.getInt("realty_type", realtyType)
        }

        setupToolBar()
        setWhiteStatusBar()
        setupMapboxMap()

        // The chosen name is sent as a screen analytic after the branch-specific event. For
        // example, realtyType 7 sends Event406 NEWBUILD and then "map_newbuild_advert_view".
        val screenEvent = when (realtyType) {
            6 -> {
                EventSender.send(
                    Event406.Builder().setActionBlock(Event406.ActionBlock.NEWBUILD_PLAN.event)
                        .build()
                )

                "map_layout_advert_view"
            }
            7 -> {
                EventSender.send(
                    Event406.Builder().setActionBlock(Event406.ActionBlock.NEWBUILD.event)
                        .build()
                )

                "map_newbuild_advert_view"
            }
            else -> {
                EventSender.send(
                    Event54
                        .Builder()
                        .setFormType(226)
                        .setRealtySaleType(1)
                        .setRefferalId(33)
                        .build()
                )

                "map_from_realty_view"
            }
        }

        EventSender.sendAnalytic(screenEvent)
    }

    override fun onRestart() {
        super.onRestart()
        // Example: stopped at 10,000 ms and restarted at 25,000 ms, so startTime moves 15,000 ms
        // later and the stopped period drops out of the reported duration.
        startTime += System.currentTimeMillis() - pauseTime
    }

    override fun onStop() {
        super.onStop()
        // Recorded on each stop and read by the next onRestart.
        pauseTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        // The realty type is mapped to a name with the same 6 / 7 / else split as onCreate.
        val screenEvent = when (realtyType) {
            6 -> {
                "map_layout_advert_time"
            }
            7 -> {
                "map_newbuild_advert_time"
            }
            else -> {
                "map_realty_advert_time"
            }
        }

        EventSender.sendAnalytic(
            screenEvent,
            bundleOf("value" to ((System.currentTimeMillis() - startTime).toInt() / 1000))
        )
        // The analytic is sent before the superclass teardown runs.
        super.onDestroy()
    }

    /**
     * No menu items are inflated. The up arrow still reaches onOptionsItemSelected as
     * android.R.id.home.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupToolBar closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Missing title or price extras show as empty text rather than null.
        supportActionBar?.title = intent.getStringExtra("title") ?: ""
        supportActionBar?.subtitle = intent.getStringExtra("price") ?: ""
    }

    private fun setWhiteStatusBar() {
        with(window) {
            statusBarColor = Color.WHITE
            // The status bar icons are switched to dark so they stay visible on the white status
            // bar.
            WindowInsetsControllerCompat(this, binding.root)
                .isAppearanceLightStatusBars =
                true
        }
    }

    private fun setupMapboxMap() {
        with(binding) {
            val mapView = this.mapView

            val mapboxHelper = MapboxHelper(mapView)
            // The returned map object is captured by both zoom listeners below.
            val map = mapboxHelper.setupMapboxSinglePoint(
                longitude = longitude,
                latitude = latitude,
                isRadiusLocation = isRadiusLocation,
                enableGestures = true
            )

            zoomIn.setOnClickListener {
                // The new zoom is relative to the camera zoom at click time. For example, 12.0
                // eases to 13.0 over 300 ms.
                val cameraOptions = CameraOptions.Builder()
                    .zoom(map.cameraState.zoom + 1.0)
                    .build()

                map.easeTo(
                    cameraOptions,
                    MapAnimationOptions.Builder().duration(300L)
                        .build()
                )
            }

            zoomOut.setOnClickListener {
                // The mirror of zoomIn: it lowers the current zoom by one level with the same 300
                // ms animation.
                val cameraOptions = CameraOptions.Builder()
                    .zoom(map.cameraState.zoom + -1.0)
                    .build()

                map.easeTo(
                    cameraOptions,
                    MapAnimationOptions.Builder().duration(300L)
                        .build()
                )
            }
        }
    }
}
