/*
 * Gson-mapped reply holding one message, its m_key info, the chat id and the unread message count.
 */
package com.renvotix.riachat.response.messages;

import com.google.gson.annotations.SerializedName;

public class ChatSingleMessageResponse {

    public ChatMessageResponse message;

    @SerializedName("message_info")
    public MessageInfo messageInfo;

    @SerializedName("chat_id")
    public int chatId;

    @SerializedName("unreaded_messages")
    public int unreadMessages;
}
