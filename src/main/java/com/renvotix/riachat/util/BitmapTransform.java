/*
 * Picasso applies transform to each loaded picture and caches the output under key, so both depend
 * on the same two bounds.
 */
package com.renvotix.riachat.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Scales a picture down to fit maxWidth by maxHeight, keeping its proportions; smaller ones are
 * left as they are.
 */
public class BitmapTransform implements Transformation {

    private final int maxWidth;
    private final int maxHeight;

    public BitmapTransform(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The tighter axis decides: 2000x1000 into 500x500 gives min(0.25, 0.5) = 0.25, so the
        // result is 500x250.
        float scale = Math.min((float) maxWidth / source.getWidth(), (float) maxHeight / source.getHeight());
        if (scale >= 1f) {
            return source;
        }
        // Rounding could reach 0 for a very thin picture, so at least 1 pixel is kept on each
        // side.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
        // Picasso expects the input to be recycled when a new bitmap is returned, but not when the
        // same one comes back.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return maxWidth + "x" + maxHeight;
    }
}
