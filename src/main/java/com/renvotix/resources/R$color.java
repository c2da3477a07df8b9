/*
 * Maps each color resource name to a fixed int identifier that code passes wherever a color is
 * looked up by ID. The members are static final compile-time constants, so Java copies each value
 * into every class that reads it, and a changed value reaches callers only once they are rebuilt.
 * Names sort alphabetically and values rise in the same order, from 2131099685 to 2131100558.
 */
package com.renvotix.resources;

public final class R$color {
    public static final int asphalt = 2131099685;
    public static final int black_opacity_50 = 2131099703;
    public static final int blue_line_metro = 2131099709;
    public static final int brand = 2131099712;
    public static final int colorPrimary = 2131099797;
    public static final int color_black_design_v2 = 2131099814;
    public static final int color_brand_DOM_opacity_50_design_v2 = 2131099817;
    public static final int color_dark_design_v2 = 2131099823;
    /**
     * Each _opacity_50 entry has its own identifier, one above its base color (2131099832 against
     * 2131099833), so the lighter color is chosen by naming its constant, not by adjusting the
     * base one.
     */
    public static final int color_verification_design_v2 = 2131099832;
    public static final int color_verification_design_v2_opacity_50 = 2131099833;
    public static final int contrast_primary = 2131099862;
    public static final int draw_on_map_fill_zone = 2131099917;
    public static final int green_line_metro = 2131099949;
    public static final int inactive_3d_building = 2131099953;
    public static final int map_marker_inspected = 2131100283;
    public static final int map_marker_inspected_opacity_50 = 2131100284;
    public static final int map_marker_uninspected = 2131100285;
    public static final int prussian_blue = 2131100473;
    public static final int red_line_metro = 2131100480;
    public static final int selected_3d_building = 2131100506;
    public static final int transparent_100 = 2131100547;
    public static final int visited_3d_building = 2131100555;
    public static final int white = 2131100558;
}
