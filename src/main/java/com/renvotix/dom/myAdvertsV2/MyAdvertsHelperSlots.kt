/*
 * Holds a swappable composable for the what's-new video-check bottom sheet, which logs view events
 * when composed and hides itself on close.
 */
package com.renvotix.dom.myAdvertsV2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.renvotix.common.events.Event441
import com.renvotix.common.events.EventSender
import kotlinx.coroutines.launch

@Suppress("ktlint:standard:backing-property-naming")
object MyAdvertsHelperSlots {

    /**
     * Being an internal var, this content can be replaced within the module; the view events sit
     * directly in the composable body, so they fire again on every recomposition.
     */
    internal var whatsNewVideoCheckSheet: @Composable ColumnScope.(ModalBottomSheetState) -> Unit =
        { sheetState ->
            EventSender.send(
                Event441.Builder()
                    .setFormType(291)
                    .setIsPopUp(Event441.IsPopUp.WHATS_NEW_VIDEO_CHECK.event)
                    .build()
            )
            EventSender.sendAnalytic("my_advert_news_about_videoreview_view")

            val coroutineScope = rememberCoroutineScope()

            WhatsNewVideoCheckBottomSheet {
                // hide() suspends while the sheet animates, so it runs in the remembered scope.
                coroutineScope.launch { sheetState.hide() }
                EventSender.sendAnalytic("my_advert_news_about_videoreview_close")
            }
        }
}
