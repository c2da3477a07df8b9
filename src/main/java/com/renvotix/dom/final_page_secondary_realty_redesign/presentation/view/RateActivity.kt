/*
 * Sends the user's rating through the shared view model and reacts to the server answer.
 * Dependencies are injected in onCreate, right after super.onCreate. On success the activity
 * records the vote time in shared preferences and closes with RESULT_OK. On failure it shows an
 * error toast and stays open so the user can retry.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.R
import com.renvotix.common.rate.BaseRateActivity
import com.renvotix.common.util.getHeaderParamsForSendingFeedback
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.final_page_secondary_realty_redesign.di.FinalPageSecondaryRealtyComponent
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.FinalPageSecondaryRealtyViewModel
import javax.inject.Inject

class RateActivity : BaseRateActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy, so the factory is only read on first access; touching viewModel before
     * inject(this) in onCreate would hit an uninitialized lateinit property.
     */
    private val viewModel: FinalPageSecondaryRealtyViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FinalPageSecondaryRealtyComponent
            .create((application as AppWithFacade).facade)
            .inject(this)
    }

    override fun onButtonClick() {
        // The callback gets a single success flag, and both branches show a long toast.
        viewModel.sendRating(prepareParams(), getHeaderParamsForSendingFeedback()) { success ->
            if (success) {
                Toast.makeText(this, R.string.msg_search_form_thanks_for_rate, Toast.LENGTH_LONG)
                    .show()
                // Stores the wall-clock time of the last successful vote in epoch milliseconds
                // under a fixed key; apply() writes asynchronously, so the finish() below does not
                // wait on disk.
                defSharedPref.edit()
                    .putLong(
                        "final_page_secondary_form_voted_time", System.currentTimeMillis()
                    )
                    .apply()

                setResult(RESULT_OK)
                finish()
            } else {
                Toast.makeText(this, R.string.str_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun getPageParam() = "Нова сторінка пропозиції OS Android"
}
