/*
 * Forwards each ObservableList change to the matching notify call on a BindingAdapter so its rows
 * redraw. The adapter is held only weakly, so the list's registration of this callback does not
 * keep the adapter alive. Every callback reads the reference first and does nothing once the
 * adapter has been collected.
 */
package com.renvotix.dom.core.adapter;

import androidx.databinding.ObservableList;

import java.lang.ref.WeakReference;

public class WeakOnListChangedCallback<T extends BaseBindingItem> extends ObservableList.OnListChangedCallback {

  /**
   * The garbage collector clears this once nothing else references the adapter, and from then on
   * every callback is a no-op.
   */
  private final WeakReference<BindingAdapter<T>> adapterReference;

  public WeakOnListChangedCallback(BindingAdapter<T> bindingAdapter) {
    adapterReference = new WeakReference<>(bindingAdapter);
  }

  @Override
  public void onChanged(ObservableList sender) {
    // A whole-list change becomes a full refresh rather than a ranged notify.
    BindingAdapter bindingAdapter = adapterReference.get();
    if (bindingAdapter != null)
      bindingAdapter.notifyDataSetChanged();
  }

  @Override
  public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
    BindingAdapter bindingAdapter = adapterReference.get();
    if (bindingAdapter != null)
      bindingAdapter.notifyItemRangeChanged(positionStart, itemCount);
  }

  @Override
  public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
    BindingAdapter bindingAdapter = adapterReference.get();
    if (bindingAdapter != null)
      bindingAdapter.notifyItemRangeInserted(positionStart, itemCount);
  }

  @Override
  public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
    BindingAdapter bindingAdapter = adapterReference.get();
    if (bindingAdapter != null)
      bindingAdapter.notifyItemMoved(fromPosition, toPosition);
  }

  @Override
  public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
    BindingAdapter bindingAdapter = adapterReference.get();
    if (bindingAdapter != null)
      bindingAdapter.notifyItemRangeRemoved(positionStart, itemCount);
  }
}
