/*
 * Demo screen showing tag samples inside a scrollable gray column: one standalone Tag for each of
 * the two styles, then a TagGroup built from a list of TagModel entries.
 */
package com.renvotix.dom.composesystem.demo.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.tag.Tag
import com.renvotix.dom.composesystem.element.tag.TagGroup
import com.renvotix.dom.composesystem.element.tag.TagModel
import com.renvotix.dom.composesystem.element.tag.TagStyle

@Composable
internal fun TagScreen() {

    // Modifier order matters here: background comes before verticalScroll so the rounded backdrop
    // stays put while content scrolls, and padding comes after it so the 8/48 dp insets sit inside
    // the scrolled content and move with it.
    Column(
        modifier = Modifier
            .background(
                color = Color(0xFFEDEDED),
                shape = RoundedCornerShape(16.dp)
            )
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 8.dp,
                vertical = 48.dp
            ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Shared by the first Tag and the first three TagModel entries, so changing it restyles
        // all four together.
        val buttonStyle = TagStyle.Primary

        Tag(
            "Primary",
            style = buttonStyle
        )

        Tag(
            "Secondary",
            style = TagStyle.Secondary
        )

        TagGroup(
            tags = listOf(
                TagModel("Спа", buttonStyle),
                TagModel("Кафе", buttonStyle),
                TagModel("Аптека", buttonStyle),
                TagModel("Кондитерська"),
                TagModel("Підземний паркінг"),
                TagModel("Закрита територія"),
                TagModel("Відеоспостереження"),
                TagModel("Центр дошкільного розвитку"),
                TagModel("Забудовник City One Development (ЖК Новопечерські Липки, ЖК Бульвар фонтанів)")
            )
        )
    }

}
