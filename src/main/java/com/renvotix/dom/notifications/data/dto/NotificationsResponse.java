/*
 * Gson target for one page of the notifications list: the total and unread counters plus the items
 * found under the JSON key data.
 */
package com.renvotix.dom.notifications.data.dto;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

        /**
         * Represents notifications list response.
         */

public class NotificationsResponse {

    @SuppressWarnings("unused")
    @SerializedName("total")
    public int total;

    @SuppressWarnings("unused")
    @SerializedName("unread")
    public int unread;

    /**
     * Starts as an empty ArrayList, so when the data key is absent callers can iterate without a
     * null check.
     */
    @SuppressWarnings({"unused"})
    @SerializedName("data")
    public List<Notification> notificationList = new ArrayList<>();

    @NonNull
    @Override
    public String toString() {
        return "NotificationsResponse{" +
                "total=" + total +
                ", unread=" + unread + ", " +
                "notificationList=" + notificationList +
                '}';
    }
}
