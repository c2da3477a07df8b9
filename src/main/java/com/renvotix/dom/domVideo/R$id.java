/*
 * Integer ids for views in this module's layouts, used to look up those views, such as the capture
 * buttons, map and preview.
 */
package com.renvotix.dom.domVideo;

public final class R$id {
    /**
     * Compile-time constants, so their values are copied into the classes that use them, and a
     * change requires recompiling those classes.
     */
    public static final int bottom_container = 2131362016;
    public static final int btnMyLocation = 2131362034;
    public static final int buttonCapture = 2131362053;
    public static final int buttonCaptureStop = 2131362054;
    public static final int buttonClose = 2131362055;
    public static final int buttonFlash = 2131362056;
    public static final int caption = 2131362104;
    public static final int card = 2131362105;
    public static final int container = 2131362238;
    public static final int footer = 2131362565;
    public static final int fragmentContainer = 2131362569;
    public static final int mapView = 2131362817;
    public static final int previewView = 2131363145;
    public static final int progress = 2131363178;
    public static final int rootComposeView = 2131363328;
    public static final int zoomContainer = 2131363905;
}
