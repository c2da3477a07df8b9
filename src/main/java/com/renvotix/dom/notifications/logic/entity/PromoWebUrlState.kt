/*
 * Promo URL outcome: None, Error, or OpenNativePaymentWebUrl carrying the url to open.
 */
package com.renvotix.dom.notifications.logic.entity

sealed class PromoWebUrlState {
    object None : PromoWebUrlState()

    object Error : PromoWebUrlState()

    class OpenNativePaymentWebUrl(val url: String) : PromoWebUrlState()
}
