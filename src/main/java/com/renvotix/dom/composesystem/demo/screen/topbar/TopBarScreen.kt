/*
 * Stacks TopBar variants in a scrolling column so combinations of title, subtitle, navigation
 * icon, action icons and end text can be compared. Each bar takes fixed strings and icon lambdas.
 */
package com.renvotix.dom.composesystem.demo.screen.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.bar.TopBar

@Composable
internal fun TopBarScreen() {
  // Vertical scrolling is needed because seven bars spaced 24 dp apart may exceed the screen
  // height.
  Column(
    modifier = Modifier
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.spacedBy(24.dp),
  ) {
    // The first three bars fill every slot and differ only in their two action icons.
    TopBar(
      title = "Title",
      subtitle = "Footnote",
      navigationIcon = { ArrowBackIcon() },
      actions = {
        BackIcon()
        ReloadIcon()
      },
    )
    TopBar(
      title = "Title",
      subtitle = "Footnote",
      navigationIcon = { ArrowBackIcon() },
      actions = {
        DownloadIcon()
        ReloadIcon()
      },
    )
    TopBar(
      title = "Title",
      subtitle = "Footnote",
      navigationIcon = { ArrowBackIcon() },
      actions = {
        DownloadIcon()
        SyncIcon()
      },
    )
    // From here, variants drop the leading icon, then the subtitle, then trailing icons, showing
    // each optional slot empty.
    TopBar(
      title = "Title",
      subtitle = "Footnote",
      actions = {
        RemoveCircleOutlineIcon()
        SyncIcon()
      },
    )
    TopBar(
      title = "Title",
      actions = {
        RemoveCircleOutlineIcon()
        SyncIcon()
      },
    )
    // Only a title is passed here, leaving every other slot unset.
    TopBar(
      title = "Title",
    )
    // Swaps the action icons for a text action whose empty click handler makes tapping do nothing.
    TopBar(
      title = "Title",
      subtitle = "Footnote",
      navigationIcon = { ArrowBackIcon() },
      endActionText = "ОЧИСТИТИ",
      endActionTextClick = {},
    )
  }
}
