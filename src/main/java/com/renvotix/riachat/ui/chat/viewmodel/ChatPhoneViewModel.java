/*
 * Holds one phone number for a bound row; setting it raises the phone property so the layout
 * re-reads getPhone.
 */
package com.renvotix.riachat.ui.chat.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvotix.riachat.BR;

/**
 * One phone row of the phones sheet.
 */
public class ChatPhoneViewModel extends BaseObservable {

    private String phone;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }
}
