/*
 * Small string helpers: a zero check, locale-aware capitalising of the first letter, phone masking
 * and a ten-character length check.
 */
package com.renvotix.common.util.extension

import com.renvotix.core.LocaleProvider

/**
 * String not equals to "0"
 */
inline fun String.isNotZero(): Boolean = this != "0"

fun String.uppercaseFirstChar(): String = if (this.isNotEmpty()) {
    StringBuilder().append(
        if (this[0].isLowerCase()) {
            this[0].titlecase(LocaleProvider.getUserLocale())
        } else {
            this[0].toString()
        }
    ).append(this.substring(1)).toString()
} else {
    this
}

fun String.hidePhoneWithMask(): String {
    // Digits are masked before dashes become spaces, so dashes count toward the seven kept
    // characters, e.g. "+380501234567" becomes "0501234XXX".
    return this.replace("+38", "")
        .replace(Regex("(?<=.{7})[0-9]"), "X")
        .replace("-", " ")
}

fun String.isPhoneLengthCorrect(): Boolean {
    return length == 10
}
