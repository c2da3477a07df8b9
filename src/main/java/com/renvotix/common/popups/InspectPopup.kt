/*
 * Shows a popup menu of inspection options for a realty advert and starts the external activity
 * for whichever option is picked. The caller either passes screen coordinates, so a temporary
 * invisible anchor view is created, or passes an existing anchor view. Each menu choice first
 * sends a screen-specific analytics string and an Event527 built from the Analytics data, then
 * fires an implicit intent. The screen type in Analytics selects both the form type number and
 * which event string each map yields.
 */
package com.renvotix.common.popups

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.R
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender

/**
 * Holds no mutable state; everything it sends is fixed at construction from context and analytics.
 */
class InspectPopup(
    private val context: Context,
    private val analytics: Analytics
) {

    enum class TypeScreen {
        MY_ADVERTS,
        VIEW_MY_ADVERT,
        EDIT_ADVERT
    }

    /**
     * Supplies the ids copied into every intent extra and Event527; realtyId serves as the
     * proposal id and as the advert id.
     */
    data class Analytics(
        val typeScreen: TypeScreen,
        val realtyId: Int,
        val agencyId: Int,
        val cityId: Int,
        val realtySaleType: Int
    )

    /**
     * Computed once per instance, so one popup always reports the same form type in intents and
     * events, e.g. 201 for VIEW_MY_ADVERT.
     */
    private val currentFormType = when (analytics.typeScreen) {
        TypeScreen.MY_ADVERTS -> 291
        TypeScreen.VIEW_MY_ADVERT -> 201
        TypeScreen.EDIT_ADVERT -> 99
    }

    /**
     * Each map is looked up by analytics.typeScreen in sendEventByScreen; a screen without an
     * entry sends no string event.
     */
    private val mapOfClickPopupEvents = mapOf(
        TypeScreen.MY_ADVERTS to "myadverts_check_apartments",
        TypeScreen.VIEW_MY_ADVERT to "mylisting_check_apartments",
        TypeScreen.EDIT_ADVERT to "editlisting_check_apartments",
    )

    private val mapOfDefaultInspectEvents = mapOf(
        TypeScreen.MY_ADVERTS to "myadverts_inspector_click",
        TypeScreen.VIEW_MY_ADVERT to "mylisting_inspector_click",
        TypeScreen.EDIT_ADVERT to "editlisting_inspector_click",
    )
    private val mapOfVideoInspectEvents = mapOf(
        TypeScreen.MY_ADVERTS to "myadverts_videocall_click",
        TypeScreen.VIEW_MY_ADVERT to "mylisting_videocall_click",
        TypeScreen.EDIT_ADVERT to "editlisting_videocall_click",
    )

    private val mapOfInspectByVideoFileEvents = mapOf(
        TypeScreen.MY_ADVERTS to "check_my_advert_videoreview_clicked",
        TypeScreen.VIEW_MY_ADVERT to "mylisting_videoreview_clicked",
        TypeScreen.EDIT_ADVERT to "check_apartments_videoreview_clicked",
    )

    /**
     * With a null activity the anchor is never attached, yet the popup is still built on it.
     */
    fun createPopupAndStartInspectActivity(activity: FragmentActivity?, x: Float, y: Float) {
        val rootContainer = activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
        // 1x1 transparent anchor placed at the given coordinates, removed when the popup is dismissed
        val anchorView = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(1, 1)
            setBackgroundColor(Color.TRANSPARENT)
        }
        rootContainer?.addView(anchorView)
        // Position is set after adding, relative to the content container, so the popup appears
        // near the touch point.
        anchorView.x = x
        anchorView.y = y
        // The anchor is removed on dismiss so that repeated openings don't leave stray views in
        // the layout.
        createPopupAndStartInspectActivity(anchorView).setOnDismissListener { rootContainer?.removeView(anchorView) }
    }

    fun createPopupAndStartInspectActivity(anchorView: View): PopupMenu {
        // The open event is sent every time the menu is built, before any choice is made.
        sendEventByScreen(mapOfClickPopupEvents)
        return PopupMenu(context, anchorView).apply {
            menuInflater.inflate(R.menu.inspect_menu, menu)
            show()
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.inspect_default -> {
                        sendDefaultInspectAnalyticsByScreen()
                        // 0 selects the default inspection intent and is sent as its
                        // inspection_type extra.
                        startInspectActivity(0)
                    }
                    R.id.inspect_by_video_call -> {
                        sendVideoInspectAnalyticsByScreen()
                        startInspectActivity(1)
                    }
                    R.id.inspect_by_video -> {
                        sendInspectByVideoFileAnalyticsByScreen()
                        // The advert is identified by realtyId here; no other Analytics field is
                        // passed.
                        openDomVideoActivity(analytics.realtyId)
                    }
                }
                // Every click, even an unmatched id, counts as handled.
                return@setOnMenuItemClickListener true
            }
            // Without a true remote config value (Firebase returns false for an unset key) the
            // video-file option stays hidden.
            menu.findItem(R.id.inspect_by_video).isVisible = FirebaseRemoteConfig.getInstance().getBoolean("video_review_enabled")
        }
    }

    /**
     * A value of 1 picks the video-call action, whose intent has no inspection_type extra; any
     * other value picks the default action and carries the value as given.
     */
    private fun startInspectActivity(inspectionType: Int) {
        if (inspectionType == 1) {
            val videoReviewPick = Intent("VIDEO_INSPECT_MY_ADVERT_DOM_RIA")
            // If no activity resolves the action, nothing is started and no error is raised.
            videoReviewPick.resolveActivity(context.packageManager)?.run {
                videoReviewPick.putExtra("city_id", analytics.cityId)
                videoReviewPick.putExtra("realty_id", analytics.realtyId)
                videoReviewPick.putExtra("agency_id", analytics.agencyId)
                videoReviewPick.putExtra("realty_sale_type", analytics.realtySaleType)
                videoReviewPick.putExtra("form_type", currentFormType)
                context.startActivity(videoReviewPick)
            }
        } else {
            val inspectRequestIntent = Intent("INSPECT_MY_ADVERT_DOM_RIA")
            inspectRequestIntent.resolveActivity(context.packageManager)?.run {
                inspectRequestIntent.putExtra("city_id", analytics.cityId)
                inspectRequestIntent.putExtra("realty_id", analytics.realtyId)
                inspectRequestIntent.putExtra("agency_id", analytics.agencyId)
                inspectRequestIntent.putExtra("realty_sale_type", analytics.realtySaleType)
                inspectRequestIntent.putExtra("inspection_type", inspectionType)
                inspectRequestIntent.putExtra("form_type", currentFormType)
                context.startActivity(inspectRequestIntent)
            }
        }
    }

    /**
     * Same resolve-then-start pattern as startInspectActivity, with only advert_id as extra.
     */
    private fun openDomVideoActivity(advertId: Int) {
        val intent = Intent("OPEN_DOM_VIDEO_ACTIVITY")
        intent.resolveActivity(context.packageManager)?.let {
            intent.putExtra("advert_id", advertId)
            context.startActivity(intent)
        }
    }

    /**
     * Each send* helper pairs the screen string event with an Event527 for the matching action
     * block.
     */
    private fun sendDefaultInspectAnalyticsByScreen() {
        sendEventByScreen(mapOfDefaultInspectEvents)
        send527EventByActionBlock(Event527.ActionBlock.INSPECT_ADVERT_DEFAULT)
    }

    private fun sendVideoInspectAnalyticsByScreen() {
        sendEventByScreen(mapOfVideoInspectEvents)
        send527EventByActionBlock(Event527.ActionBlock.INSPECT_ADVERT_VIDEO)
    }

    private fun sendInspectByVideoFileAnalyticsByScreen() {
        sendEventByScreen(mapOfInspectByVideoFileEvents)
        send527EventByActionBlock(Event527.ActionBlock.INSPECT_BY_VIDEO_FILE)

    }

    /**
     * A missing key yields null, so the send is skipped rather than failing.
     */
    private fun sendEventByScreen(map: Map<TypeScreen, String>) {
        map[analytics.typeScreen]?.let {
            EventSender.sendAnalytic(it)
        }
    }

    /**
     * Built anew per call from analytics and currentFormType, so repeated clicks send identical
     * events.
     */
    private fun send527EventByActionBlock(actionBlock: Event527.ActionBlock) {
        EventSender.send(
            Event527.Builder()
                .setActionBlock(actionBlock.event)
                .setFormType(currentFormType)
                .setAgencyId(analytics.agencyId)
                .setProposalId(analytics.realtyId)
                .setRealtySaleType(analytics.realtySaleType)
                .build()
        )
    }

}
