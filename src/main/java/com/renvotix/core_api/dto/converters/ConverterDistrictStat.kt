/*
 * Lets Room store a DistrictStat value as a JSON text column, using a new Gson instance on each
 * call.
 */
package com.renvotix.core_api.dto.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvotix.core_api.dto.DistrictStat

class ConverterDistrictStat {
    /**
     * Gson writes a null value as the text null, and reading that text back gives null.
     */
    @TypeConverter
    fun dataToJson(value: DistrictStat?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToData(value: String): DistrictStat {
        return Gson().fromJson(value, object : TypeToken<DistrictStat>() {}.type)
    }
}
