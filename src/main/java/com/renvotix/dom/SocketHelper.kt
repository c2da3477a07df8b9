/*
 * Starts the app's chat socket connection according to two remote config flags. Any existing
 * socket is always disconnected first, and nothing else happens unless at least one flag equals
 * exactly 1. Otherwise the shared SocketClient chatUserInfo and connectionInfo are cleared and
 * refilled from DomDataProvider and ChatPreferencesManager. A socket token is then requested
 * either by PSP id or by ui id. On success, SocketClient connects to a URL built from that token.
 */
package com.renvotix.dom

import android.content.Context
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.logD
import com.renvotix.common.util.logE
import com.renvotix.dom.core.util.rxtransformers.SingleTransformers
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.riachat.ChatPreferencesManager

/**
 * Convenience overload that reads the flags from the default FirebaseRemoteConfig instance.
 */
fun upSocket(context: Context, chatPreferencesManager: ChatPreferencesManager, restApi: ApiEndpoint) {
    upSocket(
        context, chatPreferencesManager,
        restApi, FirebaseRemoteConfig.getInstance()
    )
}

fun upSocket(
    context: Context, chatPreferencesManager: ChatPreferencesManager,
    restApi: ApiEndpoint, config: FirebaseRemoteConfig
) {
    // Runs before the flag check, so a call with both flags off still leaves the socket
    // disconnected.
    SocketClient.disconnectSocket()
    val socketActiveUnlogin: Long =
        config.getLong("socket_connection_unlogined_user")
    val socketActiveLogin: Long =
        config.getLong("socket_connection_logined_user")
    // Only the exact value 1 enables a mode. For example, login=0 and unlogin=2 returns here, and
    // connectionInfo keeps its previous contents because it has not been cleared yet.
    if (socketActiveLogin != 1L && socketActiveUnlogin != 1L) {
        return
    }
    SocketClient.chatUserInfo.clearAllInfo()
    SocketClient.connectionInfo.clearAllInfo()
    val dataProvider = DomDataProvider(
        context,
        chatPreferencesManager.defaultPreferences
    )
    val pspId = dataProvider.pspId
    SocketClient.connectionInfo.uiId = dataProvider.ui
    // The PSP id is saved even when it is empty.
    chatPreferencesManager.savePspId(pspId)
    val langCode = chatPreferencesManager.langCode
    SocketClient.connectionInfo.webId = chatPreferencesManager.webClientId
    SocketClient.connectionInfo.userId = chatPreferencesManager.userId
    // With a non-empty pspId and login=1, the PSP branch is used. With an empty pspId, or login=0,
    // the ui branch is used only if unlogin=1. With an empty pspId, login=1 and unlogin=0, no
    // connection is attempted.
    if (!TextUtils.isEmpty(pspId) && socketActiveLogin == 1L) {
        logD(
            "sss",
            "socket: PSP"
        )
        connect(
            restApi,
            "https://chat.service.example/api/v1/key-for?PSP_ID=$pspId", langCode,
            chatPreferencesManager
        )
    } else if (socketActiveUnlogin == 1L) {
        connect(
            restApi,
            "https://chat.service.example/api/v1/key-for?ui=" + SocketClient.connectionInfo.uiId,
            langCode, chatPreferencesManager
        )
        logD(
            "sss",
            "socket: UI"
        )
    }
}

private fun connect(
    restApi: ApiEndpoint,
    url: String,
    locale: String,
    chatPreferencesManager: ChatPreferencesManager
) {
    // A null key becomes an empty string before formatting. Request failures are only logged, with
    // no retry.
    restApi.getSocketToken(url)
        .compose(SingleTransformers.applyApiRequestSchedulers())
        .subscribe({ socketTokenResponse ->
            SocketClient.connect(
                SocketClient.formatSocketUrl(
                    socketTokenResponse.key
                        ?: "",
                    locale
                ),
                chatPreferencesManager.userId
            )
        }, { throwable: Throwable ->
            logE(
                "SocketConnection",
                "getSocketToken    $throwable"
            )
        })
}
