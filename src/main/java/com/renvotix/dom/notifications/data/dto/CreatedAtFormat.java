package com.renvotix.dom.notifications.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents date and time in localized formats.
 */

public class CreatedAtFormat {

    /**
     * Either language string stays null when its key is absent from the JSON.
     */
    @SuppressWarnings("unused")
    @SerializedName("uk")
    public String uk;

    @SuppressWarnings("unused")
    @SerializedName("ru")
    public String ru;

}
