/*
 * Declares the method that injects ChatListFragment's fields from the chat list graph.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di;

import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.view.ChatListFragment;

public interface ChatListSubcomponent {

  void inject(ChatListFragment fragment);
}
