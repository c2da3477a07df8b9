/*
 * Fixed menu identifiers, each a singleton subclass carrying an integer value.
 */
package com.renvotix.common.constants

sealed class MenuId(val value: Int) {
    object Favorite : MenuId(12)
    object Subscribes : MenuId(14)
}
