package com.renvotix.dom.composesystem.demo.screen

import androidx.compose.runtime.Composable
import com.renvotix.dom.composesystem.element.bar.BottomBar

@Composable
fun BottomBarScreen() {
    // The tab callback does nothing; this screen only displays the bar.
    BottomBar(
        onTabSelected = {  },
    )
}
