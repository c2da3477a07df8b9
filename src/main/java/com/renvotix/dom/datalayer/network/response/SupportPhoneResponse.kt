/*
 * Holds one support phone string; @JvmField exposes it to Java as a plain field, without a getter.
 */
package com.renvotix.dom.datalayer.network.response

import kotlin.jvm.JvmField

data class SupportPhoneResponse(
    @JvmField
    val androidPhone: String
)
