/*
 * Copies every key of a JSONObject into a map of strings, turning Double values into whole-number
 * text and every other value into its toString form.
 */
package com.renvotix.riachat.ui.chat_video_call.util

import java.util.HashMap

import org.json.JSONObject

fun JSONobjToMap(jsonobj: JSONObject): Map<String, Any?> {
    val map: MutableMap<String, Any?> = HashMap()
    val keys = jsonobj.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // getInt cuts off the fraction, so 3.7 is stored as "3", while an Integer 3 or a nested
        // object passes through toString unchanged.
        val value = if (jsonobj[key] is Double) {
            jsonobj.getInt(key).toString()
        } else {
            jsonobj[key].toString()
        }
        map[key] = value
    }
    return map
}
