package com.renvotix.riachat.response;

import com.google.gson.annotations.SerializedName;

/**
 * One chat of the chat list. category 2 marks a spam chat.
 */
public class ChatResponse {
    @SerializedName("chat_id")
    public int chatId;
    /**
     * Same value as chat_id; the new-chat reply reads this one.
     */
    public int id;
    public String title;
    public String time;
    public String date;
    public String photo;
    @SerializedName("author_id")
    public int authorId;
    @SerializedName("owner_id")
    public int ownerId;
    @SerializedName("owner_name")
    public String ownerName;
    @SerializedName("opponent_name")
    public String opponentName;
    @SerializedName("unreaded_messages")
    public int unreadMessages;
    @SerializedName("last_message")
    public String lastMessageText = "";
    @SerializedName("is_deleted")
    public boolean isDeleted;
    public int category;
    @SerializedName("project_id")
    public int projectId;
    @SerializedName("adv_id")
    public int advertId;
}
