/*
 * Sealed hierarchy of color resource ids (background, optional stroke, text) that
 * Button.changeState applies to the view. Default and Disabled take all three values, while
 * Selected fixes them to 0, null and 0.
 */
package com.renvotix.dom.resources.designSystem.button

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class ButtonState(
    val bgTint: Int,
    val strokeColor: Int?,
    val textColor: Int
) {

    @StabilityInferred(parameters = 0)
    abstract class Default(
        bgTint: Int,
        strokeColor: Int?,
        textColor: Int
    ) : ButtonState(bgTint, strokeColor, textColor)

    /**
     * Subclasses cannot choose colors here. These zero ids never reach changeState, which Button
     * calls only with its default and disabled states.
     */
    @StabilityInferred(parameters = 0)
    abstract class Selected : ButtonState(0, null, 0)

    @StabilityInferred(parameters = 0)
    abstract class Disabled(
        bgTint: Int,
        strokeColor: Int?,
        textColor: Int
    ) : ButtonState(bgTint, strokeColor, textColor)
}
