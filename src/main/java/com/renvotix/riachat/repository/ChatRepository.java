package com.renvotix.riachat.repository;

import com.google.gson.JsonObject;
import com.renvotix.riachat.interactor.ChatInteractor;

import java.util.Map;

import retrofit2.Callback;

/**
 * The chat's REST calls; everything else goes over the chat socket.
 */
public interface ChatRepository {

    /**
     * Fetches the signed-in user's unread chat count and stores it as unread_chat_count in the
     * default preferences, where the bottom bar badge reads it.
     */
    void getUnreadChatCount();

    /**
     * The body carries avg_minutes, the seller's average answer time.
     */
    void getUserAnswerDuration(int sellerId, Callback<JsonObject> callback);

    void postRecaptchaKey(Map<String, String> body, ChatInteractor.RecaptchaCallback callback);
}
