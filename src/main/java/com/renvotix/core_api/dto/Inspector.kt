/*
 * Inspector name, surname and photo string; each may be null.
 */
package com.renvotix.core_api.dto

data class Inspector(
    val name: String?,
    val surname: String?,
    val photo: String?
)
