/*
 * Carries banner image and jump-link strings, filled by Gson and passed between Android components
 * as a Parcelable. writeToParcel writes the five strings in constructor order, and CREATOR reads
 * them back in that same order. The two sequences must change together whenever a field is added
 * or moved.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DecorateBannerBean(
    @SerializedName("appGotoUrl")
    var appGotoUrl: String = "",
    @SerializedName("imageUrl")
    var imageUrl: String = "",
    @SerializedName("jumpType")
    var jumpType: String = "",
    @SerializedName("jumpUrl")
    var jumpUrl: String = "",
    @SerializedName("miniGotoUrl")
    var miniGotoUrl: String = ""
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecorateBannerBean> = object : Parcelable.Creator<DecorateBannerBean> {
            override fun createFromParcel(parcel: Parcel): DecorateBannerBean {
                // Each readString consumes the next written value, so the arguments follow the
                // write order: appGotoUrl, imageUrl, jumpType, jumpUrl, miniGotoUrl.
                return DecorateBannerBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DecorateBannerBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(appGotoUrl)
            writeString(imageUrl)
            writeString(jumpType)
            writeString(jumpUrl)
            writeString(miniGotoUrl)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
