/*
 * Integer handles for drawable resources that views and image loaders pass to resource lookups to
 * get icons and backgrounds. The fields are static final int constants, so Java copies each value
 * into every class that reads it. Editing a value here without rebuilding those classes leaves
 * them with the old number.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign;

public final class R$drawable {
  /**
   * Values rise in the same order as the names but skip numbers, so each constant must be treated
   * as an opaque key and never reached by stepping through a numeric range.
   */
  public static final int bg_black_button_center=0x7f080142;

  public static final int bg_black_button_end=0x7f080143;

  public static final int dom_no_photo_v2=0x7f0801f6;

  public static final int dom_photo_loading_v2=0x7f0801f7;

  public static final int ic_16_arrow_down=0x7f08025a;

  public static final int ic_16_arrow_right=0x7f08025c;

  public static final int ic_16_arrow_up=0x7f08025d;

  public static final int ic_24_back=0x7f08026d;

  public static final int ic_24_heart=0x7f080280;

  public static final int ic_24_phone=0x7f08028d;

  public static final int ic_avatar_unknown=0x7f0802b1;

  public static final int ic_i16_bus_dark=0x7f08030d;

  public static final int ic_i16_checked_realty_dark=0x7f080313;

  public static final int ic_i16_heart_off_black_bold=0x7f080319;

  public static final int ic_i16_heart_on_black_bold=0x7f08031a;

  public static final int ic_i16_walk_dark=0x7f08032a;

  public static final int ic_i24_back_black=0x7f08032e;

  public static final int ic_i24_ceiling_height=0x7f080335;

  public static final int ic_i24_empty_logo_agency=0x7f080339;

  public static final int ic_i24_floors_count=0x7f08033a;

  public static final int ic_i24_heating_type=0x7f080341;

  public static final int ic_i24_realty_class=0x7f08034e;

  public static final int ic_i24_wall_types=0x7f08035c;

  public static final int ic_location=0x7f080371;

  public static final int ic_metro_blue=0x7f080387;

  public static final int ic_metro_green=0x7f080389;

  public static final int ic_metro_red=0x7f08038b;

  public static final int ic_visibility=0x7f0803d0;

  public static final int notepad_offline_off=0x7f080429;
}
