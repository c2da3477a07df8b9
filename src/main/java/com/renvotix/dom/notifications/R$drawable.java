/*
 * Integer drawable resource IDs, each a compile-time constant accepted wherever Android expects a
 * drawable resource ID.
 */
package com.renvotix.dom.notifications;

public final class R$drawable {
  public static final int ic_24_back = 2131231341;

  public static final int ic_24_garbage = 2131231358;

  public static final int ic_i24_garbage = 2131231548;

  public static final int ic_notifications_empty_list = 2131231651;

  public static final int ic_notifications_error = 2131231652;

  public static final int ic_notifications_warning = 2131231653;
}
