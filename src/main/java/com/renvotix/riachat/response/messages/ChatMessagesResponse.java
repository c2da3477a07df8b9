/*
 * Gson-mapped page of chat messages, holding the message list, the messages_left count and the
 * advert data attached to the chat.
 */
package com.renvotix.riachat.response.messages;

import com.google.gson.annotations.SerializedName;
import com.renvotix.riachat.response.advert.AdvertData;

import java.util.List;

public class ChatMessagesResponse {

    @SerializedName("message_list")
    public List<ChatMessageResponse> messages;

    @SerializedName("messages_left")
    public int messagesLeft;

    @SerializedName("adv_info")
    public AdvertData advertData;
}
