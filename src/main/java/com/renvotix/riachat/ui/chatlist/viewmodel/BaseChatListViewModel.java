/*
 * Holds the rows as an observable list the adapter can follow, and a loading flag whose bindable
 * form is the footer visibility.
 */
package com.renvotix.riachat.ui.chatlist.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.core.ViewModel;
import com.renvotix.riachat.ui.chatlist.adapter.ChatListItem;

/**
 * The chat list screen: the rows shown and whether a further page is loading.
 */
public class BaseChatListViewModel extends BaseObservable implements ViewModel {

    public final ObservableArrayList<ChatListItem> chatList = new ObservableArrayList<>();

    private boolean loading;

    @Bindable
    public int getLoadMoreVisibility() {
        return loading ? View.VISIBLE : View.GONE;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Raises loadMoreVisibility, not loading, because only the derived visibility is bindable:
        // true gives VISIBLE, false gives GONE.
        notifyPropertyChanged(BR.loadMoreVisibility);
    }
}
