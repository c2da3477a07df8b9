/*
 * Data holder wrapping a single nullable advantage text.
 */
package com.renvotix.common.dto

data class AdvantageItem(val advantage: String?)
