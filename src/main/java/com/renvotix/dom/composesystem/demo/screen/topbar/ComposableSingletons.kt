/*
 * Defines ready-made composable lambdas for top bar demo content: icon slots built from
 * TopBarIconAction with back or heart drawables, and a list item box. Each lambda is stored in a
 * val inside an object, so it is created once and the same instance is returned on every access.
 * Every click handler is an empty lambda, so tapping any icon does nothing.
 */
package com.renvotix.dom.composesystem.demo.screen.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

/**
 * Groups the lambdas into two nested objects, one for the scrolling variant and one for the static
 * variants.
 */
internal object ComposableSingletonsHolder {

    /**
     * Supplies one list item renderer plus a matching back icon and action row for the scrolling
     * top bar.
     */
    object TopBarScrollScreenContent{
    /**
     * Draws a full-width, 300dp-high box filled with the verification theme color and rounded 16dp
     * corners, with the index centered as text; for example, index 3 shows "Item 3".
     */
    val scrollListItem: @Composable LazyItemScope.(Int) -> Unit = { index ->
        Box(
            modifier = Modifier.fillMaxWidth().height(300.dp)
                .background(DomTheme.colors.verification, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "Item $index")
        }
    }
    val backIcon: @Composable () -> Unit = {
        TopBarIconAction(
            iconId = R.drawable.ic_24_back,
            onClick = {}
        )
    }
    /**
     * The first heart has no padding, while the second and third each get 24dp start padding, so
     * the gaps come from these modifiers rather than from the row.
     */
    val spacedHeartActions: @Composable RowScope.() -> Unit = {
        TopBarIconAction(
            iconId = R.drawable.ic_24_heart,
            onClick = {}
        )
        TopBarIconAction(
            iconId = R.drawable.ic_24_heart,
            onClick = {},
            modifier = Modifier.padding(start = 24.dp)
        )

        TopBarIconAction(
            iconId = R.drawable.ic_24_heart,
            onClick = {},
            modifier = Modifier.padding(start = 24.dp)
        )
    }
}

    /**
     * Holds navigation-icon lambdas paired with RowScope action rows of three, two or one hearts.
     */
    object TopBarScreenContent{
        val backIconWithThreeHearts: @Composable () -> Unit = {
            TopBarIconAction(
                iconId = R.drawable.ic_24_back,
                onClick = {}
            )
        }
        /**
         * These hearts carry no padding, so any spacing between them depends on how the receiving
         * row arranges its children.
         */
        val threeHeartActions: @Composable RowScope.() -> Unit = {
            TopBarIconAction(
                iconId = R.drawable.ic_24_heart,
                onClick = {}
            )
            TopBarIconAction(
                iconId = R.drawable.ic_24_heart,
                onClick = {}
            )
            TopBarIconAction(
                iconId = R.drawable.ic_24_heart,
                onClick = {}
            )
        }
    val backIconWithTwoHearts: @Composable () -> Unit = {
        TopBarIconAction(
            iconId = R.drawable.ic_24_back,
            onClick = {}
        )
    }
    /**
     * Same as the three-heart row with one icon dropped and no padding.
     */
    val twoHeartActions: @Composable RowScope.() -> Unit = {

        TopBarIconAction(
            iconId = R.drawable.ic_24_heart,
            onClick = {}
        )
        TopBarIconAction(
            iconId = R.drawable.ic_24_heart,
            onClick = {}
        )
    }
    val backIconWithOneHeart : @Composable () -> Unit = {
        TopBarIconAction(
            iconId = R.drawable.ic_24_back,
            onClick = {}
        )
    }
    val oneHeartAction: @Composable RowScope.() -> Unit = {
        TopBarIconAction(
            iconId = R.drawable.ic_24_heart,
            onClick = {}
        )
    }

    val threeHeartActionsWithoutBackIcon: @Composable RowScope.() -> Unit = {

        TopBarIconAction(
            iconId = R.drawable.ic_24_heart,
            onClick = {}
        )
        TopBarIconAction(
            iconId = R.drawable.ic_24_heart,
            onClick = {}
        )
        TopBarIconAction(
            iconId = R.drawable.ic_24_heart,
            onClick = {}
        )
    }

        val lastThreeHeartActions: @Composable RowScope.() -> Unit = {
            TopBarIconAction(
                iconId = R.drawable.ic_24_heart,
                onClick = {}
            )
            TopBarIconAction(
                iconId = R.drawable.ic_24_heart,
                onClick = {}
            )
            TopBarIconAction(
                iconId = R.drawable.ic_24_heart,
                onClick = {}
            )
        }

        /**
         * Renders the same back icon as the other navigation lambdas in this object.
         */
        val lastBackIcon: @Composable () -> Unit = {
            TopBarIconAction(
                iconId = R.drawable.ic_24_back,
                onClick = {}
            )
        }
    }
}
