/*
 * Gives three color resources fixed int identifiers for code to reference.
 */
package com.renvotix.dom.myadverts;

public final class R$color {
    public static final int no_photo_background = 2131100447;
    public static final int polar = 2131100455;
    public static final int white = 2131100558;
}
