/*
 * Sets up the sales-department chat block and the legal-information block of the newbuild final
 * page. Both methods work inside fragment.apply, reading its binding, newbuildItem and offline
 * flag and attaching click listeners.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.view.View
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.EventSender
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class CommunicationUIManager(
    private val fragment: FinalPageNewbuildFragment
) {

    fun setSaleDepartment() {
        fragment.apply {
            // Shown only when not offline, commercial equals 1, the secure key is non-empty and
            // calls equals 0; otherwise GONE, so it takes no layout space.
            val state =
                if (!workWithOfflineData
                    && newbuildItem.commercial == 1 && advertParams.secureKey.isNotEmpty() && newbuildItem.calls == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.salesDepartmentContainerBinding.container.visibility = state

            // Title and chat listener are set whatever visibility was chosen.
            binding.salesDepartmentContainerBinding.title.text =
                getString(R.string.question_sales_department, newbuildItem.name)
            binding.salesDepartmentContainerBinding.btnWriteChat.setOnClickListener {
                openChat()
            }
        }
    }

    fun setLegalInformation() {
        fragment.apply {
            // Inside run, `this` is the legal info path appended to the base URL
            newbuildItem.legalInfoUrl?.run {
                // A null or empty path leaves the block's visibility as the layout set it.
                if (isNotEmpty()) {
                    binding.legalBlock.container.visibility = View.VISIBLE

                    binding.legalBlock.title.text =
                        getString(R.string.legal_information_about_v2, newbuildItem.name)

                    binding.legalBlock.btnShowDocuments.text =
                        getString(R.string.show_documents)

                    binding.legalBlock.btnShowDocuments.setOnClickListener {
                        // Offline mode shows a toast before any network check; when online, the
                        // analytic event is sent just before the page opens.
                        if (workWithOfflineData) {
                            showToastOfflineMode()
                        } else {
                            if (NetworkMonitor.isOnline()) {
                                EventSender.sendAnalytic("new_build_legal_information")

                                openWebActivity(
                                    "https://realty.example/" + this,
                                    ""
                                )

                            } else {
                                // With no connectivity the no-internet screen opens instead.
                                DeviceParams.startNoInternetActivity(requireContext())
                            }
                        }
                    }
                }
            }
        }
    }
}
