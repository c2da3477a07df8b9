/*
 * A ListAdapter base that splits view holder creation into two steps. For each view type, the
 * subclass first picks a layout, then wraps the inflated view in its holder. Binding passes each
 * item and the one shared adapter callback to the holder. Item diffing goes to the supplied diff
 * callback.
 */
package com.renvotix.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter

/**
 * @param <T>  - model type
 * @param <A>  - adapter callback type
 * @param <VH> - view holder type
 */
abstract class BaseAdapter<T, A : BaseAdapterCallback<T>, VH : BaseViewHolder<T, A>>(
    diffCallback: BaseDiffCallback<T>,
    protected val adapterCallback: A,
) : ListAdapter<T, VH>(diffCallback) {

    @LayoutRes
    abstract fun getLayoutId(viewType: Int): Int
    abstract fun onCreateViewHolder(view: View, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutId = getLayoutId(viewType)
        // Passing parent with attachToRoot false gives the view the parent's layout params. It
        // leaves attaching the view to RecyclerView.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            .let {
                onCreateViewHolder(it, viewType)
            }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position), adapterCallback)
    }

}
