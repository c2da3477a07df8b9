/*
 * Integer id for the single theme style used by this module.
 */
package com.renvotix.dom.domVideo;

public final class R$style {
    public static final int Theme_DomMediaPlayer = 2131952511;
}
