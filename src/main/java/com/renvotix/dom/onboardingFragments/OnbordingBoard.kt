/*
 * Page binding shared by the four onboarding fragments. Each fragment passes its own title and
 * text resources, and only the last one overrides the button label.
 */
package com.renvotix.dom.onboardingFragments

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.renvotix.dom.R

/**
 * Fills one onboarding page and hands its "next" and close taps to the hosting activity.
 */
internal fun Fragment.bindBoard(
    view: View,
    @StringRes title: Int,
    @StringRes text: Int,
    @StringRes nextButton: Int = R.string.onbording_next
) {
    // requireViewById throws if an id is missing, so every page layout must have all four views.
    ViewCompat.requireViewById<TextView>(view, R.id.onbording_title).setText(title)
    ViewCompat.requireViewById<TextView>(view, R.id.onbording_text).setText(text)
    ViewCompat.requireViewById<Button>(view, R.id.onbording_next).apply {
        setText(nextButton)
        // A host activity that does not implement BoardClickListener makes both taps do nothing
        // instead of crashing.
        setOnClickListener { (activity as? BoardClickListener)?.onNextBoardClick() }
    }
    ViewCompat.requireViewById<View>(view, R.id.onbording_close).setOnClickListener {
        (activity as? BoardClickListener)?.onCloseIconClick()
    }
}
