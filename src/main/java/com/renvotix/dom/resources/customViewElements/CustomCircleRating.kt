/*
 * Draws a square ring from two stroked arcs: a solid arc starting at the top (270°) whose sweep
 * comes from setupValue, and a faint arc covering the rest of the circle with a 5° gap at each
 * end. onMeasure forces a square size and sets the arc rectangle, and onDraw rebuilds both paints
 * before drawing the two arcs.
 */
package com.renvotix.dom.resources.customViewElements

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.renvotix.resources.R

class CustomCircleRating(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val mainPaint = Paint()
    private val backgroundPaint = Paint()
    private val rectF = RectF()

    /**
     * Sweep in degrees, 100 until setupValue replaces it.
     */
    private var sweepAngleMain = 100f
    private val startPoint = 270f
    private val defaultInterval = 5
    private val circleDegrees = 360
    private val strokeWidthCustom = 4 * context.resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        createMainPaint()
        createBackgroundPaint()
        canvas.drawArc(rectF, startPoint, sweepAngleMain, false, mainPaint)
        // The faint arc starts 5° past the end of the solid arc and is 10° shorter than the
        // remainder. With a sweep of 90 it starts at (270+90+5)%360 = 5 and sweeps 360-90-10 =
        // 260, leaving 5° gaps at both ends.
        canvas.drawArc(
            rectF, (startPoint + sweepAngleMain + defaultInterval) % circleDegrees,
            circleDegrees - sweepAngleMain - (defaultInterval * 2), false, backgroundPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val min = Math.min(width, height)
        setMeasuredDimension(min, min)

        // Insets by half the stroke width so the stroke, centred on this rectangle, stays inside
        // the square.
        rectF.set(
            0f + strokeWidthCustom / 2,
            0f + strokeWidthCustom / 2,
            min.toFloat() - strokeWidthCustom / 2,
            min.toFloat() - strokeWidthCustom / 2
        )
    }

    private fun createMainPaint() {
        mainPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = strokeWidthCustom
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.color_dark_design_v2)
        }
    }

    private fun createBackgroundPaint() {
        backgroundPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = strokeWidthCustom
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.color_dark_design_v2)
            // An alpha of 8 out of 255 draws the same colour nearly transparent.
            alpha = 8
        }
    }

    fun setupValue(value: Float) {
        // Maps a 0..10 value onto 0..360 degrees, for example 7 to 252°.
        sweepAngleMain = circleDegrees * value / 10
        invalidate()
    }
}
