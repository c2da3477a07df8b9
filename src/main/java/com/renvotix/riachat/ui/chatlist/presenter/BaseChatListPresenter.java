/*
 * Drives the chat list screen over the shared SocketClient connection. The constructor seeds both
 * counters from SocketClient's chat user info. Unless the user is banned, onViewAttached
 * subscribes to new_message, marks the user online and loads the first page for the view's chat
 * type; onDetachView removes that subscription. Both get_chat_list replies and local archive moves
 * go through updateCounters, which keeps activeChatCounter and archiveChatCounter equal to the
 * copy in chat user info. Paging appends to the view model's chatList, and the list's size is the
 * next offset.
 */
package com.renvotix.riachat.ui.chatlist.presenter;

import android.content.Context;
import android.view.View;

import com.renvotix.common.socket.SocketClient;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.R;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.response.chatlist.ArchiveAndSpamResponse;
import com.renvotix.riachat.response.chatlist.ChatListResponse;
import com.renvotix.riachat.response.chatlist.NextPageResponse;
import com.renvotix.riachat.response.messages.ChatSingleMessageResponse;
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter;
import com.renvotix.riachat.ui.chatlist.adapter.ChatListItem;
import com.renvotix.riachat.ui.chatlist.mapper.BaseChatListMapper;
import com.renvotix.riachat.ui.chatlist.view.ChatListView;
import com.renvotix.riachat.ui.chatlist.viewmodel.BaseChatListViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.phoenixframework.Channel;
import org.phoenixframework.Message;

/**
 * Chat list over the user's private channel. get_chat_list asks for a page of one category
 * (0 active, 3 archive and spam) and replies with the chats; new_message pushed on the channel
 * moves the chat to the top with its new text and unread count.
 */
public abstract class BaseChatListPresenter extends BaseChatPresenter<ChatListView, BaseChatListViewModel> {

    /**
     * Rows asked for per request, both for the first page and for each later one.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Counters shown on the category selector; each change through updateCounters also writes them
     * to chat user info.
     */
    public int activeChatCounter;
    public int archiveChatCounter;

    protected final BaseChatListMapper chatListMapper;
    protected final ChatPreferencesManager preferencesManager;
    protected final Context context;
    protected final ChatInteractor interactor;
    /**
     * Reference returned by channel.on, used to remove just this handler on detach; null while not
     * subscribed.
     */
    private Integer newMessageRef;

    public BaseChatListPresenter(BaseChatListMapper chatListMapper,
                                 ChatPreferencesManager preferencesManager,
                                 Context context,
                                 ChatInteractor interactor) {
        this.chatListMapper = chatListMapper;
        this.preferencesManager = preferencesManager;
        this.context = context;
        this.interactor = interactor;
        activeChatCounter = SocketClient.INSTANCE.getChatUserInfo().getActiveChatCounter();
        archiveChatCounter = SocketClient.INSTANCE.getChatUserInfo().getArchiveChatCounter();
        setViewModel(new BaseChatListViewModel());
    }

    public abstract String getPspId();

    public abstract void sendAnalytic(String category, String action, String label);

