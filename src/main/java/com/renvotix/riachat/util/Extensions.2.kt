package com.renvotix.riachat.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MarginLayoutParamsCompat
import com.renvotix.common.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Truncates rather than rounds, and uses system density, not the context's: 3 at density 2.625
 * gives 7.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Parses the value's text, so "12" gives 12, but 12.5 or null gives the default.
 */
fun Any?.toIntOrDefault(default: Int = 0): Int = this?.toString()?.toIntOrNull() ?: default

fun Any?.toLongOrDefault(default: Long = 0): Long = this?.toString()?.toLongOrNull() ?: default

private val formatter = ((NumberFormat.getInstance(Locale.US)) as DecimalFormat).apply {
    roundingMode = RoundingMode.CEILING
    val dfs = this.decimalFormatSymbols
    dfs.groupingSeparator = ' '
    dfs.decimalSeparator = '.'
    decimalFormatSymbols = dfs
}

fun Context.toast(messageResId: Int) {
    Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
}

fun Context?.showNoInternetAlert() {
    // A null context shows nothing.
    this ?: return
    AlertDialog.Builder(this).apply {
        setTitle(R.string.connection_error_title)
        setMessage(R.string.connection_error_text)
        setPositiveButton("OK") { _, _ -> }
        show()
    }
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun <K, V> Map<K, V>.getAsDouble(key: K): Double? = this[key] as? Double

/**
 * Only Double values convert, truncating 3.9 to 3; a stored Int yields null.
 */
fun Map<String, Any>?.getAsInt(key: String): Int? = this?.get(key)?.let {
    it as? Double
}?.toInt()

fun Map<String, Any>?.getAsString(key: String): String? = this?.get(key)?.toString()

fun Map<String, Any>?.getAsBoolean(key: String): Boolean? = this?.get(key) as? Boolean

fun Drawable.overrideColor(@ColorInt colorInt: Int) {
    // Other drawable types are left unchanged.
    when (this) {
        is GradientDrawable -> setColor(colorInt)
        is ShapeDrawable -> paint.color = colorInt
        is ColorDrawable -> color = colorInt
    }
}

/**
 * Each default keeps the current margin, so callers change only what they name; views without
 * margin params are ignored.
 */
fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        setMargins(left, top, right, bottom)
        // Needed so the new margins take effect on screen.
        requestLayout()
    }
}

fun View.setTopMargin(top: Int) = setMargins(top = top)
fun View.setStartMargin(start: Int) = setMargins(left = start)
fun View.setEndMargin(end: Int) = setMargins(right = end)
fun View.setBottomMargin(bottom: Int) = setMargins(bottom = bottom)
