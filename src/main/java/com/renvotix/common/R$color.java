/*
 * Maps colour resource names to the int IDs that Android resource lookups take, which resolve an
 * ID to a colour value. Every field is a compile-time constant, so javac copies the number into
 * each caller; changing a value here means the callers must be recompiled too.
 */
package com.renvotix.common;

public final class R$color {
    public static final int button_dark_blue_off = 2131099726;
    public static final int colorPrimary = 2131099797;
    public static final int color_accent_design_v2 = 2131099801;
    public static final int color_background_blue_2 = 2131099808;
    public static final int color_background_light_blue = 2131099811;
    public static final int color_dark_design_v2 = 2131099823;
    public static final int color_dark_opacity_50_design_v2 = 2131099824;
    public static final int color_text_light = 2131099830;
    public static final int color_text_price = 2131099831;
    public static final int color_verification_design_v2 = 2131099832;
    public static final int price_green = 2131100462;
    public static final int static_black = 2131100511;
    public static final int text_error_red = 2131100534;
    public static final int text_white = 2131100543;
    public static final int white = 2131100558;
}
