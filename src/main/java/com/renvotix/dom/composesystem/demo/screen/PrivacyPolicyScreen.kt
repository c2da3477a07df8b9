/*
 * A demo screen that places the PrivacyPolicy element in a vertically scrollable column with 24dp
 * spacing between children.
 */
package com.renvotix.dom.composesystem.demo.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.privacypolicy.PrivacyPolicy

@Composable
fun PrivacyPolicyScreen(){
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ){

        // The onClick callback here is empty, so tapping the element does nothing on this screen.
        PrivacyPolicy (
            onClick = {}
        )
    }
}
