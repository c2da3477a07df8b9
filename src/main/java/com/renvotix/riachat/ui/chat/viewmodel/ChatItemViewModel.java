/*
 * Holds the data for a single chat row and exposes it to data binding layouts through @Bindable
 * getters. Values are assigned by setters; only setters that call notifyPropertyChanged push a
 * later change to a bound view, while the rest are read when the binding evaluates. Some bound
 * properties are derived on read, such as visibilities mapped from booleans to View.VISIBLE or
 * View.GONE and the text color parsed from a string. ChatFooterViewModel extends it for the footer
 * row.
 */
package com.renvotix.riachat.ui.chat.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannedString;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.core.ViewModel;
import com.renvotix.riachat.response.messages.Advs;
import com.renvotix.riachat.response.messages.Form;
import com.renvotix.riachat.response.messages.Question;

import java.util.ArrayList;
import java.util.List;

public class ChatItemViewModel extends BaseObservable implements ViewModel {

    private String imageUrl;
    private int mKey;
    private int chatId;
    private int messageId;
    private String userAvatar;
    private int userAvatarVisibility;
    private String messageText;
    private String date;
    private String dateShort;
    private String messageTime;
    private int status;
    private int statusId;
    private String messageStatus;
    private String messageComment;
    private String messagePrice;
    private String termPrice;
    private int termId;
    private String carTitle;
    /**
     * Stays -1 until setAdvertId assigns a value; subclasses may override both accessors.
     */
    private int advertId = -1;
    /**
     * fastQuestions, phones and advs are public mutable lists that start empty rather than null,
     * so callers may add to them directly.
     */
    public List<Question> fastQuestions = new ArrayList<>();
    private Drawable messageBackground;
    private String textColor;
    private String imageFile;
    private String imageUid;
    private boolean fileLoaderVisibility;
    private String dateForView;
    private boolean messageTimeVisibility;
    private boolean statusVisibility;
    private int authorId;
    private String priceAdjustCondition;
    private boolean answerAccepted;
    private int answerIcon;
    private SpannedString answerDuration;
    private String phoneNumber;
    private String typeMess;
    private List<Form> actionForms;
    public List<String> phones = new ArrayList<>();
    public List<Advs> advs = new ArrayList<>();

    public void setImageUid(String imageUid) {
        this.imageUid = imageUid;
    }

    public int getMKey() {
        return mKey;
    }

