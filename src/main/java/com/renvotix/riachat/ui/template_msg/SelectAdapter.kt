/*
 * Lists SelectModel rows with the platform single-choice row layout for every view type;
 * SelectViewHolder fills each row's title and check mark, and row callbacks go to the given
 * adapterCallback.
 */
package com.renvotix.riachat.ui.template_msg

import android.view.View
import com.renvotix.common.base.BaseAdapterCallback
import com.renvotix.common.base.TypedBaseAdapter

class SelectAdapter(
    adapterCallback: BaseAdapterCallback<SelectModel>
) : TypedBaseAdapter<SelectModel, BaseAdapterCallback<SelectModel>, SelectViewHolder>(adapterCallback) {

    override fun onCreateViewHolder(view: View, viewType: Int): SelectViewHolder {
        return SelectViewHolder(view)
    }

    override fun getLayoutId(viewType: Int): Int {
        return android.R.layout.simple_list_item_single_choice
    }
}
