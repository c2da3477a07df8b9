/*
 * Paints the activity's status bar white and sets light-status-bar appearance so its icons draw
 * dark against it. Does nothing below API 23.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import com.renvotix.dom.newbuild_realty_v2.R

fun setWhiteStatusBar(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val window: Window = activity.window
        window.statusBarColor = Color.WHITE
        // The controller is built from the view with id root in the activity's current layout.
        val controller = WindowInsetsControllerCompat(window, activity.findViewById(R.id.root))
        controller.isAppearanceLightStatusBars = true
    }
}
