/*
 * Lists dimension resource identifiers as int constants whose values rise in name order, from
 * 2131165441 for header_view_end_margin_right to 2131165974 for sizeX80.
 */
package com.renvotix.resources;

public final class R$dimen {
    public static final int header_view_end_margin_right = 2131165441;
    public static final int header_view_margin_top = 2131165442;
    public static final int header_view_start_margin_bottom = 2131165443;
    public static final int header_view_start_margin_left = 2131165444;
    public static final int sizeX2 = 2131165924;
    public static final int sizeX80 = 2131165974;
}
