/*
 * Lets Room store a Realty value as a JSON text column, using a new Gson instance on each call.
 */
package com.renvotix.core_api.dto.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvotix.core_api.dto.Realty

class ConverterRealty {
    /**
     * Gson writes a null value as the text null, and reading that text back gives null.
     */
    @TypeConverter
    fun dataToJson(value: Realty?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToData(value: String): Realty {
        return Gson().fromJson(value, object : TypeToken<Realty>() {}.type)
    }
}
