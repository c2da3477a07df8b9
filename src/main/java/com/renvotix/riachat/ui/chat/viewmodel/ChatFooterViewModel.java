/*
 * Backs the footer row of a chat with the advert's title, two prices, links and its deleted or
 * spam state. Setters for bound values call notifyPropertyChanged for the value itself and for
 * each derived property computed from it, so the price visibilities and the deleted, spam and
 * image alpha states stay in step with the fields. Derived properties have no fields of their own
 * and are recomputed on each read.
 */
package com.renvotix.riachat.ui.chat.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;

import com.renvotix.riachat.BR;

public class ChatFooterViewModel extends ChatItemViewModel {

    /**
     * Overrides the base advert id with its own field, so for a footer getAdvertId reads this
     * field and never the base class field, which starts at -1.
     */
    private int advertId;
    private String footerTitle;
    private String footerPriceGreen;
    private String footerPriceGrey;
    private String advertUrl;
    private String advertPhotoUrl;
    private int advertType = 1;
    private boolean isDeleted;
    private boolean isSpam = false;

    @Override
    public int getAdvertId() {
        return advertId;
    }

    @Override
    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    @Bindable
    public String getFooterTitle() {
        return footerTitle;
    }

    public void setFooterTitle(String footerTitle) {
        this.footerTitle = footerTitle;
        notifyPropertyChanged(BR.footerTitle);
    }

    @Bindable
    public String getFooterPriceGreen() {
        return footerPriceGreen;
    }

    public void setFooterPriceGreen(String footerPriceGreen) {
        this.footerPriceGreen = footerPriceGreen;
        notifyPropertyChanged(BR.footerPriceGreen);
        // greenPriceVisibility is computed from footerPriceGreen, so it has to be notified here
        // too, or the price view would keep its old visibility.
        notifyPropertyChanged(BR.greenPriceVisibility);
    }

    @Bindable
    public String getFooterPriceGrey() {
        return footerPriceGrey;
    }

    public void setFooterPriceGrey(String footerPriceGrey) {
        this.footerPriceGrey = footerPriceGrey;
        notifyPropertyChanged(BR.footerPriceGrey);
        notifyPropertyChanged(BR.greyPriceVisibility);
    }

    @Bindable
    public int getGreenPriceVisibility() {
        return !TextUtils.isEmpty(footerPriceGreen) ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getGreyPriceVisibility() {
        return !TextUtils.isEmpty(footerPriceGrey) ? View.VISIBLE : View.GONE;
    }

    public String getAdvertPhotoUrl() {
        return advertPhotoUrl;
    }

    public void setAdvertPhotoUrl(String advertPhotoUrl) {
        this.advertPhotoUrl = advertPhotoUrl;
    }

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    /**
     * isDeleted feeds all three derived properties, so all are notified; setSpam leaves
     * deletedVisibility alone because that getter does not read isSpam.
     */
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
        notifyPropertyChanged(androidx.databinding.library.baseAdapters.BR.deletedVisibility);
        notifyPropertyChanged(androidx.databinding.library.baseAdapters.BR.spamVisibility);
        notifyPropertyChanged(androidx.databinding.library.baseAdapters.BR.alphaImage);
    }

    public void setSpam(boolean spam) {
        isSpam = spam;
        notifyPropertyChanged(androidx.databinding.library.baseAdapters.BR.spamVisibility);
        notifyPropertyChanged(androidx.databinding.library.baseAdapters.BR.alphaImage);
    }

    @Bindable
    public int getDeletedVisibility() {
        return isDeleted ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getSpamVisibility() {
        // Deleted wins over spam: with isDeleted and isSpam both true, only the deleted marker
        // shows.
        return !isDeleted && isSpam ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public float getAlphaImage() {
        // The image is dimmed to half opacity when either flag is set; for example, spam alone
        // gives 0.5 and neither gives 1.
        return !isDeleted && !isSpam ? 1f : 0.5f;
    }
}
