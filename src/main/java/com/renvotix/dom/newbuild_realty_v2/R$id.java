/*
 * View ids that callers pass to findViewById-style lookups in inflated layouts.
 */
package com.renvotix.dom.newbuild_realty_v2;

public final class R$id {

        public static final int container = 2131362238;

        public static final int root = 2131363327;
    }
