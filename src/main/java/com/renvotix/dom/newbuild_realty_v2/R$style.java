/*
 * One style resource id for callers to apply through Android theming.
 */
package com.renvotix.dom.newbuild_realty_v2;

public final class R$style {

        public static final int StyleDesignV2TextBlack16 = 2131952142;
    }
