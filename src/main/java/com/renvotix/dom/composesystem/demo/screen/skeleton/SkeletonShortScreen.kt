/*
 * Shows the SkeletonShort element alone; unlike the full variant, it takes no modifier.
 */
package com.renvotix.dom.composesystem.demo.screen.skeleton

import androidx.compose.runtime.Composable
import com.renvotix.dom.composesystem.element.skeleton.SkeletonShort

@Composable
internal fun SkeletonShortScreen() {
  SkeletonShort()
}
