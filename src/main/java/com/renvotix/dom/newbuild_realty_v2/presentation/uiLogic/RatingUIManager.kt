/*
 * Fills the district rating block of the final newbuild page from a DistrictStat and wires its
 * buttons. The stat is stored on the fragment's newbuildItem, the title, list and read-all text
 * are filled only when detailed stats exist, and the buttons either expand the list or open review
 * pages after offline-mode and network checks.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.RatingDistrictAdapter
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.DistrictStat
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class RatingUIManager(private val fragment: FinalPageNewbuildFragment) {

    /**
     * Store the stat on newbuildItem before rendering; the listeners below are attached even when
     * detailed is null.
     */
    fun setupDistrictRating(districtRating: DistrictStat) {
        fragment.newbuildItem.districtRating = districtRating
        districtRating.detailed?.let {
            fragment.binding.ratingDistrict.container.visibility = View.VISIBLE
            fragment.binding.ratingDistrict.title.text = fragment.resources.getString(R.string.district_rating_placeholders, fragment.newbuildItem.area?.name)
            fragment.binding.ratingDistrict.recyclerView.layoutManager =
                LinearLayoutManager(fragment.requireContext())
            fragment.binding.ratingDistrict.recyclerView.adapter = RatingDistrictAdapter(it)
            fragment.binding.ratingDistrict.readAllFeedbacks.text = districtRating.reviewReadTextV2
        }

        // Expanding shows the full list, hides this button and reveals the add and read-all
        // buttons; nothing hides them again.
        fragment.binding.ratingDistrict.openMoreStats.setOnClickListener {
            (fragment.binding.ratingDistrict.recyclerView.adapter as RatingDistrictAdapter).setupFullList()
            fragment.binding.ratingDistrict.openMoreStats.visibility = View.GONE
            fragment.binding.ratingDistrict.readAllFeedbacks.visibility = View.VISIBLE
            fragment.binding.ratingDistrict.addFeedback.visibility = View.VISIBLE
        }

        // A toast in offline-data mode, otherwise the rate-region page for this district's id in
        // the current language, or the no-internet screen when there is no network.
        fragment.binding.ratingDistrict.addFeedback.setOnClickListener {
            if (fragment.workWithOfflineData) {
                fragment.showToastOfflineMode()
                return@setOnClickListener
            }

            if (NetworkMonitor.isOnline()) {
                val url: String =
                    "https://realty.example/" + LocaleProvider.getCurrentLangName() + "/rate-region/" + districtRating.districtId
                fragment.openWebActivity(url, fragment.getString(R.string.add_review))
            } else {
                DeviceParams.startNoInternetActivity(fragment.context)
            }
        }

        // Same order of checks, but this opens the rate-region-stat page under the read-all title.
        fragment.binding.ratingDistrict.readAllFeedbacks.setOnClickListener {
            if (fragment.workWithOfflineData) {
                fragment.showToastOfflineMode()
                return@setOnClickListener
            }

            if (NetworkMonitor.isOnline()) {
                val url: String =
                    "https://realty.example/" + LocaleProvider.getCurrentLangName() + "/rate-region-stat/" + districtRating.districtId
                fragment.openWebActivity(url, fragment.getString(R.string.read_all_review))
            } else {
                DeviceParams.startNoInternetActivity(fragment.context)
            }
        }
    }
}
