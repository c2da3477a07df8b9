/*
 * Allows ten retries of an Exception, each after 200 ms; other throwables end the flow.
 */
package com.renvotix.dom.main_page.viewmodel

import kotlinx.coroutines.delay

suspend fun shouldRetryRecommendation(
  error: Throwable,
  attempt: Long
): Boolean = if (error is Exception && attempt < 10) {
  delay(200)
  true
} else {
  false
}
