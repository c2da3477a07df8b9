/*
 * Connects a viewer with the seller or developer of a listing by showing phone-selection dialogs,
 * opening the dialer, and launching the visit-consultation and chat screens, sending analytics
 * events around each of these actions. An instance is built through Builder from a weak Activity
 * reference and an AdvertParams, and every UI action first resolves the Activity and does nothing
 * if it is gone. In the phone flows, the show methods may first swap the listing numbers for
 * call-tracking numbers through CallTrackingHelper and then show a dialog. A tap in that dialog
 * goes to phoneToUser(phone), which stores a tel: URI, sends purchase-style analytics, calls
 * makeCall and then sends a phone-click event. positionBlock is shared state: the show methods set
 * it and the secondary-realty click event reads it later, so a show method must run before a
 * number is dialled for the event to carry the right block.
 */
package com.renvotix.common.connectWithUser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvotix.common.AppContextProvider
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.R
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.connectWithUser.dto.PhoneData
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.events.Event270
import com.renvotix.common.events.Event36
import com.renvotix.common.events.Event38
import com.renvotix.common.events.Event42
import com.renvotix.common.events.Event717
import com.renvotix.common.events.Event778
import com.renvotix.common.events.Event916
import com.renvotix.common.events.Event917
import com.renvotix.common.events.Event946
import com.renvotix.common.events.Event974
import com.renvotix.common.events.EventSender
import com.renvotix.common.events.EventsHelper
import com.renvotix.common.presentation.CallToUserFragment
import com.renvotix.common.presentation.newbuildFinalPage.dialogs.CallDialog
import com.renvotix.common.presentation.newbuildFinalPage.dialogs.Callback
import com.renvotix.common.presentation.newbuildFinalPage.dialogs.CallbackCallDialog
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.newbuild.DateUtils
import com.renvotix.common.util.formatUserProfilePhone
import com.renvotix.common.util.hide
import com.renvotix.common.util.prepareNewbuildUrlForVisitConsultation
import com.renvotix.common.util.setupGdprText
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.core_api.dto.Phone
import com.renvotix.resources.databinding.UserPhoneSelectorBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes all its state from a Builder. advertParams is a lateinit on the builder, so it must be set
 * before build(), otherwise reading it here throws UninitializedPropertyAccessException.
 */
class ConnectWithUser(builder: Builder) {
    /**
     * Held weakly so this object never keeps the Activity alive. Every use calls get() and skips
     * its work when the reference has been cleared.
     */
    private var activeActivity: WeakReference<Activity> = builder.activeActivity
    private val advertParams: AdvertParams = builder.advertParams
    /**
     * The tel: URI chosen by phoneToUser(String) and then read by the private phoneToUser(). It
     * stays empty until a number has been picked.
     */
    private var url = ""
    /**
     * Written by showPhoneToUserDialog and showBottomPhoneDialog, and read when the
     * secondary-realty Event36 is built after dialling. It stays 0 if neither show method has run.
     */
    private var positionBlock = 0
    /**
     * The scope is not bound to any lifecycle, so event sends launched here keep running after the
     * screen closes.
     */
    private val coroutineScopeIo = CoroutineScope(Dispatchers.IO)

