/*
 * Builds seller UI from a SellerInfo data model and three composables. The SellerInfo composable
 * passes each model field to UserInfo on a verification-coloured background. It then runs the
 * caller's content slot in the same column, so caller-supplied rows appear beneath the user
 * header. RatingSeller is a clickable row of a circular rating, a title and a right arrow, and
 * SellerAchievement shows a black check icon beside body text. The data class and the composable
 * share a name; Kotlin picks between them by the argument list.
 */
package com.renvotix.dom.composesystem.template

import androidx.compose.runtime.Immutable
import com.renvotix.dom.composesystem.element.profile.UserStatus
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.core.Icon16
import com.renvotix.dom.composesystem.element.profile.UserInfo
import com.renvotix.dom.composesystem.element.rating.RatingCircular
import com.renvotix.dom.composesystem.element.text.Action
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.util.clickableSingle
import com.renvotix.resources.R

/**
 * Every field has a default, so an empty SellerInfo() shows an offline user with a blank title.
 */
@Immutable
data class SellerInfo(
    val imageUrl: String? = null,
    val title: String = "",
    val userStatus: UserStatus = UserStatus.Offline,
    val footnote: String? = null,
    val info: String? = null
)

@Composable
fun SellerInfo(
    sellerInfo: SellerInfo,
    modifier: Modifier = Modifier,
    sellerInfoClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    /**
     * Background is set before padding, so the colour also fills the 16dp horizontal and 24dp
     * vertical padding.
     */
    Column(
        modifier
            .background(DomTheme.colors.verification)
            .padding(16.dp, 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UserInfo(
            imageUrl = sellerInfo.imageUrl,
            title = sellerInfo.title,
            modifier = Modifier.fillMaxWidth(),
            userStatus = sellerInfo.userStatus,
            footnote = sellerInfo.footnote,
            info = sellerInfo.info,
            onClick = sellerInfoClick,
        )
        // Content is laid out after UserInfo, inside the same padded column.
        content()
    }
}

@Composable
fun RatingSeller(
    rating: Float,
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.rating_developer),
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.clickableSingle {
            onClick.invoke()
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RatingCircular(value = rating)
        Spacer(modifier = Modifier.width(16.dp))
        Text.Action(
            text = title,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        )
        Spacer(modifier = Modifier.width(16.dp))
        Icon16(iconId = R.drawable.ic_16_arrow_right)
    }
}

@Composable
fun SellerAchievement(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint is fixed to the theme's black.
        Icon16(
            iconId = R.drawable.ic_16_check,
            tint = DomTheme.colors.black,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text.Body(
            text = text,
        )
    }
}
