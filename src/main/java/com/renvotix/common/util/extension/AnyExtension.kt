/*
 * Helpers for lenient number conversion, copying a JSONArray into a string list, and switching a
 * FragmentActivity's status bar between white and black. The status-bar pair also sets icon
 * contrast to match the background. The functions share no state and can be called in any order.
 */
package com.renvotix.common.util.extension

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.renvotix.common.R
import org.json.JSONArray

fun Any?.toIntOrDefault(defaultValue: Int = 0): Int {
    // Conversion goes through toString, so a Double 3.7 becomes "3.7", toIntOrNull rejects it, and
    // the default is returned.
    return this?.toString()?.toIntOrNull() ?: defaultValue
}

fun Float?.toIntOrDefault(defaultValue: Int = 0): Int {
    return if (this == null) defaultValue else
        try {
            this.toInt()
        } catch (e: Exception) {
            defaultValue
        }
}

fun JSONArray.toList(): List<String> {
    val list = mutableListOf<String>()
    (0 until this.length()).forEach {
        try {
            // An entry that getString rejects is skipped, so the list can be shorter than the
            // array.
            list.add(this.getString(it))
        } catch (_: Exception) {
        }
    }
    return list
}

fun FragmentActivity.setWhiteStatusBar() {
    // Below API M this does nothing, and the status bar stays as it was.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.statusBarColor = Color.WHITE
        val contentView = findViewById<View>(R.id.content)
        WindowInsetsControllerCompat(window, contentView).let { controller ->
            controller.isAppearanceLightStatusBars = true
        }
    }
}

fun FragmentActivity.setDarkStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.statusBarColor = getColor(R.color.static_black)
        val contentView = findViewById<View>(R.id.content)
        WindowInsetsControllerCompat(window, contentView).let { controller ->
            controller.isAppearanceLightStatusBars = false
        }
    }
}
