package com.renvotix.riachat.response.chatlist;

import com.renvotix.riachat.response.ChatResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the archived and spam chats.
 */
public class ArchiveAndSpamResponse {
    public List<ChatResponse> chats = new ArrayList<>();
    public int active;
    public int archive;
}
