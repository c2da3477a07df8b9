/*
 * Pairs a possibly null list of realty id records with a status code.
 */
package com.renvotix.dom.search_form_v2.model

data class SecondaryRealtySmallResponse(
    val realties: List<SecondaryRealtySmallInfo>?,
    val status: Int
)
