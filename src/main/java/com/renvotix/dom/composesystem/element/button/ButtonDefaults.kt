/*
 * Provides the themed building blocks for this design system's buttons. The color and border
 * helpers read DomTheme and wrap Material's ButtonDefaults. Callers pass one of those color sets,
 * and optionally a border, into ButtonDefault or ButtonIconDefault, which both render a Material
 * TextButton with the theme's button shape. ButtonDefault shows either a spinner or ButtonContent,
 * which places optional 16 dp icons on either side of the label.
 */
package com.renvotix.dom.composesystem.element.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * Filled style: the brand color when enabled, the theme's disabled fill with gray content when
 * disabled.
 */
@Composable
fun buttonPrimaryColors() = ButtonDefaults.buttonColors(
    backgroundColor = DomTheme.colors.brand,
    contentColor = DomTheme.colors.black,
    disabledBackgroundColor = DomTheme.colors.disabled,
    disabledContentColor = DomTheme.colors.gray,
)

/**
 * Both states have a transparent background, so only the content color changes when the button is
 * disabled.
 */
@Composable
fun buttonSecondaryColors() = ButtonDefaults.buttonColors(
    backgroundColor = Color.Transparent,
    contentColor = DomTheme.colors.black,
    disabledBackgroundColor = Color.Transparent,
    disabledContentColor = DomTheme.colors.disabled,
)

/**
 * The caller must pass the same enabled flag it gives the button, because the stroke does not read
 * state from the TextButton. For example, enabled = false gives a 2 dp outline in the disabled
 * color.
 */
@Composable
fun buttonSecondaryBorder(enabled: Boolean) = BorderStroke(
    width = 2.dp,
    color = if (enabled) {
        DomTheme.colors.black
    } else {
        DomTheme.colors.disabled
    }
)

/**
 * Both states use a white background, so a disabled button differs only by its content color.
 */
@Composable
fun buttonElevatedColors() = ButtonDefaults.buttonColors(
    backgroundColor = DomTheme.colors.white,
    contentColor = DomTheme.colors.black,
    disabledBackgroundColor = DomTheme.colors.white,
    disabledContentColor = DomTheme.colors.disabled,
)

@Composable
fun buttonElevatedBorder(enabled: Boolean) = BorderStroke(
    width = 2.dp,
    color = if (enabled) {
        DomTheme.colors.black
    } else {
        DomTheme.colors.disabled
    }
)

/**
 * Text button colors have no background, only content colors. The link and ghost sets currently
 * use identical values.
 */
@Composable
fun buttonLinkColors() = ButtonDefaults.textButtonColors(
    contentColor = DomTheme.colors.black,
    disabledContentColor = DomTheme.colors.disabled,
)

@Composable
fun buttonGhostColors() = ButtonDefaults.textButtonColors(
    contentColor = DomTheme.colors.black,
    disabledContentColor = DomTheme.colors.disabled,
)


/**
 * Draws a themed text button that shows a spinner in place of its content while loading is true.
 */
@Composable
fun ButtonDefault(
    onClick: () -> Unit,
    buttonColors: ButtonColors,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    startIcon: Int? = null,
    endIcon: Int? = null,
    loading: Boolean = false,
    border: BorderStroke? = null,
) {
    // Clicks are ignored while loading
    val effectiveOnClick = if (loading) {
        {}
    } else {
        // Loading does not disable the button, so it keeps its enabled colors while taps go to the
        // no-op lambda.
        onClick
    }
    // The 44 dp is a minimum height only, so taller content still grows the button. The padding is
    // spacing_m horizontally and spacing_s vertically.
    TextButton(
        onClick = effectiveOnClick,
        modifier = modifier.defaultMinSize(minHeight = 44.dp),
        enabled = enabled,
        shape = DomTheme.shape.buttonShape,
        contentPadding = PaddingValues(DomTheme.dimens.spacing_m, DomTheme.dimens.spacing_s),
        colors = buttonColors,
        border = border
    ) {
        // Content
        if (loading) {
            // The spinner always uses the enabled content color, even when enabled is false.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = buttonColors.contentColor(true).value,
                strokeWidth = 2.dp
            )
        } else {
            ButtonContent(
                text = text,
                startIcon = startIcon,
                endIcon = endIcon
            )
        }
    }
}

/**
 * A fixed 44 dp square button whose only content is an icon.
 */
@Composable
fun ButtonIconDefault(
    @DrawableRes icon: Int,
    buttonColors: ButtonColors,
    tint: Color? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
            .size(44.dp),
        enabled = enabled,
        shape = DomTheme.shape.buttonShape,
        contentPadding = PaddingValues(10.dp),  // Equals to icon padding of size 24 dp.
        colors = buttonColors,
        border = border,
    ) {
        // With a null tint, Icon falls back to the local content color, which TextButton sets from
        // buttonColors.
        if (tint == null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
            )
        } else {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = tint
            )
        }
    }
}

/**
 * Runs inside the TextButton's row, so the start icon, label and end icon are laid out left to
 * right.
 */
@Composable
fun ButtonContent(
    text: String,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
) {
    // Each optional icon is 16 dp with an 8 dp gap on the side facing the text.
    if (startIcon != null) {
        Icon(
            painter = painterResource(startIcon),
            contentDescription = startIcon.toString(),
            modifier = Modifier
                .padding(end = 8.dp)
                .size(16.dp)
        )
    }
    Text(
        text = text,
        style = DomTheme.typography.action,
    )
    if (endIcon != null) {
        Icon(
            painter = painterResource(endIcon),
            contentDescription = endIcon.toString(),
            modifier = Modifier
                .padding(start = 8.dp)
                .size(16.dp)
        )
    }
}
