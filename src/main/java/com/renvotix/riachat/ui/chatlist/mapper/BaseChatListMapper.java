/*
 * Turns chat list responses into ChatListItem rows. Each public list method creates a fresh list.
 * For every chat in the response it builds a ChatListViewModel with the stored language code,
 * copies the fields into it and wraps it with the chat list layout and the viewModel binding id.
 * The last-message helpers choose a sender prefix by comparing author and owner ids with the
 * current user id from ChatPreferencesManager. setLastMessageTextDynamic does the same for one
 * incoming message, using names already held in the view model.
 */
package com.renvotix.riachat.ui.chatlist.mapper;

import android.content.Context;
import android.text.TextUtils;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.R;
import com.renvotix.riachat.response.ChatResponse;
import com.renvotix.riachat.response.chatlist.ArchiveAndSpamResponse;
import com.renvotix.riachat.response.chatlist.ChatListResponse;
import com.renvotix.riachat.response.chatlist.NextPageResponse;
import com.renvotix.riachat.response.messages.ChatSingleMessageResponse;
import com.renvotix.riachat.ui.chatlist.adapter.ChatListItem;
import com.renvotix.riachat.ui.chatlist.viewmodel.ChatListViewModel;
import com.renvotix.riachat.util.ChatPhotoOutputFormatter;

import java.util.ArrayList;
import java.util.List;

public class BaseChatListMapper {

    private ChatPreferencesManager preferenceManager;
    private Context context;

    public BaseChatListMapper(ChatPreferencesManager preferenceManager, Context context) {
        this.preferenceManager = preferenceManager;
        this.context = context;
    }

    /**
     * The three public mappers differ only in response type; each returns rows in the response's
     * order, and an empty chats array yields an empty list.
     */
    public List<ChatListItem> mapArchiveAndSpam(ArchiveAndSpamResponse response) {
        List<ChatListItem> chatListItems = new ArrayList<>();
        for (ChatResponse chatResponse : response.chats) {
            mapList(chatListItems, chatResponse);
        }
        return chatListItems;
    }

    public List<ChatListItem> mapChatList(ChatListResponse response) {
        List<ChatListItem> chatListItems = new ArrayList<>();
        for (ChatResponse chatResponse : response.chats) {
            mapList(chatListItems, chatResponse);
        }
        return chatListItems;
    }

    public List<ChatListItem> addToExistingChat(NextPageResponse response) {
        List<ChatListItem> chatListItems = new ArrayList<>();
        for (ChatResponse chatResponse : response.chats) {
            mapList(chatListItems, chatResponse);
        }
        return chatListItems;
    }

    /**
     * Appends to the caller's list; the language code is read from preferences again for every
     * row.
     */
    private void mapList(List<ChatListItem> chatListItems, ChatResponse chatResponse) {
        ChatListViewModel chatListViewModel = new ChatListViewModel(
                context,
                preferenceManager.getLangCode()
        );
        mapChatViewModel(chatResponse, chatListViewModel);
        chatListItems.add(new ChatListItem(
                chatListViewModel,
                ChatListItem.CHAT_LIST_ITEM,
                BR.viewModel));
    }

