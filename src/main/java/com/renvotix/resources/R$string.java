/*
 * Holds integer resource identifiers for string entries as compile-time constants, so code
 * elsewhere can pass a name such as R$string.ok to resource lookups instead of a raw number. The
 * class has no state and no methods beyond these constants, and it calls nothing. Its names and
 * its values both ascend together from top to bottom.
 */
package com.renvotix.resources;

/**
 * Declared final and holding only static constants, it carries no instance state, so there is
 * nothing to gain from creating or subclassing it.
 */
public final class R$string {
    /**
     * Each field is a static final int set from a literal, so javac copies the value into every
     * class that reads it; changing a number here without recompiling those classes leaves them
     * using the old value.
     */
    public static final int advert_deletion_error = 2131886187;
    public static final int all_newbuilds = 2131886206;
    public static final int audio_permissions_alert_text = 2131886242;
    /**
     * The building_progress entries run from 2131886265 through 2131886268 in steps of 1, then
     * jump to 2131886272 and 2131886274, so neighbouring names need not have neighbouring values
     * and callers must not derive one ID from another by adding an offset.
     */
    public static final int building_progress = 2131886265;
    public static final int building_progress_all_steps = 2131886266;
    public static final int building_progress_date_on = 2131886267;
    public static final int building_progress_other_buildings = 2131886268;
    public static final int building_progress_seller_approved = 2131886272;
    public static final int building_progress_transferred = 2131886274;
    public static final int buy_apartment = 2131886281;
    public static final int buy_commercial = 2131886283;
    public static final int buy_country_house = 2131886284;
    public static final int buy_house = 2131886285;
    public static final int buy_plots = 2131886287;
    public static final int call_smb = 2131886296;
    public static final int cancel_v2 = 2131886307;
    public static final int change_parameters = 2131886321;
    public static final int chat = 2131886329;
    public static final int clean_params = 2131886488;
    public static final int credit = 2131886555;
    public static final int currency_uah = 2131886557;
    public static final int currency_usd = 2131886558;
    public static final int default_city_name = 2131886570;
    public static final int default_region_name = 2131886579;
    public static final int default_some_error = 2131886581;
    public static final int department_sell_working_from = 2131886590;
    public static final int department_sell_working_to = 2131886592;
    public static final int developer = 2131886600;
    public static final int district = 2131886618;
    public static final int dom_city_label = 2131886623;
    public static final int dom_district_label = 2131886624;
    public static final int dom_region_label = 2131886626;
    public static final int enter_paramethers_you_are_interested_in = 2131886686;
    public static final int enter_phone = 2131886687;
    public static final int error_input_phone = 2131886691;
    public static final int favourites = 2131886774;
    public static final int first_payment = 2131886790;
    public static final int found_count_of_proposals = 2131886800;
    public static final int from_v2 = 2131886806;
    public static final int get_consultation = 2131886810;
    public static final int installments = 2131886892;
    public static final int leave_request = 2131886913;
    public static final int main_screen_last_search_label = 2131886958;
    public static final int main_screen_popular_search = 2131886959;
    public static final int make_an_appointment = 2131886961;
    public static final int make_selection = 2131886965;
    /**
     * The bold and simple parts are kept under two separate keys, 2131886967 and 2131886968, so a
     * caller looks up each one on its own and can style it on its own.
     */
    public static final int manager_will_call_you_bold_part = 2131886967;
    public static final int manager_will_call_you_simple_part = 2131886968;
    public static final int menu = 2131887012;
    public static final int metro = 2131887016;
    public static final int msg_add_photo = 2131887047;
    public static final int msg_newbuild_plans_developer_sold_buildings = 2131887067;
    public static final int msg_search_form_from = 2131887089;
    public static final int msg_search_form_to = 2131887105;
    public static final int no_advert_set_on_map = 2131887196;
    public static final int no_adverts = 2131887197;
    public static final int no_newbuilds_at_your_request = 2131887208;
    public static final int offert_gdpr_link = 2131887262;
    public static final int ok = 2131887274;
    public static final int per_square_meter = 2131887302;
    public static final int placeholder_input_number = 2131887336;
    public static final int price = 2131887379;
    public static final int price_to_text = 2131887385;
    public static final int privacy_policy = 2131887388;
    public static final int provide_additional_information = 2131887402;
    public static final int rating_developer = 2131887429;
    public static final int realty_type = 2131887448;
    public static final int release_date = 2131887493;
    public static final int request_newbuild = 2131887519;
    public static final int rooms = 2131887659;
    public static final int select_city = 2131887688;
    public static final int select_district_of_city = 2131887690;
    public static final int sell = 2131887702;
    public static final int specify_conditions = 2131887768;
    public static final int square = 2131887769;
    public static final int start_screen_menu_title = 2131887775;
    public static final int technology = 2131887815;
    public static final int terms_of_purchase = 2131887826;
    public static final int thanks_for_your_request = 2131887833;
    public static final int title_search_result_action_search = 2131887844;
    public static final int update = 2131887883;
    public static final int video_capture_permissions_alert_positive_button = 2131887890;
    public static final int video_capture_permissions_alert_text = 2131887891;
    public static final int video_capture_processing = 2131887892;
    public static final int your_name = 2131887960;
    /**
     * The first and second chunks have consecutive values, 2131887962 and 2131887963, but nothing
     * here links them, so the caller decides how they are combined and in what order.
     */
    public static final int your_personal_data_will_be_processed_and_protected_first_chunk = 2131887962;
    /**
     * The largest value, 2131887963, is still below Integer.MAX_VALUE (2147483647), so every
     * constant fits in an int and stays positive. All values are distinct, which lets them serve
     * together as case labels in a single switch.
     */
    public static final int your_personal_data_will_be_processed_and_protected_second_chunk = 2131887963;
}
