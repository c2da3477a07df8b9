/*
 * Names drawable resource IDs as int constants for image and background lookups, with no state and
 * no code beyond the fields. The values rise with the alphabetical order of the names, from
 * 2131231030 to 2131231846. None repeats another field here or in the sibling resource classes.
 */
package com.renvotix.common;

public final class R$drawable {
    /**
     * These IDs are plain ints with no type tag. Passing one to an API that expects a colour or
     * string ID still compiles, but the lookup then targets the wrong kind of resource and does
     * not resolve a drawable.
     */
    public static final int amu_bubble_mask = 2131231030;
    public static final int amu_bubble_shadow = 2131231031;
    public static final int bg_bottomsheet_rounded_top_16 = 2131231050;
    public static final int bg_button_color_dark_design_v2 = 2131231053;
    public static final int bg_button_color_dark_stroke_design_v2 = 2131231054;
    public static final int dom_no_photo = 2131231220;
    public static final int dom_no_photo_newbuild_plan = 2131231221;
    public static final int dom_no_photo_v2 = 2131231222;
    public static final int dom_photo_loading_v2 = 2131231223;
    public static final int ic_24_back = 2131231341;
    public static final int ic_avatar_unknown = 2131231409;
    public static final int ic_avatar_unknown_gray = 2131231410;
    public static final int ic_i16_bus_dark = 2131231501;
    public static final int ic_i16_checked_realty_dark = 2131231507;
    public static final int ic_i16_checked_realty_design_v2 = 2131231508;
    public static final int ic_i16_metro_design_v2 = 2131231517;
    public static final int ic_i16_walk_dark = 2131231530;
    public static final int ic_i24_back_black = 2131231534;
    public static final int ic_i24_carpark = 2131231540;
    /**
     * The four heart fields differ only in the on/off and black/white parts of their names. Their
     * IDs, 2131231549 to 2131231552, happen to be consecutive, yet neighbours such as
     * ic_i24_hospitals at 2131231555 skip numbers. Refer to each field by name rather than
     * computing an ID by offset.
     */
    public static final int ic_i24_heart_off_black = 2131231549;
    public static final int ic_i24_heart_off_white = 2131231550;
    public static final int ic_i24_heart_on_black = 2131231551;
    public static final int ic_i24_heart_on_white = 2131231552;
    public static final int ic_i24_hospitals = 2131231555;
    public static final int ic_i24_kindergarten = 2131231556;
    public static final int ic_i24_park_areas = 2131231562;
    public static final int ic_i24_parking = 2131231563;
    public static final int ic_i24_schools = 2131231567;
    public static final int ic_i24_shopping = 2131231571;
    public static final int ic_i24_transport_interchange = 2131231578;
    public static final int ic_indicator_offline_v2 = 2131231591;
    public static final int ic_indicator_online_v2 = 2131231592;
    public static final int ic_metro_blue = 2131231623;
    public static final int ic_metro_green = 2131231625;
    public static final int ic_metro_red = 2131231627;
    public static final int no_photo_newbuild = 2131231784;
    public static final int notepad_offline_off = 2131231785;
    public static final int notepad_offline_on_v2 = 2131231786;
    public static final int toolbar_black_background = 2131231846;
}
