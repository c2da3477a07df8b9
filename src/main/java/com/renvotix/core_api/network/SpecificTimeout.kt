/*
 * Gives a single Retrofit service method its own timeout. RUNTIME retention lets NetworkModule's
 * timeout interceptor read it by reflection and apply one duration to read, connect and write.
 */
package com.renvotix.core_api.network

import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SpecificTimeout(val duration: Int, val unit: TimeUnit)
