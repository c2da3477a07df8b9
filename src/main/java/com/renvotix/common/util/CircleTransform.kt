/*
 * A Picasso transformation that center-crops a bitmap to a square, draws it as an anti-aliased
 * circle and adds a 1dp translucent dark outline. The key "circle" identifies this transformation
 * in Picasso's cache keys.
 */
package com.renvotix.common.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader

import androidx.compose.runtime.internal.StabilityInferred

import com.renvotix.common.util.extension.toPx
import com.squareup.picasso.Transformation

import kotlin.math.min

@StabilityInferred(parameters = 0)
class CircleTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)
        // For example, a 300x200 source gives size 200, x 50 and y 0, which keeps the middle
        // square.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return the source itself when no crop is needed, so the source is
        // recycled only when a new bitmap was made.
        if (squaredBitmap != source) {
            source.recycle()
        }
        val bitmap = Bitmap.createBitmap(size, size, source.config!!)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        val borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#1A000000")
            isAntiAlias = true
            strokeWidth = 1.toPx.toFloat()
        }
        // The stroke is centered on the path, so shrinking the radius by the stroke width keeps
        // the whole outline inside the bitmap.
        canvas.drawCircle(radius, radius, radius - 1.toPx, borderPaint)
        squaredBitmap.recycle()
        return bitmap
    }

    override fun key(): String {
        return "circle"
    }
}
