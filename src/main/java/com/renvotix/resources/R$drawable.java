/*
 * Gives each drawable resource name an int identifier that code passes to look up an image. The
 * constants are plain ints, so Java lets a drawable ID be passed where a layout or color ID is
 * expected, and only the constant's name keeps them apart. Names sort alphabetically and values
 * rise with them, from 2131231323 to 2131231698. None of these values falls within the ranges used
 * by the attr, color, dimen, layout or plurals constants, so a drawable ID never equals one of
 * theirs.
 */
package com.renvotix.resources;

public final class R$drawable {
    /**
     * The ic_16_ and ic_24_ prefixes give separate constants even for the same stem, such as
     * ic_16_star at 2131231335 and ic_24_star at 2131231381, so choosing a size means choosing a
     * different constant.
     */
    public static final int ic_16_arrow_left = 2131231323;
    public static final int ic_16_arrow_right = 2131231324;
    public static final int ic_16_check = 2131231327;
    public static final int ic_16_close = 2131231328;
    public static final int ic_16_dom_verified_fill = 2131231330;
    public static final int ic_16_flag_ua = 2131231331;
    public static final int ic_16_heart = 2131231332;
    /**
     * Outline and _fill forms are distinct IDs one apart (2131231335 and 2131231336), so the
     * filled form must be named explicitly.
     */
    public static final int ic_16_star = 2131231335;
    public static final int ic_16_star_fill = 2131231336;
    public static final int ic_24_add = 2131231339;
    public static final int ic_24_add_fill = 2131231340;
    public static final int ic_24_back = 2131231341;
    public static final int ic_24_chat = 2131231344;
    public static final int ic_24_chat_fill = 2131231345;
    public static final int ic_24_clear_fill = 2131231347;
    public static final int ic_24_dom = 2131231351;
    public static final int ic_24_dom_fill = 2131231352;
    public static final int ic_24_heart = 2131231360;
    public static final int ic_24_heart_fill = 2131231361;
    public static final int ic_24_listing = 2131231366;
    public static final int ic_24_photo = 2131231374;
    public static final int ic_24_star = 2131231381;
    public static final int ic_24_star_fill = 2131231382;
    public static final int ic_24_sun = 2131231383;
    public static final int ic_24_user = 2131231387;
    public static final int ic_24_user_round = 2131231388;
    public static final int ic_24_user_round_fill = 2131231389;
    public static final int ic_building_progress = 2131231413;
    /**
     * The eleven ic_building_step_ entries take the consecutive values 2131231414 through
     * 2131231424 in alphabetical order of their names, so their values give no ordering beyond the
     * alphabet.
     */
    public static final int ic_building_step_communication_providence = 2131231414;
    public static final int ic_building_step_done = 2131231415;
    public static final int ic_building_step_external_walls_construction = 2131231416;
    public static final int ic_building_step_facade_work = 2131231417;
    public static final int ic_building_step_foundations_construction = 2131231418;
    public static final int ic_building_step_in_project = 2131231419;
    public static final int ic_building_step_internal_decoration = 2131231420;
    public static final int ic_building_step_roofing = 2131231421;
    public static final int ic_building_step_site_preparation = 2131231422;
    public static final int ic_building_step_territory_improvement = 2131231423;
    public static final int ic_building_step_waiting_certificate = 2131231424;
    public static final int ic_capture_flash_off = 2131231429;
    public static final int ic_capture_flash_on = 2131231430;
    public static final int ic_check_circle = 2131231458;
    public static final int ic_i16_check_black = 2131231504;
    public static final int ic_i24_star_black_fill = 2131231573;
    public static final int ic_i24_star_black_stroke = 2131231574;
    public static final int ic_map_active_marker_favourites = 2131231605;
    public static final int ic_map_marker_favourites = 2131231612;
    public static final int ic_marker_my_location_v1 = 2131231619;
    public static final int ic_metro_blue_stroke = 2131231624;
    public static final int ic_metro_green_stroke = 2131231626;
    public static final int ic_metro_red_stroke = 2131231628;
    public static final int ic_placeholder = 2131231662;
    public static final int ic_play = 2131231664;
    public static final int ic_sad_cat = 2131231675;
    public static final int ic_zoom = 2131231698;
}
