/*
 * Holds a reusable composable lambda that draws the 16 dp close drawable centred in a Box,
 * described as "delete" for accessibility; internal visibility keeps it within this module.
 */
package com.renvotix.dom.composesystem.element.galery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.renvotix.resources.R

internal val deleteIconContent: @Composable () -> Unit = {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.ic_16_close),
            contentDescription = "delete",
            modifier = Modifier
                .size(16.dp)
        )
    }
}
