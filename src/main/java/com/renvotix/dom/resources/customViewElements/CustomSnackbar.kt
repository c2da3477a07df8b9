package com.renvotix.dom.resources.customViewElements

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import com.renvotix.dom.R

/**
 * Snackbar with a message, an action and a close button; both buttons dismiss it after their
 * listener runs.
 */
class CustomSnackbar private constructor(
    parent: ViewGroup,
    private val content: SnackbarContent
) : BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {

    fun setText(text: CharSequence?): CustomSnackbar {
        content.message.text = text
        return this
    }

    fun setAction(listener: View.OnClickListener?): CustomSnackbar {
        content.action.setOnClickListener { view ->
            listener?.onClick(view)
            dismiss()
        }
        return this
    }

    fun setActionClose(listener: View.OnClickListener?): CustomSnackbar {
        content.close.setOnClickListener { view ->
            listener?.onClick(view)
            dismiss()
        }
        return this
    }

    internal class SnackbarContent(parent: ViewGroup) : LinearLayout(parent.context), ContentViewCallback {
        val message = TextView(context)
        val action = TextView(context)
        val close = ImageView(context)

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad / 2, pad / 2, pad / 2)
            setBackgroundColor(Color.DKGRAY)
            message.setTextColor(Color.WHITE)
            action.setTextColor(Color.WHITE)
            action.setText(R.string.yes)
            action.setPadding(pad, 0, pad, 0)
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            addView(message, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(action)
            addView(close)
        }

        override fun animateContentIn(delay: Int, duration: Int) {}

        override fun animateContentOut(delay: Int, duration: Int) {}
    }

    companion object {
        @JvmStatic
        fun make(parent: ViewGroup, duration: Int): CustomSnackbar {
            val content = SnackbarContent(parent)
            return CustomSnackbar(parent, content).setDuration(duration)
        }
    }
}
