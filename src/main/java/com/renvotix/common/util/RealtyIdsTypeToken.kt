/*
 * Carries the List<String> generic type for Gson deserialization of realty ids.
 */
package com.renvotix.common.util

import com.google.gson.reflect.TypeToken

internal class RealtyIdsTypeToken : TypeToken<List<String>>()
