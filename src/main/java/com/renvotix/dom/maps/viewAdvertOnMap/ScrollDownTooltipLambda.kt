/*
 * Supplies tooltip content that stacks a centered scroll-down hint above a downward arrow, both
 * drawn in the ambient content color.
 */
package com.renvotix.dom.maps.viewAdvertOnMap

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text

/**
 * Wrapped in a Column so the text and arrow stack vertically, even though the lambda runs inside a
 * caller's Row.
 */
internal val scrollDownTooltipLambda: @Composable (RowScope.() -> Unit) = {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Centered text alignment matches the Column's centered horizontal alignment, so wrapped lines
    // stay lined up above the arrow.
    Text.Footnote(
      stringResource(R.string.tooltip_scroll_down_to_view),
      color = LocalContentColor.current,
      textAlign = TextAlign.Center,
    )
    // The arrow is tinted with the same LocalContentColor as the text, so both follow whatever
    // color the enclosing tooltip provides.
    Image(
      painterResource(R.drawable.ic_16_arrow_down),
      "",
      modifier = Modifier.padding(top = 8.dp),
      colorFilter = ColorFilter.tint(LocalContentColor.current),
    )
  }
}
