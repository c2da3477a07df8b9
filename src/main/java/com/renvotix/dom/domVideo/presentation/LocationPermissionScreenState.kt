/*
 * Two states that LocationPermissionViewModel keeps in a StateFlow, which starts at Default and is
 * switched by its setters.
 */
package com.renvotix.dom.domVideo.presentation

sealed class LocationPermissionScreenState {
    object Default: LocationPermissionScreenState()
    object PermissionReject: LocationPermissionScreenState()
}
