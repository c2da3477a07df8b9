/*
 * Animates a view's height by writing a new layout height on each animation frame and then
 * requesting a new layout.
 */
package com.renvotix.dom.services;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    private final int targetHeight;
    private final View view;
    private final int startHeight;

    public ResizeAnimation(View view, int targetHeight, int startHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight;
        // targetHeight is the amount added, not the final height: with startHeight 100 and
        // targetHeight 200, time 0.5 gives 200 and time 1.0 gives 300.
        newHeight = (int) (startHeight + targetHeight * interpolatedTime);
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    /**
     * Returning true reports that the view's bounds change while the animation runs.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
