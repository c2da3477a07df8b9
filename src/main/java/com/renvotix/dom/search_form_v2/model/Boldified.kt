/*
 * A text run with an optional bold flag; Serializable, so it can be placed in Intent or Bundle
 * extras.
 */
package com.renvotix.dom.search_form_v2.model

import java.io.Serializable

data class Boldified(
    val txt: String?,
    val isBold: Boolean?
) : Serializable
