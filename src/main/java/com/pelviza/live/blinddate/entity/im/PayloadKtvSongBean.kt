package com.pelviza.live.blinddate.entity.im

import android.os.Parcel
import android.os.Parcelable
import unnamed.ug1

data class PayloadKtvSongBean(
    @ug1("operateUserId")
    var operateUserId: String = "",

    @ug1("chooseId")
    var chooseId: String = "",

    @ug1("chooserAvatarUrl")
    var chooserAvatarUrl: String = "",

    @ug1("chooserNickName")
    var chooserNickName: String = "",

    @ug1("dstSongName")
    var dstSongName: String = "",

    @ug1("oldSongName")
    var oldSongName: String = "",

    @ug1("roomName")
    var roomName: String = "",

    @ug1("singerAvatarUr")
    var singerAvatarUr: String = "",

    @ug1("singerName")
    var singerName: String = "",

    @ug1("singerUserId")
    var singerUserId: String = "",

    @ug1("songCode")
    var songCode: String = "",

    @ug1("songName")
    var songName: String = "",

    @ug1("hadChooseSongPeopleNum")
    var hadChooseSongPeopleNum: String = "",

    @ug1("hadChooseSongNum")
    var hadChooseSongNum: String = "",

    @ug1("singerMysteryMan")
    var singerMysteryMan: String = "",

    @ug1("chooserMysteryMan")
    var chooserMysteryMan: String = ""
) : Parcelable {
    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout that CREATOR reads back.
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

    companion object CREATOR : Parcelable.Creator<PayloadKtvSongBean> {
        override fun createFromParcel(parcel: Parcel): PayloadKtvSongBean {
            // Reads the sixteen strings by position, in constructor order, which must match the
            // write order in writeToParcel. Adding or moving a field means changing both places.
            // The !! cannot fail on a parcel written by writeToParcel, because every property is a
            // non-null String.
            return PayloadKtvSongBean(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            )
        }

        /**
         * Slots start as null until the framework fills them.
         */
        override fun newArray(size: Int): Array<PayloadKtvSongBean?> {
            return arrayOfNulls(size);
        }
    }
}
