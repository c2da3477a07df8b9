/*
 * Gson-mapped wrapper around the ChatResponse found in the chat field.
 */
package com.renvotix.riachat.response.messages;

import com.renvotix.riachat.response.ChatResponse;

public class NewChatResponse {

    public ChatResponse chat;
}
