/*
 * Holds three lists that Gson reads from JSON and sends them through an Android Parcel.
 * writeToParcel writes each list as a count followed by its items. createFromParcel reads them
 * back in the same order: effectsList, then effectConfig, then giftList. Both methods must keep
 * that order, because the Parcel stores no field names.
 */
package com.pelviza.live.blinddate.entity.gift

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SvgaConfigBean(
    @SerializedName("effectsList")
    var effectsList: List<EffectItem> = emptyList(),
    @SerializedName("effectConfig")
    var effectConfig: List<EffectConfigItem> = emptyList(),
    @SerializedName("giftList")
    var giftList: List<GiftItemBean> = emptyList()
) : Parcelable {

    /**
     * Each item writes itself through its own writeToParcel. The count written before each list
     * tells the reader how many items to take, so an empty list writes only a 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(effectsList.size)
        effectsList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(effectConfig.size)
        effectConfig.forEach { it.writeToParcel(out, flags) }
        out.writeInt(giftList.size)
        giftList.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SvgaConfigBean> {
        override fun createFromParcel(parcel: Parcel): SvgaConfigBean {
            // Reads each count and then that many items, in the order they were written. A count
            // of 0 gives an empty list. Reading the blocks in a different order would make every
            // later read take the wrong data.
            val effectsListSize = parcel.readInt()
            val effectsListTemp: MutableList<EffectItem> = ArrayList(effectsListSize)
            for (i in 0 until effectsListSize) {
                effectsListTemp.add(EffectItem.CREATOR.createFromParcel(parcel))
            }

            val effectConfigSize = parcel.readInt()
            val effectConfigTemp: MutableList<EffectConfigItem> = ArrayList(effectConfigSize)
            for (i in 0 until effectConfigSize) {
                effectConfigTemp.add(EffectConfigItem.CREATOR.createFromParcel(parcel))
            }

            val giftListSize = parcel.readInt()
            val giftListTemp: MutableList<GiftItemBean> = ArrayList(giftListSize)
            for (i in 0 until giftListSize) {
                giftListTemp.add(GiftItemBean.CREATOR.createFromParcel(parcel))
            }

            return SvgaConfigBean(effectsListTemp, effectConfigTemp, giftListTemp)
        }

        override fun newArray(size: Int): Array<SvgaConfigBean?> = arrayOfNulls(size)
    }
}
