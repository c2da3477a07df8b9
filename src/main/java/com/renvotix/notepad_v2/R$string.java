/*
 * Integer resource ids for seventeen strings, each a compile-time constant. Each value is an id to
 * pass to the platform's string lookup, not the text itself. The wording lives in resource files
 * and can differ by locale.
 */
package com.renvotix.notepad_v2;

public final class R$string {
  public static final int added_to_notepad_v2 = 2131886155;

  public static final int advert_deletion_error = 2131886187;

  public static final int alert_in_notepad_v2 = 2131886203;

  public static final int deleted_from_notepad_v2 = 2131886588;

  public static final int dom_was_rent_v2 = 2131886651;

  public static final int dom_was_sold_v2 = 2131886653;

  public static final int enable_notifications = 2131886682;

  public static final int favorite_proposal = 2131886772;

  public static final int favorite_proposals = 2131886773;

  public static final int log_in = 2131886938;

  public static final int msg_search_result_from_v2 = 2131887108;

  public static final int no_adverts_in_notepad_v2_message = 2131887200;

  public static final int no_adverts_in_notepad_v2_title = 2131887201;

  public static final int notepad_removing_question_v2 = 2131887222;

  public static final int to_the_search_v2 = 2131887845;

  public static final int unauthorised_user_alert_message_favourites = 2131887877;

  public static final int unauthorised_user_alert_title = 2131887879;
}
