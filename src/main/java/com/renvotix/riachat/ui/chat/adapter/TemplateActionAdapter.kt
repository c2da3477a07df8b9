/*
 * Adapter for the chat's action buttons: each Form item is inflated from template_action_item and
 * bound by a TemplateActionHolder. The BaseAdapterCallback passed in goes to the typed base
 * adapter, and bind receives it.
 */
package com.renvotix.riachat.ui.chat.adapter

import android.view.View
import com.renvotix.common.base.BaseAdapterCallback
import com.renvotix.common.base.TypedBaseAdapter
import com.renvotix.riachat.R
import com.renvotix.riachat.response.messages.Form

//класс отвечающий за построение кнопок действий в чате
class TemplateActionAdapter(adapterCallback: BaseAdapterCallback<Form>) :
    TypedBaseAdapter<Form, BaseAdapterCallback<Form>, TemplateActionHolder>(adapterCallback) {

    override fun onCreateViewHolder(view: View,viewType: Int): TemplateActionHolder {
        return TemplateActionHolder(view)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.template_action_item
    }
}
