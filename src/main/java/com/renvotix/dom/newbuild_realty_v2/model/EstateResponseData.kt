/*
 * Wraps one CreateDomRiaRequest in a single non-null data field.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class EstateResponseData(
    val data: CreateDomRiaRequest
)
