/*
 * Gives the DialogBaseTheme style resource a fixed int identifier.
 */
package com.renvotix.dom.myadverts;

public final class R$style {
    public static final int DialogBaseTheme = 2131951924;
}
