/*
 * Holds one KTV song entry: catalogue fields that Gson maps from JSON keys, plus performer, room
 * and lyric fields set on the client, and it can be passed in an Android Parcel. writeToParcel
 * writes the fields in constructor order, putting a length before the lyric-type list and a 0/1
 * flag before the optional song bean. CREATOR.createFromParcel reads them back in that same order.
 * Any field that is added or moved must be changed in both methods together.
 */
package com.pelviza.live.blinddate.entity.ktv

import android.os.Parcel
import android.os.Parcelable
import com.pelviza.live.blinddate.entity.im.PayloadKtvSongBean
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class LiveMemberMusicEntity(
    @SerializedName("songName")
    var songName: String = "", //歌曲名称
    @SerializedName("songCode")
    var songCode: Long = 0,  //歌曲code
    @SerializedName("songType")
    var songType: String = "", //歌曲类型
    @SerializedName("singer")
    var singer: String = "", //歌手名称
    @SerializedName("duration")
    var duration: String = "", //歌曲时长
    @SerializedName("hadSing")
    var hadSing: Int = 0, //是否唱过
    @SerializedName("lyricType")
    var lyricType: List<Int> = emptyList(), //歌词类型
    @SerializedName("singerMysteryMan")
    var singerMysteryMan: String = "",
    var customSingerAvatarUrl: String = "", //表演用户头像地址  提供默认字段
    var customSingerNickName: String = "", //表演用户昵称  提供默认字段
    var customSingerUserId: String = "", //表演用户ID 提供默认字段
    var chooseId: String = "", //点歌ID
    var roomName: String = "", //房间名称
    var roomId: String = "", //房间ID
    var lyricUrl: String = "", //歌词url
    var lyricPath: String = "", //已经下载的歌词文件
    var ktvSongBean: PayloadKtvSongBean? = null, //点歌响应
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(songName)
        parcel.writeLong(songCode)
        parcel.writeString(songType)
        parcel.writeString(singer)
        parcel.writeString(duration)
        parcel.writeInt(hadSing)
        // The count goes first so the reader knows how many ints follow; for example, [1, 2] is
        // written as 2, 1, 2.
        parcel.writeInt(lyricType.size)
        lyricType.forEach { parcel.writeInt(it) }
        parcel.writeString(singerMysteryMan)
        parcel.writeString(customSingerAvatarUrl)
        parcel.writeString(customSingerNickName)
        parcel.writeString(customSingerUserId)
        parcel.writeString(chooseId)
        parcel.writeString(roomName)
        parcel.writeString(roomId)
        parcel.writeString(lyricUrl)
        parcel.writeString(lyricPath)
        // The 0 or 1 flag tells the reader whether bean data follows, so a null bean is restored
        // as null.
        if (ktvSongBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ktvSongBean!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveMemberMusicEntity> {
        override fun createFromParcel(parcel: Parcel): LiveMemberMusicEntity {
            return LiveMemberMusicEntity(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.let {
                    // Reads the count, then that many ints. A count of 0 gives back an empty list.
                    val size = it.readInt()
                    val dest: MutableList<Int> = ArrayList(size)
                    for (i in 0 until size) {
                        dest.add(it.readInt())
                    }
                    dest
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.let {
                    // A flag of 0 restores null. Any other value hands the parcel to the bean's
                    // CREATOR, which must read exactly what the bean's writeToParcel wrote.
                    val isNotNull = it.readInt()
                    if (isNotNull == 0) {
                        null
                    } else {
                        PayloadKtvSongBean.CREATOR.createFromParcel(it)
                    }
                }
            )
        }

        /**
         * The returned array starts with every slot null.
         */
        override fun newArray(size: Int): Array<LiveMemberMusicEntity?> {
            return arrayOfNulls(size)
        }
    }
}
