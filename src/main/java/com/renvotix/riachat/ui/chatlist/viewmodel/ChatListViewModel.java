/*
 * Keeps the fields of one chat row for the list adapter and its layout. Setters of bindable
 * properties raise a change so that a bound row redraws. The other setters only store, so their
 * values reach the layout on the next bind. The layout gets counts and flags as display values:
 * the unread count as text, and the flags as View visibility constants.
 */
package com.renvotix.riachat.ui.chatlist.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvotix.riachat.BR;

/**
 * One row of the chat list. status is the local category after an action: 0 active, 1 archive,
 * 2 spam.
 */
public class ChatListViewModel extends BaseObservable {

    /**
     * The context and language code are fixed per row and only handed out through getters.
     */
    private final Context context;
    private final String langCode;

    private int chatId;
    private int advertId;
    private int projectId;
    private int authorId;
    private int ownerId;
    private int status;
    private int lastMessageCount;
    private String ownerName = "";
    private String opponentName = "";
    private String name = "";
    private String title = "";
    private String time = "";
    private String lastMessage = "";
    private String lastMessageDate = "";
    /**
     * advertImage is the one string field left null until it is set; the others start empty.
     */
    private String advertImage;
    private boolean deleted;
    private boolean spam;
    /**
     * The menu is shown until setChatListMenuVisibility(false) is called.
     */
    private boolean chatListMenuVisibility = true;
    private boolean lastMessagePhotoVisibility;

    public ChatListViewModel(Context context, String langCode) {
        this.context = context;
        this.langCode = langCode;
    }

    public Context getContext() {
        return context;
    }

    public String getLangCode() {
        return langCode;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public int getAdvertId() {
        return advertId;
    }

    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Text for the badge: a count of 3 gives "3", while 0 or any negative count gives an empty
     * string.
     */
    @Bindable
    public String getLastMessageCount() {
        return lastMessageCount > 0 ? String.valueOf(lastMessageCount) : "";
    }

    /**
     * The raw count, for code that needs the number rather than the badge text.
     */
    public int getUnreadCount() {
        return lastMessageCount;
    }

    /**
     * Raises both the text and the visibility, since both come from this one count.
     */
    public void setLastMessageCount(int lastMessageCount) {
        this.lastMessageCount = lastMessageCount;
        notifyPropertyChanged(BR.lastMessageCount);
        notifyPropertyChanged(BR.lastMessageCountVisibility);
    }

    /**
     * Uses the same test as the text, so the badge hides exactly when the text is empty.
     */
    @Bindable
    public int getLastMessageCountVisibility() {
        return lastMessageCount > 0 ? View.VISIBLE : View.GONE;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOpponentName() {
        return opponentName;
    }

    public void setOpponentName(String opponentName) {
        this.opponentName = opponentName;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getTime() {
        return time;
    }

    /**
     * Raises lastMessageDate rather than a time property: time has no bindable getter, so a bound
     * row re-reads the date text.
     */
    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(BR.lastMessageDate);
    }

    @Bindable
    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
        notifyPropertyChanged(BR.lastMessage);
    }

    @Bindable
    public String getLastMessageDate() {
        return lastMessageDate;
    }

    public void setLastMessageDate(String lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
        notifyPropertyChanged(BR.lastMessageDate);
    }

    public String getAdvertImage() {
        return advertImage;
    }

    public void setAdvertImage(String advertImage) {
        this.advertImage = advertImage;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isSpam() {
        return spam;
    }

    public void setSpam(boolean spam) {
        this.spam = spam;
    }

    @Bindable
    public int getChatListMenuVisibility() {
        // true maps to VISIBLE and false to GONE, so a hidden menu takes no space.
        return chatListMenuVisibility ? View.VISIBLE : View.GONE;
    }

    public void setChatListMenuVisibility(boolean chatListMenuVisibility) {
        this.chatListMenuVisibility = chatListMenuVisibility;
        notifyPropertyChanged(BR.chatListMenuVisibility);
    }

    @Bindable
    public int getLastMessagePhotoVisibility() {
        // Same true-to-VISIBLE, false-to-GONE mapping as the menu.
        return lastMessagePhotoVisibility ? View.VISIBLE : View.GONE;
    }

    public void setLastMessagePhotoVisibility(boolean lastMessagePhotoVisibility) {
        this.lastMessagePhotoVisibility = lastMessagePhotoVisibility;
        notifyPropertyChanged(BR.lastMessagePhotoVisibility);
    }
}
