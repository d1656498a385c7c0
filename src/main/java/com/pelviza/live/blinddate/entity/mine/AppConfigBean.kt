/*
 * Holds app configuration fields that Gson fills from JSON keys named in the annotations, and lets
 * the whole bean travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: customerServiceId, the banner count, each banner's three
 * strings written inline, then the five switch strings. The banner list has no per-item marker, so
 * reading depends on each BottomBannerItem using exactly three strings.
 */
package com.pelviza.live.blinddate.entity.mine

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 应用配置
 */
data class AppConfigBean(
    /**
     * 客服ID
     */
    @field:SerializedName(value = "customerServiceId") var customerServiceId: String = "",

    /**
     * 底部Banner
     */
    @field:SerializedName(value = "liveRoomBottomList") var liveRoomBottomList: List<BottomBannerItem> = mutableListOf(),

    /**
     * 声音开关
     */
    @field:SerializedName(value = "audioSwitch") var audioSwitch: String = "",

    /**
     * 灰度开关
     */
    @field:SerializedName(value = "screenGray") var screenGray: String = "",

    /**
     * 开屏广告开关
     */
    @field:SerializedName(value = "openScreenAdSwitch") var openScreenAdSwitch: String = "",

    /**
     * 其他广告开关
     */
    @field:SerializedName(value = "otherAdSwitch") var otherAdSwitch: String = "",

    /**
     * 短剧开关
     */
    @field:SerializedName(value = "shotPlaySwitch") var shotPlaySwitch: String = ""

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfigBean> = object : Parcelable.Creator<AppConfigBean> {
            override fun createFromParcel(source: Parcel): AppConfigBean {
                // orEmpty turns a null read back into "" so the non-null String fields keep their
                // default meaning.
                val customerServiceId = source.readString().orEmpty()
                // This is the count written by writeToParcel, and the banners follow it directly;
                // a count of 0 leaves an empty list and moves on to audioSwitch.
                val size = source.readInt()
                val liveRoomBottomList = ArrayList<BottomBannerItem>(size)
                // With size 2, this loop reads six strings, three per banner, before audioSwitch
                // is read.
                repeat(size) {
                    liveRoomBottomList.add(BottomBannerItem.CREATOR.createFromParcel(source))
                }
                // These five reads must stay in the same order as the writes at the end of
                // writeToParcel, or the values land in the wrong fields.
                val audioSwitch = source.readString().orEmpty()
                val screenGray = source.readString().orEmpty()
                val openScreenAdSwitch = source.readString().orEmpty()
                val otherAdSwitch = source.readString().orEmpty()
                val shotPlaySwitch = source.readString().orEmpty()
                return AppConfigBean(
                    customerServiceId,
                    liveRoomBottomList,
                    audioSwitch,
                    screenGray,
                    openScreenAdSwitch,
                    otherAdSwitch,
                    shotPlaySwitch
                )
            }

            override fun newArray(size: Int): Array<AppConfigBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerServiceId)
        // The size comes first so the reader knows how many banners to parse.
        dest.writeInt(liveRoomBottomList.size)
        liveRoomBottomList.forEach {
            // Each banner is written inline with no class name, so the reader has to call
            // BottomBannerItem.CREATOR directly.
            it.writeToParcel(dest, flags)
        }
        dest.writeString(audioSwitch)
        dest.writeString(screenGray)
        dest.writeString(openScreenAdSwitch)
        dest.writeString(otherAdSwitch)
        dest.writeString(shotPlaySwitch)
    }

    /**
     * Banner
     */
    data class BottomBannerItem(
        /**
         * 图片
         */
        @field:SerializedName(value = "imageUrl") var imageUrl: String = "",

        /**
         * 跳转链接
         */
        @field:SerializedName(value = "jumpUrl") var jumpUrl: String = "",

        /**
         * 跳转类型
         */
        @field:SerializedName(value = "jumpType") var jumpType: String = "",

        ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BottomBannerItem> =
                object : Parcelable.Creator<BottomBannerItem> {
                    override fun createFromParcel(source: Parcel): BottomBannerItem {
                        // Kotlin evaluates arguments left to right, so the three reads map to
                        // imageUrl, jumpUrl and jumpType in the order they were written.
                        return BottomBannerItem(
                            source.readString().orEmpty(),
                            source.readString().orEmpty(),
                            source.readString().orEmpty()
                        )
                    }

                    override fun newArray(size: Int): Array<BottomBannerItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Any reordering here must also be made to the constructor arguments in
            // createFromParcel.
            dest.writeString(imageUrl)
            dest.writeString(jumpUrl)
            dest.writeString(jumpType)
        }

    }
}
