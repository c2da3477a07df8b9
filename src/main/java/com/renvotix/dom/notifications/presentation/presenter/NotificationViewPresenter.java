/*
 * Drives a single-notification screen. It sends gateway requests to get a promo URL, delete, mark
 * as read and load by id, runs each on the SingleTransformers API schedulers, and reports results
 * to the attached NotificationViewView. setView must be called first, since each callback that
 * would reach the view drops the result while the view is null. All subscriptions go into one
 * lazily created CompositeDisposable, which onDestroy disposes.
 */
package com.renvotix.dom.notifications.presentation.presenter;

import androidx.annotation.NonNull;

import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.dom.core.util.rxtransformers.SingleTransformers;
import com.renvotix.dom.notifications.data.NotificationGateway;
import com.renvotix.dom.notifications.presentation.view.NotificationViewView;

import io.reactivex.disposables.CompositeDisposable;

public class NotificationViewPresenter {

    private static final String LOG_TAG = NotificationViewPresenter.class.getSimpleName();

    private final NotificationGateway gateway;
    private NotificationViewView view;
    private CompositeDisposable disposable;

    public NotificationViewPresenter(NotificationGateway gateway) {
        this.gateway = gateway;
    }

    public void setView(NotificationViewView view) {
        this.view = view;
    }

    public void getPromoWebUrl(int advertKeyId, String btnId) {
        getDisposable().add(
                gateway.getPromoWebUrl(advertKeyId, btnId)
                        .compose(SingleTransformers.applyApiRequestSchedulers())
                        .subscribe(promoWebResponse -> {

                                    if (view == null) return;
                                    // Success needs status "ok" and a non-empty url path. The path
                                    // is appended to the fixed site base to form the address the
                                    // view opens. Any other status, an empty path or a request
                                    // error all end in publicationAdvertError.
                                    if (promoWebResponse.optString("status").equals("ok")) {
                                        String promoKey = promoWebResponse.optString("url");
                                        if (!promoKey.isEmpty()) {
                                            String promoUrl = "https://dom.renvotix.com" + promoKey;
                                            view.openPaymentWebUrl(promoUrl, true, false);
                                        } else view.publicationAdvertError();
                                    } else {
                                        view.publicationAdvertError();
                                    }
                                }
                                ,
                                throwable -> {
                                    if (view != null) view.publicationAdvertError();
                                }
                        )
        );
    }

    public void deleteNotification(@NonNull String msgId) {
        getDisposable().add(
                gateway.remove(msgId)
                        .compose(SingleTransformers.applyApiRequestSchedulers())
                        .subscribe(
                                status -> {
                                    // A request can succeed while the server reports failure; a
                                    // false status flag is handled the same way as a request
                                    // error.
                                    if (status.status) {
                                        deleteSuccess();
                                    } else deleteFailure();
                                },
                                throwable -> deleteFailure()
                        )
        );
    }

    public void setNotificationViewed(@NonNull String msgId) {
        getDisposable().add(
                gateway.watched(msgId)
                        .compose(SingleTransformers.applyApiRequestSchedulers())
                        .subscribe(
                                HasRepliesDtoVoid -> {
                                    // The server's status flag is passed on, so the view learns
                                    // whether marking as read took effect; a failed request is
                                    // only logged.
                                    if (view != null) view.setRead(HasRepliesDtoVoid.status);

                                },
                                throwable -> GlobalFunctionKt.logE(LOG_TAG, "setNotificationViewed throwable -> " + throwable.getMessage())
                        )
        );
    }

    public void getNotificationByIdFromPush(@NonNull String msgId) {
        getDisposable().add(
                gateway.getById(msgId)
                        .compose(SingleTransformers.applyApiRequestSchedulers())
                        .subscribe(notification -> {
                                    if (view != null) view.setData(notification);
                                },
                                throwable -> {
                                    if (view != null) view.getDataError();
                                })
        );
    }

    public void sendPushNotificationRMetric(String action) {
        // Nothing is added to the disposable here, so onDestroy does not cancel this call.
        gateway.sendPushNotificationRMetric(action);
    }

    private void deleteSuccess() {
        if (view != null) view.onDeleteSuccess();
    }

    private void deleteFailure() {
        if (view != null) view.onDeleteError();
    }

    private CompositeDisposable getDisposable() {
        // Created on first use, so a presenter that never makes a request holds no container.
        if (disposable == null) disposable = new CompositeDisposable();
        return disposable;
    }

    public void onDestroy() {
        // The container is not recreated after dispose, so any request started later is disposed
        // as soon as it is added.
        if (disposable != null) disposable.dispose();
    }

}
