/*
 * Integer handles for color resources, passed to resource lookups such as getColor; they do not
 * hold color values themselves.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign;

public final class R$color {
  public static final int color_accent_design_v2=0x7f060099;

  public static final int color_brand_DOM_design_v2=0x7f0600a8;

  public static final int color_verification_design_v2=0x7f0600b8;

  public static final int curious_blue=0x7f0600d7;

  public static final int white=0x7f06038e;
}
