/*
 * Shows a full-screen pager of panoramas that come as a JSON array in the intent, starting at a
 * page taken from saved state or the intent. The previous and next layouts move the pager one
 * page, refresh the title and neighbour captions, and send an analytics event. A page-change
 * callback keeps the counter and button visibility in step with the pager. Panorama clicks arrive
 * over EventBus as PublishEvent and slide the toolbar and buttons out or back in. The subscription
 * is made in onCreate and removed in onDestroy, and window insets pad the root and toolbar for
 * edge-to-edge drawing.
 */
package com.renvotix.dom.panorama

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import com.renvotix.common.eventBus.PublishEvent
import com.renvotix.common.events.Event320
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.Realty
import com.renvotix.dom.R
import com.renvotix.resources.databinding.ActivityPanoramaGalleryDesignV2Binding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONException

class PanoramaGalleryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPanoramaGalleryDesignV2Binding
    /**
     * Starts empty, so when the extra is absent or fails to parse, the length is 0 and the gallery
     * has no pages.
     */
    private var panoramaObjects: JSONArray = JSONArray()
    private var advertId = 0
    private var realty: Realty? = null
    private lateinit var panoramaImageAdapter: PanoramaImageAdapter
    /**
     * Zero-based index into panoramaObjects; it is only set in onCreate and is not updated while
     * the user navigates.
     */
    private var activePosition = 0
    private var photoArrCount = 0
    /**
     * Decides which animation the next click runs; it is flipped after each animation starts.
     */
    private var isToolbarVisible = true
    private var decelerateInterpolator: DecelerateInterpolator? = null
    private var accelerateInterpolator: AccelerateInterpolator? = null
    /**
     * Key read from each panorama object for the title and captions; it is chosen once, when the
     * activity is constructed, by whether the language id equals 2.
     */
    private val panoramaTitleLabelName = if (LocaleProvider.getLangId() == 2) "type_ru" else "type_uk"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPanoramaGalleryDesignV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        setTransparentStatusBar()

        decelerateInterpolator = DecelerateInterpolator(2f)
        accelerateInterpolator = AccelerateInterpolator(2f)

        // advert_id arrives as a string; a null or non-numeric value becomes 0.
        if (intent.hasExtra("advert_id")) {
            advertId = intent.getStringExtra("advert_id")?.toIntOrNull() ?: 0
        }

        if (intent.hasExtra("realty")) {
            realty = intent.getParcelableExtra("realty")
        }
        // A parse failure is only logged, which leaves the empty array in place.
        try {
            panoramaObjects = JSONArray(intent.getStringExtra("panoramas"))
        } catch (e: JSONException) {
            logE(TAG, e.toString())
        }

        // After recreation, the saved position wins over the intent's starting position.
        activePosition = if (savedInstanceState != null && savedInstanceState.containsKey("active_position")) {
            savedInstanceState.getInt("active_position", 0)
        } else {
            intent.getIntExtra("active_position", 0)
        }

        // Cached count used for the counter and button bounds; setupUiLogic reads it, so it must
        // be set first.
        photoArrCount = panoramaObjects.length()

        setupUiLogic()
        // Paired with unregister in onDestroy; onEvent is the subscriber method.
        EventBus.getDefault().register(this)

        EventSender.sendAnalytic("activity_panorama_gallery")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the pager's live page rather than activePosition, because only the pager tracks
        // navigation.
        outState.putInt("active_position", binding.viewPager.currentItem)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.panorama_gallery_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the gallery.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Only "on_panorama_click" messages are acted on; every other message type is ignored.
     */
    @Subscribe
    fun onEvent(event: PublishEvent) {
        when (event.messageType) {
            "on_panorama_click" -> onPanoramaClick()
        }
    }

    private fun onPanoramaClick() {
        if (isToolbarVisible) {
            animateHidingUi()
        } else {
            animateShowingUi()
        }

        isToolbarVisible = !isToolbarVisible
    }

    /**
     * Translation 0 returns the views to their layout positions, easing to a stop.
     */
    private fun animateShowingUi() {
        binding.toolbar.animate().translationY(0f).interpolator = decelerateInterpolator
        binding.getNextLayout.animate().translationY(0f).interpolator = decelerateInterpolator
        binding.getPreviousLayout.animate().translationY(0f).interpolator = decelerateInterpolator
    }

    private fun animateHidingUi() {
        // The toolbar moves up by its own height, and the buttons move down by their height plus
        // 16dp so they clear the screen edge; for example, a 120px toolbar ends at -120.
        binding.toolbar.animate().translationY(-binding.toolbar.height.toFloat()).interpolator = accelerateInterpolator
        binding.getNextLayout.animate().translationY((binding.getNextLayout.height + 16.toPx).toFloat()).interpolator = accelerateInterpolator
        binding.getPreviousLayout.animate().translationY((binding.getPreviousLayout.height + 16.toPx).toFloat()).interpolator = accelerateInterpolator
    }

    private fun setupUiLogic() {
        // Sets the initial button visibility; later changes come from the page callback.
        if (activePosition == 0) {
            binding.getPreviousLayout.visibility = View.INVISIBLE
        }

        if (activePosition == photoArrCount - 1) {
            binding.getNextLayout.visibility = View.INVISIBLE
        }

        val objects = panoramaObjects
        val workFromLocalStorage = intent.getBooleanExtra("work_from_local_storage", false)
        panoramaImageAdapter = PanoramaImageAdapter(supportFragmentManager, lifecycle, objects, workFromLocalStorage, advertId)
        val viewPager = binding.viewPager
        viewPager.adapter = panoramaImageAdapter
        viewPager.currentItem = activePosition
        // Swipes are off, so pages change only through the buttons, which also update the title
        // and captions.
        viewPager.isUserInputEnabled = false
        // The counter is one-based, so position 0 of 5 is formatted with 1 and 5.
        binding.photoCounter.text = makeTextForCounterView(activePosition.inc(), photoArrCount)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Hides previous on the first page and next on the last, comparing against the
                // live array length.
                if (position == 0) {
                    binding.getPreviousLayout.visibility = View.INVISIBLE
                } else {
                    binding.getPreviousLayout.visibility = View.VISIBLE
                }
                if (position == panoramaObjects.length() - 1) {
                    binding.getNextLayout.visibility = View.INVISIBLE
                } else {
                    binding.getNextLayout.visibility = View.VISIBLE
                }
                binding.photoCounter.text = makeTextForCounterView(position.inc(), photoArrCount)
            }
        })

        // Sets the captions and title for the starting page, since the page callback does not set
        // them.
        makeTextForNextPrevButton(binding.previousText, binding.nextText, activePosition)
        binding.panoramaPhotoTitle.text = HtmlCompat.fromHtml(makeToolbarTitle(activePosition), 0)

        binding.getNextLayout.setOnClickListener {
            val currentPage = binding.viewPager.currentItem
            // setCurrentItem fires onPageSelected, which updates the counter and visibility; this
            // listener updates the title and captions itself.
            if (currentPage < photoArrCount) {
                val node = currentPage.inc()
                binding.viewPager.setCurrentItem(node, true)
                binding.panoramaPhotoTitle.text = HtmlCompat.fromHtml(makeToolbarTitle(node), 0)
                makeTextForNextPrevButton(binding.previousText, binding.nextText, node)
                sendAnalyticsEvent320(Event320.Event.SCROLL_LEFT_RIGHT_FULL_SCREEN_PANORAMA.photosBlock)
            }
        }

        binding.getPreviousLayout.setOnClickListener {
            val currentPage = binding.viewPager.currentItem
            if (currentPage > 0) {
                val node = currentPage.dec()
                binding.viewPager.setCurrentItem(node, true)
                binding.panoramaPhotoTitle.text = HtmlCompat.fromHtml(makeToolbarTitle(node), 0)
                makeTextForNextPrevButton(binding.previousText, binding.nextText, node)
                sendAnalyticsEvent320(Event320.Event.SCROLL_LEFT_RIGHT_FULL_SCREEN_PANORAMA.photosBlock)
            }
        }
    }

    private fun makeTextForNextPrevButton(previousText: TextView, nextText: TextView, currentItem: Int) {
        // For currentItem 2 of 5, the next caption comes from index 3 and the previous from index
        // 1. At index 0, the lookup at -1 throws and is logged, leaving the previous text
        // unchanged; the same happens for next on the last page.
        if (photoArrCount - currentItem >= 1) {
            try {
                nextText.text = panoramaObjects.getJSONObject(currentItem.inc()).getString(panoramaTitleLabelName)
            } catch (e: Exception) {
                Log.e(TAG, "nextText.setText failure: $e")
            }
            try {
                previousText.text = panoramaObjects.getJSONObject(currentItem.dec()).getString(panoramaTitleLabelName)
            } catch (e: Exception) {
                Log.e(TAG, "previousText.setText failure: $e")
            }
        }
    }

    /**
     * Prefixes the panorama's label with the white_divider string; an out-of-range position makes
     * the lookup fail, the error is swallowed, and the title is empty.
     */
    private fun makeToolbarTitle(activePosition: Int): String {
        var text = ""
        try {
            text = "${getString(R.string.white_divider)}${panoramaObjects.optJSONObject(activePosition).optString(panoramaTitleLabelName)}"
        } catch (e: Exception) { }
        return text
    }

    /**
     * Formats the one-based position and total into the number_of_photos_v2 resource.
     */
    private fun makeTextForCounterView(position: Int, totalCount: Int): String {
        return getString(R.string.number_of_photos_v2, position, totalCount)
    }

    private fun setupActionBar() {
        // Clears the default title; the visible title is shown in panoramaPhotoTitle instead.
        title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setTransparentStatusBar() {
        // Content draws behind the system bars, so insets are applied by hand below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        // Navigation-bar insets pad the root's sides and bottom, and the status-bar top inset pads
        // the toolbar so its contents sit below the status bar. Returning CONSUMED stops the
        // insets from being passed on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar)  { _, insets ->
            val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            binding.root.updatePadding(
                left = navigationInsets.left,
                right = navigationInsets.right,
                bottom = navigationInsets.bottom
            )
            binding.toolbar.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * realty may be null when the extra was absent; it is passed through as it is, together with
     * the block id.
     */
    private fun sendAnalyticsEvent320(photosBlock: Int) {
        EventSender.send(Event320.Builder().build(realty, photosBlock))
    }

    private companion object {
        private const val TAG = "PanoramaGalleryActivity"
    }
}
