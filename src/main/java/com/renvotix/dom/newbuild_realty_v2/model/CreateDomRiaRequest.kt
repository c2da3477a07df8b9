/*
 * Wraps exactly one required DomRiaRequestResponse under the createDomRiaRequest field.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class CreateDomRiaRequest(
    val createDomRiaRequest: DomRiaRequestResponse
)
