/*
 * Maps a notification type id to its icon: 2 gives warning, 3 gives error, and any other id gives
 * the blue icon.
 */
package com.renvotix.dom.notifications.presentation.helper;

import com.renvotix.dom.R;

public class ResourseData {
    public static int getIconResource(int typeId) {
        switch (typeId) {
            case 2:
                return R.drawable.ic_notifications_warning;
            case 3:
                return R.drawable.ic_notifications_error;
            default:
                return R.drawable.ic_notifications_blue;
        }
    }
}
