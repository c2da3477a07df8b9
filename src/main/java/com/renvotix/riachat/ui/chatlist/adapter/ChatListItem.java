/*
 * Wraps a ChatListViewModel together with the layout and binding variable ids that BaseBindingItem
 * uses to bind a chat list row.
 */
package com.renvotix.riachat.ui.chatlist.adapter;

import com.renvotix.riachat.R;
import com.renvotix.riachat.core.adapter.BaseBindingItem;
import com.renvotix.riachat.ui.chatlist.viewmodel.ChatListViewModel;

public class ChatListItem extends BaseBindingItem<ChatListViewModel> {

    public static final int CHAT_LIST_ITEM = R.layout.item_chat_list;

    public ChatListItem(ChatListViewModel viewModel, int layoutRes, int variableId) {
        super(viewModel, layoutRes, variableId);
    }
}
