/*
 * Contract the chat list presenter uses to drive its screen: deliver chat pages, move updated
 * chats to the top, navigate, show empty, ban and offline states, and update loading indicators
 * and selector labels.
 */
package com.renvotix.riachat.ui.chatlist.view;

import android.content.Intent;

import com.renvotix.riachat.core.ChatBaseView;
import com.renvotix.riachat.ui.chatlist.adapter.ChatListItem;

import java.util.List;

public interface ChatListView extends ChatBaseView {
    /**
     * BaseChatListFragment appends these to the list already shown rather than replacing it.
     */
    void setChatList(List<ChatListItem> chatListModels);

    void replaceNewMessageToStart(ChatListItem chatListModel);

    void openChat(int threadId, int chatId, int userId);

    void sendBroadcastIntent(Intent intentBroadcast);

    void showErrorContent(String text);

    void refreshChatList();

    void disablePopupMenu();

    void recreateFragment();

    void setIsLoading(boolean isLoading);

    void openComplaintChat(int chatId, int projectId, int advertId);

    int getChatType();

    void refreshSelectorTitle(int resId);

    void refreshSelectorCounter(String counter);

    void relogin();

    void updateBadgeForAppIcon(int messageCount);

    void showUserIsBaned();
    void startNoInternetActivity();
    void stopRefreshAnimation();

    void setProgressVisibility(int visible);
}
