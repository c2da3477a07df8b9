/*
 * Holds a nullable place name; unlike several sibling DTOs, it is not Parcelable.
 */
package com.renvotix.core_api.dto

data class Place(val name: String?)
