/*
 * Holds the integer resource id of the found-proposals string for this module.
 */
package com.renvotix.dom.search_result_secondary_realty_v2;

public final class R$string {
  public static final int found_count_of_proposals = 0x7f1202d0;
}
