/*
 * Composable top bar for the general filter screen: its back icon triggers the activity's back
 * press, and a click does nothing if the fragment has no activity.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.runtime.Composable
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.newbuild_realty_v2.R

class GeneralScreenTopBar(private val fragment: PlanningFilterFragment) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TopBarIconAction(
            iconId = R.drawable.ic_24_back,
            onClick = { fragment.activity?.onBackPressed() }
        )
    }
}
