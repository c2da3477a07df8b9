/*
 * Shows the skeleton Placeholder element on its own, passing no arguments.
 */
package com.renvotix.dom.composesystem.demo.screen.skeleton

import androidx.compose.runtime.Composable
import com.renvotix.dom.composesystem.element.skeleton.Placeholder

@Composable
internal fun PlaceholderScreen() {
  Placeholder()
}
