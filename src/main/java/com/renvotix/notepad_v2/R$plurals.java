/*
 * Resource id of one plural string, whose wording is resolved per quantity at runtime.
 */
package com.renvotix.notepad_v2;

public final class R$plurals {
  public static final int multi_favorite_proposal = 2131755023;
}
