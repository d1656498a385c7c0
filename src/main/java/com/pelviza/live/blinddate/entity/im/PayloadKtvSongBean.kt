/*
 * Holds the fields of a KTV song event (operator, chooser, singer, old and new song names, room,
 * choose counts) read by Gson from the JSON keys named in each annotation, and makes it Parcelable
 * so it can travel between Android components. Every field is a non-null String defaulting to
 * empty, counts included. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order.
 */
package com.pelviza.live.blinddate.entity.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayloadKtvSongBean(
    @SerializedName("operateUserId")
    var operateUserId: String = "",

    @SerializedName("chooseId")
    var chooseId: String = "",

    @SerializedName("chooserAvatarUrl")
    var chooserAvatarUrl: String = "",

    @SerializedName("chooserNickName")
    var chooserNickName: String = "",

    @SerializedName("dstSongName")
    var dstSongName: String = "",

    @SerializedName("oldSongName")
    var oldSongName: String = "",

    @SerializedName("roomName")
    var roomName: String = "",

    @SerializedName("singerAvatarUr")
    var singerAvatarUr: String = "",

    @SerializedName("singerName")
    var singerName: String = "",

    @SerializedName("singerUserId")
    var singerUserId: String = "",

    @SerializedName("songCode")
    var songCode: String = "",

    @SerializedName("songName")
    var songName: String = "",

    @SerializedName("hadChooseSongPeopleNum")
    var hadChooseSongPeopleNum: String = "",

    @SerializedName("hadChooseSongNum")
    var hadChooseSongNum: String = "",

    @SerializedName("singerMysteryMan")
    var singerMysteryMan: String = "",

    @SerializedName("chooserMysteryMan")
    var chooserMysteryMan: String = ""
) : Parcelable {
    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the sixteen strings in constructor order; createFromParcel reads them back by
     * position, so adding, removing or reordering a field means changing both lists together or
     * values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(operateUserId)
        out.writeString(chooseId)
        out.writeString(chooserAvatarUrl)
        out.writeString(chooserNickName)
        out.writeString(dstSongName)
        out.writeString(oldSongName)
        out.writeString(roomName)
        out.writeString(singerAvatarUr)
        out.writeString(singerName)
        out.writeString(singerUserId)
        out.writeString(songCode)
        out.writeString(songName)
        out.writeString(hadChooseSongPeopleNum)
        out.writeString(hadChooseSongNum)
        out.writeString(singerMysteryMan)
        out.writeString(chooserMysteryMan)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<PayloadKtvSongBean> {
        /**
         * Each read fills the next constructor parameter in order; the !! throws if a slot reads
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): PayloadKtvSongBean {
            return PayloadKtvSongBean(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PayloadKtvSongBean?> {
            return arrayOfNulls(size);
        }
    }
}
