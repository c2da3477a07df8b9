/*
 * Gives each id resource a fixed int value that code passes to look up or compare elements by
 * number. All values are public static final constant expressions, so Java copies them into each
 * reading class at build time, and they can serve as switch case labels. A changed number reaches
 * callers only once they are rebuilt.
 */
package com.renvotix.dom.myadverts;

/**
 * Values rise strictly down the list, from 2131361855 for action_add to 2131363903 for
 * zero_the_count_chb_layout, so no two names in this class share a number, and the list follows
 * name order.
 */
public final class R$id {
    public static final int action_add = 2131361855;
    public static final int action_delete = 2131361868;
    public static final int action_menu = 2131361872;
    public static final int action_on_advert_btn = 2131361880;
    public static final int action_refresh = 2131361881;
    public static final int action_view = 2131361888;
    public static final int add_advert_btn = 2131361899;
    /**
     * The advert_ constants share a prefix but are independent values; for example, advert_id is
     * 2131361930 and advert_title is 2131361939, so code must not derive one from another.
     */
    public static final int advert_check_box = 2131361921;
    public static final int advert_container = 2131361922;
    public static final int advert_count = 2131361923;
    public static final int advert_header_notification = 2131361929;
    public static final int advert_id = 2131361930;
    public static final int advert_quality_container = 2131361937;
    public static final int advert_title = 2131361939;
    public static final int auto_re_publish_adv = 2131361987;
    public static final int btn_inspector_call = 2131362039;
    public static final int cancel_button = 2131362101;
    public static final int category_container = 2131362116;
    public static final int category_type_text = 2131362119;
    public static final int check_top_level = 2131362155;
    public static final int checked_text = 2131362166;
    public static final int checked_till = 2131362167;
    public static final int currency = 2131362268;
    public static final int date_of_creation = 2131362293;
    /**
     * R$id.delete is 2131362302 while R$string.delete is 2131886585. Because every constant is a
     * bare int, passing the one from the wrong class type-checks without complaint, and only the
     * qualifying class decides which number a call receives.
     */
    public static final int delete = 2131362302;
    public static final int delete_from_site = 2131362304;
    public static final int dialog_title = 2131362325;
    public static final int edit_adv = 2131362379;
    public static final int end_price_value = 2131362420;
    public static final int field_to = 2131362520;
    public static final int filling_quality_percent = 2131362528;
    public static final int filter = 2131362530;
    public static final int filter_sort_container = 2131362533;
    /**
     * A constant literally named id, with value 2131362649, read as R$id.id; id_description at
     * 2131362650 and id_list_container at 2131362651 follow it only by value, not by any link in
     * the code.
     */
    public static final int id = 2131362649;
    public static final int id_description = 2131362650;
    public static final int id_list_container = 2131362651;
    public static final int inspect_advert_btn = 2131362692;
    public static final int item_container = 2131362724;
    public static final int levels = 2131362759;
    public static final int lv_my_adverts = 2131362797;
    public static final int main_info_container = 2131362803;
    public static final int main_layout = 2131362804;
    public static final int main_params = 2131362805;
    public static final int message_item = 2131362870;
    public static final int move_to_archive = 2131362903;
    public static final int no_my_adverts_block = 2131362967;
    public static final int notepad_counter = 2131362982;
    public static final int off_re_publish_adv = 2131362999;
    public static final int ok_button = 2131363000;
    public static final int on_re_publish_adv = 2131363008;
    public static final int operation_type_container = 2131363016;
    public static final int operation_type_text = 2131363018;
    public static final int phones_counter = 2131363091;
    public static final int photo = 2131363093;
    public static final int plashka_checked = 2131363115;
    public static final int plashka_sold = 2131363129;
    public static final int plashka_top = 2131363133;
    public static final int plashka_top_text = 2131363136;
    /**
     * price_from is 2131363156 and price_to is 2131363164; they are not paired by value, so
     * neither can be computed from the other.
     */
    public static final int price_from = 2131363156;
    public static final int price_gray = 2131363157;
    public static final int price_green = 2131363158;
    public static final int price_to = 2131363164;
    public static final int promote_btn = 2131363192;
    public static final int promote_group = 2131363194;
    public static final int publication_period_value = 2131363203;
    public static final int publish_adv = 2131363205;
    public static final int published_till = 2131363207;
    public static final int published_via = 2131363208;
    public static final int quality_progress_bar = 2131363211;
    public static final int radio_button_group = 2131363217;
    /**
     * The four remove_advert_reason constants run consecutively from 2131363218 to 2131363221, yet
     * each is a separate constant, and referring to each by name keeps code correct whatever the
     * spacing between them.
     */
    public static final int radio_button_remove_advert_reason_1 = 2131363218;
    public static final int radio_button_remove_advert_reason_2 = 2131363219;
    public static final int radio_button_remove_advert_reason_3 = 2131363220;
    public static final int radio_button_remove_advert_reason_4 = 2131363221;
    public static final int radio_selector = 2131363229;
    public static final int re_publish_adv = 2131363249;
    public static final int re_publish_btn = 2131363250;
    public static final int realty_type_container = 2131363255;
    public static final int realty_type_text = 2131363257;
    public static final int recommendation_container = 2131363260;
    public static final int recommendation_text = 2131363261;
    /**
     * recyclerView is the only mixed-case name here; Java field names are case-sensitive, so it
     * must be written exactly as declared.
     */
    public static final int recyclerView = 2131363264;
    public static final int remove_default_btn = 2131363285;
    public static final int remove_from_site = 2131363286;
    public static final int remove_from_site_btn = 2131363287;
    public static final int remove_to_archive_btn = 2131363291;
    public static final int removed_by = 2131363293;
    public static final int removed_by_value = 2131363294;
    public static final int report_advert_sold = 2131363295;
    public static final int reset_adding_to_notepad = 2131363300;
    public static final int reset_views = 2131363301;
    public static final int restore_adv = 2131363308;
    public static final int search_btn = 2131363365;
    public static final int search_more_row = 2131363374;
    public static final int search_progress_bar = 2131363376;
    public static final int set_avto_chb = 2131363426;
    public static final int share_adv = 2131363431;
    public static final int sort = 2131363491;
    public static final int statistics = 2131363524;
    public static final int sum_left_to_pay_container = 2131363580;
    public static final int swipe_refresh = 2131363586;
    public static final int switch_is_inspected = 2131363591;
    public static final int switch_is_top = 2131363592;
    public static final int tab_layout = 2131363596;
    public static final int text_search = 2131363655;
    public static final int text_view_remove_advert = 2131363662;
    public static final int title_view = 2131363688;
    public static final int toolbar = 2131363691;
    public static final int top_period_value = 2131363713;
    public static final int top_text = 2131363714;
    public static final int top_till = 2131363715;
    public static final int tv_debit_amount_from_promotion_account = 2131363743;
    public static final int tv_on_private_account_price_value = 2131363754;
    public static final int tv_on_promotion_account_price_value = 2131363755;
    public static final int tv_publication_count_value = 2131363765;
    public static final int tv_sum_left_to_pay = 2131363766;
    /**
     * up_adv at 2131363783 and up_to_top_btn at 2131363784 differ by one yet are distinct names;
     * matching against the wrong one in a switch selects a different case with no error.
     */
    public static final int up_adv = 2131363783;
    public static final int up_to_top_btn = 2131363784;
    public static final int view_pager = 2131363842;
    public static final int view_select_publication_period = 2131363854;
    public static final int view_select_top_period = 2131363861;
    public static final int views_counter = 2131363871;
    /**
     * zero_the_count_chb at 2131363902 and zero_the_count_chb_layout at 2131363903 close the list
     * with its two largest values.
     */
    public static final int zero_the_count_chb = 2131363902;
    public static final int zero_the_count_chb_layout = 2131363903;
}
