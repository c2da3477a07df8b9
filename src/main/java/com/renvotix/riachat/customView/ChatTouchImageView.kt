/*
 * The zoom is applied through scaleX and scaleY, so the picture grows around the view's pivot
 * while its layout size stays the same.
 */
package com.renvotix.riachat.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * A picture that can be zoomed with two fingers between 1x and 4x; setZoom sets the zoom directly.
 */
class ChatTouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each pinch step multiplies the current zoom: at 3x a factor of 1.5 asks for 4.5,
            // which setZoom clamps to 4.
            setZoom(zoom * detector.scaleFactor)
            return true
        }
    })

    fun setZoom(scale: Float) {
        zoom = scale.coerceIn(1f, 4f)
        scaleX = zoom
        scaleY = zoom
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // True claims every event, so the rest of a pinch also reaches the detector.
        return true
    }
}
