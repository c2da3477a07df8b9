/*
 * Shows a full-screen loading overlay by adding a view straight to the WindowManager, not through
 * a Dialog or Fragment. The constructor inflates and styles the view once with its backdrop
 * colour, spinner tint and optional message. show attaches that view and hide detaches it, so
 * calls must alternate, because one view cannot be added twice.
 */
package com.renvotix.dom.resources

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.renvotix.resources.R
import com.renvotix.resources.databinding.ProgressDialogBinding

class ProgressDialog(
        private val context: Context,
        private val message: String = "",
        @ColorRes private val progressColourRes: Int = R.color.colorPrimary,
        @ColorRes private val backgroundColourRes: Int = R.color.black_opacity_50
) {
    /**
     * Lazy, so the window service is fetched only when show or hide first runs.
     */
    private val windowManager by lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    private val progressColour = ContextCompat.getColor(context, progressColourRes)

    private val progressView = ProgressDialogBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        with(progressView) {
            rootContainer.setBackgroundColor(ContextCompat.getColor(context, backgroundColourRes))

            with(spinner) {
                isIndeterminate = true
                indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
                // mutate gives this spinner its own drawable state, so the colour filter does not
                // tint other progress bars that share the drawable.
                indeterminateDrawable.mutate().colorFilter = PorterDuffColorFilter(progressColour, PorterDuff.Mode.SRC_IN)
            }

            // With an empty message the text and the container's background both go, leaving the
            // bare spinner over the dimmed backdrop.
            if (message.isEmpty()) {
                messageView.visibility = View.GONE
                progressContainer.background = null
            } else {
                messageView.text = message
            }
        }
    }

    fun show() {
        // MATCH_PARENT in both directions makes the backdrop cover the whole app.
        // FLAG_NOT_FOCUSABLE keeps key input with the window beneath, and TRANSLUCENT lets the
        // half-transparent colour show through.
        val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.LAST_APPLICATION_WINDOW,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT)

        windowManager.addView(progressView.root, params)
    }

    fun hide() {
        // removeView throws if the view is not attached, as when hide runs before show or twice in
        // a row. The error is only logged.
        try {
            windowManager.removeView(progressView.root)
        } catch (e: Exception) {
            Log.e("ProgressDialog", "hide: $e")
        }
    }
}
