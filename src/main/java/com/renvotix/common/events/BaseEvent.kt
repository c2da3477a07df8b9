/*
 * Supplies the fields every analytics event carries. They are read once when the event is
 * constructed: stored user and client ids, device data and fixed project codes. Subclasses add
 * event_id and their own fields.
 */
package com.renvotix.common.events

import android.content.Context
import android.content.SharedPreferences
import com.renvotix.common.dataProviders.DeviceParams

abstract class BaseEvent(context: Context) {


    /**
     * Transient, so serializers that honour the JVM modifier leave the preferences handle out of
     * the event payload.
     */
    @Transient
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)


    abstract val event_id: Int
    val user_id = sharedPreferences.getInt("user_id", 0)
    val web_id = sharedPreferences.getString("webClientID", "0") ?: "0"
    val app_version = "520"
    val phone_model = DeviceParams.getDeviceName()
    val project_id = PROJECT_ANDROID
    val app_project = PROJECT_DOM_RIA
    var ip = sharedPreferences.getString("user_ip_address", "") ?: ""
    val installation_id = DeviceParams.generateUniqueDeviceID(sharedPreferences)
    val screentype = if (DeviceParams.isTablet(context)) SCREEN_TYPE_TABLET else SCREEN_TYPE_PHONE

    companion object{
        private const val PROJECT_ANDROID = 3
        private const val PROJECT_DOM_RIA = 2
        private const val SCREEN_TYPE_PHONE = 2
        private const val SCREEN_TYPE_TABLET = 3
    }
}
