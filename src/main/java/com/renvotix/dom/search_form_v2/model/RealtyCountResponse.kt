/*
 * Wraps the single realty count returned by a count request.
 */
package com.renvotix.dom.search_form_v2.model

data class RealtyCountResponse(val count: Int)
