/*
 * Shows a footnote sentence built from two string resources, with only the second, underlined part
 * tagged "policy" and holding a link string. A tap looks up that tag at the tapped character
 * offset. When the tap lands on the tagged part, the link string goes to onClick. Taps on the
 * first part find nothing and are ignored.
 */
package com.renvotix.dom.composesystem.element.privacypolicy

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

@Composable
fun PrivacyPolicy(
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    val annotatedString = buildAnnotatedString {
        append(stringResource(id = R.string.your_personal_data_will_be_processed_and_protected_first_chunk))
        // The annotation covers everything appended until pop(), so the link spans exactly the
        // underlined second chunk.
        pushStringAnnotation(
            tag = "policy",
            annotation = stringResource(id = R.string.offert_gdpr_link)
        )
        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(stringResource(id = R.string.your_personal_data_will_be_processed_and_protected_second_chunk))
        }
        pop()
    }

    ClickableText(
        text = annotatedString,
        style = DomTheme.typography.footnote.copy(
            color = DomTheme.colors.black
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                tag = "policy",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                // it.item is the link string stored in the annotation, not the visible text.
                onClick.invoke(it.item)
            }
        },
        modifier = modifier
    )

}
