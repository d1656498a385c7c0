/*
 * Describes the double-tap gift option, its text and send count, parsed by Gson and parcelled as a
 * string then an int.
 */
package com.pelviza.live.blinddate.entity.gift

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftDoubleItem(
    @SerializedName("description") var description: String = "",//双击展示的说明
    @SerializedName("times") var times: Int = 0//双击赠送次数
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(description)
            writeInt(times)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftDoubleItem> {
        override fun createFromParcel(parcel: Parcel): GiftDoubleItem {
            // Reads description before times, mirroring writeToParcel. A times value of 0 survives
            // the round trip unchanged.
            return GiftDoubleItem(
                parcel.readString()!!, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GiftDoubleItem?> {
            return arrayOfNulls(size)
        }
    }
}
