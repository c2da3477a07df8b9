/*
 * Bound service whose onBind gives every client the same inner Binder instance, which declares no
 * methods of its own.
 */
package com.renvotix.riachat.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class IncomingVideoCallOverlayNotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder = binder

    private val binder: IBinder = IncomingVideoCallOverlayNotificationServiceBinder()

    inner class IncomingVideoCallOverlayNotificationServiceBinder : Binder()
}
