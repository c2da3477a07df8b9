/*
 * Supplies the row content for the 3D-building tooltip: a footnote in the ambient content color,
 * followed by an icon padded 8dp from the text.
 */
package com.renvotix.dom.maps.mapbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text

/**
 * Declared as a RowScope extension, so the caller's Row places the text and icon side by side.
 */
internal val tooltip3dBuildingLambda: @Composable (RowScope.() -> Unit) = {
  Text.Footnote(
    stringResource(R.string.tooltip_3d_building),
    color = LocalContentColor.current
  )
  Image(
    painterResource(R.drawable.ic_tooltip_3d_building),
    "",
    modifier = Modifier.padding(start = 8.dp)
  )
}
