/*
 * Formats up to ten typed digits as a phone number shaped (XXX) XXX XX XX, and fills the untyped
 * rest with the mask drawn in placeholderColor. filter builds the display string and an offset
 * mapping that steps the cursor over the inserted brackets and spaces.
 */
package com.renvotix.dom.composesystem.element.input.visualtransformation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneTransformation(
    private val placeholderColor: Color,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val source = text.text

        val transformed = buildAnnotatedString {
            for (index in source.indices) {
                // Separators follow digit positions, so "1234567" becomes "(123) 456 7".
                if (index == 0) append("(")
                append(source[index])
                if (index == 2) append(") ")
                if (index == 5 || index == 7) append(" ")
            }

            pushStyle(style = SpanStyle(color = placeholderColor))
            // length is the formatted text so far, so the mask tail pads it to 15 characters, and
            // an empty input shows the whole mask.
            append(PHONE_MASK.takeLast(15 - length))
        }

        val offsetMapping = object : OffsetMapping {
            // Each digit group shifts by the separators before it, so offset 4 maps to 7, just
            // after "(123) 4", and offset 10 maps to the end at 15.
            override fun originalToTransformed(offset: Int): Int = when {
                offset <= 2 -> offset + 1
                offset <= 5 -> offset + 3
                offset <= 7 -> offset + 4
                offset <= 9 -> offset + 5
                else -> 15
            }

            // Positions on a bracket or space snap to a digit boundary, and the cap keeps the
            // cursor out of the placeholder.
            override fun transformedToOriginal(offset: Int): Int = when {
                offset <= 1 -> 0
                offset <= 4 -> offset - 1
                offset <= 6 -> 3
                offset <= 9 -> offset - 3
                offset <= 10 -> 6
                offset <= 12 -> offset - 4
                offset <= 13 -> 8
                else -> offset - 5
            }.coerceAtMost(source.length)
        }
        return TransformedText(transformed, offsetMapping)
    }

    companion object {
        private const val PHONE_MASK = "(___) ___ __ __"
    }
}
