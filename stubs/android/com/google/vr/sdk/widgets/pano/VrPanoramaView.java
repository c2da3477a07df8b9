// Stand-in for Google VR SDK panowidget (VrPanoramaView): a plain view that draws nothing. It
// keeps the loaded image, the flags and the display mode, and reports taps to the listener.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class VrPanoramaView extends FrameLayout {
    public static class Options {
    }

    private VrPanoramaEventListener eventListener;
    private Bitmap image;
    private int displayMode = 1;
    private boolean infoButtonEnabled = true;
    private boolean fullscreenButtonEnabled = true;
    private boolean stereoModeButtonEnabled = true;
    private boolean transitionViewEnabled = true;

    public VrPanoramaView(Context context) { super(context); }

    public VrPanoramaView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setInfoButtonEnabled(boolean enabled) { infoButtonEnabled = enabled; }

    public void setFullscreenButtonEnabled(boolean enabled) { fullscreenButtonEnabled = enabled; }

    public void setStereoModeButtonEnabled(boolean enabled) { stereoModeButtonEnabled = enabled; }

    public void setTransitionViewEnabled(boolean enabled) { transitionViewEnabled = enabled; }

    public void setEventListener(VrPanoramaEventListener eventListener) { this.eventListener = eventListener; }

    public void loadImageFromBitmap(Bitmap bitmap, Options options) { image = bitmap; }

    public Bitmap getImage() { return image; }

    public int getDisplayMode() { return displayMode; }

    public void setDisplayMode(int displayMode) { this.displayMode = displayMode; }

    public void pauseRendering() { }

    public void resumeRendering() { }

    public void shutdown() { }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && eventListener != null) eventListener.onClick();
        return true;
    }
}
