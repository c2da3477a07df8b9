/*
 * Runs an action right away for a logged-in user; otherwise it opens the login screen and defers
 * the action until a broadcast from inside the app reports a finished login. Login state is read
 * from a private preferences file through AppContextProvider, so that provider must be injected
 * first. A one-shot receiver and a lifecycle observer share weak references to the caller's
 * context and lifecycle. The receiver runs the action, and the observer unregisters the receiver
 * once the caller is back in front or destroyed.
 */
package com.renvotix.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

object AuthorizedUserManager {

    /**
     * Lazy, so the preferences file is opened on first use rather than when the object loads.
     */
    private val sPrefDefault: SharedPreferences by lazy {
        AppContextProvider.getAppContext().getSharedPreferences(
            "com.renvotix.dom_preferences",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Запускаем действие только если пользователь в системе авторизован
     *
     * @param context - должен поддерживать startActivity
     */
    fun invokeOnAuthorized(
        context: Context,
        lifecycle: Lifecycle,
        targetKey: String = "authorize_for_action",
        executeOnAuthorized: () -> Unit
    ) {
        if(isAuthorizedUser()){
            executeOnAuthorized()
        } else {
            val intent = Intent("LOGIN_INTO_DOM_RIA").apply {
                // This return leaves invokeOnAuthorized itself: with no login screen installed,
                // nothing is registered and executeOnAuthorized never runs.
                if(resolveActivity(context.packageManager) == null){
                    return
                }
            }
            val weakContext = WeakReference(context)
            val weakLifecycle = WeakReference(lifecycle)
            intent.putExtra("target", targetKey)
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // A broadcast that arrives while the user is still logged out leaves the
                    // receiver registered for the next one.
                    if (!isAuthorizedUser()) {
                        return
                    }
                    context?.unregisterReceiver(this)
                    // Runs executeOnAuthorized only while the screen is at least CREATED; clearing the
                    // reference turns any repeated broadcast into a no-op.
                    weakLifecycle.get()
                        ?.takeIf { it.currentState.isAtLeast(Lifecycle.State.CREATED) }
                        ?.let {
                            executeOnAuthorized()
                            weakLifecycle.clear()
                        }
                }
            }
            // A newly added observer is replayed ON_CREATE through ON_RESUME up to the current
            // state. This flag, set only by ON_PAUSE when the login screen covers the caller,
            // keeps that replayed ON_RESUME from tearing everything down at once.
            var wasInBackground = false
            weakContext.get()?.let {
                // The receiver is registered before startActivity so it is already listening while
                // the login screen runs. It is not exported, so only broadcasts from inside the
                // app reach it.
                ContextCompat.registerReceiver(
                    it,
                    receiver,
                    IntentFilter("com.renvotix.dom.ACTION_INVOKE_AFTER_AUTHORIZE"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
            if (runCatching { weakContext.get()?.startActivity(intent) }.isSuccess) {
                // снимаем receiver, когда экран снова возвращается на передний план
                weakLifecycle.get()?.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_PAUSE) {
                            wasInBackground = true
                        } else if ((wasInBackground && event == Lifecycle.Event.ON_RESUME) ||
                            event == Lifecycle.Event.ON_DESTROY
                        ) {
                            source.lifecycle.removeObserver(this)
                            // runCatching is needed because onReceive may already have
                            // unregistered this receiver, and unregistering twice throws
                            // IllegalArgumentException.
                            runCatching {
                                weakContext.get()?.unregisterReceiver(receiver)
                            }
                            weakContext.clear()
                            wasInBackground = false
                        }
                    }
                })
            } else {
                // startActivity failed, so no login will follow, and the receiver is dropped at
                // once instead of waiting for lifecycle events.
                runCatching { weakContext.get()?.unregisterReceiver(receiver) }
            }
        }
    }

    private fun isAuthorizedUser(): Boolean {
        // A missing key reads as 0, so no stored id counts as not authorized.
        return sPrefDefault.getInt("user_id", 0) > 0
    }
}
