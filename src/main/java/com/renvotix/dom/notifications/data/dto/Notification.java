/*
 * Gson target for a single notification, used both as a list item and as the by-id result. It
 * carries identity and type, titles and descriptions in two languages, a main link, a list of
 * description links, creation time and the read flag. toString concatenates all fourteen fields,
 * and nested objects are rendered through string conversion.
 */
package com.renvotix.dom.notifications.data.dto;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents one notification.
 */

public class Notification {

    @SuppressWarnings("unused")
    @SerializedName("id")
    public String id;

    @SuppressWarnings("unused")
    @SerializedName("user_id")
    public String userId;

    @SuppressWarnings("unused")
    @SerializedName("type_id")
    public int typeId;

    @SuppressWarnings("unused")
    @SerializedName("type_name_ru")
    public String typeNameRu;

    @SuppressWarnings("unused")
    @SerializedName("type_name_uk")
    public String typeNameUk;

    @SuppressWarnings("unused")
    @SerializedName("title_uk")
    public String titleUk;

    @SuppressWarnings("unused")
    @SerializedName("title_ru")
    public String titleRu;

    @SuppressWarnings("unused")
    @SerializedName("description_uk")
    public String descriptionUk;

    @SuppressWarnings("unused")
    @SerializedName("description_ru")
    public String descriptionRu;

    @SuppressWarnings("unused")
    @SerializedName("main_link")
    public MainLink mainLink;

    /**
     * Explicitly null, so when the JSON lacks description_links the field stays null rather than
     * empty, and callers must check for null before iterating.
     */
    @SuppressWarnings("unused")
    @SerializedName("description_links")
    public List<DescriptionLink> descriptionLinks = null;

    /**
     * Raw numeric timestamp; a missing key leaves it at 0. The ready-made display text is in
     * createdAtFormat.
     */
    @SuppressWarnings("unused")
    @SerializedName("created_at")
    public long createdAt;

    @SuppressWarnings("unused")
    @SerializedName("created_at_format")
    public CreatedAtFormat createdAtFormat;

    /**
     * A missing is_read key parses as false, which means unread.
     */
    @SuppressWarnings("unused")
    @SerializedName("is_read")
    public boolean isRead;

    @NonNull
    @Override
    public String toString() {
        // Titles and descriptions are printed ru before uk, unlike the declaration order, and null
        // fields print as the word null.
        return "Notification{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", typeId=" + typeId +
                ", typeNameRu='" + typeNameRu + '\'' +
                ", typeNameUk='" + typeNameUk + '\'' +
                ", titleRu='" + titleRu + '\'' +
                ", titleUk='" + titleUk + '\'' +
                ", descriptionRu='" + descriptionRu + '\'' +
                ", descriptionUk='" + descriptionUk + '\'' +
                ", mainLink=" + mainLink +
                ", descriptionLinks=" + descriptionLinks +
                ", createdAt=" + createdAt +
                ", createdAtFormat=" + createdAtFormat +
                ", isRead=" + isRead +
                '}';
    }
}
