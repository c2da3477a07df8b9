/*
 * Holds int IDs of layout resources that an inflater turns into view trees. The values rise from
 * 2131558770 to 2131558939 in name order and never repeat.
 */
package com.renvotix.common;

public final class R$layout {
    public static final int map_marker_default = 2131558770;
    public static final int map_marker_inspected = 2131558775;
    public static final int map_marker_new_build_cluster = 2131558776;
    public static final int map_marker_not_inspected = 2131558777;
    public static final int plashka_catalog_label_v2 = 2131558886;
    public static final int shared_layout = 2131558939;
}
