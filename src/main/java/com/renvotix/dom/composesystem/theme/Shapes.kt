/*
 * Groups the design system's corner shapes into one immutable value; a theme can override single
 * shapes through copy and keep the other defaults.
 */
package com.renvotix.dom.composesystem.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

/**
 * RoundedCornerShape(50) is a percentage, so badges and buttons get fully round ends, while bottom
 * sheets round only their top corners.
 */
@Immutable
data class Shapes(
	val badgeShape: CornerBasedShape = RoundedCornerShape(50),
	val inputShape: CornerBasedShape = RoundedCornerShape(22.dp),
	val buttonShape: CornerBasedShape = RoundedCornerShape(50),
	val bottomSheetShape: CornerBasedShape = RoundedCornerShape(
		topStart = 16.dp,
		topEnd = 16.dp,
		bottomEnd = 0.dp,
		bottomStart = 0.dp
	)
)
