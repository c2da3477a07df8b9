/*
 * Gives drawable resources fixed int identifiers. Being constant variables, their values are
 * copied into every class that reads them at build time, so callers see a changed value only once
 * they are rebuilt.
 */
package com.renvotix.dom.myadverts;

public final class R$drawable {
    public static final int btn_background_gray = 2131231133;
    public static final int btn_green = 2131231139;
    public static final int dom_no_photo = 2131231220;
    public static final int ic_action_view_as_grid = 2131231396;
    public static final int ic_action_view_as_list = 2131231397;
    public static final int ic_arrow_down = 2131231405;
    public static final int ic_arrow_up = 2131231407;
    public static final int ic_no_active_advert = 2131231642;
    public static final int ic_no_archive_advert = 2131231643;
    public static final int ic_no_draft_advert = 2131231645;
    /**
     * The three quality gradients take consecutive values 2131231802 to 2131231804, ordered by
     * name as bad, good and norm.
     */
    public static final int progress_bar_bad_quality_gradient = 2131231802;
    public static final int progress_bar_good_quality_gradient = 2131231803;
    public static final int progress_bar_norm_quality_gradient = 2131231804;
    public static final int ria_green_button_background = 2131231815;
    public static final int ria_light_blue_button_background = 2131231816;
}
