/*
 * Wraps a single nullable UniqResponse under the field name createUniqRequest.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class UniqResponseData(
    val createUniqRequest: UniqResponse?
)
