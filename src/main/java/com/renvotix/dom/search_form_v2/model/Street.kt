/*
 * Serializable street value: optional numeric id plus its display name.
 */
package com.renvotix.dom.search_form_v2.model

import java.io.Serializable

data class Street(
    val streetId: Int?,
    val name: String
) : Serializable
