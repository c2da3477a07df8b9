/*
 * Drives the screen for reporting a chat. Reason buttons store a complaint type from 1 to 4 and
 * pass it to the view, and attaching the view selects spam. setAdvertId opens the Phoenix channel
 * "chat:<chatId>" and joins it, then listens for "set_adv_info" to fill the view model and load
 * the advert image. Because the topic uses chatId, setChatId has to run before setAdvertId.
 * Sending archives the chat, pushes a status change and the complaint on the private channel, then
 * closes the view.
 */
package com.renvotix.riachat.ui.complaint_chat.presenter

import com.renvotix.common.socket.SocketClient
import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.R
import com.renvotix.riachat.response.advert.AdvertInfoResponse
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter
import com.renvotix.riachat.ui.complaint_chat.view.ComplaintChatView
import com.renvotix.riachat.ui.complaint_chat.viewmodel.ComplaintChatViewModel

import java.io.IOException

import org.phoenixframework.Channel

class ComplaintChatPresenter(
    private var preferencesManager: ChatPreferencesManager
) : BaseChatPresenter<ComplaintChatView, ComplaintChatViewModel>() {

    /**
     * Stays 0 until setChatId, and is used in the channel topic and in both pushes.
     */
    private var chatId = 0
    private var advertInfo: AdvertInfoResponse? = null
    /**
     * Codes match the click handlers: 1 spam, 2 profanity, 3 not about a purchase, 4 other.
     */
    private var complainType = 1
    private var advertId = 0

    init {
        viewModel = ComplaintChatViewModel()
    }


    fun getComplainType() = complainType

    fun setChatId(chatId: Int) {
        this.chatId = chatId
    }

    fun setAdvertId(advertId: Int) {
        this.advertId = advertId
        getChatMessages(chatId)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        onClickSpam()
    }

    override fun onDetachView() {
        super.onDetachView()
        // Leaves the channel on a background thread. If no channel was ever opened, the safe call
        // skips the leave.
        Thread {
            chatChannel?.leave()
        }.start()
    }

    /**
     * Runs on a new thread, so the view callbacks below are also called from it. Only an
     * IOException is caught. After one, the remaining steps are skipped and the screen stays open.
     */
    fun sendComplain(description: String?) {
        Thread {
            try {
                SocketClient.chatUserInfo.moveToArchive()
                val privateChannel = SocketClient.privateChannel

                privateChannel.push("to_status", mapOf(
                    "chat_id" to chatId,
                    "status" to 2
                ))
                privateChannel.push("send_complaint", prepareComplainPayload(complainType, description))
                view?.showToast(R.string.moved_to_spam)
                // -1 is the value of Activity.RESULT_OK.
                view?.setResult(-1)
                view?.finish()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()

    }

    fun setAdvertInfo(advertInfo: AdvertInfoResponse) {
        this.advertInfo = advertInfo
        viewModel.mapAdvertData(advertInfo)
        view?.loadAdvertImage(viewModel.getAdvertImage())
    }

    fun onClickSpam() {
        complainType = 1
        view?.setupComplaint(complainType)
    }


    fun onClickProfanity() {
        complainType = 2
        view?.setupComplaint(complainType)
    }

    fun onClickNotConcernPurchase() {
        complainType = 3
        view?.setupComplaint(complainType)
    }

    fun onClickOther() {
        complainType = 4
        view?.setupComplaint(complainType)
    }

    fun onClickSend() {
        view?.onClickSend()
    }

    /**
     * For type 4 and description "rude" with a view attached, the payload is {complaint_type=4,
     * show=true, current_chat=chatId, message="rude"}. A null or blank description leaves out
     * message.
     */
    private fun prepareComplainPayload(complainType: Int, description: String?): MutableMap<String, Any> {
        val payload = mutableMapOf<String, Any>(
            "complaint_type" to complainType,
            "show" to true
        )
        // current_chat is only added while a view is attached.
        if (view != null) {
            payload["current_chat"] = chatId
        }
        if (!(description.isNullOrBlank())) {
            payload["message"] = description
        }

        return payload
    }


    private fun getChatMessages(chatId: Int) {
        // A limit of 0 asks the join for no message history, since only the advert info is needed.
        val countMessageFromStart = 0
        val payload = mapOf(
            "adv_id" to advertId,
            "messages_limit" to countMessageFromStart,
            "mobile_os_name" to "1"
        )

        chatChannel = SocketClient.socket.channel("chat:$chatId", payload)

        // Joining twice is avoided. The advert listener is registered only after the server
        // answers "ok".
        if (!chatChannel.isJoined) {
            Thread {
                try {
                    chatChannel.join()
                        .receive("ok") {
                            saveAdvertInfo(chatChannel)
                        }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }.start()
        }
    }

    private fun saveAdvertInfo(chatChannel: Channel) {

        // The payload goes through a JSON tree into AdvertInfoResponse. Any parsing or view
        // failure is printed and ignored, which keeps the previous advert info.
        chatChannel.on("set_adv_info") { message ->
            try {
                val jsonData = SocketClient.toJsonTree(message.payload)
                val advertResponse = SocketClient.gson.fromJson(jsonData, AdvertInfoResponse::class.java)
                setAdvertInfo(advertResponse)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
