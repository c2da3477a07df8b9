/*
 * Small View helpers: hiding the keyboard, toggling visibility and dimming, masking a phone
 * number, and building a GDPR notice whose link opens an in-app web screen. It also sets a heart
 * icon, reaches ViewPager2's internal RecyclerView through reflection and measures a TextView's
 * text height.
 */
package com.renvotix.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.R
import com.renvotix.core_api.dto.Phone
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler

fun View.hideKeyBoard() {
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(applicationWindowToken, 0)
}

fun TextView.setHiddenPhone(phone: Phone?, symbol: String? = "X") {
    phone?.let {
        // The lookbehind matches any digit with at least five characters before it, so the first
        // five characters stay visible. Example: "+79001234567" becomes "+7900XXXXXXX".
        val regex = Regex("(?<=.{5})[0-9]")
        val result = regex.replace("${phone.phoneNum}", symbol ?: "X")
        text = result
    }
}

fun TextView.setupGdprText(withCallRecordText: Boolean) {
    val policyText = context.getString(R.string.your_personal_data_will_be_processed_and_protected)
    // The call-record sentence, when requested, goes before the policy text, separated by a space.
    text = HtmlCompat.fromHtml(
        if (withCallRecordText) context.getString(R.string.call_can_be_recorded) + " $policyText" else policyText,
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
    removeUnderlines(this)
    movementMethod = object : TextViewLinkHandler() {
        override fun onLinkClick(url: String) {
            NetworkMonitor.isOnline(context) {
                val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
                // Checking resolveActivity first avoids ActivityNotFoundException when no activity
                // handles this action.
                if (intent.resolveActivity(context.packageManager) != null) {
                    intent.putExtra("window_title", context.getString(R.string.privacy_policy))
                    intent.putExtra("request_url", context.getString(R.string.offert_gdpr_link))
                    context.startActivity(intent)
                }
            }
        }
    }
}

fun ImageView.updateNotepadIconV2(existInNotepad: Boolean) {
    val imgResId = if (existInNotepad) R.drawable.ic_i24_heart_on_black
    else R.drawable.ic_i24_heart_off_black
    this.setImageResource(imgResId)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
}

val ViewPager2.recyclerView: RecyclerView?
    @SuppressLint("PrivateApi")
    get() = try {
        // Reads ViewPager2's private mRecyclerView field. A missing or inaccessible field yields
        // null, and any other exception propagates.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        recyclerViewField[this] as RecyclerView
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
        null
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
        null
    }

fun View.applyDim() {
    alpha = 0.4f
}

fun View.clearDim() {
    alpha = 1f
}

/**
 * The width is capped with AT_MOST and the height is left UNSPECIFIED so the text can wrap freely.
 * This overwrites the view's own text as a side effect.
 */
fun TextView.getHeight(width: Int,_text: CharSequence): Int {
    val widthMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
    val heightMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    text = _text
    this.measure(widthMeasureSpec, heightMeasureSpec)
    return this.measuredHeight
}
