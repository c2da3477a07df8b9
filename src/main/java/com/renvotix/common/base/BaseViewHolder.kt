/*
 * Base RecyclerView holder whose bind routes item clicks and long clicks to an optional callback;
 * overrides of bind should call super to keep these listeners.
 */
package com.renvotix.common.base

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
abstract class BaseViewHolder<T, A : BaseAdapterCallback<T>>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    open fun bind(item: T, listener: A?) {
        itemView.setOnClickListener { view -> listener?.onItemClick(view, item) }
        itemView.setOnLongClickListener {
            // With no listener, false leaves the long click unconsumed.
            if (listener != null) listener.onLongItemClick(it, item) else false
        }
    }
}
