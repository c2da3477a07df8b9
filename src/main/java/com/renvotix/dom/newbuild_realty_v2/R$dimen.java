/*
 * Holds one dimension resource id for callers to resolve at runtime.
 */
package com.renvotix.dom.newbuild_realty_v2;

public final class R$dimen {

        public static final int sizeX400 = 2131165953;
    }
