/*
 * A serializable location made of state and city ids, plus an optional area id.
 */
package com.renvotix.dom.search_form_v2.model

import java.io.Serializable

data class Payload(
    val stateId: Int,
    val cityId: Int,
    val areaId: Int?
) : Serializable
