/*
 * Carries the details of a video call between two users, including the chat, advert and owner it
 * belongs to, so they can be passed through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order and with the same types. equals, hashCode and toString
 * are written by hand and cover all nine constructor properties.
 */
package com.renvotix.riachat.ui.chat_video_call

import android.os.Parcel
import android.os.Parcelable

/**
 * Equality and hashing include mutable fields. Changing userName, userAvatar, callToUserId,
 * chatId, advertId or ownerid on an instance already held in a hash set or map therefore changes
 * its hash.
 */
class VideoCallModel(
    private var userName: String = "",
    private var userAvatar: String? = "",
    var callToUserId: String = "",
    val callFromUserId: String = "",
    private val isCaller: Boolean = true,
    var chatId: Int = 0,
    private val chatSecureKey: String = "",
    var advertId: Int = 0,
    private var ownerid: Int = 0
) : Parcelable {

    fun setUserName(userName: String) {
        this.userName = userName
    }

    fun setUserAvatar(userAvatar: String?) {
        this.userAvatar = userAvatar
    }

    fun setOwnerid(ownerid: Int) {
        this.ownerid = ownerid
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
        parcel.writeString(callToUserId)
        parcel.writeString(callFromUserId)
        // isCaller is written as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isCaller) 1 else 0)
        parcel.writeInt(chatId)
        parcel.writeString(chatSecureKey)
        parcel.writeInt(advertId)
        parcel.writeInt(ownerid)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoCallModel) return false

        if (userName != other.userName) return false
        if (userAvatar != other.userAvatar) return false
        if (callToUserId != other.callToUserId) return false
        if (callFromUserId != other.callFromUserId) return false
        if (isCaller != other.isCaller) return false
        if (chatId != other.chatId) return false
        if (chatSecureKey != other.chatSecureKey) return false
        if (advertId != other.advertId) return false
        if (ownerid != other.ownerid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userName.hashCode()
        // userAvatar is the only nullable field, so a null value adds 0 to the hash instead of
        // calling hashCode.
        result = 31 * result + (userAvatar?.hashCode() ?: 0)
        result = 31 * result + callToUserId.hashCode()
        result = 31 * result + callFromUserId.hashCode()
        result = 31 * result + (if (isCaller) 1 else 0)
        result = 31 * result + chatId
        result = 31 * result + chatSecureKey.hashCode()
        result = 31 * result + advertId
        result = 31 * result + ownerid
        return result
    }

    override fun toString(): String {
        return "VideoCallModel(userName=$userName, userAvatar=$userAvatar, callToUserId=$callToUserId, callFromUserId=$callFromUserId, isCaller=$isCaller, chatId=$chatId, chatSecureKey=$chatSecureKey, advertId=$advertId, ownerid=$ownerid)"
    }

    companion object CREATOR : Parcelable.Creator<VideoCallModel> {
        override fun createFromParcel(parcel: Parcel): VideoCallModel {
            // Arguments follow the order of writeToParcel. The !! on the non-null strings throws
            // NullPointerException if the parcel holds null at those positions.
            return VideoCallModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoCallModel?> {
            return arrayOfNulls(size)
        }
    }

}
