package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.popups.InspectPopup
import com.renvotix.common.util.getJwtToken
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.NearestMetroStations
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.model.PublishAdvertStatus
import com.renvotix.dom.final_page_secondary_realty_redesign.model.UserInfo
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler
import com.renvotix.resources.databinding.DeleteAdvertAlertDialogBinding
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import com.renvotix.resources.databinding.ItemMetroBinding
import kotlin.math.roundToInt

class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(), AddToViewedMediator,
    UserValidationCallback {

    private var realtyId: Int = 0
    private var agencyId: Int = 0
    private var secondaryRealty: RealtyData? = null
    private var langId = LocaleProvider.getLangId()
    /**
     * Text language code used in web URL paths, kept apart from the numeric langId used by the
     * profile URL.
     */
    private var langStr = "uk"

    private fun setMetroStations(metroStations: List<NearestMetroStations>) {
        metroStations.forEach { station ->
            val itemBinding =
                ItemMetroBinding.inflate(layoutInflater, binding.metroContainerBinding.metroContainer, true)
            // Duration comes in seconds and is shown in minutes
            val duration = station.duration.toDouble() / 60
            itemBinding.metro.text = buildString {
                append(station.metroStation?.name)
                append(getString(R.string.black_bullet))
                // roundToInt rounds halves up: 150 s gives 2.5 and shows as 3 minutes, while 89 s
                // gives 1.48 and shows as 1.
                append(duration.roundToInt())
                append(" ")
                append(getString(R.string.minutes))
            }
            val lineDrawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    when (station.metroStation?.line) {
                        2 -> R.drawable.ic_metro_blue
                        3 -> R.drawable.ic_metro_red
                        else -> R.drawable.ic_metro_green
                    }
                )
            val modeDrawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    when (station.mode) {
                        // Mode 1 shows the walking icon; every other mode shows the bus icon.
                        1 -> R.drawable.ic_i16_walk_dark
                        else -> R.drawable.ic_i16_bus_dark
                    }
                )
            // Relative bounds put the line icon at the start and the mode icon at the end, so they
            // swap sides in right-to-left layouts.
            itemBinding.metro.setCompoundDrawablesRelativeWithIntrinsicBounds(lineDrawable, null, modeDrawable, null)
        }
    }

    private fun changeUserPhoneNumber() {
        val url = "https://login.listings.example/profile/3/$langId/"
        val title = getString(R.string.profile_title)
        openWebActivity(url, title)
    }

    private fun showDeletionDialog() {
        // Stays 0 until a reason is picked. Reasons 1 to 4 map to codes 6 to 9.
        var deletionReason = 0
        val dialogBinding = DeleteAdvertAlertDialogBinding.inflate(layoutInflater)
        dialogBinding.textViewRemoveAdvert.text = getString(R.string.advert_deletion_question)
        val deletionAlert =
            AlertDialog.Builder(requireContext()).setTitle(getString(R.string.advert_deletion))
                .setView(dialogBinding.root)
                .create()
        deletionAlert.show()
        dialogBinding.removeToArchiveBtn.setOnClickListener {
            sendAnalytic("move_to_archive_my_advert_delete")
            // The dialog closes at once; the activity finishes only when the removal callback
            // runs.
            viewModel.removeAdvertToArchive(
                realtyId,
                deletionReason
            ) { requireActivity().finish() }
            deletionAlert.dismiss()
        }
        dialogBinding.cancelRemoveToArchiveBtn.setOnClickListener {
            deletionAlert.dismiss()
        }
        dialogBinding.radioButtonGroup.setOnCheckedChangeListener { _, id ->
            deletionReason =
                when (id) {
                    dialogBinding.radioButtonRemoveAdvertReason1.id -> 6
                    dialogBinding.radioButtonRemoveAdvertReason2.id -> 7
                    dialogBinding.radioButtonRemoveAdvertReason3.id -> 8
                    dialogBinding.radioButtonRemoveAdvertReason4.id -> 9
                    else -> deletionReason
                }
            // The archive button is enabled and recoloured on the first choice of a reason.
            dialogBinding.removeToArchiveBtn.apply {
                isEnabled = true
                setTextColor(ContextCompat.getColor(requireContext(), R.color.curious_blue))
            }
        }
    }

    private fun checkAdvert(x: Float, y: Float) {
        val inspectAnalytics =
            InspectPopup.Analytics(
                InspectPopup.TypeScreen.VIEW_MY_ADVERT,
                realtyId,
                agencyId,
                secondaryRealty?.realty?.cityId ?: 0,
                secondaryRealty?.realty?.realtySaleType?.toIntOrNull() ?: 0
            )
        InspectPopup(requireContext(), inspectAnalytics).createPopupAndStartInspectActivity(
            activity,
            x,
            y
        )
        EventSender.send(
            Event527.Builder().setActionBlock(Event527.ActionBlock.BUTTON_CHECK_CLICK.event)
                .setFormType(201)
                .build()
        )
    }

    private fun showReportSellingWindow() {
        // Only advertTypeId 1 uses the selling texts; any other value, or null, gets the rent
        // texts.
        val isSelling = secondaryRealty?.realty?.advertTypeId == 1
        val reportTitle =
            if (isSelling) getString(R.string.report_selling_title) else getString(R.string.report_rent_title)
        // Picked before the request so the success callback can show it without looking at the
        // advert again.
        val successMessageWithApproval =
            if (isSelling) getString(R.string.success_report_selling) else getString(R.string.success_report_rent)
        val reportQuestion =
            if (isSelling) getString(R.string.report_selling_text) else getString(R.string.report_rent_text)
        val reportDialog =
            AlertDialog.Builder(requireContext())
                .setTitle(reportTitle)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    sendAnalytic("check_as_sold_my_advert_ok")
                    viewModel.reportSellingAdvert(
                        getJwtToken(requireContext()),
                        realtyId
                    ) { showSuccessReportSellingDialog(successMessageWithApproval) }
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .setMessage(reportQuestion)
                .create()
        reportDialog.show()
    }

    private fun showSuccessReportSellingDialog(successSellingMassage: String) {
        val reportDialog =
            AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .setMessage(successSellingMassage)
                .create()
        reportDialog.show()
    }

    override fun userValidationSuccess(
        response: UserInfo?,
        currentAction: String
    ) {
        // Missing owner data counts as an unchecked phone, so the phone confirmation dialog is
        // shown instead of the requested action.
        val isCheckedPhone = secondaryRealty?.ownerData?.isCheckedPhones == true
        if (!isCheckedPhone) {
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.confirm_phone_title))
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    val url = "https://homes.listings.example/$langStr/editprofile/"
                    val title = getString(R.string.profile_title)
                    openWebActivity(url, title) { dialog.dismiss() }
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .setMessage(HtmlCompat.fromHtml(getString(R.string.confirm_phone_text), HtmlCompat.FROM_HTML_MODE_LEGACY))
                .create()
            dialog.show()
            // Must come after show(): an AlertDialog builds its message view only when shown, so
            // an earlier lookup would find nothing.
            dialog.findViewById<TextView>(android.R.id.message).movementMethod =
                object : TextViewLinkHandler() {
                    override fun onLinkClick(url: String) {
                        openWebActivity(url, getString(R.string.profile_title)) { dialog.dismiss() }
                    }
                }
        } else {
            hideProgress()
            // An action string not listed here does nothing.
            when (currentAction) {
                "change_price" -> openEditAdvertPage(true, viewModel.isAddedOldForm)
                "re_publish_advert" -> rePublishAdvert()
                "promote_advert" -> promoteAdvert()
                "edit_advert" -> openEditAdvertPage(false, viewModel.isAddedOldForm)
            }
        }
    }

    private fun openEditAdvertPage(changePrice: Boolean, isOldForm: Boolean) {
        val editNewIntent = Intent("ADD_EDIT_NEW_ADVERT_DOM_RIA")
        // If no activity handles this action, nothing is started, which avoids
        // ActivityNotFoundException.
        editNewIntent.resolveActivity(requireActivity().packageManager)?.let {
            editNewIntent.apply {
                // These flags go as the strings "1" and "0", not as booleans.
                putExtra("inspected", if (secondaryRealty?.realty?.inspected == 1) "1" else "0")
                putExtra("video_inspected", if (secondaryRealty?.realty?.videoInspected == 1) "1" else "0")
                putExtra("realty_id", realtyId)
                putExtra("is_old_form", isOldForm)
                putExtra("entry", "advert_view")
                // Publish type 13 marks the advert as not active; a null type counts as active.
                putExtra("edit_active_advert", secondaryRealty?.realty?.advertPublishType != 13)
                // The extra is added only for price changes, so it is absent rather than false
                // otherwise.
                if (changePrice) putExtra("edit_price", true)
            }
            startActivity(editNewIntent)
        }
    }

    private fun promoteAdvert() {
        val urlWithUserData = "https://homes.listings.example/node/$langStr/realty/levelsPopup/${realtyId}"
        openWebActivity(urlWithUserData, getString(R.string.popup_menu_up_adv), "final_page")
    }


    private fun rePublishAdvert() {
        // Statuses other than WebView and Error are ignored.
        viewModel.getPublishUrlForWebView(realtyId, langStr) { response ->
            when (response) {
                is PublishAdvertStatus.WebView -> publishAdvertWebView(response.url)
                is PublishAdvertStatus.Error -> publishAdvertError()
                else -> Unit
            }
        }
    }

    private fun publishAdvertError() {
        AlertDialog.Builder(requireContext()).setTitle(getString(R.string.failure))
            .setPositiveButton(getString(R.string.ok), null)
            .setMessage(getString(R.string.advert_deletion_error)).create().show()
    }

    private fun publishAdvertWebView(url: String) {
        openWebActivity(url, getString(R.string.publish_form_title))
    }

    private fun addRemoveNotepad(realtyId: Int, callback: (Boolean) -> Unit) {
        // The callback runs only when the user is authorised and online; offline, it is never
        // called.
        AuthorizedUserManager.invokeOnAuthorized(requireContext(), lifecycle) {
            NetworkMonitor.isOnline(requireContext()) { isOnline ->
                if (isOnline) viewModel.addRemoveNotepad(realtyId, callback)
            }
        }
    }

}
