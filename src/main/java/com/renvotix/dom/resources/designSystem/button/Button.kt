/*
 * Abstract MaterialButton whose subclasses supply three ButtonState values. changeState copies a
 * state's background, stroke, text and icon colors onto the view, and enables the view unless the
 * state is Disabled. A click listener set in init steps through default, selected and disabled on
 * successive clicks.
 */
package com.renvotix.dom.resources.designSystem.button

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.renvotix.resources.R

@Suppress("SameParameterValue")
@StabilityInferred(parameters = 0)
abstract class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : MaterialButton(context, attrs, defStyleAttr) {

    abstract val defaultState: ButtonState.Default
    abstract val selectedState: ButtonState.Selected?
    abstract val disabledState: ButtonState.Disabled

    /**
     * Dimension resource used as the stroke width whenever a state has a stroke color.
     */
    private val strokeWidthId = R.dimen.sizeX2

    init {
        // Counter captured by the listener. It holds 0 to 2 and chooses which state the next click
        // applies.
        var clickCount = 0

        // The listener reads the abstract states only when clicked, after subclass properties have
        // been initialized.
        setOnClickListener {
            when (clickCount) {
                0 -> setDefaultState()
                1 -> setSelectedState()
                2 -> setDisabledState()
            }

            // On the third click the count reaches 3 and is reset to 0, so the fourth click
            // reapplies defaultState.
            clickCount++
            if (clickCount > 2) clickCount = 0
        }
    }

    fun setDefaultState() = changeState(defaultState)

    fun setSelectedState() {
        // The selected state is only read, not applied.
        selectedState
    }

    fun setDisabledState() = changeState(disabledState)

    private fun changeState(state: ButtonState) {
        setBackgroundColor(ContextCompat.getColor(context, state.bgTint))
        updateStroke(state.strokeColor)
        setTextColor(ContextCompat.getColor(context, state.textColor))
        // The icon tint reuses the text color resource, so the icon and the label always match.
        setIconTintResource(state.textColor)
        // Only a Disabled state turns the button off. Default and Selected states both enable it.
        isEnabled = state !is ButtonState.Disabled
    }

    private fun updateStroke(strokeColorId: Int?) {
        // A null stroke color removes the stroke entirely, with no color and zero width, as the
        // ghost button's states specify.
        if (strokeColorId == null) {
            strokeColor = null
            strokeWidth = 0
        } else {
            setStrokeColorResource(strokeColorId)
            setStrokeWidthResource(strokeWidthId)
        }
    }
}
