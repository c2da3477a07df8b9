/*
 * Integer resource ids for two colors used by this module.
 */
package com.renvotix.dom.domVideo;

public final class R$color {
    public static final int alpha_verification = 2131099681;
    public static final int warning = 2131100556;
}
