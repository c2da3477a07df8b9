/*
 * Holds the observable state of a chat screen for Android data binding: a list of chat items, plus
 * flags, strings and drawable ids. Each bindable setter stores its value and calls
 * notifyPropertyChanged so bound views re-read the matching @Bindable getter. Most getters turn a
 * stored boolean into a View visibility constant. Some properties are derived from other fields,
 * so their setters notify more than one id: the message text drives the send button image, and the
 * input field flag drives the upload button. The phone, quick question id and quick message text
 * fields have no bindable getter and send no notification, so they are plain state read by other
 * code.
 */
package com.renvotix.riachat.ui.chat.viewmodel;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;
import com.renvotix.riachat.core.ViewModel;
import com.renvotix.riachat.ui.chat.adapter.ChatItem;

public class ChatViewModel extends BaseObservable implements ViewModel {

    /**
     * An ObservableArrayList tells its own list listeners about adds and removes, so a list bound
     * to it updates without any notifyPropertyChanged call here.
     */
    public ObservableArrayList<ChatItem> chatMessages = new ObservableArrayList<>();
    private boolean uploadImageVisibility;
    private boolean inputChatFieldVisibility;
    private boolean assistantIconsVisibility;
    private int dropdownIcon;
    private String userName;
    private boolean userInfoVisibility;
    private String tvStatus;
    private boolean iconStatusVisibility;
    private boolean tvStatusVisibility;
    private int userAvatar;
    private String workWithRia;
    private boolean isPhoneShowing = false;
    private String btnArchiveText;
    private boolean btnComplainVisibility;
    private boolean btnCallIconVisibility;
    /**
     * Starts at 0 and is never sent to the binding layer; only the plain getter and setter below
     * read and write it.
     */
    private int quickQuestionId = 0;
    private String selectedQuickMessageText;
    private String messageInputText;
    private boolean dropDownIconVisibility;
    private boolean inputFieldClickable;

    public void setUploadImageVisibility(boolean uploadImageVisibility) {
        this.uploadImageVisibility = uploadImageVisibility;
        notifyPropertyChanged(BR.uploadImageVisibility);
    }

    @Bindable
    public boolean getInputFieldClickable() {
        return inputFieldClickable;
    }

    public void setInputFieldClickable(boolean inputFieldClickable) {
        this.inputFieldClickable = inputFieldClickable;
        notifyPropertyChanged(BR.inputFieldClickable);
    }

    @Bindable
    public String getMessageInputText() {
        return messageInputText;
    }

    public void setMessageInputText(String messageInputText) {
        this.messageInputText = messageInputText;
        notifyPropertyChanged(BR.messageInputText);
        // getSendButtonImage is computed from messageInputText, so it is notified here as well;
        // without this the send icon would not switch between gray and active as the user types.
        notifyPropertyChanged(BR.sendButtonImage);
    }

    @Bindable
    public int getUploadImageVisibility() {
        // Both flags must be true: if uploadImageVisibility is true but inputChatFieldVisibility
        // is false, the result is GONE.
        return uploadImageVisibility && inputChatFieldVisibility ? View.VISIBLE : View.GONE;
    }

