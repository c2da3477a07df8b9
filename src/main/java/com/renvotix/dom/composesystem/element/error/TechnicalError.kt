/*
 * Shows an error block: a column that stacks an icon, a title and a primary action button, centred
 * horizontally and separated by extra-large theme spacing. Only onClick is required; the icon,
 * title and button label fall back to default drawable and string resources, and the button passes
 * onClick through unchanged.
 */
package com.renvotix.dom.composesystem.element.error

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

@Composable
fun TechnicalError(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int = R.drawable.ic_sad_cat,
    title: String = stringResource(id = R.string.default_some_error),
    actionTitle: String = stringResource(id = R.string.update),
    onClick: () -> Unit,
) {

    Column(
        modifier = modifier.padding(horizontal = DomTheme.dimens.spacing_m, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Icon(
            painter = painterResource(id = iconId),
            contentDescription = "",
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_xl))

        Text.TitleM(
            text = title
        )

        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_xl))

        ButtonPrimary(
            modifier = Modifier.width(280.dp),
            text = actionTitle,
            onClick = onClick
        )

    }

}
