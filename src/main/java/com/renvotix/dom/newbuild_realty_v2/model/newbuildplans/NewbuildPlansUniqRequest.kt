/*
 * Request body pairing a variables string with a query string that can be reassigned.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class NewbuildPlansUniqRequest(
    val variables: String,
    var query: String
)
