package com.renvotix.riachat.response.chatlist;

import com.google.gson.annotations.SerializedName;
import com.renvotix.riachat.response.ChatResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the active chats with the counters of every category.
 */
public class ChatListResponse {
    public List<ChatResponse> chats = new ArrayList<>();
    public int active;
    public int archive;
    @SerializedName("unread")
    public int unreadCount;
}
