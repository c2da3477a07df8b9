/*
 * Maps a CameraX video Quality to an AspectRatio constant.
 */
package com.renvotix.dom.domVideo.utils.extension

import androidx.camera.core.AspectRatio
import androidx.camera.video.Quality

/**
 * Uses the argument, not the receiver, and any quality other than UHD, FHD, HD or SD throws.
 */
fun Quality.getAspectRatio(quality: Quality): Int {
    return when {
        quality == Quality.UHD || quality == Quality.FHD || quality == Quality.HD -> AspectRatio.RATIO_16_9
        quality == Quality.SD -> AspectRatio.RATIO_4_3
        else -> throw UnsupportedOperationException()
    }
}
