/*
 * When the failed-call screen attaches, fetches how long the called user usually takes to answer
 * and passes that number to the view. chatVideoCallData and chatInteractor are lateinit and are
 * read in getAnswerDuration, so both must be assigned before onViewAttached runs, or the access
 * throws. The class is abstract, so a subclass provides the concrete presenter.
 */
package com.renvotix.riachat.ui.video_call_failed.presenter

import com.google.gson.JsonObject
import com.renvotix.riachat.interactor.ChatInteractor
import com.renvotix.riachat.ui.chat_video_call.VideoCallModel
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter
import com.renvotix.riachat.ui.video_call_failed.view.ChatVideoCallFailedView
import com.renvotix.riachat.ui.video_call_failed.viewmodel.ChatVideoCallFailedViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal abstract class ChatVideoCallFailedPresenter : BaseChatPresenter<ChatVideoCallFailedView, ChatVideoCallFailedViewModel>() {
    private lateinit var chatVideoCallData: VideoCallModel
    private lateinit var chatInteractor: ChatInteractor

    override fun onViewAttached() {
        super.onViewAttached()
        getAnswerDuration()
    }
    fun close() {
        view?.finish()
    }
    private fun getAnswerDuration() {
        // A callToUserId that is not a valid integer is sent as 0.
        chatInteractor.getAnswerDuration(chatVideoCallData.callToUserId.toIntOrNull() ?: 0, object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // If the request fails, the view gets the fixed value 5000 instead.
                view?.userAnswerDuration(5000)
            }
            override fun onResponse(call: Call<JsonObject>,
                                    response: Response<JsonObject>) {
                // A missing body or a missing avg_minutes field gives -1, which is passed to the
                // view unchanged.
                val avgMinutes = response.body()?.get("avg_minutes")?.asInt ?: -1
                view?.userAnswerDuration(avgMinutes)
            }
        })
    }
}
