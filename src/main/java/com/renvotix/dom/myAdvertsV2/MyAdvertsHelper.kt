package com.renvotix.dom.myAdvertsV2

import android.app.Activity
import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.sheet.showAsBottomSheet

class MyAdvertsHelper {
    companion object {
        /**
         * Every value in this sheet is a fixed literal, not read from any advert or server
         * response.
         */
        fun showWhatsNewVideoCheck(activity: Activity) {
            activity.showAsBottomSheet {
                AdsActivationBottomSheetElement(
                    adsPackage = "Интенсив",
                    adsDuration = "2-3 дня",
                    price = "0-600",
                    cards = listOf(R.drawable.visa, R.drawable.mastercard),
                    onClick = {}
                )
            }
        }
    }
}
