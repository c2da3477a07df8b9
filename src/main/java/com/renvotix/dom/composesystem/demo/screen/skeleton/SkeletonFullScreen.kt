/*
 * Shows the SkeletonFull element alone, forwarding the caller's modifier so the host can size or
 * position it.
 */
package com.renvotix.dom.composesystem.demo.screen.skeleton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renvotix.dom.composesystem.element.skeleton.SkeletonFull

@Composable
internal fun SkeletonFullScreen(modifier: Modifier = Modifier) {
  SkeletonFull(modifier = modifier)
}
