/*
 * Serves the chat REST calls through a private Retrofit interface, built lazily from the app-wide
 * Retrofit with its own base URL. Every call is enqueued, so results arrive later on callbacks.
 * The unread count updates SocketClient's chat user info and the preferences. Answer duration
 * hands the caller's callback to Retrofit as is, and the recaptcha post maps the HTTP outcome onto
 * the interactor's success or error callback.
 */
package com.renvotix.riachat.repository

import com.google.gson.JsonObject
import com.renvotix.common.AppContextProvider
import com.renvotix.common.socket.SocketClient
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.interactor.ChatInteractor
import com.renvotix.riachat.response.messages.TokenResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Chat REST over the app's shared Retrofit (and so its OkHttp client), against the chat service.
 */
class ChatRepositoryImpl(private val preferencesManager: ChatPreferencesManager) : ChatRepository {

    private interface ChatApi {
        @GET("api/v1/unread-count")
        fun getUnreadChatCount(@Query("user_id") userId: Int): Call<JsonObject>

        @GET("api/v1/answer-duration/{user_id}")
        fun getUserAnswerDuration(@Path("user_id") userId: Int): Call<JsonObject>

        @POST("api/v1/recaptcha")
        fun postRecaptchaKey(@Body body: Map<String, String>): Call<TokenResponse>
    }

    /**
     * Built on first use, so the app context and its facade must be ready by the first request;
     * newBuilder keeps the shared instance's configuration and changes only the base URL.
     */
    private val api: ChatApi by lazy {
        (AppContextProvider.getAppContext() as AppWithFacade).facade.provideRetrofit()
            .newBuilder()
            .baseUrl(CHAT_SERVICE_URL)
            .build()
            .create(ChatApi::class.java)
    }

    override fun getUnreadChatCount() {
        val userId = preferencesManager.userId
        // User id 0 stands for no signed-in user, so no request is made and the stored count stays
        // as it was.
        if (userId == 0) return
        api.getUnreadChatCount(userId).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A missing body, for example on an HTTP error, or a missing count field returns
                // early and leaves both stores unchanged.
                val count = response.body()?.get("count")?.asInt ?: return
                SocketClient.chatUserInfo.unreadChatCount = count
                preferencesManager.saveUnreadChatCount(count)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }

    override fun getUserAnswerDuration(sellerId: Int, callback: Callback<JsonObject>) {
        api.getUserAnswerDuration(sellerId).enqueue(callback)
    }

    override fun postRecaptchaKey(body: Map<String, String>, callback: ChatInteractor.RecaptchaCallback) {
        api.postRecaptchaKey(body).enqueue(object : Callback<TokenResponse> {
            override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
                val token = response.body()
                // A non-2xx reply has a null body, so it becomes an error that carries the status
                // code, for example "recaptcha: HTTP 500".
                if (token != null) callback.onSuccess(token)
                else callback.onError(IllegalStateException("recaptcha: HTTP ${response.code()}"))
            }

            override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                callback.onError(t)
            }
        })
    }

    private companion object {
        /**
         * Retrofit needs the base URL to end in "/" so that the relative paths in ChatApi resolve
         * beneath it.
         */
        const val CHAT_SERVICE_URL = "https://chat.service.example/"
    }
}
