/*
 * Remote-config message whose title and text pick the Ru variant when LocaleProvider reports
 * language id 2. Its colour strings are parsed with Color.parseColor and fall back to app colour
 * resources when parsing fails.
 */
package com.renvotix.common.dto.remoteConfig

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.renvotix.common.R
import com.renvotix.core.LocaleProvider

data class CustomMessage(
    val enable: Boolean,
    private val title: String?,
    private val titleRu: String?,
    private val message: String?,
    private val messageRu: String?,
    private val textColor: String?,
    private val backgroundColor: String?,
) {
    /**
     * Id 2 always returns the Ru field and any other id the default, even when the chosen one is
     * null.
     */
    fun getTitle(): String? {
        return if (LocaleProvider.getLangId() == 2) titleRu else title
    }

    fun getMessage(): String? {
        return if (LocaleProvider.getLangId() == 2) messageRu else message
    }

    fun backgroundColor(
        context: Context,
        @ColorRes fallbackColour: Int = R.color.color_accent_design_v2,
    ): ColorStateList? {
        // A null or unparseable string makes parseColor throw, and the catch returns the fallback
        // resource colour instead.
        return try {
            val color = Color.parseColor(backgroundColor)
            ColorStateList.valueOf(color)
        } catch (e: Exception) {
            ContextCompat.getColorStateList(context, fallbackColour)
        }
    }

    fun textColor(
        context: Context,
        @ColorRes fallbackColour: Int = R.color.color_dark_design_v2,
    ): Int {
        // Same fallback rule as backgroundColor, but returns a plain colour int.
        return try {
            Color.parseColor(textColor)
        } catch (e: Exception) {
            ContextCompat.getColor(context, fallbackColour)
        }
    }
}
