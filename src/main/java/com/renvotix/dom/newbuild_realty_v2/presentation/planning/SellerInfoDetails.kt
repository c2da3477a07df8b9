/*
 * Renders the developer block of a planning screen inside an existing Column: contact buttons
 * first, then rating and achievement lines. Phone and request buttons follow the planning's
 * showPhone and showRequest flags. Each button gets its handler from a small click class built
 * around the fragment. Rating, unsold count and sold count appear only when positive. The
 * registration line is always shown, even when its text is empty.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renvotix.common.util.extension.hidePhoneWithMask
import com.renvotix.dom.composesystem.element.button.ButtonElevated
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.template.RatingSeller
import com.renvotix.dom.composesystem.template.SellerAchievement
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning
import com.renvotix.resources.R

@Composable
fun ColumnScope.SellerInfoDetails(
    planning: GeneralPlanning,
    fragment: GeneralPlanningNewbuildFragment
) {
    if (planning.showPhone) {
        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))
        // Adds one full-width button per developer phone, labelled with the masked number. Every
        // button shares the same kind of handler, which does not receive the number it is labelled
        // with.
        planning.developerInfo.phones.forEach {
            ButtonPrimary(
                text = it.hidePhoneWithMask(),
                onClick = SellerPhoneClick(fragment).onClickAction,
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
    }
    if (planning.showRequest) {
        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
        ButtonElevated(
            text = stringResource(id = R.string.make_an_appointment),
            onClick = AppointmentRequestClick(fragment).onClickAction,
            modifier = Modifier
                .fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
        ButtonElevated(
            text = stringResource(id = R.string.get_consultation),
            onClick = ConsultationRequestClick(fragment).onClickAction,
            modifier = Modifier
                .fillMaxWidth(),
        )
    }
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))
    // A rating of 0 or less hides both the rating widget and its trailing spacer.
    if (planning.developerInfo.rating > 0) {
        RatingSeller(
            rating = planning.developerInfo.rating,
            onClick = DeveloperPageClick(fragment, planning).onClickAction
        )
        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))
    }
    SellerAchievement(
        planning.developerInfo.registeredDate.orEmpty(),
    )
    // A null count is treated as 0, so null or 0 hides this line and, for example, 3 shows it.
    if ((planning.developerInfo.notSoldCount ?: 0) > 0) {
        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
        SellerAchievement(
            stringResource(
                id = com.renvotix.dom.newbuild_realty_v2.R.string.all_newbuilds,
                planning.developerInfo.notSoldCount.toString()
            )
        )
    }
    // Same rule as the unsold count: null or a value of 0 or less hides the sold line.
    if ((planning.developerInfo.soldCount ?: 0) > 0) {
        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
        SellerAchievement(
            stringResource(
                id = com.renvotix.dom.newbuild_realty_v2.R.string.msg_newbuild_plans_developer_sold_buildings,
                planning.developerInfo.soldCount.toString()
            )
        )
    }
}
