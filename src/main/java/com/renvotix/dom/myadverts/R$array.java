/*
 * Gives one array resource a fixed int identifier for code to reference.
 */
package com.renvotix.dom.myadverts;

public final class R$array {
    public static final int months_short_names = 2130903047;
}
