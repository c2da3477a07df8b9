/*
 * Models one notification as Gson parses it from the list and by-ids endpoints: id, type, titles
 * and descriptions in ru and uk, creation time, read flag and optional description links. Gson
 * fills these vals reflectively, so keys missing from the JSON leave null, 0 or false. equals and
 * hashCode cover all thirteen fields, including the private ones, which have no accessor and are
 * used only there and in toString.
 */
package com.renvotix.dom.notifications.data.entity

import com.google.gson.annotations.SerializedName

class Notification {
    val id: String? = null

    @SerializedName("user_id")
    private val userId: String? = null

    @SerializedName("type_id")
    val typeId: Int = 0

    @SerializedName("type_name_ru")
    private val typeNameRu: String? = null

    @SerializedName("type_name_uk")
    private val typeNameUk: String? = null

    @SerializedName("title_ru")
    val titleRu: String? = null

    @SerializedName("title_uk")
    val titleUk: String? = null

    @SerializedName("description_ru")
    val descriptionRu: String? = null

    @SerializedName("description_uk")
    val descriptionUk: String? = null

    @SerializedName("created_at")
    val createdAt: Long = 0

    @SerializedName("is_read")
    val isRead: Boolean = false

    @SerializedName("created_at_format")
    private val createdAtFormat: CreatedAtFormat? = null

    @SerializedName("description_links")
    val descriptionLinks: List<DescriptionLink>? = null

    override fun toString(): String {
        return "Notification(id=$id, userId=$userId, typeId=$typeId, typeNameRu=$typeNameRu, typeNameUk=$typeNameUk, titleRu=$titleRu, titleUk=$titleUk, descriptionRu=$descriptionRu, descriptionUk=$descriptionUk, createdAt=$createdAt, isRead=$isRead, createdAtFormat=$createdAtFormat, descriptionLinks=$descriptionLinks)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Notification) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (typeId != other.typeId) return false
        if (typeNameRu != other.typeNameRu) return false
        if (typeNameUk != other.typeNameUk) return false
        if (titleRu != other.titleRu) return false
        if (titleUk != other.titleUk) return false
        if (descriptionRu != other.descriptionRu) return false
        if (descriptionUk != other.descriptionUk) return false
        if (createdAt != other.createdAt) return false
        if (isRead != other.isRead) return false
        // CreatedAtFormat does not override equals, so this check compares two non-null instances
        // by identity.
        if (createdAtFormat != other.createdAtFormat) return false
        // List equality compares DescriptionLink elements pairwise in order, so the same links in
        // a different order count as unequal.
        if (descriptionLinks != other.descriptionLinks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + typeId
        result = 31 * result + (typeNameRu?.hashCode() ?: 0)
        result = 31 * result + (typeNameUk?.hashCode() ?: 0)
        result = 31 * result + (titleRu?.hashCode() ?: 0)
        result = 31 * result + (titleUk?.hashCode() ?: 0)
        result = 31 * result + (descriptionRu?.hashCode() ?: 0)
        result = 31 * result + (descriptionUk?.hashCode() ?: 0)
        // Long.hashCode XORs the high and low 32 bits, so a createdAt of 5 contributes 5.
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + (createdAtFormat?.hashCode() ?: 0)
        result = 31 * result + (descriptionLinks?.hashCode() ?: 0)
        return result
    }

}
