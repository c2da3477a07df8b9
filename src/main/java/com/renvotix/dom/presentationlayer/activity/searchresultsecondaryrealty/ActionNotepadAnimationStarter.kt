/*
 * Waits one second, then restarts the scale animation on the view only if
 * isNeedAnimationActionNotepad is still true, so clearing it during the wait cancels the replay.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import android.view.animation.ScaleAnimation
import android.widget.ImageView

import kotlinx.coroutines.delay

internal suspend fun SearchResultSecondaryRealtyV3Activity.onNotepadAnimationEnd(
    view: ImageView?,
    animation: ScaleAnimation
) {
    delay(1000L)
    if (isNeedAnimationActionNotepad) {
        view?.startAnimation(animation)
    }
}
