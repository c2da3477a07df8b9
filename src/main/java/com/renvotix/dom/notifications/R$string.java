/*
 * Integer IDs of string resources, kept as compile-time constants that Java copies into each class
 * using them, so a value changed here reaches callers only after they are recompiled too; text is
 * resolved through Android resources.
 */
package com.renvotix.dom.notifications;

public final class R$string {
  /**
   * Each constant here has a different value, so any two names resolve to different strings.
   */
  public static final int add_adverts = 2131886133;

  public static final int cancel_v2 = 2131886307;

  public static final int content_description = 2131886550;

  public static final int delete = 2131886585;

  public static final int no_adding_without_phone_number = 2131887194;

  public static final int no_notification_text = 2131887209;

  public static final int no_phone_number = 2131887210;

  public static final int notifications_remove_all_description = 2131887234;

  public static final int notifications_remove_all_successful = 2131887235;

  public static final int notifications_remove_all_title = 2131887236;

  public static final int notifications_remove_error = 2131887237;

  public static final int notifications_remove_successful = 2131887238;

  public static final int notifications_tab_all = 2131887239;

  public static final int notifications_tab_archive = 2131887240;

  public static final int notifications_tab_extra = 2131887241;

  public static final int notifications_tab_important = 2131887242;

  public static final int notifications_tab_info = 2131887243;

  public static final int notifications_title = 2131887244;

  public static final int ok = 2131887274;

  public static final int operation_error = 2131887282;

  public static final int profile_title = 2131887392;

  public static final int promotion_title_simple = 2131887399;

  /**
   * today and yesteday are separate IDs, so code picking a day label chooses one constant per
   * case.
   */
  public static final int today = 2131887846;

  public static final int yesteday = 2131887952;
}
