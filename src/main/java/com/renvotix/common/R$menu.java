/*
 * Holds the single int ID of a menu resource, which is inflated into a menu.
 */
package com.renvotix.common;

public final class R$menu {
    public static final int inspect_menu = 2131623947;
}
