/*
 * Drives the notifications list screen. It loads a page of notifications, loads the notification
 * count and deletes entries through the gateway, running each request on the SingleTransformers
 * API schedulers. Results go to the attached NotificationsView and are dropped while no view is
 * set. All subscriptions share one lazily created CompositeDisposable, which onDestroy disposes.
 */
package com.renvotix.dom.notifications.presentation.presenter;

import androidx.annotation.NonNull;

import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.dom.core.util.rxtransformers.SingleTransformers;
import com.renvotix.dom.notifications.data.NotificationGateway;
import com.renvotix.dom.notifications.presentation.view.NotificationsView;

import io.reactivex.disposables.CompositeDisposable;

public class NotificationsPresenter {
    private static final String LOG_TAG = NotificationsPresenter.class.getSimpleName();
    private final NotificationGateway gateway;
    private NotificationsView view;
    private CompositeDisposable disposable;


    public NotificationsPresenter(NotificationGateway gateway) {
        this.gateway = gateway;
    }

    public void setView(NotificationsView view) {
        this.view = view;
    }

    public void loadNotifications(int page, int limit) {
        // page and limit are sent to the gateway as given; no bounds are checked here.
        getDisposable().add(
                gateway.getList(page, limit)
                        .compose(SingleTransformers.applyApiRequestSchedulers())
                        .subscribe(notifications -> {
                                    if (view != null) view.onNotificationLoaded(notifications);
                                },
                                throwable -> {
                                    if (view != null) view.processNotificationsError();
                                }
                        )
        );
    }

    public void loadCount() {
        getDisposable().add(
                gateway.count()
                        .compose(SingleTransformers.applyApiRequestSchedulers())
                        .subscribe(count -> {
                                    if (view != null) view.onCountLoaded(count);
                                },
                                throwable -> {
                                    // A failed count is only logged, and the view receives no
                                    // error callback.
                                    if (view != null) GlobalFunctionKt.logE(LOG_TAG, "loadCount error -> " + throwable.getMessage());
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
                                    // A successful response with a false status flag is reported
                                    // as a delete error, the same as a failed request.
                                    if (status.status) {
                                        onDeleteSuccess();
                                    } else onDeleteError();
                                },
                                throwable -> onDeleteError()
                        )
        );
    }

    private void onDeleteSuccess() {
        if (view != null) view.onDeleteSuccess();
    }

    private void onDeleteError() {
        if (view != null) view.onDeleteError();
    }

    private CompositeDisposable getDisposable() {
        // Created on first use, so a presenter that never makes a request holds no container.
        if (disposable == null) disposable = new CompositeDisposable();
        return disposable;
    }

    public void onDestroy() {
        // Disposing cancels requests still in flight. The container is not recreated afterwards,
        // so any later request on this presenter is disposed as soon as it is added.
        if (disposable != null) disposable.dispose();
    }
}
