/*
 * Integer ids for drawable resources. Each field is a static final int, a compile-time constant
 * that Java copies into every class reading it, so changing a number here without rebuilding those
 * readers leaves them with the old value. The ids are opaque handles for Android drawable lookup
 * and image setters; arithmetic or ordering on them carries no meaning.
 */
package com.renvotix.dom.newbuild_realty_v2;

public final class R$drawable {

        public static final int dom_no_photo_newbuild_plan = 2131231221;

        public static final int dom_photo_loading_v2 = 2131231223;

        public static final int ic_16_arrow_right = 2131231324;

        public static final int ic_16_bus_fill = 2131231326;

        public static final int ic_16_mail = 2131231333;

        public static final int ic_16_metro_fill = 2131231334;

        public static final int ic_16_viber = 2131231337;

        public static final int ic_16_walk_fill = 2131231338;

        public static final int ic_24_back = 2131231341;

        public static final int ic_24_building = 2131231343;

        public static final int ic_24_communications_providence = 2131231349;

        public static final int ic_24_dom_verified = 2131231353;

        public static final int ic_24_facade_work = 2131231354;

        public static final int ic_24_filter = 2131231356;

        public static final int ic_24_foundations_construction = 2131231357;

        /**
         * ic_24_heart and ic_24_heart_fill are separate constants with different values; code
         * showing one state or the other must pick between the two ids itself, since nothing here
         * links them.
         */
        public static final int ic_24_heart = 2131231360;

        public static final int ic_24_heart_fill = 2131231361;

        public static final int ic_24_in_project = 2131231363;

        public static final int ic_24_internal_decoration = 2131231365;

        public static final int ic_24_roofing = 2131231376;

        public static final int ic_24_share = 2131231379;

        public static final int ic_24_site_preparation = 2131231380;

        public static final int ic_24_territory_improvement = 2131231386;

        public static final int ic_24_waiting_certificate = 2131231390;

        public static final int ic_24_wall = 2131231391;

        public static final int ic_check_circle = 2131231458;

        public static final int ic_check_circle_disabled = 2131231459;

        /**
         * The _off and _on dropdown ids, like the check_circle pair above, are independent
         * constants; mixing them up compiles fine and only shows at runtime.
         */
        public static final int ic_dropdown_search_form_off = 2131231477;

        public static final int ic_dropdown_search_form_on = 2131231478;

        public static final int ic_i16_bus_dark = 2131231501;

        public static final int ic_i16_check_black = 2131231504;

        public static final int ic_i16_heart_off_black_bold = 2131231513;

        public static final int ic_i16_heart_on_black_bold = 2131231514;

        public static final int ic_i16_walk_dark = 2131231530;

        public static final int ic_i24_building = 2131231539;

        public static final int ic_i24_ceiling_height = 2131231541;

        public static final int ic_i24_checked_realty_design_v2_stroke = 2131231542;

        public static final int ic_i24_heart_off_black = 2131231549;

        public static final int ic_i24_heart_on_black = 2131231551;

        public static final int ic_i24_realty_class = 2131231566;

        /**
         * The three metro ids sit side by side with no lookup by key; a caller choosing among them
         * by some key needs its own mapping over these constants.
         */
        public static final int ic_metro_blue = 2131231623;

        public static final int ic_metro_green = 2131231625;

        public static final int ic_metro_red = 2131231627;

        public static final int ic_ria_winner_newbuildings = 2131231673;

        public static final int no_photo_newbuild = 2131231784;
    }
