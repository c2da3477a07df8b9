/*
 * Wraps one advantage string, which may be null.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class AdvantageItems(
    val advantage: String?
)
