/*
 * Holds one banner entry read from JSON by Gson and passes it between components as a Parcelable.
 * writeToParcel writes the three strings and then type, and CREATOR reads them back in that same
 * order. Both sides must change together.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 首页轮播图: type 1 打开网页 hrefUrl, type 2 跳转 App 页面 (hrefUrl 为页面名)
 */
data class AppBannerItem(
    @SerializedName("imgUrl")
    var imgUrl: String = "",//图片
    @SerializedName("hrefUrl")
    var hrefUrl: String = "",//跳转链接
    @SerializedName("title")
    var title: String = "",//标题
    @SerializedName("type")
    var type: Int = 0,//跳转类型
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeString(hrefUrl)
        parcel.writeString(title)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppBannerItem> {
        /**
         * Reads in write order: imgUrl, hrefUrl, title, then type; each !! turns a null string
         * read from the parcel into a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AppBannerItem {
            return AppBannerItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AppBannerItem?> {
            return arrayOfNulls(size)
        }
    }
}
