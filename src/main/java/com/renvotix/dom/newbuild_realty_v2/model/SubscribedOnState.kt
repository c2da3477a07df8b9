/*
 * Holds three flags, each paired with an Earlier twin; all six start false, so a no-argument
 * instance has every flag off.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class SubscribedOnState(
    val viber: Boolean = false,
    val viberEarlier: Boolean = false,
    val email: Boolean = false,
    val emailEarlier: Boolean = false,
    val favourite: Boolean = false,
    val favouriteEarlier: Boolean = false
)
