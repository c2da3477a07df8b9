/*
 * Handle for a menu resource that MenuInflater expands into a Menu.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign;

public final class R$menu {
  public static final int menu_advert_view=0x7f0e0011;
}
