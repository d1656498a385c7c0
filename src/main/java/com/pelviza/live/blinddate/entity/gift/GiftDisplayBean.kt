/*
 * Bundles the balance, the gift, effect and effect-config lists, and two activity links for gift
 * display. Gson parses it, and it is sent as a Parcelable. writeToParcel writes the balance, then
 * each list as a count followed by its items, then both URLs. createFromParcel reads them back in
 * the same order and hands each item to its own type's CREATOR, so both methods must change
 * together.
 */
package com.pelviza.live.blinddate.entity.gift

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftDisplayBean(
    @SerializedName("balance") var balance: String = "",//目前余额
    @SerializedName("giftList") var giftList: List<GiftItemBean> = emptyList(),
    @SerializedName("effectsList") var effectsList: List<EffectItem> = emptyList(),
    @SerializedName("effectConfig") var effectConfig: List<EffectConfigItem> = emptyList(),
    @SerializedName("activityPicUrl") var activityPicUrl: String = "",//活动图片路径
    @SerializedName("activityWebUrl") var activityWebUrl: String = "",//活动webView的地址

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(balance)
            // The size prefix tells the reader how many records follow. With two gifts this writes
            // 2 and then two GiftItemBean records back to back.
            writeInt(giftList.size)
            for (item in giftList) {
                // Each item writes straight into this Parcel, so its data sits inline between the
                // counts.
                item.writeToParcel(this, flags)
            }

            writeInt(effectsList.size)
            for (item in effectsList) {
                item.writeToParcel(this, flags)
            }

            writeInt(effectConfig.size)
            for (item in effectConfig) {
                item.writeToParcel(this, flags)
            }

            writeString(activityPicUrl)
            writeString(activityWebUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftDisplayBean> {
        override fun createFromParcel(parcel: Parcel): GiftDisplayBean {
            val balance = parcel.readString()!!
            val giftCount = parcel.readInt()
            // The count read here sizes the list up front. A count of 0 skips the loop and gives
            // an empty list.
            val giftList = ArrayList<GiftItemBean>(giftCount)
            for (i in 0 until giftCount) {
                giftList.add(GiftItemBean.CREATOR.createFromParcel(parcel))
            }

            val effectCount = parcel.readInt()
            val effectList = ArrayList<EffectItem>(effectCount)
            for (i in 0 until effectCount) {
                effectList.add(EffectItem.CREATOR.createFromParcel(parcel))
            }

            val effectCongfigCount = parcel.readInt()
            val effectCongfigList = ArrayList<EffectConfigItem>(effectCongfigCount)
            for (i in 0 until effectCongfigCount) {
                effectCongfigList.add(EffectConfigItem.CREATOR.createFromParcel(parcel))
            }

            val activityPicUrl = parcel.readString()!!
            val activityWebUrl = parcel.readString()!!

            return GiftDisplayBean(
                balance,
                giftList,
                effectList,
                effectCongfigList,
                activityPicUrl,
                activityWebUrl
            )
        }

        override fun newArray(size: Int): Array<GiftDisplayBean?> {
            return arrayOfNulls(size)
        }
    }
}
