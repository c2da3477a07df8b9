/*
 * Converts a Gson JsonObject to an org.json JSONObject by reparsing its serialized text. The safe
 * variant returns an empty JSONObject on any failure.
 */
package com.renvotix.riaauth.utils

import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun convertGsonObjectToJSONObject(jsonObject: JsonObject): JSONObject {
    return JSONObject(jsonObject.toString())
}

fun JsonObject.convertGsonObjectToJSONObjectSafe(): JSONObject {
    return try {
        convertGsonObjectToJSONObject(this)
    } catch (e: Exception) {
        JSONObject()
    }
}
