package com.renvotix.dom.composesystem.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Titles xl to xs are bold and body/footnote are normal at the same sizes as title_s/title_xs, so
 * weight alone separates heading from body. Line height runs 2 to 6 sp above font size, e.g.
 * title_xl 30sp on 36sp; small and caption share 14sp.
 */
val Typography = DomTypography(
	title_xl = TextStyle(
		fontSize = 30.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 36.sp
	),
	title_l = TextStyle(
		fontSize = 24.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 28.sp
	),
	title_m = TextStyle(
		fontSize = 20.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 24.sp
	),
	title_s = TextStyle(
		fontSize = 16.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 20.sp
	),
	title_xs = TextStyle(
		fontSize = 14.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 18.sp
	),
	body = TextStyle(
		fontSize = 16.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = FontFamily.Default,
		lineHeight = 20.sp
	),
	footnote = TextStyle(
		fontSize = 14.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = FontFamily.Default,
		lineHeight = 18.sp
	),
	action = TextStyle(
		fontSize = 16.sp,
		fontWeight = FontWeight.Medium,
		fontFamily = FontFamily.Default,
		lineHeight = 20.sp
	),
	caption = TextStyle(
		fontSize = 12.sp,
		fontWeight = FontWeight.Medium,
		fontFamily = FontFamily.Default,
		lineHeight = 14.sp
	),
	small = TextStyle(
		fontSize = 11.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 14.sp
	),
)
