package com.renvotix.common.socket

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.renvotix.common.socket.model.ChatTypesCountersMessage
import java.lang.reflect.Type
import org.phoenixframework.Channel
import org.phoenixframework.Socket

/**
 * The app's one chat socket (Phoenix protocol): the user's private channel "private:<userId>" and
 * the per-chat channels "chat:<chatId>" that the chat screens join through getChannel.
 */
object SocketClient {

    private const val DEFAULT_SOCKET_HOST = "wss://chat.service.example"

    val gson: Gson = Gson()

    val chatUserInfo = ChatUserInfo()

    val connectionInfo = ConnectionInfo()

    /**
     * Not connected until connect() runs, so isConnected is false before the first token arrives.
     */
    @JvmField
    @Volatile
    var socket: Socket = Socket(formatSocketUrl("", "uk"))

    fun getSocket(): Socket = socket

    /**
     * Null until connect() has created the private channel.
     */
    @Volatile
    var instancePrivateChannel: Channel? = null
        private set

    /**
     * The private channel; before connect() it is a channel on the idle socket whose pushes wait
     * in its buffer.
     */
    val privateChannel: Channel
        get() = instancePrivateChannel ?: getChannel("private:${connectionInfo.userId}", mapOf())

    private val channels = HashMap<String, Channel>()

    /**
     * The socket address for a key from key-for. The host is the JVM property standin.url when set
     * (http(s) becomes ws(s)), otherwise the chat service host.
     */
    fun formatSocketUrl(key: String, locale: String): String {
        val standIn = System.getProperty("standin.url")
        val host = if (standIn.isNullOrBlank()) DEFAULT_SOCKET_HOST
        else standIn.trimEnd('/').replaceFirst("https://", "wss://").replaceFirst("http://", "ws://")
        return "$host/socket/websocket?key=$key&locale=$locale"
    }

    /**
     * Drops the old socket, connects to url and joins the user's private channel.
     */
    @Synchronized
    fun connect(url: String, userId: Int) {
        disconnectSocket()
        connectionInfo.url = url
        connectionInfo.userId = userId
        val newSocket = Socket(url)
        socket = newSocket
        val channel = getChannel("private:$userId", privatePayload())
        channel.on("chat_types_counters") { message ->
            updateCounters(message.payload)
        }
        channel.on("new_message") {
            chatUserInfo.isChatChange = true
        }
        instancePrivateChannel = channel
        newSocket.connect()
        channel.join().receive("ok") { message ->
            updateCounters(message.payload)
            (message.payload["banned"] as? Boolean)?.let { connectionInfo.isBannedUser = it }
            (message.payload["chat_enabled"] as? Boolean)?.let { chatUserInfo.isChatEnabled = it }
            (message.payload["sound_enabled"] as? Boolean)?.let { chatUserInfo.isSoundEnabled = it }
        }
    }

    @Synchronized
    fun disconnectSocket() {
        synchronized(channels) {
            channels.values.forEach { runCatching { it.leave() } }
            channels.clear()
        }
        instancePrivateChannel = null
        runCatching { socket.disconnect() }
    }

    /**
     * The channel of this topic on the current socket, made with payload as its join parameters
     * the first time it is asked for.
     */
    fun getChannel(topic: String, payload: Map<String, Any>): Channel = synchronized(channels) {
        channels.getOrPut(topic) { socket.channel(topic, payload) }
    }

    fun fromJson(json: String, type: Type): Any = gson.fromJson(json, type)

    fun toJsonTree(obj: Any): JsonElement = gson.toJsonTree(obj)

    private fun privatePayload(): Map<String, Any> = hashMapOf<String, Any>().apply {
        connectionInfo.uiId?.let { put("ui", it) }
        connectionInfo.webId?.let { put("web_id", it) }
    }

    private fun updateCounters(payload: Map<String, Any?>) {
        if (payload.containsKey("active") || payload.containsKey("archive")) {
            val counters = gson.fromJson(gson.toJsonTree(payload), ChatTypesCountersMessage::class.java)
            chatUserInfo.setTypeChatCounters(counters.active, counters.archive)
        }
        (payload["unread"] as? Number)?.let { chatUserInfo.unreadChatCount = it.toInt() }
    }
}
