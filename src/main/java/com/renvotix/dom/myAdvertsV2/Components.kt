/*
 * Supplies a top bar for activities, titled from a string resource, with a back icon.
 */
package com.renvotix.dom.myAdvertsV2

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction

/**
 * Declared as a ComponentActivity extension so the back icon can call that activity's
 * onBackPressed directly.
 */
@Composable
fun ComponentActivity.TopBar(@StringRes stringId: Int) = TopBar(
    title = stringResource(id = stringId),
    navigationIcon = {
        TopBarIconAction(iconId = R.drawable.ic_24_back, onClick = ::onBackPressed)
    }
)
