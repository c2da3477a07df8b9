/*
 * One layout resource id, for inflating or setting a screen's content.
 */
package com.renvotix.dom.newbuild_realty_v2;

public final class R$layout {

        public static final int activity_general_planning_newbuild = 2131558452;
    }
