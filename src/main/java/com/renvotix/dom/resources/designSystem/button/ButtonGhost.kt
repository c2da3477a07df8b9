/*
 * Ghost variant of Button with a transparent background and no stroke in both its default and
 * disabled states, which differ only in text color. It has no selected state, and its default
 * style comes from the buttonGhostStyle theme attribute.
 */
package com.renvotix.dom.resources.designSystem.button

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.resources.R

@StabilityInferred(parameters = 0)
open class ButtonGhost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.buttonGhostStyle
) : Button(context, attrs, defStyleAttr) {

    override val defaultState: ButtonState.Default =
        object : ButtonState.Default(R.color.transparent_100, null, R.color.contrast_primary) {}

    /**
     * Returns null on every read, so setSelectedState has nothing to use.
     */
    override val selectedState: ButtonState.Selected?
        get() = null

    override val disabledState: ButtonState.Disabled =
        object : ButtonState.Disabled(R.color.transparent_100, null, R.color.asphalt) {}
}
