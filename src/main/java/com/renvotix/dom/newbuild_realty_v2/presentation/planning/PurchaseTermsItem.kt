/*
 * Draws the planning's purchase terms template after a fixed 8 dp gap, and routes its clicks to a
 * ConsultationAction for the same fragment.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.template.PurchaseTerms
import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning

internal class PurchaseTermsItem(
    private val planning: GeneralPlanning,
    private val fragment: GeneralPlanningNewbuildFragment,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(8.dp))
        // connectWithUser is read only when the action runs, so a null value while this renders
        // has no effect until the click.
        PurchaseTerms(items = planning.purchaseTerm, onClick = ConsultationAction(fragment))
    }
}
