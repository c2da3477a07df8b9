/*
 * Top-level response; its data field is non-nullable, unlike the plan inside.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class NewbuildPlansResponse(
    val data: NewbuildPlansData
)
