/*
 * Holds the integer resource id of the proposals plural for this module.
 */
package com.renvotix.dom.search_result_secondary_realty_v2;

public final class R$plurals {
  public static final int proposals_plurals = 0x7f100021;
}
