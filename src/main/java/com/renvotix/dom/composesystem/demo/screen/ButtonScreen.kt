package com.renvotix.dom.composesystem.demo.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.button.ButtonElevated
import com.renvotix.dom.composesystem.element.button.ButtonIconElevated
import com.renvotix.dom.composesystem.element.button.ButtonIconGhost
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.resources.R

//----------------------//
// Button
//----------------------//
@Composable
fun ButtonScreen() {
    // Scroll state comes from rememberScrollState, so the offset is kept across recompositions;
    // without verticalScroll, rows past the screen height would be cut off, since the column does
    // not scroll by itself. Children are left-aligned and kept 8dp apart vertically.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // ButtonPrimary
        Row(
            modifier =
                Modifier.fillMaxWidth(),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.Top
        ) {
            // Each row fills the width and uses SpaceBetween, so with three items the first sits
            // at the start edge, the last at the end edge, and the middle one is centred in the
            // leftover space. Top alignment lines up the tops of items whose heights differ.
            ButtonPrimary(onClick={}, text="Default")
            // Same call as the previous line, with endIcon added. Every onClick here is an empty
            // lambda, so taps change no state on this screen.
            ButtonPrimary(onClick={}, text="Default", endIcon=R.drawable.ic_16_heart)
            // Passes startIcon instead of endIcon. Keeping the three calls in this order in each
            // row puts the plain, end-icon and start-icon variants in the same columns down the
            // screen.
            ButtonPrimary(onClick={}, text="Default", startIcon=R.drawable.ic_16_heart)
        }
        // The disabled row repeats the default row's calls with enabled=false, so each disabled
        // variant sits directly under its enabled twin.
        Row(
            modifier =
                Modifier.fillMaxWidth(),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.Top
        ) {
            // Only enabled differs from the row above; text and icons match.
            ButtonPrimary(onClick={}, enabled=false, text="Disabled")
            ButtonPrimary(onClick={}, enabled=false, text="Disabled", endIcon=R.drawable.ic_16_heart)
            ButtonPrimary(onClick={}, enabled=false, text="Disabled", startIcon=R.drawable.ic_16_heart)
        }

        // ButtonSecondary
        Row(
            modifier =
                Modifier.fillMaxWidth(),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.Top
        ) {
            // The secondary rows follow the same default-then-disabled pattern and argument order
            // as the primary rows.
            ButtonSecondary(onClick={}, text="Default")
            ButtonSecondary(onClick={}, text="Default", endIcon=R.drawable.ic_16_heart)
            ButtonSecondary(onClick={}, text="Default", startIcon=R.drawable.ic_16_heart)
        }
        Row(
            modifier =
                Modifier.fillMaxWidth(),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.Top
        ) {
            ButtonSecondary(onClick={}, enabled=false, text="Disabled")
            // Apart from extra spaces, these arguments match the primary and elevated disabled
            // rows.
            ButtonSecondary(onClick={}, enabled=false,  text="Disabled", endIcon=R.drawable.ic_16_heart)
            ButtonSecondary(onClick={}, enabled=false,  text="Disabled", startIcon=R.drawable.ic_16_heart)
        }

        // ButtonElevated
        Row(
            modifier =
                Modifier.fillMaxWidth(),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.Top
        ) {
            // The elevated rows use the same arguments as the primary and secondary rows, so the
            // three kinds differ only in which composable is called.
            ButtonElevated(onClick={}, text="Default")
            ButtonElevated(onClick={}, text="Default", endIcon=R.drawable.ic_16_heart)
            ButtonElevated(onClick={}, text="Default", startIcon=R.drawable.ic_16_heart)
        }
        Row(
            modifier =
                Modifier.fillMaxWidth(),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.Top
        ) {
            ButtonElevated(onClick={}, enabled=false, text="Disabled")
            ButtonElevated(onClick={}, enabled=false, text="Disabled", endIcon=R.drawable.ic_16_heart)
            ButtonElevated(onClick={}, enabled=false, text="Disabled", startIcon=R.drawable.ic_16_heart)
        }

        // ButtonIconGhost
        Row(
            modifier =
                Modifier.fillMaxWidth(),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.Top
        ) {
            // The icon-only buttons take no text and are passed a different drawable from the text
            // buttons. With two items, SpaceBetween pushes the enabled one to the start edge and
            // the disabled one to the end edge.
            ButtonIconGhost(icon=R.drawable.ic_24_heart, onClick={})
            ButtonIconGhost(icon=R.drawable.ic_24_heart, enabled=false, onClick={})
        }

        // ButtonIconElevated
        Row(
            modifier =
                Modifier.fillMaxWidth(),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.Top
        ) {
            // Same enabled-then-disabled pair as the row above, using the elevated icon button.
            ButtonIconElevated(icon=R.drawable.ic_24_heart, onClick={})
            ButtonIconElevated(icon=R.drawable.ic_24_heart, enabled=false, onClick={})
        }

        // Link
        Row(
            modifier =
                Modifier.fillMaxWidth(),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.Top
        ) {
            // The link rows pass an arrow drawable as the icon, a different one for the end and
            // start positions, instead of the heart used by the buttons.
            Link(text="Default", onClick={})
            Link(text="Default", endIcon=R.drawable.ic_16_arrow_right, onClick={})
            Link(text="Default", startIcon=R.drawable.ic_16_arrow_left, onClick={})
        }
        Row(
            modifier =
                Modifier.fillMaxWidth(),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.Top
        ) {
            // Disabled links keep the same icons and order as the enabled row above.
            Link(enabled=false, text="Disabled", onClick={})
            Link(enabled=false, text="Disabled", endIcon=R.drawable.ic_16_arrow_right, onClick={})
            Link(enabled=false, text="Disabled", startIcon=R.drawable.ic_16_arrow_left, onClick={})
        }
        // These last three sit directly in the column, not in a row. Their fillMaxWidth modifier
        // stretches them to the width available to the column, like the rows above.
        ButtonPrimary(onClick={}, modifier=Modifier.fillMaxWidth(), enabled=false, text="Disabled")
        ButtonSecondary(onClick={}, modifier=Modifier.fillMaxWidth(), enabled=false, text="Disabled")
        // Only disabled full-width buttons are shown; no enabled full-width variant appears on
        // this screen.
        ButtonElevated(onClick={}, modifier=Modifier.fillMaxWidth(), enabled=false, text="Disabled")
    }
}
