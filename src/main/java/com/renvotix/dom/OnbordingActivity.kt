/*
 * Runs a four-page onboarding pager, then hands off to the next screen. The page listener keeps
 * pagerPosition current, and the fragments' next-button callback reads it to decide whether to
 * advance or leave. Every exit goes through navigateNextScreen. When Google Play services are
 * available, it looks for a Firebase dynamic link in the launching intent; otherwise it opens
 * MainActivity. Each exit path writes the onboarding-shown flag to shared preferences.
 */
package com.renvotix.dom

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.renvotix.dom.adapters.OnbordingFragmentAdapter
import com.renvotix.dom.onboardingFragments.BoardClickListener
import com.renvotix.dom.onboardingFragments.Onbording_1_Fragment
import com.renvotix.dom.onboardingFragments.Onbording_2_Fragment
import com.renvotix.dom.onboardingFragments.Onbording_3_Fragment
import com.renvotix.dom.onboardingFragments.Onbording_4_Fragment
import com.renvotix.dom.util.DynamicLinkHelper
import com.zhpan.indicator.IndicatorView
import java.lang.ref.WeakReference

class OnbordingActivity : AppCompatActivity(), BoardClickListener {

    private lateinit var mPager: ViewPager
    private lateinit var sPrefDefault: SharedPreferences
    /**
     * Mirrors the selected page index. It starts at 0 to match the pager's first page.
     */
    private var pagerPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onbording)

        sPrefDefault = this.getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)

        mPager = findViewById(R.id.pager)

        val adapter = OnbordingFragmentAdapter(supportFragmentManager)
        adapter.addFragment(Onbording_1_Fragment())
        adapter.addFragment(Onbording_2_Fragment())
        adapter.addFragment(Onbording_3_Fragment())
        adapter.addFragment(Onbording_4_Fragment())
        mPager.adapter = adapter
        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {

            }
            override fun onPageSelected(position: Int) {
                // Remember the current page for the "next" button
                pagerPosition = position
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        val mIndicatorView = findViewById<IndicatorView>(R.id.indicator)
        mIndicatorView.setupWithViewPager(mPager)
    }

    override fun onNextBoardClick() {
        // Index 3 is the last of the four fragments added in onCreate, so adding or removing a
        // page means changing this number.
        if (pagerPosition == 3) {
            navigateNextScreen()
        } else {
            // Setting currentItem fires onPageSelected, which writes this same value back into
            // pagerPosition.
            pagerPosition++
            mPager.currentItem = pagerPosition
        }
    }

    override fun onCloseIconClick() {
        navigateNextScreen()
    }

    private fun navigateNextScreen() {
        // Without Play services, the dynamic link lookup is skipped entirely and MainActivity
        // opens.
        if (RiaApplication.getInstance().isGooglePlayServicesAvailable()) {
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                    .addOnSuccessListener { pendingDynamicLinkData ->
                        setOnboardingScreenShown()
                        when (pendingDynamicLinkData) {
                            null -> {
                                openDefaultActivity()
                            }
                            else -> DynamicLinkHelper().handleNavigationFirebaseDynamicLinks(WeakReference(this), pendingDynamicLinkData)
                        }
                    }
                    .addOnFailureListener {
                        // A failed lookup falls back to MainActivity, which records the flag on
                        // that path.
                        openDefaultActivity()
                    }
        } else {
            openDefaultActivity()
        }
    }

    private fun openDefaultActivity() {
        setOnboardingScreenShown()
        val mainIntent = Intent(this, MainActivity::class.java)
        startActivity(mainIntent)
        // Finishing removes onboarding from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    private fun setOnboardingScreenShown() {
        // Stores 1 under "onbording_screen" in the preferences file opened in onCreate. apply
        // writes asynchronously.
        sPrefDefault.edit().putInt("onbording_screen", 1).apply()
    }
}
