/*
 * Sealed set of three stateless status values, each a singleton object.
 */
package com.renvotix.dom.composesystem.element.profile

sealed class UserStatus {
    object Offline : UserStatus()
    object Online : UserStatus()
    object NotAvailable : UserStatus()
}
