/*
 * Gives each string resource a fixed int identifier that code passes in place of literal text. As
 * constant expressions, the values are copied into reading classes at build time, and because they
 * are bare ints, nothing stops a layout or id number being passed where a string id is expected.
 */
package com.renvotix.dom.myadverts;

/**
 * Values climb strictly down the list, from 2131886112 for accept to 2131887958 for
 * you_have_not_draft_adverts, so every name here maps to its own number, and the list follows name
 * order.
 */
public final class R$string {
    public static final int accept = 2131886112;
    public static final int active_adverts = 2131886125;
    public static final int add_phone_title = 2131886137;
    /**
     * The four advert_deletion names take consecutive values from 2131886186 to 2131886189, one
     * per suffix, and stay independent constants.
     */
    public static final int advert_deletion = 2131886186;
    public static final int advert_deletion_error = 2131886187;
    public static final int advert_deletion_question = 2131886188;
    public static final int advert_deletion_success = 2131886189;
    public static final int advert_removed_to_archive = 2131886194;
    public static final int advert_view_not_available = 2131886196;
    /**
     * adverts_deletion_success at 2131886197 is a separate id from the singular
     * advert_deletion_success at 2131886189; choosing between them is up to the caller, and
     * nothing here picks one by count.
     */
    public static final int adverts_deletion_success = 2131886197;
    public static final int adverts_not_full_deletion_success = 2131886198;
    public static final int adverts_not_full_deletion_to_archive_success = 2131886199;
    /**
     * any at 2131886220 and any_v2 at 2131886222 are distinct ids, as are cancel and cancel_v2
     * below; the suffix creates no link between the values.
     */
    public static final int any = 2131886220;
    public static final int any_v2 = 2131886222;
    public static final int apply_to_selected_advert_message = 2131886230;
    public static final int approve_archive_re_publish = 2131886231;
    public static final int archive_adverts = 2131886233;
    public static final int archive_re_publish_mass_actions_successful = 2131886234;
    public static final int archive_re_publish_popup_mass_actions_massage = 2131886235;
    public static final int archive_re_publish_successful = 2131886236;
    public static final int archive_removing_question = 2131886237;
    public static final int back = 2131886254;
    public static final int button_remove_default_rent = 2131886276;
    public static final int button_remove_default_sale = 2131886277;
    public static final int cancel = 2131886303;
    public static final int cancel_v2 = 2131886307;
    public static final int category_first = 2131886312;
    public static final int charge_off_promotion_account = 2131886328;
    public static final int choice_simple = 2131886478;
    public static final int choose_from_list = 2131886481;
    public static final int confirm_phone_text = 2131886542;
    public static final int confirm_phone_title = 2131886543;
    public static final int currency_type = 2131886556;
    public static final int currency_usd = 2131886558;
    public static final int data_progress = 2131886563;
    public static final int delete = 2131886585;
    /**
     * excel and xml are ordinary string ids, 2131886695 and 2131887949, placed by name order like
     * the rest.
     */
    public static final int excel = 2131886695;
    public static final int failure = 2131886771;
    public static final int filter_text = 2131886787;
    public static final int find_out_reason = 2131886788;
    public static final int floor = 2131886795;
    public static final int from = 2131886803;
    public static final int gray_divider = 2131886826;
    public static final int min_price_for_top_per_day = 2131887019;
    public static final int no_user_phone_dom_ria = 2131887216;
    public static final int notepad_adverts = 2131887221;
    public static final int ok = 2131887274;
    public static final int operation_error = 2131887282;
    public static final int package_top_message_mass = 2131887293;
    public static final int phone_blocked_for_edditing = 2131887313;
    public static final int phone_blocked_for_edit_photos = 2131887314;
    public static final int phone_blocked_for_promote = 2131887316;
    public static final int phone_blocked_for_publish = 2131887317;
    public static final int phone_blocked_for_share = 2131887318;
    /**
     * The phone_blocked_ names run from 2131887313 to 2131887319; phone_blocked_title at the end
     * is a separate id from the five for_ variants.
     */
    public static final int phone_blocked_title = 2131887319;
    public static final int popup_menu_is_rented_out_adv = 2131887354;
    public static final int popup_menu_is_sale_adv = 2131887355;
    public static final int popup_menu_off_republish_adv = 2131887358;
    public static final int popup_menu_on_republish_adv = 2131887360;
    public static final int popup_menu_reset_notepad_saves = 2131887363;
    public static final int popup_menu_reset_views = 2131887364;
    public static final int popup_menu_up_adv = 2131887366;
    public static final int profile_title = 2131887392;
    public static final int promotion_title_simple = 2131887399;
    public static final int publication_period_1_month_simple = 2131887405;
    public static final int publication_period_title = 2131887408;
    public static final int publish_advert = 2131887411;
    public static final int publish_form_title = 2131887412;
    /**
     * The three publishing_without_ ids, 2131887417 to 2131887419, sit together by name, and the
     * combined photo_and_address one falls between the address and photo ones.
     */
    public static final int publishing_without_address_not_allowed = 2131887417;
    public static final int publishing_without_photo_and_address_not_allowed = 2131887418;
    public static final int publishing_without_photo_not_allowed = 2131887419;
    public static final int re_publish_advert = 2131887431;
    /**
     * re_publish_off_popup_mass_actions_title and re_publish_on_popup_mass_actions_title differ by
     * one, at 2131887432 and 2131887433; swapping them still compiles and silently yields the
     * other string.
     */
    public static final int re_publish_off_popup_mass_actions_title = 2131887432;
    public static final int re_publish_on_popup_mass_actions_title = 2131887433;
    public static final int re_publish_popup_action_save = 2131887434;
    public static final int re_publish_popup_avto_chb = 2131887435;
    public static final int re_publish_popup_avto_title = 2131887437;
    public static final int re_publish_popup_btn_close = 2131887438;
    public static final int re_publish_popup_mass_actions_massage = 2131887439;
    public static final int re_publish_popup_stat_chb = 2131887440;
    public static final int receiving_data = 2131887480;
    public static final int receiving_data_error = 2131887481;
    /**
     * remove_from_site_advert_question at 2131887502 and remove_from_site_adverts_question at
     * 2131887503 differ only by the s and by one in value, which makes a wrong pick easy to miss.
     */
    public static final int remove_from_site_advert_question = 2131887502;
    public static final int remove_from_site_adverts_question = 2131887503;
    public static final int removed = 2131887504;
    public static final int removed_by_moderator = 2131887505;
    public static final int rent = 2131887507;
    public static final int report_rent_text = 2131887510;
    public static final int report_rent_title = 2131887511;
    public static final int report_selling_confirm_title = 2131887514;
    public static final int report_selling_text = 2131887515;
    public static final int report_selling_title = 2131887516;
    public static final int reset_notepad_saves_success = 2131887526;
    public static final int reset_views_success = 2131887527;
    public static final int restore = 2131887529;
    public static final int restore_archive_advert_title = 2131887530;
    public static final int retry = 2131887531;
    public static final int search_with_value = 2131887680;
    public static final int select_category_title = 2131887687;
    public static final int select_operation_type_title = 2131887693;
    public static final int select_period = 2131887694;
    public static final int select_realty_type_title = 2131887697;
    public static final int server_doesnt_respond = 2131887720;
    public static final int sold = 2131887757;
    public static final int sort_popup_title = 2131887765;
    public static final int statistic_title = 2131887779;
    /**
     * success_report_rent, success_report_selling and success_setup_re_publish_adv take 2131887804
     * to 2131887806, while the report_rent_ and report_selling_ titles above carry their own ids.
     */
    public static final int success_report_rent = 2131887804;
    public static final int success_report_selling = 2131887805;
    public static final int success_setup_re_publish_adv = 2131887806;
    public static final int top_period_title = 2131887865;
    public static final int top_with_value = 2131887868;
    public static final int total_square_meters = 2131887870;
    public static final int video_inspected = 2131887894;
    public static final int xml = 2131887949;
    public static final int yes = 2131887951;
    /**
     * The three you_have_not_ ids end the class, with the draft one at 2131887958 being the
     * largest value here; they share the active, archive and draft split also seen in the
     * drawable, layout and menu names.
     */
    public static final int you_have_not_active_adverts = 2131887956;
    public static final int you_have_not_archive_adverts = 2131887957;
    public static final int you_have_not_draft_adverts = 2131887958;
}
