/*
 * Gson fills these public fields from the link parameters object by their JSON keys; MainLink and
 * DescriptionLink each hold one.
 */
package com.renvotix.dom.notifications.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents some notification parameters.
 */

public class Data {

    @SuppressWarnings("unused")
    @SerializedName("target")
    public String target;

    @SuppressWarnings("unused")
    @SerializedName("target_object_id")
    public String target_object_id;

    /**
     * A primitive int, so a missing adv_id key leaves it at 0.
     */
    @SuppressWarnings({"unused", "RedundantSuppression"})
    @SerializedName("adv_id")
    public int adv_id;

}
