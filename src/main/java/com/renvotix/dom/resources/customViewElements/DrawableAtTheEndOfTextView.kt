/*
 * Text view that draws its end compound drawable right after the text instead of at the view's
 * edge. When text, drawable, gap and padding fit within the width, it places both itself according
 * to gravity. Otherwise, or when there is no end drawable, it falls back to the default drawing.
 */
package com.renvotix.dom.resources.customViewElements

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

class DrawableAtTheEndOfTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        // The text is drawn with this paint in onDraw, so it takes the text colour here.
        paint.color = currentTextColor
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.color = currentTextColor
    }

    override fun onDraw(canvas: Canvas) {
        // Index 2 of the relative compound drawables is the end drawable.
        val drawable = TextViewCompat.getCompoundDrawablesRelative(this)[2]
        drawable?.run {
            val drawableWidth = intrinsicWidth
            val drawableHeight = intrinsicHeight
            val widthText = paint.measureText(text.toString())
            // When the content does not fit, the default drawing is used and a layout pass is
            // requested.
            if (widthText + drawableWidth + paddingStart + paddingEnd + compoundDrawablePadding >= width) super.onDraw(canvas).run { requestLayout() }
            else {
                var startDrawY = paddingTop
                var startDrawX = paddingStart.toFloat()
                when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    // Centres the drawable within the area left between the top and bottom
                    // padding.
                    Gravity.CENTER_VERTICAL -> startDrawY = (height - paddingTop - paddingBottom - drawableHeight) / 2 + paddingTop
                    Gravity.BOTTOM -> startDrawY = height - drawableHeight - paddingBottom
                }
                when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    // Centres text, gap and drawable as one group. For example, width 300, text
                    // 100, drawable 24 and gap 8 give x = (300-132)/2 = 84.
                    Gravity.CENTER_HORIZONTAL -> startDrawX = (width - (compoundDrawablePadding + widthText + drawableWidth)) / 2f

                    Gravity.CENTER -> {
                        startDrawY = (height - paddingTop - paddingBottom - drawableHeight) / 2 + paddingTop
                        startDrawX = (width - (compoundDrawablePadding + widthText + drawableWidth)) / 2f
                    }
                }
                // The drawable's left edge sits after the text width plus the compound padding.
                val left = (startDrawX + widthText + compoundDrawablePadding).toInt()
                val top = startDrawY
                drawable.state = drawableState
                drawable.setBounds(left, top, left + drawableWidth, startDrawY + drawableHeight)
                drawable.draw(canvas)
                // Uses the stock baseline so the text keeps its normal vertical placement.
                canvas.drawText(text.toString(), startDrawX, super.getBaseline().toFloat(), paint)
            }
        } ?: kotlin.run {
            super.onDraw(canvas)
        }
    }
}
