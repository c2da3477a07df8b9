/*
 * Connects to a Phoenix socket as soon as the client is built, then joins a per-user private
 * channel. It passes WebRTC offers, answers, every raw socket message and the join confirmation to
 * a WebSocketClientListener. The connection work runs in a coroutine on the IO dispatcher under
 * this object's job. destroy cancels that job, then leaves the channel and disconnects under the
 * same lock the connect step takes. sendMessage pushes events on the joined channel.
 */
package com.renvotix.riachat.RTC

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.phoenixframework.Channel
import org.phoenixframework.Socket
import org.webrtc.SessionDescription
import kotlin.coroutines.CoroutineContext

class WebSocketClient(private val listener: WebSocketClientListener, private val configClient: Map<String, String>) : CoroutineScope {

    /**
     * Parent of the connect coroutine; cancelling it in destroy makes the isActive check in
     * connect fail.
     */
    private val job: CompletableJob = Job()
    private val gson = Gson()
    private var lobbyChannel: Channel? = null
    private lateinit var socket: Socket
    private val sendChannel = ConflatedBroadcastChannel<String>()

    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    init {
        connect()
    }

    private fun connect() = launch {
        val params = hashMapOf<String, String?>()
        params["PSP_ID"] = configClient["psp_id"]
        params["locale"] = "ru"
        params["vsn"] = "1.0.0"

        // With the stand-in setting (JVM property standin.url) the socket goes to the stand-in server.
        val setUrl = System.getProperty("standin.url")?.let { "${it.trimEnd('/').replaceFirst("http", "ws")}/socket/v2/websocket" }
            ?: "wss://chat.messenger.example/socket/v2/websocket"
        socket = Socket(setUrl, params)

        socket.logger = { Log.i("VIDEO_CALL", it) }

        socket.onOpen { Log.d("CHAT", "Socket Opened") }
        socket.onClose { Log.d("CHAT", "Socket Closed") }
        socket.onMessage { listener.onAllMessage(it) }

        socket.onError { throwable, _ ->
            Log.d("CHAT", "Socket Error ", throwable)
        }

        // Checked under the lock that destroy also takes: if destroy has already cancelled the
        // job, the socket never connects; otherwise destroy waits for this block and then
        // disconnects the socket.
        synchronized(this@WebSocketClient) {
            if (!isActive) return@launch
            socket.connect()
        }

        // The topic is private: plus the user id, so a missing user_id gives the topic
        // private:null.
        lobbyChannel = socket.channel("private:" + configClient["user_id"])

        // The payload type is a canonical SDP type string such as offer, which maps to
        // SessionDescription.Type.OFFER.
        lobbyChannel?.on("onOffer") { message ->
            listener.onOfferReceived(
                    SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(
                                    message.payload["type"].toString()
                            ), message.payload["sdp"].toString()
                    )
            )
        }

        lobbyChannel?.on("onAnswer") { message ->
            listener.onAnswerReceived(
                    SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(
                                    message.payload["type"].toString()
                            ), message.payload["sdp"].toString()
                    )
            )
        }

        lobbyChannel
                ?.join()
                ?.receive("ok") {
                    listener.onConnectionEstablished()
                }
                ?.receive("error") {
                }
    }

    /**
     * Does nothing until connect has created lobbyChannel.
     */
    fun sendMessage(event: String, payload: Map<String, Any?>) {
        Log.d("pushChk:snd", "$event: ${JSONObject(payload)}")
        lobbyChannel?.push(event, payload)
    }

    fun destroy() {
        job.cancel()
        synchronized(this) {
            lobbyChannel?.leave()
            // The guard covers destroy running before connect has assigned the lateinit socket.
            if (::socket.isInitialized) socket.disconnect()
        }
        job.complete()
    }
}
