/*
 * Opens the what's-new video sheet as a bottom sheet over the given activity, through a companion
 * function.
 */
package com.renvotix.dom.myAdvertsV2

import android.app.Activity
import com.renvotix.dom.composesystem.element.sheet.showAsBottomSheet

class MyAdvertsHelper {
    companion object {
        fun showWhatsNewVideoCheck(activity: Activity) {
            activity.showAsBottomSheet(content = MyAdvertsHelperSlots.whatsNewVideoCheckSheet)
        }
    }
}
