/*
 * Holds the advert fields shown by the details layout and formats the price line from the USD and
 * UAH strings. Only setPriceUah notifies bound views, so the other fields must be set before the
 * binding reads them.
 */
package com.renvotix.riachat.ui.advertdetails.viewmodel;

import android.view.View;

import androidx.databinding.Bindable;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.ui.chatbase.BaseChatViewModel;

public class AdvertDetailsViewModel extends BaseChatViewModel {

    private String shortInfo;
    private String priceUah, priceUsd;
    private int advertId;
    private String url;

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Bindable
    public int getAdvertId() {
        return advertId;
    }

    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    public void setPriceUah(String priceUah) {
        this.priceUah = priceUah;
        notifyPropertyChanged(BR.priceUah);
        notifyPropertyChanged(BR.priceUahCurrencyVisibility);
    }

    @Bindable
    public String getShortInfo() {
        return shortInfo;
    }

    public void setShortInfo(String shortInfo) {
        this.shortInfo = shortInfo;
    }

    public void setPriceUsd(String priceUsd) {
        this.priceUsd = priceUsd;
    }

    @Bindable
    public int getPriceUahCurrencyVisibility() {
        return (priceUah != null && !priceUah.isEmpty()) ? View.VISIBLE : View.GONE;
    }

    /**
     * USD "100" with UAH "2700" gives "100 $ / 2700 "; USD alone gives "100 $ "; UAH alone gives
     * "2700 " after the separator is removed; neither gives " ".
     */
    @Bindable
    public String getFormattedPrice() {
        String price = "";
        if (priceUah != null && !priceUah.isEmpty())
            price += " / " + priceUah;

        if (priceUsd != null && !priceUsd.isEmpty())
            if (!price.equals(" / "))
                return priceUsd + " $" + price + " ";
            else
                return priceUsd + " $ ";
        else
            return price.replace(" / ", "") + " ";
    }
}
