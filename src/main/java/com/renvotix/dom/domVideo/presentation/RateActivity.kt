/*
 * Extends BaseRateActivity with a page parameter and a button handler. onCreate injects the view
 * model factory and logs a view analytic. A button click passes the prepared rating params and
 * feedback headers to sendRating. Its callback closes the screen with RESULT_OK on success and
 * otherwise shows an error toast.
 */
package com.renvotix.dom.domVideo.presentation

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renvotix.common.R
import com.renvotix.common.events.EventSender
import com.renvotix.common.rate.BaseRateActivity
import com.renvotix.common.util.getHeaderParamsForSendingFeedback
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.domVideo.di.DomVideoComponent
import javax.inject.Inject

class RateActivity : BaseRateActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate reads viewModelFactory only on first access, so viewModel must not be used
     * before inject runs in onCreate.
     */
    private val viewModel: DomVideoViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DomVideoComponent.create((application as AppWithFacade).facade).inject(this)
        EventSender.sendAnalytic("video_nps_feedback_view")
    }

    override fun getPageParam(): String = "Перевірка по відео OS Android"

    override fun onButtonClick() {
        viewModel.sendRating(prepareParams(), getHeaderParamsForSendingFeedback()) { isSuccess ->
            if (isSuccess) {
                setResult(RESULT_OK)
                finish()
            } else Toast.makeText(this, R.string.str_error, Toast.LENGTH_LONG).show()
        }
    }
}