    /**
     * Copies response fields one to one except for the derived values: menu visibility, spam flag,
     * formatted photo and unread count. It then sets the last-message prefix and text.
     */
    private void mapChatViewModel(ChatResponse chatResponse, ChatListViewModel chatListViewModel) {
        chatListViewModel.setTime(chatResponse.time);
        chatListViewModel.setOwnerName(chatResponse.ownerName);
        chatListViewModel.setOpponentName(chatResponse.opponentName);
        chatListViewModel.setAuthorId(chatResponse.authorId);
        // Menu visibility below depends on the author id, whereas the adapter chooses the
        // assistant logo from the owner id.
        chatListViewModel.setOwnerId(chatResponse.ownerId);
        // no chat menu for chats authored by the assistant (id 7836975)
        if (chatResponse.authorId == 7836975) {
            chatListViewModel.setChatListMenuVisibility(false);
        } else {
            chatListViewModel.setChatListMenuVisibility(true);
        }
        // A null or empty photo skips setAdvertImage; otherwise the URL goes through
        // ChatPhotoOutputFormatter with the "b" argument.
        if (chatResponse.photo != null && !chatResponse.photo.isEmpty()) {
            chatListViewModel.setAdvertImage(ChatPhotoOutputFormatter.changePhotoQuality(chatResponse.photo, "b"));
        }
        // The unread count is copied only when the chat's author is not the current user.
        if (chatResponse.authorId != preferenceManager.getUserId()) {
            chatListViewModel.setLastMessageCount(chatResponse.unreadMessages);
        }
        chatListViewModel.setTitle(chatResponse.title);
        chatListViewModel.setLastMessageDate(chatResponse.date);
        chatListViewModel.setChatId(chatResponse.chatId);
        chatListViewModel.setDeleted(chatResponse.isDeleted);
        // category 2 marks a spam chat
        if (chatResponse.category == 2) {
            chatListViewModel.setSpam(true);
        } else {
            chatListViewModel.setSpam(false);
        }
        chatListViewModel.setProjectId(chatResponse.projectId);
        chatListViewModel.setAdvertId(chatResponse.advertId);
        setLastMessageText(chatResponse, chatListViewModel);
    }

    /**
     * When the current user is the author, the prefix is the localized default-author string plus
     * a space. Otherwise it is a name plus ": ", for example opponentName + ": " when the owner id
     * equals the user id. An empty last message leaves both name and text unset.
     */
    private void setLastMessageText(ChatResponse chatResponse, ChatListViewModel chatListViewModel) {
        if (preferenceManager.getUserId() == chatResponse.authorId) {
            if (!chatResponse.lastMessageText.isEmpty()) {
                String name = context.getString(R.string.chat_last_message_default_author) + " ";
                chatListViewModel.setName(name);
                setLastMessageText(chatListViewModel, chatResponse.lastMessageText);
            }
        } else {
            if (!chatResponse.lastMessageText.isEmpty()) {
                String name;
                if (chatResponse.ownerId == preferenceManager.getUserId()) {
                    name = chatResponse.opponentName + ": ";
                } else {
                    name = chatResponse.ownerName + ": ";
                }
                chatListViewModel.setName(name);
                setLastMessageText(chatListViewModel, chatResponse.lastMessageText);
            }
        }
    }

    /**
     * Uses the same prefix rules as the full mapping, but the owner id and names come from the
     * view model that mapChatViewModel already filled. Only the author id and text are read from
     * the message.
     */
    public void setLastMessageTextDynamic(ChatSingleMessageResponse message, ChatListViewModel chatListViewModel) {
        if (preferenceManager.getUserId() == message.message.authorId) {
            if (!message.message.getText().isEmpty()) {
                String name = context.getString(R.string.chat_last_message_default_author) + " ";
                chatListViewModel.setName(name);
                setLastMessageText(chatListViewModel, message.message.getText());
            }
        } else {
            if (!message.message.getText().isEmpty()) {
                String name;
                if (chatListViewModel.getOwnerId() == preferenceManager.getUserId()) {
                    name = chatListViewModel.getOpponentName() + ": ";
                } else {
                    name = chatListViewModel.getOwnerName() + ": ";
                }
                chatListViewModel.setName(name);
                setLastMessageText(chatListViewModel, message.message.getText());
            }
        }
    }

    /**
     * The literal text "IMG" is shown as the localized image label with the photo icon visible.
     * Any other text is shown as is with the icon hidden, so a reused view model has its icon
     * reset either way.
     */
    public void setLastMessageText(ChatListViewModel viewModel, String text) {
        if (TextUtils.equals("IMG", text)) {
            viewModel.setLastMessagePhotoVisibility(true);
            viewModel.setLastMessage(context.getResources().getString(R.string.chat_image_text));
        } else {
            viewModel.setLastMessagePhotoVisibility(false);
            viewModel.setLastMessage(text);
        }
    }

}
