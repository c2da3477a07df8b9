/*
 * Helpers for chat text and views. The companion object checks text for phone numbers, email
 * addresses and links outside a fixed set of hosts. The first three checks strip spaces and
 * parentheses before matching. Top-level extensions convert dp to pixels, parse numbers leniently,
 * read typed values from a String-keyed map, recolor drawables, show toasts and dialogs, and
 * change visibility or single margins without losing the others.
 */
package com.renvotix.riachat.util

import android.net.Uri
import android.util.Patterns
import androidx.core.util.PatternsCompat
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
import com.renvotix.common.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class Extensions {
    companion object {

        fun check(str: String): Boolean {
            val cleanedText = str.replace(" ", "", true)
                    .replace("(", "", true)
                    .replace(")", "", true)

            // Example: "+38 (050) 123 4567" becomes "+380501234567", a plus and 12 digits, so it
            // matches; 9 or 14 digits do not.
            return Regex("^[+]?[0-9]{10,13}$").matches(cleanedText)
        }

        fun checkPhoneContains(str: String): Boolean {
            val cleanedText = str.replace(" ", "", true)
                    .replace("(", "", true)
                    .replace(")", "", true)

            val r = Regex("([+]?3\\d{1}[\\W]?)?[(]?[0][\\W]?[1-9]{1}\\d{1}[)]?[\\W]?\\d{1}[\\W]?\\d{1,2}[\\W]?\\d{2}[\\W]?\\d{2,3}")
            // Unlike check, this only needs the pattern somewhere in the text.
            return r.containsMatchIn(cleanedText)
        }

        // True for a link that points outside the allowed hosts
        fun checkForbiddenLinkContains(str: String): Boolean {
            // Text that is not entirely one URL is never flagged, so a link inside a longer
            // sentence returns false here.
            val r = PatternsCompat.WEB_URL.toRegex()
            if (!r.matches(str)) return false
            val allowedHosts = listOf("shop.example", "cars.shop.example", "homes.shop.example")
            val host = linkHost(str) ?: return true
            // A URL without a parsable host counts as forbidden. The "." prefix accepts subdomains
            // such as "m.cars.shop.example" but not a host that merely ends with the same letters,
            // such as "xshop.example".
            return allowedHosts.none { host == it || host.endsWith(".$it") }
        }

        private fun linkHost(str: String): String? {
            // A scheme is added when missing, because Uri.parse yields no host for text like
            // "shop.example/a".
            val withScheme = if (Regex("^[a-zA-Z][a-zA-Z0-9+.\\-]*://").containsMatchIn(str)) str else "http://$str"
            val host = Uri.parse(withScheme).host ?: return null
            return host.lowercase().removeSuffix(".")
        }

        fun checkEmailContains(str: String): Boolean {
            val r = Patterns.EMAIL_ADDRESS.toRegex()
            return r.containsMatchIn(str)
        }

        fun getPhoneNumberFromMessage(str: String): String? {
            val cleanedText = str.replace(" ", "", true)
                    .replace("(", "", true)
                    .replace(")", "", true)

            val r = Regex("([+]?3\\d{1}[\\W]?)?[(]?[0][\\W]?[1-9]{1}\\d{1}[)]?[\\W]?\\d{1}[\\W]?\\d{1,2}[\\W]?\\d{2}[\\W]?\\d{2,3}")
            val result = r.find(cleanedText)
            var phone = result?.groups?.get(0)?.value?.replace(" ", "", true)
            // A match longer than 12 characters without a plus is cut to its first 12 characters.
            if (phone != null && !phone.contains("+") && phone.length > 12) {
                phone = phone.substring(0, 12)
            }
            return phone
        }
    }
}

/**
 * Multiplies by the system display density and truncates; at density 2.75, 15.px is 41.25, which
 * becomes 41.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Goes through toString, so a Double 3.0 gives "3.0", which fails toIntOrNull and returns the
 * default.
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
 * Only Double values convert, truncating 2.9 to 2; a value stored as Int returns null.
 */
fun Map<String, Any?>?.getAsInt(key: String): Int? = this?.get(key)?.let {
    it as? Double
}?.toInt()

/**
 * Any value is stringified, so a Double 5.0 gives "5.0".
 */
fun Map<String, Any?>?.getAsString(key: String): String? = this?.get(key)?.toString()

fun Map<String, Any?>?.getAsBoolean(key: String): Boolean? = this?.get(key) as? Boolean

/**
 * Other drawable types are left unchanged without any error.
 */
fun Drawable.overrideColor(@ColorInt colorInt: Int) {
    when (this) {
        is GradientDrawable -> setColor(colorInt)
        is ShapeDrawable -> paint.color = colorInt
        is ColorDrawable -> color = colorInt
    }
}

/**
 * The defaults read the current margins when called, so a named argument changes one side only.
 * Nothing happens if layoutParams is not MarginLayoutParams.
 */
fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        setMargins(left, top, right, bottom)
        requestLayout()
    }
}

fun View.setTopMargin(top: Int) = setMargins(top = top)
fun View.setStartMargin(start: Int) = setMargins(left = start)
fun View.setEndMargin(end: Int) = setMargins(right = end)
fun View.setBottomMargin(bottom: Int) = setMargins(bottom = bottom)
