/*
 * Describes one gift entry, filled from JSON through the Gson field names and passed between
 * Android components as a Parcelable. writeToParcel writes each constructor field in declaration
 * order, and CREATOR.createFromParcel reads them back positionally in that same order. The
 * doubleClick list is written as a count followed by each item's own parcel data. Adding, removing
 * or reordering a field means changing the constructor, the writer and the reader together.
 */
package com.pelviza.live.blinddate.entity.gift

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson or Kotlin callers can build an instance with any subset of
 * values; giftNum starts at 1 and the balance and price strings start at "0".
 */
data class GiftItemBean(
    @SerializedName("giftPic")
    var giftPic: String = "",
    @SerializedName("giftId")
    var giftId: Int = 0,
    @SerializedName("giftName")
    var giftName: String = "",
    @SerializedName("giftPrice")
    var giftPrice: Int = 0,
    @SerializedName("originGiftPrice")
    var originGiftPrice: String = "0",
    @SerializedName("giftEffects")
    var giftEffects: String = "",
    @SerializedName("giftEffectsPag")
    var giftEffectsPag: String = "",
    @SerializedName("musicUrl")
    var musicUrl: String = "",
    @SerializedName("propBundleUrl")
    var propBundleUrl: String = "",
    @SerializedName("giftSize")
    var giftSize: Long = 0,
    @SerializedName("giftPlayType")
    var giftPlayType: String = "",
    @SerializedName("giftNum")
    var giftNum: Int = 1,
    @SerializedName("giftBalance")
    var giftBalance: String = "0",
    @SerializedName("cornerMarkUrl")
    var cornerMarkUrl: String = "",
    @SerializedName("secondCornerMarkUrl")
    var secondCornerMarkUrl: String = "",
    @SerializedName("describeUrl")
    var describeUrl: String = "",
    @SerializedName("describeImageUrl")
    var describeImageUrl: String = "",
    @SerializedName("isLove")
    var isLove: Int = 0,
    @SerializedName("isGuard")
    var isGuard: Int = 0,
    var selected: Boolean = false,
    var customFree: String = "",
    @SerializedName("back")
    var back: String = "",
    @SerializedName("customLocalGiftEffects")
    var customLocalGiftEffects: String = "",
    @SerializedName("doubleClick")
    var doubleClick: MutableList<GiftDoubleItem> = mutableListOf(),
    @SerializedName("doubleClickTempId")
    var doubleClickTempId: String = ""
) : Parcelable {
    // Returning 0 declares no special contents such as file descriptors in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Parcels carry no field names, so this write order is the only thing tying each value to its
    // slot when createFromParcel reads it back.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(giftPic)
        out.writeInt(this.giftId)
        out.writeString(this.giftName)
        out.writeInt(this.giftPrice)
        out.writeString(this.originGiftPrice)
        out.writeString(this.giftEffects)
        out.writeString(this.giftEffectsPag)
        out.writeString(this.musicUrl)
        out.writeString(this.propBundleUrl)
        out.writeLong(this.giftSize)
        out.writeString(this.giftPlayType)
        out.writeInt(this.giftNum)
        out.writeString(this.giftBalance)
        out.writeString(this.cornerMarkUrl)
        out.writeString(this.secondCornerMarkUrl)
        out.writeString(this.describeUrl)
        out.writeString(this.describeImageUrl)
        out.writeInt(this.isLove)
        out.writeInt(this.isGuard)
        // A Boolean is stored as an Int, 1 or 0, and the reader turns it back with != 0.
        out.writeInt(if (this.selected) 1 else 0)
        out.writeString(this.customFree)
        out.writeString(this.back)
        out.writeString(this.customLocalGiftEffects)
        // Writing the size first lets the reader know how many items follow; two items write 2,
        // then the first item's fields, then the second's.
        out.writeInt(doubleClick.size)
        doubleClick.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeString(this.doubleClickTempId)
    }

    // Android's Parcelable contract looks for a static field named CREATOR, and naming the
    // companion CREATOR supplies it.
    companion object CREATOR : Parcelable.Creator<GiftItemBean> {
        override fun createFromParcel(parcel: Parcel): GiftItemBean {
            // Arguments are positional and follow the constructor order. Every String field is
            // non-null, so writeToParcel never writes a null string, and the !! holds for parcels
            // it produced.
            return GiftItemBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<GiftDoubleItem>().apply {
                    // A stored count of 0 reads no items and leaves an empty list.
                    repeat(parcel.readInt()) {
                        add(GiftDoubleItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!
            )
        }

        /**
         * Used when a whole array of these beans is unparceled.
         */
        override fun newArray(size: Int): Array<GiftItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
