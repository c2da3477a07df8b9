/*
 * Integer ids for the capture and location picker layouts.
 */
package com.renvotix.dom.domVideo;

public final class R$layout {
    public static final int fragment_dom_capture = 2131558624;
    public static final int fragment_dom_location_picker = 2131558625;
}
