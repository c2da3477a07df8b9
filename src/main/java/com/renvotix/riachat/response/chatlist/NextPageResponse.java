package com.renvotix.riachat.response.chatlist;

import com.renvotix.riachat.response.ChatResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A further page of a chat list; an empty list means there are no more chats.
 */
public class NextPageResponse {
    public List<ChatResponse> chats = new ArrayList<>();
}
