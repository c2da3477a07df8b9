package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event317
import com.renvotix.common.events.Event318
import com.renvotix.common.events.Event564
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.sharing.ShareAdvertDecorator
import com.renvotix.common.util.Filename
import com.renvotix.common.util.saveMediaToLocalStorage
import com.renvotix.common.util.VisitDurationUtil
import com.renvotix.common.util.extension.isAvailablePhotoWithXgSize
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.Realty
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.dom.resources.ProgressDialog
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import java.io.File

class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(),
    AddToViewedMediator, UserValidationCallback {

    private lateinit var progressDialog: ProgressDialog

    private var panoramaLoaded = false
    private var panoramasCount = 0
    private var countDownloadedPanorama = 0

    private var isLoadingToOffline = false
    private var existsInOfflineNotepad = false

    private var toolbarHandler: ToolbarHandler? = null

    private var photosStrArr = arrayListOf<String>()
    private var mainPhotoUrl = ""

    var secondaryRealty: RealtyData? = null

    /**
     * This value is sent as the form type in events 317 and 564.
     */
    var formType = 201

    var realtyId = 0

    private val visitDurationUtil = VisitDurationUtil()

    fun updateNotepad(isAddedToNotepad: Boolean) {
        if (isAddedToNotepad) {
            Toast.makeText(requireContext(), getString(R.string.added_to_notepad_v2), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(requireContext(), getString(R.string.deleted_from_notepad_v2), Toast.LENGTH_LONG).show()
            // Removing from the notepad also drops the offline copy.
            removeFromNotepadOffline()
        }
        requireActivity().invalidateOptionsMenu()
        requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))
        val context = requireContext()
        val intent = Intent("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_SECONDARY_REALTY")
        intent.putExtra("added_to_notepad", isAddedToNotepad)
        arguments?.let { args ->
            if (args.containsKey("absolute_position")) {
                intent.putExtra("absolute_position", args.getInt("absolute_position"))
            }
        }
        context.sendBroadcast(intent)
    }

    private fun addRemoveOffline(realtyData: RealtyData) {
        // This toggles: an advert already stored offline is removed, otherwise its media is
        // downloaded.
        if (checkOfflineExist()) {
            removeFromNotepadOffline()
        } else {
            NetworkMonitor.isOnline(requireContext()) {
                isLoadingToOffline = true
                progressDialog.show()
                if (!realtyData.realty.photos.isNullOrEmpty()) {
                    // The main photo is recognised by the part of its name between the last '_' and the last '.'
                    val mainPhotoName = realtyData.realty.mainPhoto?.run {
                        // For example, a main photo named "flat_123.jpg" gives "123".
                        substring(lastIndexOf("_") + 1, lastIndexOf("."))
                    } ?: ""
                    // The size suffix replaces ".jpg", so "a/b.jpg" becomes "a/bxg.jpg" or
                    // "a/bf.jpg".
                    val photoTypeName = if (mainPhotoName.isAvailablePhotoWithXgSize(false)) "xg.jpg" else "f.jpg"
                    realtyData.realty.photos!!.forEach { photoItem ->
                        photoItem.file?.let { urlFile ->
                            val tempPhotoName = urlFile.replace(".jpg", photoTypeName)
                            val photoUrl = "https://realty.example/cdn_photos/$tempPhotoName"
                            // Any photo whose url contains that name goes to index 0, so the main
                            // photo comes first in the list passed to saveMainPhoto.
                            if (photoUrl.contains(mainPhotoName)) {
                                mainPhotoUrl = photoUrl
                                photosStrArr.add(0, photoUrl)
                            } else {
                                photosStrArr.add(photoUrl)
                            }
                        }
                    }
                    saveAdvertPhotosForOffline()
                } else {
                    photosLoaded = true
                }
                if (!realtyData.realty.panoramas.isNullOrEmpty()) {
                    saveAdvertPanoramaForOffline()
                } else {
                    panoramaLoaded = true
                }
                // Both flags are true here only when neither photos nor panoramas had to be
                // downloaded. Otherwise the save is left to the download callbacks, as the
                // panorama callback below does.
                if (photosLoaded && panoramaLoaded) {
                    saveAdvertForOffline()
                }
                EventSender.sendAnalytic("add_notepad_offline")
            }
        }
        // The refresh is broadcast right away, before any download has finished.
        requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))
    }

    private fun checkOfflineExist(): Boolean {
        return viewModel.checkIsSecondaryRealtyInDao(realtyId)
    }

    private fun saveAdvertPhotosForOffline() {
        if (mainPhotoUrl.isNotEmpty()) {
            saveMainPhoto(getPhotosDirStr(), mainPhotoUrl, photosStrArr)
        } else {
            saveAllAdvertPhotos(photosStrArr)
        }
    }

    private fun saveAdvertPanoramaForOffline() {
        // Each advert gets its own folder, keyed by realtyId, so files from different adverts
        // never mix.
        val advertPanoramaDir = File(requireContext().filesDir, "com.renvotix.dom/panorama/DOM.RIA.$realtyId")
        if (!advertPanoramaDir.exists()) {
            advertPanoramaDir.mkdirs()
        }
        val advertPanoramaDirStr = advertPanoramaDir.path

        // The count and image names come from secondaryRealty, not from the data passed to
        // addRemoveOffline.
        panoramasCount = secondaryRealty?.realty?.panoramas?.size ?: 0
        repeat(panoramasCount) { index ->
            val tempPhotoName = secondaryRealty?.realty?.panoramas?.get(index)?.img?.replace(".jpg", "m.jpg")
            val photoUrl = "https://realty.example/cdn_photos/$tempPhotoName"
            val photoName = Filename('/', '.').apply { path = photoUrl }.filename()
            saveMediaToLocalStorage(photoUrl, advertPanoramaDirStr, photoName) { isSuccess ->
                if (++countDownloadedPanorama >= panoramasCount) {
                    panoramaLoaded = true
                    saveAdvertForOffline()
                }
                if (!isSuccess) Toast.makeText(requireContext(), R.string.msg_loading_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun addRemoveNotepadFailure() {
        // The toast is shown only while the fragment is at least STARTED, so a failure arriving
        // after it stops stays silent.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(requireContext(), R.string.advert_deletion_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun removeFromNotepadOffline() {
        if (checkOfflineExist()) {
            isLoadingToOffline = true
            removeSecondaryRealtyByIdFromDao(realtyId)
            DeviceParams.removeOfflineNotepadFiles(requireContext(), realtyId)
            // All download state is reset here. Without this, a later re-add would append urls to
            // the old list and start the counters above zero, so completion would fire too early.
            photosStrArr = arrayListOf()
            photosLoaded = false
            panoramaLoaded = false
            countDownloadedPhotos = 0
            countDownloadedPanorama = 0
            isLoadingToOffline = false
            existsInOfflineNotepad = false
            val offlineIcon = ContextCompat.getDrawable(requireContext(), R.drawable.notepad_offline_off)
            checkDrawDarkIcon(offlineIcon)
            switchOfflineIcon(offlineIcon)
            Toast.makeText(requireContext(), getString(R.string.removed_from_offline), Toast.LENGTH_SHORT).show()
            EventSender.sendAnalytic("remove_notepad_offline")
        }
    }

    private fun switchOfflineIcon(icon: Drawable?) {
        toolbarHandler?.getToolBar()?.run {
            menu.findItem(R.id.action_to_offline)?.also {
                it.icon = icon
            }
        }
    }

    private fun recommendAdvert(realtyData: RealtyData) {
        val title = realtyData.realty.title ?: ""
        val priceUsd = realtyData.realty.prices?.priceUsd ?: ""
        val priceUah = realtyData.realty.prices?.priceUah ?: ""
        val link = getUrlForShareAdvert(realtyData.realty)
        val decorator = ShareAdvertDecorator(
            requireContext(), title, "", priceUsd, priceUah, link, 5
        )

        ShareCompat.IntentBuilder(requireContext())
            .setType("text/plain")
            .setSubject(decorator.subject)
            .setChooserTitle(getString(R.string.share))
            .setText(decorator.messageBody)
            .startChooser()
    }

    private fun getUrlForShareAdvert(realty: Realty): String {
        val lang = LocaleProvider.getUserLocale().language
        // Without a stored url, the link is built from realtyId.
        return if (realty.beautifulUrl.isNullOrBlank()) {
            "https://realty.example/$lang/realty-${realty.realtyId}.html"
        } else {
            // The language segment of the stored url is replaced with the user's language
            "https://realty.example/$lang/" + realty.beautifulUrl?.replaceFirst(Regex("/\\w{2}/"), "")
        }
    }

    fun sendEventActionInContactsBlock(identifier: Int) {
        secondaryRealty?.realty?.let { realty ->
            EventSender.send(
                Event317.Builder()
                    .setProposalId_2(realty.realtyId?.toIntOrNull() ?: 0)
                    .setOwnerId_2(realty.userId)
                    .setAgencyId_2(realty.agencyId)
                    .setRealtyCheck_2(realty.inspected)
                    .setIsCalls(realty.isCalltracking)
                    .setFormType_2(formType)
                    .setUserBlockInfo_2(identifier)
                    .build()
            )
        }
    }

    private fun sendEventFloatingChatBtnClicked() {
        EventSender.send(
            Event318.Builder()
                .setChatPosition(Event318.ChatPosition.WRITE_TO_CHAT.getEvent())
                .build()
        )
        EventSender.sendAnalytic("write_to_chat")
    }

    private fun sendEventContactsBlockChatBtnClicked() {
        sendAnalytic("write_to_seller")
        secondaryRealty?.realty?.let { realty ->
            EventSender.send(
                Event318.Builder()
                    .setOwnerId(realty.userId)
                    .setAgencyId(realty.agencyId)
                    .setProposalId(realty.realtyId?.toIntOrNull() ?: 0)
                    .setRealtyCheck(realty.inspected)
                    .setChatPosition(Event318.ChatPosition.WRITE_TO_SELLER.getEvent())
                    .build()
            )
        }
    }

    private fun sendAnalyticsEvent564() {
        val visitDuration = visitDurationUtil.calculateTimeCount()
        // Event 564 is sent only for a positive visit duration.
        if (visitDuration > 0) {
            secondaryRealty?.let { realtyData ->
                val realty = realtyData.realty
                EventSender.send(
                    Event564.Builder().setOwnerId_2(realty.userId)
                        .setAgencyId_2(realty.agencyId)
                        .setProposalId_2(realty.realtyId?.toIntOrNull() ?: 0)
                        .setCityId_2(realty.cityId)
                        .setStateId_2(realty.stateId)
                        .setRealtyCheck_2(realty.inspected)
                        .setRealtyTypeId_2(realty.realtyTypeId)
                        .setRealtySaleType_2(realty.realtySaleType?.toIntOrNull() ?: 1)
                        .setRealtyCategoryId_2(realty.realtyTypeParentId)
                        .setRealtyOperationTypeId_2(realty.advertTypeId)
                        .setIsCalls(realty.isCalltracking)
                        .setIsAuction(realtyData.ownerData.auctionRate)
                        .setRoomCount_2(realty.roomsCount)
                        .setVisitDuration_2(visitDuration)
                        .setFormType_2(formType)
                        .setBrowserWidth_2(resources.displayMetrics.widthPixels)
                        .setBrowserHeight_2(resources.displayMetrics.heightPixels)
                        .build()
                )
            }
        }
    }
}
