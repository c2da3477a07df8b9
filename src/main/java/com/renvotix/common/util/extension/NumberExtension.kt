package com.renvotix.common.util.extension

import com.renvotix.core.LocaleProvider
import java.text.NumberFormat

fun Int.getToPx(): Int = toPx

@JvmName("toPxOf")
fun getToPx(value: Int): Int = value.toPx

fun Int.getWithThousandSeparator(): String = withThousandSeparator

fun Long.getWithThousandSeparator(): String = withThousandSeparator

fun Float.getWithThousandSeparator(): String = withThousandSeparator

fun Double.getWithThousandSeparator(): String = NumberFormat.getInstance(LocaleProvider.LOCALE_UA).format(this)

@JvmName("withThousandSeparatorOf")
fun getWithThousandSeparator(value: Int): String = value.withThousandSeparator

/**
 * Goes through toString like toIntOrDefault: 7, 7.5 or "7.5" parse, anything else gives
 * defaultValue.
 */
fun Any?.toFloatOrDefault(defaultValue: Float = 0f): Float = this?.toString()?.toFloatOrNull() ?: defaultValue
