/*
 * Reply to the unique request; its data may be null.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class NewbuildPlansUniqResponse(
    val data: UniqResponseData?
)
