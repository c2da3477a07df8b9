/*
 * Response body holding one JwtToken pair, which Gson reads from the key tokens.
 */
package com.renvotix.dom.domVideo.utils

data class JwtTokensResponse(
    val tokens: JwtToken
)
