package com.renvotix.dom.notifications.data.dto;

import androidx.annotation.NonNull;

/**
 * Represents result of marking a notification as read or deleting it from the list.
 */

public class NotificationDeleteDto {

    @SuppressWarnings("unused")
    public boolean status;

    @SuppressWarnings("unused")
    public String message;

    @NonNull
    @Override
    public String toString() {
        return "NotificationDeleteDto{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
