/*
 * Gives layout resources fixed int identifiers, rising from 2131558450 to 2131558975 in name
 * order, for code that refers to layouts by number.
 */
package com.renvotix.dom.myadverts;

public final class R$layout {
    public static final int activity_filter_my_adverts = 2131558450;
    public static final int activity_mass_actions_payment = 2131558462;
    public static final int activity_simple_list = 2131558487;
    public static final int alert_dialog_custom_view_radio_group = 2131558507;
    public static final int alert_dialog_republish_advert = 2131558508;
    public static final int fragment_adverts_list = 2131558614;
    public static final int fragment_my_adverts = 2131558635;
    public static final int item_separator = 2131558741;
    /**
     * Item layouts come in large and small pairs for active, archive and draft adverts. Each of
     * the six has its own value from 2131558835 to 2131558844, so switching size means choosing a
     * different constant.
     */
    public static final int my_active_advert_item_large = 2131558835;
    public static final int my_active_advert_item_small = 2131558836;
    public static final int my_archive_advert_item_large = 2131558838;
    public static final int my_archive_advert_item_small = 2131558839;
    public static final int my_draft_advert_item_large = 2131558843;
    public static final int my_draft_advert_item_small = 2131558844;
    public static final int plashka_call_to_inspector = 2131558885;
    public static final int recommendation_item = 2131558910;
    public static final int simple_list_item = 2131558941;
    public static final int top_list_id_view = 2131558975;
}
