/*
 * Renders a compact tag: a row at least 24dp tall, filled with the style's background color inside
 * a 2dp-rounded shape, with an optional 16dp icon before the caption text. CaptionStyle supplies
 * both colors, and the icon tint and text color share its content color, so they always match.
 */
package com.renvotix.dom.composesystem.element.caption

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.text.Caption
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.caption.Caption
import com.renvotix.dom.composesystem.theme.DomTheme

private val CaptureShape = RoundedCornerShape(2.dp)

@Composable
fun Caption(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    style: CaptionStyle = CaptionStyle.Primary
) {
    // Modifier order matters here: background and border come before padding, so the fill and
    // outline cover the 8dp horizontal padding rather than stopping at the content edge.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 24.dp)
            .background(
                color = style.backgroundColor(),
                shape = CaptureShape
            )
            .then(
                if (style is CaptionStyle.Primary) {
                    // Only Primary gets this 2dp border, drawn on the same shape as the fill;
                    // every other style passes the plain Modifier, which leaves the chain
                    // unchanged.
                    Modifier.border(
                        width = 2.dp,
                        color = DomTheme.colors.alpha_black_10,
                        shape = CaptureShape
                    )
                } else Modifier
            )
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null icon, neither the icon nor its 8dp spacer is added, so the text starts right
        // at the padding.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = style.contentColor()
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text.Caption(text = text, color = style.contentColor())
    }
}
