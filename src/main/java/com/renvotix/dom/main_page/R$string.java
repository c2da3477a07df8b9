/*
 * Holds the integer resource id named brand_message.
 */
package com.renvotix.dom.main_page;

public final class R$string {
  public static final int brand_message = 2131886264;
}