    public abstract void showChatButtonExplanationScreen();

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // A banned user gets no subscription and no list, so newMessageRef stays null and
        // onDetachView has nothing to remove.
        if (SocketClient.INSTANCE.getConnectionInfo().isBannedUser()) {
            view.disablePopupMenu();
            view.showUserIsBaned();
            return;
        }
        prepareSocketConnection();
        Channel channel = SocketClient.INSTANCE.getPrivateChannel();
        // Each attach adds one handler, and onDetachView removes it again by this reference.
        newMessageRef = channel.on("new_message", message -> {
            onNewMessage(message);
            return Unit.INSTANCE;
        });
        setOnlineStatus(channel, preferencesManager.getUserId());
        interactor.updateUnreadChatCount();
        // Any chat type other than 0 loads category 3, archive and spam together.
        getChatList(view.getChatType() == 0 ? 0 : 3);
    }

    @Override
    public void onDetachView() {
        if (newMessageRef != null) {
            SocketClient.INSTANCE.getPrivateChannel().off("new_message", newMessageRef);
            newMessageRef = null;
        }
        super.onDetachView();
    }

    /**
     * Reconnects a socket that has dropped; before the first connect there is nothing to do.
     */
    public void prepareSocketConnection() {
        if (!SocketClient.INSTANCE.getSocket().isConnected()
                && !SocketClient.INSTANCE.getConnectionInfo().getUrl().isEmpty()) {
            SocketClient.INSTANCE.getSocket().connect();
        }
    }

    /**
     * Always loads from offset 0 and replaces the list with the mapped items; type is sent as
     * given, so callers pass 0 or 3. Type 0 parses the reply as ChatListResponse and any other
     * type as ArchiveAndSpamResponse. Counters are updated even if the view has gone, and view is
     * checked again because the reply arrives later. An error or a 10-second timeout both show the
     * empty-list error.
     */
    public void getChatList(int type) {
        if (view == null) {
            return;
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("type", type);
        payload.put("limit", PAGE_SIZE);
        payload.put("offset", 0);
        SocketClient.INSTANCE.getPrivateChannel().push("get_chat_list", payload, 10000L)
                .receive("ok", message -> {
                    List<ChatListItem> items;
                    if (type == 0) {
                        ChatListResponse response = parse(message, ChatListResponse.class);
                        updateCounters(response.active, response.archive);
                        items = chatListMapper.mapChatList(response);
                    } else {
                        ArchiveAndSpamResponse response = parse(message, ArchiveAndSpamResponse.class);
                        updateCounters(response.active, response.archive);
                        items = chatListMapper.mapArchiveAndSpam(response);
                    }
                    if (view != null) {
                        view.setChatList(items);
                        // The selector shows the counter of the category just loaded, for example
                        // archiveChatCounter after a type 3 load.
                        view.refreshSelectorCounter(String.valueOf(type == 0 ? activeChatCounter : archiveChatCounter));
                    }
                    return Unit.INSTANCE;
                })
                .receive("error", message -> {
                    onLoadFailed();
                    return Unit.INSTANCE;
                })
                .receive("timeout", message -> {
                    onLoadFailed();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Asks for the next page at an offset equal to the rows already held: with 40 rows it asks for
     * at most 20 more, starting at 40. chatType maps to 0, or else to 3, as in onViewAttached.
     */
    public void getNextPage(int chatType) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("type", chatType == 0 ? 0 : 3);
        payload.put("limit", PAGE_SIZE);
        payload.put("offset", viewModel.chatList.size());
        SocketClient.INSTANCE.getPrivateChannel().push("get_chat_list", payload, 10000L)
                .receive("ok", message -> {
                    NextPageResponse response = parse(message, NextPageResponse.class);
                    // loading is cleared on ok, error and timeout alike, which hides the footer;
                    // an empty page leaves the list as it is.
                    viewModel.setLoading(false);
                    if (view != null && !response.chats.isEmpty()) {
                        view.setChatList(chatListMapper.addToExistingChat(response));
                    }
                    return Unit.INSTANCE;
                })
                .receive("error", message -> {
                    viewModel.setLoading(false);
                    return Unit.INSTANCE;
                })
                .receive("timeout", message -> {
                    viewModel.setLoading(false);
                    return Unit.INSTANCE;
                });
    }

    public void onChatListClick(ChatListItem chatListItem, int chatType) {
        sendAnalytic("chat_list", "button_press", chatType == 0 ? "open_chat" : "open_archive_chat");
        // The unread badge is cleared locally before the chat opens.
        chatListItem.getViewModel().setLastMessageCount(0);
        if (view != null) {
            view.openChat(chatListItem.getViewModel().getChatId(),
                    chatListItem.getViewModel().getProjectId(),
                    chatListItem.getViewModel().getAdvertId());
        }
    }

    /**
     * action: 0 to the archive, 1 spam (through the complaint screen), 2 back from the archive,
     * 3 back from spam.
     */
    public void onActionWithChatClick(ChatListItem chatListItem, int chatType, int action) {
        int chatId = chatListItem.getViewModel().getChatId();
        // Spam is not sent from here; the complaint screen handles it and the method returns.
        if (action == 1) {
            if (view != null) {
                view.openComplaintChat(chatId, chatListItem.getViewModel().getProjectId(), chatListItem.getViewModel().getAdvertId());
            }
            return;
        }
        // Archiving sends status 1; returning from the archive or from spam (2 or 3) both send 0.
        int status = action == 0 ? 1 : 0;
        // The push has no reply handlers, so the counters below change at once whatever the server
        // answers.
        SocketClient.INSTANCE.getPrivateChannel().push("to_status", interactor.prepareToMoveMapPayload(chatId, status), 10000L);
        if (action == 0) {
            SocketClient.INSTANCE.getChatUserInfo().moveToArchive();
        } else {
            SocketClient.INSTANCE.getChatUserInfo().moveToActive();
        }
        // Re-reads the counters that chat user info just changed and stores them in both fields;
        // setTypeChatCounters gets the same values back.
        updateCounters(SocketClient.INSTANCE.getChatUserInfo().getActiveChatCounter(),
                SocketClient.INSTANCE.getChatUserInfo().getArchiveChatCounter());
        if (view != null) {
            view.refreshSelectorCounter(String.valueOf(chatType == 0 ? activeChatCounter : archiveChatCounter));
        }
    }

    private void onNewMessage(Message message) {
        ChatSingleMessageResponse response = parse(message, ChatSingleMessageResponse.class);
        if (response == null || response.message == null) {
            return;
        }
        // The message's own chatId wins; a 0 there falls back to the chatId beside it.
        int chatId = response.message.chatId != 0 ? response.message.chatId : response.chatId;
        // Runs before the view check, so the unread total updates even without a view.
        interactor.updateUnreadChatCount();
        if (view == null) {
            return;
        }
        for (ChatListItem item : viewModel.chatList) {
            if (item.getViewModel().getChatId() == chatId) {
                chatListMapper.setLastMessageTextDynamic(response, item.getViewModel());
                item.getViewModel().setTime(response.message.time);
                // A message from the current user still moves the row up but leaves its unread
                // count alone.
                if (response.message.authorId != preferencesManager.getUserId()) {
                    item.getViewModel().setLastMessageCount(response.unreadMessages);
                }
                // Only the first row with that chat id is updated.
                view.replaceNewMessageToStart(item);
                return;
            }
        }
        // A chat not in the list yet: the list is fetched again.
        if (view.getChatType() == 0) {
            // Only the active list fetches again; in the archive view an unknown chat is ignored.
            view.refreshChatList();
        }
    }

    private void updateCounters(int active, int archive) {
        activeChatCounter = active;
        archiveChatCounter = archive;
        SocketClient.INSTANCE.getChatUserInfo().setTypeChatCounters(active, archive);
    }

    /**
     * Shared by the error and timeout replies of getChatList: it stops every loading indicator and
     * shows the no-items message in place of the list.
     */
    private void onLoadFailed() {
        if (view != null) {
            view.setIsLoading(false);
            view.setProgressVisibility(View.GONE);
            view.stopRefreshAnimation();
            view.showErrorContent(context.getString(R.string.chat_list_no_items_message));
        }
    }

    protected <T> T parse(Message message, Class<T> type) {
        // Turns the payload into a Gson tree and binds that tree to type, with no JSON string in
        // between.
        return SocketClient.INSTANCE.getGson().fromJson(SocketClient.INSTANCE.getGson().toJsonTree(message.getPayload()), type);
    }
}
