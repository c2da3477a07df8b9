/*
 * Themed text composables: each public function is an extension on the Text receiver object, picks
 * one DomTheme typography style and forwards all its arguments to one of two private TextDefault
 * overloads. String input goes to the first overload, which renders Material Text or, when an
 * onLinkClick handler is supplied, converts the string with toHtmlAnnotatedString and renders
 * ClickableText that reports taps on "URL" annotations. Only Body(String) and Footnote forward
 * onLinkClick, so the Title, Action and Caption variants always take the plain branch. The
 * AnnotatedString Body overload uses the second TextDefault, which adds inline content and has no
 * link handling.
 */
package com.renvotix.dom.composesystem.element.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.renvotix.dom.composesystem.core.toHtmlAnnotatedString
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 *
 * Convenience object to reference Types to render the Text
 *
 *
 */
object Text

/**
 * Largest title style, title_xl. Its defaults match TextDefault: theme black, clipped overflow,
 * unlimited lines via Int.MAX_VALUE and an empty layout callback, while a null textAlign leaves
 * alignment to the style. No link handler is passed, so this always renders plain Material Text.
 */
@Composable
fun Text.TitleXl(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Resolves to the String TextDefault because text is a String; onLinkClick and linkColor keep
    // their defaults, null and theme blue.
    TextDefault(
        text,
        modifier = modifier,
        style = DomTheme.typography.title_xl,
        color = color,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Same contract as TitleXl, rendered with title_l.
 */
@Composable
fun Text.TitleL(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    TextDefault(
        text,
        modifier = modifier,
        style = DomTheme.typography.title_l,
        color = color,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * The title_m variant, otherwise identical to the other titles.
 */
@Composable
fun Text.TitleM(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    TextDefault(
        text,
        modifier = modifier,
        style = DomTheme.typography.title_m,
        color = color,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * The title_s variant, with plain rendering only.
 */
@Composable
fun Text.TitleS(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    TextDefault(
        text,
        modifier = modifier,
        style = DomTheme.typography.title_s,
        color = color,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Smallest title style, title_xs; like every title it takes neither links nor inline content.
 */
@Composable
fun Text.TitleXs(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    TextDefault(
        text,
        modifier = modifier,
        style = DomTheme.typography.title_xs,
        color = color,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * onLinkClick decides the rendering mode. When it is null the string is shown literally. When it
 * is set, the string is treated as HTML, and it receives the annotation item of the tapped link.
 */
@Composable
fun Text.Body(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLinkClick: ((String) -> Unit)? = null,
    linkColor: Color = DomTheme.colors.blue,
) {
    // Forwards onLinkClick and linkColor, so a non-null handler switches TextDefault to its HTML
    // ClickableText branch; linkColor has an effect only in that branch.
    TextDefault(
        text,
        modifier = modifier,
        style = DomTheme.typography.body,
        color = color,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onLinkClick = onLinkClick,
        linkColor = linkColor,
    )
}

/**
 * Body for a prebuilt AnnotatedString: spans already in text are kept, and inlineContent supplies
 * composables for inline placeholders in it. There is no onLinkClick, so annotations in text are
 * not made tappable by this path.
 */
@Composable
fun Text.Body(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    TextDefault(
        text,
        modifier = modifier,
        style = DomTheme.typography.body,
        color = color,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
    )
}

/**
 * Footnote typography with the same link behaviour as Body(String): a non-null onLinkClick renders
 * the string as tappable HTML, and linkColor is handed to toHtmlAnnotatedString.
 */
@Composable
fun Text.Footnote(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLinkClick: ((String) -> Unit)? = null,
    linkColor: Color = DomTheme.colors.blue,
) {
    TextDefault(
        text,
        modifier = modifier,
        style = DomTheme.typography.footnote,
        color = color,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onLinkClick = onLinkClick,
        linkColor = linkColor,
    )
}

/**
 * Action typography; plain text only, with no link handling.
 */
@Composable
fun Text.Action(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    TextDefault(
        text,
        modifier = modifier,
        style = DomTheme.typography.action,
        color = color,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Caption typography, the last of the variants that render plain text only.
 */
@Composable
fun Text.Caption(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    TextDefault(
        text,
        modifier = modifier,
        style = DomTheme.typography.caption,
        color = color,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Chooses the renderer from onLinkClick alone. A null handler gives Material Text with each
 * attribute passed as its own parameter. A non-null handler gives ClickableText, which accepts
 * only a style, so color, letterSpacing, decoration and align are folded into that style instead.
 */
@Composable
private fun TextDefault(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLinkClick: ((String) -> Unit)? = null,
    linkColor: Color = DomTheme.colors.blue,
) {
    // With a link handler the text is parsed as HTML and clicks on "URL" annotations are forwarded
    onLinkClick?.let {
        // The converted string is both what ClickableText displays and what the click handler
        // searches, so the character offsets reported by taps index into this same string.
        val annotatedString = toHtmlAnnotatedString(text, linkColor = linkColor)
        // Remembered with annotatedString and onLinkClick as keys, so a new lambda is built only
        // when either changes. A lookup with start and end both at offset returns the annotations
        // whose range covers that character: a URL annotation over 4 until 10 matches a tap at
        // offset 7 but not at 12, and a miss calls nothing. If several URL annotations cover the
        // offset, only the first is used.
        val onClick: (Int) -> Unit = remember(annotatedString, onLinkClick) { { offset: Int ->
            annotatedString.getStringAnnotations(
                tag = "URL", start = offset, end = offset,
            ).firstOrNull()?.let { annotation ->
                onLinkClick(annotation.item)
            }
        } }
        // The merge lets the explicit arguments override the theme style only where they are
        // specified: an Unspecified letterSpacing or a null decoration keeps the style's value,
        // while the default black color always overrides. align is copied in only when it is
        // non-null, so null keeps the style's alignment.
        ClickableText(
            annotatedString,
            modifier = modifier,
            style = style.merge(TextStyle(color = color, letterSpacing = letterSpacing, textDecoration = decoration))
                .let { merged -> align?.let { merged.copy(textAlign = it) } ?: merged },
            softWrap = softWrap,
            overflow = overflow,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            onClick = onClick,
        )
    } ?: run {
        // Plain branch: Material Text applies color, letterSpacing, decoration and align on top of
        // style itself, and linkColor is not used here.
        Text(
            text,
            modifier = modifier,
            color = color,
            style = style,
            letterSpacing = letterSpacing,
            textDecoration = decoration,
            textAlign = align,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
        )
    }
}

/**
 * AnnotatedString overload: a straight pass-through to Material Text that adds inlineContent and
 * has no link handling.
 */
@Composable
private fun TextDefault(
    text: AnnotatedString,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = DomTheme.colors.black,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // color, letterSpacing, decoration and align act as text-wide values beneath any span styles
    // already inside text.
    Text(
        text,
        modifier = modifier,
        color = color,
        style = style,
        letterSpacing = letterSpacing,
        textDecoration = decoration,
        textAlign = align,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
    )
}