    public void setMKey(int mKey) {
        this.mKey = mKey;
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    /**
     * The stored boolean feeds the derived property imageLoadingVisibility, which is the name
     * notified here rather than the field's own name.
     */
    public void setFileLoaderVisibility(boolean fileLoaderVisibility) {
        this.fileLoaderVisibility = fileLoaderVisibility;
        notifyPropertyChanged(BR.imageLoadingVisibility);
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    @Bindable
    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    @Bindable
    public String getDate() {
        return date;
    }

    /**
     * setDate, setDateShort and the other setters without notifyPropertyChanged reach a bound view
     * only if they are called before binding or the row is bound again.
     */
    public void setDate(String date) {
        this.date = date;
    }

    @Bindable
    public String getDateShort() {
        return dateShort;
    }

    public void setDateShort(String dateShort) {
        this.dateShort = dateShort;
    }

    @Bindable
    public String getDateForView() {
        return dateForView;
    }

    public void setDateForView(String dateForView) {
        this.dateForView = dateForView;
        notifyPropertyChanged(BR.dateForView);
    }

    /**
     * Maps the flag to View.VISIBLE when true and View.GONE when false, so a hidden time label
     * takes no space.
     */
    @Bindable
    public int getMessageTimeVisibility() {
        return messageTimeVisibility ? View.VISIBLE : View.GONE;
    }

    public void setMessageTimeVisibility(boolean messageTimeVisibility) {
        this.messageTimeVisibility = messageTimeVisibility;
        notifyPropertyChanged(BR.messageTimeVisibility);
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    @Bindable
    public int getStatusVisibility() {
        return statusVisibility ? View.VISIBLE : View.GONE;
    }

    public void setStatusVisibility(boolean statusVisibility) {
        this.statusVisibility = statusVisibility;
        notifyPropertyChanged(BR.statusVisibility);
    }

    /**
     * Unlike the boolean based visibilities, this one stores and returns the View constant exactly
     * as passed.
     */
    @Bindable
    public int getUserAvatarVisibility() {
        return userAvatarVisibility;
    }

    public void setUserAvatarVisibility(int userAvatarVisibility) {
        this.userAvatarVisibility = userAvatarVisibility;
        notifyPropertyChanged(BR.userAvatarVisibility);
    }

    /**
     * Static binding adapter: a layout attribute android:imageRes given a drawable resource id
     * sets that ImageView's image from the id.
     */
    @BindingAdapter("android:imageRes")
    public static void setImageRes(ImageView imageView, @DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    @Bindable
    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    @Bindable
    public String getMessageComment() {
        return messageComment;
    }

    public void setMessageComment(String messageComment) {
        this.messageComment = messageComment;
    }

    @Bindable
    public String getMessagePrice() {
        return messagePrice;
    }

    public void setMessagePrice(String messagePrice) {
        this.messagePrice = messagePrice;
    }

    @Bindable
    public String getTermPrice() {
        return termPrice;
    }

    public void setTermPrice(String termPrice) {
        this.termPrice = termPrice;
    }

    @Bindable
    public int getTermId() {
        return termId;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }

    @Bindable
    public String getCarTitle() {
        return carTitle;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    @Bindable
    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
        notifyPropertyChanged(BR.messageTime);
    }

    @Bindable
    public Drawable getMessageBackground() {
        return messageBackground;
    }

    public void setMessageBackground(Drawable messageBackground) {
        this.messageBackground = messageBackground;
        notifyPropertyChanged(BR.messageBackground);
    }

    /**
     * Parses the stored string with Color.parseColor on every read, so setTextColor must first
     * receive a form it accepts, such as #RRGGBB or #AARRGGBB; otherwise the read throws when the
     * binding evaluates it.
     */
    @Bindable
    public int getTextColor() {
        return Color.parseColor(textColor);
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
        notifyPropertyChanged(BR.textColor);
    }

    @Bindable
    public int getImageLoadingVisibility() {
        return fileLoaderVisibility ? View.VISIBLE : View.GONE;
    }

    /**
     * Only status notifies; a statusId set after binding is not pushed to the view.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    @Bindable
    public String getPriceAdjustCondition() {
        return priceAdjustCondition;
    }

    public void setPriceAdjustCondition(String priceAdjustCondition) {
        this.priceAdjustCondition = priceAdjustCondition;
    }

    @Bindable
    public boolean getAnswerAccepted() {
        return answerAccepted;
    }


    public int getAdvertId() {
        return advertId;
    }

    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    /**
     * Notifies answerAccepted so a view bound to getAnswerAccepted updates when the value changes
     * after binding.
     */
    public void setAnswerAccepted(boolean answerAccepted) {
        this.answerAccepted = answerAccepted;
        notifyPropertyChanged(BR.answerAccepted);
    }

    @Bindable
    public int getAnswerIcon() {
        return answerIcon;
    }

    public void setAnswerIcon(int answerIcon) {
        this.answerIcon = answerIcon;
        notifyPropertyChanged(BR.answerIcon);
    }

    public SpannedString getAnswerDuration() {
        return answerDuration;
    }

    public void setAnswerDuration(SpannedString answerDuration) {
        this.answerDuration = answerDuration;
    }

    @Bindable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(BR.phoneNumber);
    }

    public String getTypeMess() {
        return typeMess;
    }

    /**
     * True only for the exact string 20.0, so 20 or 20.00 do not match; typeMess must be set
     * first, because calling equals on a null value throws NullPointerException.
     */
    public boolean isTemplateMsg() {
        return getTypeMess().equals("20.0");
    }

    public void setTypeMess(String typeMess) {
        this.typeMess = typeMess;
    }

    /**
     * Null until setActionForms is called, so callers must check for null before iterating.
     */
    @Nullable
    public List<Form> getActionForms() {
        return actionForms;
    }

    public void setActionForms(List<Form> actionForms) {
        this.actionForms = actionForms;
    }

}
