package com.renvotix.riachat.core.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Binds BaseBindingItems to rows: each item's layout is its view type and its view model goes into
 * the layout's variable. An ObservableList given to setItems keeps the rows in step by itself.
 * The item is kept as the root view's tag -110, and a tap on the row reaches the item listener.
 */
public class BindingAdapter<T extends BaseBindingItem> extends RecyclerView.Adapter<BindingHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    protected LayoutInflater inflater;
    private List<T> items;
    private OnItemClickListener<T> onItemClickListener;
    private final ListCallback<T> listCallback = new ListCallback<>(this);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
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

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        T item = items.get(position);
        holder.binding.setVariable(item.getVariableId(), item.getViewModel());
        holder.binding.getRoot().setTag(-110, item);
        if (onItemClickListener != null) {
            holder.binding.getRoot().setOnClickListener(v -> onItemClickListener.onItemClick(item));
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private static class ListCallback<T extends BaseBindingItem> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final WeakReference<BindingAdapter<T>> adapter;

        ListCallback(BindingAdapter<T> adapter) {
            this.adapter = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            BindingAdapter<T> a = adapter.get();
            if (a != null) a.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            BindingAdapter<T> a = adapter.get();
            if (a != null) a.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            BindingAdapter<T> a = adapter.get();
            if (a != null) a.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            BindingAdapter<T> a = adapter.get();
            if (a != null) a.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            BindingAdapter<T> a = adapter.get();
            if (a != null) a.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
