/*
 * Offers three fixed choices as singleton objects, so when-expressions over them can be
 * exhaustive.
 */
package com.renvotix.dom.newbuild_realty_v2.model

sealed class SubscribeOnState {
    object SubscribeOnStateViber : SubscribeOnState()
    object SubscribeOnStateEmail : SubscribeOnState()
    object SubscribeOnStateDefault : SubscribeOnState()
}
