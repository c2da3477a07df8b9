/*
 * Parses date strings into Date with SimpleDateFormat in the default locale, treating them as UTC
 * by default, and formats them into other patterns. It also checks whether a date falls in the
 * current year. Failures become null, an empty string or false instead of exceptions.
 */
package com.renvotix.common.util.extension

import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.formatDate(
    datePattern: String = "yyyy-MM-dd HH:mm:ss",
    isUtcTimeZone: Boolean = true,
): String {
    return try {
        val sdf = SimpleDateFormat(datePattern, Locale.getDefault())
        // Parsing uses UTC, but this formatter keeps the device zone, so the output shifts by the
        // local offset. If parsing fails, formatting "" throws and the catch returns an empty
        // string.
        sdf.format(this.parseStringToDate(isUtcTimeZone = isUtcTimeZone) ?: "")
    } catch (e: Exception) {
        ""
    }
}

fun Date.formatDate(datePattern: String): String {
    val formatter: Format = SimpleDateFormat(datePattern, Locale.getDefault())
    return formatter.format(this)
}

fun String.parseStringToDate(
    datePattern: String = "yyyy-MM-dd HH:mm:ss",
    isUtcTimeZone: Boolean = true,
): Date? {
    return try {
        val dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
        if (isUtcTimeZone) {
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        val parsedDate = dateFormat.parse(this) ?: return null
        parsedDate
    } catch (e: java.lang.Exception) {
        null
    }
}

fun Date.isThisYear(): Boolean {
    // Both years come from the device's default time zone.
    return Calendar.getInstance().apply { time = this@isThisYear }.get(Calendar.YEAR) ==
            Calendar.getInstance().get(Calendar.YEAR)
}

fun String.isThisYear(isUtcTimeZone: Boolean = true): Boolean {
    return this.parseStringToDate(isUtcTimeZone = isUtcTimeZone)?.isThisYear() ?: false
}
