/*
 * Reads the support phone number from the cache and falls back to a fixed number.
 */
package com.renvotix.dom.datalayer.usecase

import com.renvotix.core_api.database.CacheDao

class CacheUseCase(private val cache: CacheDao) {
    fun getCachedSupportPhoneNumber(): String {
        val cachedNumber = cache.getFromCache("support_phone_number")
        // An empty or whitespace-only cached value counts as missing and returns the default.
        if (cachedNumber.isBlank()) return "0 (800) 000 000"
        return cachedNumber
    }
}
