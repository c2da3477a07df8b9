/*
 * Binds mega-photo rows via BindingAdapter and hooks each row's photo view to an external click
 * listener, passing that row's item; each rebind of a recycled holder replaces the handler with
 * one for the new item.
 */
package com.renvotix.dom.presentationlayer.fragment.megaphoto.view.adapter;

import androidx.annotation.NonNull;

import com.renvotix.dom.core.adapter.BindingAdapter;
import com.renvotix.dom.core.adapter.BindingHolder;
import com.renvotix.dom.databinding.ItemMegaPhotoBinding;

public class MegaPhotoAdapter extends BindingAdapter<MegaPhotoItem> {

    private OnItemClickListener<MegaPhotoItem> photoClickListener;

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The bound item is stored as a tag on the root view
        MegaPhotoItem item = (MegaPhotoItem) holder.binding.getRoot().getTag(-110);

        ((ItemMegaPhotoBinding) holder.binding).ivMegaPhoto.setOnClickListener(v -> {
            // The field is read on tap, not at bind time, so a listener set after binding still
            // receives clicks.
            photoClickListener.onClick(item);
        });
    }

    public void setPhotoClickListener(OnItemClickListener<MegaPhotoItem> photoClickListener) {
        this.photoClickListener = photoClickListener;
    }
}
