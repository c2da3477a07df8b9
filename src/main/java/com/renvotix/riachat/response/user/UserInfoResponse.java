/*
 * Holds a user's profile parsed by Gson from snake_case JSON keys, and lets it travel between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must read and write
 * the fields in exactly the same order and with the same types. A Parcel is a flat stream with no
 * field names, so any mismatch corrupts every value read after it.
 */
package com.renvotix.riachat.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.renvotix.riachat.response.advert.UserPhoneResponse;

import java.util.List;

public class UserInfoResponse implements Parcelable {

    @SerializedName("site_age")
    public String siteAge;

    public String name;

    @SerializedName("last_visit")
    public String lastVisit;

    public int id;

    public String email;

    @SerializedName("bank_checked")
    public int bankChecked;

    @SerializedName("avatar_url")
    public String avatar;

    @SerializedName("adv_count")
    public int advertCount;

    @SerializedName("adv_closed")
    public int advertClosed;

    @SerializedName("phones")
    public List<UserPhoneResponse> phones;

    /**
     * No-argument constructor for building the object field by field, as Gson does, rather than
     * from a Parcel.
     */
    public UserInfoResponse() {

    }

    /**
     * Reads in the order writeToParcel writes. Adding, removing or reordering a field in only one
     * of the two methods shifts every later read.
     */
    protected UserInfoResponse(Parcel in) {
        siteAge = in.readString();
        name = in.readString();
        lastVisit = in.readString();
        id = in.readInt();
        email = in.readString();
        bankChecked = in.readInt();
        avatar = in.readString();
        advertCount = in.readInt();
        advertClosed = in.readInt();
        // The phone list is rebuilt through UserPhoneResponse.CREATOR, which pairs with the
        // writeTypedList call on the writing side.
        phones = in.createTypedArrayList(UserPhoneResponse.CREATOR);
    }

    public static final Creator<UserInfoResponse> CREATOR = new Creator<UserInfoResponse>() {
        @Override
        public UserInfoResponse createFromParcel(Parcel in) {
            return new UserInfoResponse(in);
        }

        @Override
        public UserInfoResponse[] newArray(int size) {
            return new UserInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(siteAge);
        dest.writeString(name);
        dest.writeString(lastVisit);
        dest.writeInt(id);
        dest.writeString(email);
        dest.writeInt(bankChecked);
        dest.writeString(avatar);
        dest.writeInt(advertCount);
        dest.writeInt(advertClosed);
        dest.writeTypedList(phones);
    }
}
