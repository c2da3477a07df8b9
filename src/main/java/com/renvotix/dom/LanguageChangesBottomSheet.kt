/*
 * Renders a bottom sheet body as a centred column of image, title, description and a full-width
 * primary button. All spacing comes from DomTheme dimensions. The composable holds no state, so
 * the caller decides what the button does through onButtonClick.
 */
package com.renvotix.dom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleL
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun LanguageChangesBottomSheet(onButtonClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = DomTheme.dimens.spacing_m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(DomTheme.dimens.spacing_xl))
        // A null contentDescription makes accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(R.drawable.ic_ukrainian_cat),
            contentDescription = null,
        )
        Spacer(Modifier.height(DomTheme.dimens.spacing_xl))
        // TextAlign.Center is needed because the column's horizontal alignment centres only the
        // text box, not the wrapped lines inside it.
        Text.TitleL(
            text = stringResource(R.string.ru_language_not_available_title),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(DomTheme.dimens.spacing_m))
        Text.Body(
            text = stringResource(R.string.ru_language_not_available_description),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(DomTheme.dimens.spacing_xl))
        // fillMaxWidth spans the column's width minus the horizontal spacing_m padding on each
        // side.
        ButtonPrimary(
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.ru_language_not_available_button),
        )
        // The two stacked spacers leave a bottom gap of spacing_xl plus spacing_xxl below the
        // button.
        Spacer(Modifier.height(DomTheme.dimens.spacing_xl))
        Spacer(Modifier.height(DomTheme.dimens.spacing_xxl))
    }
}
