/*
 * Wraps the given context in the Theme_DomMediaPlayer style, so the stock MediaController controls
 * take on that theme.
 */
package com.renvotix.dom.domVideo.customView

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.MediaController

import com.renvotix.dom.domVideo.R

internal class DomMediaController(context: Context) :
    MediaController(ContextThemeWrapper(context, R.style.Theme_DomMediaPlayer))
