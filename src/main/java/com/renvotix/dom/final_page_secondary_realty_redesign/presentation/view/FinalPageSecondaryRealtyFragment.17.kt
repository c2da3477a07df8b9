package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.events.Event315
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding

class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(), UserValidationCallback, AddToViewedMediator {

    private var secondaryRealty: RealtyData? = null

    private var realtyId: Int = 0
    /**
     * This form type goes out with every event 315 sent from this screen.
     */
    private var formType = 201

    fun myAdvertCheck(x: Float, y: Float) {
        // The action runs only from the online callback. The analytics call always fires there,
        // but event 315 is sent only once secondaryRealty is loaded.
        NetworkMonitor.isOnline(requireContext()) {
            sendAnalytic("check_my_advert")
            checkAdvert(x, y)

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.CHECK, formType)
            }
        }
    }

    fun myAdvertUpToTop() {
        NetworkMonitor.isOnline(requireContext()) {
            showProgress()
            sendAnalytic("advert_raise_ad_top")
            // This fragment is passed as the UserValidationCallback, so the validation result
            // comes back to it. The progress is shown first so it covers the wait.
            viewModel.startUserValidation("promote_advert", this)

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.UP_TO_TOP, formType)
            }
        }
    }

    fun myAdvertEdit() {
        NetworkMonitor.isOnline(requireContext()) {
            showProgress()
            sendAnalytic("edit_advert_my_advert")
            viewModel.startUserValidation("edit_advert", this)

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.EDIT_ADVERT, formType)
            }
        }
    }

    fun myAdvertRepublish() {
        NetworkMonitor.isOnline(requireContext()) {
            showProgress()
            sendAnalytic("republish_my_advert")
            viewModel.startUserValidation("re_publish_advert", this)

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.PUSH_ADVERT_AGAIN, formType)
            }
        }
    }

    fun myAdvertReport() {
        NetworkMonitor.isOnline(requireContext()) {
            sendAnalytic("check_as_sold_my_advert")
            showReportSellingWindow()

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.LINK_ABOUT_SALES, formType)
            }
        }
    }

    fun myAdvertArchive() {
        NetworkMonitor.isOnline(requireContext()) {
            sendAnalytic("move_to_archive_my_advert")
            showDeletionDialog()

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.LINK_TO_ARCHIV, formType)
            }
        }
    }

    fun myAdvertChangePrice() {
        NetworkMonitor.isOnline(requireContext()) {
            showProgress()
            sendAnalytic("edit_price_my_advert")
            viewModel.startUserValidation("change_price", this)

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.CHANGE_PRICE, formType)
            }
        }
    }

    fun myAdvertEditPhone() {
        NetworkMonitor.isOnline(requireContext()) {
            sendAnalytic("edit_phone_my_advert")
            changeUserPhoneNumber()

            secondaryRealty?.let {
                viewModel.sendEvent315(it, Event315.PersonalizationBlock.CHANGE_PHONE, formType)
            }
        }
    }

    private fun showQualityRecommendationsPopup(criteriaList: List<String>) {
        // The popup is skipped silently when there is no fragment manager, it is already
        // destroyed, or the realty data is not loaded yet.
        fragmentManager?.let { fragmentManager ->
            if (!fragmentManager.isDestroyed) {
                secondaryRealty?.realty?.let {
                    // Quality is divided by 100f before reaching the popup, so a stored 75 arrives
                    // as 0.75.
                    RealtyQualityFragment
                        .newInstance(criteriaList, it.quality.div(100f), realtyId)
                        .show(requireFragmentManager(), "")
                }
            }
        }
    }

    /**
     * The tooltip needs both conditions: the stored show count below 2 (a missing key counts as 0,
     * so it qualifies) and the remote config flag switched on.
     */
    val isTooltipNeedShow: Boolean
        get() = getDefaultSharedPref().getInt("video_tooltip_count_showed", 0) < 2 &&
                FirebaseRemoteConfig.getInstance().getBoolean("video_review_enabled")

    private fun isNeedConsiderRoomsCount(realtyTypeId: Int): Boolean {
        // Only realty type id 2 returns true.
        return realtyTypeId == 2
    }

    companion object {
        @JvmStatic
        fun newInstance(): FinalPageSecondaryRealtyFragment {
            return FinalPageSecondaryRealtyFragment()
        }
    }
}
