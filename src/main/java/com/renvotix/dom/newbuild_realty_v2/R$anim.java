/*
 * Holds integer ids for animation resources, inlined into callers as constants.
 */
package com.renvotix.dom.newbuild_realty_v2;

public final class R$anim {

        public static final int slide_in = 2130772012;

        public static final int slide_out = 2130772013;
    }
