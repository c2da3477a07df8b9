package com.renvotix.dom.composesystem.element.bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row content for top bar slots
internal val topBarEmptyContentFirst: @Composable (RowScope.() -> Unit) = {}

/**
 * A top-level val, so every use shares the same no-op lambda.
 */
internal val topBarEmptyContentSecond: @Composable (RowScope.() -> Unit) = {}
