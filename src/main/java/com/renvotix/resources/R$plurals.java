/*
 * Holds two plurals resource identifiers, 2131755041 and 2131755044, as int constants.
 */
package com.renvotix.resources;

public final class R$plurals {
    public static final int proposals_plurals = 2131755041;
    public static final int rooms_plurals_with_value = 2131755044;
}
