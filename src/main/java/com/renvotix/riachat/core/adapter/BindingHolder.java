/*
 * A RecyclerView row holder whose item view is the binding's root, kept so an adapter can rebind
 * the row's views.
 */
package com.renvotix.riachat.core.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
