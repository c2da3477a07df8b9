/*
 * Handles for quantity strings, passed to getQuantityString with a count so the grammatical form
 * matching that count is chosen.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign;

public final class R$plurals {
  public static final int proposals_plurals=0x7f100021;

  public static final int total_seller_adverts=0x7f10002b;
}
