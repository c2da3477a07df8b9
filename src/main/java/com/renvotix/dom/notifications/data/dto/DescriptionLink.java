/*
 * Holds one description link's text and URL in both languages, read by Gson through the uk and ru
 * keys, plus the Data parameters that go with it.
 */
package com.renvotix.dom.notifications.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents description link in notifications.
 */

public class DescriptionLink {

    @SuppressWarnings("unused")
    @SerializedName("text_uk")
    public String textUk;

    @SuppressWarnings("unused")
    @SerializedName("text_ru")
    public String textRu;

    @SuppressWarnings("unused")
    @SerializedName("url_uk")
    public String urlUk;

    @SuppressWarnings("unused")
    @SerializedName("url_ru")
    public String urlRu;

    /**
     * Stays null when the JSON has no data key.
     */
    @SuppressWarnings("unused")
    @SerializedName("data")
    public Data data;

}
