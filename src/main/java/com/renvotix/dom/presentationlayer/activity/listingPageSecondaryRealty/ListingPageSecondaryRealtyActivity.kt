/*
 * Shows secondary-realty adverts in a swipeable ViewPager, with each page a fragment built by the
 * injected mediator. onCreate first injects dependencies. It then turns an ACTION_VIEW link into
 * an explicit intent carrying advert_id and relaunches itself. Otherwise it reads the advert count
 * (only while the remote-config flag "advert_swipe" is on), builds the adapter, registers a
 * refresh receiver and may show a swipe hint. Only the opened advert's page gets the launching
 * extras; other pages get a "without_data" bundle, and page changes are posted to EventBus. The
 * hint fake-drags the pager through one shared ValueAnimator until the user taps it, and that tap
 * is stored in sPref.
 */
package com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.animation.CycleInterpolator

import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.base.BaseFinalActivity
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.eventBus.AdvertSwipeEvent
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.interfaces.ToolbarMediator
import com.renvotix.common.util.hide
import com.renvotix.common.util.logE
import com.renvotix.common.util.show
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.FinalPageSecondaryRealtyMediator
import com.renvotix.dom.MainActivity
import com.renvotix.dom.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.SecondaryRealtyActivityMediator
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.di.ListingPageSecondaryRealtyActivityComponent
import com.renvotix.resources.databinding.ActivityListingPageSecondaryRealtyBinding

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class ListingPageSecondaryRealtyActivity : BaseFinalActivity<ActivityListingPageSecondaryRealtyBinding>(),
    ToolbarHandler, SecondaryRealtyActivityMediator {

    override val TAG = "ListingPageSecondaryRea"

    /**
     * True when the screen came from a link, so leaving it opens MainActivity first.
     */
    private var isFromLink = false
    /**
     * onCreate can return through the link branch before registering, and unregistering a receiver
     * that was never registered throws IllegalArgumentException, hence this guard.
     */
    private var isReceiverRegistered = false
    /**
     * One animator is reused: the hint tap and onDestroy cancel it, and animateSwipeViewPager
     * skips starting while it runs.
     */
    private val viewPagerAnimator = ValueAnimator()

    @Inject
    lateinit var finalPageSecondaryRealtyMediator: FinalPageSecondaryRealtyMediator

    /**
     * Page count. It stays 1 unless remote config enables swiping, and with 1 there is no page
     * listener and no hint.
     */
    private var totalAdvertCount = 1
    private val refreshFinalPageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // getItemPosition returns POSITION_NONE, so this recreates every live page fragment
            // rather than only refreshing data.
            binding.viewPager.adapter?.notifyDataSetChanged()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Resources for this activity resolve in the locale LocaleProvider returns.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so finalPageSecondaryRealtyMediator is set for
        // everything that follows.
        ListingPageSecondaryRealtyActivityComponent.create(
            (application as AppWithFacade).facade
        ).inject(this)
        super.onCreate(savedInstanceState)
        // An intent without advert_id is checked for a link; if it is not ACTION_VIEW with data,
        // the pager is built from the intent unchanged.
        if (!intent.hasExtra("advert_id")) {
            val intentWithId = Intent(this, ListingPageSecondaryRealtyActivity::class.java)
            val action = intent.action
            val data = intent.dataString
            if (Intent.ACTION_VIEW == action && data != null) {
                intentWithId.putExtra("is_from_link", true)
                // Links containing the app scheme and web URLs carry the id in different shapes,
                // so each has its own parser.
                if (data.contains("domria-app")) {
                    val id = DeviceParams.getAdvertIdByAppScheme(data)
                    intentWithId.putExtra("advert_id", id)
                } else {
                    val id = DeviceParams.getAdvertIdByUrl(data, "-")
                    intentWithId.putExtra("advert_id", id)
                }
                intentWithId.putExtra("referal_id", 37)
                intentWithId.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The new instance receives advert_id, is_from_link and referal_id; this one
                // finishes and returns before registering the receiver.
                startActivity(intentWithId)
                finish()
                return
            }
        }
        if (FirebaseRemoteConfig.getInstance().getBoolean("advert_swipe")) {
            // A missing extra falls back to a single page.
            totalAdvertCount = intent.getIntExtra("count_all_advert", 1)
        }
        isFromLink = intent.getBooleanExtra("is_from_link", false)
        initViewPagerAdapter()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(this, refreshFinalPageReceiver, IntentFilter("com.renvotix.dom.ACTION_REFRESH_FINAL_PAGE"), ContextCompat.RECEIVER_NOT_EXPORTED)
        isReceiverRegistered = true

        showSwipeHintIfNeeded()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isReceiverRegistered) {
            unregisterReceiver(refreshFinalPageReceiver)
            isReceiverRegistered = false
        }
        // Cancelling ends any fake drag, so the animator stops driving the pager once the activity
        // is gone.
        viewPagerAnimator.cancel()
    }

    override fun setupToolbar() {
        toolbar = binding.toolbar
    }

    override fun setViewBinding() {
        val binding = ActivityListingPageSecondaryRealtyBinding.inflate(layoutInflater)
        this.binding = binding
    }

    override fun getToolbarMediator(): ToolbarMediator {
        return toolbarMediatorImpl
    }

    override fun getToolBar(): Toolbar {
        return toolbar
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar home button takes the same path as back.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // A link-opened page has no app screen beneath it, so MainActivity is started before
        // finishing.
        if (isFromLink) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
        super.onBackPressed()
    }

    override val advertId: Int
        get() = 0

    override fun saveAdvertForOffline() {

    }

    @Suppress("DEPRECATION")
    private fun initViewPagerAdapter() {
        // Index of the advert the user opened; this is also the page shown first.
        val currentPosition = intent.getIntExtra("active_position", 0)
        val adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = totalAdvertCount

            // Example: with 5 adverts and active_position 2, page 2 gets intent.extras, while
            // pages 0, 1, 3 and 4 get without_data=true plus their own position. With a count of
            // 1, page 0 always gets the extras.
            override fun getItem(position: Int): Fragment {
                if (totalAdvertCount == 1 || position == currentPosition) {
                    return finalPageSecondaryRealtyMediator.initFinalPageSecondaryRealtyFragment(intent.extras)
                } else {
                    return finalPageSecondaryRealtyMediator.initFinalPageSecondaryRealtyFragment(
                        Bundle().also {
                            it.putBoolean("without_data", true)
                            it.putInt("active_position", position)
                        }
                    )
                }
            }

            override fun saveState(): Parcelable? {
                // Dropping "states" stops saved fragment states from being restored, so the pages
                // are rebuilt fresh.
                val bundle = super.saveState() as Bundle?
                bundle?.putParcelableArray("states", null) // Never maintain any states from the base class, just null it out
                return bundle
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE marks every page as changed, so notifyDataSetChanged destroys and
                // rebuilds them all.
                return POSITION_NONE
            }
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.also { viewPager ->
            viewPager.setCurrentItem(currentPosition, false) // in default value = 0
            // Keeps one page on each side alive; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
            // only the visible one.
            viewPager.offscreenPageLimit = 1
            if (totalAdvertCount > 1) {
                binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    // Starts at the opened advert, so the first swipe is compared against it.
                    private var previousPageChangePosition = currentPosition

                    override fun onPageSelected(position: Int) {
                        lifecycleScope
                            .launch {
                                // Moving from 2 to 3 posts OnePositionUpDownScrollEvent(true) and
                                // moving from 3 to 2 posts false, followed by the opening event
                                // for the new position. The analytic is sent on every selection.
                                if (position != previousPageChangePosition) {
                                    EventBus.getDefault().post(
                                        AdvertSwipeEvent.OnePositionUpDownScrollEvent(position > previousPageChangePosition)
                                    )
                                    EventBus.getDefault().post(AdvertSwipeEvent.SendFinalPageOpeningEvent(position))
                                }
                                previousPageChangePosition = position
                                EventSender.sendAnalytic("swipe_listing_realty")
                            }
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        }
    }

    private fun showSwipeHintIfNeeded() {
        if (totalAdvertCount > 1) {
            // The hint shows only while the preference key is absent; any stored value counts as
            // already shown.
            if (!sPref.contains("advert_swipe_hint_shown")) {
                // The animation and hint start 2 seconds after onCreate.
                binding.root.postDelayed({
                    lifecycleScope.launch {
                        binding.viewPager.apply {
                            // The pager is shaken 10 px for 30 s; with 20 cycles, one
                            // back-and-forth takes 1.5 s.
                            animateSwipeViewPager(
                                pager = this,
                                offset = 10,
                                duration = 30_000
                            )
                        }
                        val swipeHintUICompose = binding.swipeHintComposeView
                        swipeHintUICompose.apply {
                            setContent { AdvertSwipeHint() }
                            show()
                            setOnClickListener {
                                // The tap cancels the shake, records that the hint was seen so it
                                // never returns, and hides the overlay.
                                viewPagerAnimator.cancel()
                                sPref.edit()
                                    .putBoolean("advert_swipe_hint_shown", true)
                                    .apply()
                                hide()
                            }
                        }
                    }
                }, 2_000)
            }
        }
    }

    /**
     * Shakes [pager] back and forth by fake-dragging it, using a cycling interpolator.
     *
     * Does nothing while a previous animation is still running.
     *
     * @param pager the ViewPager whose views are to be animated
     * @param offset drag distance in pixels
     * @param duration duration in milliseconds
     */
    private fun animateSwipeViewPager(
        pager: ViewPager,
        offset: Int,
        duration: Long
    ) {
        // A running shake is left alone rather than restarted.
        if (viewPagerAnimator.isRunning) {
            return
        }
        viewPagerAnimator.apply {
            setIntValues(0, -offset)
            setDuration(duration)
            // CycleInterpolator(20f) maps progress t to sin(2π·20·t). Combined with values 0 to
            // -offset, the animated value swings between -10 and +10.
            interpolator = CycleInterpolator(20f)
            addUpdateListener { animatorValue ->
                try {
                    if (!pager.isFakeDragging) {
                        // The fake drag begins on the first frame and is begun again if something
                        // ended it.
                        pager.beginFakeDrag()
                    }
                    val value = animatorValue.animatedValue as Int
                    // fakeDragBy shifts by a delta, so each frame moves the pager by the current
                    // value rather than to it.
                    pager.fakeDragBy(value.toFloat())
                } catch (e: Exception) {
                    // fakeDragBy throws IllegalStateException when no fake drag is active, for
                    // example if beginFakeDrag failed during a user drag. The error is logged
                    // instead.
                    logE(TAG, "$e")
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    try {
                        // Also runs after cancel(), since ValueAnimator reports end after cancel.
                        // endFakeDrag lets the pager settle on a page.
                        pager.fakeDragBy(0f)
                        pager.endFakeDrag()
                    } catch (e: Exception) {
                        logE(TAG, "$e")
                    } finally {
                        // Removing the update listeners keeps a later start from stacking another
                        // one.
                        removeAllUpdateListeners()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    @Composable
    fun AdvertSwipeHint() {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = R.drawable.ic_104_swipe), contentDescription = "")
            Text(
                text = stringResource(id = R.string.swipe_to_next_advert),
                modifier = Modifier.padding(top = 24.dp),
                color = colorResource(id = R.color.text_contrast),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