    /**
     * Static binding adapter that maps an int drawable resource id bound to android:src onto
     * ImageView.setImageResource, so layouts can bind the int ids returned by getters here.
     */
    @BindingAdapter("android:src")
    public static void setImageRes(ImageView imageView, @DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    @Bindable
    public int getSendButtonImage() {
        // A null or empty text gives the gray icon, and any non-empty text gives the active one.
        return TextUtils.isEmpty(messageInputText) ? R.drawable.ic_send_chat_message_gray : R.drawable.ic_send_chat_message;
    }

    @Bindable
    public int getInputChatFieldVisibility() {
        return inputChatFieldVisibility ? View.VISIBLE : View.GONE;
    }

    /**
     * The Boolean argument is auto-unboxed into a primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setInputChatFieldVisibility(Boolean inputChatFieldVisibility) {
        this.inputChatFieldVisibility = inputChatFieldVisibility;
        notifyPropertyChanged(BR.inputChatFieldVisibility);
        // uploadImageVisibility depends on this flag, so it is re-notified too; otherwise the
        // upload button could stay shown after the input field is hidden.
        notifyPropertyChanged(BR.uploadImageVisibility);
    }

    @Bindable
    public int getAssistantIconsVisibility() {
        return assistantIconsVisibility ? View.VISIBLE : View.GONE;
    }

    public void setAssistantIconsVisibility(Boolean assistantIconsVisibility) {
        this.assistantIconsVisibility = assistantIconsVisibility;
        notifyPropertyChanged(BR.assistantIconsVisibility);
    }

    @Bindable
    public int getDropdownIcon() {
        return dropdownIcon;
    }

    public void setDropdownIcon(int dropdownIcon) {
        this.dropdownIcon = dropdownIcon;
        notifyPropertyChanged(BR.dropdownIcon);
    }

    @Bindable
    public String getUserName() {
        // Null or empty names become "" so the binding never gets null; otherwise the HTML is
        // parsed and reduced to plain text, so "A &amp; B" becomes "A & B".
        if (TextUtils.isEmpty(userName)) {
            return "";
        } else {
            return Html.fromHtml(userName).toString();
        }
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    @Bindable
    public int getUserInfoVisibility() {
        return userInfoVisibility ? View.VISIBLE : View.GONE;
    }

    public void setUserInfoVisibility(boolean userInfoVisibility) {
        this.userInfoVisibility = userInfoVisibility;
        notifyPropertyChanged(BR.userInfoVisibility);
    }

    @Bindable
    public String getTvStatus() {
        return tvStatus;
    }

    public void setTvStatus(String tvStatus) {
        this.tvStatus = tvStatus;
        notifyPropertyChanged(BR.tvStatus);
    }

    @Bindable
    public int getIconStatusVisibility() {
        // INVISIBLE rather than GONE, so the status icon keeps its space in the layout when
        // hidden; the same holds for the call icon and dropdown icon below.
        return iconStatusVisibility ? View.VISIBLE : View.INVISIBLE;
    }

    public void setIconStatusVisibility(boolean iconStatusVisibility) {
        this.iconStatusVisibility = iconStatusVisibility;
        notifyPropertyChanged(BR.iconStatusVisibility);
    }

    @Bindable
    public int getTvStatusVisibility() {
        return tvStatusVisibility ? View.VISIBLE : View.GONE;
    }

    public void setTvStatusVisibility(boolean tvStatusVisibility) {
        this.tvStatusVisibility = tvStatusVisibility;
        notifyPropertyChanged(BR.tvStatusVisibility);
    }

    @Bindable
    public int getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(int userAvatar) {
        this.userAvatar = userAvatar;
        notifyPropertyChanged(BR.userAvatar);
    }

    @Bindable
    public String getWorkWithRia() {
        return workWithRia;
    }

    public void setWorkWithRia(String workWithRia) {
        this.workWithRia = workWithRia;
        notifyPropertyChanged(BR.workWithRia);
    }

    /**
     * Not bindable, and its setter sends no notification, so changing it does not update any bound
     * view.
     */
    public boolean isPhoneShowing() {
        return isPhoneShowing;
    }

    public void setPhoneShowing(boolean phoneShowing) {
        isPhoneShowing = phoneShowing;
    }

    @Bindable
    public String getBtnArchiveText() {
        return btnArchiveText;
    }

    public void setBtnArchiveText(String btnArchiveText) {
        this.btnArchiveText = btnArchiveText;
        notifyPropertyChanged(BR.btnArchiveText);
    }

    @Bindable
    public int getBtnComplainVisibility() {
        return btnComplainVisibility ? View.VISIBLE : View.GONE;
    }


    public void setBtnComplainVisibility(boolean btnComplainVisibility) {
        this.btnComplainVisibility = btnComplainVisibility;
        notifyPropertyChanged(BR.btnComplainVisibility);
    }

    @Bindable
    public int getBtnCallIconVisibility() {
        return btnCallIconVisibility ? View.VISIBLE : View.INVISIBLE;
    }


    public void setBtnCallIconVisibility(boolean btnCallIconVisibility) {
        this.btnCallIconVisibility = btnCallIconVisibility;
        notifyPropertyChanged(BR.btnCallIconVisibility);
    }


    @Bindable
    public int getDropDownIconVisibility() {
        return dropDownIconVisibility ? View.VISIBLE : View.INVISIBLE;
    }

    public void setDropDownIconVisibility(boolean dropDownIconVisibility) {
        this.dropDownIconVisibility = dropDownIconVisibility;
        notifyPropertyChanged(BR.dropDownIconVisibility);
    }

    public int getQuickQuestionId() {
        return quickQuestionId;
    }

    public void setQuickQuestionId(int quickQuestionId) {
        this.quickQuestionId = quickQuestionId;
    }

    public String getSelectedQuickMessageText() {
        return selectedQuickMessageText;
    }

    public void setSelectedQuickMessageText(String selectedQuickMessageText) {
        this.selectedQuickMessageText = selectedQuickMessageText;
    }
}
