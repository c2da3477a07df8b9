/*
 * Holds the notification's main link URL in both languages and its Data parameters; unlike
 * DescriptionLink it has no link text.
 */
package com.renvotix.dom.notifications.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents main link in notifications.
 */

public class MainLink {

    @SuppressWarnings("unused")
    @SerializedName("url_uk")
    public String urlUk;

    @SuppressWarnings("unused")
    @SerializedName("url_ru")
    public String urlRu;

    @SuppressWarnings("unused")
    @SerializedName("data")
    public Data data;

}
