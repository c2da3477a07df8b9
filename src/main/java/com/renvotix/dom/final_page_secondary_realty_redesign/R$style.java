/*
 * Handles for style resources, applied as view styles or activity themes.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign;

public final class R$style {
  public static final int ImagePickerTheme=0x7f13016a;

  public static final int StyleDesignV2TextBlack16=0x7f13020e;
}
