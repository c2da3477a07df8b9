/*
 * Collects a star rating and optional text for the new-build plans page and sends it as a Rating
 * through NewbuildPlansViewModel. On success it shows a thanks toast, stores the vote time,
 * returns RESULT_OK and finishes; on failure it shows an error toast and stays open. The Dagger
 * injection in onCreate must run before viewModel is first read, because the lazy delegate needs
 * viewModelFactory.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.R
import com.renvotix.common.rate.BaseRateNewbuildActivity
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.newbuild_realty_v2.di.NewbuildPlansComponent
import com.renvotix.dom.newbuild_realty_v2.model.Rating
import javax.inject.Inject

class PlansRateActivity : BaseRateNewbuildActivity() {
    /**
     * When the "page_type" extra is present, it replaces the default "planPageRedesign" in the
     * sent rating.
     */
    private var pageType: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is created on first access using the injected factory, so reading it before injection
     * fails.
     */
    private val viewModel: NewbuildPlansViewModel by viewModels { viewModelFactory }

    override fun getScreenTitle(): Int = R.string.feedback_title_newbuild_plans

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewbuildPlansComponent.create((application as AppWithFacade).facade).inject(this)

        setContentView(binding.root)

        intent.extras?.let { args ->
            pageType = args.getString("page_type", null)
        }
    }

    override fun onButtonClick() {
        val rating = Rating(
            pageType = "planPageRedesign",
            referer = intent.extras?.getString("newbuild_url", "") ?: "",
            reviewOption = starsCount,
            reviewText = binding.ratingEditText.text?.let {
                // Empty text is sent as an empty string.
                if (it.isNotEmpty()) {
                    it.toString()
                } else {
                    ""
                }
            } ?: "",
            userId = defSharedPref.getInt("user_id", 0),
            email = defSharedPref.getString("user_email", "") ?: "",
            phone = getPhone(),
        ).also {
            pageType?.let { type ->
                it.pageType = type
            }
        }

        // The callback's boolean tells whether sending succeeded.
        viewModel.sendRatingNewbuild(rating = rating) {
            if (it) {
                Toast.makeText(this, R.string.msg_search_form_thanks_for_rate, Toast.LENGTH_LONG)
                    .show()
                // The vote time is saved in epoch milliseconds.
                defSharedPref.edit()
                    .putLong("final_page_newbuild_plans_form_voted_time",
                        System.currentTimeMillis()).apply()
                // This tells the launching screen that a rating was sent.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                Toast.makeText(this, R.string.str_error, Toast.LENGTH_LONG).show()
            }
        }
    }

}
