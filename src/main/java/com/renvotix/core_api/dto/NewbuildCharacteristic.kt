/*
 * Immutable value of four nullable strings that together describe one new-build characteristic.
 */
package com.renvotix.core_api.dto

data class NewbuildCharacteristic(val id: String?, val text: String?, val title: String?, val link: String?)
