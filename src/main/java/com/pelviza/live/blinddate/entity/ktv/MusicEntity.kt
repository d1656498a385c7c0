/*
 * Holds one song's catalog data, which Gson fills from JSON through the SerializedName keys and
 * which Android components pass around as a Parcelable. Equality, hashing and the text form cover
 * every field except hadSing. The parcel writer and the CREATOR reader must keep the same field
 * order, because Parcel values are read back by position.
 */
package com.pelviza.live.blinddate.entity.ktv

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class MusicEntity(
    @SerializedName("songCode")
    open var songCode: Long = 0,
    @SerializedName("songName")
    open var songName: String = "",
    @SerializedName("singer")
    open var singer: String = "",
    @SerializedName("hadSing")
    open var hadSing: String = "",
    open var poster: String = "",
    open var releaseTime: String = "",
    @SerializedName("songType")
    open var songType: Int = 0,
    open var pitchType: Int = 0,
    @SerializedName("duration")
    open var duration: Int = 0,
) : Parcelable {

    /**
     * Returns true only when both objects have the same runtime class, so a subclass instance
     * never equals a plain MusicEntity. hadSing is not compared, so two songs that differ only in
     * hadSing count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MusicEntity

        if (songCode != other.songCode) return false
        if (songName != other.songName) return false
        if (singer != other.singer) return false
        if (poster != other.poster) return false
        if (releaseTime != other.releaseTime) return false
        if (songType != other.songType) return false
        if (pitchType != other.pitchType) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * Uses the same eight fields that equals compares, so equal entities always hash alike. Each
     * step multiplies by 31 and then adds, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = songCode.hashCode()
        result = 31 * result + songName.hashCode()
        result = 31 * result + singer.hashCode()
        result = 31 * result + poster.hashCode()
        result = 31 * result + releaseTime.hashCode()
        result = 31 * result + songType
        result = 31 * result + pitchType
        result = 31 * result + duration
        return result
    }

    override fun toString(): String {
        return "MusicEntity(songCode=$songCode, name='$songName', singer='$singer', poster='$poster', releaseTime='$releaseTime', type=$songType, pitchType=$pitchType, durationS=$duration)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all nine constructor values in constructor order, including hadSing. createFromParcel
     * reads them in this same order, so adding or moving a field means changing both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(songCode)
        out.writeString(songName)
        out.writeString(singer)
        out.writeString(hadSing)
        out.writeString(poster)
        out.writeString(releaseTime)
        out.writeInt(songType)
        out.writeInt(pitchType)
        out.writeInt(duration)
    }

    companion object CREATOR : Parcelable.Creator<MusicEntity> {
        /**
         * Rebuilds the entity by position. Each readString result is forced non-null with !!, so a
         * null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): MusicEntity {
            return MusicEntity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MusicEntity?> {
            return arrayOfNulls(size)
        }
    }
}
