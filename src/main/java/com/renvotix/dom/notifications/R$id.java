/*
 * One Android view ID constant, root, for lookups by ID.
 */
package com.renvotix.dom.notifications;

public final class R$id {
  public static final int root = 2131363327;
}
