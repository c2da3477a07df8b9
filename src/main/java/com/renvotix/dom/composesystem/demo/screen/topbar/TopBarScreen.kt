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
  // Scrolls so all seven variants stay reachable on short screens, with a 24 dp gap between them.
  Column(
    modifier = Modifier
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.spacedBy(24.dp),
  ) {
    TopBar(
      title = "Title",
      footnote = "Footnote",
      leadingContent = { ArrowBackIcon() },
      trailingContent = {
        BackIcon()
        ReloadIcon()
      },
    )
    TopBar(
      title = "Title",
      footnote = "Footnote",
      leadingContent = { ArrowBackIcon() },
      trailingContent = {
        DownloadIcon()
        ReloadIcon()
      },
    )
    TopBar(
      title = "Title",
      footnote = "Footnote",
      leadingContent = { ArrowBackIcon() },
      trailingContent = {
        DownloadIcon()
        SyncIcon()
      },
    )
    // From here, variants drop the leading icon, then the footnote, then trailing icons, showing
    // each optional slot empty.
    TopBar(
      title = "Title",
      footnote = "Footnote",
      trailingContent = {
        RemoveCircleOutlineIcon()
        SyncIcon()
      },
    )
    TopBar(
      title = "Title",
      trailingContent = {
        RemoveCircleOutlineIcon()
        SyncIcon()
      },
    )
    TopBar(
      title = "Title",
    )
    // The only variant with a text button and no trailing icons; its click does nothing.
    TopBar(
      title = "Title",
      footnote = "Footnote",
      leadingContent = { ArrowBackIcon() },
      buttonText = "ОЧИСТИТИ",
      onButtonClick = {},
    )
  }
}
