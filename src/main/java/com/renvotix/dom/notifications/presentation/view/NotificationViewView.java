/*
 * Callbacks that the single-notification screen implements: loaded data or a load error, a
 * publication error, a payment page to open, the deletion outcome and the read flag.
 */
package com.renvotix.dom.notifications.presentation.view;

import com.renvotix.dom.notifications.data.dto.Notification;

/**
 * What NotificationViewPresenter reports to the single notification screen.
 */
public interface NotificationViewView {
    void setData(Notification notification);

    void getDataError();

    void publicationAdvertError();

    void openPaymentWebUrl(String paidAdvertWebUrl, Boolean isPromotion, Boolean isRestore);

    void onDeleteSuccess();

    void onDeleteError();

    void setRead(boolean result);
}
