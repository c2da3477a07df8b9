/*
 * Integer identifiers used to find views, for example with findViewById, or to compare against a
 * menu item's getItemId in selection handlers.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign;

public final class R$id {
  public static final int action_share=0x7f0a005c;

  public static final int action_to_notepad=0x7f0a005e;

  public static final int action_to_offline=0x7f0a005f;

  public static final int image_panorama=0x7f0a036d;

  public static final int panorama_icon=0x7f0a04e8;

  public static final int panorama_text=0x7f0a04ec;

  public static final int text=0x7f0a0728;
}
