/*
 * Exposes one method that returns the PspId as a non-null String.
 */
package com.renvotix.dom.dataProviders

interface CookieValueProvider{

  fun getPspId() : String
}
