/*
 * Gives two dimension resources fixed int identifiers for code to reference.
 */
package com.renvotix.dom.myadverts;

public final class R$dimen {
    public static final int fontSize12 = 2131165424;
    public static final int fontSize18 = 2131165429;
}
