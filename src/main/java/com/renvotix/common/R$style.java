/*
 * Holds int IDs of style and theme resources, which are passed wherever a theme or text appearance
 * is applied.
 */
package com.renvotix.common;

public final class R$style {
    public static final int AppBottomSheetDialogTheme = 2131951627;
    public static final int DialogBaseTheme = 2131951924;
    public static final int ToolbarSubtitle16sp = 2131952514;
    public static final int ToolbarTitle14sp = 2131952516;
}
