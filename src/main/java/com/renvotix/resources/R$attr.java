/*
 * Holds two attribute resource identifiers as fixed int constants.
 */
package com.renvotix.resources;

public final class R$attr {
    public static final int actionBarSize = 2130968581;
    public static final int buttonGhostStyle = 2130968717;
}
