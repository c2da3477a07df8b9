/*
 * Models one link in a notification description: text and URL in ru and uk variants, plus an
 * optional nested Data. Gson sets these vals reflectively, so any key missing from the JSON stays
 * null. equals and hashCode cover all five fields.
 */
package com.renvotix.dom.notifications.data.entity

import com.google.gson.annotations.SerializedName

class DescriptionLink {
    @SerializedName("text_ru")
    val textRu: String? = null

    @SerializedName("text_uk")
    val textUk: String? = null

    @SerializedName("url_ru")
    val urlRu: String? = null

    @SerializedName("url_uk")
    val urlUk: String? = null

    val data: Data? = null

    override fun toString(): String {
        return "DescriptionLink(textRu=$textRu, textUk=$textUk, urlRu=$urlRu, urlUk=$urlUk, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescriptionLink) return false

        if (textRu != other.textRu) return false
        if (textUk != other.textUk) return false
        if (urlRu != other.urlRu) return false
        if (urlUk != other.urlUk) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields may be absent in the JSON, so null hashes to 0
        var result = textRu.hashCode()
        result = 31 * result + textUk.hashCode()
        result = 31 * result + urlRu.hashCode()
        result = 31 * result + urlUk.hashCode()
        // A non-null Data delegates to Data.hashCode, which mixes advId with the target hash.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }
}
