package com.renvotix.common.util.extension

import com.renvotix.core.LocaleProvider

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date

/**
 * Built once with LocaleProvider.LOCALE_UA, so grouping separators don't follow the user's locale.
 */
private val decimalFormatForThousand = NumberFormat.getInstance(LocaleProvider.LOCALE_UA)
private val decimalFormatWithoutTrailingZero = DecimalFormat("0.#")

/**
 * Parse a string to a readable date, using [parseStringToDate], using [inputStringPattern],
 * and format it to "dd MMM" in ui language
 *
 * @param inputStringPattern original string pattern, by default it's "yyyy-MM-dd"
 * @return a date formatted to "dd MMM" by default
 */
inline fun String.parseAndFormatDateForUi(inputStringPattern: String = "yyyy-MM-dd"): String {
    // A string that doesn't parse with the pattern yields "" instead of throwing.
    val date = this.parseStringToDate(inputStringPattern) ?: return ""
    // take(3) keeps at most three characters, since some locales give longer "MMM" month names.
    return "${date.formatDate("dd")} ${date.formatDate("MMM").take(3)}"
}

/**
 * Parse a string to a readable date, using [parseStringToDate], using [inputStringPattern],
 * and format it to "dd MMM yyyy" in ui language
 *
 * @param inputStringPattern original string pattern, by default it's "yyyy-MM-dd"
 * @return a date formatted to "dd MMM yyyy" by default
 */
inline fun String.parseAndFormatDateWithYearForUi(inputStringPattern: String = "yyyy-MM-dd"): String {
    val date = this.parseStringToDate(inputStringPattern) ?: return ""
    // The year is appended only for dates outside the current year; dates in this year stay "dd
    // MMM".
    return "${date.formatDate("dd")} ${date.formatDate("MMM").take(3)}" + if (!date.isThisYear()) " ${date.formatDate("yyyy")}" else ""
}

val Int.withThousandSeparator: String
    get() = decimalFormatForThousand.format(this)

val Long.withThousandSeparator: String
    get() = decimalFormatForThousand.format(this)

val Float.withThousandSeparator: String
    get() = decimalFormatForThousand.format(this)

val Float.removeTrailingZero: String
    get() = decimalFormatWithoutTrailingZero.format(this)
