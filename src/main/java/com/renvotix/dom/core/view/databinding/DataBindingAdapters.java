/*
 * Declares the image-loading and list-binding operations that layout attributes call. The two
 * loadImage overloads take the same options and differ only in the source: a URL string or a local
 * File. Picasso transformations can be passed singly or as a list. setItems gives a RecyclerView a
 * new collection of binding items, which may be null.
 */
package com.renvotix.dom.core.view.databinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.dom.core.adapter.BaseBindingItem;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.Collection;
import java.util.List;

/**
 * Instance binding adapters that generated bindings reach through the DataBindingComponent.
 */
public interface DataBindingAdapters {

    /**
     * Every option except the view, fit and circle is nullable, so a layout can set any subset.
     * fit and circle are primitive booleans and always carry a value.
     */
    void loadImage(@NonNull ImageView imageView,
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
                   @Nullable List<Transformation> transformations);

    /**
     * Same options as the URL variant, with a File as the source.
     */
    void loadImage(@NonNull ImageView imageView,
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
                   @Nullable List<Transformation> transformations);

    <I extends BaseBindingItem> void setItems(@NonNull RecyclerView recyclerView,
                                              @Nullable Collection<I> items);
}
