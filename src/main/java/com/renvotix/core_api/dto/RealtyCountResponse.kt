/*
 * Holds a single integer count, compared and copied by value.
 */
package com.renvotix.core_api.dto

data class RealtyCountResponse(val count:Int)
