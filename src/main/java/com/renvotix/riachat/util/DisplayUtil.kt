package com.renvotix.riachat.util

import android.content.res.Resources

/**
 * dp to pixels at the system density.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
