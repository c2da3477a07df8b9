/*
 * Holds one optional heading text, which is null by default when absent.
 */
package com.renvotix.common.dto.network.response

data class SearchResultTitleResponse(
    val searchH1Text: String? = null
)
