/*
 * Shows a whole number with the uk-UA locale's digit grouping, while the stored text stays plain
 * digits.
 */
package com.renvotix.dom.composesystem.element.input.visualtransformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.NumberFormat
import java.util.Locale

private val decimalFormatForThousand = NumberFormat.getInstance(Locale("uk", "UA"))

val Long.withThousandSeparator: String
    get() = decimalFormatForThousand.format(this)

class ThousandDividerTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Empty, non-numeric or out-of-Long-range text yields null and is shown unchanged with
        // identity mapping.
        val value = text.text.toLongOrNull()
        val formattedText = value?.withThousandSeparator ?: ""

        return if (formattedText.isNotEmpty()) {
            TransformedText(
                text = AnnotatedString(formattedText),
                offsetMapping = object : OffsetMapping {
                    // Both directions pin the cursor to the end, so a tap inside the number never
                    // places the caret among the grouping separators.
                    override fun originalToTransformed(offset: Int): Int {
                        return formattedText.length
                    }

                    override fun transformedToOriginal(offset: Int): Int {
                        return text.length
                    }
                }
            )
        } else {
            TransformedText(text, OffsetMapping.Identity)
        }
    }
}
