/*
 * Integer handles for layout resources that LayoutInflater or setContentView turn into view
 * hierarchies.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign;

public final class R$layout {
  public static final int item_secondary_realty_building_info=0x7f0d014e;

  public static final int item_secondary_realty_building_info_header=0x7f0d014f;

  public static final int item_secondary_realty_building_info_show_more=0x7f0d0150;

  public static final int panorama_item_design_v2=0x7f0d01e2;
}
