/*
 * Contract for a model that reports a viewed flag and can update it.
 */
package com.renvotix.common.dto

interface PropertyViewed {
    fun updateViewed()
    fun viewed(): Boolean
}
