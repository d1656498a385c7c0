/*
 * Holds the URL and keys for one entry-effect configuration. Gson fills it from JSON using the
 * SerializedName names, and Android passes it between components as a Parcelable. writeToParcel
 * and createFromParcel must keep the same six-string order, because the Parcel stores the values
 * by position only.
 */
package com.pelviza.live.blinddate.entity.gift

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EffectConfigItem(
    @SerializedName("comingEffectsUrl") var comingEffectsUrl: String = "",//入场特效路径
    @SerializedName("avatarForKey") var avatarForKey: String = "",//		我的头像对应的id
    @SerializedName("otherAvatarForKey") var otherAvatarForKey: String = "",//		别人头像对应的id
    @SerializedName("descForKey") var descForKey: String = "",//描述内容对应的id
    @SerializedName("nameForKey") var nameForKey: String = "",//		名称对应的id
    @SerializedName("scaleModeFull") var scaleModeFull: String = "0"//		缩放模式

) : Parcelable {

    /**
     * Writes the fields in declaration order, ending with scaleModeFull, which is kept as a string
     * such as "0" rather than a number.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(comingEffectsUrl)
            writeString(avatarForKey)
            writeString(otherAvatarForKey)
            writeString(descForKey)
            writeString(nameForKey)
            writeString(scaleModeFull)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EffectConfigItem> {
        override fun createFromParcel(parcel: Parcel): EffectConfigItem {
            // Passes the values to the constructor by position. The !! throws if the Parcel holds
            // a null where a string belongs.
            return EffectConfigItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EffectConfigItem?> {
            return arrayOfNulls(size)
        }
    }
}
