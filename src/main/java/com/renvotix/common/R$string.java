/*
 * Maps string resource names to the int IDs that Android text lookups take, so callers fetch
 * localised text by ID instead of embedding literals. Values climb strictly from 2131886117 to
 * 2131887964 in the alphabetical order of the names, and no two fields share one. Each field is a
 * compile-time constant that is inlined into its callers. Renumbering a value here without
 * rebuilding every caller leaves those callers holding the old number, while removing a field
 * breaks every source reference to it at compile time.
 */
package com.renvotix.common;

public final class R$string {
    /**
     * A lookup resolves an ID against the resources of the active locale, so the same field can
     * yield different text in each language. The int itself carries nothing about the text, and an
     * ID missing from the resource table makes the lookup fail instead of returning empty text.
     */
    public static final int accommodation_standard_name = 2131886117;
    public static final int added_to_notepad_v2 = 2131886155;
    public static final int autorize_for_all_features = 2131886249;
    /**
     * black_bullet and black_bullet_divider sit at adjacent IDs, 2131886258 and 2131886259. Fetch
     * each separator through its own field, never by adding one to another ID.
     */
    public static final int black_bullet = 2131886258;
    public static final int black_bullet_divider = 2131886259;
    public static final int call_can_be_recorded = 2131886293;
    public static final int call_from = 2131886295;
    public static final int call_smb = 2131886296;
    public static final int call_till = 2131886297;
    public static final int callback_feedback = 2131886300;
    public static final int cancel_v2 = 2131886307;
    /**
     * The six category_type fields take the consecutive IDs 2131886313 through 2131886318. That
     * adjacency is not a rule the code can rely on, so store or compare the fields themselves and
     * never use an offset from the first one.
     */
    public static final int category_type_apartment = 2131886313;
    public static final int category_type_commercial = 2131886314;
    public static final int category_type_dom = 2131886315;
    public static final int category_type_garage = 2131886316;
    public static final int category_type_land = 2131886317;
    public static final int category_type_office = 2131886318;
    public static final int checked_in_state_register = 2131886471;
    public static final int checked_plan = 2131886474;
    public static final int commercial_real_estate_standard_name = 2131886522;
    public static final int connect_with_seller = 2131886546;
    public static final int connection_error_text = 2131886547;
    public static final int connection_error_title = 2131886548;
    public static final int copied_to_clipboard = 2131886552;
    /**
     * Because these are constant expressions, a switch can use currency_uah and currency_usd
     * directly as case labels, with each case naming its own field.
     */
    public static final int currency_uah = 2131886557;
    public static final int currency_usd = 2131886558;
    public static final int daily_standard_name = 2131886562;
    public static final int default_divider = 2131886571;
    public static final int deleted_from_notepad_v2 = 2131886588;
    /**
     * The four department_sell_working fields come as from/to pairs, each with a plain form and a
     * _notepad form. Nothing here links the two forms, so the caller chooses which one to fetch.
     */
    public static final int department_sell_working_from = 2131886590;
    public static final int department_sell_working_from_notepad = 2131886591;
    public static final int department_sell_working_to = 2131886592;
    public static final int department_sell_working_to_notepad = 2131886593;
    public static final int describe_more_detailed = 2131886594;
    public static final int developer = 2131886600;
    /**
     * The three dom_was fields step by two: 2131886649, 2131886651 and 2131886653. No field here
     * carries the numbers skipped between them.
     */
    public static final int dom_was_deleted_v2 = 2131886649;
    public static final int dom_was_rent_v2 = 2131886651;
    public static final int dom_was_sold_v2 = 2131886653;
    public static final int enable_geo_reporting = 2131886681;
    public static final int enter_phone_or_email = 2131886688;
    public static final int feedback_title_newbuild = 2131886781;
    public static final int feedback_title_newbuild_plans = 2131886782;
    public static final int floor_of = 2131886796;
    public static final int from_developer = 2131886804;
    public static final int from_v2 = 2131886806;
    public static final int garage_standard_name = 2131886808;
    public static final int get_consultation = 2131886810;
    public static final int gps_not_enabled_message = 2131886823;
    public static final int gray_bullet = 2131886825;
    public static final int ground_floor = 2131886827;
    public static final int help_us_input_name = 2131886832;
    public static final int help_us_success_text = 2131886834;
    public static final int hint_visit_comment = 2131886845;
    public static final int house_standard_name = 2131886848;
    public static final int is_useful_review = 2131886897;
    public static final int is_viewed_advert = 2131886899;
    public static final int just_now = 2131886905;
    public static final int leave_request = 2131886913;
    public static final int log_in = 2131886938;
    public static final int make_an_appointment = 2131886961;
    public static final int make_an_consultation = 2131886962;
    public static final int make_an_consultation_dom_ria = 2131886963;
    public static final int min = 2131887018;
    public static final int minutes_ago = 2131887023;
    /**
     * The msg_common fields take the consecutive IDs 2131887048 to 2131887053, while
     * msg_loading_error jumps to 2131887056. Gaps inside a shared name prefix are normal and carry
     * no meaning.
     */
    public static final int msg_common_city_simple = 2131887048;
    public static final int msg_common_download_auto_app = 2131887049;
    public static final int msg_common_share_advert_title = 2131887050;
    public static final int msg_common_share_via = 2131887051;
    public static final int msg_common_view_in_application = 2131887052;
    public static final int msg_common_view_on = 2131887053;
    public static final int msg_loading_error = 2131887056;
    public static final int msg_newbuild_plans_consultation_sunday = 2131887064;
    public static final int msg_newbuild_plans_developer = 2131887066;
    public static final int msg_search_form_thanks_for_rate = 2131887104;
    public static final int msg_search_result_dogovornaya_simple = 2131887106;
    public static final int msg_search_result_top = 2131887122;
    public static final int name_not_specified = 2131887161;
    public static final int new_offer = 2131887176;
    public static final int new_proposals = 2131887178;
    public static final int newbuild_room_options = 2131887186;
    public static final int no_adding_without_phone_number = 2131887194;
    public static final int no_break_space = 2131887202;
    public static final int no_phone_number = 2131887210;
    public static final int no_sim_card = 2131887212;
    public static final int object_leased = 2131887250;
    public static final int offert_gdpr_link = 2131887262;
    public static final int office_standard_name = 2131887265;
    public static final int offline_mode = 2131887266;
    public static final int online = 2131887278;
    public static final int operation_error = 2131887282;
    public static final int other_proposal = 2131887289;
    public static final int per_square_meter = 2131887302;
    public static final int permission_to_get_geo_position = 2131887305;
    public static final int plots_standard_name = 2131887342;
    public static final int privacy_policy = 2131887388;
    public static final int profile_title = 2131887392;
    public static final int proposals_of_this_object = 2131887401;
    /**
     * The realty_type block spans 2131887449 to 2131887476, which is 28 numbers, yet it holds only
     * 26 fields, because no field carries 2131887460 or 2131887473. Code that maps a type to its
     * label must list each field explicitly, for example in a switch or a map, rather than index
     * from realty_type_agricultural_land.
     */
    public static final int realty_type_agricultural_land = 2131887449;
    public static final int realty_type_business = 2131887450;
    public static final int realty_type_cafe_bar_restaurant = 2131887451;
    public static final int realty_type_commercial_land = 2131887452;
    public static final int realty_type_cottage = 2131887453;
    public static final int realty_type_country_house = 2131887454;
    public static final int realty_type_flat = 2131887455;
    public static final int realty_type_garage = 2131887456;
    public static final int realty_type_hotel = 2131887457;
    public static final int realty_type_house = 2131887458;
    public static final int realty_type_industrial_premises = 2131887459;
    public static final int realty_type_natural_reserve_land = 2131887461;
    public static final int realty_type_office = 2131887462;
    public static final int realty_type_office_building = 2131887463;
    public static final int realty_type_parking_place = 2131887464;
    public static final int realty_type_part_of_house = 2131887465;
    public static final int realty_type_plot = 2131887466;
    public static final int realty_type_premises_for_free_appointment = 2131887467;
    public static final int realty_type_recreation_center = 2131887468;
    public static final int realty_type_recreational_land = 2131887469;
    public static final int realty_type_room_in_flat = 2131887470;
    public static final int realty_type_service_industry_object = 2131887471;
    public static final int realty_type_shopping_areas = 2131887472;
    public static final int realty_type_townhouse = 2131887474;
    public static final int realty_type_underground_parking = 2131887475;
    public static final int realty_type_warehouses = 2131887476;
    /**
     * rent at 2131887507 and rent_standard_name at 2131887508 are distinct resources. Their
     * similar names do not make them interchangeable, and each resolves to its own text.
     */
    public static final int rent = 2131887507;
    public static final int rent_standard_name = 2131887508;
    public static final int request_accepted = 2131887518;
    public static final int request_newbuild = 2131887519;
    public static final int reserve = 2131887522;
    public static final int sale_standard_name = 2131887672;
    public static final int seller = 2131887703;
    public static final int send_newbuild = 2131887715;
    public static final int show_advert = 2131887742;
    public static final int square = 2131887769;
    public static final int still = 2131887782;
    public static final int str_error = 2131887784;
    public static final int time = 2131887834;
    public static final int today = 2131887846;
    public static final int toolbar_description_add_offline_v2 = 2131887847;
    public static final int uah_per_m_square_placeholders = 2131887875;
    public static final int under_construction_v2 = 2131887880;
    public static final int useful_comment_text = 2131887886;
    public static final int video_inspected = 2131887894;
    public static final int wrong_phone_or_email = 2131887948;
    public static final int yesteday_camel_case = 2131887953;
    /**
     * The two your_personal_data fields, 2131887961 and 2131887964, differ by three with no field
     * between them. The _simple one is a separate resource, so each caller must name the one it
     * shows.
     */
    public static final int your_personal_data_will_be_processed_and_protected = 2131887961;
    public static final int your_personal_data_will_be_processed_and_protected_simple = 2131887964;
}
