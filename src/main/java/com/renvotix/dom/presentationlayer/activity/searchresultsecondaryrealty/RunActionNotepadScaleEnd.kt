/*
 * Waits one second inside the caller's coroutine. It then starts the scale-end animation on the
 * notepad icon, but only if the activity still needs it and the view is not null.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import android.view.animation.ScaleAnimation
import android.widget.ImageView
import kotlinx.coroutines.delay

internal suspend fun runActionNotepadScaleEnd(
    activity: SearchResultSecondaryRealtyV2Activity,
    actionNotepad: ImageView?,
    animationNotepadScaleEnd: ScaleAnimation
) {
    delay(1000)
    if (activity.isNeedAnimationActionNotepad) actionNotepad?.startAnimation(animationNotepadScaleEnd)
}
