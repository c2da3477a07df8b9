package com.renvotix.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

object ScalingUtilities {

    /**
     * FIT keeps the whole image inside the target size; CROP fills it and cuts the overflow.
     */
    enum class ScalingLogic { CROP, FIT }

    @JvmStatic
    fun decodeFile(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    @JvmStatic
    fun createScaledBitmap(bitmap: Bitmap, dstWidth: Int, dstHeight: Int, scalingLogic: ScalingLogic): Bitmap {
        val srcRect = calculateSrcRect(bitmap.width, bitmap.height, dstWidth, dstHeight, scalingLogic)
        val dstRect = calculateDstRect(bitmap.width, bitmap.height, dstWidth, dstHeight, scalingLogic)
        val scaled = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888)
        Canvas(scaled).drawBitmap(bitmap, srcRect, dstRect, Paint(Paint.FILTER_BITMAP_FLAG))
        return scaled
    }

    private fun calculateSrcRect(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scalingLogic: ScalingLogic): Rect {
        if (scalingLogic == ScalingLogic.FIT) return Rect(0, 0, srcWidth, srcHeight)
        val srcAspect = srcWidth.toFloat() / srcHeight
        val dstAspect = dstWidth.toFloat() / dstHeight
        return if (srcAspect > dstAspect) {
            val width = (srcHeight * dstAspect).toInt()
            val left = (srcWidth - width) / 2
            Rect(left, 0, left + width, srcHeight)
        } else {
            val height = (srcWidth / dstAspect).toInt()
            val top = (srcHeight - height) / 2
            Rect(0, top, srcWidth, top + height)
        }
    }

    private fun calculateDstRect(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scalingLogic: ScalingLogic): Rect {
        if (scalingLogic == ScalingLogic.CROP) return Rect(0, 0, dstWidth, dstHeight)
        val srcAspect = srcWidth.toFloat() / srcHeight
        val dstAspect = dstWidth.toFloat() / dstHeight
        return if (srcAspect > dstAspect) {
            Rect(0, 0, dstWidth, (dstWidth / srcAspect).toInt())
        } else {
            Rect(0, 0, (dstHeight * srcAspect).toInt(), dstHeight)
        }
    }
}
