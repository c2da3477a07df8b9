/*
 * Integer resource ids for three drawables, usable from code as compile-time constants.
 */
package com.renvotix.notepad_v2;

public final class R$drawable {
  public static final int bg_accent_design_v2_rounded_top_16dp = 2131231038;

  public static final int dom_no_photo_v2 = 2131231222;

  public static final int ic_i16_checked_realty_design_v2 = 2131231508;
}
