/*
 * Layout that draws its children turned by a whole number of quarter turns. setViewRotation only
 * stores the turn count, and the value takes effect on the next measure and draw. onMeasure swaps
 * the measured width and height for 90° and 270°, and dispatchDraw transforms the canvas before
 * the children draw.
 */
package com.renvotix.dom.resources.customViewElements

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

class RotationLayoutSearchResult(context: Context, attrs: AttributeSet?, defStyle: Int)
    : LinearLayoutCompat(context, attrs, defStyle) {

    // Number of quarter turns (0..3)
    private var mRotation = 0

    init {
        filterTouchesWhenObscured()
    }

    /**
     * For odd quarter turns the measured width and height are swapped so the rotated content fits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = if (mRotation == 1 || mRotation == 3) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    fun setViewRotation(degrees: Int) {
        // Normalises to quarter turns, rounding down. For example, -90 gives 270/90 = 3, 450 gives
        // 1 and 100 gives 1.
        mRotation = (degrees + 360) % 360 / 90
    }

    /**
     * A stored value of 3 takes the else branch and rotates 270°.
     */
    public override fun dispatchDraw(canvas: Canvas) = when (mRotation) {
        0 -> super.dispatchDraw(canvas)
        1 -> {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f, width / 2f, 0f)
            canvas.translate(height / 2f, width / 2f)
            super.dispatchDraw(canvas)
        }

        2 -> {
            canvas.rotate(180f, width / 2f, height / 2f)
            super.dispatchDraw(canvas)
        }

        else -> {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(270f, width / 2f, 0f)
            canvas.translate(height / 2f, -width / 2f)
            super.dispatchDraw(canvas)
        }
    }

    private fun filterTouchesWhenObscured() {
        filterTouchesWhenObscured = true
    }
}
