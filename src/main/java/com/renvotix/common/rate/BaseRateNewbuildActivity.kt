/*
 * Abstract base for a rating screen: onCreate inflates the layout, opens the private preferences
 * file, reads the starting star count from the launching intent, then wires the views. The star
 * bar keeps starsCount current, and the send button checks connectivity before handing off to the
 * subclass's onButtonClick or opening the no-internet screen. Login state comes from the stored
 * user_id and decides which phone and GDPR views show and where getPhone takes the number from.
 * Back navigation returns the current star count to the caller.
 */
package com.renvotix.common.rate

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.renvotix.common.R
import com.renvotix.common.dataProviders.ConnectionDetector
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.util.formatUserProfilePhone
import com.renvotix.common.util.hideKeyBoard
import com.renvotix.dom.resources.customViewElements.StarRangeBarBlack
import com.renvotix.resources.databinding.ActivityBaseRateNewbuildBinding

@StabilityInferred(parameters = 0)
abstract class BaseRateNewbuildActivity : AppCompatActivity() {

    /**
     * Set in onCreate before setupViews, so isUserLoggedIn and getPhone must not run earlier.
     */
    protected lateinit var defSharedPref: SharedPreferences
    protected lateinit var binding: ActivityBaseRateNewbuildBinding

    /**
     * Seeded from the "stars_count" extra (0 when absent), updated by the star bar and returned on
     * back press.
     */
    protected var starsCount = 0

    /**
     * Used only when the intent carries an empty "title" extra.
     */
    @StringRes
    abstract fun getScreenTitle(): Int

    /**
     * Invoked only from the send button, and only when a connection is detected.
     */
    abstract fun onButtonClick()

    /**
     * Fires an implicit action intent; if nothing resolves it, no activity starts and callback is
     * skipped. entry is attached only when non-blank.
     */
    private fun openWebActivity(url: String?, title: String? = "", entry: String? = "", callback: () -> Unit = {}) {
        val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")

        if (intent.resolveActivity(packageManager) != null) {
            intent.putExtra("request_url", url)
            intent.putExtra("window_title", title)
            if (!entry.isNullOrBlank()) {
                intent.putExtra("entry", entry)
            }
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(intent)

            callback()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseRateNewbuildBinding.inflate(layoutInflater)
        setContentView(binding.root)
        defSharedPref =
            getSharedPreferences("com.renvotix.dom_preferences", MODE_PRIVATE)


        starsCount = intent.extras?.getInt("stars_count", 0) ?: 0

        // setupViews reads binding and defSharedPref, so it must follow both assignments.
        setupViews()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_i24_back_black)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = ""
        }
    }

    private fun setupViews() {
        setupActionBar()
        setWhiteStatusBar()

        // Without a "title" extra the layout's own text stays; an empty extra falls back to
        // getScreenTitle().
        intent.extras?.getString("title")?.let { title ->
            binding.title.text = title.ifEmpty { getString(getScreenTitle()) }
        }

        binding.starRangeBar.setSelectedStars(starsCount)
        binding.starRangeBar.setOnRangeBarChangeListener(object : StarRangeBarBlack.StarRangeBarChangeListener {
            override fun onStarRatingChange(rating: Int) {
                starsCount = rating
            }
        })

        // Guests see the number field, GDPR title and GDPR link; logged-in users see none of them.
        binding.numberContainer.isVisible = !isUserLoggedIn()
        binding.gdprTitle.isVisible = !isUserLoggedIn()
        binding.gdprLink.isGone = isUserLoggedIn()
        binding.gdprLink.setOnClickListener {
            openWebActivity(getString(R.string.offert_gdpr_link), getString(R.string.privacy_policy))
        }

        binding.ratingSendComment.setOnClickListener {
            // Runs before the connectivity check, so the keyboard is hidden whichever branch
            // follows.
            binding.number.clearFocus()
            binding.ratingBlock.hideKeyBoard()

            if (ConnectionDetector(this).isConnectingToInternet()) {
                onButtonClick()
            } else {
                DeviceParams.startNoInternetActivity(this)
            }
        }
    }

    private fun setWhiteStatusBar() {
        // Below API 23 the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // if Marshmallow
            window.statusBarColor = Color.WHITE

            // set statusBar text color to dark
            WindowInsetsControllerCompat(window, binding.root)
                .isAppearanceLightStatusBars = true
        }
    }

    /**
     * Any positive stored user_id counts as logged in; missing or 0 means guest.
     */
    private fun isUserLoggedIn(): Boolean {
        return defSharedPref.getInt("user_id", 0) > 0
    }

    /**
     * Logged in: stored "user_phones" (empty if absent) passed through formatUserProfilePhone.
     * Guest: typed text prefixed with "0", e.g. "501234567" becomes "0501234567"; an empty field
     * gives "".
     */
    protected fun getPhone(): String {
        return if (isUserLoggedIn())
            (defSharedPref.getString("user_phones", "") ?: "")
                .formatUserProfilePhone()
        else if (!binding.number.text.isNullOrEmpty()) {
            "0" + binding.number.text
        } else {
            ""
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow takes the same path as back, so it also returns the star count.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Reported as RESULT_CANCELED yet still carries the possibly changed starsCount for the
        // caller.
        setResult(Activity.RESULT_CANCELED, Intent().also {
            it.putExtra("stars_count", starsCount)
        })
        finish()
        super.onBackPressed()
    }
}
