/*
 * Holds a single nullable status string and no other response data.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class BaseResponse(
        val status: String?
)
