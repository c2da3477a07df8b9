/*
 * Mutable quarter-and-year pair, both plain Ints with no range checks.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class Release(
    var quarter: Int,
    var year: Int,
)
