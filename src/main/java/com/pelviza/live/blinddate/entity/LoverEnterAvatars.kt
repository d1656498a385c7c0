/*
 * Holds two avatar URLs read by Gson from the keys avatarUrl and avatarUrl2, and is Parcelable so
 * it can pass through Bundles and Intents.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class LoverEnterAvatars(@field:SerializedName("avatarUrl")
                             var avatarUrl: String = "",
                             @field:SerializedName("avatarUrl2")
                             var avatarUrl2: String = "") : Parcelable
