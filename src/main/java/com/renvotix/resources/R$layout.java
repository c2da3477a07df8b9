/*
 * Assigns each layout resource name a fixed int identifier that code passes to pick a layout to
 * inflate. Because the members are static final constants, Java copies their values into every
 * reading class, and those classes see a changed value only after they are rebuilt. Plain ints
 * carry no kind, so Java does not object when a layout ID is passed where another resource ID
 * belongs. Names sort alphabetically and values rise in the same order, from 2131558432 to
 * 2131558981.
 */
package com.renvotix.resources;

public final class R$layout {
    /**
     * The 32 activity_ constants take distinct values from 2131558432 to 2131558494, so no two of
     * them compare equal.
     */
    public static final int activity_advert_adding = 2131558432;
    public static final int activity_advert_map_design_v2 = 2131558435;
    public static final int activity_base_rate = 2131558438;
    public static final int activity_base_rate_newbuild = 2131558439;
    public static final int activity_blocked_ip = 2131558440;
    public static final int activity_chat_list = 2131558442;
    public static final int activity_city_form = 2131558444;
    public static final int activity_favourites = 2131558449;
    public static final int activity_final_page_newbuild_realty = 2131558451;
    public static final int activity_geo_form = 2131558453;
    public static final int activity_listing_page_secondary_realty = 2131558456;
    public static final int activity_main = 2131558459;
    public static final int activity_map_selected_search_v2 = 2131558461;
    public static final int activity_mega_photo = 2131558463;
    public static final int activity_my_adverts_new = 2131558466;
    public static final int activity_newbuild_plans = 2131558467;
    public static final int activity_no_internet = 2131558468;
    public static final int activity_notification_settings = 2131558469;
    public static final int activity_notifications = 2131558470;
    public static final int activity_panorama_gallery_design_v2 = 2131558472;
    public static final int activity_photo_gallery_design_v2 = 2131558476;
    public static final int activity_rating_seller = 2131558479;
    public static final int activity_realty_type_form = 2131558480;
    public static final int activity_search_form_v3 = 2131558482;
    public static final int activity_search_result_newbuild = 2131558483;
    /**
     * The _v2 and _v3 search result layouts hold neighbouring but distinct values, 2131558484 and
     * 2131558485, so which one is used depends only on the constant the caller passes.
     */
    public static final int activity_search_result_secondary_realty_v2 = 2131558484;
    public static final int activity_search_result_secondary_realty_v3 = 2131558485;
    /**
     * activity_single_fragment at 2131558488 and activity_single_fragment_new at 2131558489 are
     * separate IDs one apart, and code must name the one it wants.
     */
    public static final int activity_single_fragment = 2131558488;
    public static final int activity_single_fragment_new = 2131558489;
    public static final int activity_sort_form = 2131558490;
    public static final int activity_user_profile = 2131558492;
    public static final int activity_whats_new_3d_map = 2131558494;
    /**
     * The entries from button_phone to custom_star_v2_black, 2131558519 to 2131558556, share no
     * prefix and sit where their names fall alphabetically.
     */
    public static final int button_phone = 2131558519;
    public static final int call_dialog = 2131558520;
    public static final int container_skeleton_search_result = 2131558546;
    public static final int custom_snackbar_layout = 2131558554;
    public static final int custom_star = 2131558555;
    public static final int custom_star_v2_black = 2131558556;
    public static final int delete_advert_alert_dialog = 2131558559;
    /**
     * The six dialog_ entries span 2131558576 to 2131558584; call_dialog,
     * delete_advert_alert_dialog and progress_dialog end in the word instead of starting with it,
     * so they sort elsewhere.
     */
    public static final int dialog_callback_call = 2131558576;
    public static final int dialog_clear_filters = 2131558577;
    public static final int dialog_common = 2131558578;
    public static final int dialog_inspector_call = 2131558580;
    public static final int dialog_remove_notepad = 2131558582;
    public static final int dialog_subscribe_v2 = 2131558584;
    public static final int flats_this_plan_item = 2131558611;
    /**
     * The 16 fragment_ constants cover 2131558613 to 2131558649;
     * fragment_final_page_newbuild_realty at 2131558628 is a different value from
     * activity_final_page_newbuild_realty at 2131558451 despite the shared stem.
     */
    public static final int fragment_advert_duplicates = 2131558613;
    public static final int fragment_call_to_user = 2131558616;
    public static final int fragment_final_page_newbuild_realty = 2131558628;
    public static final int fragment_final_page_secondary_realty = 2131558629;
    public static final int fragment_main_page = 2131558630;
    public static final int fragment_map_v2 = 2131558631;
    public static final int fragment_media_data = 2131558632;
    public static final int fragment_newbuild_plans = 2131558636;
    public static final int fragment_notepad_v2 = 2131558637;
    public static final int fragment_panorama = 2131558642;
    public static final int fragment_search_form_v2 = 2131558643;
    public static final int fragment_search_result_secondary_realty_bottom_sheet = 2131558644;
    public static final int fragment_search_result_secondary_realty_v2 = 2131558645;
    public static final int fragment_subscriptions_v2 = 2131558647;
    public static final int fragment_view_advert_on_map = 2131558648;
    public static final int fragment_view_newbuild_on_map = 2131558649;
    public static final int header_view_advert_on_map = 2131558655;
    public static final int image_rotate_item = 2131558659;
    /**
     * The 44 item_ constants, 2131558662 to 2131558753, form the largest group, and since they
     * sort by name, their values say nothing about which layouts are used together.
     */
    public static final int item_advert_duplicates = 2131558662;
    public static final int item_autocomplete_geo_form = 2131558664;
    public static final int item_button_more_geo_form = 2131558665;
    public static final int item_button_realty_type = 2131558666;
    public static final int item_characteristic_group_v2 = 2131558667;
    public static final int item_checkbox_range_v2 = 2131558677;
    public static final int item_checked_param = 2131558678;
    public static final int item_double_text_v2 = 2131558682;
    public static final int item_feedback = 2131558692;
    public static final int item_flats_by_section = 2131558693;
    public static final int item_flow_radio_container_v2 = 2131558695;
    public static final int item_header_geo_form = 2131558696;
    public static final int item_image_view_pager_offer = 2131558697;
    public static final int item_infrastructure = 2131558698;
    public static final int item_infrastructure_detail = 2131558699;
    public static final int item_location_geo_form = 2131558701;
    public static final int item_main_page_header = 2131558702;
    public static final int item_main_screen_last_search_v2 = 2131558703;
    public static final int item_metro = 2131558713;
    public static final int item_newbuild_characteristic = 2131558715;
    public static final int item_not_checked_param = 2131558716;
    public static final int item_notepad_realty = 2131558717;
    public static final int item_page_geo_form = 2131558720;
    public static final int item_rating_district = 2131558721;
    public static final int item_rating_seller_adapter = 2131558723;
    public static final int item_realty_type = 2131558724;
    public static final int item_recommendation = 2131558731;
    public static final int item_search_result_newbuild = 2131558732;
    public static final int item_secondary_newbuild = 2131558733;
    public static final int item_secondary_realty_v2 = 2131558737;
    public static final int item_secondary_realty_v2_horizontal = 2131558738;
    public static final int item_section = 2131558739;
    public static final int item_select_v2 = 2131558740;
    public static final int item_separator = 2131558741;
    public static final int item_shimmer = 2131558742;
    public static final int item_short_plan_info = 2131558743;
    /**
     * The single-checkbox variants hold 2131558744, 2131558745 and 2131558746; flow_no_children_v2
     * sorts before flow_v2, so it gets the lower value.
     */
    public static final int item_single_checkbox_flow_no_children_v2 = 2131558744;
    public static final int item_single_checkbox_flow_v2 = 2131558745;
    public static final int item_single_checkbox_for_range_v2 = 2131558746;
    public static final int item_space = 2131558748;
    public static final int item_term_of_purchase = 2131558750;
    public static final int item_text_newbuild = 2131558751;
    public static final int item_user_specified_parameter = 2131558752;
    public static final int item_video = 2131558753;
    /**
     * This entry follows item_video by exactly one, 2131558753 to 2131558754, only because layout_
     * sorts directly after item_ among these names.
     */
    public static final int layout_adding_advert_digital_inspection_footer = 2131558754;
    /**
     * These two map_marker_ layouts, 2131558771 and 2131558772, are distinct from the map_marker_
     * colors near 2131100283, so a color constant passed in their place equals neither.
     */
    public static final int map_marker_ellipse_design_v2 = 2131558771;
    public static final int map_marker_icon = 2131558772;
    public static final int newbuild_plans_flag_item = 2131558853;
    public static final int notepad_header = 2131558858;
    /**
     * The nine plashka_ entries run from 2131558887 to 2131558905; three carry a version suffix
     * (catalog_label_v3, top_v2, utp_design_v2) and six do not.
     */
    public static final int plashka_catalog_label_v3 = 2131558887;
    public static final int plashka_exclusive = 2131558888;
    public static final int plashka_inspected_realtor = 2131558890;
    public static final int plashka_inspected_realty = 2131558892;
    public static final int plashka_is_viewed = 2131558894;
    public static final int plashka_new_offer = 2131558895;
    public static final int plashka_sold = 2131558897;
    public static final int plashka_top_v2 = 2131558903;
    public static final int plashka_utp_design_v2 = 2131558905;
    public static final int price_add_advert_layout = 2131558906;
    public static final int progress_dialog = 2131558907;
    /**
     * The 12 search_form_ layouts take consecutive values 2131558912 through 2131558923, so every
     * integer in that span is one of them, for example 2131558918 for search_form_v2_item_radio.
     */
    public static final int search_form_item_empty = 2131558912;
    public static final int search_form_item_switch_default = 2131558913;
    public static final int search_form_item_switch_stylized_v2 = 2131558914;
    public static final int search_form_item_switch_v2 = 2131558915;
    public static final int search_form_v2_item_additional_filters = 2131558916;
    public static final int search_form_v2_item_checkbox_flow_components = 2131558917;
    public static final int search_form_v2_item_radio = 2131558918;
    public static final int search_form_v2_item_select_date = 2131558919;
    public static final int search_form_v2_item_single_checkbox_option_flow = 2131558920;
    public static final int search_form_v2_item_single_checkbox_show_more_flow = 2131558921;
    public static final int search_form_v2_item_single_chips = 2131558922;
    public static final int search_form_v2_item_single_text = 2131558923;
    /**
     * The four search_result_secondary_ layouts also run consecutively, 2131558926 to 2131558929.
     */
    public static final int search_result_secondary_empty_item = 2131558926;
    public static final int search_result_secondary_header_v2_item = 2131558927;
    public static final int search_result_secondary_maps_v2_item = 2131558928;
    public static final int search_result_secondary_realty_bottom_sheet_header = 2131558929;
    public static final int similar_plan_item = 2131558940;
    /**
     * subscribe_item_empty at 2131558945 is separate from search_form_item_empty at 2131558912 and
     * search_result_secondary_empty_item at 2131558926, so each _empty layout is chosen by its own
     * ID.
     */
    public static final int subscribe_header_v2 = 2131558944;
    public static final int subscribe_item_empty = 2131558945;
    public static final int subscribe_item_v2 = 2131558946;
    public static final int text_view_16sp = 2131558966;
    public static final int text_with_check_mark = 2131558972;
    /**
     * user_phone_item_green at 2131558980 and user_phone_selector at 2131558981 hold the highest
     * layout values, since user_ sorts last.
     */
    public static final int user_phone_item_green = 2131558980;
    public static final int user_phone_selector = 2131558981;
}
