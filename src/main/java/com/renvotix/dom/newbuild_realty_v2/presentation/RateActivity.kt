/*
 * Collects a star rating and an optional text review for a newbuild page and submits it through
 * FinalPageNewbuildViewModel. onCreate injects the view model factory and reads the "from" extra.
 * onButtonClick then builds a Rating from intent extras, the text field, the star count and stored
 * user data, and sends it. On success the activity stores a voted timestamp chosen by "from",
 * returns RESULT_OK and closes. On failure it shows an error and stays open.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.R
import com.renvotix.common.events.EventSender
import com.renvotix.common.rate.BaseRateNewbuildActivity
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.newbuild_realty_v2.di.FinalPageNewbuildRealtyComponent
import com.renvotix.dom.newbuild_realty_v2.model.Rating
import javax.inject.Inject

class RateActivity : BaseRateNewbuildActivity() {

    companion object {
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: FinalPageNewbuildViewModel by viewModels { viewModelFactory }

    private var from: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dependencies = (application as AppWithFacade).getFacade()
        // Injection has to come before the first use of viewModel, because its lazy delegate reads
        // the lateinit viewModelFactory and would throw if that were still unset.
        FinalPageNewbuildRealtyComponent.create(dependencies).inject(this)
        // Kept for the success callback, where it selects which voted-time key is written; null or
        // any other value writes no timestamp.
        from = intent?.extras?.getString("from")
        EventSender.sendAnalytic("send_feedback_viewed")
    }

    override fun getScreenTitle(): Int {
        return R.string.feedback_title_newbuild
    }

    override fun onButtonClick() {
        EventSender.sendAnalytic("redesign_send_feedback_clicked")
        // A missing extra or a null result both collapse to an empty URL.
        val url = intent?.extras?.getString("newbuild_url", "") ?: ""
        // Null and empty editor text both end up as an empty string, so the Rating never receives
        // null text.
        val text = binding.ratingEditText.text?.let {
            if (it.isNotEmpty()) {
                it.toString()
            } else {
                ""
            }
        } ?: ""

        val userEmail = defSharedPref.getString("user_email", "") ?: ""

        // user_id falls back to 0 and user_email to an empty string when they are absent from the
        // default preferences.
        val rating = Rating(
            false,
            "newbuildPageRedesign",
            url,
            starsCount,
            text,
            defSharedPref.getInt("user_id", 0),
            userEmail,
            getPhone()
        )
        // Only the success branch closes the screen, so the user can retry after a failure.
        viewModel.sendRatingNewbuild(rating) { isSuccess ->
            if (isSuccess) {
                Toast.makeText(
                    this,
                    R.string.msg_search_form_thanks_for_rate,
                    Toast.LENGTH_LONG
                ).show()

                // Remember when the form was voted, depending on where it was opened from
                when (from) {
                    "from_newbuild" -> {
                        val sharedPref = defSharedPref
                        sharedPref.edit().putLong("final_page_newbuild_form_voted_time", System.currentTimeMillis()).apply()
                    }
                    "from_building_progress" -> {
                        val sharedPref = defSharedPref
                        sharedPref.edit().putLong("building_progress_form_voted_time", System.currentTimeMillis()).apply()
                    }
                }

                // RESULT_OK lets the caller tell a submitted rating apart from one that was backed
                // out of.
                setResult(RESULT_OK)
                finish()
            } else {
                Toast.makeText(this, R.string.str_error, Toast.LENGTH_LONG).show()
            }
        }

    }
}
