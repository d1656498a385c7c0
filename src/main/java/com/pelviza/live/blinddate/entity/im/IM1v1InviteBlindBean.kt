/*
 * Holds a one-to-one invitation received over IM: room name and token, the owner's profile, the
 * consumer's user id, video size and bitrate, and a price, each kept under its JSON key for Gson.
 * It is Parcelable so it can be passed between Android components. writeToParcel writes all
 * thirteen fields in declaration order, and CREATOR reads them back by position, so the two lists
 * must stay aligned.
 */
package com.pelviza.live.blinddate.entity.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is a String defaulting to empty, so numeric values such as videoWidth or
 * oneToOnePrice must be parsed by whoever reads them.
 */
data class IM1v1InviteBlindBean(
    @SerializedName("roomName") var roomName: String = "",
    @SerializedName("roomToken") var roomToken: String = "",
    @SerializedName("ownerAvatarUrl") var ownerAvatarUrl: String = "",
    @SerializedName("ownerNickName") var ownerNickName: String = "",
    @SerializedName("ownerSex") var ownerSex: String = "",
    @SerializedName("ownerAge") var ownerAge: String = "",
    @SerializedName("ownerUserId") var ownerUserId: String = "",
    @SerializedName("hasCertification") var hasCertification: String = "",
    @SerializedName("consumerUserId") var consumerUserId: String = "",
    @SerializedName("videoWidth") var videoWidth: String = "",
    @SerializedName("videoHeight") var videoHeight: String = "",
    @SerializedName("videoBitrate") var videoBitrate: String = "",
    @SerializedName("oneToOnePrice") var oneToOnePrice: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout: adding, removing or reordering a field means changing
     * createFromParcel the same way, or values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roomName)
        out.writeString(roomToken)
        out.writeString(ownerAvatarUrl)
        out.writeString(ownerNickName)
        out.writeString(ownerSex)
        out.writeString(ownerAge)
        out.writeString(ownerUserId)
        out.writeString(hasCertification)
        out.writeString(consumerUserId)
        out.writeString(videoWidth)
        out.writeString(videoHeight)
        out.writeString(videoBitrate)
        out.writeString(oneToOnePrice)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IM1v1InviteBlindBean> {
            override fun createFromParcel(parcel: Parcel): IM1v1InviteBlindBean {
                // The thirteen reads fill the constructor arguments by position; the non-null
                // assertion throws if any read yields null.
                return IM1v1InviteBlindBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<IM1v1InviteBlindBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
