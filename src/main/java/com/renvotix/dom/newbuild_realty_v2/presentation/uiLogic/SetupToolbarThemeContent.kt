package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.runtime.Composable

import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

/**
 * Composable wrapper that applies DomTheme around the newbuild top bar built by
 * SetupToolbarTopBarContent for the same fragment.
 */
class SetupToolbarThemeContent(private val fragment: FinalPageNewbuildFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() = DomTheme { SetupToolbarTopBarContent(fragment).invoke() }
}
