/*
 * Drives a video call screen: it opens a signalling WebSocket, reacts to the server's call events
 * and pushes the results to the view and the view model. setCallData must run first, because
 * attaching the view reads its fields to open the socket and to start a dot animation on the
 * calling label. An offer or an answer marks the call as started, which stops the animation and
 * starts a once-per-second call clock. Stop events lead to a failure screen or a feedback screen,
 * depending on how long the clock ran. Detaching cancels both timers and destroys the socket
 * client.
 */
package com.renvotix.riachat.ui.chat_video_call.presenter

import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.R
import com.renvotix.riachat.RTC.WebSocketClient
import com.renvotix.riachat.RTC.WebSocketClientListener
import com.renvotix.riachat.ui.chat_video_call.VideoCallModel
import com.renvotix.riachat.ui.chat_video_call.util.JSONobjToMap
import com.renvotix.riachat.ui.chat_video_call.view.ChatVideoCallView
import com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter
import com.renvotix.riachat.util.getAsDouble
import org.apache.commons.lang3.time.DurationFormatUtils
import org.json.JSONObject
import org.phoenixframework.Message
import org.webrtc.SessionDescription
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Базовый класс презентера для реализации связи между ui/логикой и web-rtc
 */
internal abstract class ChatVideoCallPresenter :
    BaseChatPresenter<ChatVideoCallView, ChatVideoCallViewModel>() {

    /**
     * Created in connectToSocket during onViewAttached, so sendMessage and onDetachView rely on
     * the view having been attached first.
     */
    private lateinit var signallingClient: WebSocketClient

    /**
     * Call length in whole seconds, incremented by the call timer task; openNextScreen reads it to
     * tell a failed call from a finished one.
     */
    private var timeCall: Long = 0
    /**
     * Second mark compared with timeCall on each tick; the quality indicator is reset to good once
     * timeCall passes it by more than five.
     */
    private var timeBadConnection: Long = 0

    /**
     * Флаг отображеющий состояние подключения к сигнальному серверу, флаг понадобится для ожидания
     * подключения к WS серверу перед отправкой данных пользователей SDP
     */
    var sessionConnected = false

    /**
     * Флаг отображающий, начался ли звонок
     */
    var isCallStated = false
       private set
    var fromUser: JSONObject? = null
        private set
    /**
     * Replaced whenever a call_session_id event arrives, and sent back with the SDP offer on
     * media_connect_successful.
     */
    var callSessionId = 0.0
    var sessionDescription: SessionDescription? = null
        private set
    /**
     * Last camera status from the remote side; startTimer re-applies it to the view when the call
     * begins.
     */
    var remoteCameraEnabled = false
    private val callingAnimationTimer = Timer()
    /**
     * Animation phase from 0 to 3: each of the first three phases adds one more dot, and the
     * fourth clears them.
     */
    private var countDotsCalling = 0

    /**
     * Label text that the animation appends dots to; it is set in setCallData.
     */
    private var callingWithoutDots: String? = null

    /**
     * Таймер для отсчета времени звонка
     */
    private val timer = Timer()

    /**
     * Id пользователя которому отправляем звонок
     */
    private var toUserId: String? = null

    lateinit var preferencesManager: ChatPreferencesManager
        private set

    /**
     * Флаг указывающий, является ли текущий пользователь звонящим
     */
    var isCaller: Boolean = true
        private set

    lateinit var chatVideoCallData: VideoCallModel
        private set
    /**
     * Must be called before the view attaches: connectToSocket reads preferencesManager, and the
     * event handlers read chatVideoCallData, both lateinit. The callee id is copied from
     * chatVideoCallData so that makeCall can address the request.
     */
    fun setCallData(
        isCaller: Boolean,
        fromUser: JSONObject?,
        callSessionId: Double,
        sessionDescription: SessionDescription?,
        preferencesManager: ChatPreferencesManager,
        callingWithoutDots: String,
        chatVideoCallData: VideoCallModel
    ) {
        this.isCaller = isCaller
        this.fromUser = fromUser
        this.callSessionId = callSessionId
        this.sessionDescription = sessionDescription
        this.preferencesManager = preferencesManager
        this.callingWithoutDots = callingWithoutDots
        this.chatVideoCallData = chatVideoCallData
        this.toUserId = chatVideoCallData.callToUserId
    }
    /**
     * Requires setCallData beforehand. A java.util.Timer rejects new tasks after cancel, so each
     * presenter instance supports a single attach and detach cycle.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        connectToSocket()
        startCallingAnimationTimer()
    }

    /**
     * Cancelling both timers stops their background tasks from writing to the view model after the
     * screen goes away; destroying signallingClient assumes onViewAttached has run.
     */
    override fun onDetachView() {
        timer.cancel()
        callingAnimationTimer.cancel()
        signallingClient.destroy()
        super.onDetachView()
    }

    /**
     * Метод отвечающий за отправку сообщений за соединение
     */
    fun makeCall() {
        sendMessage(
            event = "media_call_user",
            mapOf(
                "to_user" to toUserId,
                "chat_id" to chatVideoCallData.chatId,
                "adv_id" to chatVideoCallData.advertId,
                "type" to 1,
                "project_id" to 3
            )
        )
    }

    /**
     * Метод для клика на видео-трансляцию
     */
    fun onBigViewClick() {
        // Toggles the visibility of all overlay views, then lets the view re-check where the local
        // preview sits.
        viewModel.setVisibleAllViews(!viewModel.isVisibleAllViews())
        view?.checkLocalViewInZone()
    }

    /**
     * Метод для отправки сообщений через WS
     * @param map аргументы для отправки данных по WS
     */
    fun sendMessage(event: String, map: Map<String, Any?>) {
        signallingClient.sendMessage(event, map)
    }

    /**
     * Флаг, что следующий экран уже был открыт
     */
    private var isNextWindowOpened = false

    /**
     * Переход на следующий экран в зависисмости от наличия ошибки и времени звонка при ее наличии
     * @param statusId Id ошибки для пользователя
     */
    fun openNextScreen(statusId: Int?) {
        // Ensures that several stop events, or a stop that arrives after a screen was already
        // opened, open at most one next screen.
        if (isNextWindowOpened) {
            return
        }
        isNextWindowOpened = true
        // Calls shorter than two seconds count as failed. For example, a stop at timeCall 1 shows
        // the failure screen to the caller only, and the callee gets no screen. At timeCall 2 or
        // more, both sides get the feedback screen.
        if (timeCall < 2) {
            if (isCaller) {
                view?.openChatVideoCallFailed(statusId)
            }
        } else {
            view?.openChatVideoCallFeedback()
        }
    }

    /**
     * Logs the consent analytics before asking the view to show the permission request.
     */
    fun requestPermissions() {
        view?.sendAnalytic("video_call_permission_consent")
        view?.sendAnalytic("video_call_permission_consent_screen")
        view?.requestPermissions()
    }

    /**
     * Logs the rejection events and hides the permission overlay through the view model.
     */
    fun closePermissionScreen() {
        view?.sendUserActionAnalytic(true)
        view?.sendAnalytic("video_call_permission_reject")
        view?.sendAnalytic("video_call_permission_reject_screen")
        viewModel.setPermissionsViewVisible(false)
    }

    /**
     * Полключение к сигнальному серверу
     */
    private fun connectToSocket() {
        // The socket is identified by psp_id and by the user id rendered as text.
        val map = hashMapOf(
            "psp_id" to preferencesManager.pspId,
            "user_id" to "${preferencesManager.userId}",
        )
        signallingClient = WebSocketClient(createSignallingClientListener(), map)
    }

    private fun createSignallingClientListener() = object : WebSocketClientListener {
        // Only the caller starts the call, and only while no offer or answer has arrived, so the
        // callee never sends media_call_user.
        override fun onConnectionEstablished() {
            if (isCaller && !isCallStated) {
                makeCall()
            }
        }

        // An offer or an answer means the peer is negotiating media, so both start the call clock
        // and show good network quality right away.
        override fun onOfferReceived(description: SessionDescription) {
            statedCall()
            view?.onOffer(description)
            view?.updateNetworkQuality(
                R.string.chat_network_quality_good,
                R.color.chat_color_good
            )
        }

        override fun onAnswerReceived(description: SessionDescription) {
            statedCall()
            view?.onAnswer(description)
            view?.updateNetworkQuality(
                R.string.chat_network_quality_good,
                R.color.chat_color_good
            )
        }

        override fun onAllMessage(message: Message) {
            when (message.event) {
                "media_slowlink" -> {
                    // A missing media field yields an empty string, which matches neither branch,
                    // so the event is ignored.
                    when ((message.payload["media"] ?: "").toString()) {
                        "video" -> {
                            // lost is truncated to an int, so 12.7 becomes 12; missing fields
                            // default to 0 and false, while values of another type throw
                            // ClassCastException on the cast.
                            view?.updateBitrate(
                                ((message.payload["lost"] ?: 0.0) as Double).toInt(),
                                (message.payload["uplink"] ?: false) as Boolean
                            )
                        }

                        "audio" -> {
                            view?.updateAudioBitrate(
                                ((message.payload["lost"] ?: 0.0) as Double).toInt(),
                                (message.payload["uplink"] ?: false) as Boolean
                            )
                        }
                    }
                }
                "camera_status" -> {
                    // A missing or non-boolean status counts as camera off.
                    remoteCameraEnabled = message.payload["status"] as? Boolean ?: false
                    if (timeCall >= 0) {
                        view?.updateRemoteCameraStatus(remoteCameraEnabled)
                    }
                }
                "media_connect_successful" -> {
                    // On a successful media connection, the view builds its RTC connection. A
                    // stored SDP is then sent as media_call_sdpOffer, with the sender object
                    // flattened to a map and the current session id.
                    view?.initRtcConnection()
                    sessionConnected = true
                    if (sessionDescription != null) {
                        sendMessage(
                            event = "media_call_sdpOffer",
                            hashMapOf(
                                "sdpObserver" to sessionDescription?.description,
                                "from_user" to fromUser?.let { JSONobjToMap(it) },
                                "type" to sessionDescription?.type,
                                "session_id" to callSessionId,
                            )
                        )
                        // sessionConnected stays true only when no description was stored to send.
                        sessionConnected = false
                    }
                }
                "call_session_id" -> {
                    // A missing or non-Double id resets the value to 0.0.
                    callSessionId = message.payload["session_id"] as? Double ?: 0.0
                }
                "media_user_stop" -> {
                    // The id arrives as a number and is compared as text, so 42.0 becomes "42". If
                    // getAsDouble yields null, the result is the string "null", which matches none
                    // of the ids.
                    val userStop =
                        message.payload.getAsDouble("from_user")?.toInt().toString()
                    // The stop is handled when it comes from the callee, the current user or the
                    // caller; any other sender is ignored.
                    if (userStop == chatVideoCallData.callToUserId
                        || userStop == preferencesManager.userId.toString()
                        || userStop == chatVideoCallData.callFromUserId
                    ) {
                        openNextScreen(
                            (message.payload["status_id"] as? Double)?.toInt()
                        )
                        view?.finish()
                    }
                }
                "ping" -> {
                    // Answers each ping with a pong carrying an empty payload.
                    sendMessage("pong", hashMapOf())
                }
                "media_stop_ringing" -> {
                    // Ringing ended before the call started, so the screen closes; once the call
                    // has started, this event is ignored.
                    if (!isCallStated) {
                        view?.finish()
                    }
                }
                "media_user_accept" -> {
                    // After an accept, switches the call controls from the answer group to the
                    // in-call group.
                    viewModel.setVisibleGroupCallAction(true)
                    viewModel.setVisibleGroupCallAnswer(false)
                    view?.onMediaUserAccept()
                }
            }
        }
    }

    /**
     * Метод для инициализации данных начала звонка
     */
    private fun statedCall() {
        // Called from both the offer and answer handlers; the flag also stops
        // onConnectionEstablished from sending the call request again.
        isCallStated = true
        view.sendSlonicAnalytic()
        startTimer()
    }

    /**
     * Метод отвечающий за начало отсчета времени звонка и оповещения об этом
     */
    private fun startTimer() {
        if (remoteCameraEnabled) {
            view?.updateRemoteCameraStatus(remoteCameraEnabled)
        }
        view?.sendAnalytic("video_call_successful")

        // The animation is cancelled so that its task stops overwriting the info text once the
        // call is running.
        callingAnimationTimer.cancel()
        // не ожидаем получения информации о состоянии связи от сервера, а отображаем "Хорошее" сразу
        view?.updateBitrate(0, true)
        // With delay 0 and a period of 1000 ms, the first tick runs at once, so the clock shows
        // 00:01 immediately.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                timeCall += 1
                val time = timeCall * 1000
                // The format switches at one hour: 3599 s shows 59:59, and 3600 s shows 01:00:00.
                viewModel.setTimeCall(DurationFormatUtils.formatDuration(
                    time, if (time >= TimeUnit.HOURS.toMillis(1)) "HH:mm:ss" else "mm:ss"
                ))
                // Falls back to 00:00 if the view model returns null.
                view?.timeUpdate(viewModel.getTimeCall() ?: "00:00")
                // With timeBadConnection at 0, every tick from timeCall 6 onward pushes good
                // quality.
                if (timeCall > timeBadConnection + 5) {
                    view?.updateNetworkQuality(
                        R.string.chat_network_quality_good,
                        R.color.chat_color_good
                    )
                }
            }
        }, 0, 1000)
    }

    private fun startCallingAnimationTimer() {
        // Starts after 500 ms and fires every 500 ms, so the four phases "."、"..", "..." and a
        // bare space form a two-second cycle.
        callingAnimationTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                when (countDotsCalling) {
                    0 -> {
                        viewModel.setInfoCall("$callingWithoutDots .")
                        countDotsCalling++
                    }

                    1 -> {
                        viewModel.setInfoCall("$callingWithoutDots ..")
                        countDotsCalling++
                    }

                    2 -> {
                        viewModel.setInfoCall("$callingWithoutDots ...")
                        countDotsCalling++
                    }

                    else -> {
                        // Shows a trailing space instead of dots, then resets the phase.
                        viewModel.setInfoCall("$callingWithoutDots ")
                        countDotsCalling = 0
                    }
                }
            }
        }, 500, 500)
    }
}
