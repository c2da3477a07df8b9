// Stand-in for Google VR SDK panowidget (VrPanoramaEventListener).
package com.google.vr.sdk.widgets.pano;

public class VrPanoramaEventListener {
    public void onClick() {
    }
}
