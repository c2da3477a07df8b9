/*
 * Turns an HTML string into a Compose AnnotatedString. HtmlCompat parses the string into a
 * Spanned, the plain text is appended once, and each Android span is mapped to a SpanStyle or a
 * string annotation over the same range. Any span type without a branch below adds nothing.
 */
package com.renvotix.dom.composesystem.core

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Parses [text] as HTML. Bold, italic, underline, strike-through and font colours become span
 * styles; each link is drawn in [linkColor] and carries its target as a "URL" annotation.
 */
fun toHtmlAnnotatedString(text: String, linkColor: Color): AnnotatedString {
    // Compact mode separates block elements with a single newline instead of a blank line.
    val spanned: Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    // Trailing whitespace left by a closing block is dropped, which is why span ends are clamped
    // below.
    val plain = spanned.toString().trimEnd()
    return buildAnnotatedString {
        append(plain)
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span).coerceAtMost(plain.length)
            // Spans can reach into the trimmed tail. With plain text "Hi" of length 2, a bold span
            // 0..3 becomes 0..2, and a span lying entirely in the tail becomes 2..2 and is
            // skipped.
            val end = spanned.getSpanEnd(span).coerceAtMost(plain.length)
            if (start >= end) return@forEach
            when (span) {
                is URLSpan -> {
                    addStyle(SpanStyle(color = linkColor), start, end)
                    addStringAnnotation(tag = "URL", annotation = span.url, start = start, end = end)
                }
                is StyleSpan -> when (span.style) {
                    // Other StyleSpan styles, such as Typeface.NORMAL, match no branch and are
                    // ignored.
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
                }
                is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
                is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            }
        }
    }
}
