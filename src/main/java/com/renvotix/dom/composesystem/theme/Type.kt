package com.renvotix.dom.composesystem.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Headings h1 to h5 are bold and b1/b2 are normal at the same sizes as h4/h5, so weight alone
 * separates heading from body. Line height runs 2 to 6 sp above font size, e.g. h1 30sp on 36sp;
 * smallBadge and c1 share 14sp.
 */
val Typography = DomTypography(
	h1 = TextStyle(
		fontSize = 30.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 36.sp
	),
	h2 = TextStyle(
		fontSize = 24.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 28.sp
	),
	h3 = TextStyle(
		fontSize = 20.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 24.sp
	),
	h4 = TextStyle(
		fontSize = 16.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 20.sp
	),
	h5 = TextStyle(
		fontSize = 14.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 18.sp
	),
	b1 = TextStyle(
		fontSize = 16.sp,
		fontWeight = FontWeight.Normal,
		fontFamily = FontFamily.Default,
		lineHeight = 20.sp
	),
	b2 = TextStyle(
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
	c1 = TextStyle(
		fontSize = 12.sp,
		fontWeight = FontWeight.Medium,
		fontFamily = FontFamily.Default,
		lineHeight = 14.sp
	),
	smallBadge = TextStyle(
		fontSize = 11.sp,
		fontWeight = FontWeight.Bold,
		fontFamily = FontFamily.Default,
		lineHeight = 14.sp
	),
)
