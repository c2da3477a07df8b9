/*
 * Gives menu resources fixed int identifiers. The popup and mass_actions menus each come in
 * active, archive and draft forms, under names such as mass_actions_arhive_adverts that must be
 * spelled as written.
 */
package com.renvotix.dom.myadverts;

public final class R$menu {
    public static final int active_adverts_popup_menu = 2131623936;
    public static final int archive_adverts_popup_menu = 2131623938;
    public static final int draft_adverts_popup_menu = 2131623944;
    public static final int mass_actions_active_adverts = 2131623949;
    public static final int mass_actions_arhive_adverts = 2131623950;
    public static final int mass_actions_draft_adverts = 2131623951;
    public static final int my_adverts_animated = 2131623960;
    public static final int my_adverts_filter = 2131623961;
}
