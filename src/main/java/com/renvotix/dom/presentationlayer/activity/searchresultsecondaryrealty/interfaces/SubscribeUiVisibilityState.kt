/*
 * Two-state visibility of the subscribe UI; being sealed, a when over Visible and Gone needs no
 * else branch.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.interfaces

sealed interface SubscribeUiVisibilityState {
    object Visible : SubscribeUiVisibilityState

    object Gone : SubscribeUiVisibilityState
}
