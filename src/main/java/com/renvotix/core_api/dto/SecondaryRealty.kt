/*
 * Wraps a single RealtyData value under the property name data.
 */
package com.renvotix.core_api.dto

data class SecondaryRealty(val data: RealtyData)
