/*
 * Shows a seller's rating: an overall value and title in the header and a list of RateDetails
 * entries in a RecyclerView, all read from intent extras. onCreate inflates the binding before any
 * view is touched. initVariables must run before setupRecyclerView, because the adapter is built
 * from the list that initVariables fills. Without extras, or without the "rate_list" key, the list
 * stays null and the RecyclerView gets no adapter, so it shows nothing.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.RateDetails
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters.RatingSellerAdapter
import com.renvotix.resources.databinding.ActivityRatingSellerBinding

class RatingSellerActivity: AppCompatActivity() {

    private lateinit var binding: ActivityRatingSellerBinding
    /**
     * Null until initVariables runs, and it stays null if the intent has no extras or no
     * "rate_list" entry.
     */
    private var rateDetailsList: ArrayList<RateDetails>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRatingSellerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setupActionBar()
        setWhiteStatusBar()
        initVariables()
        setupRecyclerView()
        // Posted with a 100 ms delay so the reset runs after the first layout pass, which leaves
        // the screen scrolled to the top once the list content is in place.
        binding.scrollView.postDelayed({ binding.scrollView.scrollTo(0, 0) }, 100)
    }

    private fun initVariables() {
        val extras = intent.extras
        if (extras != null) {
            rateDetailsList = extras.getParcelableArrayList("rate_list")
            with(binding) {
                // getFloat returns 0f for a missing key, so an absent "rate_value" shows as 0.0 in
                // both the circle and the text.
                customCircleRating.setupValue(extras.getFloat("rate_value"))
                ratingValue.text = extras.getFloat("rate_value").toString()
                averageSellerRating.text = extras.getString("rate_title")
            }
        }
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_i24_back_black)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    private fun setWhiteStatusBar() {
        // Dark status-bar icons on a light bar need API 23 (M) or later, so older devices keep
        // their default status bar instead of getting white icons on white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = true
        }
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@RatingSellerActivity)
            // A null list yields a null adapter, leaving the list empty instead of crashing.
            adapter = rateDetailsList?.let { RatingSellerAdapter(it, LocaleProvider.getLangId()) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // android.R.id.home is the up arrow enabled in setupActionBar; closing the activity
            // returns to the previous screen, and true marks the event as handled.
            android.R.id.home -> {
                finish()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
}
