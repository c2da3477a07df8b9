/*
 * Holds one seller phone entry as Gson fills it, with call_from and call_till mapped by serialized
 * name. It implements Parcelable by hand, and CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.renvotix.riachat.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One seller phone; checked above 0 means the number was confirmed.
 */
public class UserPhoneResponse implements Parcelable {

    public String number;
    public int checked;
    @SerializedName("call_from")
    public String callFrom;
    @SerializedName("call_till")
    public String callTill;

    public UserPhoneResponse() {
    }

    /**
     * Reads in the same order writeToParcel writes: number, checked, callFrom, callTill. Changing
     * one order without the other shifts every later field.
     */
    protected UserPhoneResponse(Parcel in) {
        number = in.readString();
        checked = in.readInt();
        callFrom = in.readString();
        callTill = in.readString();
    }

    public static final Creator<UserPhoneResponse> CREATOR = new Creator<UserPhoneResponse>() {
        @Override
        public UserPhoneResponse createFromParcel(Parcel in) {
            return new UserPhoneResponse(in);
        }

        @Override
        public UserPhoneResponse[] newArray(int size) {
            return new UserPhoneResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor field for field.
        dest.writeString(number);
        dest.writeInt(checked);
        dest.writeString(callFrom);
        dest.writeString(callTill);
    }
}
