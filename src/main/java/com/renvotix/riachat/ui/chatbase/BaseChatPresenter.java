/*
 * Abstract base presenter for chat screens. It keeps a Phoenix Channel field for subclasses and
 * passes each lifecycle callback straight to CorePresenter, adding nothing of its own.
 */
package com.renvotix.riachat.ui.chatbase;

import com.renvotix.riachat.core.ChatBaseView;
import com.renvotix.riachat.core.CorePresenter;
import com.renvotix.riachat.core.ViewModel;

import java.util.HashMap;
import java.util.Map;

import org.phoenixframework.Channel;

public abstract class BaseChatPresenter<V extends ChatBaseView, VM extends ViewModel> extends CorePresenter<V, VM> {

    protected Channel chatChannel;

    @Override
    public void onViewAttached() {
        super.onViewAttached();
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    @Override
    public void onViewPaused() {
        super.onViewPaused();
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
    }

    /**
     * Builds the payload and pushes it on a new background thread, so the caller is not blocked;
     * the channel argument is used rather than the chatChannel field, and a null channel means
     * nothing is sent. The payload carries status 1 and the given userId under "except", with a
     * 10000 ms push timeout.
     */
    protected void setOnlineStatus(Channel channel, int userId) {
        new Thread(() -> {
            Map<String, Object> onlineStatusData = new HashMap<>();
            onlineStatusData.put("status", 1);
            onlineStatusData.put("except", userId);

            if (channel != null) {
                channel.push("set_online_status", onlineStatusData, 10000L);
            }
        }).start();
    }
}
