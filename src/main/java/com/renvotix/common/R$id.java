/*
 * Holds int IDs for views and menu items. Because they are compile-time constants, they can serve
 * as switch case labels when code works out which item was chosen.
 */
package com.renvotix.common;

public final class R$id {
    public static final int action_to_offline = 2131361887;
    public static final int amu_text = 2131361964;
    public static final int content = 2131362247;
    public static final int inspect_by_video = 2131362694;
    public static final int inspect_by_video_call = 2131362695;
    public static final int inspect_default = 2131362696;
    public static final int logo = 2131362792;
    public static final int text = 2131363624;
}