    /**
     * Read for "user_id", where 0 means no stored user and drives the GDPR and first-login paths,
     * and for "user_phones", which feeds the customer-phone field of Event42.
     */
    private val sharedPreferences: SharedPreferences =
        AppContextProvider.getAppContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)

    /**
     * Fluent builder: each setter returns the same builder, so calls can be chained before
     * build().
     */
    class Builder {
        lateinit var advertParams: AdvertParams
        // Defaults to an empty reference, so an instance built without activeActivity() quietly
        // skips every action that needs an Activity.
        var activeActivity: WeakReference<Activity> = WeakReference(null)
            private set

        fun activeActivity(activeActivity: Activity): Builder {
            this.activeActivity = WeakReference(activeActivity)
            return this
        }

        fun advertParams(advertParams: AdvertParams): Builder {
            this.advertParams = advertParams
            return this
        }

        fun build(): ConnectWithUser {
            return ConnectWithUser(this)
        }
    }

    /**
     * Only the first entry is used. The lookbehind (?<=.{5}) matches every digit that has at least
     * five characters before it, so "067 123 45 67" becomes "067 1XX XX XX". The button text is
     * left as it was when the list is empty, phoneFormatted is null, or the result is blank.
     */
    fun setCallButtonText(phoneDataList: List<PhoneData>, callButton: TextView) {
        phoneDataList.firstOrNull()?.let { data ->
            val formattedText =
                data.phoneFormatted?.replace(Regex("(?<=.{5})[0-9]"), "X")
            if (!formattedText.isNullOrBlank()) {
                callButton.text = formattedText
            }
        }
    }

    //open offline consultation
    fun startVisitConsultationActivity(isConsultation: Boolean = false, isWorking: Boolean = true) {
        // The leave-request analytic is sent only for consultations, and it is sent even when no
        // Activity is available.
        if (isConsultation) {
            EventSender.sendAnalytic("new_build_leave_request_button")

        }

        val context = activeActivity.get()

        context?.also {
            // An implicit action string, so the target screen is whichever activity declares this
            // action in its intent filter.
            val intent = Intent("OPEN_VISIT_ACTIVITY_NEWBUILD")

            // The order of the checks matters: not working wins over consultation. For example,
            // isWorking=false with isConsultation=true gives 2, true with true gives 1, and true
            // with false gives 0.
            intent.putExtra(
                "support_type", when {
                    !isWorking -> 2
                    isConsultation -> 1
                    else -> 0
                }
            )

            intent.putExtra("newbuild_name", advertParams.newbuildItem?.name)

            // Runs only when newbuildItem and its developerAddress are both non-null.
            // is_consultation, newbuild_id, newbuild_url and schedule_list are added only inside
            // this block, so they are absent when there is no address.
            advertParams.newbuildItem?.developerAddress?.also { developerAddress ->
                if (developerAddress.timeFrom != null) {
                    intent.putExtra(
                        "working_days_working_hours",
                        "${developerAddress.timeFrom} - ${developerAddress.timeTo}"
                    )
                }

                if (developerAddress.saturdayTimeFrom?.isNotEmpty() == true) {
                    intent.putExtra(
                        "saturday_working_hours",
                        "${developerAddress.saturdayTimeFrom} - ${developerAddress.saturdayTimeTo}"
                    )
                }

                if (developerAddress.sundayTimeFrom?.isNotEmpty() == true) {
                    intent.putExtra(
                        "sunday_working_hours",
                        "${developerAddress.sundayTimeFrom} - ${developerAddress.sundayTimeTo}"
                    )
                }

                if (developerAddress.address != null) {
                    intent.putExtra("address", developerAddress.address)
                }
                intent.putExtra("is_consultation", isConsultation)
                // The !! is reached only inside the developerAddress block, which itself came from
                // a non-null newbuildItem.
                intent.putExtra("newbuild_id", advertParams.newbuildItem!!.newbuildId)
                intent.putExtra(
                    "newbuild_url",
                    prepareNewbuildUrlForVisitConsultation(advertParams.newbuildItem!!.newbuildUrl)
                )

                // The schedule list is converted to an array to fit the array-typed extra.
                intent.putExtra("schedule_list", developerAddress.schedule.toTypedArray())

            }
            // page is added only when it is positive, so the receiver sees no page extra for 0 or
            // negative values.
            if (advertParams.page > 0) {
                intent.putExtra("page", advertParams.page)
            }
            // These extras depend only on newbuildItem being present, not on it having a developer
            // address.
            advertParams.newbuildItem?.let {
                intent.putExtra("city_id", it.cityId)
                intent.putExtra("state_id", it.stateId)
                intent.putExtra("has_calls", it.calls)
                intent.putExtra("commercial", it.commercial)
                intent.putExtra(
                    "conversion_value",
                    advertParams.callConversionValue.toIntOrDefault()
                )
            }
            // Added unconditionally, even when notWorkingTo is null.
            intent.putExtra("not_working_date", advertParams.notWorkingTo)
            it.startActivity(intent)
        }
    }

    /**
     * Stores positionBlock for the later click event, then picks the numbers to show. With
     * hasCustomCallPrice, newbuild adverts (including newbuilds shown as secondary realty) use the
     * newbuild call-tracking lookup and other adverts use the realty one. Otherwise the stored
     * phoneDataList is shown directly. In both lookup cases the dialog opens only from the lookup
     * callback.
     */
    fun showPhoneToUserDialog(positionBlock: Int) {
        this.positionBlock = positionBlock
        if (advertParams.hasCustomCallPrice) {
            if (advertParams.isNewbuild || advertParams.isNewbuildAsSecondaryRealty) {
                CallTrackingHelper.getDynamicCallTrackingPhoneNewbuilds(
                    newbuildId = advertParams.newbuildId,
                    phones = advertParams.phoneDataList
                ) { callTrackingPhone ->
                    showPhoneDialog(callTrackingPhone)
                }
            } else {
                CallTrackingHelper.getDynamicCallTrackingPhone(
                    realtyId = advertParams.advertId,
                    ownerId = advertParams.advertOwnerId,
                    agencyId = advertParams.agencyId,
                    phones = advertParams.phoneDataList
                ) { callTrackingPhone ->
                    showPhoneDialog(callTrackingPhone)
                }
            }

        } else {
            showPhoneDialog(advertParams.phoneDataList)
        }
    }

    /**
     * Works in three steps: it sends analytics chosen by formType and chatAdvertType, starts the
     * call-tracking lookup that leads to a dialog, and sends Event717. Event717 is sent right
     * after the lookup is requested, whether or not a dialog is eventually shown.
     */
    fun showNewbuildPhoneDialog(fragmentManager: FragmentManager) {
        when {
            // The formType check comes first in the when, so with formType 331 and chatAdvertType
            // 3 only the Event270 branch runs and the Event916 branch below is skipped. With
            // formType 331 and any chatAdvertType other than 2 or 3, nothing is sent here.
            advertParams.formType == 331 -> {
                if (advertParams.chatAdvertType == 2) {
                    EventSender.sendAnalytic("click_phone_planning_notepad")
                    // This variant carries planId, roomCount and page 4. The variant below omits
                    // the plan and room count and uses page 3.
                    EventSender.send(
                        Event270.Builder()
                            .setPlanId(advertParams.advertId)
                            .setNewbuildId(advertParams.newbuildId)
                            .setCityId(advertParams.newbuildItem?.cityId ?: 0)
                            .setStateId(advertParams.newbuildItem?.stateId ?: 0)
                            .setPage(4)
                            .setHasCalls(advertParams.newbuildItem?.calls ?: 0)
                            .setCommercial(advertParams.commercial)
                            .setRoomCount(advertParams.newbuildItem?.roomCount ?: 0)
                            .build()
                    )
                } else if (advertParams.chatAdvertType == 3) {
                    EventSender.sendAnalytic("click_phone_newbuild_notepad")
                    EventSender.send(
                        Event270.Builder()
                            .setCityId(advertParams.newbuildItem?.cityId ?: 0)
                            .setStateId(advertParams.newbuildItem?.stateId ?: 0)
                            .setNewbuildId(advertParams.newbuildId)
                            .setPage(3)
                            .setHasCalls(advertParams.newbuildItem?.calls ?: 0)
                            .setCommercial(advertParams.commercial)
                            .build()
                    )
                }
            }
            // Reached only when formType is not 331, as are the remaining branches. A
            // chatAdvertType with no branch sends nothing.
            advertParams.chatAdvertType == 3 -> {
                EventSender.send(
                    Event916.Builder()
                        .setCityId(advertParams.newbuildItem?.cityId ?: 0)
                        .setStateId(advertParams.newbuildItem?.stateId ?: 0)
                        .setNewbuildId(advertParams.newbuildId)
                        .setHasCalls(advertParams.newbuildItem?.calls ?: 0)
                        .setCommercial(advertParams.commercial)
                        .setConversionValue(advertParams.callConversionValue.toIntOrDefault())
                        .build()
                )
                EventSender.sendAnalytic("advert_make_call_newbuild")
            }
            // Unlike the branches for types 3, 2 and 4, this one sends only the event and no
            // sendAnalytic call.
            advertParams.chatAdvertType == 5 -> {
                EventSender.send(Event946.Builder()
                    .setCityId(advertParams.newbuildItem?.cityId ?: 0)
                    .setStateId(advertParams.newbuildItem?.stateId ?: 0)
                    .setNewbuildId(advertParams.newbuildId)
                    .setHasCalls(advertParams.newbuildItem?.calls ?: 0)
                    .setCommercial(advertParams.commercial)
                    .setConversionValue(advertParams.callConversionValue.toIntOrDefault())
                    .build()
                )
            }
            advertParams.chatAdvertType == 2 -> {
                // Here city, state, room count, calls, commercial and conversion value are set
                // only when newbuildItem exists, instead of falling back to 0 as the other
                // branches do. commercial is taken from the item rather than from advertParams.
                EventSender.send(
                    Event917.Builder()
                        .setPlanId(advertParams.advertId)
                        .setNewbuildId(advertParams.newbuildId)
                        .apply {
                            advertParams.newbuildItem?.let {
                                setCityId(it.cityId)
                                setStateId(it.stateId)
                                setRoomCount(it.roomCount)
                                setHasCalls(it.calls)
                                setCommercial(it.commercial)
                                setConversionValue(advertParams.callConversionValue.toIntOrDefault())
                            }
                        }
                        .build()
                )
                EventSender.sendAnalytic("advert_make_call_newbuild")
            }
            advertParams.chatAdvertType == 4 -> {
                EventSender.send(
                    Event974.Builder()
                        .setCityId(advertParams.newbuildItem?.cityId ?: 0)
                        .setStateId(advertParams.newbuildItem?.stateId ?: 0)
                        .setNewbuildId(advertParams.newbuildId)
                        .setHasCalls(advertParams.newbuildItem?.calls ?: 0)
                        .setCommercial(advertParams.commercial)
                        .setConversionValue(advertParams.callConversionValue.toIntOrDefault())
                        .build()
                )
                EventSender.sendAnalytic("click_phone_construction")
            }
        }
        // Opens the callback-request form. CallDialog receives this callback, and the lookup below
        // also calls it directly when the developer is outside working hours.
        val callback = object : Callback {
            override fun callbackCall(fragmentManager: FragmentManager) {
                // The callback can fire after the host is gone, and a dialog cannot be shown on a
                // destroyed FragmentManager, so it returns early.
                if (fragmentManager.isDestroyed) return
                advertParams.newbuildItem?.let {
                    EventSender.sendAnalytic("bottom_sheet_callback_button_clicked")
                    EventSender.send(
                        Event778.Builder()
                            .setStateId(it.stateId)
                            .setCityId(it.cityId)
                            .setNewBuildId(it.newbuildId)
                            .setHasCalls(it.calls)
                            .setCommercial(it.commercial)
                            .setConversionValue(advertParams.callConversionValue.toInt())
                            .setPage(advertParams.page)
                            .build()
                    )
                    val dialogFragment = CallbackCallDialog()
                    dialogFragment.arguments = Bundle().apply {
                        // The item is serialised with the shared gson instance so that the dialog
                        // can rebuild it from its arguments.
                        putString("newbuild_item", SocketClient.gson.toJson(it))
                        putBoolean("work_with_offline_data", advertParams.offlineData)
                        putInt("page", advertParams.page)
                        putInt("conversion_value", advertParams.callConversionValue.toInt())
                    }
                    dialogFragment.show(fragmentManager, "")
                }
            }
        }
        // When newbuildItem is null, no dialog is shown at all, although the analytics above and
        // Event717 below are still sent.
        advertParams.newbuildItem?.let { it ->
            CallTrackingHelper.getDynamicCallTrackingPhoneNewbuilds(
                newbuildId = advertParams.newbuildId,
                phones = advertParams.phoneDataList
            ) { callTrackingPhone ->
                if (fragmentManager.isDestroyed) return@getDynamicCallTrackingPhoneNewbuilds
                // Kotlin's and does not short-circuit, so DateUtils is built and isWorkingNow()
                // runs even when showRequest is false. The callback form opens only when
                // showRequest is true and the developer is not working now; in every other case
                // the call dialog is shown.
                if (it.showRequest and !DateUtils(it.developerAddress).isWorkingNow()) {
                    callback.callbackCall(fragmentManager)
                } else {
                    // The phones travel as a parcelable array, so PhoneData has to be Parcelable.
                    // The advert params travel as JSON alongside the serialised item.
                    CallDialog.newInstance(callback).apply {
                        arguments = Bundle().apply {
                            putString("advert_params_json", advertParams.toJson())
                            putString("newbuild_item", SocketClient.gson.toJson(it))
                            val arr = callTrackingPhone.toTypedArray()
                            putParcelableArray("list_phones", arr)
                        }
                    }.show(fragmentManager, "")
                }
            }
        }
        EventSender.send(
            Event717.Builder().build()
        )
    }

    /**
     * Sets up the phone button, the chat-or-request button and the divider between them from the
     * flags passed in, wiring clicks to the given lambdas or to the consultation screen.
     */
    fun setupConnectWithUserNewbuildUi(
        showPhone: Boolean,
        showRequest: Boolean,
        workWithOfflineData: Boolean,
        phoneButton: Button,
        chatButton: Button,
        phoneChatDivider: View?,
        phoneButtonClickEvent:()-> Unit,
        chatButtonClickEvent:()-> Unit
    ) {
        // When hidden, the phone button keeps no new listener. When shown, its text is replaced
        // with the call string.
        if (showPhone) {
            phoneButton.text = phoneButton.context.getString(R.string.call_smb)
            phoneButton.setOnClickListener {
                phoneButtonClickEvent()
            }
        } else phoneButton.hide()

        // The chat button is used only with live data and when there is either a request option or
        // a secure key. Without a key and without showRequest it is hidden.
        if (!workWithOfflineData &&
            (showRequest || advertParams.secureKey.isNotEmpty())
        ) {
            // showRequest takes priority: the button becomes a consultation request even when a
            // secure key exists, and chatButtonClickEvent is then never wired.
            if (showRequest) {
                chatButton.text = chatButton.context.getString(R.string.request_newbuild)

                chatButton.setOnClickListener {
                    startVisitConsultationActivity(isConsultation = true)
                }

                // Only the request branch forces the button visible. The chat branch leaves its
                // text and visibility as they were.
                chatButton.visibility = View.VISIBLE
            } else chatButton.setOnClickListener {
                chatButtonClickEvent()
            }
        } else chatButton.hide()

        // The divider shows only when both showPhone and showRequest are true. With a phone and a
        // secure key but no request, the chat button is usable while the divider stays gone.
        phoneChatDivider?.visibility = if (!showPhone || !showRequest) View.GONE else View.VISIBLE
    }

    /**
     * Builds an AlertDialog listing the given phones. Tapping an entry dials it through
     * phoneToUser(String).
     */
    private fun showPhoneDialog(phones: List<PhoneData>) {
        val context = activeActivity.get()
        if (context != null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val bindingUserPhoneSelector = UserPhoneSelectorBinding.inflate(layoutInflater)

            // A stored user_id of 0 means no known user, so the GDPR notice is shown only in that
            // case.
            if (sharedPreferences.getInt("user_id", 0) == 0) {
                bindingUserPhoneSelector.gdprBlock.messageGdpr.visibility = View.VISIBLE
                bindingUserPhoneSelector.gdprBlock.messageGdpr.setupGdprText(true)
            }

            // When the title is shown, it is the connect-with-seller string followed by a space
            // and the seller name.
            if (advertParams.isTitleVisible) {
                bindingUserPhoneSelector.title.text =
                    context.getString(R.string.connect_with_seller) +
                            " " +
                            advertParams.sellerName

            } else {
                bindingUserPhoneSelector.title.visibility = View.GONE
            }

            bindingUserPhoneSelector.recyclerView.apply {
                // Entries whose phone is null do nothing when tapped.
                adapter = UserPhonesAdapter(phones) { phoneData ->
                    phoneData.phone?.let { phone -> phoneToUser(phone) }
                }
                layoutManager = LinearLayoutManager(context)
            }
            // The ContextThemeWrapper applies the base dialog theme without changing the
            // Activity's own theme.
            val alertDialog = AlertDialog.Builder(
                ContextThemeWrapper(
                    context,
                    R.style.DialogBaseTheme
                )
            )
                .setView(bindingUserPhoneSelector.root)
                .create()

            alertDialog.show()
        }
    }

    /**
     * This bottom-sheet variant asks for call-tracking numbers only when the advert has a custom
     * call price and the device is online. It always uses the realty lookup, never the newbuild
     * one, and otherwise passes the stored numbers as they are.
     */
    fun showBottomPhoneDialog(fragmentManager: FragmentManager, positionBlock: Int) {
        this.positionBlock = positionBlock
        if (advertParams.hasCustomCallPrice && NetworkMonitor.isOnline()) {
            CallTrackingHelper.getDynamicCallTrackingPhone(
                realtyId = advertParams.advertId,
                ownerId = advertParams.advertOwnerId,
                agencyId = advertParams.agencyId,
                phones = advertParams.phoneDataList
            ) { callTrackingPhone ->
                startCallToUserFragment(fragmentManager, callTrackingPhone)
            }
        } else {
            startCallToUserFragment(fragmentManager, advertParams.phoneDataList)
        }
    }

    private fun startCallToUserFragment(
        fragmentManager: FragmentManager,
        phoneDataList: List<PhoneData>
    ) {
        // The fragment receives the phones together with seller details such as avatar, name,
        // type, online state and last visit for display.
        val phoneToUserFragment = CallToUserFragment.newInstance(
            phoneDataList = phoneDataList,
            isInspectedRealtor = advertParams.isInspectedRealtor,
            isOnline = advertParams.isSellerOnline,
            callCanBeRecorded = advertParams.isCalltracking,
            avatar = advertParams.sellerAvatar,
            sellerName = advertParams.sellerName,
            sellerType = advertParams.sellerType,
            timeFromLastVisit = advertParams.sellerLastVisit
        )

        // Any exception thrown while showing the fragment or attaching the callback is caught and
        // dropped here, and nothing is reported to the caller.
        try {
            if (fragmentManager.isDestroyed) return
            phoneToUserFragment.show(fragmentManager, "dialog_fragment")
            // Attached after show(), so taps in the sheet go to phoneToUser(String), the same path
            // the AlertDialog uses.
            phoneToUserFragment.attachItemClickCallback { phone ->
                phoneToUser(phone)
            }
        } catch (e: Exception) {
        }


    }

    /**
     * Public entry point for dialling: it prefixes the number, so "0671234567" becomes
     * "tel:0671234567", then runs the analytics and dial step. makeCall later sees the existing
     * "tel:" and keeps the URI as is.
     */
    fun phoneToUser(phone: String) {
        url = "tel:$phone"
        phoneToUser()
    }

    /**
     * The bundle carries callPrice as a double value together with a fixed currency string, and it
     * is attached to most of the analytics sent below.
     */
    private fun phoneToUser() {
        val bundle = Bundle()
        bundle.putDouble("value", advertParams.callPrice.toDouble())
        bundle.putString("currency", "UAH")
        val context = activeActivity.get()
        // When the Activity is gone, nothing happens at all: no analytics, no dial and no click
        // event.
        if (context != null) {
            // Newbuild adverts, including newbuilds shown as secondary realty, get newbuild
            // analytics. All other adverts get realty analytics, split by formType 331 and,
            // further, by whether the realty is inspected.
            if (advertParams.isNewbuild || advertParams.isNewbuildAsSecondaryRealty) {
                EventSender.sendAnalytic("phone_to_user_newbuild", bundle)
                EventSender.sendAnalytic("newbuild", bundle)
                if (advertParams.formType == 331) {
                    EventSender.sendAnalytic("call_newbuild_notepad")
                }

            } else {
                EventSender.sendAnalytic("event_phone_to_user", bundle)
                if (advertParams.formType == 331) {
                    EventSender.sendAnalytic("realty_notepad", bundle)
                    if (advertParams.isInspectedRealty) EventSender.sendAnalytic("realty_inspected_notepad", bundle)
                } else {
                    EventSender.sendAnalytic("realty", bundle)
                    if (advertParams.isInspectedRealty) EventSender.sendAnalytic("realty_inspected", bundle)
                }
            }
            // The application context is passed along; makeCall sets FLAG_ACTIVITY_NEW_TASK, which
            // a non-Activity context needs in order to start an activity.
            val appContext = context.applicationContext
            makeCall(appContext, url)
            // Runs only after makeCall, and it has its own online check.
            sendPhoneItemClickedAnalytic()
        }
    }

    /**
     * Builds Event42 on the IO scope. Nothing is sent when realtyData is null. Phone fields keep
     * digits only and parse them as Int, so a 12-digit number such as 380671234567 exceeds
     * Int.MAX_VALUE (2147483647) and is sent as 0.
     */
    fun sendEventPhoneButtonClicked(positionBlock: Int) {
        coroutineScopeIo.launch {
            advertParams.realtyData?.also { realtyData ->
                EventSender.send(
                    Event42.Builder()
                        .setProposalId(realtyData.realty.realtyId?.toIntOrNull() ?: 0)
                        .setOwnerId(realtyData.realty.userId)
                        .setAgencyId(realtyData.agencyData.agencyId?.toIntOrNull() ?: 0)
                        .setCityId(realtyData.realty.cityId)
                        .setDistrictId(realtyData.realty.districtId)
                        .setStateId(realtyData.realty.stateId)
                        .setPrice(realtyData.realty.price.toInt())
                        .setPhone(
                            realtyData.ownerData.phones?.firstOrNull()?.phoneNum
                                ?.replace(Regex("\\D+"), "")?.toIntOrNull() ?: 0
                        )
                        .setCustomerPhone(
                            formatUserProfilePhone(
                                sharedPreferences.getString("user_phones", "0") ?: "0"
                            ).replace(Regex("\\D+"), "").toIntOrNull() ?: 0
                        )
                        .setLevelTop(realtyData.realty.levels)
                        .setRealtyCheck(EventsHelper.getRealtyCheck(realtyData.realty))
                        .setRealtyTypeId(realtyData.realty.realtyTypeId)
                        .setRealtySaleType(realtyData.realty.realtySaleType?.toIntOrNull() ?: 0)
                        .setRealtyCategoryId(realtyData.realty.realtyTypeParentId)
                        .setRealtyOperationTypeId(realtyData.realty.advertTypeId)
                        .setIsCalls(realtyData.realty.isCalltracking)
                        .setIsVerified(
                            when {
                                // An agency verification (2) outranks an inspected realtor (1),
                                // which outranks neither (0).
                                realtyData.agencyData.verified -> 2
                                realtyData.ownerData.isInspectedRealtor -> 1
                                else -> 0
                            }
                        )
                        .setIsNewbuild(if (advertParams.isNewbuildAsSecondaryRealty) 1 else 0)
                        .setAuctionRate(realtyData.ownerData.auctionRate)
                        .setBrowserWidth(AppContextProvider.getAppContext().resources.displayMetrics.widthPixels)
                        .setBrowserHeight(AppContextProvider.getAppContext().resources.displayMetrics.heightPixels)
                        .setPositionBlock(positionBlock)
                        .setFormType(advertParams.formType)
                        .setRefferalId(advertParams.refferalId)
                        .setConversionValuePenny(realtyData.realty.conversionValuePenny.toIntOrDefault(0))
                        .setCustom(realtyData.ownerData.customGroupId)
                        .setPercentage(realtyData.realty.quality)
                        .build()
                )

                EventSender.sendAnalytic("click_realty")

                // The inspected analytic is sent in addition to click_realty, not instead of it.
                if (realtyData.realty.inspected == 1)
                    EventSender.sendAnalytic("click_realty_inspected")
            }

        }
    }

    // send event with block 281
    // it must have same event type like default, just another block
    fun sendEventPhoneButtonClickedNotepadSecondaryRealty(
        model: SecondaryRealtyModel,
        positionBlock: Int
    ) {

        // Unlike sendEventPhoneButtonClicked, this builds the event on the caller's thread from
        // the passed model. It fixes the action block at 281 and the form type at 331 rather than
        // reading advertParams.formType, and it sets no auction rate, conversion value or custom
        // group.
        EventSender.send(
            Event42.Builder()
                .setProposalId(model.realtyId)
                .setOwnerId(model.userId)
                .setAgencyId(model.agencyId)
                .setCityId(model.cityId)
                .setDistrictId(model.districtId?.toIntOrNull() ?: 0)
                .setStateId(model.stateId)
                .setPrice(model.price)
                .setPhone(
                    model.ownerData?.phones?.firstOrNull()?.phoneNum
                        ?.replace(Regex("\\D+"), "")?.toIntOrNull() ?: 0
                )
                .setCustomerPhone(
                    formatUserProfilePhone(
                        sharedPreferences.getString("user_phones", "0") ?: "0"
                    ).replace(Regex("\\D+"), "").toIntOrNull() ?: 0
                )
                .setLevelTop(model.levels)
                .setRealtyCheck(EventsHelper.getRealtyCheck(model))
                .setRealtyTypeId(model.realtyTypeId)
                .setRealtySaleType(model.realtySaleType)
                .setRealtyCategoryId(model.realtyTypeParentId)
                .setRealtyOperationTypeId(model.advertTypeId)
                .setIsCalls(model.isCalltracking)
                .setIsVerified(model.isVerified)
                .setIsNewbuild(if (advertParams.isNewbuildAsSecondaryRealty) 1 else 0)
                .setBrowserWidth(AppContextProvider.getAppContext().resources.displayMetrics.widthPixels)
                .setBrowserHeight(AppContextProvider.getAppContext().resources.displayMetrics.heightPixels)
                .setPositionBlock(positionBlock)
                .setActionBlock(281)
                .setFormType(331)
                .setRefferalId(advertParams.refferalId)
                .setPercentage(model.quality)
                .build()
        )

        // Sent on every call, alongside the inspected analytic below when inspected is 1.
        EventSender.sendAnalytic("click_realty_notepad")

        if (model.inspected == 1)
            EventSender.sendAnalytic("click_realty_inspected_notepad")
    }

    /**
     * Sends nothing while offline. chatAdvertType 2 is checked first, so a plan advert gets
     * Event38 on the calling thread plus layout_phone, even when isNewbuild is also true.
     */
    private fun sendPhoneItemClickedAnalytic() {
        if (NetworkMonitor.isOnline()) {
            if (advertParams.chatAdvertType == 2) {
                EventSender.send(
                    Event38.Builder()
                        .setOwnerId(advertParams.advertOwnerId)
                        .setNewbuildId(advertParams.newbuildId)
                        .setFormType(1)
                        .setCommercial(advertParams.commercial)
                        .setConversionValue(advertParams.callConversionValue.toInt())
                        .build()
                )
                EventSender.sendAnalytic("layout_phone")


            } else if (advertParams.isNewbuild) {
                // Sends the same Event38 as the type-2 branch, but on the IO scope and without the
                // layout_phone analytic.
                onNewbuildPhoneItemClicked()
            } else {
                onSecondaryRealtyPhoneItemClicked()
            }
        }
    }

    /**
     * The event reads callConversionValue straight from advertParams when it runs on the IO scope.
     */
    private fun onNewbuildPhoneItemClicked() {
        coroutineScopeIo.launch {
            val conversionValue = advertParams.callConversionValue

            EventSender.send(
                Event38.Builder()
                    .setOwnerId(advertParams.advertOwnerId)
                    .setNewbuildId(advertParams.newbuildId)
                    .setFormType(1)
                    .setCommercial(advertParams.commercial)
                    .setConversionValue(advertParams.callConversionValue.toInt())
                    .build()
            )

        }
    }

    /**
     * Prefers realtyData.realty. Only when that is null does it fall back to realtyModel, and it
     * sends nothing if neither is available. A missing sale type defaults to 1 here, while Event42
     * uses 0.
     */
    private fun onSecondaryRealtyPhoneItemClicked() {
        coroutineScopeIo.launch {
            val realty = advertParams.realtyData?.realty

            if (realty != null) {
                EventSender.send(
                    Event36.Builder()
                        .setProposalId(realty.realtyId?.toIntOrNull() ?: 0)
                        .setOwnerId(realty.userId)
                        .setAgencyId(realty.agencyId)
                        .setCityId(realty.cityId)
                        .setStateId(realty.stateId)
                        .setPrice(realty.price.toInt())
                        .setRealtyCheck(realty.inspected)
                        .setRealtyTypeId(realty.realtyTypeId)
                        .setRealtySaleType(realty.realtySaleType?.toIntOrNull() ?: 1)
                        .setRealtyCategoryId(realty.realtyTypeParentId)
                        .setRealtyOperationTypeId(realty.advertTypeId)
                        .setIsCalls(realty.isCalltracking)
                        .setIsNewbuild(if (advertParams.isNewbuildAsSecondaryRealty) 1 else 0)
                        .setBrowserWidth(AppContextProvider.getAppContext().resources.displayMetrics.widthPixels)
                        .setPositionBlock(positionBlock)
                        .setFormType(advertParams.formType)
                        .build()
                )
            } else {

                // as? yields null for any other model type, so those adverts send no Event36.
                val realtyModel = advertParams.realtyModel as? SecondaryRealtyModel

                if (realtyModel != null) {
                    EventSender.send(
                        Event36.Builder()
                            .setProposalId(realtyModel.realtyId)
                            .setOwnerId(realtyModel.userId)
                            .setAgencyId(realtyModel.agencyId)
                            .setCityId(realtyModel.cityId)
                            .setStateId(realtyModel.stateId)
                            .setPrice(realtyModel.price)
                            .setRealtyCheck(realtyModel.inspected)
                            .setRealtyTypeId(realtyModel.realtyTypeId)
                            .setRealtySaleType(realtyModel.realtySaleType)
                            .setRealtyCategoryId(realtyModel.realtyTypeParentId)
                            .setRealtyOperationTypeId(realtyModel.advertTypeId)
                            .setIsCalls(realtyModel.isCalltracking)
                            .setIsNewbuild(if (advertParams.isNewbuildAsSecondaryRealty) 1 else 0)
                            .setBrowserWidth(AppContextProvider.getAppContext().resources.displayMetrics.widthPixels)
                            .setPositionBlock(positionBlock)
                            .setFormType(advertParams.formType)
                            .build()
                    )
                }

            }


        }
    }

    /**
     * Runs the chat flow only after AuthorizedUserManager reports an authorized user. The chat
     * target depends on whether the signed-in user owns the advert.
     */
    fun openChat() {
        activeActivity.get()?.let { context ->

            val isFirstTimeAuthorization =
                sharedPreferences.getInt("user_id", 0) == 0

            // The Activity is re-read and cast to LifecycleOwner, so the host Activity must
            // implement it or the cast throws ClassCastException.
            AuthorizedUserManager.invokeOnAuthorized(
                context,
                (activeActivity.get() as LifecycleOwner).lifecycle,
                "send_email_from_view",
                executeOnAuthorized = {
                    val onSuccessfulAuthorization = {
                        NetworkMonitor.isOnline(context) {

                            // A viewer other than the advert owner gets a chat about this advert
                            // built from prepareBundleForChat(). The owner instead gets the chat
                            // list.
                            if (sharedPreferences.getInt("user_id", 0) != advertParams.advertOwnerId) {

                                val intent = Intent("OPEN_RIA_CHAT_ACTIVITY")


                                // Initiate chat activity if there is a handler
                                if (intent.resolveActivity(context.packageManager) != null) {
                                    intent.putExtras(prepareBundleForChat())
                                    // REORDER_TO_FRONT brings an existing instance of the chat
                                    // screen forward instead of stacking a new one.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                    context.startActivity(intent)
                                }
                            } else {
                                val intent = Intent("OPEN_RIA_CHAT_LIST_ACTIVITY")

                                // Initiate chat activity if there is a handler
                                if (intent.resolveActivity(context.packageManager) != null) {
                                    val bundle = Bundle()
                                    bundle.putInt("project_id", 2)
                                    intent.putExtras(bundle)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                    context.startActivity(intent)
                                }

                            }
                        }
                    }
                    if (isFirstTimeAuthorization) {
                        // After a first-time login, the online check and the user_id comparison
                        // run 1000 ms later on the main thread. For an already stored user they
                        // run at once.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                onSuccessfulAuthorization()
                            },
                            1000
                        )
                    } else {
                        onSuccessfulAuthorization()
                    }
                }
            )
        }
    }


    /**
     * Holds the extras the chat screen reads: advert id, chatAdvertType as advert_type, a fixed
     * project id and the secure key. Being internal, it can also be called from elsewhere in the
     * module.
     */
    internal fun prepareBundleForChat(): Bundle {
        val bundle = Bundle()
        bundle.putInt("advert_id", advertParams.advertId)
        bundle.putInt("advert_type", advertParams.chatAdvertType)
        bundle.putInt("project_id", 2)
        bundle.putString("secure_key", advertParams.secureKey)
        return bundle
    }

    companion object {

        @JvmStatic
        fun makeCall(context: Context, phoneNumber: String?) {
            if (phoneNumber != null) {
                val tMgr =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (TelephonyManager.SIM_STATE_READY == tMgr.simState) {
                    var url = ""
                    // Accepts either a bare number or an existing tel: URI, so callers such as
                    // phoneToUser do not get a double prefix.
                    if (phoneNumber.contains("tel:")) {
                        url = phoneNumber
                    } else {
                        url = "tel:$phoneNumber"
                    }
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    if (intent.resolveActivity(context.packageManager) != null) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                } else {
                    Toast.makeText(context, R.string.no_sim_card, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        @JvmStatic
        fun phonesToPhoneData(phones: List<Phone>?): List<PhoneData> {
            val phonesList = arrayListOf<PhoneData>()

            phones?.forEach { phone ->
                phonesList.add(
                    PhoneData(
                        phone.phoneNum,
                        phone.phoneNum,
                        phone.callFrom,
                        phone.callTill,
                        phone.callName,
                        phone.realPhoneNumber,
                        phone.checked
                    )
                )
            }

            return phonesList
        }

        @JvmStatic
        fun phonesStrToPhoneData(
            phones: List<String>?,
            callFrom: String = "",
            callTill: String = "",
            sellerName: String = ""
        ): List<PhoneData> {
            val phonesList = arrayListOf<PhoneData>()

            phones?.forEach { phone ->
                val shortPhone = phone.replace("+38 ", "")
                phonesList.add(
                    PhoneData(
                        phone = phone,
                        phoneFormatted = shortPhone,
                        callFrom = callFrom,
                        callTill = callTill,
                        callName = sellerName,
                        realPhoneNumber = phone,
                        checked = true
                    )
                )
            }

            return phonesList
        }
    }
}
