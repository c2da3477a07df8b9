/*
 * Add or remove actions, carried as integer codes 1 and 2.
 */
package com.renvotix.common.constants

enum class UserAction(val value: Int) {
    ADD(1),
    REMOVE(2)
}
