/*
 * Pairs an effect type with its gift effect. Gson parses it, and it is parcelled as two strings
 * written and read in one fixed order.
 */
package com.pelviza.live.blinddate.entity.gift

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EffectItem(
    @SerializedName("effectsType") var effectsType: String = "",//特效类型
    @SerializedName("giftEffects") var giftEffects: String = "",//	礼物特效
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(effectsType)
            writeString(giftEffects)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EffectItem> {
        /**
         * Arguments are read left to right, so effectsType is read first, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): EffectItem {
            return EffectItem(
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EffectItem?> {
            return arrayOfNulls(size)
        }
    }
}
