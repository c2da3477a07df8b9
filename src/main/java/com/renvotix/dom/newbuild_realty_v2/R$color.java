/*
 * Integer ids for color resources; an id is a handle that callers resolve through Android color
 * lookup, never a packed color value to draw with directly.
 */
package com.renvotix.dom.newbuild_realty_v2;

public final class R$color {

        public static final int color_background_light_blue = 2131099811;

        public static final int color_brand_DOM_design_v2 = 2131099816;

        public static final int color_dark_design_v2 = 2131099823;

        public static final int contrast_primary = 2131099862;

        public static final int form_background = 2131099942;

        public static final int info = 2131099954;

        public static final int verification = 2131100552;

        public static final int white = 2131100558;
    }
