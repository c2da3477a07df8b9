/*
 * Hashes the string's UTF-8 bytes with MD5 and returns the digest as lowercase hexadecimal.
 */
package com.renvotix.riaauth.utils

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun String.generateMD5Base64Hex(): String {
    return try {
        var hashtext = BigInteger(
            1,
            MessageDigest
                .getInstance("MD5")
                .digest(toByteArray())
        ).toString(16)
        // toString(16) drops leading zero digits, so a digest starting with byte 0x0f gives 31
        // characters and one "0" is prepended.
        while (hashtext.length < 32) {
            hashtext = "0$hashtext"
        }
        hashtext
    } catch (e: NoSuchAlgorithmException) {
        ""
    }
}
