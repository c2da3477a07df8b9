/*
 * Holds the seller fields for the seller block and decides whether the phone row is visible.
 * setPhones, setDeleted and setLabelSiteAge notify bound views. The name, last visit, avatar and
 * site age setters do not, so those values appear only when the whole view model is rebound.
 */
package com.renvotix.riachat.ui.advertdetails.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.core.ViewModel;
import com.renvotix.riachat.response.advert.UserPhoneResponse;

import java.util.ArrayList;
import java.util.List;

public class SellerInfoViewModel extends BaseObservable implements ViewModel {

    private String name;
    private String lastVisit;
    private String avatarUrl;
    /**
     * Starts as an empty list rather than null, but setPhones may still store null;
     * getCheckedPhonesRowVisibility and setSellerInfo both handle that case.
     */
    List<UserPhoneResponse> phones = new ArrayList<>();
    private boolean isDeleted;
    private String labelSiteAge;
    private String siteAge;

    public List<UserPhoneResponse> getPhones() {
        return phones;
    }

    public void setPhones(List<UserPhoneResponse> phones) {
        this.phones = phones;
        // The list itself has no bindable getter, so only the visibility that depends on it is
        // refreshed.
        notifyPropertyChanged(BR.checkedPhonesRowVisibility);

    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
        notifyPropertyChanged(BR.checkedPhonesRowVisibility);
    }

    @Bindable
    public String getLabelSiteAge() {
        return labelSiteAge;
    }

    public void setLabelSiteAge(String labelSiteAge) {
        this.labelSiteAge = labelSiteAge;
        notifyPropertyChanged(BR.labelSiteAge);
    }

    @Bindable
    public String getSiteAge() {
        return siteAge;
    }

    public void setSiteAge(String siteAge) {
        this.siteAge = siteAge;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getLastVisit() {
        return lastVisit;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Bindable
    public int getCheckedPhonesRowVisibility() {
        // The row is VISIBLE only when the phone list is non-null and non-empty and the seller is
        // not deleted; for example, two phones on a deleted seller give GONE.
        return (phones != null && !phones.isEmpty() && !isDeleted) ? View.VISIBLE : View.GONE;
    }
}
