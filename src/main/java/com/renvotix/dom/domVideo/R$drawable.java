/*
 * Integer ids for drawable resources, passed to Android resource lookups to load the images. Names
 * run alphabetically, and the values rise in the same order.
 */
package com.renvotix.dom.domVideo;

public final class R$drawable {
    /**
     * These are compile-time constants, so Java copies their values into referencing classes;
     * changing one requires recompiling every user.
     */
    public static final int dom_push = 2131231224;
    public static final int ic_16_arrow_right = 2131231324;
    public static final int ic_24_back = 2131231341;
    public static final int ic_24_checkmark_round_fill = 2131231346;
    public static final int ic_24_close = 2131231348;
    public static final int ic_action_refresh = 2131231395;
    public static final int ic_dom_video_add_panorama_photo = 2131231470;
    public static final int ic_dom_video_camera = 2131231471;
    public static final int ic_dom_video_checked_advert = 2131231472;
    public static final int ic_dom_video_inspected_and_top = 2131231473;
    public static final int ic_dom_video_location = 2131231474;
    public static final int ic_dom_video_timer = 2131231475;
    public static final int ic_i24_close = 2131231543;
    public static final int ic_i24_garbage = 2131231548;
    public static final int ic_placeholder = 2131231662;
    public static final int ic_select_location = 2131231677;
    public static final int ic_video_location_info = 2131231695;
}
