package com.renvotix.dom.core.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Binds BaseBindingItems to rows: each item's layout is its view type and its view model goes into
 * the layout's variable. An ObservableList given to setItems keeps the rows in step through a
 * WeakOnListChangedCallback. The item is kept as the root view's tag -110.
 */
public class BindingAdapter<T extends BaseBindingItem> extends RecyclerView.Adapter<BindingHolder> {

    public interface OnItemClickListener<T> {
        void onClick(T item);
    }

    private List<T> items;
    private OnItemClickListener<T> onItemClickListener;
    private final WeakOnListChangedCallback<T> listCallback = new WeakOnListChangedCallback<>(this);

    public List<T> getItems() {
        return items;
    }

    /**
     * The list itself is kept when it is one (so an ObservableList stays observed); any other
     * collection is copied.
     */
    public void setItems(Collection<T> newItems) {
        List<T> items = newItems == null || newItems instanceof List ? (List<T>) newItems : new ArrayList<>(newItems);
        if (this.items == items) {
            notifyDataSetChanged();
            return;
        }
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(listCallback);
        }
        this.items = items;
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(listCallback);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = items.get(position);
        holder.binding.setVariable(item.getVariableId(), item.getViewModel());
        holder.binding.getRoot().setTag(-110, item);
        // The listener is read at click time, so one set after binding still applies.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(item);
            }
        });
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
