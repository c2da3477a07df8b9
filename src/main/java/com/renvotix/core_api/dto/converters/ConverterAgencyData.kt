/*
 * Lets Room store an AgencyData value as a JSON text column, using a new Gson instance on each
 * call.
 */
package com.renvotix.core_api.dto.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvotix.core_api.dto.AgencyData

class ConverterAgencyData {
    /**
     * Gson writes a null value as the text null, and reading that text back gives null.
     */
    @TypeConverter
    fun dataToJson(value: AgencyData?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToData(value: String): AgencyData {
        return Gson().fromJson(value, object : TypeToken<AgencyData>() {}.type)
    }
}
