/*
 * Radio button that draws its button drawable and label side by side as one horizontally centred
 * group. The first onDraw only caches the button drawable and invalidates, so the custom drawing
 * starts on the next pass. If the group with padding is at least as wide as the view, it falls
 * back to the default drawing and requests layout.
 */
package com.renvotix.dom.resources.customViewElements

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.CompoundButtonCompat

class RadioButtonCentered : AppCompatRadioButton {

    /**
     * Cached on the first onDraw and null until then.
     */
    private var buttonDrawableLocal: Drawable? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The label is drawn with this paint directly, so it takes the default text colour.
        paint.color = textColors.defaultColor
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        paint.color = textColors.defaultColor
        filterTouchesWhenObscured = true
    }

    override fun onDraw(canvas: Canvas) {
        if (buttonDrawableLocal != null) {
            val drawableWidth = buttonDrawableLocal!!.intrinsicWidth
            val drawableHeight = buttonDrawableLocal!!.intrinsicHeight
            val thisWidth = width
            val thisHeight = height
            // The gap between drawable and label counts toward the width.
            val curWidth =
                drawableWidth + paint.measureText(text.toString()) + paddingStart + paddingEnd +
                        compoundDrawablePadding
            if (curWidth >= thisWidth.toFloat()) super.onDraw(canvas).run { requestLayout() }
            else {
                // For example, width 200 and a group width of 120 give a start of 40.
                val startDrawX = ((thisWidth - curWidth) / 2f).toInt()
                val endDrawX = startDrawX + drawableWidth

                // The drawable's vertical position follows gravity without padding and defaults to
                // the top.
                val drawY = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.CENTER_VERTICAL -> (thisHeight - drawableHeight) / 2
                    Gravity.BOTTOM -> thisHeight - drawableHeight
                    else -> 0
                }
                buttonDrawableLocal!!.run {
                    state = drawableState
                    setBounds(startDrawX, drawY, endDrawX, drawY + drawableHeight)
                    draw(canvas)
                }
                // Centres the text box vertically, since ascent is negative. With height 48,
                // ascent -12 and descent 4, y = 24 - (-8)/2 = 28.
                val textY = (thisHeight shr 1) - (paint.descent() + paint.ascent()) / 2
                canvas.drawText(text.toString(), (endDrawX + compoundDrawablePadding).toFloat(), textY, paint)
            }
        } else {
            // Caches the drawable, then schedules another draw that takes the branch above.
            buttonDrawableLocal = CompoundButtonCompat.getButtonDrawable(this)
            invalidate()
        }
    }
}
