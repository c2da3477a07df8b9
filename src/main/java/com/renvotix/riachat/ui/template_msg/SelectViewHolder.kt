/*
 * Binds a SelectModel into a row from the platform single-choice layout.
 */
package com.renvotix.riachat.ui.template_msg

import android.view.View
import android.widget.CheckedTextView
import com.renvotix.common.base.BaseAdapterCallback
import com.renvotix.common.base.BaseViewHolder

class SelectViewHolder(itemView: View) : BaseViewHolder<SelectModel, BaseAdapterCallback<SelectModel>>(itemView) {

    override fun bind(model: SelectModel, adapterCallback: BaseAdapterCallback<SelectModel>?) {
        super.bind(model, adapterCallback)
        // android.R.id.text1 is the CheckedTextView in simple_list_item_single_choice. The check
        // mark shows model.isSelected; tapping the row does not change the model.
        val mText = itemView.findViewById<CheckedTextView>(android.R.id.text1)
        mText.text = model.title
        mText.isChecked = model.isSelected
    }
}
