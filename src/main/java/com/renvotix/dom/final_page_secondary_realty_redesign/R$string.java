/*
 * Integer handles for localized string resources. Code passes them to getString or getText, and
 * Android returns the text for the device's current locale, so the same constant can yield
 * different text per language. The handles carry no text themselves. Because they are compile-time
 * constants, Java inlines their values into every class that reads them.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign;

public final class R$string {
  /**
   * Constants appear in name order, and their values increase in that same order but with gaps, as
   * between this field and the next. Code must not assume consecutive values or compute one handle
   * from another.
   */
  public static final int about_building=0x7f12001c;

  public static final int about_safe_buying_and_selling=0x7f12001f;

  public static final int action_search_result_go_to_section=0x7f120027;

  public static final int action_search_result_subscribe_cancel=0x7f120028;

  public static final int action_search_result_subscribe_ok=0x7f12002a;

  public static final int add_phone_title=0x7f120039;

  public static final int add_to_archive=0x7f12003e;

  public static final int added_to_favorites=0x7f120049;

  public static final int added_to_notepad_v2=0x7f12004b;

  public static final int added_to_offline=0x7f12004c;

  public static final int advert_created_v2=0x7f120069;

  public static final int advert_deletion=0x7f12006a;

  public static final int advert_deletion_error=0x7f12006b;

  public static final int advert_deletion_question=0x7f12006c;

  public static final int advert_id=0x7f120070;

  public static final int advert_removed_to_archive=0x7f120072;

  public static final int albums_title=0x7f12007a;

  public static final int black_bullet=0x7f1200b2;

  public static final int by_top_15=0x7f1200d2;

  public static final int cadastral_number=0x7f1200d3;

  public static final int cancel=0x7f1200df;

  public static final int change=0x7f1200f0;

  public static final int change_phone_number=0x7f1200f3;

  public static final int change_price=0x7f1200f4;

  public static final int check=0x7f12017f;

  public static final int checked_in_state_register=0x7f120187;

  public static final int comment_invalid=0x7f1201b7;

  public static final int confirm_phone_text=0x7f1201ce;

  public static final int confirm_phone_title=0x7f1201cf;

  public static final int credit=0x7f1201db;

  public static final int data_progress=0x7f1201e3;

  public static final int deleted_from_notepad_v2=0x7f1201fc;

  public static final int district=0x7f12021a;

  public static final int dom_was_deleted_v2=0x7f120239;

  public static final int dom_was_rent_v2=0x7f12023b;

  public static final int enter_phone_or_email=0x7f120260;

  public static final int estimation_of_district=0x7f120265;

  public static final int failure=0x7f1202b3;

  public static final int filling_quality=0x7f1202bf;

  public static final int first_payment=0x7f1202c6;

  public static final int floor=0x7f1202cb;

  public static final int forecasted_position_on_search_secondary_realty_v2=0x7f1202cf;

  public static final int full_description=0x7f1202d7;

  public static final int go_to_search=0x7f1202de;

  public static final int how_we_check_sellers=0x7f120302;

  public static final int in_favourites=0x7f120309;

  public static final int infrastructure_title=0x7f120310;

  public static final int inspected_photo=0x7f12031d;

  public static final int inspected_till=0x7f12031f;

  public static final int inspection_position=0x7f120320;

  public static final int inspector=0x7f120323;

  public static final int installments=0x7f12032c;

  public static final int into_favourites=0x7f12032f;

  public static final int last_inspection=0x7f12033c;

  public static final int location=0x7f120358;

  /**
   * A handle is only meaningful for the app build it belongs to. Saving it to storage or sending
   * it elsewhere to look up later can resolve to different text once resources change.
   */
  public static final int message_sending=0x7f1203a5;

  public static final int metro=0x7f1203a8;

  public static final int minutes=0x7f1203ae;

  public static final int msg_edit=0x7f1203ce;

  public static final int msg_loading_error=0x7f1203d0;

  public static final int msg_search_form_thanks_for_rate=0x7f120400;

  public static final int msg_search_result_subscribe_adding=0x7f120409;

  public static final int msg_search_result_subscribe_already_subscribed=0x7f12040a;

  public static final int msg_search_result_subscribe_creation_error=0x7f12040d;

  public static final int msg_search_result_subscribe_max_count=0x7f12040f;

  public static final int msg_search_result_subscribe_profiles_limit=0x7f120411;

  public static final int name_not_specified=0x7f120439;

  public static final int new_offers_dom_ria=0x7f120449;

  public static final int no_information_in_electronic_register=0x7f120465;

  public static final int no_information_in_electronic_register_about_home=0x7f120466;

  public static final int no_user_phone_dom_ria=0x7f120470;

  public static final int number_of_panoramas=0x7f12048f;

  public static final int number_of_photos_v2=0x7f120491;

  public static final int offline_mode=0x7f1204a2;

  public static final int ok=0x7f1204aa;

  public static final int online=0x7f1204ae;

  public static final int permission_to_read_data_denied=0x7f1204ca;

  public static final int phone_blocked=0x7f1204cf;

  public static final int phone_blocked_title=0x7f1204d7;

  public static final int phone_or_email=0x7f1204da;

  public static final int photo=0x7f1204dd;

  public static final int popup_menu_up_adv=0x7f120506;

  public static final int position=0x7f120507;

  public static final int position_on_search_secondary_realty_v2=0x7f120509;

  public static final int profile_title=0x7f120520;

  public static final int promo=0x7f120523;

  public static final int publish_form_title=0x7f120534;

  public static final int published_till=0x7f120536;

  public static final int rating_district_title=0x7f120546;

  public static final int read_less=0x7f120553;

  public static final int registration_number=0x7f120584;

  /**
   * These handles belong to the string type. Passing one to a lookup for another type, such as
   * getColor or getDrawable, makes that call throw Resources.NotFoundException.
   */
  public static final int removed_from_offline=0x7f120592;

  public static final int report_from_v2=0x7f120595;

  public static final int report_rent_text=0x7f120596;

  public static final int report_rent_title=0x7f120597;

  public static final int report_rental=0x7f120598;

  public static final int report_sale=0x7f120599;

  public static final int report_selling_text=0x7f12059b;

  public static final int report_selling_title=0x7f12059c;

  public static final int republish=0x7f12059d;

  public static final int secondary_realty_building_info_hide_more=0x7f120643;

  public static final int secondary_realty_building_info_show_more=0x7f120644;

  public static final int seller=0x7f120657;

  public static final int server_doesnt_respond=0x7f120668;

  public static final int share=0x7f12067b;

  public static final int str_error=0x7f1206a8;

  public static final int success_report_rent=0x7f1206bc;

  public static final int success_report_selling=0x7f1206bd;

  public static final int tap_to_select=0x7f1206c6;

  public static final int tell_truth_coment_hint=0x7f1206c9;

  public static final int tell_truth_default_subtitle=0x7f1206ca;

  public static final int tell_truth_default_title=0x7f1206cb;

  public static final int tell_truth_inspector_subtitle=0x7f1206cc;

  public static final int tell_truth_inspector_title=0x7f1206cd;

  public static final int tell_truth_send=0x7f1206ce;

  public static final int tell_truth_v2=0x7f1206cf;

  public static final int term_of_payments=0x7f1206d1;

  public static final int terms_of_purchase=0x7f1206d2;

  public static final int top_till=0x7f1206fb;

  public static final int total_rating=0x7f1206fd;

  public static final int total_square_meters_capital=0x7f1206ff;

  public static final int up_to_top=0x7f120709;

  public static final int video_inspected=0x7f120716;

  public static final int video_tooltip=0x7f12071e;

  public static final int views=0x7f120724;

  public static final int watch_more=0x7f12072a;

  /**
   * Each field name is also the resource name that getIdentifier looks up with the string type.
   * Renaming a resource changes both the field and that lookup key, so name-based lookups
   * elsewhere must change with it.
   */
  public static final int work_with_site=0x7f120742;

  public static final int you_can_choose_only_4_photo=0x7f120753;
}
