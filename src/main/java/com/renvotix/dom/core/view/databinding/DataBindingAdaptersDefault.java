/*
 * Implements the data-binding hooks that load images into an ImageView through Picasso and push
 * item collections into a RecyclerView's BindingAdapter. Both public image loaders build a Picasso
 * RequestCreator, one from a URL and one from a File, and hand it to the shared private loadImage.
 * That method applies placeholders, transformations, sizing, scale mode and cache policy in a
 * fixed order, then starts the request with into. A missing or empty URL never reaches Picasso;
 * the view gets a fallback drawable directly.
 */
package com.renvotix.dom.core.view.databinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.dom.core.adapter.BaseBindingItem;
import com.renvotix.dom.core.adapter.BindingAdapter;
import com.renvotix.dom.core.view.image.CircleTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.Collection;
import java.util.List;

public class DataBindingAdaptersDefault implements DataBindingAdapters {

    @Override
    public void loadImage(@NonNull ImageView imageView,
                          @Nullable String url,
                          @Nullable Drawable placeholderDrawable,
                          @Nullable Drawable errorPlaceholderDrawable,
                          @Nullable Boolean cache,
                          @Nullable String scaleMode,
                          @Nullable Integer targetWidth,
                          @Nullable Integer targetHeight,
                          boolean fit,
                          boolean circle,
                          @Nullable Transformation transformation,
                          @Nullable List<Transformation> transformations) {

        // With no URL there is nothing to request, so the placeholder is shown, falling back to
        // the error drawable; if both are null the view keeps whatever image it already had.
        if (url == null || url.isEmpty()) {
            if (placeholderDrawable != null) {
                imageView.setImageDrawable(placeholderDrawable);
            } else if (errorPlaceholderDrawable != null) {
                imageView.setImageDrawable(errorPlaceholderDrawable);
            }
            return;
        }

        loadImage(imageView,
                Picasso.get().load(url),
                placeholderDrawable,
                errorPlaceholderDrawable,
                cache,
                scaleMode,
                targetWidth,
                targetHeight,
                fit,
                circle,
                transformation,
                transformations
        );
    }

    @Override
    public void loadImage(@NonNull ImageView imageView,
                          @Nullable File file,
                          @Nullable Drawable placeholderDrawable,
                          @Nullable Drawable errorPlaceholderDrawable,
                          @Nullable Boolean cache,
                          @Nullable String scaleMode,
                          @Nullable Integer targetWidth,
                          @Nullable Integer targetHeight,
                          boolean fit,
                          boolean circle,
                          @Nullable Transformation transformation,
                          @Nullable List<Transformation> transformations) {
        // Unlike the URL variant, there is no empty-input check here; the file goes straight to
        // Picasso.
        loadImage(imageView,
                Picasso.get().load(file),
                placeholderDrawable,
                errorPlaceholderDrawable,
                cache,
                scaleMode,
                targetWidth,
                targetHeight,
                fit,
                circle,
                transformation,
                transformations
        );
    }

    /**
     * Every option is optional and is applied only when set, and nothing is loaded until the final
     * into call.
     */
    private void loadImage(ImageView imageView,
                           RequestCreator creator,
                           @Nullable Drawable placeholderDrawable,
                           @Nullable Drawable errorPlaceholderDrawable,
                           @Nullable Boolean cache,
                           @Nullable String scaleMode,
                           @Nullable Integer targetWidth,
                           @Nullable Integer targetHeight,
                           boolean fit,
                           boolean circle,
                           @Nullable Transformation transformation,
                           @Nullable List<Transformation> transformations) {

        if (placeholderDrawable != null) {
            creator.placeholder(placeholderDrawable);
        }
        if (errorPlaceholderDrawable != null) {
            creator.error(errorPlaceholderDrawable);
        }
        // The circle crop is added before the caller's transformations, so those run on the
        // already circular bitmap.
        if (circle) {
            creator.transform(new CircleTransformation());
        }
        if (transformation != null) {
            creator.transform(transformation);
        }
        if (transformations != null) {
            creator.transform(transformations);
        }
        // The fit flag maps to onlyScaleDown, not to Picasso's fit, so with a resize below, images
        // smaller than the target keep their size.
        if (fit) {
            creator.onlyScaleDown();
        }
        if ((targetWidth != null) && (targetHeight != null)) {
            creator.resize(targetWidth, targetHeight);
        }
        // Picasso needs a target size for centerInside or centerCrop, so when width and height
        // aren't both given, fit() sizes the image to the view's bounds instead; for example,
        // centerCrop with targetWidth 100 and targetHeight null calls fit and then centerCrop.
        if (scaleMode != null) {
            if ((targetWidth == null) || (targetHeight == null)) {
                creator.fit();
            }
            switch (scaleMode) {
                case "centerInside":
                    creator.centerInside();
                    break;
                case "centerCrop":
                    creator.centerCrop();
                    break;
                // Any value other than these two names throws before the request is started.
                default:
                    throw new RuntimeException("Invalid scaleMode for image in dataBindingAdapter");
            }
        }
        // Only an explicit false turns caching off; null keeps Picasso's defaults, while NO_CACHE
        // on both policies skips the memory cache and the disk cache for this load.
        if ((cache != null) && (!cache)) {
            creator.memoryPolicy(MemoryPolicy.NO_CACHE);
            creator.networkPolicy(NetworkPolicy.NO_CACHE);
        }

        creator.into(imageView);
    }

    @Override
    public <I extends BaseBindingItem> void setItems(@NonNull RecyclerView recyclerView,
                                                     @Nullable Collection<I> items) {
        // The RecyclerView's adapter must be a BindingAdapter; when no adapter is set yet, the
        // items are dropped and nothing happens.
        BindingAdapter adapter = ((BindingAdapter) recyclerView.getAdapter());
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

}
