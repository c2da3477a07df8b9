/*
 * Response payload holding a plan, which may be null.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class NewbuildPlansData(
    val plan: Plan?
)
