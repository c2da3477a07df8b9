package com.renvotix.dom.util

import java.security.MessageDigest

object MD5Helper {

    /** The MD5 digest of [input] (UTF-8) as 32 lower-case hex digits. */
    fun generateMD5Hash(input: String): String =
        MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
